/*
 * Drives the paging list fragment and the pull-to-refresh activity by hand. requestPage only
 * records the page number, and each test answers by calling onPageLoaded or onPageFailed on the
 * paginator or presenter with a page's items and the total count. With a page size of 2, the
 * recorded numbers show when the next page is asked for. The adapter count and the visible views
 * show what the list displays after success, an empty result, a failure or a rebuilt view. The
 * activity test shows further pages being asked for as the list's end is reached.
 */
package com.ralmebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.ralmebex.loader.PageLoader;
import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.ralmebex.ui.adapter.DataAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs under the plain Application, so none of the app's own start-up runs and the list classes
 * are tested on their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerFragmentPagingTest {

    /** A list of names whose pages the test answers, as a server would. */
    public static class NamesFragment extends RecyclerFragment<String> {
        /**
         * Every page asked for, in order; the first page asked for is number 1.
         */
        final List<Long> requestedPages = new ArrayList<>();

        @Override
        protected DataAdapter<String> createAdapter() {
            // An anonymous adapter whose rows are bare TextViews showing each item's text.
            return new DataAdapter<String>(getActivity()) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void bindItem(String item, int position, RecyclerView.ViewHolder holder) {
                    ((TextView) holder.itemView).setText(item);
                }
            };
        }

        @Override
        protected long getPageSize() {
            // Two items per page: a total of 3 needs pages 1 and 2, and page 2 holds one item.
            return 2;
        }

        @Override
        public void requestPage(PageLoader<String> loader, long page, long pageSize) {
            // Answers nothing here; the test supplies each page's result afterwards through the
            // paginator.
            requestedPages.add(page);
        }

        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadSuccess(ArrayList<String> data) {
            // items is replaced rather than appended to, so the list passed here must already hold
            // every loaded item; after both pages the adapter counts 3.
            items = data;
            refreshItems();
        }

        @Override
        public void onLoadFailure(Throwable error) {
        }

        @Override
        public void onPageLoaded(long page, List<String> pageItems) {
        }

        @Override
        public void onRefresh() {
            // A pull reloads from page 1.
            getPaginator().loadFirstPage();
        }

        @Override
        public boolean isReadyForPull() {
            return true;
        }
    }

    /** The same list on the pull activity, which hides its footer when a page arrives. */
    public static class NamesPullActivity extends PagedRecyclerPullActivity<String> {
        final List<Long> requestedPages = new ArrayList<>();

        @Override
        protected BaseRecyclerAdapter<String> createAdapter() {
            // Only item rows are created here; the footer comes from the base adapter.
            return new BaseFooterAdapter<String>(this) {
                @Override
                public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }
            };
        }

        @Override
        protected long getPageSize() {
            return 2;
        }

        @Override
        public void requestPage(PageLoader<String> loader, long page, long pageSize) {
            requestedPages.add(page);
        }

        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadSuccess(ArrayList<String> items) {
            // Replaces the shown list and redraws it. The header is reset on success and on
            // failure alike, so it is reset whichever way the load ends.
            data = items;
            updateView();
            setupHeader();
        }

        @Override
        public void onLoadFailure(Throwable error) {
            setupHeader();
        }

        @Override
        public void onPageLoaded(long page, List<String> pageItems) {
        }

        @Override
        public boolean isReadyForPull() {
            return true;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Refusing the pull gesture means pages come only from the first load at setup and
            // from the bottom-of-list trigger.
            return false;
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // A pull, if one were allowed, would restart from page 1.
            getPresenter().loadFirstPage();
        }
    }

    @Test
    public void pagesAreAskedInTurnAndShownUntilTheTotalIsReached() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        // commitNow attaches the fragment synchronously, so its first page has already been asked
        // for when the next line checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(Arrays.asList(1L), fragment.requestedPages);
        // Two of three items are loaded and one remains, so hasMore is true.
        fragment.getPaginator().onPageLoaded(Arrays.asList("Ann", "Bo"), 3);
        assertTrue(fragment.getPaginator().hasMore());
        fragment.getPaginator().loadNextPage();
        assertEquals(Arrays.asList(1L, 2L), fragment.requestedPages);
        // Page 2 brings the third item. With 3 of 3 loaded, hasMore turns false and page 3 is
        // never asked for.
        fragment.getPaginator().onPageLoaded(Arrays.asList("Cy"), 3);

        assertFalse(fragment.getPaginator().hasMore());
        RecyclerView list = fragment.getRecyclerView();
        assertEquals(3, list.getAdapter().getItemCount());
        View recycler = fragment.getView().findViewById(R.id.view_recycler);
        assertEquals(View.VISIBLE, recycler.getVisibility());
    }

    @Test
    public void aFailedFirstPageIsAskedAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // A failed first page leaves the paginator on page 1, so the next load asks for page 1
        // again rather than page 2.
        fragment.getPaginator().onPageFailed(new java.io.IOException("offline"));
        fragment.getPaginator().loadNextPage();

        assertEquals(Arrays.asList(1L, 1L), fragment.requestedPages);
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Zero items with a total of 0 leaves nothing more to load, and the empty view is shown.
        fragment.getPaginator().onPageLoaded(new ArrayList<String>(), 0);

        assertFalse(fragment.getPaginator().hasMore());
        View empty = fragment.getView().findViewById(android.R.id.empty);
        assertTrue(empty.isShown());
    }

    @Test
    public void aRecreatedViewShowsTheLoadedPageWithoutAskingItAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getPaginator().onPageLoaded(Arrays.asList("Ann", "Bo"), 3);

        // Detaching and attaching destroy and rebuild the fragment's view, while the fragment
        // keeps the items it already loaded.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        // Still only page 1 was asked for: the rebuilt view shows the two items already held.
        assertEquals(Arrays.asList(1L), fragment.requestedPages);
        assertEquals(2, fragment.getRecyclerView().getAdapter().getItemCount());
        assertTrue(fragment.getView().findViewById(R.id.view_recycler).isShown());
    }

    @Test
    public void thePullActivityAsksEachNextPageAtTheBottomOfTheList() {
        NamesPullActivity activity = Robolectric.buildActivity(NamesPullActivity.class).setup().get();

        // A total of 5 at two per page needs pages 1, 2 and 3. Idling lets the list lay out the
        // new rows, and reaching their end asks for the next page: page 2 after Ann and Bo, page 3
        // after Cy and Di.
        activity.getPresenter().onPageLoaded(Arrays.asList("Ann", "Bo"), 5);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getPresenter().onPageLoaded(Arrays.asList("Cy", "Di"), 5);
        shadowOf(Looper.getMainLooper()).idle();

        // Page 1 came from setup and pages 2 and 3 from the two answers. With 4 of 5 items loaded
        // one page remains, so page 3 is the last one asked for.
        assertEquals(Arrays.asList(1L, 2L, 3L), activity.requestedPages);
    }
}
