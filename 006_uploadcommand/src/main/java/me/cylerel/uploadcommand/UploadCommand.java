/*
 * Handles the upload command by sending a player chat lines about uploading and downloading
 * schematics, while any non-player sender gets a red refusal.
 */
package me.cylerel.uploadcommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UploadCommand implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			p.sendMessage("Please use the link below for UPLOADING:");
			p.sendMessage("https://www.blockvault.example/schematics/");
			p.sendMessage("");
			p.sendMessage("To download, select two positions, copy ");
			p.sendMessage("selection then type //download.");
		} else {
			sender.sendMessage(ChatColor.RED + "You do not have access to this command");
		}
		// Returning true for every sender keeps Bukkit from showing the command's usage text.
		return true;
	}

}
