/*
 * Lets the user pick a match name from a list passed in the intent, filtering it as they type, and
 * returns the chosen name to the caller. The list, the filter and the click handling only start
 * when that list is non-empty; typed text can still be returned through searchClick. A suggestion
 * click or the search button ends the screen with the name under "trip_match_name" and RESULT_OK.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.AchievementMatchSearchAdapter;
import com.lorrevex.marathonappforandroid.databinding.ActivityAchievementMatchSearchBinding;
import com.lorrevex.marathonappforandroid.util.RegexUtils;
import com.lorrevex.marathonappforandroid.view.activity.AchievementSearchMatchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索赛事
 */

public class AchievementSearchMatchViewModel extends BaseViewModel {

    public AchievementSearchMatchActivity activity;

    public AchievementMatchSearchAdapter adapter;

    /**
     * Full list from the intent; stays null when no intent or extra is present, and filtering
     * always searches this full list, not the previous result.
     */
    public ArrayList<String> tripMatchList;

    public ActivityAchievementMatchSearchBinding binding;

    /**
     * Defaults to true when the caller does not send "allow_custom".
     */
    public final ObservableBoolean canCustomize = new ObservableBoolean();

    public AchievementSearchMatchViewModel(final AchievementSearchMatchActivity activity,
                                           ActivityAchievementMatchSearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // The extras are only read when both the activity and its intent exist.
        if (activity != null && null != activity.getIntent()) {
            tripMatchList = activity.getIntent().getStringArrayListExtra("trip_match_list");//获取赛事列表
            canCustomize.set(activity.getIntent().getBooleanExtra("allow_custom", true));
        }
        // With an empty or missing list, no adapter is created and no text watcher is added, so
        // typing has no effect.
        if (null != tripMatchList && !tripMatchList.isEmpty()) {
            initAdapter();
            binding.rvAchievementSearchSuggest.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvAchievementSearchSuggest.setAdapter(adapter);
            binding.etMatchSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    handleTextChange(s);
                }
            });
        }
    }

    /**
     * Static forwarder with the same effect as the instance method.
     */
    public static void handleTextChange(AchievementSearchMatchViewModel viewModel, Editable s) {
        viewModel.handleTextChange(s);
    }

    /**
     * 完成输入后监听数据变化
     */
    public final void handleTextChange(Editable s) {
        // 数据为空，直接取全局赛事列表重新显示，否则对输入的文字进行搜索匹配
        String words = s.toString();
        //没有输入数据，重新填充赛事列表
        if (TextUtils.isEmpty(words)) {
            resetSuggestions();
        } else {
            //对输入的文字进行搜索匹配
            filterSuggestions(words);
        }
    }

    /**
     * 没有输入数据，重新填充赛事列表
     */
    public final void resetSuggestions() {
        updateSuggestions(tripMatchList);
    }

    /**
     * 更新赛事列表
     */
    public final void updateSuggestions(List<String> list) {
        adapter.setData(list);
    }

    /**
     * 对输入的文字进行搜索匹配
     */
    public final void filterSuggestions(String words) {
        // Every keystroke searches the full list with RegexUtils and replaces the adapter's data
        // with the matches.
        List<String> searchList = RegexUtils.search(words, tripMatchList);
        updateSuggestions(searchList);
    }

    /**
     * 初始化赛事列表适配器
     */
    public final void initAdapter() {
        // The click listener is passed into the adapter, and each row's tag is expected to carry
        // its match name.
        adapter = new AchievementMatchSearchAdapter(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSuggestionClick(v);
            }
        });
        adapter.setData(tripMatchList);
    }

    /**
     * 通过点击的赛事名称返回结果
     */
    private void onSuggestionClick(View v) {
        //通过tag值来判断点击的是哪条赛事信息
        if (null == v.getTag() || !(v.getTag() instanceof String)) {
            return;
        }
        // Only a non-empty String tag ends the screen; null, other types and "" are ignored.
        String currentMatch = (String) v.getTag();
        if (!TextUtils.isEmpty(currentMatch)) {
            finishWithResult(currentMatch);
        }
    }

    /**
     * 回传选中的赛事名称
     *
     * @param currentMatch 赛事名称
     */
    public final void finishWithResult(String currentMatch) {
        //把赛事名称回传给上级界面
        if (!TextUtils.isEmpty(currentMatch)) {
            // Empty text returns nothing and leaves the screen open.
            Intent data = new Intent();
            data.putExtra("trip_match_name", currentMatch);
            activity.setResult(android.app.Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    /**
     * 取消
     */
    public void returnAchievement(View v) {
        activity.finish();
    }

    /**
     * 搜索
     */
    public void searchClick(View v) {
        // Returns the typed text exactly as entered, whether or not it is in the suggestion list.
        finishWithResult(binding.etMatchSearch.getText().toString());
    }

}
