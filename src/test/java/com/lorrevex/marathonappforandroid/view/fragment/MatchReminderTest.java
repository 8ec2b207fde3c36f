/*
 * Checks a match row's remind icon against an in-memory calendar provider registered under the
 * com.android.calendar authority, with both calendar permissions granted. The provider keeps
 * inserted rows per table name, counts queries and records whether any query ran on the main
 * looper, so the tests can check what the app wrote and on which thread it read. One test clicks
 * the icon twice and expects two events with two reminders, then no events. The other lets the row
 * settle and checks that its lookup ran off the main thread and left the icon visible.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A match's reminder in the phone's calendar, added and removed from the match calendar. */
@RunWith(RobolectricTestRunner.class)
public class MatchReminderTest {

    /** The phone's calendar: rows kept per path (calendars, events, reminders), picked by _id. */
    public static class Calendar extends ContentProvider {
        /**
         * Rows are kept under the uri's first path segment (calendars, events, reminders). A table
         * is created on its first insert or lookup, so querying an unknown table yields an empty
         * cursor rather than null.
         */
        final Map<String, List<ContentValues>> tables = new HashMap<>();
        /**
         * One counter is shared by every table, so ids are unique across the provider: the first
         * insert gets 1 and the second gets 2, whatever their tables.
         */
        long lastId;
        /**
         * Every query updates this count and the flag below, including any query the test itself
         * makes on this object.
         */
        int queries;
        boolean queriedOnMainThread;

        @Override
        public boolean onCreate() {
            return true;
        }

        /** The rows of the uri's table with the uri's id, or the id the selection names ("_id==3"), or all. */
        private List<ContentValues> rows(Uri uri, String selection) {
            // An id in the path (events/3) takes precedence over the selection. With neither,
            // every row of the table matches. Ids are compared as strings, which is why a row's
            // long id is read back with getAsString.
            List<ContentValues> rows = tables.computeIfAbsent(uri.getPathSegments().get(0), table -> new ArrayList<>());
            // Matches both "_id=3" and "_id==3", with or without spaces. Only the first match
            // counts, and nothing else in the selection is looked at.
            Matcher named = Pattern.compile("_id\\s*==?\\s*(\\d+)").matcher(selection == null ? "" : selection);
            String id = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : named.find() ? named.group(1) : null;
            List<ContentValues> found = new ArrayList<>();
            for (ContentValues row : rows) if (id == null || id.equals(row.getAsString("_id"))) found.add(row);
            return found;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The caller's values are copied, so changing them later leaves the stored row alone.
            // Any _id the caller sent is then overwritten.
            ContentValues row = new ContentValues(values);
            row.put("_id", ++lastId);
            tables.computeIfAbsent(uri.getPathSegments().get(0), table -> new ArrayList<>()).add(row);
            return ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/" + uri.getPathSegments().get(0)), lastId);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            // The |= keeps the flag true once any query has run on the main thread.
            queriedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            List<ContentValues> found = rows(uri, selection);
            // The columns are the union of the matched rows' keys, in first-seen order, and a row
            // without a column gets null there. With no matches the cursor has no columns and no
            // rows.
            Set<String> columns = new LinkedHashSet<>();
            for (ContentValues row : found) columns.addAll(row.keySet());
            MatrixCursor out = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : found) {
                MatrixCursor.RowBuilder line = out.newRow();
                for (String column : columns) line.add(row.get(column));
            }
            return out;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            List<ContentValues> found = rows(uri, selection);
            // Rows are removed by ContentValues equality. The table is present because rows() just
            // created it if it was missing.
            tables.get(uri.getPathSegments().get(0)).removeAll(found);
            return found.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // An update changes nothing and reports zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void aReminderIsAddedToThePhonesCalendarAndRemoved() {
        // A fresh provider is registered for each test, so its rows and counters start empty.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // April 2030, 51 months after the first stored match: 城市半程马拉松, still to come.
        RecyclerView rows = MatchListsTest.month(51, "203004").findViewById(R.id.rv_calendar);
        View remind = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remind);

        // The first click adds the reminder. The second click, on the same view, removes it again.
        remind.performClick();
        AppStart.settle(1);
        // Its applications opened in the past: their end and the race's start are reminded.
        assertEquals("已添加到日历", ShadowToast.getTextOfLatestToast());
        // Two events, each with one reminder row.
        assertEquals(2, calendar.query(Uri.parse("content://com.android.calendar/events"), null, null, null, null).getCount());
        assertEquals(2, calendar.query(Uri.parse("content://com.android.calendar/reminders"), null, null, null, null).getCount());

        remind.performClick();
        AppStart.settle(1);
        // After the second click no events remain; the reminders table is not checked here.
        assertEquals(0, calendar.query(Uri.parse("content://com.android.calendar/events"), null, null, null, null).getCount());
    }

    @Test
    public void theRowsLookTheirRemindersUpOffTheMainThread() {
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RecyclerView rows = MatchListsTest.month(51, "203004").findViewById(R.id.rv_calendar);
        // Gives the row's background lookup time to finish and post back before the provider's
        // counters and the icon are read.
        AppStart.settle(1);

        assertTrue(calendar.queries > 0);
        assertFalse(calendar.queriedOnMainThread);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remind).getVisibility());
    }
}
