/*
 * Builds the match filter screen from a server response and turns the user's picks into a JSON
 * query. loadFilter fetches the conditions. buildConditions splits each condition into a title row
 * of top-level options and a grid of that row's sub-options. showFilter then inflates a horizontal
 * list and a five-column grid per condition into the container. Each pair is linked only by tags:
 * the grid's tag is the title's tag plus "TYPE_END_TAG", which updateContent, reset and isEndTagOf
 * rely on. complete and reset need showFilter to have run, since recyclerViews and conditions stay
 * null until then.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.MatchFilterGridItemDecoration;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.MatchFilterHorizontalItemDecoration;
import com.lorrevex.marathonappforandroid.adapter.matchFilter.MatchFilterBaseAdapter;
import com.lorrevex.marathonappforandroid.adapter.matchFilter.MatchFilterContentAdapter;
import com.lorrevex.marathonappforandroid.adapter.matchFilter.MatchFilterTitleAdapter;
import com.lorrevex.marathonappforandroid.bean.matchFilter.ConditionsBean;
import com.lorrevex.marathonappforandroid.bean.matchFilter.MatchFilterBean;
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchFilterBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.snappyLayoutManager.SnapType;
import com.lorrevex.marathonappforandroid.util.snappyLayoutManager.SnappyLinearLayoutManager;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MatchFilterViewModel {
    public BaseActivity activity;
    public ActivityMatchFilterBinding binding;
    public RelativeLayout bottomLayout;

    /**
     * Raw conditions from the last response; getChildOptions searches these, not the expanded
     * title/grid list built by buildConditions.
     */
    public List<ConditionsBean> conditions;
    public TextView clearButton;
    public LinearLayout container;
    /**
     * One entry per inflated list, in container order: for each condition, its title list followed
     * by its grid.
     */
    public List<RecyclerView> recyclerViews;
    /**
     * Receives each condition key twice per showFilter call, once for the title list and once for
     * the grid.
     */
    public List<String> tabKeys = new ArrayList<>();

    /**
     * initViews runs at once, so the first network request starts during construction.
     */
    public MatchFilterViewModel(ActivityMatchFilterBinding binding, BaseActivity activity) {
        this.binding = binding;
        this.activity = activity;

        initViews();
    }

    /**
     * Collects the selected options from every list. It then maps each selected top-level option's
     * type to the values of the selected sub-options of that type, or to the parent's own value
     * when none are selected. For example, a selected parent of type t with selected children
     * valued A and B gives {t: [A, B]}; with no children selected it gives {t: [parent value]}.
     * The map is sent as JSON to the search result screen.
     */
    public void complete(View view) {
        List<OptionsBean> optionsBeans = new ArrayList<>();
        for (RecyclerView recyclerView : recyclerViews) {
            // A null selection from an adapter is skipped; the cast assumes every list uses a
            // MatchFilterBaseAdapter subclass, as showFilter builds them.
            List<OptionsBean> optionsBeanList = ((MatchFilterBaseAdapter) recyclerView.getAdapter()).getSelectPositionItem();
            if (optionsBeanList != null) {
                optionsBeans.addAll(optionsBeanList);
            }
        }

        // Keyed by type, so a second selected parent of the same type replaces the earlier entry.
        Map<String, List<String>> conditionMap = new HashMap<>();
        for (OptionsBean uiData : optionsBeans) {
            List<OptionsBean> optionsBeanList = new ArrayList<>();
            // 只以 pid 为 "0" 的父选项作为键，子选项跳过
            if (!uiData.getPid().equals("0")) {
                continue;
            }
            // Children are matched by type only, not by pid, so any selected sub-option of the
            // same condition is counted.
            for (OptionsBean uiData1 : optionsBeans) {
                if (uiData.getType().equals(uiData1.getType()) && !uiData1.getPid().equals("0")) {
                    optionsBeanList.add(uiData1);
                }
            }

            String key = uiData.getType();
            List<String> strings = new ArrayList<>();
            if (optionsBeanList.isEmpty()) {
                strings.add(uiData.getValue());
            } else {
                for (OptionsBean optionsBean : optionsBeanList) {
                    strings.add(optionsBean.getValue());
                }
            }
            conditionMap.put(key, strings);
        }

        String data = JsonUtil.toJson(conditionMap);
        Timber.e(optionsBeans.size() + " map:" + conditionMap + " json：" + data);
        Navigator.startSearchResultActivityFromFilter(activity, data);
    }

    public void finish(View view) {
        activity.finish();
    }

    /**
     * Pull-to-refresh reloads the whole filter, and showFilter then rebuilds every list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadFilter();
    }

    /**
     * Receives the title list the click came from and the expanded title/grid list, so
     * updateContent can find the paired grid and tell how far down the group is.
     */
    private void onOptionClick(RecyclerView recyclerView, List<ConditionsBean> conditionList,
                               int groupPosition, int position, OptionsBean uiData) {
        updateContent(uiData, recyclerView, groupPosition, conditionList);
    }

    /**
     * Replaces the paired grid's data with the clicked option's sub-options and resets it. After
     * 100 ms, on the main thread, it scrolls the outer view to the bottom for late groups.
     * conditionList holds a title and a grid entry per condition, so size minus 2 is the last
     * title's index. With three conditions (size 6), only position 4 or later scrolls.
     */
    public final void updateContent(OptionsBean uiData, RecyclerView recyclerView, int position, List<ConditionsBean> conditionList) {
        List<OptionsBean> optionsBeanList = getChildOptions(uiData);
        for (RecyclerView rv : recyclerViews) {
            if (isEndTagOf(rv, recyclerView)) {
                MatchFilterContentAdapter adapter = (MatchFilterContentAdapter) rv.getAdapter();
                adapter.setData(optionsBeanList);
                // 刷新后清空选项重置
                adapter.resetData();
                break;
            }
        }
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // 间隔100ms后，选中靠后的分组时滑动到底部
                        if (position >= conditionList.size() - 2) {
                            binding.svOptions.smoothScrollTo(0, Integer.MAX_VALUE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e("filter", throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * For each title list, scrolls back to the start and resets its adapter. It then reloads the
     * paired grid with the sub-options of whatever the reset adapter reports as its first selected
     * item. Grids are skipped in the outer loop because each one is reset through its title.
     */
    public void reset(View view) {
        for (RecyclerView recyclerView : recyclerViews) {
            // Every list built in showFilter has a String tag, so this cast and the contains check
            // hold for them.
            String tag = (String) recyclerView.getTag();
            if (tag.contains("TYPE_END_TAG")) {
                continue;
            }
            recyclerView.smoothScrollToPosition(0);
            MatchFilterBaseAdapter adapter = (MatchFilterBaseAdapter) recyclerView.getAdapter();
            adapter.resetData();
            // Expects the reset title adapter to report at least one selected item; get(0) throws
            // otherwise.
            List<OptionsBean> optionsBeanList = getChildOptions((OptionsBean) adapter.getSelectPositionItem().get(0));

            for (RecyclerView rv : recyclerViews) {
                if (rv.getTag().equals(tag + "TYPE_END_TAG")) {
                    MatchFilterContentAdapter adapter1 = (MatchFilterContentAdapter) rv.getAdapter();
                    adapter1.setData(optionsBeanList);
                    adapter1.resetData();
                    break;
                }
            }
        }

    }

    /**
     * Finds the first condition whose key equals the option's type and returns that condition's
     * options whose pid is this option's id. Returns an empty list when no condition matches or
     * the option has no children.
     */
    public final List<OptionsBean> getChildOptions(OptionsBean uiData) {
        List<OptionsBean> result = new ArrayList<>();
        for (ConditionsBean condition : conditions) {
            if (!condition.getKey().equals(uiData.getType())) {
                continue;
            }
            for (OptionsBean option : condition.getOptions()) {
                collectChildOption(uiData, option, result);
            }
            break;
        }
        return result;
    }

    /**
     * The id check keeps an option whose pid equals its own id from being listed as its own child.
     */
    public final void collectChildOption(OptionsBean uiData, OptionsBean child, List<OptionsBean> result) {
        if (!uiData.getId().equals(child.getId()) && uiData.getId().equals(child.getPid())) {
            result.add(child);
        }
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread; the disposable
     * is added to the activity's subscriptions. On failure the refresh indicator stops, the
     * exception view shows the error and a toast shows its parsed message.
     */
    public final void loadFilter() {
        HttpUtils.createService().getMatchFilter()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchFilterBean>() {
                    @Override
                    public void onNext(MatchFilterBean matchFilterBean) {
                        showFilter(matchFilterBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        binding.swipeRefresh.finishRefresh();
                        binding.exceptionIndicator.showException(throwable);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        activity.subscriptions.add(disposable);
                    }
                });
    }

    /**
     * Replaces every list in the container, so it must run on the main thread. In the built list,
     * even indices are titles (viewType 0) and odd ones are grids (viewType 1). The bottom bar and
     * clear button, hidden in initViews, become visible only here.
     */
    public final void showFilter(MatchFilterBean matchFilterBean) {
        binding.exceptionIndicator.hide();
        binding.swipeRefresh.finishRefresh();
        container.removeAllViews();
        conditions = matchFilterBean.getConditions();
        List<ConditionsBean> options = buildConditions(matchFilterBean);
        recyclerViews = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            ConditionsBean groupData = options.get(i);
            if (groupData.getViewType() == 0) {
                RecyclerView rvTitle = (RecyclerView) LayoutInflater.from(activity)
                        .inflate(R.layout.item_match_filter, null);
                tabKeys.add(groupData.getKey());
                rvTitle.setTag(groupData.getKey());
                recyclerViews.add(rvTitle);

                SnappyLinearLayoutManager linearLayoutManager = new SnappyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setSnapDuration(500);
                linearLayoutManager.setSnapInterpolator(new OvershootInterpolator());
                linearLayoutManager.setSnapType(SnapType.CENTER);
                MatchFilterTitleAdapter titleAdapter = new MatchFilterTitleAdapter();
                rvTitle.setLayoutManager(linearLayoutManager);
                rvTitle.setHasFixedSize(true);
                rvTitle.setAdapter(titleAdapter);
                rvTitle.addItemDecoration(new MatchFilterHorizontalItemDecoration());
                titleAdapter.setData(groupData.getOptions());
                // Registers i, the title's index in the expanded list, with the listener; the
                // lambda also captures options, which updateContent compares that index against.
                titleAdapter.setMatchItemTitleOnclickListener((groupPosition, position, uiData) -> onOptionClick(rvTitle, options, groupPosition, position, uiData), i);
                container.addView(rvTitle);
            } else if (groupData.getViewType() == 1) {
                RecyclerView rvContent = (RecyclerView) LayoutInflater.from(activity).inflate(R.layout.item_match_filter, null);
                // 14 dp of side padding converted to pixels, applied to grids only.
                int lr = DensityUtils.dip2px(14.0F);
                rvContent.setPadding(lr, 0, lr, 0);
                rvContent.setTag(groupData.getKey() + "TYPE_END_TAG");
                tabKeys.add(groupData.getKey());
                recyclerViews.add(rvContent);

                // Five columns; the item decoration receives the same column count.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
                MatchFilterContentAdapter contentAdapter = new MatchFilterContentAdapter();
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvContent.setLayoutManager(gridLayoutManager);
                rvContent.setHasFixedSize(true);
                rvContent.setAdapter(contentAdapter);
                rvContent.addItemDecoration(new MatchFilterGridItemDecoration(5));
                contentAdapter.setData(groupData.getOptions());
                container.addView(rvContent);
            }
        }
        bottomLayout.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.VISIBLE);
    }

    /**
     * Expands each condition into two entries with the same key: a title holding the options whose
     * pid is "0", and a grid holding the children of the first such parent. The grid therefore
     * starts out showing the first title option's children. Every option also gets its condition
     * key as its type, which getChildOptions and complete later match on. Each condition needs at
     * least one option with pid "0", or parents.get(0) throws.
     */
    public final List<ConditionsBean> buildConditions(MatchFilterBean matchFilterBean) {
        List<ConditionsBean> conditionsBeans = new ArrayList<>();
        for (ConditionsBean conditionsBean : matchFilterBean.getConditions()) {
            ConditionsBean title = new ConditionsBean();
            title.setViewType(0);
            ConditionsBean subitem = new ConditionsBean();
            subitem.setViewType(1);
            String type = conditionsBean.getKey();
            title.setKey(type);
            subitem.setKey(type);
            List<OptionsBean> options = conditionsBean.getOptions();
            List<OptionsBean> parents = new ArrayList<>();
            List<OptionsBean> children = new ArrayList<>();
            List<OptionsBean> nowOfChildren = new ArrayList<>();
            for (OptionsBean uiData : options) {
                uiData.setType(type);
                if (uiData.getPid().equals("0")) {
                    parents.add(uiData);
                } else {
                    children.add(uiData);
                }
            }
            for (OptionsBean uiData2 : children) {
                if (uiData2.getPid().equals(parents.get(0).getId())) {
                    nowOfChildren.add(uiData2);
                }
            }
            title.setOptions(parents);
            subitem.setOptions(nowOfChildren);

            conditionsBeans.add(title);
            conditionsBeans.add(subitem);
        }
        return conditionsBeans;
    }

    /**
     * Hides the bottom bar and clear button until a load succeeds. Retry on the exception view
     * triggers an auto refresh, which goes back through the refresh listener to loadFilter.
     */
    public final void initViews() {
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.exceptionIndicator.setNoDataResources(0, R.string.filter_match_empty_data);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int code) {
            }

            @Override
            public void retry() {
                binding.swipeRefresh.autoRefresh();
            }
        });
        bottomLayout = binding.rlBottom;
        clearButton = binding.tvSelectClean;
        bottomLayout.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        container = binding.linearLayout;
        loadFilter();
    }

    /**
     * True when rv is the grid paired with the given title list; rv's tag must be non-null, as it
     * is for every list built in showFilter.
     */
    public final boolean isEndTagOf(RecyclerView rv, RecyclerView recyclerView) {
        return rv.getTag().equals(recyclerView.getTag() + "TYPE_END_TAG");
    }

}
