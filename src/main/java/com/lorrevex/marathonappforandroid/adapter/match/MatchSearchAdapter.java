/*
 * Lists search results. The first two positions can show fixed empty and recommend layouts, and
 * every other row shows the first image card of a component with its picture, titles, flag images,
 * a dimming foreground and a countdown. Countdown text either stays fixed or keeps ticking through
 * the shared Countdown helper, under the adapter's countdownKey with the TextView as tag. Each
 * branch that shows no ticking time calls Countdown.remove for that view first. Calls run bind,
 * setupCountdown, applyCountdownType, then applyTextCountdown or startCountdown, which write
 * through setCountdownText.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ViewUtil;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemFlagViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference; getItemCount and binding read it directly, so the owner must notify the
     * adapter after changing it.
     */
    public List<MatchCenterBean.ComponentsBean> items;
    /**
     * Groups this adapter's tickers in Countdown; every add and remove here passes it.
     */
    public String countdownKey;

    public MatchSearchAdapter(final Context context, final List<MatchCenterBean.ComponentsBean> items, final String countdownKey) {
        this.context = context;
        this.items = items;
        this.countdownKey = countdownKey;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 with a null card list get the empty and recommend layouts. An
        // empty but non-null list there gets the item layout, which bind then hides, and all other
        // positions use type 2.
        if (position == 0 && items.get(position).getImagesCardData() == null) {
            return 0;
        } else if (position == 1 && items.get(position).getImagesCardData() == null) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_match_search_empty, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.item_match_search_recommend, parent, false);
            return new RecommendViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_match_search, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Empty and recommend rows have nothing bound, so their layouts show as inflated.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecommendViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View foregroundView;
        public TextView contentTitleView;
        public LinearLayout flagLayout;
        public TextView titleView;
        public TextView countdownView;
        public TextView subtitleView;
        public View lineView;

        public ItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            foregroundView = itemView.findViewById(R.id.v_fg);
            contentTitleView = itemView.findViewById(R.id.tv_content_title);
            flagLayout = itemView.findViewById(R.id.ll_center_flag);
            titleView = itemView.findViewById(R.id.tv_name);
            countdownView = itemView.findViewById(R.id.tv_count_down);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            lineView = itemView.findViewById(R.id.v_line);
        }

        public void bind(MatchCenterBean.ComponentsBean data) {
            // A component without image cards shows no card, and setupCountdown removes the row's
            // ticker. Otherwise only the first image card is shown.
            if (data.getImagesCardData() == null || data.getImagesCardData().isEmpty()) {
                itemView.setVisibility(View.GONE);
                setupCountdown(countdownView, data, 0, false);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // Every field comes from card 0; later cards in the list are never shown by this
            // holder.
            contentTitleView.setText(data.getImagesCardData().get(0).getContentTitle());
            titleView.setText(data.getImagesCardData().get(0).getTitle());

            ImageLoadUtil.getInstance().setRoundImage(getContext(MatchSearchAdapter.this), data.getImagesCardData().get(0).getPic(), R.color.ten_percent_dark_text_color, imageView, 4);

            // Flags are 26 dp high with a 7 dp top margin; renderFlags derives each width.
            renderFlags(getContext(MatchSearchAdapter.this), toFlagModels(data.getImagesCardData().get(0).getFlagPics()), flagLayout, 26, 7);

            itemView.setOnClickListener(view -> onCardClick(data, view));

            if (TextUtils.isEmpty(data.getImagesCardData().get(0).getSubTitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(data.getImagesCardData().get(0).getSubTitle());
            }

            // Match status "2" shows the foreground overlay, and setupCountdown also hides the
            // countdown for it.
            foregroundView.setVisibility("2".equals(data.getImagesCardData().get(0).getMatchStatus()) ? View.VISIBLE : View.GONE);

            //countdown
            setupCountdown(countdownView, data, 0, false);
        }

        public static void onCardClick(final MatchCenterBean.ComponentsBean data, final View view) {
            // Routes with card 0's router; bind installs this listener only after confirming that
            // a card exists.
            RouteManager.getInstance().route(data.getImagesCardData().get(0).getRouter());
        }

        public final void setupCountdown(TextView countdownView, MatchCenterBean.ComponentsBean data, int index, boolean hasCountdown) {
            // Remove runs even when the view is null; visibility is changed only when the view
            // exists.
            if (isCountdownHidden(countdownView, data, index)) {
                Countdown.remove(getCountdownKey(MatchSearchAdapter.this), countdownView);
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                }
                return;
            }

            MatchCenterBean.ComponentsBean.ImagesCardDataBean imagesCardDataBean = data.getImagesCardData().get(index);
            // Missing countdown data, or a card with status "2", hides the view and stops its
            // ticker.
            if (imagesCardDataBean.getCountdown() == null || "2".equals(imagesCardDataBean.getMatchStatus())) {
                Countdown.remove(getCountdownKey(MatchSearchAdapter.this), countdownView);
                countdownView.setVisibility(View.GONE);
                return;
            }

            MatchCenterBean.ComponentsBean.ImagesCardDataBean.CountdownBean countdownBean = imagesCardDataBean.getCountdown();
            if (hasCountdown) {
                // The background is chosen only when hasCountdown is set, and isDisabled "1"
                // selects the disabled drawable.
                if ("1".equals(countdownBean.getIsDisabled())) {
                    countdownView.setBackgroundResource(R.drawable.bg_countdown_disabled);
                } else {
                    countdownView.setBackgroundResource(R.drawable.bg_countdown);
                }
            }

            applyCountdownType(countdownView, countdownBean, hasCountdown);
        }

        public final boolean isCountdownHidden(TextView countdownView, MatchCenterBean.ComponentsBean data, int index) {
            return countdownView == null
                || data.getImagesCardData() == null
                || data.getImagesCardData().isEmpty()
                || index >= data.getImagesCardData().size();
        }

        public final void applyCountdownType(TextView countdownView, MatchCenterBean.ComponentsBean.ImagesCardDataBean.CountdownBean countdownBean, boolean hasCountdown) {
            // "4" hides, "1" shows plain text, "2" shows a ticking timer, and "3" shows text
            // followed by the timer. Unknown types stop any ticker and hide the view.
            switch (countdownBean.getType()) {
                case "4":
                    Countdown.remove(getCountdownKey(MatchSearchAdapter.this), countdownView);
                    if (hasCountdown) {
                        // With hasCountdown, the leading icon that startCountdown may have set is
                        // cleared, so a reused view does not keep it.
                        countdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    countdownView.setVisibility(View.GONE);
                    break;
                case "1":
                    applyTextCountdown(countdownView, hasCountdown, countdownBean);
                    break;
                case "2":
                    // Type 2 passes an empty prefix, so setCountdownText shows the time alone.
                    startCountdown(countdownView, "", countdownBean.getRemainTime(), countdownView, hasCountdown);
                    break;
                case "3":
                    // Type 3 uses the card text as the prefix, which setCountdownText joins with
                    // the time through match_countdown_format.
                    startCountdown(countdownView, countdownBean.getText(), countdownBean.getRemainTime(), countdownView, hasCountdown);
                    break;
                default:
                    Countdown.remove(getCountdownKey(MatchSearchAdapter.this), countdownView);
                    countdownView.setVisibility(View.GONE);
                    break;
            }
        }

        public final void applyTextCountdown(TextView countdownView, boolean hasCountdown, MatchCenterBean.ComponentsBean.ImagesCardDataBean.CountdownBean countdownBean) {
            Countdown.remove(getCountdownKey(MatchSearchAdapter.this), countdownView);
            if (hasCountdown) {
                countdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            countdownView.setText(countdownBean.getText());
            countdownView.setVisibility(View.VISIBLE);
        }

        /**
         * tag is the key Countdown stores the ticker under; both callers pass the same TextView
         * that is later given to Countdown.remove.
         */
        public final void startCountdown(TextView textView, String prefix, int remainingTime, Object tag, boolean hasCountdown) {
            if (hasCountdown) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_countdown, 0, 0, 0);
            }

            textView.setVisibility(View.VISIBLE);

            // With more than a day left, a fixed day count from match_countdown_day_format is
            // shown and ticking stops. Otherwise the time left is written at once, and Countdown
            // calls back with each new remaining time, which updateCountdownText formats the same
            // way.
            if (DateFormatUtil.lastTimeMoreThanOneDay(remainingTime)) {
                Countdown.remove(getCountdownKey(MatchSearchAdapter.this), textView);
                setCountdownText(textView, prefix, String.format(Locale.getDefault(), context.getString(R.string.match_countdown_day_format), DateFormatUtil.dateFormat2DayLeft(remainingTime)));
            } else {
                setCountdownText(textView, prefix, DateFormatUtil.dateFormatTimeLeft(remainingTime));
                Countdown.add(getCountdownKey(MatchSearchAdapter.this), tag, remainingTime, time -> updateCountdownText(textView, prefix, time));
            }
        }

        private void updateCountdownText(TextView countdownView, String prefix, long time) {
            setCountdownText(countdownView, prefix, DateFormatUtil.dateFormatTimeLeft(time));
        }

        public final void setCountdownText(TextView textView, String prefix, String countdownText) {
            // A null or empty prefix shows the time alone; otherwise prefix and time are passed,
            // in that order, as the format arguments.
            String displayText = TextUtils.isEmpty(prefix)
                ? countdownText
                : String.format(Locale.getDefault(), context.getString(R.string.match_countdown_format), prefix, countdownText);
            textView.setText(displayText);
        }

        /**
         * render center flag
         *
         * @param flagSize        height，dp
         * @param flagMarginTop   top margin，dp
         */
        public final void renderFlags(Context context, List<MatchCenterItemFlagViewModel> flags, LinearLayout centerFlagsView, int flagSize, int flagMarginTop) {
            // Any missing input clears old flags from the layout, unless the layout itself is
            // null.
            if (flags == null || flags.isEmpty() || centerFlagsView == null || context == null) {
                if (centerFlagsView != null)
                    centerFlagsView.removeAllViewsInLayout();
                return;
            }
            //remove center flag image
            centerFlagsView.removeAllViewsInLayout();
            for (int i = 0; i < flags.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                centerFlagsView.addView(imageView);
                // Height is flagSize in pixels; width keeps the image's aspect ratio using integer
                // division. For example, a 60 by 30 flag at a height of 78 px gets 60*78/30 = 156
                // px, and a stored height of 0 or less gives a square.
                int realTargetHeight = DensityUtils.dip2px(flagSize);
                int realTargetWidth = flags.get(i).flagHeight.get() > 0 ? flags.get(i).flagWidth.get() * realTargetHeight / flags.get(i).flagHeight.get() : realTargetHeight;
                LinearLayout.LayoutParams flagLayoutParams = new LinearLayout.LayoutParams(realTargetWidth, realTargetHeight);
                // Each flag gets a 2 dp left margin from the one before and sits flagMarginTop dp
                // below the top.
                flagLayoutParams.setMargins(ViewUtil.dp2px(2f), ViewUtil.dp2px(flagMarginTop), 0, 0);
                imageView.setLayoutParams(flagLayoutParams);
                ImageLoadUtil.getInstance().setImage(context, flags.get(i).flagPic.get(), R.color.ten_percent_dark_text_color, imageView);
            }
        }

        /**
         * parse flag model
         */
        public final List<MatchCenterItemFlagViewModel> toFlagModels(List<MatchCenterBean.ComponentsBean.ImagesCardDataBean.FlagPicsBean> bean) {
            List<MatchCenterItemFlagViewModel> models = new ArrayList<>();
            // Null or empty input gives an empty list, which renderFlags treats as nothing to
            // show.
            if (bean == null || bean.isEmpty()) return models;
            for (int i = 0; i < bean.size(); i++) {
                MatchCenterItemFlagViewModel flagViewModel = new MatchCenterItemFlagViewModel();
                // Copies url, width and height unchanged; scaling happens only in renderFlags.
                flagViewModel.flagPic.set(bean.get(i).getUrl());
                flagViewModel.flagWidth.set(bean.get(i).getWidth());
                flagViewModel.flagHeight.set(bean.get(i).getHeight());
                models.add(flagViewModel);
            }
            return models;
        }
    }

    /**
     * Static accessors let the inner holder read the outer adapter's context and countdown key.
     */
    public static Context getContext(MatchSearchAdapter adapter) {
        return adapter.context;
    }

    public static String getCountdownKey(MatchSearchAdapter adapter) {
        return adapter.countdownKey;
    }
}
