/*
 * Opens a one-row chest menu for the player running the command, with one slot per custom TNT
 * type. Clicking a slot gives that player 64 of the type and sends a confirmation through Utils.
 * Slots A, B and C read indices 0, 1 and 2 of the plugin's tnt list, which onEnable fills with
 * anti-gravity, arcane and lethal TNT in that order, so both orders must change together.
 */
package obvonex.customtnt.commands;

import obvonex.customtnt.Utils;
import obvonex.customtnt.chestgui.InventoryGui;
import obvonex.customtnt.chestgui.StaticGuiElement;
import obvonex.customtnt.customtnt;
import obvonex.customtnt.tnt.TNT;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class giveCustomTNT implements CommandExecutor {

    private final customtnt plugin;

    public giveCustomTNT(customtnt customtnt) {
        plugin = customtnt;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for a console or other non-player sender makes Bukkit show the command's
        // usage text; the menu needs a player to open for.
        if(!(sender instanceof Player)) return false;
        InventoryGui tntGUI = new InventoryGui(plugin, (Player)sender, "custom tnt", menuUtils.GUI);
        tntGUI.setFiller(new ItemStack(Material.STAINED_GLASS_PANE, 1,(short) 7), 1);
        tntGUI.addElement(new StaticGuiElement(
                'A',
                menuUtils.coolMat(new ItemStack(Material.TNT)), 1,
                click -> {
                    click.getGui().playClickSound();
                    // Index 0 is the AntigravityTNT added first in onEnable; the get throws if the
                    // list holds fewer entries.
                    TNT tnt = plugin.tnt.get(0);
                    ((Player) sender).getInventory().addItem(tnt.getItem(64));
                    ((Player) sender).updateInventory();
                    // Sends "gave 64 anti-gravity tnt to" plus the player's name, with the count
                    // and name in prefixColor and the rest in chatColor; messagePlayer adds the
                    // prefix in front.
                    Utils.messagePlayer(((Player)sender), String.format("%s %s%s %s%s %s%s", "gave", Utils.prefixColor, "64", Utils.chatColor, "anti-gravity tnt to", Utils.prefixColor, sender.getName()));
                    return true;
                },
                ChatColor.translateAlternateColorCodes('&', "&3" + "Anti-Gravity TNT"), ChatColor.translateAlternateColorCodes('&', String.format("%s%s", Utils.chatColor, "click to receive custom tnt"))));
        tntGUI.addElement(new StaticGuiElement(
                'B',
                menuUtils.coolMat(new ItemStack(Material.TNT)), 1,
                click -> {
                    click.getGui().playClickSound();
                    // Index 1 is the ArcaneTNT, the second type added in onEnable.
                    TNT tnt = plugin.tnt.get(1);
                    ((Player) sender).getInventory().addItem(tnt.getItem(64));
                    ((Player) sender).updateInventory();
                    Utils.messagePlayer(((Player)sender), String.format("%s %s%s %s%s %s%s", "gave", Utils.prefixColor, "64", Utils.chatColor, "arcane tnt to", Utils.prefixColor, sender.getName()));
                    return true;
                },
                ChatColor.translateAlternateColorCodes('&', "&b" + "Arcane TNT"), ChatColor.translateAlternateColorCodes('&', String.format("%s%s", Utils.chatColor, "click to receive custom tnt"))));
        tntGUI.addElement(new StaticGuiElement(
                'C',
                menuUtils.coolMat(new ItemStack(Material.TNT)), 1,
                click -> {
                    click.getGui().playClickSound();
                    // Index 2 is the LethalTNT, the third type added in onEnable.
                    TNT tnt = plugin.tnt.get(2);
                    ((Player) sender).getInventory().addItem(tnt.getItem(64));
                    ((Player) sender).updateInventory();
                    Utils.messagePlayer(((Player)sender), String.format("%s %s%s %s%s %s%s", "gave", Utils.prefixColor, "64", Utils.chatColor, "lethal tnt to", Utils.prefixColor, sender.getName()));
                    return true;
                },
                ChatColor.translateAlternateColorCodes('&', "&4" + "Lethal TNT"), ChatColor.translateAlternateColorCodes('&', String.format("%s%s", Utils.chatColor, "click to receive custom tnt"))));
        tntGUI.show((Player)sender);
        return true;
    }
}
