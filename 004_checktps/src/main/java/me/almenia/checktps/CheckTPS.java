/*
 * Plugin entry point: a repeating task measures the server's tick rate into one shared History,
 * and a registered listener draws it, reaching that History through the static instance set here.
 */
package me.almenia.checktps;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class CheckTPS extends JavaPlugin {

    private final History history = new History(50);
    private static CheckTPS plugin;

    @Override
    public void onEnable() {
        Bukkit.getScheduler().runTaskTimer(this, new Profile(), 0L, 0L);
        Bukkit.getPluginManager().registerEvents(new TPSCommand(), this);
        plugin = this;
    }

    public static CheckTPS getInstance() {
        return plugin;
    }

    public History getHistory() {
        return history;
    }

    private class Profile implements Runnable {

        @Override
        public void run() {
            // Ticks per second, averaged over the time taken by the last sample ticks
            double tps = 1000000000d / ((double) (System.nanoTime() - history.get()) / history.getSample());
            // Only a reading of 20 or less stores the current time in the slot just read, so that
            // slot's next reading spans sample ticks from now.
            if (history.add(tps)) {
                history.add(System.nanoTime());
            }
        }
    }
}
