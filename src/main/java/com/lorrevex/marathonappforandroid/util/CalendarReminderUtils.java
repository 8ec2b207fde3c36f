/*
 * Keeps a calendar belonging to this app in the Android calendar provider, adds events with
 * 30-minute reminders to it, and later finds or deletes those events again. initCalendarId fills
 * the shared calendarId field in three steps: the id cached in SpUtil under "calendar_id", then a
 * calendar row whose ACCOUNT_NAME equals accountName, then a new calendar from createCalendar. The
 * constructor and hasCalendarAccount call it, and the delete and lookup methods go through
 * hasCalendarAccount first. Each event stores a caller-supplied ORIGINAL_ID, which is the only key
 * the later scans match on. A calendarId of -1 means no calendar could be found or created.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class CalendarReminderUtils {

    /**
     * Provider URIs given as literal strings; they point at the same tables as CalendarContract's
     * Calendars, Events and Reminders CONTENT_URI constants.
     */
    public static String calendarsUri = "content://com.android.calendar/calendars";
    public static String eventsUri = "content://com.android.calendar/events";
    public static String remindersUri = "content://com.android.calendar/reminders";

    public static String calendarName = "nortarix";    //日历账户
    /**
     * accountName is how the app recognises its own calendar. createCalendar writes it as both
     * ACCOUNT_NAME and OWNER_ACCOUNT, and initCalendarId and retrieveCalendarEventId compare rows
     * against it.
     */
    public static String accountName = "calendar@reminder.example";
    public static String accountType = "com.android.nortarix";
    public static String displayName = "马拉马拉";

    /**
     * Provider row id of the app's calendar, or -1 when none was found or created. Every write to
     * it goes through SpUtil "calendar_id" as well, except the reset in deleteCalendarAccount,
     * which clears both.
     */
    public long calendarId;

    /**
     * getInstance builds at most one instance. The volatile field and the second null check inside
     * the synchronized block stop two threads from both constructing one, and construction already
     * queries the provider through initCalendarId.
     */
    public static volatile CalendarReminderUtils instance = null;

    public CalendarReminderUtils(Context context) {
        initCalendarId(context);
    }

    public static CalendarReminderUtils getInstance() {
        if (instance == null) {
            synchronized (CalendarReminderUtils.class) {
                if (instance == null) {
                    instance = new CalendarReminderUtils(NortaRixApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    public static final String MATCH_START = "1";
    public static final String MATCH_BEGIN = "2";
    public static final String MATCH_END = "3";


    /**
     * Inserts a local calendar in the device's default time zone, with owner access and event sync
     * enabled, then stores the new row id in calendarId and in SpUtil.
     */
    public final void createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);//将日历添加到账户
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);      //用户看到的日历帐户
        value.put(CalendarContract.Calendars.VISIBLE, 1);     //可见
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);   //可同步的账户，1：可以，0：不可以
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);      //日历表的地址
        // The provider only accepts calendar inserts from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER=true plus the account name and type that the row is created under.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);   //返回新增日历时URI
        // A null insert result leaves -1, and that -1 is also cached, so the next initCalendarId
        // falls into its search branch and tries again.
        calendarId = result == null ? -1 : ContentUris.parseId(result);     //通过ContentUris类返回授权该URI的 ID数字

        SpUtil.getInstance().setLong("calendar_id", calendarId);
    }

    /**
     * 添加日历行程
     *
     * @param title                  日历行程标题
     * @param description            日历行程描述
     * @param location               日历行程地点
     * @param startMillis            日历行程的开始时间（毫秒）
     * @param original_id          赛事id\比赛id
     */
    public boolean addCalendarEvent(Context context, String title, String description, String location, long startMillis, String original_id, boolean notRepeatAdd) {
        if (context == null)
            return false;
        // With notRepeatAdd set, an event with the same ORIGINAL_ID blocks the insert and shows a
        // toast. retrieveCalendarEvent scans events in every calendar, not only this app's
        // calendar.
        if (notRepeatAdd && retrieveCalendarEvent(context, original_id)) {
            ToastUtil.showToast(context.getString(R.string.match_add_calendar_existes));
            return false;
        }
        // Runs resolution again only when the field still holds -1; otherwise the current id is
        // reused without checking the provider.
        if (calendarId == -1)
            initCalendarId(context);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startMillis);
        long startTime = mCalendar.getTime().getTime();//行程开始时间戳
        // The end is the start plus one hour: 60*60*1000 = 3,600,000 ms, so a start of 1,000,000
        // ms ends at 4,600,000 ms. The Calendar object does not change the millisecond value.
        mCalendar.setTimeInMillis(mCalendar.getTime().getTime() + 60 * 60 * 1000);
        long endTime = mCalendar.getTime().getTime();//行程结束时间戳

        // ORIGINAL_ID is the key that retrieveCalendarEvent, deleteCalendarEvent and
        // retrieveCalendarEventId match on, so callers must pass the same string when looking the
        // event up again.
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);     //插入该日历的ID

        // 订阅行程唯一标识
         event.put(CalendarContract.Events.ORIGINAL_ID, original_id);

        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, endTime);
        // HAS_ALARM = 1 marks the event as having reminders; the reminder row itself is inserted
        // below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);    //是否有提醒
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());    //时区

        //添加日历行程
        Uri result = context.getContentResolver().insert(Uri.parse(eventsUri), event);
        if (result == null) {       // 添加日历行程失败
            return false;
        }
        ContentValues reminders = new ContentValues();

        // The reminder is linked to the event through the id parsed from the event's insert URI.
        // METHOD_ALERT with MINUTES 30 alerts 30 minutes before DTSTART.
        long eventID = ContentUris.parseId(result);  //获取日历行程的ID
        reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
        reminders.put(CalendarContract.Reminders.MINUTES, 30);        //提前30分钟
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        result = context.getContentResolver().insert(Uri.parse(remindersUri), reminders);
        // If only this insert fails, the event row already exists and stays in place, yet the
        // method reports false.
        if (result == null) {  // 添加闹钟提醒失败
            return false;
        }

        return true;
    }

    //初始化日历ID
    public final void initCalendarId(Context context) {
        // Lookup order is the cached id first, then a scan of every calendar for accountName, then
        // createCalendar.
        calendarId = SpUtil.getInstance().getLong("calendar_id", -1L);

        if (calendarId == -1) {   //calendar_id未被初始化过

            // No selection is given, so every calendar visible to the app is scanned. The loop
            // stops at the first row whose ACCOUNT_NAME equals accountName, then caches that row's
            // _ID and returns.
            Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);

            if (userCursor == null) //查询返回空值
                createCalendar(context);
            else {
                int count = userCursor.getCount();
                if (count > 0) {    //存在日历行程账户
                    userCursor.moveToFirst();
                    do {
                        String name = userCursor.getString(userCursor.getColumnIndex("ACCOUNT_NAME"));
                        if (name.equals(accountName)) {    //此程序创建的日历行程账户存在
                            calendarId = userCursor.getLong(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
                            SpUtil.getInstance().setLong("calendar_id", calendarId);
                            userCursor.close();
                            return;
                        }
                        userCursor.moveToNext();
                    }
                    while (!userCursor.isAfterLast());
                    // The loop ran past the last row without a match, so no calendar uses
                    // accountName and a new one is created; createCalendar caches its id.
                    createCalendar(context);
                } else
                    createCalendar(context);
                userCursor.close();
            }
        }
        else {  //有过创建，则判断是否是此程序创建的calendar
            // The cached id is checked again: the selection picks the single calendar with that
            // _ID (SQLite accepts "==" as equality). If the row is missing, if the cursor is null,
            // or if the row's account name differs, createCalendar runs. If it matches, the cached
            // id is kept.
            Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, CalendarContract.Calendars._ID + "==" + calendarId, null, null);

            if (userCursor == null) //查询返回空值
                createCalendar(context);
            else {
                if (userCursor.getCount() > 0) {    //存在日历行程账户
                    userCursor.moveToFirst();
                    do {
                        String name = userCursor.getString(userCursor.getColumnIndex("ACCOUNT_NAME"));
                        if (name.equals(accountName)) {    //此程序创建的日历行程账户存在

                            userCursor.close();
                            return;
                        }
                        else
                            createCalendar(context);

                        userCursor.moveToNext();
                    }
                    while (!userCursor.isAfterLast());

                }
                else
                    createCalendar(context);
                userCursor.close();
            }
        }
    }

    /**
     * 是否存在日历行程账户
     */
    public final boolean hasCalendarAccount(Context context) {
        // Runs full resolution and can create a calendar along the way. It returns false only when
        // neither lookup nor creation produced an id.
        initCalendarId(context);
        return calendarId != -1;
    }

    /**
     * 删除日历行程账户
     *
     * @param calendarId 日历账户的ID
     */
    public void deleteCalendarAccount(Context context, int calendarId) {
        if (!hasCalendarAccount(context))
            return;
        // The selection uses the calendarId parameter, not the field. Afterwards the cached id and
        // the field are both set to -1, however many rows were deleted.
        context.getContentResolver().delete(Uri.parse(calendarsUri), CalendarContract.Calendars._ID + "==" + calendarId, null);
        SpUtil.getInstance().setLong("calendar_id", -1L);
        this.calendarId = -1;
    }

    /**
     * 删除日历行程
     *
     * @param original_id 日历行程的唯一标识
     */
    public boolean deleteCalendarEvent(Context context, String... original_id) {
        // Scans the events of this app's calendar and deletes each one
        // whose ORIGINAL_ID equals any argument. The result reflects the last matching delete and
        // is false when nothing matched.
        if (context == null)
            return false;
        if (!hasCalendarAccount(context))    //不存在日历账户
            return false;

        // Only events whose CALENDAR_ID equals the resolved calendarId are scanned; the id is
        // passed as a selection argument.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null,
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)}, null);

        if (eventCursor == null)    //查询返回空值
            return false;
        if (eventCursor.getCount() > 0) { //存在现有事件
            eventCursor.moveToFirst();
            boolean isClear = false;
            while (!eventCursor.isAfterLast()) {

                String original_identifier = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ORIGINAL_ID));

                for (String originalId : original_id) {
                    if (!TextUtils.isEmpty(original_identifier) && originalId.equals(original_identifier)) {
                        // Each match is deleted through its own item URI, built by appending the
                        // event _ID to the events URI.
                        int eventID = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID)); //取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), eventID);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == 0) //事件删除失败
                            isClear = false;
                        else
                            isClear = true;

                        // With a single argument the inner loop stops after a match, but the outer
                        // loop still visits every event, so several events sharing that
                        // ORIGINAL_ID are all deleted.
                        if (original_id.length == 1)
                            break;
                    }
                }
                eventCursor.moveToNext();
            }
            eventCursor.close();
            return isClear;
        }
        eventCursor.close();
        return false;
    }

    /**
     * 查找日历行程
     *
     * @param original_id 日历行程的唯一标识
     */
    public boolean retrieveCalendarEvent(Context context, String... original_id) {
        if (!hasCalendarAccount(context))      //不存在日历账户
            return false;

        // There is no selection, so events from every calendar are checked, not just calendarId's.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
        if (eventCursor == null)    //查询返回空值
            return false;

        if (eventCursor.getCount() > 0) {   //存在行程事件
            eventCursor.moveToFirst();

            boolean isExists = false;
            while (!eventCursor.isAfterLast()) {
                String original_identifier = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.ORIGINAL_ID));
                for (String originalId : original_id) {
                    if (!TextUtils.isEmpty(original_identifier) && originalId.equals(original_identifier)) {
                        isExists = true;

                        // The break only ends the inner loop early. The scan still runs to the
                        // last row, and once isExists is true it stays true.
                        if (original_id.length == 1)
                            break;
                    }
                }
                eventCursor.moveToNext();
            }

            eventCursor.close();
            return isExists;
        }
        eventCursor.close();
        return false;
    }


    /**
     * 返回 所有存在的赛事/比赛的id
     */
    public List<String> retrieveCalendarEventId(Context context) {
        // A HashSet removes duplicate ids before the list is built, so the order of the returned
        // list is not defined.
        Set<String> set = new HashSet<>();
        Cursor cursor;
        if (!hasCalendarAccount(context)) {
            return new ArrayList<>();
        }
        cursor = context.getContentResolver().query(Uri.parse(eventsUri), null,
                null, null, null);
        if (cursor == null)
            return new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                // Rows are kept only when the event's ACCOUNT_NAME equals accountName, which
                // limits the result to events in the app's own calendar.
                String name = cursor.getString(cursor.getColumnIndex("ACCOUNT_NAME"));
                if (name.equals(accountName)) {
                    String original_identifier = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ORIGINAL_ID));
                    if (!TextUtils.isEmpty(original_identifier)) {
                        // Drops the last character of each ORIGINAL_ID: "12345a" yields "12345",
                        // and a one-character id yields an empty string.
                        set.add(original_identifier.substring(0, original_identifier.length() - 1));
                    }
                }
                cursor.moveToNext();
            } while (!cursor.isAfterLast());

        }
        cursor.close();
        return new ArrayList<>(set);
    }
}
