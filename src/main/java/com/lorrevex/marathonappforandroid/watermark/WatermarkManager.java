/*
 * Builds the watermark catalogue from private app folders and turns each file into Watermark
 * objects by type. setupDefaultWatermarks copies the bundled asset folders into those folders,
 * skipping files already there, so it should run before any load. The load methods emit local
 * watermarks, and loadByType then adds remote entries that have no local file, marked not
 * downloaded and carrying their URLs. downloadWatermark fetches one such entry through Glide,
 * saves it with ImageAccessHelper, updates its flags and emits whether the save worked.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.bean.RemoteWatermark;
import com.lorrevex.marathonappforandroid.util.FileUtils;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 组合水印管理类:
 * 1. 管理 assets 中的基本水印
 * 2. 管理用户下载的远程更多水印
 * 3. 提供统一接口，创建水印 {@link Watermark} 和 获取缩略图
 */
public class WatermarkManager {
    /**
     * Each type picks both a folder (see getFolderForType) and the Watermark subclass built in
     * createByType; TYPE_TRACK has no folder and yields a single TrackWatermark.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_TRACK = 2;
    public static final int TYPE_COMMUNITY = 3;

    private static final String WATERMARK_IMAGE_FOLDER_NAME = "watermark_image";
    private static final String WATERMARK_TEXT_FOLDER_NAME = "watermark_text";
    private static final String WATERMARK_COMMUNITY_FOLDER_NAME = "watermark_community";

    /**
     * Loads the local track, image and text watermarks.
     *
     * @param context the context for which the watermarks are needed
     * @return an observable emitting the list of local watermarks
     */
    public static Observable<List<Watermark>> loadAll(Context context) {
        return Observable.create(emitter -> emitAllWatermarks(context, emitter));
    }

    /**
     * Emits one combined list and completes; the add order fixes the list order as track first,
     * then image, then text; community watermarks are not included.
     */
    @SuppressWarnings("unused")
    public static void emitAllWatermarks(Context context, ObservableEmitter<List<Watermark>> emitter) throws Exception {
        List<Watermark> all = new ArrayList<>();
        all.addAll(loadLocalWatermarks(context, TYPE_TRACK));
        all.addAll(loadLocalWatermarks(context, TYPE_IMAGE));
        all.addAll(loadLocalWatermarks(context, TYPE_TEXT));
        emitter.onNext(all);
        emitter.onComplete();
    }

    /**
     * Emits the local watermarks of the given types, then the remote ones of each type.
     *
     * @param context  the context in which the watermarks are retrieved
     * @param filtered the watermark types to load
     * @return an observable emitting lists of watermarks
     */
    public static Observable<List<Watermark>> loadByType(Context context, int... filtered) {
        return Observable.create(emitter -> emitByTypes(filtered, context, emitter));
    }

