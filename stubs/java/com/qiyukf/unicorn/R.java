// Stand-in for the Qiyu customer-service SDK's resource ids (com.qiyukf.unicorn.R): the SDK's resources live in the app's res, so each id is the app's.
package com.qiyukf.unicorn;

public final class R {
    public static final class string {
        public static final int ysf_msg_notify_card = com.lorrevex.marathonappforandroid.R.string.ysf_msg_notify_card;
        public static final int ysf_msg_quit_session_tips = com.lorrevex.marathonappforandroid.R.string.ysf_msg_quit_session_tips;
        public static final int ysf_staff_assigned = com.lorrevex.marathonappforandroid.R.string.ysf_staff_assigned;
        public static final int ysf_work_sheet_status_un_process = com.lorrevex.marathonappforandroid.R.string.ysf_work_sheet_status_un_process;
        public static final int ysf_work_sheet_status_ing = com.lorrevex.marathonappforandroid.R.string.ysf_work_sheet_status_ing;
        public static final int ysf_work_sheet_status_done = com.lorrevex.marathonappforandroid.R.string.ysf_work_sheet_status_done;
        public static final int ysf_work_sheet_status_turn_down = com.lorrevex.marathonappforandroid.R.string.ysf_work_sheet_status_turn_down;
        public static final int ysf_robot_reply = com.lorrevex.marathonappforandroid.R.string.ysf_robot_reply;
        public static final int ysf_message_robot_evaluation_guide = com.lorrevex.marathonappforandroid.R.string.ysf_message_robot_evaluation_guide;
    }
}
