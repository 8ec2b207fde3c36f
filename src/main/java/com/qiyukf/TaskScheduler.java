/*
 * Runs a fixed set of tasks on an executor, gives each a cost, and tracks when all are done. A
 * task's cost is its own cost plus what the tracker measures for its id. A sum of -1 only marks
 * the task done. Any other sum also inserts the task into a list kept sorted by TaskComparator,
 * and the ids from that list are written to the task's config entry. When as many tasks are done
 * as were pending, the callback's config entry is marked not pending, stored and announced through
 * ConfigNotifier.
 */
package com.qiyukf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class TaskScheduler {

    /**
     * Whenever this is non-null it gets cast to ConfigUpdateCallback, so no other implementation
     * may be passed.
     */
    private final Callback callback;

    private final TaskTracker tracker;
    private List<ScheduledTask> pending = new ArrayList<>();
    private List<ScheduledTask> done = new ArrayList<>();
    private List<ScheduledTask> sorted = new ArrayList<>();

    private final ExecutorService executor;

    public TaskScheduler(List<ScheduledTask> tasks, ExecutorService executor, Callback callback) {
        pending.addAll(tasks);
        this.callback = callback;
        tracker = new TaskTracker();
        this.executor = executor;
    }

    public static TaskTracker getTracker(TaskScheduler scheduler) {
        return scheduler.tracker;
    }

    /**
     * Both static entry points lock on the scheduler, because executor threads update done and
     * sorted concurrently.
     */
    public static void addSortedTask(TaskScheduler scheduler, ScheduledTask task) {
        synchronized (scheduler) {
            scheduler.done.add(task);
            scheduler.sorted.add(task);
            Collections.sort(scheduler.sorted, new TaskComparator(scheduler));
            if (scheduler.callback != null) {
                // The whole sorted list so far is saved after each insertion, so the stored id
                // order is refreshed as each task finishes; if the config entry is missing, the
                // save is skipped.
                List<ScheduledTask> sortedTasks = scheduler.sorted;
                ConfigUpdateCallback updateCallback = (ConfigUpdateCallback) scheduler.callback;
                String configKey = task.getConfigKey();
                ConfigEntry entry = ConfigStore.getInstance().get(configKey);
                if (entry != null) {
                    updateCallback.owner.getClass();
                    List taskIds;
                    if (sortedTasks != null && !sortedTasks.isEmpty()) {
                        taskIds = new ArrayList();

                        for (int i = 0; i < sortedTasks.size(); ++i) {
                            ScheduledTask sortedTask = sortedTasks.get(i);
                            if (sortedTask != null) {
                                taskIds.add(sortedTask.getTaskId());
                            }
                        }
                    } else {
                        taskIds = Collections.emptyList();
                    }

                    entry.setTaskIds(taskIds);
                    ConfigStore.getInstance().put(configKey, entry);
                }
            }

            scheduler.tryFinish();
        }
    }

    public static void addDoneTask(TaskScheduler scheduler, ScheduledTask task) {
        synchronized (scheduler) {
            scheduler.done.add(task);
            scheduler.tryFinish();
        }
    }

    private boolean tryFinish() {
        // Completion depends only on counts: done must reach the size of pending, and each
        // finished task adds exactly one entry.
        if (this.done.size() != this.pending.size()) {
            return false;
        } else {
            Collections.sort(this.done, new TaskComparator(this));
            if (this.callback != null) {
                ConfigUpdateCallback updateCallback = (ConfigUpdateCallback) this.callback;
                ConfigEntry entry = ConfigStore.getInstance().get(updateCallback.configKey);
                if (entry != null) {
                    entry.setPending(false);
                    ConfigStore.getInstance().put(updateCallback.configKey, entry);
                    ConfigNotifier.getInstance().notifyChanged(entry);
                }
                updateCallback.owner.getClass();
            }

            return true;
        }
    }


    public void submitAll() {
        for (ScheduledTask task : pending) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        String taskId = task.getTaskId();
                        int measured = getTracker(TaskScheduler.this).measure(taskId);
                        // Example: cost 5 plus measured 3 gives 8, which is ranked; cost 0 plus
                        // measured -1 gives -1, which is only counted as done.
                        int cost = task.getCost() + measured;
                        ScheduledTask result = new ScheduledTask(task);
                        if (cost == -1) {
                            result.setCost(-1);
                            addDoneTask(TaskScheduler.this, result);
                        } else {
                            result.setCost(cost);
                            addSortedTask(TaskScheduler.this, result);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }

    public interface Callback {
    }
}