    /**
     * The first emission holds the local watermarks of every requested type, in the order the
     * types were passed; after it, each remote list for a type is emitted separately when it
     * arrives.
     */
    @SuppressWarnings("unused")
    public static void emitByTypes(int[] filtered, Context context, ObservableEmitter<List<Watermark>> emitter) throws Exception {
        List<Watermark> all = new ArrayList<>();
        for (int f : filtered) {
            all.addAll(loadLocalWatermarks(context, f));
        }
        emitter.onNext(all);

        // Remote lists arrive on io threads, one subscription per type, so the emitter is
        // serialized to keep their onNext calls from overlapping.
        final ObservableEmitter<List<Watermark>> serialEmitter = emitter.serialize();
        for (int f : filtered) {
            loadRemoteWatermarks(context, f).subscribe(new Observer<List<Watermark>>() {
                @Override
                public void onSubscribe(Disposable d1) {
                }

                @Override
                public void onNext(List<Watermark> value) {
                    serialEmitter.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged, so one failing type does not end the stream for the
                    // others.
                    timber.log.Timber.e("watermark mgr, load remote watermarks", e);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public static Observable<List<Watermark>> loadRemoteWatermarks(Context context, int f) {

        // Both the listing and the delivery of its result run on io threads, off the caller's
        // thread.
        return Observable.<List<Watermark>>create(emitter -> emitRemoteWatermarks(f, context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 拉远程水印资源:
     * 1. 先创建 {@link Watermark} 关联缩略图地址
     * 2. 遍历创建好的 {@link Watermark} 列表，查找本地是否已存在
     * 3. 把本地不存在的 {@link Watermark} 资源加到待下载列表直接返回
     */
    public static void emitRemoteWatermarks(int type, Context context,
                                            ObservableEmitter<List<Watermark>> emitter) throws Exception {
        List<Watermark> notFound = new ArrayList<>();

        // 拉远程水印资源列表
        List<RemoteWatermark> allRemote = getRemoteWatermarks();

        // 目标本地文件夹
        String folder = getFolderForType(type);
        File folderFile = context.getDir(folder, Context.MODE_PRIVATE);

        // 遍历查找本地是否已存在
        for (int i = 0; i < allRemote.size(); i++) {
            RemoteWatermark remote = allRemote.get(i);

            String name = remote.getName();
            // A remote entry counts as present when a file with its name exists in the type's
            // private folder; for example, name "a.png" of TYPE_IMAGE is looked up as <image
            // folder>/a.png.
            File imageFile = new File(folderFile, name);
            if (!FileUtils.isFileExists(imageFile)) {
                // 根据类型创建实际 Watermark 对象，然后加到待下载列表
                List<Watermark> watermarks = createByType(type, folder, imageFile);

                // A text file yields three watermarks, and each one gets the same thumbnail and
                // download URLs.
                for (Watermark watermark : watermarks) {
                    watermark.setNotDownloaded(true);
                    watermark.setThumbUrl(remote.getThumb());
                    watermark.setDownloadUrl(remote.getUrl());
                }
                notFound.addAll(watermarks);
            }
        }
        // 待下载列表，发射出去给 UI层
        emitter.onNext(notFound);
        emitter.onComplete();
    }

    /**
     * 远程水印资源列表（目前为空）
     */
    public static List<RemoteWatermark> getRemoteWatermarks() {
        return new ArrayList<>();
    }

    public static List<Watermark> loadLocalWatermarks(Context context, int type) {
        String folder = getFolderForType(type);
        List<Watermark> allLocal = new ArrayList<>();
        // For TYPE_TRACK and unknown types getFolderForType returns null, which TextUtils.isEmpty
        // treats as empty, so no folder is read.
        if (!TextUtils.isEmpty(folder)) {
            File imageFolder = context.getDir(folder, Context.MODE_PRIVATE);

            // Each file in the folder becomes one or more watermarks, in the order listFiles
            // returns them.
            File[] files = imageFolder.listFiles();
            for (File file : files) {
                allLocal.addAll(createByType(type, folder, file));
            }
        } else {
            // types without a folder need no file
            allLocal.addAll(createByType(type, "", null));
        }
        return allLocal;
    }

    /**
     * Returns a {@code non null} list of {@link Watermark} of the given type.
     *
     * @param type the desired type of resulting watermarks
     * @param folder the folder where the files are stored
     * @param imageFile the file of the watermark, can be {@code null}
     * @return a list of {@link Watermark}, empty if the file is missing or the type unknown
     */
    public static List<Watermark> createByType(int type, String folder, @Nullable File imageFile) {
        // TYPE_COMMUNITY reuses the image builder, so community files become ImageWatermark
        // objects like image files; unknown types give an empty list.
        List<Watermark> all = new ArrayList<>();
        switch (type) {
            case TYPE_IMAGE:
                addImageWatermark(folder, imageFile, all);
                break;
            case TYPE_TEXT:
                addTextWatermarks(folder, imageFile, all);
                break;
            case TYPE_TRACK:
                all.add(new TrackWatermark());
                break;
            case TYPE_COMMUNITY:
                addImageWatermark(folder,imageFile,all);
                break;
            default:
                break;
        }

        return all;
    }

    public static void addTextWatermarks(String folder, @Nullable File imageFile, List<Watermark> all) {
        if (imageFile != null) {
            String file = imageFile.getName();
            // The file is loaded as a font once, and the same Typeface is shared by all three text
            // watermarks.
            Typeface dot = Typeface.createFromFile(imageFile);
            all.add(new DateTimeTextWatermark(folder, file, dot));
            all.add(new RunDistanceTextWatermark(folder, file, dot));
            all.add(new RunDetailTextWatermark(folder, file, dot));
        }
    }

    public static void addImageWatermark(String folder, @Nullable File file, List<Watermark> all) {
        if (file != null) {
            String mainImage = file.getName();
            // The regex strips only the last extension: "run.png" gives "run", "a.b.png" gives
            // "a.b", and a name with no dot is unchanged.
            String imageName = mainImage.replaceFirst("[.][^.]+$", "");
            ImageWatermark watermark = new ImageWatermark(imageName, folder, mainImage);
            watermark.setmFilePath(file.getPath());
            all.add(watermark);
        }
    }

    /**
     * Returns null for TYPE_TRACK and for unknown types; callers must check for that.
     */
    public static String getFolderForType(int type) {
        String folder = null;
        switch (type) {
            case TYPE_IMAGE:
                folder = WATERMARK_IMAGE_FOLDER_NAME;
                break;
            case TYPE_TEXT:
                folder = WATERMARK_TEXT_FOLDER_NAME;
                break;
            case TYPE_COMMUNITY:
                folder = WATERMARK_COMMUNITY_FOLDER_NAME;
                break;
            default:
                break;
        }
        return folder;
    }

    /**
     * When the folder is missing, this tries to create it, logs a failed mkdir and returns false.
     * It returns true only when the folder has at least one entry; a null list from an I/O error
     * counts as empty.
     */
    public static boolean hasWatermarkFiles(Context context, String folder) {
        File imageFolder = context.getDir(folder, Context.MODE_PRIVATE);
        if (!FileUtils.isFileExists(imageFolder)) {
            boolean b = imageFolder.mkdir();
            if (!b) {
                timber.log.Timber.e("watermark mgr create folder fail");
            }
            return false;
        }
        String[] allImages = imageFolder.list();
        return allImages != null && allImages.length != 0;
    }

    public static void copyAssetFolder(Context context, String image, String textImageFolderName) {

        // The return value is ignored here; the call is made only for its folder-creating side
        // effect.
        hasWatermarkFiles(context, textImageFolderName);  //copy之前先确认folder存在,否则会出异常

        AssetManager assetManager = context.getAssets();
        String[] watermarks;
        try {
            // The asset subfolder and the local folder are named separately, though
            // setupDefaultWatermarks passes the same name for both.
            watermarks = assetManager.list(image);  //设置asset的folder,即存放素材的folder
        } catch (IOException e) {
            timber.log.Timber.e("watermark mgr, open asset failed", e);
            return;
        }
        File imageFolder = context.getDir(textImageFolderName, Context.MODE_PRIVATE); //本地文件folder

        for (String watermark : watermarks) {
            InputStream in = null;
            OutputStream out = null;
            try {
                File imageFile = new File(imageFolder, watermark);
                // Existing files are skipped, so repeated runs copy only missing files and never
                // overwrite an existing one with a newer asset.
                if (FileUtils.isFileExists(imageFile)) {
                    continue;
                }

                in = assetManager.open(image + "/" + watermark);
                out = new FileOutputStream(imageFile);
                copyStream(in, out);
            } catch (IOException e) {
                // A failed file is logged and removed, and the loop goes on with the next one.
                timber.log.Timber.e("watermark mgr, copy asset file failed", e);
                // Without the delete, a partly written file would pass the existence check above
                // on later runs and never be copied again.
                new File(imageFolder, watermark).delete();
            } finally {
                // Each stream is closed in its own try, so a failing close of the input still lets
                // the output close.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        timber.log.Timber.e("watermark mgr, close input failed", e);
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        timber.log.Timber.e("watermark mgr, close output failed", e);
                    }
                }
            }
        }
    }

    /**
     * Copies everything from the input stream to the output stream.
     *
     * @param in  输入
     * @param out 输出
     * @throws IOException 读写错误
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks, writing only the count read because the last chunk is
        // usually shorter; neither stream is closed here, so the caller owns both.
        final int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int pos;
        while ((pos = in.read(buffer)) != -1) {
            out.write(buffer, 0, pos);
        }
    }

    /**
     * Copies the image, community and text asset folders into private folders of the same names.
     */
    public static void setupDefaultWatermarks(Context context) {
        copyAssetFolder(context, WATERMARK_IMAGE_FOLDER_NAME, WATERMARK_IMAGE_FOLDER_NAME);
        copyAssetFolder(context, WATERMARK_COMMUNITY_FOLDER_NAME, WATERMARK_COMMUNITY_FOLDER_NAME);
        copyAssetFolder(context, WATERMARK_TEXT_FOLDER_NAME, WATERMARK_TEXT_FOLDER_NAME);
    }

    public static Observable<Boolean> downloadWatermark(Context context, Watermark watermark) {
        // Subscribing on the main thread keeps the Glide request started in fetchWatermark on the
        // main thread, where Glide requires into() to be called.
        return Observable.<Boolean>create(emitter -> fetchWatermarkAsync(context, watermark, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public static void fetchWatermarkAsync(Context context, Watermark watermark, ObservableEmitter<Boolean> emitter) throws Exception {

        fetchWatermark(emitter, context, watermark);
    }


    public static void fetchWatermark(@NonNull ObservableEmitter<Boolean> emitter, Context context, Watermark watermark) {
        // The flag stays true until one of the two callbacks below clears it.
        watermark.setIsDownloading(true);
        Glide.with(context).asBitmap()
                .load(watermark.getDownloadUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveDownloadedBitmap(emitter, context, watermark, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable imgDrawable) {
                        // On failure the stream emits false and completes; notDownloaded is left
                        // true, so the watermark can be tried again.
                        super.onLoadFailed(imgDrawable);
                        watermark.setIsDownloading(false);
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
    }

    public static void saveDownloadedBitmap(@NonNull ObservableEmitter<Boolean> emitter, Context context, Watermark watermark, Bitmap resource) {
        saveBitmap(emitter, context, watermark, resource);
    }

    public static void saveBitmap(@NonNull ObservableEmitter<Boolean> emitter, Context context, Watermark watermark, Bitmap resource) {
        // The flag is cleared before saving, so it is already false even when the save fails.
        watermark.setIsDownloading(false);

        String pathName = new ImageAccessHelper(context).external(false)
                .folder(watermark.getFolder())
                .file(watermark.getFile())
                .saveWaterMark(resource);

        // A null or empty path from the save counts as failure.
        boolean success = !TextUtils.isEmpty(pathName);

        // Only a successful save clears notDownloaded, which makes createThumb use doCreateThumb
        // from then on.
        watermark.setNotDownloaded(!success);
        emitter.onNext(success);
        emitter.onComplete();
    }
}
