/*
 * Shows the user's medals in a three-column grid and their certificates in a divided vertical
 * list, with two title tabs switching between the medal container and the certificate container.
 * onCreate binds views, then initData creates the API client and both adapters and attaches them,
 * then initView starts loading. This order matters because loading feeds the adapters. Data comes
 * from the server when logged in and online, from EquipDao when logged in and offline, and as
 * blank placeholders when logged out. showMedals sorts each list it is given with compareMedals
 * before displaying it.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.CertificateAdapter;
import com.lorrevex.marathonappforandroid.ui.adapter.MedalAdapter;
import com.lorrevex.marathonappforandroid.ui.decoration.MedalDividerDecoration;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的成就
 */
public class MyAchieveActivity extends MarathonBaseActivity {
    @Bind(R.id.top_head_container)
    FrameLayout top_head_container;
    @Bind(R.id.title_medal)
    TextView title_medal;
    @Bind(R.id.title_certificate)
    TextView title_certificate;
    @Bind(R.id.my_medal)
    LinearLayout my_medal;
    @Bind(R.id.my_certificate)
    RecyclerView my_certificate;
    @Bind(R.id.gv_medal)
    RecyclerView gv_medal;
    @Bind(R.id.rl_certificate)
    RelativeLayout rl_certificate;
    @Bind(R.id.tv_nodata)
    TextView mTvNodata;
    CertificateAdapter certificateAdapter;
    MedalAdapter medalAdapter;

