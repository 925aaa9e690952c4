/* Stand-in for the Bukkit API, written from the calls the plug-in makes: runs tasks on a daemon thread, 20 ticks a second. */
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private static final long MILLISECONDS_PER_TICK = 50;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private int lastTaskId;

    /** Runs the task first after delay ticks, then every period ticks; returns the task's id. */
    public int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        executor.scheduleAtFixedRate(task, delay * MILLISECONDS_PER_TICK, period * MILLISECONDS_PER_TICK,
                TimeUnit.MILLISECONDS);
        return ++lastTaskId;
    }

    /** Called by the server when it stops: no task runs after this. */
    public void cancelAllTasks() {
        executor.shutdownNow();
    }
}
