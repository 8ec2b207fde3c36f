/*
 * Writes a bitmap as a JPEG at quality 100 into a folder under external storage named by
 * Url.PicPath, then registers that file with the system media store.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.lanvarex.http.Url;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 对图片的处理工具包
 * 
 * @ClassName: ImageUtils
 */
public class ImageUtils {
	/**
	 * 将图片保存在图库,返回是否成功
	 */
	public static boolean saveImageToGallery(Context context, Bitmap bmp,
			String picName) {

		boolean isSavaSuccess = false;
		// 首先保存图片
		File appDir = new File(Environment.getExternalStorageDirectory(),
				Url.PicPath);
		if (!appDir.exists()) {
			appDir.mkdir();
		}

		if (!StringUtils.isEmpty(picName)) {
			File file = new File(appDir, picName);
			// An existing file with the same name counts as success; it is not overwritten or
			// added to the gallery again.
			if (file.exists()) {
				isSavaSuccess = true;
				return isSavaSuccess;
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				isSavaSuccess = false;
				return isSavaSuccess;
			} catch (IOException e) {
				e.printStackTrace();
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException closeException) {
						closeException.printStackTrace();
					}
				}
				// Deletes the partly written file so that a later call does not find it and report
				// success.
				file.delete();
				isSavaSuccess = false;
				return isSavaSuccess;
			}

			// 其次把文件插入到系统图库
			try {
				// If this insert fails, the JPEG stays on disk and the method returns false. A
				// later call with the same name then returns true through the exists check.
				MediaStore.Images.Media.insertImage(context.getContentResolver(),
						file.getAbsolutePath(), picName, null);
				isSavaSuccess = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				isSavaSuccess = false;
				return isSavaSuccess;
			}

		}

		return isSavaSuccess;
	}

}
