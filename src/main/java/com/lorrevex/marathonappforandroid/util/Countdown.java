/*
 * Runs one-second countdowns grouped under string tags and reports each new remaining value
 * through a callback. add builds the shared state through init, appends a task to the tag's list
 * and, the first time a tag is seen, subscribes a ticker for that tag. Each tick decrements every
 * task in that tag's list and drops finished ones through remove. remove deletes a single task,
 * while removeAllByTag disposes the tag's ticker and discards its list, and only removeAllByTag
 * stops the ticks.
 */
package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

/**
 * 倒计时工具类
 * 将所有需要倒计时的任务都加入这里进行倒计时
 */
public class Countdown {
    /**
     * Built once by init as a one-second interval; each tag's subscription gets its own tick
     * sequence from it.
     */
    public static Flowable<Long> timer;

    /**
     * One subscriber per tag; an entry here is what stops add from subscribing a second ticker for
     * the same tag.
     */
    public static ConcurrentHashMap<String, DisposableSubscriber> disposables;

    /**
     * Pending tasks per tag; null until init runs, which is why remove and removeAllByTag check
     * for null.
     */
    public static ConcurrentHashMap<String, List<CountdownTask>> tasks;

    public static ConcurrentHashMap getTasks() {
        return tasks;
    }

    public static void add(final String tag, final Object target, long timeLeft, final Callback callback) {
        init();
        if (!tasks.containsKey(tag)) {
            tasks.put(tag, new ArrayList<>());
        }
        tasks.get(tag).add(new CountdownTask(target, timeLeft, callback));
        if (!disposables.containsKey(tag)) {
            // Ticks are delivered on the Android main thread, so callbacks may touch views; if
            // that thread falls behind, onBackpressureDrop discards ticks rather than queueing
            // them.
            DisposableSubscriber disposable = timer.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e("countdown", throwable);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        //务做非空判断，防止还未设置参数就开始倒计时，属于用法错误，不属于程序错误
                        if (getTasks() == null) {
                            return;
                        }
                        if (!getTasks().containsKey(tag)) {
                            return;
                        }
                        List<CountdownTask> list = (List<CountdownTask>) getTasks().get(tag);
                        for (int i = 0; i < list.size(); i++) {
                            CountdownTask task = list.get(i);
                            if (task == null || task.getTag() == null) {
                                continue;
                            }
                            long left = task.getTimeLeft();
                            // Example: a task added with 3 gets callbacks with 2, 1 and 0 on the
                            // first three ticks and is removed on the fourth; one added with 0
                            // gets no callback and is removed on the first tick.
                            if (left > 0) {
                                task.setTimeLeft(--left);
                                task.getCallback().onTimeChanged(left);
                            } else {
                                remove(tag, task.getTag());
                                // remove shortened the list by one, so the index steps back to
                                // visit the element that slid into this slot.
                                i--;
                            }
                        }
                    }
                });
            disposables.put(tag, disposable);
        }
    }



    public static void init() {
        if (timer == null) {
            timer = Flowable.interval(1, TimeUnit.SECONDS);
        }
        if (disposables == null) {
            disposables = new ConcurrentHashMap<>();
        }
        if (tasks == null) {
            tasks = new ConcurrentHashMap<>();
        }
    }

    @FunctionalInterface
    public interface Callback {
        void onTimeChanged(long timeLeft);
    }

    public static class CountdownTask {
        public Object tag;
        public long timeLeft;
        public Callback callback;

        public CountdownTask(Object tag, long timeLeft, Callback callback) {
            this.tag = tag;
            this.timeLeft = timeLeft;
            this.callback = callback;
        }

        public Callback getCallback() {
            return callback;
        }

        public long getTimeLeft() {
            return timeLeft;
        }

        public Object getTag() {
            return tag;
        }

        public void setTimeLeft(long timeLeft) {
            this.timeLeft = timeLeft;
        }
    }

    /**
     * 需要及时移除，防止内存泄露，可以在单个任务完成时候调用，也可以在页面销毁的时候调用，防止为设置callback而引发空指针
     */
    public static void remove(String tag, Object target) {
        //处理不合理的情况
        if (target == null) {
            return;
        }
        if (tasks == null || !tasks.containsKey(tag) || tasks.get(tag) == null) {
            return;
        }
        List<CountdownTask> list = tasks.get(tag);
        for (int i = 0; i < list.size(); i++) {
            CountdownTask task = list.get(i);
            if (task == null || task.getTag() == null) {
                continue;
            }
            // Only the first task whose target equals the argument is removed, and the tag's
            // subscription keeps ticking even when its list becomes empty.
            if (task.getTag().equals(target)) {
                tasks.get(tag).remove(task);
                return;
            }
        }
    }

    /**
     * 根据标记移除一类任务的计时
     */
    public static void removeAllByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (disposables != null && disposables.containsKey(tag)) {
            DisposableSubscriber disposable = disposables.get(tag);
            if (disposable != null && !disposable.isDisposed()) {
                // Disposing stops this tag's ticks; dropping the entry afterwards lets a later add
                // for the tag subscribe afresh.
                disposable.dispose();
            }
            disposables.remove(tag);
        }
        if (tasks != null && tasks.containsKey(tag) && tasks.get(tag) != null) {
            tasks.get(tag).clear();
            tasks.remove(tag);
        }
    }
}
