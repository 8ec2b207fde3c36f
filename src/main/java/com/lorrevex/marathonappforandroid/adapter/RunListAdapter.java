/*
 * Feeds a RecyclerView with run records grouped by month, preceded by one header row of lifetime
 * totals. setData prepends a null slot at position 0 for the header. loadMonthTotals fills two
 * structures that the binding methods share: the ids of each month's first record and each
 * record's month distance sum. bindViewHolder sends records to ItemViewHolder, which shows a month
 * title only on head rows, and sends the header to HeaderViewHolder, which reads totals from the
 * local repository or cached statistics and then fetches fresh ones in the background. Header
 * numbers count up through Timer ticks posted to a main-thread Handler, and setData must run
 * before any bind.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.bean.hero.RunStatBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.data.RunRecordRepository;
import com.lorrevex.marathonappforandroid.util.FontHelper;
import com.lorrevex.marathonappforandroid.util.PreferenceStore;
import com.lorrevex.marathonappforandroid.util.RunFormatter;
import com.lorrevex.marathonappforandroid.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RunListAdapter extends BaseRecyclerViewAdapter<RunRecordBriefBean> {

    /**
     * These listeners are handed to each ItemViewHolder when it is created, so setItemListeners
     * reaches only holders created after the call.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    /**
     * Maps each record's dbId to its month's sum and is rebuilt on each non-empty setData, so
     * every record of a month carries the same value.
     */
    private LongSparseArray<Double> monthDistances = new LongSparseArray<>();
    /**
     * Holds the dbIds of the first record of each month in list order, and isMonthHead checks
     * membership by a linear scan.
     */
    private List<Long> monthHeadIds = new ArrayList<>();

    public RunListAdapter(Context context) {
        super(context);
    }

    public void setItemListeners(View.OnClickListener clickListener
            , View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * Fills the month and month-distance views of tagItemView from the record at tagPosition,
     * counted in adapter positions, so 0 is the null header slot. It returns true only when it
     * wrote the labels, and false for an out-of-range position, the header slot, or a non-head
     * record without forceShow. A record with no stored sum shows 0.
     */
    public boolean bindMonthLabels(View tagItemView, int tagPosition
            , boolean forceShow) {
        if (tagPosition >= 0 && tagPosition < data.size()) {
            RunRecordBriefBean tag = data.get(tagPosition);
            if (tag != null) {
                Double distance = monthDistances.get(tag.dbId, 0d);
                boolean isHead = isMonthHead(tag.dbId);
                if (isHead || forceShow) {
                    ((TextView) tagItemView.findViewById(R.id.tv_month))
                            .setText(RunFormatter.formatMonth(tag.startTime));
                    ((TextView) tagItemView.findViewById(R.id.tv_month_distance))
                            .setText(String.format(Locale.getDefault()
                                    , tagItemView.getContext().getString(R.string.km_format)
                                    , RunFormatter.formatKm(distance)));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Boxes dbId and compares by value, so the cost grows with the number of months in the list.
     */
    public boolean isMonthHead(long dbId) {
        for (Long id : monthHeadIds) {
            if (id.equals(dbId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The position must name a record row, because row 0 holds the null header slot.
     */
    public boolean isMonthHeadAt(int position) {
        return isMonthHead(data.get(position).dbId);
    }

    /**
     * A null or empty list leaves the adapter empty, with no header row. A non-empty list is
     * copied and gets a null at index 0, so each record's adapter position is its list index plus
     * one.
     */
    @Override
    public void setData(List<RunRecordBriefBean> d) {
        List<RunRecordBriefBean> newData = new ArrayList<>();
        /* Load total distance of the corresponding month */
        if (d != null && !d.isEmpty()) {
            loadMonthTotals(d);
            newData.addAll(d);
            newData.add(0, null); // add default header view holder line
        }
        super.setData(newData);
    }

    /**
     * The header slot arrives with d as null, so d is read only in the ItemViewHolder branch.
     * Non-head rows pass 0 because their month title is hidden.
     */
    @Override
    public void bindViewHolder(RunRecordBriefBean d
            , int position, RecyclerView.ViewHolder vh) {
        if (vh instanceof ItemViewHolder) {
            boolean isHead = isMonthHead(d.dbId);
            Double distance = 0d;
            if (isHead) distance = monthDistances.get(d.dbId);
            ((ItemViewHolder) vh).bind(isHead, distance, d);
        } else if (vh instanceof HeaderViewHolder) {
            ((HeaderViewHolder) vh).loadHeroStats();
        }
    }

    /**
     * Returns layout ids as view types so onCreateViewHolder can inflate straight from the type.
     * Only position 0 is the header, matching the null slot that setData inserts.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return R.layout.item_run_list_header;
        else return R.layout.item_run_list_adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = getLayoutInflater();
        if (viewType == R.layout.item_run_list_header) {
            View v = inflater.inflate(R.layout.item_run_list_header, parent, false);
            // Header should not be clickable
            v.setClickable(false);
            v.setLongClickable(false);
            viewHolder = new HeaderViewHolder(v);
        } else {
            View view = inflater.inflate(R.layout.item_run_list_adapter, parent, false);
            // Listener references are captured now; the holder keeps them for as long as it is
            // recycled.
            viewHolder = new ItemViewHolder(view, clickListener, longClickListener);
        }
        return viewHolder;
    }

    /**
     * Load total distance for the corresponding month running.
     * Result is returned in {@link #monthDistances}
     * */
    private void loadMonthTotals(List<RunRecordBriefBean> d) {
        // Both structures are cleared so that records from an earlier list leave no stale heads or
        // sums.
        monthHeadIds.clear();
        monthDistances.clear();

        // With the sync filter on, unsynced or suspected records are left out of the sums but
        // still listed, and they can still be a month's head.
        boolean filterSync = UserSession.getInstance().isSyncFilterOn();
        // Groups records by their formatted month string, and each group keeps input order, so the
        // head is the month's first record in the list whatever the HashMap's iteration order.
        Map<String, List<RunRecordBriefBean>> map = new HashMap<>();
        for (RunRecordBriefBean item : d) {
            final String key = RunFormatter.formatMonth(item.startTime);
            List<RunRecordBriefBean> sub = map.get(key);
            if (sub == null) { sub = new ArrayList<>(); map.put(key, sub); }
            sub.add(item);
        }

        Set<Map.Entry<String, List<RunRecordBriefBean>>> entrySet = map.entrySet();
        for (Map.Entry<String, List<RunRecordBriefBean>> entry : entrySet) {
            List<RunRecordBriefBean> vl = entry.getValue();
            if (!vl.isEmpty()) {
                // Example: A (March, 5), B (March, 3) and C (February, 4) with the filter off give
                // heads A and C and sums A=8, B=8, C=4. With the filter on and B unsynced, A and B
                // get 5.
                double dis = 0d;
                for (RunRecordBriefBean f : vl) {
                    if (!filterSync || (!f.isUnsync() && !f.isSuspected())) {
                        dis += f.distance;
                    }
                }
                for (int i = 0; i < vl.size(); i++) {
                    // Remembers head item of the sublist.
                    if (i == 0) monthHeadIds.add(vl.get(i).dbId);
                    // Put distance of the month in all elements of the month
                    // so that we are able to retrieve it quickly by positions.
                    monthDistances.put(vl.get(i).dbId, dis);
                }
            }
        }
    }

    /**
     * Holds the totals header, and each bind reloads the totals and restarts their count-up
     * animations.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView totalDistanceView, totalDurationView, totalCountView;

        /**
         * Created on the thread that builds the holder, which for RecyclerView is the main thread,
         * so text posted from Timer threads is set on the main thread.
         */
        private UpdateHandler handler = new UpdateHandler();

        /** The timer currently animating each view. */
        private final Map<TextView, Timer> timers = new HashMap<>();

        /**
         * Sets the text carried in the message bundle on the TextView passed as msg.obj.
         */
        static private final class UpdateHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                ((TextView) msg.obj).setText(msg.getData().getString("text"));
                super.handleMessage(msg);
            }
        }

        HeaderViewHolder(View view) {
            super(view);
            totalDistanceView = (TextView) view.findViewById(R.id.tv_total_distance);
            totalDurationView = (TextView) view.findViewById(R.id.tv_total_duration);
            totalCountView = (TextView) view.findViewById(R.id.tv_total_count);
            FontHelper.getInstance().apply(totalDistanceView, totalDurationView, totalCountView);
        }

        /**
         * Shows totals from cached data at once, then fetches hero data on an IO thread and
         * refreshes again on the main thread when it arrives. Fetch errors are ignored, which
         * leaves the first values on screen.
         */
        public void loadHeroStats() {
            refreshTotals();

            UserSession.getInstance().getHeroApi()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HeroResponseBean>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onNext(HeroResponseBean heroBean) {
                            onHeroLoaded(heroBean);
                        }

                        public void onHeroLoaded(HeroResponseBean b) {
                            refreshTotals();
                        }
                    });
        }

        /**
         * Picks the source for the three totals, saves the distance under rdm_last_total and
         * starts the animations. Distance counts from the last saved total, while duration and
         * count restart from 0 and animate only when the distance changed; otherwise they are set
         * at once.
         */
        private void refreshTotals() {
            PreferenceStore ps = PreferenceStore.getInstance();
            // Defaults to 0 on first use, so the first distance counts up from zero.
            final float lastTotal = ps.getFloat("rdm_last_total", 0);

            float yourTotal, yourDuration, yourCount;
            // With the sync filter off the repository totals are used. With it on, cached server
            // statistics are preferred, and the repository is the fallback, with distance and
            // duration truncated to whole units.
            if (!UserSession.getInstance().isSyncFilterOn()) {
                RunRecordRepository repo = RunRecordRepository.getInstance();
                repo.loadData();
                yourTotal = repo.getTotalDistance();
                yourDuration = repo.getTotalDuration();
                yourCount = repo.getTotalCount();
            } else {
                HeroResponseBean bean = UserSession.getInstance().getHeroBean();
                if (bean == null || bean.getStatistics() == null) {
                    RunRecordRepository repo = RunRecordRepository.getInstance();
                    repo.loadData();
                    yourTotal = (int) repo.getTotalDistance();
                    yourDuration = (int) repo.getTotalDuration();
                    yourCount = repo.getTotalCount();
                } else {
                    RunStatBean s = bean.getStatistics();
                    yourTotal = s.getDistance(); yourDuration = s.getDuration();
                    yourCount = s.getTotal();
                }
            }

            // Saved before animating so the next refresh, such as the one after the hero fetch,
            // counts from this value; an unchanged total then makes every view set its text
            // without animation.
            ps.setFloat("rdm_last_total", yourTotal);

            boolean animated = Float.compare(lastTotal, yourTotal) != 0;
            // Divided by 1000 for the animation and multiplied back in the formatter, so the ticks
            // run in thousands of the stored unit. The 1600 ms duration is nonzero, so this view
            // animates whenever the values differ.
            animateText(totalDistanceView, lastTotal / 1000, yourTotal / 1000
                    , 1600, x -> RunFormatter.formatKm(1000f * x));
            animateText(totalDurationView, 0f, yourDuration, animated ? 1000 : 0
                    , y -> RunFormatter.formatTotalDuration((int) y));
            animateText(totalCountView, 0f, yourCount, animated ? 1000 : 0
                    , z -> String.valueOf((int) z));
        }

        /**
         * Counts a view's text from from to to in 40 ticks over min milliseconds on a Timer
         * thread. min must be 0, which means no animation, or at least 40, since a smaller value
         * makes the period 0 and Timer.schedule rejects that.
         */
        private void animateText(final TextView view
                , final float from, final float to, long min, TextFormatter f) {
            // Cancels the view's earlier animation so two timers never write to the same view.
            Timer running = timers.remove(view);
            if (running != null) running.cancel();
            // This path leaves the view tag untouched, so a later animation still resumes from the
            // last tick value.
            if (min == 0 || Float.compare(from, to) == 0) {
                // No animation without a duration or if nothing changes
                view.setText(f.format(to));
                return;
            }

            final int updateCount = 40; // animate with updateCount frames

            // Example: min 1600 gives a 40 ms period, and from 0 to 10 gives a step of 0.25, so 41
            // ticks, the first showing 0, reach 10 after about 1.6 s.
            final long period = min / 40;
            final float step = (float) (to - from) / (float) updateCount;

            final Timer timer = new Timer();
            timers.put(view, timer);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The tag keeps the last value shown. from is used only when the view has
                    // never ticked, so a later call resumes from the previous tick value instead
                    // of its own from.
                    Object t = view.getTag();
                    float current;
                    if (t == null) {
                        current = from;
                    } else {
                        current = (float) t + step;
                        // A falling value is set at once: the tag may lie below to when an
                        // earlier animation was cancelled midway.
                        if (step < 0 || current >= to) {
                            current = to;
                            timer.cancel();
                        }
                    }
                    // Text goes through the handler because this tick runs on the Timer's
                    // background thread.
                    Message message = handler.obtainMessage();
                    message.obj = view;
                    Bundle data = new Bundle();
                    data.putString("text", f.format(current));
                    message.setData(data);
                    handler.sendMessage(message);

                    /* To support multiple calls to this method, we get the actual
                    * previous value as the "from" target.*/
                    view.setTag(current);
                }
            }, 0, period);
        }

        /**
         * Turns an animated value into display text, and each caller supplies its own unit
         * conversion.
         */
        interface TextFormatter { String format(float x); }
    }

    /**
     * Holds one record row, with a month title above its content that is shown only for a month's
     * head record.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView monthView, monthDistanceView, timeView, durationView
                , distanceView, paceView, syncView, kmView;
        private ImageView iconView, nextView;
        /** Month title view */
        private View titleView;
        /** Main content view */
        private View contentView;

        private View.OnClickListener clickListener;
        private View.OnLongClickListener longClickListener;

        ItemViewHolder(View itemView
                , View.OnClickListener clickListener
                , View.OnLongClickListener longClickListener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.v_title);
            contentView = itemView.findViewById(R.id.v_content);
            monthView = (TextView) itemView.findViewById(R.id.tv_month);
            monthDistanceView = (TextView) itemView.findViewById(R.id.tv_month_distance);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
            paceView = (TextView) itemView.findViewById(R.id.tv_pace);
            syncView = (TextView) itemView.findViewById(R.id.tv_sync);
            kmView = (TextView) itemView.findViewById(R.id.tv_km);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon);
            nextView = (ImageView) itemView.findViewById(R.id.img_next);

            FontHelper.getInstance().apply(
                    timeView, durationView, distanceView, paceView);

            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
        }

        /**
         * Each visual state is set in both branches because holders are recycled and would
         * otherwise keep the previous record's state.
         */
        public void bind(boolean showHead, double monthDistance
                , RunRecordBriefBean brief) {
            if (showHead) {
                titleView.setVisibility(View.VISIBLE);
                monthView.setText(RunFormatter.formatMonth(brief.startTime));
                monthDistanceView.setText(String.format(Locale.getDefault()
                        , itemView.getContext().getString(R.string.km_format)
                        , RunFormatter.formatKm(monthDistance)));
            } else {
                titleView.setVisibility(View.GONE);
            }

            syncView.setVisibility(brief.isUnsync() ? View.VISIBLE : View.GONE);
            durationView.setText(RunFormatter.formatDuration(brief.duration));
            timeView.setText(RunFormatter.formatTime(brief.startTime));
            distanceView.setText(RunFormatter.formatDistance(brief.distance));
            paceView.setText(RunFormatter.formatPace(brief.pace));

            if (brief.status == 2) {
                /* If the record is suspected, gray out its items. */
                iconView.setImageResource(R.drawable.ic_run_suspected);
                distanceView.setEnabled(false);
                timeView.setEnabled(false);
                durationView.setEnabled(false);
                paceView.setEnabled(false);
                kmView.setEnabled(false);
                nextView.setImageResource(R.drawable.ic_item_arrow_right_gray);
            } else {
                iconView.setImageResource(R.drawable.ic_run_type_road);
                distanceView.setEnabled(true);
                timeView.setEnabled(true);
                durationView.setEnabled(true);
                paceView.setEnabled(true);
                kmView.setEnabled(true);
                nextView.setImageResource(R.drawable.ic_item_arrow_right_dark);
            }

            // The record is stored as the content view's tag so the shared listeners can tell
            // which record was tapped.
            if (clickListener != null) {
                contentView.setClickable(true);
                contentView.setOnClickListener(clickListener);
                contentView.setTag(brief);
            } else {
                contentView.setClickable(false);
                contentView.setOnClickListener(null);
                contentView.setTag(null);
            }

            if (longClickListener != null) {
                contentView.setLongClickable(true);
                contentView.setOnLongClickListener(longClickListener);
                contentView.setTag(brief);
            } else {
                contentView.setLongClickable(false);
                contentView.setOnLongClickListener(null);
                // Clears the tag only when no click listener set it above, so a row with a click
                // listener keeps its record.
                if (clickListener == null) contentView.setTag(null);
            }
        }
    }
}
