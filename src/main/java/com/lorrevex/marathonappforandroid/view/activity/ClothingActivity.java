/*
 * Lets the user dress a virtual hero in three slots (shirt, trousers, shoes), rename it, and turn
 * the dressed figure into a head image. initView wires up the views and then calls
 * loadInitialData, which fetches the hero's saved outfit and the category 1 items. The radio group
 * switches the category: it reuses a cached list for that category when one exists, otherwise it
 * fetches the list through ItemsCallback. Tapping a grid item sets the matching slot URL and
 * image, and the save button sends heroId and the three URLs. Changing the head image runs as a
 * chain: storage permission, a cropped PNG capture of canvasView, compression on the io thread, an
 * OSS upload, a setHeroInfo call with the returned URL, and finally saveHeroPet.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.clothing.QuickAdapter;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualItemsResponse;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualResponse;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualSaveResponse;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.widget.SquareRelativeLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClothingActivity extends BaseNoBindingActivity {

    public ImageView backButton;

    public View canvasView;
    public View editView;

    public ImageView saveButton;
    public ImageView changeHeadButton;

    public RecyclerView recyclerView;
    public RadioGroup radioGroup;

    public View index1View;
    public View index2View;
    public View index3View;

    public TextView nameTextView2;
    public TextView nameTextView;
    public RxPermissions permissionRequester;
    public ApiService apiService;

    /**
     * The active slot: 1 is shirt, 2 is trousers, and any other value is shoes. It picks which
     * cached list the radio handler uses and which URL an item tap sets.
     */
    public int category;
    public QuickAdapter itemAdapter;
    /**
     * Per-category caches filled by ItemsCallback. An empty list means the category has not loaded
     * yet or came back empty, so switching to that category fetches it again.
     */
    public List<HeroVirtualItemsResponse.DatasBean> category1Items = new ArrayList<>();
    public List<HeroVirtualItemsResponse.DatasBean> category2Items = new ArrayList<>();
    public List<HeroVirtualItemsResponse.DatasBean> category3Items = new ArrayList<>();
    /**
     * The list passed to the adapter's constructor. It is only cleared and refilled in place,
     * never reassigned.
     */
    public List<HeroVirtualItemsResponse.DatasBean> currentItems = new ArrayList<>();

    public ImageView shirtImage;
    public ImageView trouserImage;
    public ImageView shoesImage;

    /**
     * The slot URLs that saveHeroPet sends. Each starts empty and stays empty unless the server
     * returned a URL for that slot or the user picked an item for it.
     */
    public String shoesUrl = "";
    public String trouserUrl = "";
    public String shirtUrl = "";

    /**
     * Set from the loaded hero response. saveHeroPet and saveHeroName send it, with null replaced
     * by an empty string.
     */
    public String heroId = "";

    /**
     * Index of the grid row drawn with the highlighted background; -1 means no row is highlighted.
     * It is reset on every category switch and every fetch, because an index from one list does
     * not match a row in another.
     */
    public int selectedPosition = -1;

    public ClothingActivity() {
        this.category = 1;
        // The adapter is built in the constructor, before mContext and the views are assigned.
        // convert and the click handler reach them through ClothingActivity.this only when they
        // are called later.
        this.itemAdapter = new QuickAdapter<HeroVirtualItemsResponse.DatasBean>(this.currentItems) {
            @Override
            @SuppressLint("ResourceAsColor")
            public void convert(QuickAdapter.VH vh, final HeroVirtualItemsResponse.DatasBean datasBean, final int position) {
                ImageView imageView = (ImageView) vh.getView(R.id.iv_clothing);
                SquareRelativeLayout rl_content = (SquareRelativeLayout) vh.getView(R.id.srl_content);
                ImageLoadUtil.getInstance().loadImage(ClothingActivity.this.mContext, datasBean.getContent(), imageView, 0);
                // Only the row whose position equals selectedPosition gets bg_clothing3; every
                // other row, and every row when the value is -1, gets bg_clothing2.
                if (ClothingActivity.this.selectedPosition == position) {
                    rl_content.setBackgroundResource(R.drawable.bg_clothing3);
                } else {
                    rl_content.setBackgroundResource(R.drawable.bg_clothing2);
                }
                // The listener captures this row's bean and position. Which slot it updates
                // depends on the value of category at click time, not when the row was bound.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClothingActivity.this.category == 1) {
                            ClothingActivity.this.shirtUrl = datasBean.getContent();
                            ImageLoadUtil.getInstance().loadImage(ClothingActivity.this.mContext, ClothingActivity.this.shirtUrl, ClothingActivity.this.shirtImage, 0);
                        } else if (ClothingActivity.this.category == 2) {
                            ClothingActivity.this.trouserUrl = datasBean.getContent();
                            ImageLoadUtil.getInstance().loadImage(ClothingActivity.this.mContext, ClothingActivity.this.trouserUrl, ClothingActivity.this.trouserImage, 0);
                        } else {
                            ClothingActivity.this.shoesUrl = datasBean.getContent();
                            ImageLoadUtil.getInstance().loadImage(ClothingActivity.this.mContext, ClothingActivity.this.shoesUrl, ClothingActivity.this.shoesImage, 0);
                        }
                        // Recording the position and redrawing the whole list moves the highlight.
                        // For example, tapping index 4 after index 1 repaints both rows.
                        ClothingActivity.this.selectedPosition = position;
                        notifyDataSetChanged();
                        ClothingActivity clothingActivity = ClothingActivity.this;
                        // This showToast writes into the layout's toastTxt view, not a system
                        // toast, and prints the item's id.
                        clothingActivity.showToast("M-NFT ID:" + datasBean.getId());
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_clothing;
            }
        };
    }

    // Renders the view on a white background and saves a cropped PNG of it.
    public String saveBitmap(View view) {
        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException outside the try block, so the exception reaches the caller.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // RGB_565 has no alpha channel, so the canvas is filled white first and transparent parts
        // of the view come out white.
        c.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(c);
        // A fixed output path, deleted and rewritten on every capture.
        File file = new File("/sdcard/screenshothead.png");

        if (file.exists()){
            file.delete();
        }

        try {
            // The crop runs inside the try block. A crop rectangle that does not fit the bitmap
            // throws IllegalArgumentException, which is caught here and leads to the empty return.
            Bitmap croped = cropBitmap(b);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The stream is flushed only when compress reports success; the finally block
                // closes it either way.
                if (croped.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    out.flush();
                }
            } finally {
                out.close();
            }
            return "/sdcard/screenshothead.png";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // An empty path tells compressAndUpload to stop and dismiss the loading indicator.
        return "";
    }

    // Cuts a square out of the captured bitmap, 300px in from the left and 150px down from the top.
    public final Bitmap cropBitmap(Bitmap original) {
        // Example: a 1080px-wide capture gives 480, so the crop is a 480x480 square starting at x
        // 300, y 150, and the bitmap must be at least 630px tall. A width of 600 or less gives a
        // size of zero or below, and a short height pushes the square past the bottom edge; both
        // make createBitmap throw IllegalArgumentException.
        int newWidth = original.getWidth() - 600;
        int newHeight = newWidth;
        return Bitmap.createBitmap(original, 300, 150, newWidth, newHeight, null, false);
    }

    /**
     * Fetches the saved outfit on the io thread and applies it on the main thread. Any error falls
     * back to the placeholder images through applyHeroResponse(null).
     */
    public final void loadHeroPet() {
        HttpUtils.createService().getHeroVirtualPet().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HeroVirtualResponse>() {
            @Override
            public void onNext(HeroVirtualResponse heroVirtualResponse) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClothingActivity.this.applyHeroResponse(heroVirtualResponse);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Called directly: observeOn also delivers onError on the main thread, and
                // applyHeroResponse needs the main thread to touch views.
                applyHeroResponse(null);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * The two requests run independently and can finish in either order.
     */
    public final void loadInitialData() {
        loadHeroPet();
        // Category 1 matches the initial value of category set in the constructor.
        fetchHeroItems(1);
    }

    public final void applyHeroResponse(HeroVirtualResponse heroVirtualResponse) {
        // Null means the load failed. The three placeholder drawables are shown, and heroId, the
        // name and the slot URLs are left as they were.
        if (heroVirtualResponse == null) {
            ImageLoadUtil.getInstance().loadImage(this.mContext, R.drawable.iv_yifu, R.drawable.iv_yifu, this.shirtImage);
            ImageLoadUtil.getInstance().loadImage(this.mContext, R.drawable.iv_duanku, R.drawable.iv_duanku, this.trouserImage);
            ImageLoadUtil.getInstance().loadImage(this.mContext, R.drawable.iv_xie, R.drawable.iv_xie, this.shoesImage);
            return;
        }
        this.heroId = heroVirtualResponse.getHeroID();
        this.nameTextView2.setText(heroVirtualResponse.getName());
        // All three slots follow the same rule. A null or empty URL shows the placeholder and
        // leaves the stored URL unchanged; otherwise the image is loaded and the URL stored, so a
        // later save resends what the server already had.
        if (heroVirtualResponse.getShirtUrl() == null || heroVirtualResponse.getShirtUrl().equals("")) {
            ImageLoadUtil.getInstance().loadImage(this.mContext, R.drawable.iv_yifu, R.drawable.iv_yifu, this.shirtImage);
        } else {
            ImageLoadUtil.getInstance().loadImage(this.mContext, heroVirtualResponse.getShirtUrl(), this.shirtImage, 0);
            this.shirtUrl = heroVirtualResponse.getShirtUrl();
        }
        if (heroVirtualResponse.getTrouserUrl() == null || heroVirtualResponse.getTrouserUrl().equals("")) {
            ImageLoadUtil.getInstance().loadImage(this.mContext, R.drawable.iv_duanku, R.drawable.iv_duanku, this.trouserImage);
        } else {
            ImageLoadUtil.getInstance().loadImage(this.mContext, heroVirtualResponse.getTrouserUrl(), this.trouserImage, 0);
            this.trouserUrl = heroVirtualResponse.getTrouserUrl();
        }
        if (heroVirtualResponse.getShoesUrl() == null || heroVirtualResponse.getShoesUrl().equals("")) {
            ImageLoadUtil.getInstance().loadImage(this.mContext, R.drawable.iv_xie, R.drawable.iv_xie, this.shoesImage);
        } else {
            ImageLoadUtil.getInstance().loadImage(this.mContext, heroVirtualResponse.getShoesUrl(), this.shoesImage, 0);
            this.shoesUrl = heroVirtualResponse.getShoesUrl();
        }
    }

    public final void fetchHeroItems(final int selectedCategory) {
        // Clears the highlight before the request, so rows drawn while waiting are not highlighted
        // at an index from the previous list.
        selectedPosition = -1;
        // The category goes to the server as a string (2 becomes "2"). ItemsCallback keeps the int
        // to know which cache to fill.
        HttpUtils.createService().getHeroVirtualPetItems(selectedCategory + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemsCallback(this, selectedCategory));
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_clothing;
    }

    @Override
    public void initView(Bundle bundle) {
        // This ApiService instance is used only by updateHeroInfo; the other requests each create
        // a new service per call.
        apiService = HttpUtils.createService();
        // Created once here and used later by requestStoragePermission.
        permissionRequester = new RxPermissions(this);
        canvasView = findViewById(R.id.canvasView);
        editView = findViewById(R.id.editView);
        nameTextView2 = findViewById(R.id.clothNameTxt);
        nameTextView = findViewById(R.id.toastTxt);
        changeHeadButton = findViewById(R.id.changeHead);

        // The input dialog is prefilled with the current name and limited to 8 characters. A null
        // or empty result is rejected with a toast and never sent.
        editView.setOnClickListener((view) -> {

            DialogUtil.showInputDialog(mActivity, "修改昵称", "更改",
                    mActivity.getString(R.string.dialog_cancel), "1至8位中英文数字",
                    nameTextView2.getText().toString(), 8, (name) -> {
                        if (name == null || name.equals("")) {
                            ToastUtil.showToast("请输入昵称");
                            return;
                        }
                        saveHeroName(name);
                    });
        });

        changeHeadButton.setOnClickListener((view) -> {
            // Confirming the dialog only starts the permission request. Capture and upload follow
            // from onStoragePermissionResult.
            DialogUtil.show(mActivity, 0, R.string.dialog_changehead,
                    R.string.dialog_ok, R.string.dialog_cancel, (dialog, btnId) -> {
                        requestStoragePermission();
                    }, null);
        });

        index1View = findViewById(R.id.index1);
        index2View = findViewById(R.id.index2);
        index3View = findViewById(R.id.index3);
        recyclerView = findViewById(R.id.recycleView);
        // A three-column grid backed by the adapter built in the constructor.
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        recyclerView.setAdapter(this.itemAdapter);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every switch clears the highlight, hides all three tab indicators and the
                // in-layout toast, and then shows only the checked tab's indicator.
                selectedPosition = -1;
                index1View.setVisibility(View.GONE);
                index2View.setVisibility(View.GONE);
                index3View.setVisibility(View.GONE);
                nameTextView.setVisibility(View.GONE);

                // Any checked id other than rb1 and rb2 is treated as category 3. Each branch
                // reuses its cached list when it is not empty and fetches otherwise: the first
                // switch to rb2 calls fetchHeroItems(2), and later switches copy category2Items.
                if (checkedId == R.id.rb1) {
                    category = 1;
                    index1View.setVisibility(View.VISIBLE);


                    if (category1Items.size() == 0) {
                        fetchHeroItems(category);
                    } else {
                        currentItems.clear();
                        currentItems.addAll(category1Items);
                        itemAdapter.notifyDataSetChanged();
                    }

                } else if (checkedId == R.id.rb2) {
                    category = 2;
                    index2View.setVisibility(View.VISIBLE);

                    if (category2Items.size() == 0) {
                        fetchHeroItems(category);
                    } else {
                        currentItems.clear();
                        currentItems.addAll(category2Items);
                        itemAdapter.notifyDataSetChanged();
                    }
                } else {
                    category = 3;
                    index3View.setVisibility(View.VISIBLE);

                    if (category3Items.size() == 0) {
                        fetchHeroItems(category);
                    } else {
                        currentItems.clear();
                        currentItems.addAll(category3Items);
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        backButton = findViewById(R.id.btn_back);
        shoesImage = findViewById(R.id.iv_shoes);
        trouserImage = findViewById(R.id.iv_trouser);
        shirtImage = findViewById(R.id.iv_shirt);

        saveButton = findViewById(R.id.saveImg);
        saveButton.setOnClickListener((view) -> {
            saveHeroPet();
        });

        backButton.setOnClickListener((view) -> {
            finish();
        });
        // Runs last so that every view the responses touch, such as nameTextView2 and the slot
        // images, is already assigned.
        loadInitialData();
    }

    public final void saveHeroPet() {
        // heroId is null when the loaded response had no id; in that case it is sent as an empty
        // string.
        if (heroId == null) {
            heroId = "";
        }

        // All three slot URLs are sent each time, including empty ones for slots that were never
        // set.
        HttpUtils.createService().saveHeroVirtualPet(
                heroId, shirtUrl, trouserUrl, shoesUrl
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HeroVirtualSaveResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(HeroVirtualSaveResponse response) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("保存成功");
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("数据保存失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The on-screen name changes only after the server accepts the new one; on error the old name
     * stays.
     */
    public final void saveHeroName(String name) {
        if (heroId == null) {
            heroId = "";
        }

        HttpUtils.createService().saveHeroVirtualPetName(
                heroId, name
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HeroVirtualSaveResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(HeroVirtualSaveResponse response) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("保存成功");
                        nameTextView2.setText(name);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("数据保存失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void requestStoragePermission() {
        // The callback receives true only when the permission is granted.
        this.permissionRequester.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
            onStoragePermissionResult(granted);
        });
    }

    /**
     * The loading indicator is shown before the capture. Later steps dismiss it on their own
     * failure paths, and updateHeroInfo dismisses it on success.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted.booleanValue()) {
            this.mActivity.showLoading();
            String path = saveBitmap(canvasView);

            // The view's full size, not the cropped size, is passed as the target size for
            // compression.
            compressAndUpload(path, canvasView.getWidth(), canvasView.getHeight());
            return;
        }
        ToastUtil.showToast("请允许获取存储权限");
    }

    public final void compressAndUpload(final String path, final int width, final int height) {
        if (TextUtils.isEmpty(path)) {
            this.mActivity.dismissLoading();
            return;
        }
        // The MD5 of the saved PNG is computed on the calling thread and passed along with the
        // upload.
        final String fileMD5ToString = FileUtils.getFileMD5ToString(path);
        try {
            // map comes before observeOn, so buildRequestBody runs on the io thread. An
            // exception thrown there reaches onError, not the catch below.
            Observable.just(path).subscribeOn(Schedulers.io()).map(value -> buildRequestBody(path, width, height, value)).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(new Observer<RequestBody>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(RequestBody requestBody) {
                    ClothingActivity.this.uploadFile(path, fileMD5ToString, requestBody);
                }

                @Override
                public void onError(Throwable e) {
                    ClothingActivity.this.mActivity.dismissLoading();
                    Logger.logError("my info set avatar", e);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            Logger.logError("requestBody ", e);
        }
    }

    /**
     * Compresses the file at path to the given width and height and wraps the bytes as an
     * application/octet-stream body. Any exception thrown here ends in the subscriber's onError.
     */
    public static RequestBody buildRequestBody(String path, int width, int height, String value) throws Exception {
        byte[] bitmapToCompress = ImageCompressUtil.getInstance().bitmapToCompress(path, width, height);
        return RequestBody.create(MediaType.parse("application/octet-stream"), bitmapToCompress);
    }

    public final void uploadFile(final String filePath, final String fileMd5, final RequestBody requestBody) {
        // A null body ends the chain with the loading indicator dismissed.
        if (requestBody == null) {
            this.mActivity.dismissLoading();
        } else {
            // 46 is the character code of '.', so the text after the last dot becomes the
            // extension. For the capture path that is png.
            OssUploadFileUtil.requestUploadFileWithPath(filePath, "user", "pic", fileMd5, filePath.substring(filePath.lastIndexOf(46) + 1), requestBody, false, new OssUploadFileUtil.FileUploadCallbackListener() {
                @Override
                public void uploadFileSuccess(String url) {
                    ClothingActivity.this.updateHeadImage(url);
                }

                @Override
                public void uploadFileStart() {
                    // The upload reports its own start, which shows the loading indicator again.
                    ClothingActivity.this.mActivity.showLoading();
                }

                @Override
                public void uploadFileFailed(final String message, int code) {
                    // The failure callback switches to the main thread before it dismisses the
                    // indicator and shows the message.
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(String value) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ClothingActivity.this.mActivity.dismissLoading();
                                    ToastUtil.showToast(message);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logThrowable(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
            });
        }
    }

    public final void updateHeadImage(String url) {
        // An empty URL from the upload ends the chain with the loading indicator dismissed.
        if (TextUtils.isEmpty(url)) {
            this.mActivity.dismissLoading();
        } else {
            updateHeroInfo("headImg", url);
        }
    }

    public final void updateHeroInfo(String key, String value) {
        // Sends a single-entry map, such as {headImg: url}; an empty key sends nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        this.apiService.setHeroInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HeroResponseBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(HeroResponseBean heroResponseBean) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClothingActivity.this.mActivity.dismissLoading();
                        ToastUtil.showToast("头像修改成功");
                        // After the head image is stored, the current outfit is saved as well, so
                        // the chain ends in saveHeroPet.
                        saveHeroPet();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // The toast shows the message that ErrorUtils extracts from the failure, and the
                // loading indicator is then dismissed.
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                ClothingActivity.this.mActivity.dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the message in the layout's toastTxt view instead of a system toast. It stays visible
     * until the next category switch hides it.
     */
    public void showToast(String msg) {
        nameTextView.setText(msg);
        nameTextView.setVisibility(View.VISIBLE);
    }
}
