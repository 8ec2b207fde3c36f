/*
 * Uploads one file plus text fields as a multipart/form-data POST on a new thread and reports the
 * outcome to the caller's Handler. uploadFile starts the thread and upload builds and sends the
 * body. upload returns the response text, or null on any exception or non-200 status, and that
 * result picks the message code.
 */
package com.lanvarex.utils.upload;

import android.os.Handler;
import android.os.Message;

import com.lorrevex.marathonappforandroid.util.IoUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * 以 multipart 表单上传文件，结果经 handler 送回：成功 what=20、obj 为响应内容，失败 what=21
 */
public class UploadUtil {
	public static final int UPLOAD_SUCCESS = 20;
	public static final int UPLOAD_FAILURE = 21;

	private final Handler handler;

	private UploadUtil(Handler handler) {
		this.handler = handler;
	}

	public static UploadUtil getInstance(Handler handler) {
		// Returns a new instance on each call, bound to the given handler.
		return new UploadUtil(handler);
	}

	public void uploadFile(final String filePath, final String fileKey, final String url,
			final Map<String, String> params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = upload(filePath, fileKey, url, params);
				// The message is handled on the handler's looper thread; on failure obj is null.
				Message msg = handler.obtainMessage(result == null ? UPLOAD_FAILURE : UPLOAD_SUCCESS, result);
				handler.sendMessage(msg);
			}
		}).start();
	}

	private String upload(String filePath, String fileKey, String url, Map<String, String> params) {
		// A random UUID boundary makes it unlikely that the separator appears inside the file
		// bytes.
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		try {
			File file = new File(filePath);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// params must not be null: entrySet would throw, and the catch turns that into a
			// failure message.
			for (Map.Entry<String, String> e : params.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
			}
			// The file part follows all text parts and carries fileKey and the file's own name,
			// e.g. name="file"; filename="a.jpg".
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
					.getBytes("UTF-8"));
			try (InputStream in = new FileInputStream(file)) {
				byte[] buffer = new byte[4096];
				int n;
				// Streams the file in 4 KB chunks, so it is never held whole in memory.
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			}
			// The closing boundary ends with "--", marking the last part.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.flush();
			// Reading the response code completes the request; anything but 200 counts as failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return IoUtils.readBytesToString(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
