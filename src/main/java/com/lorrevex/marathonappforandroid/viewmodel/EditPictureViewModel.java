/*
 * Drives a multi-picture editing screen. It reads the media list and options from the launching
 * intent and decodes small thumbnails off the main thread. When that finishes, it builds one item
 * fragment per picture in a square pager, plus two bottom dialogs: a filter list and a list of
 * downloadable stickers. Filter and sticker clicks act on the fragment at currentPosition, which
 * onPageSelected keeps in step with the pager, and they record that index in modifiedIndexes.
 * next() collects bitmaps from the modified fragments (or from every fragment when shouldSave is
 * set), writes them to files on an IO thread, updates each LocalMedia path and MD5, and opens the
 * publication screen. filter(), paster() and next() return early until the thumbnail step has
 * built the dialogs and fragments.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.RunDetailPagerAdapter;
import com.lorrevex.marathonappforandroid.adapter.WaterMarkAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.CommunityFilterAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.CommunityPasterVPAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityEditPictureBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.EditPictureActivity;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.EditPictureItemFragment;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectManager;
import com.lorrevex.marathonappforandroid.watermark.ImageAccessHelper;
import com.lorrevex.marathonappforandroid.watermark.Watermark;
import com.lorrevex.marathonappforandroid.watermark.WatermarkManager;
import com.lorrevex.marathonappforandroid.widget.BottomDialog;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import io.reactivex.schedulers.Schedulers;

/**
 * Registered as the pager's page listener in initData, so page changes update currentPosition, the
 * filter selection, the preview and the title.
 */
public class EditPictureViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {
    public EditPictureActivity activity;
    public ActivityEditPictureBinding binding;
    //外层ViewPage包的Fragment列表
    public List<BaseFragment> fragments;
    //当前选中item的位置
    public int currentPosition;
    /**
     * Deserialized from the "data" extra; its indexes line up with pager positions, fragments,
     * previewBitmaps and filterEffects, and onRestoreInstanceState replaces it from the saved
     * bundle.
     */
    public ArrayList<LocalMedia> mediaList;
    //需要编辑的index
    public int index;
    //每张图片当前选择的滤镜
    public List<FilterEffect> filterEffects;
    /**
     * One 100x100 thumbnail per media item, in list order, filled by generateThumbnails;
     * onPageSelected gives the entry for the selected page to the filter adapter as its preview,
     * and onDestory recycles them.
     */
    public List<Bitmap> previewBitmaps;
    /**
     * Stays null until setupFilterDialog runs after the thumbnail step, which is why filter()
     * checks it.
     */
    public BottomDialog filterDialog;
    public CommunityFilterAdapter filterAdapter;


    /**
     * Holds a single title, so the sticker tab strip and the sticker pager each have one page;
     * PasterTabAdapter reports zero tabs while this is still null.
     */
    public List<String> pasterTitles;
    public BottomDialog pasterDialog;
    public ViewPager pasterViewPager;
    public WaterMarkAdapter pasterAdapter;
    //是否修改过
    public List<Integer> modifiedIndexes;
    public String topicId;
    /**
     * Set true by filter() and paster() and back to false by either dialog's dismiss listener, so
     * bound views can follow whether a bottom dialog is open.
     */
    public final ObservableBoolean dialogShow = new ObservableBoolean();
    /**
     * In next() this forces every fragment's bitmap to be collected and written, and it replaces
     * the loading text with an empty string.
     */
    public boolean shouldSave;//判断是否需要保存发布不管有没有编辑过
    /**
     * Passed both to each EditPictureItemFragment and to Navigator.startPublication.
     */
    public boolean publishEdit;//判断是否是从发布页面来的编辑界面
    /**
     * Only forwarded to Navigator.startPublication when editing finishes.
     */
    public boolean fromPublish;//判断是否从发布页面选择过来

