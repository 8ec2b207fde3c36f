/*
 * Shows events as cards with a name, image, start date, registration countdown and status line. A
 * tap goes either to the event page or, for invitation-only events, through an invitation-code
 * check. Each EventViewHolder keeps the bound Event and its own context. bind fills the name,
 * date, image and countdown, and then sets the status, which may replace the countdown label. For
 * an invitation event, a dialog's listener stores the typed code on the holder, and the dialog's
 * action submits that code to the event repository.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.FooterAdapter;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.repository.EventRepository;
import com.lorrevex.marathonappforandroid.model.Event;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog;
import com.lorrevex.marathonappforandroid.util.DialogHelper;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EventAdapter extends FooterAdapter {

    /**
     * This field is static, so each new EventAdapter overwrites it for every holder. Holders only
     * test it for null before showing the dialog or calling the API, and otherwise use their own
     * context.
     */
    private static WeakReference<Context> contextRef;
    /**
     * Also static, and reassigned from ApiClient each time an invitation code is submitted.
     */
    private static EventRepository apiService;

    public EventAdapter(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void bindItem(Object item, int position, RecyclerView.ViewHolder holder) {
        bindEvent((Event) item, position, holder);
    }

    public void bindEvent(Event data, int position, RecyclerView.ViewHolder holder) {
        ((EventViewHolder) holder).bind(data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_event, parent, false);
        RecyclerView.ViewHolder viewHolder = new EventViewHolder(view);
        return viewHolder;
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_event)
        SimpleDraweeView mImageEvent;
        @Bind(R.id.text_event_date)
        TextView         mTextEventDate;
        @Bind(R.id.layout_event_time)
        LinearLayout     mLayoutEventTime;
        @Bind(R.id.text_name)
        TextView         mTextName;
        @Bind(R.id.text_time)
        TextView         mTextTime;
        @Bind(R.id.text_day)
        TextView         mTextDay;
        @Bind(R.id.text_hour)
        TextView         mTextHour;
        @Bind(R.id.text_minute)
        TextView         mTextMinute;
        @Bind(R.id.layout_line_time)
        LinearLayout     mLayoutLineTime;
        Event event;
        Context context;

        EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A view takes its inflater's context, so this is the adapter's context used in
            // createItemViewHolder.
            context = itemView.getContext();
        }

        public void bind(Event event) {
            this.event = event;
            mTextName.setText(event.name);
            updateDate();
            mImageEvent.setImageURI(UriUtil.parseUriOrNull(event.indexImgUrl));
            updateCountdown();

            // Runs after updateCountdown so that, for a closed event, its status text replaces the
            // countdown label.
            updateStatus();
        }

        private void updateStatus() {
            int startNumStatus = event.status;
            int eventStatus = event.eventStatus;
            // A value of 2 in either field means closed. INVISIBLE hides the countdown rows but
            // keeps their space. The text reads "event has ended" when eventStatus is 2, and
            // "registration has ended" otherwise.
            if (startNumStatus == 2 || eventStatus == 2) {
                mLayoutLineTime.setVisibility(View.INVISIBLE);
                mLayoutEventTime.setVisibility(View.INVISIBLE);
                mTextTime.setText(eventStatus == 2 ? "赛事已结束" : "报名已结束");
            } else {
                mLayoutLineTime.setVisibility(View.VISIBLE);
                mLayoutEventTime.setVisibility(View.VISIBLE);
            }
        }

        private void updateCountdown() {
            long startNum = 0L;
            long endNum = 0L;
            // Both values are second counts held as strings, and a null or non-numeric one throws
            // NumberFormatException. Since startNum is parsed first, a bad startNum leaves both at
            // 0, while a bad endNum keeps the parsed startNum.
            try {
                startNum = Long.parseLong(event.startNum);
                endNum = Long.parseLong(event.endNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // When both values are 0, the countdown label and numbers are cleared.
            if (startNum != 0) {
                // Splits the seconds into days, hours and minutes and drops any leftover seconds.
                // For 90061, day is 1, hour is (90061-86400)/3600 = 1 and minute is 61/60 = 1,
                // shown as "01", "01", "01" under the label "until registration opens".
                int day = (int) (startNum / (24 * 60 * 60));
                int hour = (int) ((startNum - (day * 24 * 60 * 60)) / (60 * 60));
                int minute = (int) ((startNum - (day * 24 * 60 * 60) - (hour * 60 * 60)) / 60);
                mTextTime.setText("距离报名开始还有");
                // Values 1 to 9 get a leading zero, while 0 and values above 9 are shown as plain
                // numbers. So 36000 seconds shows "0", "10", "0".
                if (day <= 9 && day > 0) {
                    mTextDay.setText("0" + day);
                } else {
                    mTextDay.setText(String.valueOf(day));
                }
                if (hour <= 9 && hour > 0) {
                    mTextHour.setText("0" + hour);
                } else {
                    mTextHour.setText(String.valueOf(hour));
                }
                if (minute <= 9 && minute > 0) {
                    mTextMinute.setText("0" + minute);
                } else {
                    mTextMinute.setText(String.valueOf(minute));
                }
            } else if (endNum != 0) {
                int day = (int) (endNum / (24 * 60 * 60));
                int hour = (int) ((endNum - (day * 24 * 60 * 60)) / (60 * 60));
                int minute = (int) ((endNum - (day * 24 * 60 * 60) - (hour * 60 * 60)) / 60);
                mTextTime.setText("距离报名结束还有");
                if (day <= 9 && day > 0) {
                    mTextDay.setText("0" + day);
                } else {
                    mTextDay.setText(day + "");
                }
                if (hour <= 9 && hour > 0) {
                    mTextHour.setText("0" + hour);
                } else {
                    mTextHour.setText(hour + "");
                }
                if (minute <= 9 && minute > 0) {
                    mTextMinute.setText("0" + minute);
                } else {
                    mTextMinute.setText(minute + "");
                }
            } else {
                mTextTime.setText("");
                mTextDay.setText("");
                mTextHour.setText("");
                mTextMinute.setText("");
            }
        }

        private void updateDate() {
            // An eventStartTime of "0" hides the date but keeps its space in the layout.
            if ("0".equals(event.eventStartTime)) {
                mTextEventDate.setVisibility(View.INVISIBLE);
            } else {
                mTextEventDate.setVisibility(View.VISIBLE);
                String date = formatDate();
                mTextEventDate.setText(date);
            }
        }

        private String formatDate() {
            String d = "";

            try {
                // The string must start with a year-month-day value. A parse failure returns an
                // empty string, which leaves the label visible but empty.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                Date endDate = format.parse(event.eventStartTime);
                calendar.setTime(endDate);

                // Date.getMonth is zero-based, hence the +1 below: month index 2 with day 5
                // becomes "3月5日".
                int month = calendar.getTime().getMonth();
                int day = calendar.getTime().getDate();

                if (!(month > 12 && month < 1) && !(day > 31 && day < 1))
                    d = (month + 1) + "月" + day + "日";

            } catch (ParseException e) {
                e.printStackTrace();
            }

            return d;
        }

        @OnClick(R.id.layout_event)
        void onClick() {
            // 判断此赛事是否是邀请赛事
            if ("1".equals(event.is_invtation)) {
                if (contextRef != null) {
                    // The dialog gets two callbacks: its action view, which submits the code, and
                    // InvitationCodeListener, which receives the typed code.
                    DialogHelper.showInputDialog(context, view -> onInviteClick(view), new InvitationCodeListener());
                }
            } else {
                Navigator.openEvent(context, String.valueOf(event.id), event.name, event.indexImgUrl);
            }
        }

        private void onInviteClick(View container) {
            submitInvitation();
        }

        private void submitInvitation() {
            // invitationCode stays null until InvitationCodeListener stores a value, so this check
            // also stops a submit made before any code was entered. The toast says the code cannot
            // be empty.
            if (TextUtils.isEmpty(invitationCode)) {
                MarathonApp.showToast("邀请码不能为空");
                return;
            }

            try {
                apiService = ApiClient.getEventRepository();
                if (contextRef != null) {
                    // InvitationCallback handles the result and receives this holder and its
                    // context. Any exception thrown while starting the request is caught and
                    // printed.
                    apiService.checkInvitationCode(invitationCode, event.id,
                            new InvitationCallback(this, context));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        class InvitationCodeListener implements ActionDialog.InputCallback {

            @Override
            public void onCodeEntered(String code) {
                // Stores the code on the enclosing holder, where submitInvitation reads it.
                invitationCode = code;
            }
        }

        private String invitationCode;
    }
}
