/*
 * Lays out local media as a grid of thumbnails with a check badge, and keeps an ordered list of
 * picked items matched by file path. onBindViewHolder draws each tile from images, records its
 * adapter position on the item, and wires two clicks. The check area toggles selection, while the
 * tile itself either asks the listener for a preview or toggles. toggleSelect, update and
 * bindSelectImages change selectedImages, renumber it through subSelectPosition and report the
 * whole list through OnPhotoSelectChangedListener.onChange. Positions stored on items during
 * binding are what later row refreshes use.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.OptAnimationLoader;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.picture.PictureMimeType;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoEditGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<LocalMedia> images;

  /**
   * Picked items in pick order; entries are matched to grid items by getPath, not by identity, and
   * each one's num holds its 1-based badge number.
   */
  private List<LocalMedia> selectedImages;

  private OnPhotoSelectChangedListener listener;

  private boolean showNumber;

  private Context context;

  private int imageWidth;

  private int imageHeight;

  /**
   * A value of 1 makes a new pick replace the previous one; any other value allows up to
   * maxSelectNum picks.
   */
  private int selectionMode;

  private float thumbnailRatio;

  private boolean imageSelectable;

  private boolean videoSelectable;

  private boolean audioSelectable;

  private boolean clearing;

  private int maxSelectNum;

  private int mediaType;

  private boolean animationEnabled;

  private Animation inAnimation;


  /**
   * Effective defaults: mode 2 with a limit of 9, images and videos selectable but not audio
   * (videoSelectable ends true), numbered badges, fixed 160×160 thumbnails and animations off.
   */
  public VideoEditGridAdapter(Context context) {
    images = new ArrayList<>();
    selectedImages = new ArrayList<>();
    videoSelectable = false;
    audioSelectable = false;
    this.context = context;
    selectionMode = 2;
    maxSelectNum = 9;
    imageSelectable = true;
    videoSelectable = true;
    audioSelectable = false;
    showNumber = true;
    imageWidth = 160;
    imageHeight = 160;
    thumbnailRatio = 0.5f;
    mediaType = 0;
    animationEnabled = false;
    inAnimation=OptAnimationLoader.loadAnimation(context, R.anim.modal_in);
  }

  /**
   * Copies the given items into the adapter's own list, so later changes to the caller's list do
   * not show; null just empties the grid.
   */
  public void bindImagesData(List<LocalMedia> images) {
    this.images.clear();
    if (images != null) {
      this.images.addAll(images);
    }
    notifyDataSetChanged();
  }

  /**
   * Replaces the selection with a copy of the given list, which must be non-null. Renumbering
   * refreshes each picked row at its stored position, then the listener gets the new list.
   */
  public void bindSelectImages(List<LocalMedia> selectedImages) {
    List<LocalMedia> selection = new ArrayList<>();
    for (LocalMedia localMedia : selectedImages) {
      selection.add(localMedia);
    }
    this.selectedImages = selection;
    subSelectPosition();
    if (listener != null) {
      listener.onChange(this.selectedImages);
    }
  }


  /**
   * Reads the current state from the badge view rather than from selectedImages, which works
   * because onBindViewHolder sets the badge from isSelected through selectImage.
   */
  private void toggleSelect(ViewHolder holder, LocalMedia image) {
    boolean isChecked = holder.check.isSelected();
    String pictureType = "";
    if (selectedImages.size() > 0) {
      pictureType = selectedImages.get(0).getPictureType();
    }

    if (isChecked) {
      for (LocalMedia media : selectedImages) {
        // Matches by path; the break right after remove stops iteration over the list that was
        // just modified.
        if (media.getPath().equals(image.getPath())) {
          selectedImages.remove(media);
          subSelectPosition();
          shrinkAnimation(holder.picture);
          break;
        }
      }
    } else {
      // In mode 1 the old pick is cleared first; otherwise a full selection ignores the tap
      // silently and the listener is not called.
      if (selectionMode == 1) {
        clearSelectedImages();
      } else if (selectedImages.size() >= maxSelectNum) {
        return;
      }
      selectedImages.add(image);
      // The new item's badge number is the new size, e.g. the third pick shows 3.
      image.setNum(selectedImages.size());
      growAnimation(holder.picture);
    }
    // A full redraw rebinds every tile, so badges and overlays match the changed list.
    notifyDataSetChanged();
    if (listener != null) {
      listener.onChange(selectedImages);
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
     View view = LayoutInflater.from(context).inflate(R.layout.item_picture_image_grid, viewGroup, false);
     return new ViewHolder(view);

  }




  public class ViewHolder extends RecyclerView.ViewHolder {

    View root;

    ImageView picture;

    TextView check;

    LinearLayout checkLayout;

    TextView duration;

    TextView gifTag;

    TextView longChart;

    View shade;

    ViewHolder(View view) {
      super(view);
      root = view;
      picture =  view.findViewById(R.id.iv_picture);
      check =  view.findViewById(R.id.check);
      checkLayout =  view.findViewById(R.id.ll_check);
      duration =  view.findViewById(R.id.tv_duration);
      gifTag =  view.findViewById(R.id.tv_isGif);
      longChart =  view.findViewById(R.id.tv_long_chart);
      shade =  view.findViewById(R.id.v_shade);
    }
  }


  /**
   * Sets the badge state and tints the thumbnail with the selected or unselected overlay colour.
   * The pop-in animation plays only when both isChecked and isAnim are true, and binding passes
   * false.
   */
  public void selectImage(ViewHolder holder, boolean isChecked, boolean isAnim) {
    holder.check.setSelected(isChecked);
    if (isChecked) {
      if (isAnim) {
        if (inAnimation != null) {
          holder.check.startAnimation(inAnimation);
        }
      }
      holder.picture.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
    } else {
      holder.picture.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    LocalMedia image = images.get(position);
    // Stores the adapter position on the item; subSelectPosition and clearSelectedImages later
    // refresh rows by this stored value.
    image.position = viewHolder.getAdapterPosition();
    String path = image.getPath();
    String pictureType = image.getPictureType();
    if (showNumber) {
      updateNumber(viewHolder, image);
    }
    boolean isChecked = isSelected(image);
    selectImage(viewHolder, isChecked, false);
    boolean isGif = PictureMimeType.isGif(pictureType);
    viewHolder.gifTag.setVisibility(isGif ? View.VISIBLE : View.GONE);
    // In audio mode the duration label always shows, with an audio icon; otherwise it shows only
    // for videos.
    if (mediaType == PictureMimeType.ofAudio()) {
      viewHolder.duration.setVisibility(View.VISIBLE);
      viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_audio, 0, 0, 0);
    } else {
      viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_icon, 0, 0, 0);
      boolean eqVideo = PictureMimeType.eqVideo(pictureType);
      viewHolder.duration.setVisibility(eqVideo ? View.VISIBLE : View.GONE);
    }

    if (PictureMimeType.eqImage(pictureType)) {
      boolean isLongChart = PictureMimeType.isLongImg(image);
      viewHolder.longChart.setVisibility(isLongChart ? View.VISIBLE : View.GONE);
    } else {
      viewHolder.longChart.setVisibility(View.GONE);
    }

    //显示时间
    DecimalFormat decimalFormat = new DecimalFormat("#.0");
    // Same one-decimal seconds format as the clip tiles: 12340 becomes "12.3s".
    String s = decimalFormat.format(image.getDuration() / 1000.00);
    viewHolder.duration.setText(s + "s");

    // 加载图片
    if (mediaType == PictureMimeType.ofAudio()) {
      viewHolder.picture.setImageResource(R.drawable.audio_placeholder);
    } else {
      BaseRequestOptions<RequestOptions> options = new RequestOptions();
      // With the constructor defaults both sizes are 160, so thumbnails are requested at a fixed
      // 160×160 and thumbnailRatio is not applied.
      if (imageWidth > 0 || imageHeight > 0) {
        options.override(imageWidth, imageHeight);
      } else {
        options.sizeMultiplier(thumbnailRatio);
      }
      options.diskCacheStrategy(DiskCacheStrategy.ALL);
      options.centerCrop();
      options.placeholder(R.drawable.image_placeholder);
      Glide.with(context).asBitmap().load(path).apply(options).into(viewHolder.picture);
    }
    // 选择按钮点击事件
    if (imageSelectable || videoSelectable || audioSelectable) {
      // The check area is wired only when at least one media kind is selectable.
      viewHolder.checkLayout.setOnClickListener(view -> onCheckClicked(path, pictureType, viewHolder, image,view));
    }
    viewHolder.shade.setVisibility(View.GONE);
    // The whole tile routes to onPictureClicked, which decides between preview and toggle.
    viewHolder.root.setOnClickListener(view -> onPictureClicked(path, pictureType, position, image, viewHolder,view));
  }

  /**
   * On Android Q the stored path is treated as a Uri string and converted to a file path before
   * the existence check; other versions check the path directly. A missing file shows a toast and
   * leaves the selection unchanged.
   */
  private void onCheckClicked(String path, String pictureType, ViewHolder holder, LocalMedia image,View view) {
    if (NortaRixApplication.isAndroidQ()) {
      boolean isExists = FileUtils.isFileExists(UriUtils.uri2Path(Uri.parse(path), context));
      if (!isExists) {
        ToastUtil.showToast(PictureMimeType.missingFileMessage(context, pictureType));
        return;
      }
    } else {
      boolean isExists = FileUtils.isFileExists(path);
      if (!isExists) {
        ToastUtil.showToast(PictureMimeType.missingFileMessage(context, pictureType));
        return;
      }
    }
    toggleSelect(holder, image);
  }

  private void onPictureClicked(String path, String pictureType, int position, LocalMedia image, ViewHolder holder,View view) {
    if (NortaRixApplication.isAndroidQ()) {
      boolean isExists = FileUtils.isFileExists(UriUtils.uri2Path(Uri.parse(path), context));
      if (!isExists) {
        ToastUtil.showToast(PictureMimeType.missingFileMessage(context, pictureType));
        return;
      }
    } else {
      boolean isExists = FileUtils.isFileExists(path);
      if (!isExists) {
        ToastUtil.showToast(PictureMimeType.missingFileMessage(context, pictureType));
        return;
      }
    }
    // Preview is chosen for images when images are selectable, for videos when videos are
    // selectable or in mode 1, and for audio when audio is selectable or in mode 1. With the
    // defaults, images and videos go to preview while audio toggles.
    boolean preview = false;
    boolean isImage = PictureMimeType.eqImage(pictureType);
    if (isImage && imageSelectable) {
      preview = true;
    } else {
      boolean isVideo = PictureMimeType.eqVideo(pictureType);
      if (isVideo && videoSelectable) {
        preview = true;
      } else if (isVideo && selectionMode == 1) {
        preview = true;
      } else {
        boolean isAudio = PictureMimeType.eqAudio(pictureType);
        if (isAudio && (audioSelectable || selectionMode == 1)) {
          preview = true;
        }
      }
    }
    if (preview) {
      // The listener is called without a null check, so setOnPhotoSelectChangedListener must be
      // called before tiles are tapped.
      listener.onPictureClick(image, position);
    } else {
      toggleSelect(holder, image);
    }
  }

  /**
   * Returns the adapter's own list rather than a copy, so callers that change it must notify the
   * adapter themselves.
   */
  public List<LocalMedia> getImages() {
    if (images == null) {
      images = new ArrayList<>();
    }
    return images;
  }


  public List<LocalMedia> getSelectedImages() {
    if (selectedImages == null) {
      selectedImages = new ArrayList<>();
    }
    return selectedImages;
  }


  @Override
  public int getItemCount() {
    return images.size();
  }


  /**
   * Every position reports the same type, and onCreateViewHolder ignores it.
   */
  @Override
  public int getItemViewType(int position) {
    return 2;
  }

  public interface OnPhotoSelectChangedListener {

    void onChange(List<LocalMedia> selectImages);

    void onTakePhoto();

    void onPictureClick(LocalMedia media, int position);
  }

  /**
   * Refreshes only the row stored on the first picked item, then empties the list; the caller's
   * later notifyDataSetChanged redraws the rest.
   */
  private void clearSelectedImages() {
    if (selectedImages != null && selectedImages.size() > 0) {
      clearing = true;
      LocalMedia image = selectedImages.get(0);
      int removePosition = 0;
      if (clearing) {
        removePosition = image.position;
      } else {
        if (image.position > 0) {
          removePosition = image.position - 1;
        }
      }
      notifyItemChanged(removePosition);
      selectedImages.clear();
    }
  }


  /**
   * Clears the badge text, then copies the badge number from the matching picked entry and writes
   * this item's stored position back to it. This lets a selection set from outside learn which
   * grid row it sits in.
   */
  private void updateNumber(ViewHolder holder, LocalMedia localMedia) {
    holder.check.setText("");
    for (LocalMedia media : selectedImages) {
      if (media.getPath().equals(localMedia.getPath())) {
        localMedia.setNum(media.getNum());
        media.setPosition(localMedia.getPosition());
        holder.check.setText(String.valueOf(localMedia.getNum()));
      }
    }
  }


  /**
   * Renumbers picks 1..n in list order and refreshes each one's row, e.g. removing the second of
   * three picks leaves badges 1 and 2. Does nothing when numbers are hidden.
   */
  public void subSelectPosition() {
    if (showNumber) {
      int size = selectedImages.size();
      for (int index = 0, len = size; index < len; index++) {
        LocalMedia image = selectedImages.get(index);
        image.setNum(index + 1);
        notifyItemChanged(image.position);
      }
    }
  }


  /**
   * Scales the thumbnail back from 112% to normal size over 450 ms; growAnimation does the
   * reverse. Both run only when animationEnabled is true, which the constructor sets false.
   */
  private void shrinkAnimation(ImageView view) {
    if (animationEnabled) {
      AnimatorSet set = new AnimatorSet();
      set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.12f, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", 1.12f, 1f));
      set.setDuration(450);
      set.start();
    }
  }


  private void growAnimation(ImageView view) {
    if (animationEnabled) {
      AnimatorSet set = new AnimatorSet();
      set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.12f),
        ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.12f));
      set.setDuration(450);
      set.start();
    }
  }


  /**
   * Linear scan by path; it returns true as soon as any picked entry shares the item's path.
   */
  public boolean isSelected(LocalMedia image) {
    for (LocalMedia media : selectedImages) {
      if (media.getPath().equals(image.getPath())) {
        return true;
      }
    }
    return false;
  }

  public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
    this.listener = listener;
  }

  /**
   * Removes the picked entry with the same path, then renumbers and redraws. The listener is told
   * in every case, even when no entry matched.
   */
  public void update(LocalMedia image) {
    for (LocalMedia media : selectedImages) {
      if (media.getPath().equals(image.getPath())) {
        selectedImages.remove(media);
        subSelectPosition();
        notifyDataSetChanged();
        break;
      }
    }
    if (listener != null) {
      listener.onChange(selectedImages);
    }
  }

}
