/*
 * Bukkit plugin entry point that, once the server enables it, registers an OnDispensorBreak event
 * listener.
 */
package src.phonis.dispenserentityclear;

import org.bukkit.plugin.java.JavaPlugin;

import src.phonis.dispenserentityclear.events.OnDispensorBreak;

public final class Events extends JavaPlugin {
    @Override
    public void onEnable() {
        // Registering under this plugin ties the listener to this plugin's lifecycle.
        getServer().getPluginManager().registerEvents(new OnDispensorBreak(),this);
    }
}