    public EditPictureViewModel(EditPictureActivity activity, ActivityEditPictureBinding binding) {
        this.activity = activity;
        this.binding = binding;
        filterEffects = new ArrayList<>();
        // The "data" extra must be present, because its size is read straight away below.
        mediaList = (ArrayList<LocalMedia>) activity.getIntent().getSerializableExtra("data");
        publishEdit = activity.getIntent().getBooleanExtra("publish_edit", false);
        fromPublish = activity.getIntent().getBooleanExtra("from_publish", false);
        index = activity.getIntent().getIntExtra("index", 0);
        topicId = activity.getIntent().getStringExtra("topicID");
        shouldSave = activity.getIntent().getBooleanExtra("save", false);
        // With more than one picture the title shows the first position out of the total (for
        // example 1 and 3 for three pictures); with one picture the layout's own title is left as
        // it is.
        if (mediaList.size() > 1) {
            binding.tvTitle.setText(activity.getString(R.string.community_edit_picture_more, 1, mediaList.size()));
        }
        //图片高度根据屏幕宽度设置成正方形的高度
        ViewGroup.LayoutParams params = binding.viewpager.getLayoutParams();
        // Width and height both take the screen width, so a 1080-pixel-wide screen gives a
        // 1080x1080 pager.
        params.width = ScreenUtil.getScreenWidth();
        params.height = ScreenUtil.getScreenWidth();
        binding.viewpager.setLayoutParams(params);

        modifiedIndexes = new ArrayList<>();
        // Thumbnail decoding runs on the IO scheduler, and the single signal it emits is handled
        // on the main thread, where views may be touched. onError is empty, so if decoding throws,
        // no fragments or dialogs are built and the click handlers return early.
        Observable.create(emitter -> generateThumbnails(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // initData creates the fragments that the filter and sticker click
                        // handlers later index with currentPosition.
                        initData();
                        setupFilterDialog();
                        setupPasterDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 初始化滤镜弹窗
     */
    public final void setupFilterDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_view_pager, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.view_pager_reyclerview);
        filterAdapter = new CommunityFilterAdapter(activity, filterClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        //禁用RecyclerView缓存
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(filterAdapter);

        //默认预览
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_community_filter_preview);
        Bitmap s = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
        bitmap.recycle();
        filterAdapter.setPreview(s);
        // onNext fills the adapter, swaps the preview for the first picture's thumbnail, selects
        // entry 0, and seeds filterEffects with that first filter once per picture, so three
        // pictures give [f0, f0, f0]. onFilterItemClick and onPageSelected rely on that seeding.
        FilterEffectManager.getAllCommunityFilter(activity)
                .subscribe(new Observer<List<FilterEffect>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<FilterEffect> filterEffects) {
                        //recyclerview内部数据处理
                        filterAdapter.setData(filterEffects);
                        //预览图加载处理
                        Bitmap ss = BitmapFactory.decodeFile(mediaList.get(0).getCropPath());
                        Bitmap sss = ThumbnailUtils.extractThumbnail(ss, 100, 100);
                        ss.recycle();
                        filterAdapter.setPreview(sss);
                        filterAdapter.selectAt(0);
                        //记录每次选择的滤镜
                        for (int i = 0; i < mediaList.size(); i++) {
                            // The qualifier is needed because the callback parameter of the same
                            // name shadows the field.
                            EditPictureViewModel.this.filterEffects.add(filterEffects.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The anonymous BottomDialog makes itself cancelable and uses the inflated list layout as
        // its content.
        filterDialog = new BottomDialog(activity, R.style.BottomDialogWithoutBackgrounTheme) {
            @Override
            public void initView() {
                setCancelable(true);
                setContentView(inflate);
            }
        };
        // Both dismiss paths end in this listener: back or outside touch, and the dismiss button
        // that calls dismiss() below. Either way dialogShow is cleared.
        filterDialog.setOnDismissListener(this::onFilterDialogDismiss);
        inflate.findViewById(R.id.dismiss).setOnClickListener(this::onFilterDismissClick);
    }

    /**
     * 初始化加载贴纸弹窗
     */
    public final void setupPasterDialog() {
        pasterTitles = new ArrayList<>();
        pasterTitles.add("贴纸");
        List<Watermark> watermarks = new ArrayList<>();
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_paster, null);
        MagicIndicator indicator = layout.findViewById(R.id.magic_indicator);
        pasterViewPager = layout.findViewById(R.id.vp_paster);
        // A RecyclerView built in code is the only page of the sticker pager and shows the
        // watermark adapter horizontally.
        RecyclerView recyclerView = new RecyclerView(activity);
        pasterAdapter = new WaterMarkAdapter(activity, pasterClickListener, true);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(pasterAdapter);

        CommunityPasterVPAdapter vpAdapter = new CommunityPasterVPAdapter();
        vpAdapter.addView(recyclerView, "贴纸");
        pasterViewPager.setAdapter(vpAdapter);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(false);
        PasterTabAdapter adapter = new PasterTabAdapter();
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        // Binding keeps the tab indicator's scroll and selection in step with the sticker pager.
        ViewPagerHelper.bind(indicator, pasterViewPager);

        // Loading runs on the IO scheduler and results arrive on the main thread. Each onNext
        // appends to the local list and resets the adapter data, so repeated emissions accumulate
        // rather than replace. A failure is only logged, leaving the list empty.
        WatermarkManager.loadByType(activity, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Watermark>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Watermark> ls) {
                        watermarks.addAll(ls);
                        pasterAdapter.setData(watermarks);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("WatermarkManager", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        pasterDialog = new BottomDialog(activity, R.style.BottomDialogWithoutBackgrounTheme) {
            @Override
            public void initView() {
                setCancelable(true);
                setContentView(layout);
            }
        };
        // Mirrors the filter dialog: dismissal clears dialogShow and the layout's dismiss button
        // closes the dialog.
        pasterDialog.setOnDismissListener(this::onPasterDialogDismiss);
        layout.findViewById(R.id.dismiss).setOnClickListener(this::onPasterDismissClick);
    }

    private void onFilterDialogDismiss(DialogInterface dialog) {
        dialogShow.set(false);
    }

    private void onFilterDismissClick(View v) {
        filterDialog.dismiss();
    }

    private void onPasterDialogDismiss(DialogInterface dialog) {
        dialogShow.set(false);
    }

    private void onPasterDismissClick(View v) {
        pasterDialog.dismiss();
    }

    /**
     * Runs on an IO thread. It decodes each picture's crop file, center-crops it to a 100x100
     * thumbnail and appends it in order. It then emits one empty-string value as a completion
     * signal without calling onComplete.
     */
    private void generateThumbnails(ObservableEmitter<Object> emitter) throws Exception {
        previewBitmaps = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(mediaList.get(i).getCropPath());
            Bitmap s = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
            previewBitmaps.add(s);
        }
        emitter.onNext("");
    }

    /**
     * 滤镜点击
     */
    private void onFilterItemClick(View view) {
        // Only views tagged with a FilterEffect are handled; other clicks are ignored.
        if (view != null && view.getTag() != null && view.getTag() instanceof FilterEffect) {
            FilterEffect tag = (FilterEffect) view.getTag();
            //根据选中滤镜为0判断是否显示原图/效果图
            EditPictureItemFragment fragment = (EditPictureItemFragment) fragments.get(currentPosition);
            // The equality check against the adapter's first item uses FilterEffect.equals, so
            // choosing that entry tells the fragment to show the unfiltered image.
            fragment.setFilter(tag, !filterAdapter.getItem(0).equals(tag));
            filterAdapter.select(tag);
            // Requires filterEffects to hold an entry at currentPosition, which the seeding step
            // in setupFilterDialog provides.
            filterEffects.set(currentPosition, tag);
            // The contains check keeps each index in the list once; next() only tests membership.
            if (!modifiedIndexes.contains(currentPosition)) {
                modifiedIndexes.add(currentPosition);
            }
        }
    }

    /**
     * 加载贴纸
     */
    private void addSticker(Watermark watermark, Bitmap bitmap) {
        // A null image is ignored, so a failed sticker render leaves the page unmarked.
        if (bitmap != null) {
            if (!modifiedIndexes.contains(currentPosition)) {
                modifiedIndexes.add(currentPosition);
            }
            EditPictureItemFragment fragment = (EditPictureItemFragment) fragments.get(currentPosition);
            // The sticker key passed to the fragment is the watermark name followed directly by
            // its file value.
            fragment.onStickerAdd(bitmap, watermark.getName() + watermark.getFile());
        }
    }

    /**
     * 点击贴纸触发
     */
    private void onWatermarkItemClick(View view) {
        // Clicks on views without a Watermark tag are ignored.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof Watermark)) {
            return;
        }
        Watermark watermark = (Watermark) view.getTag();
        // An undownloaded sticker starts a download only if one is not already running, and it
        // refreshes the list before and after so the item can show its progress. Clicks during a
        // download do nothing. A downloaded sticker is rendered and added through addSticker.
        if (watermark.isNotDownloaded()) {
            if (!watermark.isDownloading()) {
                pasterAdapter.notifyDataSetChanged();
                // The download is given the application context rather than the activity.
                WatermarkManager.downloadWatermark(NortaRixApplication.getAppContext(), watermark)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                pasterAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                timber.log.Timber.e("watermark pager", e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            watermark.createImage(activity, null, bitmap -> this.addSticker(watermark, bitmap));
        }
    }

    /**
     * 保存编辑过的图片
     */
    private Observable<ArrayList<LocalMedia>> saveEditedImages(ArrayList<Bitmap> bitmaps) throws Exception {
        // bitmaps has one entry per fragment, built by next(). A null entry keeps the existing
        // path and only records its MD5. A non-null entry is written to a new file, both paths
        // point at it, its MD5 is taken, and the bitmap is recycled. For example, with three
        // pictures and only index 1 edited ([null, bmp, null]), only item 1 gets a new file.
        for (int i = 0; i < fragments.size(); i++) {
            if (bitmaps.get(i) == null) {
                mediaList.get(i).setMd5(FileUtils.getFileMD5ToString(mediaList.get(i).getPath()));
            } else {
                String path = saveBitmap(bitmaps.get(i));
                mediaList.get(i).setCropPath(path);
                mediaList.get(i).setPath(path);//裁剪保存完毕后同步替换原图地址
                mediaList.get(i).setMd5(FileUtils.getFileMD5ToString(path));
                bitmaps.get(i).recycle();
            }
        }
        // Emits the same mediaList instance that was just updated in place.
        return Observable.just(mediaList);
    }

    /**
     * Returns the path produced by ImageAccessHelper.save, which saveEditedImages stores as both
     * the crop path and the path.
     */
    public final String saveBitmap(Bitmap bitmap) {
        ImageAccessHelper helper = new ImageAccessHelper(activity)
                //是否用于外部访问
                .external(true);
        return helper.save(bitmap);
    }

    /**
     * Hands back navigation to the activity's own back handling.
     */
    public void back(View view) {
        activity.onBackPressed();
    }

    public void filter(View view) {
        if (filterDialog == null) {
            return;
        }
        filterDialog.show();
        dialogShow.set(true);
    }

    public void paster(View view) {
        if (pasterDialog == null) {
            return;
        }
        pasterDialog.show();
        dialogShow.set(true);
    }

    /**
     * Builds one item fragment per media item, in list order, so the pager position equals the
     * media index.
     */
    public final void initData() {
        fragments = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            EditPictureItemFragment fragment = EditPictureItemFragment.newInstance(mediaList.get(i), publishEdit);
            fragments.add(fragment);
        }
        RunDetailPagerAdapter adapter = new RunDetailPagerAdapter(activity.getSupportFragmentManager(), fragments, null);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(this);
        // An offscreen limit of size minus one keeps every page's fragment alive, so edits and
        // getBitmap() stay available for all pictures. For a single picture the value is 0, and
        // ViewPager raises it to its minimum of 1.
        binding.viewpager.setOffscreenPageLimit(mediaList.size() - 1);
        activity.getSupportFragmentManager().beginTransaction();

    }

    /**
     * 保存
     */
    public void next(View view) {
        // Returns until the thumbnail step has built the fragments.
        if (fragments == null) {
            return;
        }
        // The loading text appears only when something was edited and shouldSave is false;
        // otherwise an empty string is passed.
        activity.showLoading(!modifiedIndexes.isEmpty() && !shouldSave ? "图片合成中" : "");
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // Bitmaps are taken from the fragments on the main thread. Untouched pages get a null
        // placeholder so indexes stay aligned with mediaList in saveEditedImages.
        for (int i = 0; i < fragments.size(); i++) {
            if (modifiedIndexes.contains(i) || shouldSave) {
                EditPictureItemFragment fragment = (EditPictureItemFragment) fragments.get(i);
                bitmaps.add(fragment.getBitmap());
            } else {
                bitmaps.add(null);
            }
        }
        // File writing and hashing run on the IO scheduler and the result is handled on the main
        // thread. Success dismisses the loading indicator, opens the publication screen with the
        // updated list and finishes this activity. Failure dismisses the indicator and shows a
        // toast.
        Observable.just(bitmaps)
                .subscribeOn(Schedulers.io())
                .flatMap(bitmaps1 -> saveEditedImages(bitmaps1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<LocalMedia>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<LocalMedia> mediaList) {
                        activity.dismissLoading();
                        Navigator.startPublication(activity, mediaList, publishEdit, fromPublish, topicId);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast("图片保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 资源回收
     */
    public void onDestory() {
        // Recycles each thumbnail and skips null entries, which can occur when a crop file failed
        // to decode.
        for (Bitmap bitmap : previewBitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updated first so that later filter and sticker clicks target the page now shown.
        currentPosition = position;
        // The bounds checks cover the time before the filter list has seeded filterEffects and
        // before thumbnails exist.
        if (position <= filterEffects.size() - 1) {
            filterAdapter.select(filterEffects.get(position));
        }
        if (position <= previewBitmaps.size() - 1) {
            filterAdapter.setPreview(previewBitmaps.get(position));
        }
        // Shows the one-based position out of the total, so position 2 of five pictures gives 3
        // and 5.
        binding.tvTitle.setText(activity.getString(R.string.community_edit_picture_more, position + 1, mediaList.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only mediaList is restored, from the key written in onSaveInstanceState.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mediaList = (ArrayList<LocalMedia>) savedInstanceState.getSerializable("SAVE_INSTANCE");
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("SAVE_INSTANCE", mediaList);
    }

    /**
     * A method reference bound when the object is built and given to CommunityFilterAdapter in
     * setupFilterDialog.
     */
    public View.OnClickListener filterClickListener = this::onFilterItemClick;

    /**
     * Supplies the tab titles and the underline indicator for the sticker dialog's MagicIndicator,
     * one tab per pasterTitles entry.
     */
    public class PasterTabAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return pasterTitles == null ? 0 : pasterTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The underline is 2dp high and 16dp wide in the white color. Its start edge
            // accelerates and its end edge decelerates while it moves between tabs.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineHeight(DensityUtils.dip2px(2f));
            indicator.setLineWidth(DensityUtils.dip2px(16f));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.color_ffffff));
            indicator.setEndInterpolator(new DecelerateInterpolator(1.5f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setMode(2);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Normal and selected colors use the same white resource, and a tap switches the
            // sticker pager to that tab's index.
            ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
            titleView.setOnClickListener(v -> onPasterTabClick(index, v));
            titleView.setText(pasterTitles.get(index));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_ffffff));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_ffffff));
            return titleView;
        }

        private void onPasterTabClick(int i, View v) {
            pasterViewPager.setCurrentItem(i);
        }
    }

    /**
     * A method reference bound when the object is built and given to WaterMarkAdapter in
     * setupPasterDialog.
     */
    public View.OnClickListener pasterClickListener = this::onWatermarkItemClick;

}
