/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tasks on the main thread run as ticks pass; asynchronous tasks run on threads of their own, and
 * the console waits for them before it reads its next action.
 */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
    private final List<Future<?>> running = new ArrayList<Future<?>>();
    private final ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Scheduler asynchronous task");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Bukkit runs a task with period -1 only once; here every period repeats, and 0 or less
        // runs it every tick.
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public synchronized void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        running.add(threads.submit(task));
    }

    /** One tick passes: every task that is due runs on this thread. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
            if (task.isCancelled()) {
                tasks.remove(task);
            } else if (task.nextTick <= currentTick) {
                task.nextTick = currentTick + task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    PluginManager.report("A task generated an exception", e);
                }
            }
        }
    }

    public void awaitAsyncTasks() {
        while (true) {
            Future<?> next;
            synchronized (this) {
                if (running.isEmpty()) {
                    return;
                }
                next = running.remove(0);
            }
            try {
                next.get();
            } catch (Exception e) {
                PluginManager.report("An asynchronous task generated an exception", e);
            }
        }
    }
}
