/*
 * Drives MatchFilterContentAdapter through a group of three options whose alone value picks the
 * selection mode. With 2, every tapped option stays selected until a second tap clears it; with 1,
 * only the last tapped option stays. Rows are created and bound up front, taps go to each row's
 * ll_content view, and the selection is read back from getSelectPositionItem.
 */
package com.lorrevex.marathonappforandroid.adapter.matchFilter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchFilterContentAdapterTest {

    /**
     * JUnit makes a new instance for each test method, so the adapter and the held rows never
     * carry over from one test to another.
     */
    private final MatchFilterContentAdapter adapter = new MatchFilterContentAdapter();
    private final List<RecyclerView.ViewHolder> rows = new ArrayList<>();

    /**
     * The same alone value is written into all three options. The TypeToken is needed for Gson to
     * return a List of OptionsBean rather than generic maps.
     */
    private void show(int alone) {
        String json = "[{\"id\":\"1\",\"name\":\"全程\",\"alone\":" + alone + "},{\"id\":\"2\",\"name\":\"半程\",\"alone\":"
                + alone + "},{\"id\":\"3\",\"name\":\"10公里\",\"alone\":" + alone + "}]";
        List<OptionsBean> options = new Gson().fromJson(json, new TypeToken<List<OptionsBean>>() { }.getType());
        adapter.setData(options);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < options.size(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row);
        }
    }

    private void tap(int position) {
        rows.get(position).itemView.findViewById(R.id.ll_content).performClick();
    }

    private List<String> selected() {
        List<String> names = new ArrayList<>();
        for (OptionsBean option : adapter.getSelectPositionItem()) {
            names.add(option.getName());
        }
        // A null comparator sorts in natural String order, so the result does not depend on tap
        // order. That is why "10公里" comes before "全程" in the expected lists.
        names.sort(null);
        return names;
    }

    @Test
    public void aMultipleChoiceGroupKeepsEachTappedOptionUntilTappedAgain() {
        show(2);
        tap(0);
        tap(2);
        assertEquals(List.of("10公里", "全程"), selected());
        tap(0);
        assertEquals(List.of("10公里"), selected());
    }

    @Test
    public void aSingleChoiceGroupKeepsOnlyTheLastTappedOption() {
        show(1);
        tap(1);
        tap(2);
        assertEquals(List.of("10公里"), selected());
    }
}
