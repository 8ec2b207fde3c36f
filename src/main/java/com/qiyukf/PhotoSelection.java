/*
 * A serializable holder for one media selection, with a type, a file path, a thumbnail path, a
 * display name, a URI kept as text and a list of photos, exposed through plain getters and
 * setters.
 */
package com.qiyukf;

import android.net.Uri;
import android.text.TextUtils;

import com.qiyukf.uikit.common.media.picker.model.PhotoInfo;

import java.io.Serializable;
import java.util.List;

public class PhotoSelection implements Serializable {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getMediaType() {
		return mediaType;
	}

	public List<PhotoInfo> getPhotos() {
		return photos;
	}

	/**
	 * A null or empty string gives null instead of a parsed Uri, and each call parses the stored
	 * text again.
	 */
	public Uri getUri() {
		return TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString);
	}

	public String getUriString() {
		return uriString;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setUriString(String uriString) {
		this.uriString = uriString;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setPhotos(List<PhotoInfo> photos) {
		this.photos = photos;
	}

	private int mediaType;
	/**
	 * Held as a String rather than a Uri so the field takes part in Java serialization; use getUri
	 * to get the parsed form.
	 */
	private String uriString;
	private String filePath;
	private String displayName;
	private String thumbnailPath;
	private List<PhotoInfo> photos;
}
