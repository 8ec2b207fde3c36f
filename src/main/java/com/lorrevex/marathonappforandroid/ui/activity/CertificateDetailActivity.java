/*
 * Shows the user's certificates in a ViewPager with a page indicator, keeping only those whose key
 * is 1. The list comes from the launching intent when it is non-empty. Otherwise it is requested
 * over the network when one is available, or loaded through DataFactory and sorted by rank.
 * showCertificates fills validCertificates, setupPager builds the adapter from it and moves pager
 * and indicator to initialPosition, and onPageSelected keeps the indicator in step with swipes.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiFactory;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.marathon.data.DataFactory;
import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.PageIndicator;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CertificateDetailActivity extends MarathonBaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.indicator_certificate_detail)
    PageIndicator mIndicator;
    @Bind(R.id.pager_certificate_detail)
    ViewPager mPager;

    private com.lorrevex.marathonappforandroid.ui.adapter.CertificatePagerAdapter pagerAdapter;
    /**
     * certificates holds everything received; validCertificates holds the key-1 subset that the
     * pager shows.
     */
    List<CertificateModel> certificates, validCertificates;
    private AccountApi apiService;
    private int initialPosition;
    private String certificateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_detail);
        apiService = ApiFactory.getApi();
        ButterKnife.bind(this);
        initLists();
        initTitleBar(true);
        loadFromIntent();
    }

    private void initLists() {
        certificates = new ArrayList<>();
        validCertificates = new ArrayList<>();
    }

    private void loadFromIntent() {
        Intent intent = getIntent();
        certificates = (ArrayList<CertificateModel>) intent.getSerializableExtra("extra_certificates");
        // The position indexes the full certificates list and defaults to 0.
        initialPosition = intent.getIntExtra("extra_position", 0);
        certificateId = intent.getStringExtra("extra_id");
        // 若跳转包含了“证书列表”，则直接展示，否则获取证书数据
        if (certificates != null && !certificates.isEmpty()) {
            showCertificates(certificates);
            // The position counts the whole list; the pager shows only the valid certificates.
            initialPosition = Math.max(0, validCertificates.indexOf(certificates.get(initialPosition)));
            setupPager();
        } else {
            // A null extra is replaced by an empty list.
            certificates = new ArrayList<>();
            if (NetworkUtils.isNetworkAvailable(this)) {
                fetchCertificates();
            } else {
                addUserCertificate();
            }
        }
    }

    private void fetchCertificates() {
        apiService.getCertificates("", new CertificatesCallback(this,
                this, false));
    }

    void showCertificates(List<CertificateModel> allCertificates) {
        // Clearing first makes a repeated call replace the shown set instead of appending to it.
        // Observable.from with no scheduler emits synchronously, so validCertificates is complete
        // when this method returns, which the indexOf in loadFromIntent relies on.
        validCertificates.clear();
        rx.Observable.from(allCertificates)
                .filter(CertificateDetailActivity::isKeyOneCertificate)
                .subscribe(this::addValidCertificate);

    }

    private static Boolean isKeyOneCertificate(CertificateModel certificateModel) {
        return certificateModel.getKey() == 1;
    }

    private void addValidCertificate(CertificateModel certificateModel) {
        validCertificates.add(certificateModel);
    }

    private void addUserCertificate() {
        applyCertificates(sortCertificates(DataFactory.getInstance(this)
                .loadCertificates()));
    }

    /**
     * Package-visible path that filters a supplied list and builds the pager from it.
     */
    void applyCertificates(List<CertificateModel> userCertificates) {
        showCertificates(userCertificates);
        setupPager();
    }

    private List<CertificateModel> sortCertificates(List<CertificateModel> userCertificates) {
        // Sorts ascending by the int value of rankvalue and places null ranks last, so ranks 3,
        // null, 1 sort to 1, 3, null. The list is sorted in place and the same object is returned.
        Collections.sort(userCertificates, (model1, model2) -> {
            if (model1.rankvalue == null) return model2.rankvalue == null ? 0 : 1;
            if (model2.rankvalue == null) return -1;
            int rank1 = model1.rankvalue.intValue(), rank2 = model2.rankvalue.intValue();
            return rank1 > rank2 ? 1 : (rank1 < rank2 ? -1 : 0);
        });
        return userCertificates;
    }

    private void setupPager() {
        // 对PagerAdapter和交互对象进行配置
        pagerAdapter = new com.lorrevex.marathonappforandroid.ui.adapter.CertificatePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        pagerAdapter.setCertificates(validCertificates);
        // From API 21 the getDrawable overload that takes a theme is used; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIndicator.setDrawables(getResources().getDrawable(R.drawable.cycle_pager_certificate_shape_unselected, null),
                    getResources().getDrawable(R.drawable.cycle_pager_certificate_shape_selected, null));
        } else {
            mIndicator.setDrawables(getResources().getDrawable(R.drawable.cycle_pager_certificate_shape_unselected),
                    getResources().getDrawable(R.drawable.cycle_pager_certificate_shape_selected));
        }
        mIndicator.setIndicatorMargin(getResources().getDimensionPixelSize(R.dimen.padding_inline));
        // The page count is read from the adapter after it received validCertificates, so the
        // indicator count matches the pager's pages.
        mIndicator.setPageCount(pagerAdapter.getCount());
        mPager.setCurrentItem(initialPosition);
        mIndicator.setCurrentPosition(initialPosition);
        // The listener is added after the initial item is set, so the indicator is positioned
        // explicitly above instead.
        mPager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mIndicator.setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
