/*
 * Feeds TopicSquareAdapter one topic parsed from JSON into MomentsLabelBean and binds it into a
 * created row. It then checks the row's title, its counts line and its click callback. The counts
 * line is compared with the same string resource formatted with post count 3 and like count 12. A
 * change to that resource's wording therefore does not break the test.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicSquareAdapterTest {

    @Test
    public void aTopicRowShowsItsTitleAndCountsAndATapReportsIt() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        MomentsLabelBean bean = new Gson().fromJson(
                "{\"datas\":[{\"id\":\"401\",\"title\":\"晨跑打卡\",\"image\":\"\",\"postNum\":3,\"likeNum\":12}]}",
                MomentsLabelBean.class);
        TopicSquareAdapter adapter = new TopicSquareAdapter(app);
        List<MomentsLabelBean.LabelBean> tapped = new ArrayList<>();
        // Each tapped bean is collected, so the click can be checked afterwards by the id it
        // carries, here "401".
        adapter.setItemClickListener(tapped::add);
        adapter.setData(bean.getDatas());

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("晨跑打卡", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(app.getString(R.string.community_topic_square_content, 3, 12),
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString());
        // The tap goes to itemView itself rather than a child view, so the click listener is
        // expected on the whole row.
        holder.itemView.performClick();
        assertEquals("401", tapped.get(0).getId());
    }
}
