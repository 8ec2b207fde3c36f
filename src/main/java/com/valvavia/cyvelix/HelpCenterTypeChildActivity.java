/*
 * Shows a pageable list of help-center documents, either for one category when the intent carries
 * an "id" extra or unfiltered otherwise, and lets the user search them and open one. initView
 * builds the widgets, the search bar and the scroll listener. setUpData then styles those widgets,
 * attaches the adapter and footer, and sends the first request, so initView's fields must be set
 * before setUpData runs. Requests go through the presenter, whose onSuccess or onError callbacks
 * update listItem and nextPage on the UI thread. Scrolling to the end either requests the next
 * page or briefly shows a no-data footer, which a Timer task hides again through the handler.
 */
package com.valvavia.cyvelix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvelix.adapter.HelpCenterAdapter;
import com.cyvelix.config.ActivityUIConfigParamData;
import com.cyvelix.config.HelpCenterActivityUIConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.HelpCenterAddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterTopRightBtnCallBack;
import com.cyvelix.config.api.KF5SearchListerner;
import com.cyvelix.internet.presenter.contact.HelpCenterTypeChildContact;
import com.cyvelix.internet.presenter.response.HelpCenterTypeChildResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypeChildPresenter;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.utils.ResourceIDFinder;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class HelpCenterTypeChildActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HelpCenterTypeChildResponseAPI, RefreshListView.OnRefreshListener {
    RefreshListView listView;
    List<HelpCenterItem> listItem = new ArrayList<>();
    HelpCenterAdapter adapter;
    /**
     * Index of the last visible data row, set in onScroll by removing the extra rows before and
     * after the data from the visible range.
     */
    int lastItem;
    /**
     * Page to request next. While it is 1 or -100, a successful response replaces listItem instead
     * of appending to it. After each success it takes the server's next_page.
     */
    int nextPage = 1;
    LinearLayout footer;
    ProgressBar bar;
    TextView desc;
    Timer timer;
    /**
     * Measured footer height, used as a negative top padding to collapse the footer without
     * removing it from the list.
     */
    int footerHeight;
    /**
     * Set while a next-page request is in flight, so repeated idle events at the list end send
     * only one request. Both onSuccess and onError clear it.
     */
    boolean isLoadingMore;
    /**
     * True after a search, which stops paging until onRefresh reloads the normal list.
     */
    boolean isSearchResult;
    private ImageView imgBack;
    private TextView tvTitle;
    private RelativeLayout topLayout;
    private TextView tvConnectUs;
    private HelpCenterTypeChildPresenter helpCenterTypeChildRequestAPI;
    private HelpCenterActivityUIConfig uiConfig;
    private HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack;
    RelativeLayout layoutSearchContainer;
    LinearLayout reminderLayout;
    RelativeLayout searchContentLayout;
    EditText etSearchContent;
    private ImageView imgDeleteContent;

    @Override
    protected void setUpData() {
        super.setUpData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        uiConfig = CYVELIXActivityUIManager.getHelpCenterActivityUIConfig();
        // The presenter gets this activity as its response handler, so every result arrives in
        // onSuccess or onError.
        helpCenterTypeChildRequestAPI = new HelpCenterTypeChildContact(this, this);
        if (uiConfig != null) {
            helpCenterAddSearchViewCallBack = uiConfig.getHelpCenterAddSearchViewCallBack();
        }
        // Styling writes to tvTitle, tvConnectUs, topLayout and imgBack, so initWidgets must
        // already have assigned them.
        setViewInitialData();
        timer = new Timer();
        adapter = new HelpCenterAdapter(listItem, activity, uiConfig);
        // getFooterView also assigns footer, bar and desc, which the scroll listener, both
        // callbacks and the handler use.
        listView.addFooterView(getFooterView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        // The first load passes true for isTips, while refresh and load-more pass false.
        sendRequest(true);
    }

    @Override
    protected void initView() {
        initWidgets();
    }

    @Override
    protected String getLayoutName() {
        return "kf5_activity_help_center";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops any pending hide-footer task, and nulling the field makes the scroll
        // listener skip scheduling new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Applies the optional configs over the layout's defaults. Each top-bar setting is used only
     * when it differs from its default sentinel (TITLEBAR_BG, -1, 22, 20 or 0). Everything sits in
     * one try block, so an exception, such as getColorStateList given an id with no resource,
     * skips every setting after it.
     */
    private void setViewInitialData() {
        try {
            if (uiConfig != null) {
                if (!uiConfig.isTvTitleVisible()) {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
                if (uiConfig.isTvConnectUsVisible()) {
                    // A blank configured text keeps the layout's own label.
                    if (!TextUtils.isEmpty(uiConfig.getTvConnectUsText())) {
                        tvConnectUs.setText(uiConfig.getTvConnectUsText());
                    }
                } else {
                    tvConnectUs.setVisibility(View.INVISIBLE);
                }
            }
            if (kf5ActivityUiConfig != null) {
                // 设置顶部导航条背景色
                if (kf5ActivityUiConfig.getTopBarBackground() != ActivityUIConfigParamData.TITLEBAR_BG) {
                    topLayout
                            .setBackgroundColor(kf5ActivityUiConfig
                                    .getTopBarBackground());
                }
                int height = kf5ActivityUiConfig.getTopBarHeight();
                // A non-positive height keeps the layout's height. A positive one replaces the
                // params with full width and that height.
                if (height > 0) {
                    topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            height));
                }
                // 设置title文字颜色
                if (kf5ActivityUiConfig.getTvTitleTextColor() != -1) {
                    tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
                }
                // 设置title文字大小
                if (kf5ActivityUiConfig.getTvTitleTextSize() != 22) {
                    tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
                }
                // 设置右侧按钮文字颜色
                if (kf5ActivityUiConfig.getTvRightViewTextColorId() > 0
                        && getResources().getColorStateList(
                        kf5ActivityUiConfig.getTvRightViewTextColorId()) != null) {
                    tvConnectUs
                            .setTextColor(getResources()
                                    .getColorStateList(
                                            kf5ActivityUiConfig
                                                    .getTvRightViewTextColorId()));
                }
                // 设置右侧按钮文字大小
                if (kf5ActivityUiConfig.getTvRightViewTextSize() != 20) {
                    tvConnectUs.setTextSize(kf5ActivityUiConfig
                            .getTvRightViewTextSize());
                }
                // 设置右侧按钮背景selector
                if (kf5ActivityUiConfig.getTvRightViewBackgroundSoure() != 0) {
                    tvConnectUs
                            .setBackgroundResource(kf5ActivityUiConfig
                                    .getTvRightViewBackgroundSoure());
                }
                // 设置返回按钮图片
                if (kf5ActivityUiConfig.getBackImgSource() != 0) {
                    imgBack.setImageResource(kf5ActivityUiConfig
                            .getBackImgSource());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads uiConfig and its search-view callback here as well, because the choice of search bar
     * below depends on them.
     */
    private void initWidgets() {
        uiConfig = CYVELIXActivityUIManager.getHelpCenterActivityUIConfig();
        if (uiConfig != null) {
            helpCenterAddSearchViewCallBack = uiConfig.getHelpCenterAddSearchViewCallBack();
        }
        layoutSearchContainer = (RelativeLayout) getWidgetByID("kf5_search_layout_container");
        // Emptied first so that exactly one search view, the host's or the built-in one, ends up
        // inside.
        layoutSearchContainer.removeAllViews();
        // A host-supplied search view reports its text through the listener. In that case
        // reminderLayout, searchContentLayout, etSearchContent and imgDeleteContent are never
        // assigned.
        if (helpCenterAddSearchViewCallBack != null) {
            helpCenterAddSearchViewCallBack.addUserFieldSearchView(activity, new KF5SearchListerner(){

                @Override
                public void onSearchCallBack(String searchContent) {
                    searchContent(searchContent);
                }
            });
        } else {
            layoutSearchContainer.setBackgroundColor(getColorByName("kf5_user_search_bg"));
            int padding = getResources().getDimensionPixelSize(getDimensionByName("kf5_dimen_8dp"));
            layoutSearchContainer.setPadding(padding, padding, padding, padding);
            View searchLayout = getLayoutInflater().inflate(getResLayoutID("kf5_help_center_search_layout"), null, false);
            layoutSearchContainer.addView(searchLayout);
            reminderLayout = (LinearLayout) getWidgetByID("kf5_serch_reminder_layout");
            reminderLayout.setOnClickListener(this);
            searchContentLayout = (RelativeLayout) getWidgetByID("kf5_search_layout_content");
            etSearchContent = (EditText) getWidgetByID("kf5_search_content_edittext");
            etSearchContent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only Enter with non-blank trimmed text searches: the field collapses back to
                    // the reminder and is then cleared. Both the key-down and key-up events of one
                    // press reach this listener, and clearing the text means the second one finds
                    // it empty, so no duplicate search is sent.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (!TextUtils.isEmpty(etSearchContent.getText()) && !TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                            Utils.hideSoftInput(activity, etSearchContent);
                            String searchText = etSearchContent.getText().toString().trim();
                            reminderLayout.setVisibility(View.VISIBLE);
                            searchContentLayout.setVisibility(View.GONE);
                            searchContent(searchText);
                            etSearchContent.setText("");
                        }
                    }
                    // Returning false lets the EditText handle the key as well.
                    return false;
                }
            });
            imgDeleteContent = (ImageView) getWidgetByID("kf5_img_delete_content");
            imgDeleteContent.setOnClickListener(this);
        }
        listView = (RefreshListView) getWidgetByID("kf5_help_center_listview");
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Utils.hideSoftInput(activity, etSearchContent);
                // Reacts only when scrolling stops with the footer row in view.
                if (lastItem == listItem.size() && scrollState == SCROLL_STATE_IDLE) {
                    // A nextPage of 1 or -100, or a shown search result, is treated as nothing more
                    // to fetch. The footer then shows the no-data text and is hidden again after one second.
                    if ((nextPage == -100 || nextPage == 1 || isSearchResult)) {
                        bar.setVisibility(View.GONE);
                        desc.setText(getString(ResourceIDFinder.getResStringID("kf5_no_datas")));
                        footer.setVisibility(View.VISIBLE);
                        if (timer != null) {
                            // Timer runs the task on its own thread, so it posts message 0 to the
                            // handler instead of touching views itself.
                            timer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    Message msgMessage = new Message();
                                    msgMessage.what = 0;
                                    handler.sendMessage(msgMessage);
                                }
                            }, 1000);
                        }
                    } else if (!isLoadingMore) {
                        isLoadingMore = true;
                        bar.setVisibility(View.VISIBLE);
                        desc.setText(getString(ResourceIDFinder.getResStringID("kf5_loading")));
                        footer.setVisibility(View.VISIBLE);
                        sendRequest(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Subtracting 2 accounts for the row before the data and the footer. For example,
                // with 100 items at positions 1 to 100 and the footer at 101, seeing the footer
                // gives first + count = 102, so lastItem = 100, which equals listItem.size().
                lastItem = firstVisibleItem + visibleItemCount - 2;
            }

        });
        tvConnectUs = (TextView) getWidgetByID("kf5_help_center_connect_us");
        tvConnectUs.setOnClickListener(this);
        imgBack = (ImageView) getWidgetByID("kf5_return_img");
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) getWidgetByID("kf5_title");
        topLayout = (RelativeLayout) getWidgetByID("kf5_help_center_top_layout");
        // TextUtils.equals with null is true only when the extra is missing, so even an empty
        // "title" extra takes priority over the configured and built-in titles.
        if (!TextUtils.equals(getIntent().getStringExtra("title"), null)) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        } else if (uiConfig != null && !TextUtils.isEmpty(uiConfig.getTvTitleText())) {
            tvTitle.setText(uiConfig.getTvTitleText());
        } else {
            tvTitle.setText("文档列表");
        }
    }

    /**
     * Starts a search. nextPage 1 makes onSuccess replace the list with the results, and
     * isSearchResult stops the scroll listener from paging them.
     */
    final void searchContent(String searchText) {
        listView.setRefresh(false);
        nextPage = 1;
        isSearchResult = true;
        helpCenterTypeChildRequestAPI.searchDocument(true, "", searchText);
    }

    /**
     * Requests page nextPage with 100 items each. It uses the id-based request when the intent has
     * an "id" extra and the plain list otherwise, and passes isTips straight to the presenter.
     */
    final void sendRequest(boolean isTips) {
        if (getIntent().getStringExtra("id") != null) {
            helpCenterTypeChildRequestAPI.getTicketPostByID(isTips, "", getIntent().getStringExtra("id"), nextPage, 100);
        } else {
            helpCenterTypeChildRequestAPI.getTicketPostList(isTips, "", nextPage, 100);
        }
    }

    /**
     * Inflates the footer and keeps its progress bar and text in fields. Padding starts at zero,
     * so the footer stays visible until the first callback collapses it.
     */
    private View getFooterView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footer = (LinearLayout) inflater.inflate(ResourceIDFinder.getResLayoutID("kf5_listview_footerview"), null);
        bar = (ProgressBar) footer.findViewById(ResourceIDFinder.getResIdID("kf5_footer_progressBar"));
        desc = (TextView) footer.findViewById(ResourceIDFinder.getResIdID("kf5_footer_tips"));
        footer.setPadding(0, 0, 0, 0);
        return footer;
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            finish();
        } else if (v == tvConnectUs) {
            Intent intent = new Intent();
            // The top-right button defers to the host's callback when one is configured; otherwise
            // it opens LookFeedBackActivity.
            if (uiConfig != null) {
                HelpCenterTopRightBtnCallBack helpCenterTopRightBtnCallBack = uiConfig.getHelpCenterTopRightBtnCallBack();
                if (helpCenterTopRightBtnCallBack != null) {
                    helpCenterTopRightBtnCallBack.onTopRightBtnClick(activity);
                } else {
                    intent.setClass(activity, LookFeedBackActivity.class);
                    startActivity(intent);
                }
            } else {
                intent.setClass(activity, LookFeedBackActivity.class);
                startActivity(intent);
            }
        } else if (v == reminderLayout) {
            // Tapping the collapsed reminder swaps in the input field, focuses it and opens the
            // keyboard.
            reminderLayout.setVisibility(View.GONE);
            searchContentLayout.setVisibility(View.VISIBLE);
            etSearchContent.requestFocus();
            Utils.showSoftInput(activity, etSearchContent);
        } else if (v == imgDeleteContent) {
            etSearchContent.setText("");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and count + 1 are the extra rows around the data, so data index = position -
        // 1. For example, position 1 opens the adapter's first item.
        if (position == 0 || position == adapter.getCount() + 1) {
            return;
        }
        HelpCenterItem temp = adapter.getItem(position - 1);
        Intent intent = new Intent();
        // The details screen gets the item's key as "id" and its value as "title".
        intent.putExtra("id", temp.getKey());
        intent.putExtra("title", temp.getValue());
        intent.setClass(activity, HelpCenterTypeDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccess(final int ret_code, final String result, final int next_page, final List<HelpCenterItem> data) {
        // Views and listItem are changed only on the UI thread, so the result handling is posted
        // there.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Reset first, so it is cleared even if a later step throws and the catch
                    // swallows the exception.
                    isLoadingMore = false;
                    listView.onRefreshComplete();
                    footerHeight = footer.getMeasuredHeight();
                    // Collapses the footer with a negative top padding equal to its measured
                    // height; for example, a 60px footer gets a top padding of -60.
                    footer.setPadding(0, -1 * footerHeight, 0, 0);
                    if (ret_code == 0) {
                        // nextPage still holds the page just requested, so a first-page or search
                        // result replaces the list and later pages append.
                        if (nextPage == 1 || nextPage == -100) {
                            listItem.clear();
                        }
                        listItem.addAll(data);
                        // Stores the server's next page, which the scroll listener checks before
                        // loading more.
                        nextPage = next_page;
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-zero ret_code, listItem and nextPage stay unchanged and result
                        // is shown in a dialog.
                        showInternetRequestNotOkDialog(result);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onError() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                isLoadingMore = false;
                listView.onRefreshComplete();
                footerHeight = footer.getMeasuredHeight();
                footer.setPadding(0, -1 * footerHeight, 0, 0);
                showInternetErrorToast();
            }
        });
    }

    @Override
    public void onRefresh() {
        nextPage = 1;
        isSearchResult = false;
        footer.setPadding(0, 0, 0, 0);
        sendRequest(false);
    }

    /**
     * Built without a Looper argument while the activity is constructed, so messages sent from the
     * Timer thread are handled on that thread. Message 0 hides the progress bar and collapses the
     * footer.
     */
    public Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    bar.setVisibility(View.GONE);
                    footerHeight = footer.getMeasuredHeight();
                    footer.setPadding(0, -1 * footerHeight, 0, 0);
                    break;
            }
        }
    };
}
