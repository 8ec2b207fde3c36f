/*
 * Builds and submits a community post from selected photos or a single video. The launching intent
 * supplies the media, a preset topic or trial-activity id, and shared text and link. Image posts
 * run publish → uploadPhotoAt, which compresses and uploads each photo in turn through uploadFile
 * and appends its URL to imageUrls, then → checkImages to screen every URL on the server, then →
 * buildPublishBean → publishImage → submitPost. Video posts run publish → startVideoUpload →
 * uploadCoverImage → uploadFile for the cover → uploadVideo, and the VOD callback's success calls
 * publishUploadedVideoPost, which ends in submitPost. Chosen labels are kept in topicLabels,
 * matchLabels and spuLabels and are mirrored as styled spans in the content editor, so removing a
 * span also removes its label.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qw.soul.permission.SoulPermission;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.PublicationPhotoAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.PublishCatoryAdapter;
import com.lorrevex.marathonappforandroid.adapter.itemTouchHelper.SimpleItemTouchHelperCallback;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityUploadVideoBean;
import com.lorrevex.marathonappforandroid.bean.community.ImagesBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityPublicationBinding;
import com.lorrevex.marathonappforandroid.manager.CommunityManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.OssUploadVideoUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.picture.PictureMimeType;
import com.lorrevex.marathonappforandroid.view.activity.PublicationActivity;
import com.lorrevex.marathonappforandroid.watermark.ImageAccessHelper;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class PublicationViewModel extends BaseViewModel {

     /**
      * Request codes for the label pickers; handleIntent compares the returned request code
      * against these to pick which chosen-label list receives the result.
      */
     public static final int REQUEST_MATCH = 101;
     public static final int REQUEST_SPU = 102;
     public static final int REQUEST_TOPIC = 100;

     public ActivityPublicationBinding binding;
     public PublicationPhotoAdapter photoAdapter;
     /**
      * The same list instance is handed to photoAdapter, so change() clears and refills it in
      * place to keep the grid in sync. Entry 0 decides whether publish takes the video path or the
      * image path.
      */
     public List<LocalMedia> selectedMedia;
     /**
      * Set to false in the constructor. When true, a tap opens an image viewer instead of the
      * album or preview, and submitPost sends 99 instead of 10 and skips the EventBus post.
      */
     public boolean editMode;//是否为编辑模式
     /**
      * Section visibility flags, set by insertLabels and bindCategories; loadTopics clears all
      * four when neither the network nor the cache yields labels.
      */
     public final ObservableBoolean topic = new ObservableBoolean();//显示话题标签
     public final ObservableBoolean spu = new ObservableBoolean();
     public final ObservableBoolean match = new ObservableBoolean();
     public final ObservableBoolean category = new ObservableBoolean();
     /**
      * Labels the user has chosen. handleIntent and insertLabels fill them, removeLabel trims
      * them, and at publish time they are joined into comma-separated id strings.
      */
     public List<MomentsLabelBean.LabelBean> topicLabels;
     public List<MomentsLabelBean.LabelBean> matchLabels;
     public List<MomentsLabelBean.LabelBean> spuLabels;
     /**
      * Full candidate lists from the server, replaced by bindLabels; matchList and spuList are
      * passed to the search screens so they can show what is available.
      */
     public List<MomentsLabelBean.LabelBean> topicList;
     /**
      * Uploaded photo URLs, in the same order as selectedMedia because photos are uploaded one
      * after another; publishImage relies on index i matching in both lists.
      */
     public List<String> imageUrls;
     /**
      * Rebuilt on every submitPost call from the checked categories in categoryAdapter.
      */
     public StringBuilder categoryIds;
     public PublishCatoryAdapter categoryAdapter;
     public List<MomentsLabelBean.LabelBean> matchList;
     public List<MomentsLabelBean.LabelBean> spuList;
     public PublicationActivity activity;
     /**
      * Set from the intent and possibly null. submitPost sends content and url as share fields
      * only when both are non-empty and the edited text still contains content.
      */
     public String content = "";//分享的文本
     public String url = "";//分享的链接地址

     //视频上传所需字段
     public String uploadAuth;
     /**
      * uploadAuth and uploadAddress are refreshed by uploadVideo and applied to the file in
      * onUploadStarted; videoId is sent with the post and makes its type "video".
      */
     public String uploadAddress;
     public String videoId;
     /**
      * Set when the cover image upload succeeds; publishUploadedVideoPost refuses to run while it
      * is empty.
      */
     public String coverUrl;
     public VODUploadClient vodClient;
     /**
      * Holds the file info from onUploadSucceed. uploadVideo resets it to null each time a new
      * authorization arrives, so a stale success cannot trigger a post.
      */
     public UploadFileInfo uploadFileInfo;
     /**
      * Path of the generated cover; it is created only when empty, and the same file later gives
      * the cover's width and height.
      */
     public String coverPath;//视频的封面

     @SuppressLint("CheckResult")
     public PublicationViewModel(final PublicationActivity activity, ActivityPublicationBinding binding) {
          this.activity = activity;
          this.binding = binding;
          // The extra is cast straight to ArrayList. Later code calls methods on selectedMedia
          // without a null check, so the launcher must supply "photo_list".
          selectedMedia = (ArrayList<LocalMedia>) activity.getIntent().getSerializableExtra("photo_list");
          editMode = false;

          topicId = activity.getIntent().getStringExtra("topicID");

          // A preset id of the form "tryActivityIDs:<id>" is treated as a trial activity rather
          // than a topic. For example, "tryActivityIDs:42" leaves tryActivityId "42" and topicId
          // "".
          if (!TextUtils.isEmpty(topicId) && topicId.startsWith("tryActivityIDs:")){
               tryActivityId = topicId.replace("tryActivityIDs:","");
               topicId = "";
          }

          content = activity.getIntent().getStringExtra("data");
          url = activity.getIntent().getStringExtra("url");

          topicLabels = new ArrayList<>();
          matchLabels = new ArrayList<>();
          spuLabels = new ArrayList<>();
          topicList = new ArrayList<>();
          matchList = new ArrayList<>();
          spuList = new ArrayList<>();
          imageUrls = new ArrayList<>();

          // TextUtils.isEmpty also covers a null extra, so a missing "data" leaves the editor
          // unchanged.
          if (!TextUtils.isEmpty(content)){
               binding.etPublishContent.setText(content);

               // Puts the cursor after the prefilled text so typing continues at the end.
               binding.etPublishContent.setSelection(content.length());
          }

          // The photo grid is bound synchronously. loadTopics completes later on the main thread,
          // and only then can insertLabels add the preset topic span.
          initPhotoList();

          loadTopics();
     }

     /**
      * 设置发布按钮状态
      */
     public final void refreshPublishButton() {
          // Publishing is enabled only while at least one media item is selected; the text color
          // follows the enabled state.
          if (selectedMedia.isEmpty()) {
               binding.tvPublish.setEnabled(false);
               binding.tvPublish.setTextColor(activity.getResources().getColor(R.color.color_99191821));
          } else {
               binding.tvPublish.setEnabled(true);
               binding.tvPublish.setTextColor(activity.getResources().getColor(R.color.theme_color));
          }
     }


     /**
      * 取消退出编辑
      */
     private void finishActivity() {
          activity.finish();
     }

     /**
      * 删除标签
      */
     private void removeLabel(String title) {
          // Runs from the editor's span-remove listener with the span's title. It removes the
          // first label with that title from each of the three lists. The break after remove is
          // needed because continuing a for-each loop after a structural change would throw
          // ConcurrentModificationException.
          if (busy) {
               return;
          }
          if (!topicLabels.isEmpty()) {
               for (MomentsLabelBean.LabelBean labelBean : topicLabels) {
                    if (labelBean.getTitle().equals(title)) {
                         topicLabels.remove(labelBean);
                         break;
                    }
               }
          }
          if (!matchLabels.isEmpty()) {
               for (MomentsLabelBean.LabelBean labelBean : matchLabels) {
                    if (labelBean.getTitle().equals(title)) {
                         matchLabels.remove(labelBean);
                         break;
                    }
               }
          }
          if (!spuLabels.isEmpty()) {
               for (MomentsLabelBean.LabelBean labelBean : spuLabels) {
                    if (labelBean.getTitle().equals(title)) {
                         spuLabels.remove(labelBean);
                         break;
                    }
               }
          }
     }


     /**
      * 发布时将图片处理成可上传的格式
      */
     public static RequestBody compressToRequestBody(String path, String output) throws Exception {
          // Runs on an IO thread inside uploadPhotoAt. It compresses the image at path through
          // ImageCompressUtil and wraps the bytes as an octet-stream body for uploadFile.
          byte[] data = ImageCompressUtil.getInstance().bitmapToCompress(path, 10000, 1000);
          //得到上传类型，并将文件转换成RequestBody
          return RequestBody.create(MediaType.parse("application/octet-stream"), data);
     }

     /**
      * If no cover exists yet, a thumbnail is taken from the first media item's video, saved
      * through ImageAccessHelper, and its path is kept in coverPath. The saved file is then
      * compressed the same way as a photo.
      */
     private RequestBody createVideoCoverBody(String output) throws Exception {
          if (TextUtils.isEmpty(coverPath)) {
               Bitmap map = ImageCompressUtil.getVideoThumb(selectedMedia.get(0).getPath());
               coverPath = new ImageAccessHelper(activity).external(false).save(map);
               // The bitmap is only needed until it is saved, so it is recycled at once to free
               // its pixel memory.
               map.recycle();
          }
          byte[] data = ImageCompressUtil.getInstance().bitmapToCompress(coverPath, 10000, 1000);
          return RequestBody.create(MediaType.parse("application/octet-stream"), data);
     }

     public boolean busy;

     /**
      * 发布请求
      */
     @SuppressLint("CheckResult")
     public void publish(View view) {
          // Checks run in order: nothing selected, a rapid repeat tap, then not logged in, which
          // opens login instead. Only after all of these does it branch on the first item's type.
          if (selectedMedia.isEmpty()) {
               ToastUtil.showToast(R.string.community_publication_unselect_photo);
               return;
          }
          if (FastClickUtil.isFastClick()) return;
          if (!AccountUtils.getInstance().isLoggedIn()) {
               Navigator.startLoginActivity(activity);
               return;
          }
          if (PictureMimeType.eqVideo(selectedMedia.get(0).getPictureType())) {//上传视频
               String contentText = binding.etPublishContent.getText().toString().trim();
               // The 110-character limit applies only to video posts; trimmed text of 111
               // characters shows the limit toast and uploads nothing.
               if (contentText.length() > 110){
                    ToastUtil.showToast("输入不超过110个字哦");
                    return;
               }
               activity.showLoading("发布中");
               //开始视频上传流程
               startVideoUpload();
          } else {//上传图片
               activity.showLoading("发布中");
               // Cleared so a retry after a failure doesn't append new URLs after stale ones and
               // break the index pairing in publishImage.
               imageUrls.clear();
               uploadPhotoAt(0);
          }
     }

     public final void startVideoUpload() {
          // A fresh client is created for each publish and wired to uploadCallback before the
          // cover upload, so the later video upload reports back to this view model.
          vodClient = new VODUploadClientImpl(activity);
          vodClient.init(uploadCallback);
          //先上传封面图上传成功在做视频发布
          uploadCoverImage();
     }

     public final void uploadCoverImage() {
          // A single dummy emission runs the file work on an IO thread. The result is delivered on
          // the main thread, where uploadFile is started.
          Observable.just("")
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .map(s -> createVideoCoverBody(s))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<RequestBody>() {
                       @Override
                       public void onNext(RequestBody requestBody) {
                            // fileType "app" (not "user") makes uploadFileSuccess store coverUrl
                            // and go on to uploadVideo instead of the next photo.
                            uploadFile(coverPath, FileUtils.getFileMD5ToString(coverPath), requestBody, 0, "app", "postVideoPreview");
                       }

                       @Override
                       public void onError(Throwable e) {
                            // A failure to build the cover body ends the flow: the loading dialog
                            // closes and the video-failure message is shown.
                            activity.dismissLoading();
                            ToastUtil.showToast(R.string.community_upload_video_fail);
                       }

                       @Override
                       public void onComplete() {
                       }

                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                  });
     }


     @SuppressLint("CheckResult")
     public final void checkImages() {
          // Resets the shared result state before sending one screening request per uploaded URL.
          // Each response is counted, and uploadOk turns false on the first rejected image.
          uploadOk = true;
          uploadedCount = 0;
          for (int i = 0; i < imageUrls.size(); i++) {
               final String imageUrl = imageUrls.get(i);
               if (uploadOk) {
                    // The URL's index is sent along, and the server returns it as sn, which the
                    // rejection toast uses to name the image.
                    HttpUtils.createService()
                            .filterImage(imageUrl, i)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                 @Override
                                 public void onSubscribe(Disposable d) {
                                 }

                                 @Override
                                 public void onNext(SimpleResultBean resultBean) {
                                      // Every response is counted, pass or fail; the outcome is
                                      // decided only when the count reaches imageUrls.size().
                                      uploadedCount++;
                                      if (!resultBean.isResult()) {//图片校验不通过
                                           // Only the first rejection shows a toast, because
                                           // uploadOk is still true at that point and is set to
                                           // false right after.
                                           if (uploadOk) {//第一次校验不通过，显示Toast
                                                try {
                                                     // sn is zero-based, so sn "2" gives the third image
                                                     // in the message. If sn does not parse as an
                                                     // integer, only the server's error text is shown.
                                                     ToastUtil.showToast("第" + (Integer.parseInt(resultBean.getSn()) + 1) + "张图片" + resultBean.getErrMsg());
                                                } catch (Exception e) {
                                                     ToastUtil.showToast(resultBean.getErrMsg());
                                                }
                                           }
                                           uploadOk = false;
                                      }
                                      // When the last response arrives, a fully passing set goes
                                      // on to build and submit the post; otherwise only the
                                      // loading dialog closes.
                                      if (uploadedCount == imageUrls.size()) {
                                           if (uploadOk) {//上传OSS所有图片成功,图片校验也成功
                                                buildPublishBean();
                                           } else {
                                                activity.dismissLoading();
                                           }
                                      }
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                      // A network error closes the loading dialog and shows the
                                      // parsed error; this response is not counted, so the
                                      // completion branch above cannot run.
                                      activity.dismissLoading();
                                      ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                 }

                                 @Override
                                 public void onComplete() {

                                 }
                            });

               } else {//经过校验，图片不合格
                    activity.dismissLoading();
                    break;
               }
          }
     }


     /**
      * 更新被选图片
      *
      * @param data
      */
     public void change(Intent data) {
          // Only results flagged by the edit or publish screens replace the selection; any other
          // result intent is ignored.
          boolean preChecked = data.getBooleanExtra("publish_edit", false);
          boolean fromPublication = data.getBooleanExtra("from_publish", false);
          if (!preChecked && !fromPublication) {
               return;
          }
          List<LocalMedia> updateList = (ArrayList<LocalMedia>) data.getSerializableExtra("photo_list");
          // Cleared and refilled in place because photoAdapter holds this same list; assigning a
          // new list would leave the grid showing the old one.
          selectedMedia.clear();
          selectedMedia.addAll(updateList);
          photoAdapter.notifyDataSetChanged();
          refreshPublishButton();
     }


     /**
      * 发布的是视频，视频上传完后，再发布
      */
     public final void publishUploadedVideoPost() {
          // Both the uploaded video's info and the cover URL are needed. Either one missing means
          // an earlier step has not finished, so nothing is posted.
          if (null == uploadFileInfo || TextUtils.isEmpty(coverUrl)) {
               return;
          }
          PublishBean publishBean = new PublishBean();
          // The H5 flag is set when the post came from a preset topic or a trial activity.
          publishBean.setH5(!TextUtils.isEmpty(topicId) || !TextUtils.isEmpty(tryActivityId));
          publishBean.setType(0);
          publishBean.setContent(binding.etPublishContent.getText().toString().trim());
          publishBean.setImageItems(selectedMedia);
          // Joins the chosen topic ids with commas and no trailing comma. Ids 3 and 7 give "3,7",
          // a single 7 gives "7", and none gives "". The local builder hides the topicId field
          // inside this method.
          StringBuilder topicId = new StringBuilder();
          if (topicLabels.size() > 1) {
               for (int i = 0; i < topicLabels.size(); i++) {
                    topicId.append(topicLabels.get(i).getId()).append(i == topicLabels.size() - 1 ? "" : ",");
               }
          } else if (topicLabels.size() == 1) {
               topicId.append(topicLabels.get(0).getId());
          }
          publishBean.setTopicIDs(topicId.toString());
          StringBuilder matchIDS = new StringBuilder();
          if (matchLabels.size() > 1) {
               for (int i = 0; i < matchLabels.size(); i++) {
                    matchIDS.append(matchLabels.get(i).getId()).append(i == matchLabels.size() - 1 ? "" : ",");
               }
          } else if (matchLabels.size() == 1) {
               matchIDS.append(matchLabels.get(0).getId());
          }
          publishBean.setMatchIDS(matchIDS.toString());
          StringBuilder spuIDs = new StringBuilder();
          if (spuLabels.size() > 1) {
               for (int i = 0; i < spuLabels.size(); i++) {
                    spuIDs.append(spuLabels.get(i).getId()).append(i == spuLabels.size() - 1 ? "" : ",");
               }
          } else if (spuLabels.size() == 1) {
               spuIDs.append(spuLabels.get(0).getId());
          }
          publishBean.setSpuIDs(spuIDs.toString());
          ArrayList<ImagesBean> items = new ArrayList<>();
          ImagesBean imagesBean = new ImagesBean();
          imagesBean.setUrl(coverUrl);// 单张封面图
          // Width and height are read from the locally saved cover file, not from the uploaded
          // copy.
          int[] imageWidthHeight = BitmapUtil.getImageWidthHeight(coverPath);
          imagesBean.setWidth(imageWidthHeight[0]);
          imagesBean.setHeight(imageWidthHeight[1]);
          items.add(imagesBean);
          // Passing a non-empty videoId makes submitPost send the type "video".
          submitPost(publishBean, items, videoId);
     }

     @SuppressLint("CheckResult")
     public final void submitPost(PublishBean publishBean, ArrayList<ImagesBean> items, String videoId) {
          //判断是否分享url和文本
          boolean isshare = false;
          // Share fields are sent only when the screen was opened with both text and a link and
          // the user kept the shared text in the post.
          if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(this.url)) {
               isshare = publishBean.getContent().contains(content);
          }

          categoryIds = new StringBuilder();

          // 分类列表为空时未创建适配器
          if (categoryAdapter != null) {
               List<MomentsLabelBean.CategoriesBean> list = categoryAdapter.getDatas();
               for (MomentsLabelBean.CategoriesBean bean : list) {
                    if (bean.isCheck()) {
                         // Each checked category id is followed by a comma, and the last comma is
                         // removed below. Ids 2 and 5 give "2,5," and then "2,5".
                         categoryIds.append(bean.getId()).append(",");
                    }
               }
          }
          if (categoryIds.length() > 0) {
               categoryIds.deleteCharAt(categoryIds.length() - 1);
          }

          // The post type is "images" when videoId is empty and "video" otherwise. editMode
          // chooses 99 or 10. The headline, category ids and tryActivityId are sent alongside the
          // label id strings.
          HttpUtils.createService()
                  .publishPost(publishBean.getContent(),
                          JsonUtil.toJson(items),
                          publishBean.getTopicIDs(),
                          publishBean.getMatchIDS(),
                          publishBean.getSpuIDs(),
                          isshare ? content : "",
                          isshare ? url : "",
                          videoId,
                          TextUtils.isEmpty(videoId) ? "images" :"video",
                          editMode ? 99 : 10,
                        binding.etHeadLine.getText().toString(),
                        categoryIds.toString(),
                        tryActivityId)
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<SimpleResultBean>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                       @Override
                       public void onNext(SimpleResultBean resultBean) {
                            // The server's URL is stored on the bean before it is broadcast on
                            // EventBus, which happens only for new posts; the screen then closes.
                            publishBean.setUrl(resultBean.getUrl());
                            if (!editMode) {
                                 org.greenrobot.eventbus.EventBus.getDefault().post(publishBean);
                            }
                            activity.dismissLoading();
                            activity.finish();
                       }

                       @Override
                       public void onError(Throwable e) {
                            activity.dismissLoading();
                            // Image posts show the parsed server error, while video posts show the
                            // generic video-failure message.
                            if (TextUtils.isEmpty(videoId))
                                 ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            else ToastUtil.showToast(R.string.community_upload_video_fail);
                       }

                       @Override
                       public void onComplete() {

                       }
                  });
     }

     /**
      * 图片校验通过标志
      */
     public boolean uploadOk;


     /**
      * Adds a picked label to the list matching requestCode and inserts it as a bold, colored span
      * followed by a plain space. A null label, or one whose id is already chosen, changes
      * nothing.
      */
     public void handleIntent(Intent data, int requestCode){
          MomentsLabelBean.LabelBean label = (MomentsLabelBean.LabelBean) data.getSerializableExtra("data");
          if (label == null) return;
          if (requestCode == REQUEST_TOPIC) {
               if (containsLabel(topicLabels, label)) return;
               topicLabels.add(label);
          } else if (requestCode == REQUEST_MATCH) {
               if (containsLabel(matchLabels, label)) return;
               matchLabels.add(label);
          } else if (requestCode == REQUEST_SPU) {
               if (containsLabel(spuLabels, label)) return;
               spuLabels.add(label);
          }
          binding.etPublishContent.insertSpecialStr(label.getTitle(), false, Integer.valueOf(Typeface.BOLD),
                  new ForegroundColorSpan(Color.parseColor("#4a90e2")));
          binding.etPublishContent.insertNormalStr(" ");
     }

     /**
      * 判断标签是否已被选
      */
     public final boolean containsLabel(List<MomentsLabelBean.LabelBean> labels, MomentsLabelBean.LabelBean label) {
          // Labels are matched by id, not by title; removeLabel, by contrast, matches by title.
          for (MomentsLabelBean.LabelBean oldLabel : labels) {
               if (oldLabel.getId().equals(label.getId())) {
                    return true;
               }
          }
          return false;
     }

     public void onBack(View view) {
          KeyboardUtils.hideInputMethod(binding.etPublishContent);
          // The keyboard is hidden first so the confirm dialog isn't covered; confirming finishes
          // the activity and discards the draft.
          new com.lxj.xpopup.XPopup.Builder(activity)
                  .asConfirm("", activity.getString(R.string.community_publication_cancle_dialog), null, () -> {
                       finishActivity();
                  }
                  ).bindLayout(R.layout.dialog_moment_cancel).show();
     }

     public void spuLables(View view) {
          // The current candidate list is passed along, so the search screen reflects what
          // bindLabels last loaded.
          Navigator.startSearchLabels(activity, "spu", spuList, REQUEST_SPU);
     }

     public void topicLables(View view) {
          Navigator.startTopicSquareForResult(activity, REQUEST_TOPIC);
     }

     public String topicId;
     public String tryActivityId = "";
     public ItemTouchHelper touchHelper;

     /**
      * 初始化图片集合
      */
     public final void initPhotoList() {
          // The adapter shares selectedMedia and is laid out in a three-column grid; nested
          // scrolling is off so the grid scrolls with its parent.
          photoAdapter = new PublicationPhotoAdapter(activity, selectedMedia, editMode);
          GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
          layoutManager.setSmoothScrollbarEnabled(true);
          layoutManager.setAutoMeasureEnabled(true);
          binding.rvPhotos.setLayoutManager(layoutManager);
          binding.rvPhotos.setHasFixedSize(true);
          binding.rvPhotos.setNestedScrollingEnabled(false);
          binding.rvPhotos.setAdapter(photoAdapter);

          // Enables drag reordering; onLongClick below starts the drag for the pressed item.
          ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
          touchHelper = new ItemTouchHelper(callback);
          touchHelper.attachToRecyclerView(binding.rvPhotos);

          // Built once here, so the edit-mode viewer shows the paths as they were when the grid
          // was set up.
          List<String> imagePaths = new ArrayList<>();
          for (LocalMedia _photoInfo : selectedMedia) {
               imagePaths.add(_photoInfo.getPath());
          }

          photoAdapter.setOnImageTouchListener(new PublicationPhotoAdapter.OnImageTouchListener() {
               //点击图片进行预览，点击添加则进入图库
               @Override
               public void onClick(int position, ImageView imageView) {
                    // In edit mode a tap opens an image viewer over the tapped view, and the
                    // viewer keeps its source view updated through showImage as the user pages.
                    if (editMode) {//编辑模式
                         new com.lxj.xpopup.XPopup.Builder(activity)
                                 .asImageViewer(imageView, position, imagePaths, false, -1
                                         , -1, -1, false,
                                         (popupView, position1) -> showImage(popupView, position1),
                                         new XPopupImageLoader() {
                                              @Override
                                              public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                                   // Integer.MIN_VALUE is Glide's original-size marker,
                                                   // so the viewer loads the image at full resolution.
                                                   Glide.with(imageView).load(url).apply(new com.bumptech.glide.request.RequestOptions().override(Integer.MIN_VALUE)).into(imageView);

                                              }

                                              @Override
                                              public File getImageFile(@NonNull Context context, @NonNull Object url) {
                                                   try {
                                                        // Blocks until Glide has the file cached on disk;
                                                        // any failure is logged and returns null.
                                                        return Glide.with(context).downloadOnly().load(url).submit().get();
                                                   } catch (Exception e) {
                                                        e.printStackTrace();
                                                        return null;
                                                   }
                                              }
                                         })
                                 .show();
                    } else {//默认模式
                         // View type 1 is the add tile. It asks for storage permission and opens
                         // the album with the current selection, or shows the permission dialog if
                         // denied.
                         if (photoAdapter.getItemViewType(position) == 1) {//进入图库
                              SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                                   @Override
                                   public void onPermissionOk(com.qw.soul.permission.bean.Permission result) {
                                        Navigator.startAblum(activity, selectedMedia);
                                   }

                                   @Override
                                   public void onPermissionDenied(com.qw.soul.permission.bean.Permission result) {
                                        new StoragePermissionDialog(activity, false)
                                                .setHandlerIntentListener(activity);
                                   }
                              });

                         } else {//进入预览
                              // A video whose file still exists opens the video preview; a picture
                              // opens the edit screen with the whole selection; a missing file
                              // shows a type-specific message.
                              LocalMedia info = selectedMedia.get(position);
                              if (FileUtils.isFileExists(info.getPath())) {
                                   if (PictureMimeType.eqVideo(info.getPictureType())) {
                                        Navigator.startVideoPreview(activity, null, "", info.getPath());
                                        return;
                                   } else {
                                        Navigator.startEditPicture(activity, selectedMedia, true, false, "");
                                   }
                              } else {
                                   ToastUtil.showToast(PictureMimeType.missingFileMessage(activity, info.getPictureType()));
                              }
                         }
                    }
               }

               /**
                * 单个图片删除时刷新当前数据
                */
               @Override
               public void onImageDelete() {
                    // Swapping in the same adapter with removal set to true discards the recycled
                    // views, so every cell is rebound after a delete; the publish button is then
                    // rechecked.
                    binding.rvPhotos.swapAdapter(photoAdapter, true);
                    //更改按钮状态
                    refreshPublishButton();
               }

               @Override
               public void onLongClick(int position, RecyclerView.ViewHolder viewHolder) {
                    touchHelper.startDrag(viewHolder);
               }

               private void showImage(ImageViewerPopupView popupView, int position) {
                    // getChildAt indexes the currently attached children, and that child becomes
                    // the viewer's source view.
                    popupView.updateSrcView((ImageView) binding.rvPhotos.getChildAt(position));
               }
          });

     }


     /**
      * 加载 话题、比赛等标签
      */
     @SuppressLint("CheckResult")
     public final void loadTopics() {
          // Fetches topics, matches, product labels and categories. On failure it falls back to
          // the cached JSON from CommunityManager.getLabels, and with no cache it hides all four
          // sections.
          CommunityManager.getInstance()
                  .requestTopics()
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<MomentsLabelBean>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                       @Override
                       public void onNext(MomentsLabelBean labelBean) {
                            bindLabels(labelBean);
                            bindCategories(labelBean.getCategories());
                       }

                       @Override
                       public void onError(Throwable e) {
                            String labels = CommunityManager.getInstance().getLabels();
                            if (!TextUtils.isEmpty(labels)) {
                                 MomentsLabelBean labelBean = JsonUtil.toEntity(labels, MomentsLabelBean.class);
                                 bindLabels(labelBean);
                                 bindCategories(labelBean.getCategories());
                            } else {
                                 topic.set(false);
                                 spu.set(false);
                                 match.set(false);
                                 category.set(false);
                            }
                       }

                       @Override
                       public void onComplete() {

                       }
                  });
     }

     /**
      * The category adapter is created only when categories exist, which is why submitPost checks
      * categoryAdapter for null.
      */
     public final void bindCategories(List<MomentsLabelBean.CategoriesBean> categoriesBeans) {
          if (categoriesBeans != null && categoriesBeans.size() > 0) {
               category.set(true);
               categoryAdapter = new PublishCatoryAdapter(activity);
               FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
               binding.rvCategory.setLayoutManager(flexboxLayoutManager);
               binding.rvCategory.setNestedScrollingEnabled(false);
               binding.rvCategory.setAdapter(categoryAdapter);
               categoryAdapter.setData(categoriesBeans);
          } else {
               category.set(false);
          }
     }

     /**
      * 加载标签列表
      */
     public final void bindLabels(MomentsLabelBean labelBean) {
          // Replaces each candidate list with the server's and lets insertLabels preselect any
          // entry whose id matches the preset topic.
          topicList = labelBean.getTopics();
          insertLabels(topicList, topic, topicLabels);

          matchList = labelBean.getMatch();
          insertLabels(matchList, match, matchLabels);

          spuList = labelBean.getSpu();
          insertLabels(spuList, spu, spuLabels);

          // The remove listener keeps the chosen-label lists in sync when the user deletes a label
          // span from the text.
          binding.etPublishContent.setOnEditTextRemoveListener(s -> removeLabel(s));
     }

     /**
      * Shows the section when the list has entries. For each candidate whose id equals the
      * intent's topicId, it inserts the title as a styled span, adds the candidate to labels and
      * marks it checked. The check runs on all three lists, so a match or product label with the
      * same id is preselected too.
      */
     public final void insertLabels(List<MomentsLabelBean.LabelBean> list, ObservableBoolean observableBoolean, List<MomentsLabelBean.LabelBean> labels) {
          if (null != list && list.size() > 0) {
               observableBoolean.set(true);
               List<String> listStr = new ArrayList<>();
               for (int i = 0; i < list.size(); i++) {
                    listStr.add(list.get(i).getTitle());
                    if (!TextUtils.isEmpty(topicId) && list.get(i).getId().equals(topicId)){
                         binding.etPublishContent.insertSpecialStr(listStr.get(i), false, Integer.valueOf(Typeface.BOLD),
                                 new ForegroundColorSpan(Color.parseColor("#4a90e2")));
                         binding.etPublishContent.insertNormalStr(" ");
                         labels.add(list.get(i));
                         list.get(i).setCheck(true);
                    }
               }

          } else {
               observableBoolean.set(false);
          }
     }

     public void matchLables(View view) {
          Navigator.startSearchLabels(activity, "match", matchList, REQUEST_MATCH);
     }

     /**
      * 逐张压缩并上传图片，全部上传后进行校验
      */
     public final void uploadPhotoAt(final int index) {
          // Uploads one photo per call. Each success calls this again with index + 1, so three
          // photos run 0, 1, 2, and the call with index 3 moves on to checkImages.
          if (index < selectedMedia.size()) {
               final LocalMedia media = selectedMedia.get(index);
               String path = media.getPath();
               // Content-style URIs are turned into file paths so the compressor and the suffix
               // logic in uploadFile get a real path.
               if (path.contains("://")) {
                    path = UriUtils.uri2Path(Uri.parse(path), activity);
               }
               final String filePath = path;
               Observable.just(path)
                       .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                       .map(s -> compressToRequestBody(filePath, s))
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Observer<RequestBody>() {
                            @Override
                            public void onNext(RequestBody requestBody) {
                                 // fileType "user" sends the upload to the "moments" folder and
                                 // makes uploadFileSuccess record the URL and continue with the
                                 // next photo.
                                 uploadFile(filePath, media.getMd5(), requestBody, index, "user", "moments");
                            }

                            @Override
                            public void onError(Throwable e) {
                                 // A compression failure is logged, the loading dialog is closed
                                 // and a message is shown. No upload is started for this photo.
                                 timber.log.Timber.e(e);
                                 activity.dismissLoading();
                                 ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {
                            }
                       });


          } else {
               checkImages();
          }

     }

     public final void uploadFile(
             String uploadFilePath,
             String md5,
             RequestBody requestBody,
             int index,
             String fileType, //文件类型
             String folder//文件所在目录
     ) {
          // A null body returns without contacting OssUploadFileUtil, so neither success nor
          // failure handling runs.
          if (null == requestBody) {
               return;
          }
          // The suffix is whatever follows the last dot: "/x/photo.jpg" gives "jpg". With no dot,
          // lastIndexOf returns -1, so the whole path is used.
          String suffix = uploadFilePath.substring(uploadFilePath.lastIndexOf('.') + 1);
          OssUploadFileUtil.requestUploadFileWithPath(uploadFilePath, fileType, folder, md5, suffix, requestBody, false, new OssUploadFileUtil.FileUploadCallbackListener() {
               @Override
               public void uploadFileStart() {
               }

               @Override
               public void uploadFileFailed(String message, int code) {
                    // The failure is moved onto the main thread before the dialog and toast are
                    // touched.
                    Observable.just("")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                 @Override
                                 public void onNext(String o) {
                                      activity.dismissLoading();
                                      ToastUtil.showToast(message);
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                      timber.log.Timber.e(e);
                                 }

                                 @Override
                                 public void onComplete() {
                                 }

                                 @Override
                                 public void onSubscribe(Disposable d) {
                                 }
                            });
               }

               @Override
               public void uploadFileSuccess(String uploadSuccessUrl) {
                    // The fileType passed to uploadFile picks the continuation: "user" continues
                    // the photo chain, and anything else is the video cover.
                    if (fileType.equals("user")) {
                         imageUrls.add(uploadSuccessUrl);
                         uploadPhotoAt(index + 1);//上传下一张图片
                    } else {//上传视频封面成功，上传视频……
                         coverUrl = uploadSuccessUrl;
                         uploadVideo(false);
                    }
               }
          });

     }

     public final void uploadVideo(boolean reauth) {
          File file = new File(selectedMedia.get(0).getPath());
          String content = binding.etPublishContent.getText().toString().trim();
          // The upload title is the hero id, the file name, and at most the first 9 characters of
          // the text. A 23-character text like "Morning run by the lake" contributes "Morning r";
          // text of 10 or fewer characters is used whole.
          String imageFileName = AccountUtils.getInstance().getHeroId() + file.getName() + (content.length() > 10 ? content.substring(0, 9) : content);

          OssUploadVideoUtil.getUploadAuth(imageFileName, file.getName()).subscribe(new Observer<CommunityUploadVideoBean>() {
               @Override
               public void onNext(CommunityUploadVideoBean communityUploadVideoBean) {
                    // Cleared on every new authorization so publishUploadedVideoPost cannot run on
                    // a result from an earlier attempt.
                    uploadFileInfo = null;
                    if (!reauth) {
                         // On the first authorization the file is queued with its title, text and
                         // cover URL in 1 MiB parts, and the upload starts.
                         uploadAuth = communityUploadVideoBean.getUploadAuth();
                         uploadAddress = communityUploadVideoBean.getUploadAddress();
                         videoId = communityUploadVideoBean.getVideoId();
                         String filePath = selectedMedia.get(0).getPath();
                         VodInfo vodInfo = new VodInfo();
                         vodInfo.setTitle(imageFileName);
                         vodInfo.setDesc(content);
                         vodInfo.setCoverUrl(coverUrl);
                         vodClient.setPartSize(1024 * 1024L);
                         vodClient.addFile(filePath, vodInfo);
                         vodClient.start();
                    } else {
                         // On re-authorization after a token expiry, the new credentials are
                         // stored and the paused upload resumes with the new auth instead of being
                         // queued again.
                         uploadAuth = communityUploadVideoBean.getUploadAuth();
                         uploadAddress = communityUploadVideoBean.getUploadAddress();
                         videoId = communityUploadVideoBean.getVideoId();
                         vodClient.resumeWithAuth(uploadAuth);
                    }

               }

               @Override
               public void onError(Throwable e) {
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    activity.dismissLoading();
               }

               @Override
               public void onComplete() {
               }

               @Override
               public void onSubscribe(Disposable d) {
               }

          });
     }

     /**
      * Receives the VOD client's events. Success posts the video, failure shows the message, token
      * expiry triggers re-authorization, and start applies the credentials stored by uploadVideo.
      */
     public VODUploadCallback uploadCallback = new VODUploadCallback() {
          @Override
          public void onUploadSucceed(UploadFileInfo info) {
               // The info is stored first because publishUploadedVideoPost refuses to run while
               // uploadFileInfo is null.
               uploadFileInfo = info;
               publishUploadedVideoPost();
          }

          @Override
          public void onUploadFailed(UploadFileInfo info, String code, String message) {
               ToastUtil.showToast(message);
               activity.dismissLoading();
          }

          @Override
          public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
          }

          @Override
          public void onUploadTokenExpired() {
               uploadVideo(true);
          }

          @Override
          public void onUploadRetry(String code, String message) {
          }

          @Override
          public void onUploadRetryResume() {
          }

          @Override
          public void onUploadStarted(UploadFileInfo info) {
               // The client needs the credentials for each file when it starts, which is why
               // uploadVideo stores them before calling start.
               vodClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
          }
     };

     public int uploadedCount;

     /**
      * Fills in missing image sizes and joins the chosen label ids the same way as
      * publishUploadedVideoPost, then hands the bean to publishImage.
      */
     public final void buildPublishBean() {
          PublishBean publishBean = new PublishBean();
          publishBean.setH5(!TextUtils.isEmpty(topicId) || !TextUtils.isEmpty(tryActivityId));
          publishBean.setType(0);
          publishBean.setContent(binding.etPublishContent.getText().toString().trim());
          for (LocalMedia photoInfo : selectedMedia) {
               if (photoInfo.getWidth() == 0 || photoInfo.getHeight() == 0) {
                    // With inJustDecodeBounds set, decodeFile reads only the image header into
                    // outWidth and outHeight and allocates no pixels.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photoInfo.getPath(), options);
                    photoInfo.setWidth(options.outWidth);
                    photoInfo.setHeight(options.outHeight);
               }
               if (photoInfo.getCropWidth() != 0) {
                    photoInfo.setWidth(photoInfo.getWidth());
                    photoInfo.setHeight(photoInfo.getHeight());
               }
          }
          publishBean.setImageItems(selectedMedia);
          // The URLs collected by uploadPhotoAt are attached in the same order as the media.
          publishBean.setUrls(imageUrls);
          StringBuilder topicId = new StringBuilder();
          if (topicLabels.size() > 1) {
               for (int i = 0; i < topicLabels.size(); i++) {
                    topicId.append(topicLabels.get(i).getId()).append(i == topicLabels.size() - 1 ? "" : ",");
               }
          } else if (topicLabels.size() == 1) {
               topicId.append(topicLabels.get(0).getId());
          }
          publishBean.setTopicIDs(topicId.toString());
          StringBuilder matchIDS = new StringBuilder();
          if (matchLabels.size() > 1) {
               for (int i = 0; i < matchLabels.size(); i++) {
                    matchIDS.append(matchLabels.get(i).getId()).append(i == matchLabels.size() - 1 ? "" : ",");
               }
          } else if (matchLabels.size() == 1) {
               matchIDS.append(matchLabels.get(0).getId());
          }
          publishBean.setMatchIDS(matchIDS.toString());
          StringBuilder spuIDs = new StringBuilder();
          if (spuLabels.size() > 1) {
               for (int i = 0; i < spuLabels.size(); i++) {
                    spuIDs.append(spuLabels.get(i).getId()).append(i == spuLabels.size() - 1 ? "" : ",");
               }
          } else if (spuLabels.size() == 1) {
               spuIDs.append(spuLabels.get(0).getId());
          }
          publishBean.setSpuIDs(spuIDs.toString());
          publishImage(publishBean);
     }

     /**
      * Pairs each media item's size and md5 with the URL at the same index, then submits with an
      * empty videoId so the post type is "images".
      */
     public final void publishImage(PublishBean publishBean) {
          ArrayList<ImagesBean> items = new ArrayList<>();
          for (int i = 0; i < publishBean.getImageItems().size(); i++) {
               LocalMedia imageItem = publishBean.getImageItems().get(i);
               String url = imageUrls.get(i);
               items.add(new ImagesBean(imageItem.getWidth(), imageItem.getHeight(), url, imageItem.getMd5()));
          }
          submitPost(publishBean, items, "");
     }
}
