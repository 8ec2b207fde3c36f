/*
 * Builds one page per medal group for a ViewPager, each page holding two three-column grids:
 * obtained medals and the rest. The constructor inflates and fills every page up front through
 * initPages and setupRecycler and keeps them in a SparseArray keyed by group index.
 * instantiateItem hands out those stored views, and because destroyItem leaves them in place, each
 * page is added to the container once and then reused. Titles are read from titles by the same
 * index as medalGroups.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;

import java.util.ArrayList;
import java.util.List;

public class MedalGroupPagerAdapter extends PagerAdapter {

  public View.OnClickListener clickListener;
  public Context context;
  public List<String> titles;
  public List<List<MedalBean>> medalGroups;
  public SparseArray<View> pageViews;

  public MedalGroupPagerAdapter(List<String> titles, List<List<MedalBean>> medalGroups,
      Context context, View.OnClickListener listener) {
    this.context = context;
    this.titles = titles;
    this.medalGroups = medalGroups;
    this.clickListener = listener;

    pageViews = new SparseArray<>();
    // initPages reads medalGroups, context and clickListener, so all three fields must be set
    // before this call.
    initPages();
  }

  /**
   * Splits each group by isObtain and keeps the original order within each half. For example, [A
   * obtained, B locked, C obtained] gives obtained [A, C] and locked [B].
   */
  public final void initPages() {
    for (int i = 0; i < medalGroups.size(); ++i) {
      View medalPage = View.inflate(context, R.layout.item_medal_group, null);
      List<MedalBean> medals = medalGroups.get(i);
      List<MedalBean> obtained = new ArrayList<>();
      List<MedalBean> uncoveredMedals = new ArrayList<>();
      for (int j = 0; j < medals.size(); ++j) {
        MedalBean medalBean = medals.get(j);
        if(medalBean.isObtain()){
          obtained.add(medalBean);
        } else {
          uncoveredMedals.add(medalBean);
        }
      }

      setupRecycler(R.id.lst_medals_obtained, medalPage, obtained);
      setupRecycler(R.id.lst_medals_locked, medalPage, uncoveredMedals);
      pageViews.put(i, medalPage);
    }
  }

  public final void setupRecycler(int lstId, View page, List<MedalBean> medals) {
    RecyclerView recyclerView = page.findViewById(lstId);
    // Each grid gets its own MedalListAdapter, and all of them share the pager's click listener.
    MedalListAdapter adapter = new MedalListAdapter(context, clickListener);
    adapter.setData(medals);
    recyclerView.setAdapter(adapter);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public int getCount() {
    return medalGroups == null ? 0 : medalGroups.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // A page matches when it equals the object returned by instantiateItem, which is the page view
    // itself.
    return view != null && view.equals(object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View page = pageViews.get(position, null);
    // The tag marks a page that has already been added to the container
    if (page.getTag() == null || !(boolean) page.getTag()) {
      page.setTag(true);
      container.addView(page);
    }
    return page;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
  }
}
