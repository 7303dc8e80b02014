/*
 * Plugin entry point: when the server enables the plugin, it registers one listener for block
 * placement events.
 */
package me.cylerel.cannonrefill;

import me.cylerel.cannonrefill.listeners.EventListener;

import org.bukkit.plugin.java.JavaPlugin;

public class ClassLoader extends JavaPlugin {

    public void onEnable(){
        events();
    }

    public void events(){
        getServer().getPluginManager().registerEvents(new EventListener(), this);
    }

}
