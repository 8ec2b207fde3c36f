/*
 * Shows the user's race sign-ups as a list of cards and runs the actions on each card. setData
 * drops entries that have no match. Each bind then fills a recycled MatchViewHolder in a fixed
 * order: click handlers, match details, order details, and finally the bottom action area chosen
 * by the action's button code. Pay, action and other taps open a web page built from
 * ConstantsValueUrl, while cancel and delete call the HTTP service on an io thread and handle the
 * reply on the main thread. Results return through OnItemChangeListener: a finished pay countdown
 * or a successful cancel reports a status change, and deleting the last row reports empty data.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.bean.match.MyMatchActionBean;
import com.lorrevex.marathonappforandroid.bean.match.MyMatchApplicationBean;
import com.lorrevex.marathonappforandroid.bean.match.MyMatchSignUpBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;

public class MyMatchListAdapter extends BaseRecyclerViewAdapter<MyMatchSignUpBean> {
    /**
     * Shared group key under which each holder registers its pay countdown with Countdown, and
     * under which it is removed again when the holder is rebound.
     */
    public static final String TAG_COUNTDOWN = "my_match_timer";
    /**
     * Each holder captures this value when it is created, so setting it later only reaches holders
     * created afterwards.
     */
    public DataChangedListener dataChangedListener;
    public OnItemChangeListener onItemChangeListener;
    public MyMatchListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked because getItemViewType returns this same layout id for every
        // position.
        View view = getLayoutInflater().inflate(R.layout.item_my_match_list, parent, false);
        return new MatchViewHolder(view, dataChangedListener);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_my_match_list;
    }

    @Override
    public void setData(List<MyMatchSignUpBean> dataList) {
        // Entries with a null match are dropped so bindMatchInfo can read match fields without
        // null checks, and a null list becomes an empty one. Example: three entries where the
        // second has a null match leave two rows.
        List<MyMatchSignUpBean> rightList = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (null != dataList.get(i).getMatch()) {
                    rightList.add(dataList.get(i));
                }

            }
        }

        super.setData(rightList);
    }

    @Override
    public void bindView(MyMatchSignUpBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof MatchViewHolder) {
            ((MatchViewHolder) holder).bind(data);
        }
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        dataChangedListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    /**
     * Holds the views of one sign-up card. Because the holder is recycled, bind must run on every
     * rebind, and each step resets the views it owns.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public DataChangedListener listener;
        public TextView orderTimeView;
        public TextView matchNameView;
        public TextView matchEventView;
        public TextView matchTimeView;
        public TextView matchCityView;
        public TextView playerView;
        public TextView payView;
        public TextView statusView;
        public TextView cancelPayButton;
        public TextView actionButton;
        public ImageView matchImage;
        public TextView cnoView;
        public View actionLayout;
        public View deleteButton;

        public MatchViewHolder(View itemView, DataChangedListener listener) {
            super(itemView);
            this.listener = listener;
            orderTimeView = itemView.findViewById(R.id.tv_order_time);
            matchNameView = itemView.findViewById(R.id.tv_match_name);
            matchEventView = itemView.findViewById(R.id.tv_match_event);
            matchTimeView = itemView.findViewById(R.id.tv_match_time);
            matchCityView = itemView.findViewById(R.id.tv_match_city);
            playerView = itemView.findViewById(R.id.tv_player);
            payView = itemView.findViewById(R.id.tv_pay);
            statusView = itemView.findViewById(R.id.tv_status);
            cancelPayButton = itemView.findViewById(R.id.btn_cancel_pay);
            actionButton = itemView.findViewById(R.id.btn_action);
            matchImage = itemView.findViewById(R.id.img_match);
            cnoView = itemView.findViewById(R.id.tv_cno);
            actionLayout = itemView.findViewById(R.id.v_action);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }

        /**
         * 绑定未付款倒计时
         */
        public final void bindPayCountdown(TextView countdownView, MyMatchSignUpBean data, String actionButtonText) {
            //取消循环队列的数据
            Countdown.remove(TAG_COUNTDOWN, countdownView);

            // The countdown replaces the button text only when openPayTTL is 1 and seconds remain.
            // Example: openPayTTL 1 with 0 seconds left, or no TTL object at all, shows
            // actionButtonText instead. bindPayButton passes actionButton as countdownView, so
            // both branches write to the same view.
            if (null != data.getPayTTL()) {
                int timeLeft = data.getPayTTL().getPayTTL();

                //需要显示未支付倒计时
                if (data.getPayTTL().getOpenPayTTL() == 1 && timeLeft > 0) {

                    countdownView.setText(String.format(Locale.getDefault(),
                            itemView.getContext().getString(R.string.my_match_pay_countdown_format),
                            DateFormatUtil.dateFormatTimeLeft(timeLeft)));
                    // The first text is set right away so the button is not blank before the
                    // countdown callback first runs.
                    startCountdown(countdownView, timeLeft);
                } else {
                    actionButton.setText(actionButtonText);
                }
            } else {
                actionButton.setText(actionButtonText);
            }

        }

        /**
         * 启动倒计时
         *
         * @param view     接收通知的Textview
         * @param duration 倒计时
         */
        public final void startCountdown(final TextView view, long duration) {
            // While time remains, the callback rewrites the text with the formatted time left. At
            // zero or below it asks the listener to refresh the row, using the layout position
            // read at that moment rather than at bind time.
            Countdown.add(TAG_COUNTDOWN, view, duration, timeLeft -> {
                if (timeLeft > 0) {
                    view.setText(String.format(Locale.getDefault(),
                            itemView.getContext().getString(R.string.my_match_pay_countdown_format),
                            DateFormatUtil.dateFormatTimeLeft(timeLeft)));
                } else if (getOnItemChangeListener() != null) {
                    getOnItemChangeListener().onStatusChange(getLayoutPosition());
                }
            });
        }

        /**
         * 绑定比赛详情
         */
        public final void bindMatchInfo(MyMatchSignUpBean data) {
            // This is not null here because setData dropped sign-ups without a match.
            MatchBean match = data.getMatch();
            matchNameView.setText(match.getName());

            if (data.getMatchEvent() != null && !TextUtils.isEmpty(data.getMatchEvent().getName())) {
                matchEventView.setText(String.format(Locale.getDefault(),
                        itemView.getContext().getString(R.string.my_match_event_format), data.getMatchEvent().getName()));
                matchEventView.setVisibility(View.VISIBLE);
            } else {
                matchEventView.setVisibility(View.GONE);
            }

            // The begin time is tried first as epoch seconds. Example: "1700000000" becomes
            // 1700000000000 ms.
            long time = 0L;
            try {
                time = Long.parseLong(match.getBeginTime()) * 1000L;
            } catch (Exception e) {
                Logger.logError("my_match", e);
            }

            // This branch runs when the numeric parse failed or gave zero; the text is then parsed
            // as "yyyy-MM-dd HH:mm:ss". If that also fails, time stays 0 and that value is
            // formatted.
            if (time == 0) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date = sdf.parse(match.getBeginTime());
                    time = date.getTime();
                } catch (Exception e) {
                    Logger.logError("my_match", e);
                }
            }

            // Only the date and year are shown; the time of day is left out.
            matchTimeView.setText(String.format(Locale.getDefault(),
                    itemView.getContext().getString(R.string.my_match_time_format),
                    DateUtils.formatDateTime(itemView.getContext(), time, DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_SHOW_YEAR)
            ));
            matchCityView.setText(String.format(Locale.getDefault(),
                    itemView.getContext().getString(R.string.my_match_city_format),
                    match.getCountry(), match.getCity()));

            // With no picture URL the image view is left as it is.
            if (!TextUtils.isEmpty(match.getListPicUrl())) {
                ImageLoadUtil.getInstance().setRoundImage(mContext
                        , match.getListPicUrl()
                        , R.drawable.bg_match_rv, matchImage, 10);
            }
        }


        public void bind(MyMatchSignUpBean data) {
            // The area is hidden up front; bindActions decides at the end whether to show it
            // again.
            if(actionLayout!=null){
                actionLayout.setVisibility(View.GONE);
            }

            MyMatchApplicationBean application = data.getApplication();
            MyMatchActionBean action = data.getAction();

            // Listeners are bound first, then the display steps run. bindActions comes last
            // because it makes the final decision on actionLayout visibility.
            bindClickListeners(data);
            bindMatchInfo(data);
            bindOrderInfo(application, action);
            bindActions(data);
        }

        /**
         * 绑定状态标签
         */
        public final void bindStatus(MyMatchActionBean action) {
            statusView.setText(action.getApplicationTextName());

            int applicationText = action.getApplicationText();
            // Status codes 2 and 4 get the dimmer text color; every other code gets my_match_bg.
            if (applicationText == 2 || applicationText == 4) {
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.sixty_percent_dark_text_color));
            } else {
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.my_match_bg));
            }
        }

        /**
         * 绑定点击事件
         */
        public final void bindClickListeners(MyMatchSignUpBean data) {
            // The data is stored as the view tag and is also captured in each lambda, so every
            // handler acts on the sign-up currently bound to this row.
            itemView.setTag(data);
            itemView.setOnClickListener(v -> openPayPage(data, v));

            cancelPayButton.setTag(data);
            cancelPayButton.setOnClickListener(v -> showCancelDialog(data, v));

            actionButton.setTag(data);
            actionButton.setOnClickListener(v -> onActionClick(data, v));

            deleteButton.setTag(data);
            deleteButton.setOnClickListener(v -> showDeleteDialog(data, v));
        }

        /**
         * 打开支付界面
         */
        private void openPayPage(MyMatchSignUpBean data, View v) {
            // A row without an application has no id for the pay URL, so the tap is ignored.
            if (data.getApplication() == null) {
                return;
            }

            // The listener is told before the page opens.
            if (getOnItemChangeListener() != null) {
                getOnItemChangeListener().onJumpToPay(getLayoutPosition());
            }

            String name = "";
            if (data.getMatch() != null) {
                name = data.getMatch().getName();
            }

            // Example: application id 88 gives the base URL followed by "pay/88".
            String url = ConstantsValueUrl.getUrlMyApplication() + "pay/" + data.getApplication().getId();
            Navigator.startWebpageActivity(getContext(), url, name);
        }

        /**
         * 显示确认取消报名？
         */
        private void showCancelDialog(MyMatchSignUpBean data, View v) {
            // Without an application there is nothing to cancel.
            if (data.getApplication() == null) {
                return;
            }

            // The position is read when the confirm button is pressed, not when the dialog opens.
            DialogUtil.show(itemView.getContext(), 0
                    , R.string.my_match_cancel_confirm, R.string.dialog_ok, R.string.dialog_think_more
                    , (dialog, which) -> cancelMatch(data, getLayoutPosition()), null);
        }

        /**
         * 取消报名，取消订单
         */
        public final void cancelMatch(MyMatchSignUpBean data, final int position) {

            // Both the application id and its p id are sent. On success this row is not changed
            // here; the listener is asked to refresh the position instead. A failure only shows a
            // toast.
            HttpUtils.createService().cancelMyMatch(data.getApplication().getId(), data.getApplication().getpID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<StringResultResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(StringResultResponse stringResultResponse) {
                            if (getOnItemChangeListener() != null) {
                                getOnItemChangeListener().onStatusChange(position);
                            }
                            ToastUtil.showToast(R.string.my_match_cancel_ok);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(R.string.my_match_cancel_fail);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 点击Action Button事件
         */
        private void onActionClick(MyMatchSignUpBean data, View v) {
            // Both beans are needed: the action supplies the button code and the application
            // supplies the id used in the URL.
            if (data.getAction() == null || data.getApplication() == null) {
                return;
            }

            //各种操作实际相同，均做跳转
            if (getOnItemChangeListener() != null) {
                // This is called even when buildActionUrl returns an empty string and no page
                // opens.
                getOnItemChangeListener().onJumpToPay(getLayoutPosition());
            }
            String url = buildActionUrl(data.getAction(), data);
            if (!TextUtils.isEmpty(url)) {
                // getMatch is non-null for any row that passed the filter in setData.
                Navigator.startWebpageActivity(getContext(), url, data.getMatch().getName());
            }
        }

        /**
         * 显示确认删除订单
         */
        private void showDeleteDialog(MyMatchSignUpBean data, View v) {
            // Without an application there is no id to delete.
            if (data.getApplication() == null) {
                return;
            }

            DialogUtil.show(itemView.getContext(), 0
                    , R.string.my_match_delete_confirm, R.string.dialog_ok, R.string.dialog_think_more
                    , (dialog, which) -> deleteMatch(data, getLayoutPosition()), null);
        }

        /**
         * 删除报名信息
         */
        public final void deleteMatch(MyMatchSignUpBean data, final int position) {

            HttpUtils.createService().deleteMyMatch(data.getApplication().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<StringResultResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(StringResultResponse response) {
                            // The item is removed locally only after the server reports success.
                            // If that leaves the list empty, the listener is told through
                            // onDataNull.
                            removeItem(position);
                            if(null!=getOnItemChangeListener()){
                                if(mData.size()<=0){
                                    getOnItemChangeListener().onDataNull();
                                }
                            }
                            ToastUtil.showToast(R.string.my_match_delete_ok);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(R.string.my_match_delete_fail);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Action Button对应的跳转Url
         */
        public final String buildActionUrl(MyMatchActionBean action, MyMatchSignUpBean data) {
            String url;
            // Codes 4, 5 and 6 map to the pay, receive and score pages; codes 1 to 3 and any other
            // code give an empty string, which callers treat as no page. Example: code 6 with
            // match 12 and identity card "X" gives the base URL followed by "score/12/X".
            switch (action.getButton()) {
                case 4:
                    url = ConstantsValueUrl.getUrlMyApplication() + "pay/" + data.getApplication().getId();
                    break;
                case 5:
                    url = ConstantsValueUrl.getUrlMyApplication() + "receive/" + data.getApplication().getId();
                    break;
                case 6:
                    // The score URL needs the match id, so a missing match yields no URL.
                    if (data.getMatch() == null) {
                        return "";
                    }

                    url = ConstantsValueUrl.getUrlMyApplication() + "score/"
                            + data.getMatch().getId() + "/"
                            + data.getApplication().getIdentCard();
                    break;
                case 1:
                case 2:
                case 3:
                default:
                    return "";
            }

            return url;
        }


        /**
         * 绑定订单号及报名时间
         */
        public final void bindOrderInfo(MyMatchApplicationBean application, MyMatchActionBean action) {
            String time;
            // Without an application, the player and order time views are not touched.
            if (application != null) {
                time = application.getCreatetime();
                playerView.setText(application.getpName());

                // createtime is expected as "yyyy-MM-dd HH:mm:ss". If parsing fails, the raw
                // string is shown unchanged.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date = sdf.parse(time);
                    time = DateUtils.formatDateTime(itemView.getContext(), date.getTime(),
                            DateUtils.FORMAT_SHOW_TIME
                                    | DateUtils.FORMAT_SHOW_YEAR
                                    | DateUtils.FORMAT_SHOW_DATE);

                } catch (Exception e) {
                    Logger.logError("my_match", e);
                }

                orderTimeView.setText(String.format(Locale.getDefault(),
                        itemView.getContext().getString(R.string.my_match_order_format),
                        time));

            }
            // The number is cleared first so a recycled row never keeps the previous sign-up's
            // number. It is filled only when cnoShow is 1 and the application has a non-empty
            // number.
            cnoView.setText("");
            if (action != null) {
                if (action.getCnoShow() == 1 && application != null && !TextUtils.isEmpty(application.getCNO())) {
                    cnoView.setText(application.getCNO());
                }

                // The status label is set only when an action is present.
                bindStatus(action);
            }
        }

        /**
         * 绑定底部动作按钮
         */
        public final void bindActions(MyMatchSignUpBean data) {
            // The action area is hidden and any countdown running on actionButton is dropped
            // before choosing again, since a recycled row may have been a pay row.
            actionLayout.setVisibility(View.GONE);
            Countdown.remove(TAG_COUNTDOWN, actionButton);
            if (data != null && data.getAction() != null) {
                MyMatchActionBean action = data.getAction();
                switch (action.getButton()) {
                    case 4://可以支付
                        // For code 4 the pay row shows the fee, the countdown or button text, and
                        // possibly the cancel button.
                        bindPayButton(actionButton, data, action.getJumpName());
                        actionLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                    case 6:
                        bindJumpButton(action);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    default:
                        // Codes other than 4, 5 and 6 hide all three controls.
                        cancelPayButton.setVisibility(View.GONE);
                        payView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        break;
                }

                // A non-empty trip schedule id shows the action area whatever the button code,
                // even when every control in it is hidden.
                if (!TextUtils.isEmpty(data.getTripScheduleID())) {
                    actionLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * 绑定跳转按钮
         */
        public final void bindJumpButton(MyMatchActionBean actionBean) {
            // This is used for codes 5 and 6. Tapping the button goes through onActionClick, which
            // builds the target URL.
            actionButton.setText(actionBean.getJumpName());
            actionButton.setVisibility(View.VISIBLE);
            cancelPayButton.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        }

        /**
         * 绑定支付按钮
         */
        public final void bindPayButton(TextView actionButton, MyMatchSignUpBean data, String jumpName) {
            actionButton.setVisibility(View.VISIBLE);

            // The placeholder is shown when there are no expenses; otherwise only the first
            // expense counts. The fee is in hundredths: 12050 formats as "120.50" followed by
            // cur_general.
            String fee = itemView.getContext().getString(R.string.placeholder_data);
            String currency;
            if (data.getExpenses() != null && !data.getExpenses().isEmpty()) {
                currency = itemView.getContext().getString(R.string.cur_general);
                fee = String.format(Locale.getDefault(), "%.2f"
                        , data.getExpenses().get(0).getFee() / 100.0f) + currency;
            }
            // This sets the button text or starts the countdown on it.
            bindPayCountdown(actionButton, data, jumpName);

            payView.setText(String.format(Locale.getDefault(),
                    itemView.getContext().getString(R.string.my_match_pay_format),
                    fee));

            payView.setVisibility(View.VISIBLE);
            // Cancel is offered only when drawResult is 1.
            if (data.getApplication() != null && data.getApplication().getDrawResult() == 1) {
                cancelPayButton.setTag(data);
                cancelPayButton.setVisibility(View.VISIBLE);
            } else {
                cancelPayButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The field is read fresh at each call, so holders see a listener set after they were created,
     * unlike dataChangedListener.
     */
    private OnItemChangeListener getOnItemChangeListener(){
        return this.onItemChangeListener;
    }
    /**
     * onStatusChange fires when a pay countdown ends or a cancel succeeds. onDataNull fires after
     * deleting the last row. onJumpToPay fires before a page opens from the row or the action
     * button.
     */
    public interface OnItemChangeListener {
        void onStatusChange(int position);
        void onDataNull();
        void onJumpToPay(int position);
    }
}
