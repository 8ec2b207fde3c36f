/*
 * Lets the user supply an identity photo from the camera or the gallery. It shows a compressed
 * preview, saves the bitmap through GpxFileUtil and uploads the file through AccountApi. Control
 * runs from onClick, which starts a picker with a request code, to onActivityResult, which builds
 * the preview and calls saveAndUpload, then uploadImagePath and finally uploadFile. uploadFile
 * sets imageFile, the field that submit checks before it broadcasts and closes the screen.
 * imageFile is reset to null only when uploadImage throws right away.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.GpxFileUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import retrofit.mime.TypedFile;

public class AuthenticationActivity extends MarathonBaseActivity implements
        View.OnClickListener
{

    @Bind(R.id.iv_back)
    ImageView back;

    @Bind(R.id.title_recent)
    TextView title;

    @Bind(R.id.iv_image)
    ImageView iv_image;

    @Bind(R.id.camera)
    Button camera;

    @Bind(R.id.album)
    Button album;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    // 拍照代码
    private final  int cameraRequestCode = 1;

    // 相册代码
    private final  int albumRequestCode= 2;

    private TypedFile imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication);
        // This class binds its fields itself after setting the layout; before this call every
        // @Bind field is null.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        title.setText(getString(R.string.event_authentication));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // 拍照
            case cameraRequestCode:
                // 如果成功
                if (resultCode == RESULT_OK) {
                    // The camera result carries a Bitmap in the "data" extra rather than a file
                    // path.
                    Bitmap bm = (Bitmap)data.getExtras().get("data");
                    //按照质量压缩
                    iv_image.setImageBitmap(compressBitmap(bm));
                    // The upload gets the uncompressed bitmap; only the preview uses the
                    // compressed copy.
                    saveAndUpload(bm);
                }
                break;

            // 相册
            case albumRequestCode:
                if (resultCode == RESULT_OK)
                {
                    // 将URI 转换为字符串
                    String path = getPathFromUri(data.getData());
                    // If the gallery gives no file path, nothing is shown and nothing is uploaded.
                    if (path == null) {
                        break;
                    }
                    // 将原图按比例压缩
                    iv_image.setImageBitmap(compressBitmap(decodeSampledBitmap(path)));
                    // The file is decoded a second time here, so the upload uses a fresh bitmap
                    // and not the one shown in the preview.
                    saveAndUpload(decodeSampledBitmap(path));
                }
                break;

            default:
                break;
        }
    }

    public String getPathFromUri(Uri filePath) {
        // Only the DATA column of the first row is read; the code assumes the query returns at
        // least one row.
        Cursor cursor = managedQuery(filePath, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    //将原图按比例压缩
    public static final Bitmap decodeSampledBitmap(String pathName) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;// 设置该属性为true后,decodeFile方法并没有真的返回bitmap,只是把bitmap的边框等参数解析出来了,方便后面使用
        // This first pass reads only the size into op.outHeight and outWidth; no pixels are
        // decoded.
        BitmapFactory.decodeFile(pathName, op);
        op.inJustDecodeBounds = false;
        float tagHeight = 320f;
        int inSampleSize = (int) (op.outHeight / tagHeight);
        op.inSampleSize = (inSampleSize > 0 ? inSampleSize : 1);
        Bitmap bmp = BitmapFactory.decodeFile(pathName, op);
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        System.out.println(width + " " + height);
        return bmp;
    }

    /**
     * 通过Bitmap压缩获取到小图片
     */
    private Bitmap compressBitmap(Bitmap bitMap)
    {
        // 创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 将字节数组输出流转化为字节数组byte[]
        byte[] array = baos.toByteArray();
        // The quality starts at 100. While the JPEG is over 100 KB, the loop encodes again at
        // factor and then lowers it by 10. The first pass repeats quality 100, and the last one
        // tried is 0.
        int factor = 100;
        while (array.length / 1024 > 100 && factor >= 0)
        {
            // 如果位图大于这么多，则压缩小一点
            //这里需要重置一下输出流,不然将会生成很大的bitmap
            baos.reset();

            bitMap.compress(Bitmap.CompressFormat.JPEG, factor, baos);

            factor -= 10;

            array = baos.toByteArray();
        }

        // The final JPEG bytes are decoded back, so the preview shows the compression loss;
        // decodeStream returns null if the bytes can't be decoded.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    public void saveAndUpload(Bitmap bitmap){
        // The saved path goes straight on to upload; a null path is skipped in uploadImagePath.
        String iconPath = GpxFileUtil.getInstance(this).saveBitmap(bitmap);
        uploadImagePath(iconPath);
    }


    @OnClick({R.id.iv_back, R.id.camera, R.id.album,R.id.btn_submit})
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_submit:
                // imageFile is non-null only after uploadFile built it and uploadImage did not
                // throw, so a photo must be picked before submit does anything.
                if(imageFile == null){
                    MarathonApp.showToast(getString(R.string.event_picture_no_empty));
                }else{
                    // Receivers registered for this action string are told that the photo step is
                    // done, and then the screen closes.
                    sendBroadcast(new Intent("ABC"));
                    finish();

                }
                break;

            case R.id.camera:
                // 打开摄像头所需API
                intent = new Intent("android.media.action.IMAGE_CAPTURE"); // 照相
                startActivityForResult(intent, cameraRequestCode);
                break;

            case R.id.album:
                // 打开相册所需API
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, albumRequestCode);
                break;



        }
    }

    public void uploadImagePath(String imagePath) {
        if (imagePath!= null) {
            try {
                uploadFile(new File(imagePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadFile(File file) {
        // imageFile is set before the request so the catch block can reset it; after that, submit
        // sees no photo.
        imageFile = new TypedFile("image/*", file);
        AccountApi accountApi = ApiClient.getAccountApi();
        try {
            accountApi.uploadImage(UserManager.getUserId(),UserManager.getToken(),imageFile ,
                    new IdPhotoUploadCallback(this, this));
        } catch (Exception e) {
            imageFile = null;
            e.printStackTrace();
        }
    }



}
