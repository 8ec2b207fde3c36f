/*
 * Tests the paged list screen through an activity whose keys are first letters and whose
 * requestData only records maxId, so each test plays the server by passing pages to onDataLoaded.
 * The tests expect a first-page request with an empty maxId on creation, rows unique by key, and a
 * late page dropped after a refresh.
 */
package com.valvanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;
import com.valvanor.interfaces.IRecyclerPattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UIPatternActivityTest {

    /** A list of names keyed by their first letter; the test answers each request as a server would. */
    public static class NamesActivity extends UIPatternActivity implements IRecyclerPattern<String> {
        /**
         * Every maxId passed to requestData, in call order; the assertions compare whole lists, so
         * an extra request fails them.
         */
        final List<String> requests = new ArrayList<>();

        @Override
        public RecyclerBaseAdapter<String> createAdapter() {
            return new BaseRecyclerAdapter<String>(this) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }
            };
        }

        @Override
        public Object getKey(String item) {
            // "Bo" and "Betty" both have the key "B".
            return item.substring(0, 1);
        }

        @Override
        public void requestData(String maxId, String sinceId) {
            requests.add(maxId);
        }
    }

    @Test
    public void theFirstPageIsAskedOnCreateAndItemsOfOneKeyAreShownOnce() {
        NamesActivity activity = Robolectric.buildActivity(NamesActivity.class).setup().get();

        // Creation alone asks once, for the first page.
        assertEquals(Arrays.asList(""), activity.requests);
        activity.getRecycler().onDataLoaded(Arrays.asList("Ann", "Bo", "Betty"));

        RecyclerView list = activity.getRecycler().getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        // Three names make two rows, and the later "Betty" holds row 1.
        assertEquals("Betty", ((BaseRecyclerAdapter<?>) list.getAdapter()).getItem(1));
    }

    @Test
    public void aPageThatArrivesAfterARefreshIsDroppedAndTheFirstPageAskedAgain() {
        NamesActivity activity = Robolectric.buildActivity(NamesActivity.class).setup().get();
        activity.getRecycler().onDataLoaded(Arrays.asList("Ann", "Bo"));
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is drained first so that a request posted to it still counts; the next page
        // is asked with "B", the key of the last item.
        assertEquals(Arrays.asList("", "B"), activity.requests);

        activity.getRecycler().refresh();
        activity.getRecycler().onDataLoaded(Arrays.asList("Cy"));
        // By the time the stale "Cy" arrives, the first page has been asked again with an empty
        // maxId.
        assertEquals(Arrays.asList("", "B", ""), activity.requests);
        activity.getRecycler().onDataLoaded(Arrays.asList("Ann", "Bo"));

        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) activity.getRecycler().getRecyclerView().getAdapter();
        // "Cy" was dropped, so only the fresh page shows, with "Ann" first.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Ann", adapter.getItem(0));
    }
}
