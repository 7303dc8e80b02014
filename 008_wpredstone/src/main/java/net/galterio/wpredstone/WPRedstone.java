/*
 * Enables the plugin by registering a WPRListener for server events.
 */
package net.galterio.wpredstone;

import org.bukkit.plugin.java.JavaPlugin;

public class WPRedstone extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new WPRListener(), this);
	}
}