    private AccountApi achieveApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_achieve);
        // Binding must come before initData, because setupRecyclerViews dereferences gv_medal and
        // my_certificate.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        achieveApi = ApiClient.getAccountApi();
        certificateAdapter = new CertificateAdapter(this);
        medalAdapter = new MedalAdapter(this);
        setupRecyclerViews();
    }

    private void initView() {
        top_head_container.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
//      初始化勋章和证书
        if (UserManager.isLoggedIn()) {

            // 远程同步数据
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadRemoteMedals();
                loadRemoteCertificates();
            }
            else {
                // Offline, loadLocalCertificates shows the medals cached in EquipDao, and
                // showLocalCertificates fills the certificate list from the same DAO.
                loadLocalCertificates();
                showLocalCertificates();
            }

        } else {
            // Logged out, only placeholder medals are shown and no certificates are loaded, so the
            // certificate tab later finds an empty adapter.
            loadLocalMedals();
        }
    }

    /**
     * 未登录时显示空白勋章
     */
    private void loadLocalMedals() {
        // Fills the grid with 18 default MedalModle objects, which makes six full rows of three
        // columns.
        List<MedalModle> medals = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            medals.add(new MedalModle());
        }

        showMedals(medals);
    }

    /**
     * 显示本地缓存的勋章
     */
    private void loadLocalCertificates() {
        // Cached medals go through showMedals, so they are sorted the same way as other medal
        // lists.
        List<MedalModle> medals = EquipDao.getInstance(this).getMedals();
        showMedals(medals);
    }

    /**
     * 显示本地证书列表
     */
    private void showLocalCertificates() {
        List<CertificateModel> certificates = EquipDao.getInstance(this).getCertificates();
        certificateAdapter.setData(certificates);
    }

    /**
     * Medals use a GridLayoutManager with 3 spans. Certificates use a vertical LinearLayoutManager
     * with a MedalDividerDecoration that draws divider_certificate between rows.
     */
    private void setupRecyclerViews() {
        gv_medal.setHasFixedSize(true);
        gv_medal.setLayoutManager(new GridLayoutManager(this, 3));
        gv_medal.setAdapter(medalAdapter);
        my_certificate.setHasFixedSize(true);
        my_certificate.setLayoutManager(new LinearLayoutManager(this));
        my_certificate.addItemDecoration(new MedalDividerDecoration(this, LinearLayoutManager.VERTICAL, 0, R.drawable.divider_certificate));
        my_certificate.setAdapter(certificateAdapter);

    }

    /**
     * 从服务器拉取勋章
     */
    private void loadRemoteMedals() {
        showProgressDialog("");
        // The result is delivered to MyAchieveMedalsCallback rather than returned here.
        achieveApi.getMedals("", new MyAchieveMedalsCallback(this, this, false));
    }

    void showMedals(List<MedalModle> medalModles) {
        // sortMedals sorts the given list in place and returns that same list, so the caller's
        // list is reordered too.
        medalAdapter.setData(sortMedals(medalModles));
        gv_medal.scrollTo(0, 30);
    }

    /**
     * 排序勋章,达成的勋章在上面,排序也按照 服务器给的rankValue 从小到大..(1为最小,小的在上面)
     */
    private List<MedalModle> sortMedals(List<MedalModle> medalModles) {
        Collections.sort(medalModles, new Comparator<MedalModle>() {
            @Override
            public int compare(MedalModle left, MedalModle right) {
                return compareMedals(left, right);
            }
        });

        return medalModles;
    }

    /**
     * Puts achieved medals, those whose key is 1, before all others. Within a group, a medal with
     * a rankValue comes before one without, and rankValues ascend. Example: left key 1 rank 9
     * against right key 0 rank 1 gives -1 on the key rule alone; both key 1 with ranks 2 and null
     * gives -1; ranks 3 and 2 give 1.
     */
    static int compareMedals(MedalModle left, MedalModle right) {
        if (left.getKey() == 1 && right.getKey() != 1) {
            return -1;
        } else if (left.getKey() != 1 && right.getKey() == 1) {
            return 1;
        } else if (left.rankValue == null) {
            return (right.rankValue == null) ? 0 : 1;
        } else if (right.rankValue == null) {
            return -1;
        } else {
            // Equal ranks return 0, so the sort keeps their existing relative order.
            return (left.rankValue < right.rankValue) ? -1 : ((left.rankValue > right.rankValue) ? 1 : 0);
        }
    }

    /**
     * 加载服务器上的证书
     */
    private void loadRemoteCertificates() {
        showProgressDialog("");
        achieveApi.getCertificates(""
                , new MyAchieveCertificatesCallback(this, this, false));
    }

    void showCertificates(ArrayList<CertificateModel> models) {
        // isValidCertificate drops nulls. Both subscribeOn and observeOn use the io scheduler, so
        // MyAchieveCertificateSubscriber receives each certificate on an io thread, not on the
        // main thread.
        rx.Observable.from(models)
                .filter(model -> isValidCertificate(model))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new MyAchieveCertificateSubscriber(this));
    }

    /**
     * The only check is for null; any non-null model passes.
     */
    private static Boolean isValidCertificate(CertificateModel model) {
        return model != null;
    }

    /**
     * A red left background with white text marks the medal tab as selected, and the certificate
     * title gets the opposite pair.
     */
    void showMedalTab() {
        title_medal.setBackgroundResource(R.drawable.bg_achievements_left_red);
        title_medal.setTextColor(getResources().getColor(R.color.white));
        title_certificate.setBackgroundResource(R.drawable.bg_achievements_right_white);
        title_certificate.setTextColor(getResources().getColor(R.color.dialog_red));
        my_medal.setVisibility(View.VISIBLE);
        rl_certificate.setVisibility(View.GONE);
    }

    void showCertificateTab() {
        title_medal.setBackgroundResource(R.drawable.bg_achievements_left_white);
        title_medal.setTextColor(getResources().getColor(R.color.dialog_red));
        title_certificate.setBackgroundResource(R.drawable.bg_achievements_right_red);
        title_certificate.setTextColor(getResources().getColor(R.color.white));
        my_medal.setVisibility(View.GONE);
        rl_certificate.setVisibility(View.VISIBLE);
        // An empty adapter, as after a logged-out load, hides the list and shows the no-data text
        // in its place.
        if (certificateAdapter.getItemCount() == 0) {
            my_certificate.setVisibility(View.GONE);
            mTvNodata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.finish_line, R.id.iv_cancel, R.id.title_medal, R.id.title_certificate, R.id.top_head_container})
    public void onClick(View v) {
        // Both top_head_container and iv_cancel close the screen. finish_line is bound to this
        // handler but matches no case, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.top_head_container:
                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.title_medal:
                showMedalTab();
                break;
            case R.id.title_certificate:
                showCertificateTab();
                break;

        }
    }
}
