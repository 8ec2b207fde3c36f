/*
 * Shows achieved medals, one per ViewPager page, with the current medal's name and text below and
 * a page indicator. The medal list arrives in the intent; when it is absent, medals are fetched
 * from the server when online or read from EquipDao when offline. showMedals rebuilds
 * achievedMedals, the key-1 subset that becomes the pager's data. setupPager then maps the
 * requested position or medal id to an index in that subset, and onPageSelected keeps the texts
 * and indicator in step as the user swipes.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.MedalPagerAdapter;
import com.lorrevex.marathonappforandroid.ui.widget.PageIndicator;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 成就详情
 */
public class MyAchieveDetailActivity extends MarathonBaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.pager_achieve_detail)
    ViewPager mPager;
    @Bind(R.id.text_achieve_detail_title)
    TextView mTextAchieveDetailTitle;
    @Bind(R.id.text_achieve_detail_desc)
    TextView mTextAchieveDetailDesc;
    @Bind(R.id.indicator_achieve_detail)
    PageIndicator mIndicator;
    private MedalPagerAdapter pagerAdapter;
    /**
     * Holds every medal passed in the intent; position indexes this list, not achievedMedals.
     */
    private List<MedalModle> medals;
    /**
     * Holds the key-1 medals in their incoming order and is handed to the pager adapter; pager
     * positions index this list.
     */
    private List<MedalModle> achievedMedals;
    private int position;
    private String medalId;
    private AccountApi achieveApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_detail);
        achieveApi = ApiClient.getAccountApi();
        ButterKnife.bind(this);

        // initLists must run before readIntent, because showMedals clears achievedMedals and would
        // fail on null.
        initLists();
        setHomeUpEnabled(true);
        readIntent();
    }

    private void initLists() {
        medals = new ArrayList<>();
        achievedMedals = new ArrayList<>();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // 全部 勋章的List
        medals = (ArrayList<MedalModle>) intent.getSerializableExtra("extra_achieves");
        // 选中的第几个勋章
        position = intent.getIntExtra("extra_position", 0);
        medalId = intent.getStringExtra("extra_id");

        // A missing or empty list leaves medals empty, which later makes findMedalAt look up
        // medalId instead of using position.
        if (medals == null || medals.isEmpty()) {
            medals = new ArrayList<>();

            if (NetworkUtils.isNetworkAvailable(this))
                loadRemoteMedals();
            else loadLocalMedal();
        } else {
            // The intent's list is shown in the order given; in this class only the offline path
            // sorts.
            showMedals(medals);
            setupPager();
        }
    }

    private void loadRemoteMedals() {
        achieveApi.getMedals("", new MyAchieveDetailMedalsCallback(this, this, false));
    }

    void showMedals(List<MedalModle> medalModles) {
        achievedMedals.clear();
        // With no schedulers this Observable runs synchronously, so achievedMedals is complete
        // when showMedals returns and setupPager can use it.
        rx.Observable.from(medalModles)
                .filter(model -> isFirstMedal(model))
                .subscribe(model -> addAchievedMedal(model));
    }

    private static Boolean isFirstMedal(MedalModle model) {
        return model.getKey() == 1;
    }

    private void addAchievedMedal(MedalModle model) {
        achievedMedals.add(model);
    }


    private int indexOfPosition(int position) {
        // Returns -1 when findMedalAt gives null or gives a medal not in achievedMedals.
        return achievedMedals.indexOf(findMedalAt(position));
    }

    /**
     * When medals is non-empty, position must be in range of it or get throws. The medal's id is
     * then matched against achievedMedals, and the result is null if that medal was not achieved.
     * Example: medals [a key 0, b key 1, c key 1] with position 2 gives id c, found at index 1 of
     * [b, c]. When medals is empty, medalId is matched instead, falling back to the first achieved
     * medal, or null when there is none.
     */
    private MedalModle findMedalAt(int position) {
        String medalId;
        // 如果是查看所有的 则选中的为position
        if (medals != null && !medals.isEmpty()) {
            medalId = medals.get(position).getId();
            for (int i = 0; i < achievedMedals.size(); i++) {
                if (medalId.equals(achievedMedals.get(i).getId())) return achievedMedals.get(i);
            }
        } else {
            // 只是查看一个勋章
            // find the medal
            for (MedalModle medalModle : achievedMedals) {
                if (medalModle.getId().equals(this.medalId)) return medalModle;
            }
            // else return the first medal
            return (achievedMedals.size() > 0) ? achievedMedals.get(0) : null;
        }

        return null;
    }

    private void loadLocalMedal() {
        // Cached medals are sorted before reaching the pager, so offline pages follow rankValue
        // order.
        onMedalsLoaded(sortMedals(EquipDao.getInstance(this).getMedals()));
    }

    void onMedalsLoaded(List<MedalModle> models) {
        showMedals(models);
        setupPager();
    }

    private List<MedalModle> sortMedals(List<MedalModle> medals) {
        Collections.sort(medals, new Comparator<MedalModle>() {
            @Override
            public int compare(MedalModle lhs, MedalModle rhs) {
                return compareMedals(lhs, rhs);
            }
        });
        return medals;
    }

    /**
     * Unlike the list screen's comparator, this one ignores key. Non-null rankValues ascend and
     * null ranks sort last, so ranks 4, null, 1 become 1, 4, null.
     */
    static int compareMedals(MedalModle left, MedalModle right) {
        if (left.rankValue == null) return right.rankValue == null ? 0 : 1;
        if (right.rankValue == null) return -1;

        return left.rankValue < right.rankValue ? -1 : (left.rankValue > right.rankValue ? 1 : 0);
    }

    private void setupPager() {
        pagerAdapter = new MedalPagerAdapter();
        // The listener is registered before the adapter is set, and the indicator's page count is
        // read from the adapter only after setMedals has given it achievedMedals.
        mPager.addOnPageChangeListener(this);
        mPager.setAdapter(pagerAdapter);

        pagerAdapter.setMedals(achievedMedals);

        mIndicator.setIndicatorMargin(getResources().getDimensionPixelSize(R.dimen.padding_inline));
        mIndicator.setPageCount(pagerAdapter.getCount());
        // indexOfPosition turns the intent position, an index into medals, into an index into
        // achievedMedals.
        mPager.setCurrentItem(indexOfPosition(position));

        // Selecting the item the pager is already on fires no onPageSelected, so the text for
        // page 0 is set here directly.
        if (mPager.getCurrentItem() == 0 && !achievedMedals.isEmpty()) {
            MedalModle modle = achievedMedals.get(0);
            if (modle != null) {
                mTextAchieveDetailTitle.setText(modle.getName());
                mTextAchieveDetailDesc.setText(modle.getText());
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * position indexes achievedMedals, the list the adapter was given.
     */
    @Override
    public void onPageSelected(int position) {
        mIndicator.setCurrentPage(position);
        mTextAchieveDetailTitle.setText(achievedMedals.get(position).getName());
        mTextAchieveDetailDesc.setText(achievedMedals.get(position).getText());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
