/*
 * Shows the logged-in user's shoe equipment: a doll figure chosen by the user's sex, the current
 * shoe drawn twice (once as loaded and once mirrored), and a horizontally scrolling shoe list
 * whose items open a detail request. onCreate binds the views and creates the list, adapter, API
 * client and preference. It then loads equipment from the server when the network is up, or from
 * the local EquipDao otherwise, and subscribes to the event bus so wear and retire events trigger
 * a reload. Every shoe image passes through setShoeBitmap, which fills iv_shoe and puts a flipped
 * copy in imageView. The shared userEquipList backs both the adapter and the position lookup on
 * item clicks.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EquipApi;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.EquipListAdapter;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.GpxFileUtil;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.PreferenceHelper;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MyEquipmentActivity extends MarathonBaseActivity {

    @Bind(R.id.imageView)
    SimpleDraweeView imageView;
    @Bind(R.id.iv_shoe)
    SimpleDraweeView iv_shoe;
    @Bind(R.id.tv_addshoes)
    TextView tv_addshoes;
    @Bind(R.id.rl_shoeslist)
    RelativeLayout rl_shoeslist;
    @Bind(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.lv_shoes)
    ListView lv_shoes;
    @Bind(R.id.ll_more)
    LinearLayout ll_more;
    @Bind(R.id.iv_doll_man)
    ImageView iv_doll_man;
    @Bind(R.id.iv_doll_girl)
    ImageView iv_doll_girl;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.doll_bg)
    RelativeLayout doll_bg;
    /**
     * Holds the id of the equipment last shown by showEquip.
     */
    private com.f2prateek.rx.preferences.Preference<String> preferredEquipPref;
    private boolean isTablet;
    /**
     * Pixel width of one 71dp list icon; the "more" button scrolls the list by exactly this
     * amount.
     */
    public int iconWidth;
    /**
     * Backs the adapter, and click positions index straight into it. loadLocalEquipments replaces
     * the list object instead of changing it in place.
     */
    List<UserEquipModle> userEquipList;
    private EquipListAdapter adapter;
    private EquipApi equipApi;
    String imageUrl = "";
    /**
     * "2" selects the girl doll. Any other value, including this default, selects the man doll.
     */
    private String userSex = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equipment);
        ButterKnife.bind(this);
        setupActionBar();
        // initData must run before initViews and loading, because those use the list, adapter and
        // API object it creates.
        initData();
        initViews();
        loadEquipments();
        loadEquipDetails();
    }

    private void setupActionBar() {
        showBackButton(true);
        setTitle(getString(R.string.account_my_tools));
    }

    void initData() {
        userEquipList = new ArrayList<>();
        isTablet = DeviceUtil.isTablet(this);
        equipApi = ApiClient.getEquipApi();
        adapter = new EquipListAdapter(this);
        preferredEquipPref = PreferenceHelper.getInstance(this).getString("pref_preferred_equipment_id");
    }

    void initViews() {
        iconWidth = DatePickerUtil.dp2px(this, 71.0F);
        // With no user the default "1" is kept, which shows the man doll.
        userSex = UserManager.getUser() != null ? UserManager.getUser().sex : "1";
        if ("2".equals(userSex)) {
            iv_doll_man.setVisibility(View.GONE);
            iv_doll_girl.setVisibility(View.VISIBLE);
        } else {
            iv_doll_man.setVisibility(View.VISIBLE);
            iv_doll_girl.setVisibility(View.GONE);
        }
        // On tablets the shoe list starts hidden; tapping a shoe or mRelativeLayout shows it
        // again.
        if (isTablet) {
            rl_shoeslist.setVisibility(View.INVISIBLE);
        }
        lv_shoes.setOnScrollListener(new ListScrollListener(this));
        setItemClickListener();
    }

    private void loadEquipments() {
        // When nobody is logged in nothing is loaded, and the list keeps the empty list from
        // initData.
        if (UserManager.isLoggedIn()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadShoes();
            } else {
                loadLocalEquipments();
            }
        }
    }

    private void loadLocalEquipments() {
        try {
            // If the DAO call throws, userEquipList stays this fresh empty list, and the exception
            // is only printed.
            userEquipList = new ArrayList<>();
            userEquipList = EquipDao.getInstance(this).getAllEquips();
            // With no stored equipment showUserEquips is skipped, so the adapter is never set on
            // the list view.
            if (!userEquipList.isEmpty()) {
                showUserEquips();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // Listens for equipment events posted on the app's event bus.
    private void loadEquipDetails() {
        // Every bus event is passed on; handleEquipEvent ignores any type it does not check for.
        addSubscription(EventBus.getInstance().toObservable().subscribe(event -> handleEquipEvent(event)));
    }

    private void handleEquipEvent(Object event) {
        // instanceof is already false for null, so events of other types fall through both checks.
        if (event != null && event instanceof UserEquipModle) {
            UserEquipModle equip = (UserEquipModle) event;
            // Only WEAR and RETIRED are handled; any other equip type does nothing.
            switch (equip.getEquipType()) {
                case WEAR:
                    // For WEAR the list is reloaded and the worn shoe is drawn at once from the
                    // event itself.
                    loadEquipments();
                    showEquip(equip);
                    break;
                case RETIRED:
                    loadEquipments();
                    // For RETIRED both shoe images are cleared, leaving neither the shoe nor its
                    // mirror on screen.
                    imageView.setImageBitmap(null);
                    iv_shoe.setImageBitmap(null);
                    break;
            }
        }
        if (event != null && event instanceof MyShoeFallsActivity.RetiredEvent) {
            // A RetiredEvent reloads the list only when its reload flag is true.
            if (((MyShoeFallsActivity.RetiredEvent) event).reload) {
                loadEquipments();
            }
        }
    }

    public void setItemClickListener() {
        lv_shoes.setOnItemClickListener((adapterView, view, position, id) ->
                onShoeItemClick(adapterView, view, position, id));
    }

    final void onShoeItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes userEquipList directly, so the list must hold the same items, in
        // the same order, as the adapter.
        requestEquipDetail(userEquipList.get(position));
    }

    private void requestEquipDetail(UserEquipModle equip) {
        equipApi.getEquipDetail(equip.id,
                new EquipDetailCallback(this, this, equip));
    }

    public void showEquip(UserEquipModle equip) {
        // Equipment with has_retired "2" is neither drawn nor stored as preferred. Add type "1"
        // loads its remote image when the URL is non-empty; any other add type shows the default
        // shoe drawable. Example: add type "1" with an empty image URL keeps the current image but
        // still stores the id.
        if (!"2".equals(equip.getHas_retired())) {
            if ("1".equals(equip.getAdd_type())) {
                if (!StringUtils.isEmpty(equip.getEquip_img())) {
                    this.loadShoeImage(equip.getEquip_img());
                }
            } else {
                setShoeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.my_shoe_add_default));
            }
            preferredEquipPref.set(equip.getId());
        }
    }

    // Returns a horizontally mirrored copy of the bitmap, or a 1x1 bitmap when none is given.
    public Bitmap mirrorBitmap(Bitmap src) {
        Bitmap bitmap;
        if (src != null) {
            // The scale of -1 maps column x to -x, and the translate by the width moves it to
            // width - x. For a 100px-wide source, column 0 lands at the right edge and column 99
            // at the left, giving a mirror in the same bounds.
            bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = canvas.getMatrix();
            matrix.setScale(-1, 1);
            matrix.postTranslate(src.getWidth(), 0);
            canvas.drawBitmap(src, matrix, null);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    private void loadShoes() {
        equipApi.getEquipList(EquipType.SHOES,
                new ShoeListCallback(this, this, false));
    }


    // Stores each equipment locally and downloads the images of those not added with add type "2".
    private void processEquipList(List<UserEquipModle> userEquipList) {
        // Saving and downloading run on the io scheduler, and results are delivered on the main
        // thread. Items with add type "2" are saved but neither downloaded nor passed to
        // EquipSyncSubscriber; doNothing lets every other item through.
        rx.Observable.from(userEquipList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(this::saveEquipLocally)
                .filter(MyEquipmentActivity::isNotAddType)
                .doOnNext(this::downloadEquipImage)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(MyEquipmentActivity::doNothing)
                .subscribe(new EquipSyncSubscriber(this));
    }

    final void saveEquipLocally(UserEquipModle equip) {
        // The local path is set before the insert or update, so the stored record and the
        // downloaded image file share the same path.
        equip.local_img = GpxFileUtil.getEquipImagePath(equip);
        // This is an upsert keyed on id: the record is inserted when missing and updated
        // otherwise.
        if (EquipDao.getInstance(this).getEquip(equip.id) == null) {
            EquipDao.getInstance(this).insert(equip);
        } else {
            EquipDao.getInstance(this).update(equip.id, equip);
        }
    }

    static Boolean isNotAddType(final UserEquipModle equip) {
        // True for every add type except "2"; for example "1" passes and "2" is dropped.
        return !equip.getAdd_type().equals("2");
    }

    final void downloadEquipImage(UserEquipModle equip) {
        // Any IOException, including a malformed URL, leaves bitmap null. decodeStream also
        // returns null for data it cannot decode, and in either case nothing is saved.
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(equip.getEquip_img());
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();

            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
        } finally {
            closeQuietly(is, conn);
        }
        if (bitmap != null) {
            // The bitmap is written to local_img, which saveEquipLocally set earlier in the same
            // pipeline.
            GpxFileUtil.getInstance(getApplicationContext())
                    .saveBitmap(bitmap, equip.local_img, GpxFileUtil.FileType.EQUIP);
        }
    }

    /**
     * Downloads one image URL in the background and hands the decoded bitmap to setShoeBitmap on
     * the UI thread.
     */
    class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(final String... params) {
            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        protected Bitmap downloadBitmap(String... params) {
            Bitmap bitmap = null;
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // Only the first argument is used as the URL.
                URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();

                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
            } finally {
                closeQuietly(is, conn);
            }
            return bitmap;
        }

        protected void onBitmapLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A failed download passes null here, which clears both shoe views.
            MyEquipmentActivity.this.setShoeBitmap(bitmap);
        }
    }

    /**
     * Accepts every item, so this filter never drops anything.
     */
    static boolean doNothing(UserEquipModle equip) {
        return true;
    }

    private static void closeQuietly(InputStream is, HttpURLConnection conn) {
        // Errors on close are ignored, and the connection is disconnected even when the stream is
        // null.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
    }

    private BitmapLoadTask bitmapTask;

    public void loadShoeImage(String url) {
        // Each call starts a new task and keeps only the latest, so onDestroy cancels only that
        // one; earlier tasks can still finish and set the image.
        bitmapTask = new BitmapLoadTask();
        bitmapTask.execute(url);
    }

    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask does not run onPostExecute, so no bitmap reaches the views after
        // this point.
        if (bitmapTask != null && !bitmapTask.isCancelled()) {
            bitmapTask.cancel(true);
        }
        super.onDestroy();
    }

    private void setShoeBitmap(Bitmap result) {
        // If either view field is null the method returns without changes. Both views are cleared
        // before the new bitmap is set, and the mirror is built from the bitmap iv_shoe then
        // holds.
        if (imageView != null && iv_shoe != null) {
            imageView.setImageBitmap(null);
            iv_shoe.setImageBitmap(null);
            iv_shoe.setImageBitmap(result);
            if (iv_shoe.getDrawable() != null) {
                Bitmap bitmap = mirrorBitmap(((BitmapDrawable) iv_shoe.getDrawable()).getBitmap());
                imageView.setImageBitmap(bitmap);
            }
        }
    }


    final void showUserEquips() {
        for (UserEquipModle e : userEquipList) {
            // Any shoe in use ("1") hides the list.
            if ("1".equals(e.getUse_status())) {
                rl_shoeslist.setVisibility(View.INVISIBLE);
            }
        }
        // size is only used in the log line below.
        int size = userEquipList.size();
        int count = 0;
        for (int i = 0; i < userEquipList.size(); i++) {
            UserEquipModle equip = userEquipList.get(i);
            // Only shoes not retired are counted for the "more" button. For example, five active
            // shoes give count 5 > 4, so ll_more is shown; four give 4 and it stays invisible.
            if (!"2".equals(equip.getHas_retired())) {
                count++;
            }
            // Every in-use shoe sets the image in turn, so with several in use the last one to
            // finish decides what is shown.
            if ("1".equals(equip.getUse_status())) {
                if ("1".equals(equip.getAdd_type())) {
                    // Online, the remote URL is fetched; offline, the file at local_img that
                    // saveEquipLocally recorded is decoded instead.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        this.loadShoeImage(equip.getEquip_img());
                    } else {
                        setShoeBitmap(BitmapFactory.decodeFile(equip.getLocal_img()));
                    }
                } else {
                    setShoeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.my_shoe_add_default));
                }
            }
        }
        Log.i("xi", "mUserEquiplist size = " + size);
        if (count > 4) {
            ll_more.setVisibility(View.VISIBLE);
        } else {
            ll_more.setVisibility(View.INVISIBLE);
        }
        // The adapter receives the same list object that onShoeItemClick indexes.
        adapter.setEquips(userEquipList);
        lv_shoes.setAdapter(adapter);
    }


    @OnClick({R.id.imageView, R.id.iv_shoe, R.id.tv_addshoes, R.id.mRelativeLayout, R.id.ll_more, R.id.doll_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doll_bg:
                // Tapping the doll hides the list only for a logged-in user.
                if (UserManager.isLoggedIn()) {
                    rl_shoeslist.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.imageView:
            case R.id.iv_shoe:
            case R.id.mRelativeLayout:
                // Tapping either shoe image or mRelativeLayout shows the shoe list.
                rl_shoeslist.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_more:
                // Scrolls the list forward by one icon width over 500 ms.
                lv_shoes.smoothScrollBy(iconWidth, 500);
                break;
            case R.id.tv_addshoes:
                if (UserManager.checkLogin(this, R.string.run_user_equip)) {
                    // The add screen opens only when checkLogin succeeds.
                    Navigator.startAddEquipActivity(MyEquipmentActivity.this);
                }
                break;
        }
    }
}
