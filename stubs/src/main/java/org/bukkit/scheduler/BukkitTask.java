// Stand-in for Bukkit's BukkitTask: a task the scheduler runs when its tick comes.
package org.bukkit.scheduler;

public class BukkitTask {
    final Runnable runnable;
    final long period;
    long nextTick;
    boolean cancelled;

    BukkitTask(Runnable runnable, long nextTick, long period) {
        this.runnable = runnable;
        this.nextTick = nextTick;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }
}
