/*
 * Builds two live-room messages from socket-style JSON with Gson and hands them to
 * LiveRoomMessageAdapter. Each position is then bound into a freshly created row, and the text
 * that row shows is read back. A CHAT message is expected to render as sender, full-width colon
 * and content. A USERENTER message carries no content and is expected to render as sender, colon
 * and the fixed arrival text.
 */
package com.lorrevex.marathonappforandroid.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LiveRoomMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomMessageAdapterTest {

    @Test
    public void chatAndArrivalMessagesFromTheSocketBecomeRows() {
        Application app = RuntimeEnvironment.getApplication();
        // The config swaps in a plain Application, so the app theme is applied by hand before any
        // row is inflated from this context.
        app.setTheme(R.style.AppTheme);
        Gson gson = new Gson();
        LiveRoomMessageBean chat = gson.fromJson("{\"msgType\":\"CHAT\",\"userName\":\"晨跑者\",\"content\":\"加油\"}", LiveRoomMessageBean.class);
        LiveRoomMessageBean enter = gson.fromJson("{\"msgType\":\"USERENTER\",\"userName\":\"夜跑者\"}", LiveRoomMessageBean.class);
        LiveRoomMessageAdapter adapter = new LiveRoomMessageAdapter(app);
        adapter.setData(Arrays.asList(chat, enter));

        assertEquals("晨跑者：加油", rowText(adapter, 0));
        assertEquals("夜跑者：来了", rowText(adapter, 1));
    }

    /**
     * Each call creates a new holder of view type 0 under a throwaway FrameLayout parent, so no
     * two reads share a row. It reaches the adapter's context field directly.
     */
    private static String rowText(LiveRoomMessageAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_message)).getText().toString();
    }
}
