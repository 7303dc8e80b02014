/*
 * On enable, binds the plugin's upload command to a new UploadCommand executor.
 */
package me.cylerel.uploadcommand;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		loadcommands();
	}
	
	public void loadcommands(){
		getServer().getPluginCommand("upload").setExecutor(new UploadCommand());
	}

}
