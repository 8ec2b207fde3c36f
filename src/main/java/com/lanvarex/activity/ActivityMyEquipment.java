/*
 * Shows the signed-in user's shoe equipment on a doll figure and in a side list. On each resume a
 * logged-in user's list is fetched in the background, parsed on the UI thread, cached per user in
 * the database and shown. Any network, empty-reply or parse failure falls back to that cache
 * instead. Picking a list item posts the new use status and draws the chosen shoe on iv_shoe, with
 * a mirrored copy on imageView. The "App_mala" preferences supply login data and the hasAdd flag,
 * while "mala" keeps the current shoe image path that item clicks and list refreshes both write.
 */
package com.lanvarex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.adapter.EquipListAdapter;
import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserEquipJson;
import com.lanvarex.utils.DBUtil;
import com.lanvarex.utils.DialogUtil;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.Utils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@EActivity(R.layout.activity_my_equipment)
public class ActivityMyEquipment extends BaseActivity {
	/**
	 * Shared by both displayImage calls in this class; once a remote image has loaded, it puts the
	 * mirrored copy into imageView.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@ViewById
	TextView title_recent;
	@ViewById
	LinearLayout ll_more;
	@ViewById
	RelativeLayout mRelativeLayout;// 娃娃
	@ViewById
	ImageView iv_shoe;// 被点击之后要出现在娃娃上的鞋
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView tv_addshoes;
	@ViewById
	ListView lv_shoes;
	@ViewById
	ImageView iv_more;
	@ViewById
	ImageView imageView;
	@ViewById
	RelativeLayout rl_shoeslist;// 鞋子列表
	@ViewById
	RelativeLayout doll_bg;
	@ViewById
	ImageView iv_doll_man;
	@ViewById
	ImageView iv_doll_girl;

	@Bean
	EquipListAdapter equipListAdapter;

	/**
	 * Replaced, not appended to, by each successful parse or cache read; showEquipmodle reads
	 * whichever list is current.
	 */
	private List<UserEquipModle> userEquiplist;

	private SharedPreferences mySharedPreferences;
	private SharedPreferences mSharedPreferences;

	/**
	 * Read once at injection time. showEquipmodle sets the stored flag when any item is in use, so
	 * later openings start with the shoe list hidden.
	 */
	private boolean hasAdd;
	/**
	 * True when no user id is stored. It is computed once in init and not refreshed on resume.
	 */
	private boolean unLogin;

	private String username;

	@AfterInject
	void init() {
		SharedPreferences pref = getSharedPreferences("App_mala", MODE_PRIVATE);
		username = pref.getString("data_userId", "");
		userEquiplist = new ArrayList<UserEquipModle>();
		mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
		mySharedPreferences=getSharedPreferences("mala", MODE_PRIVATE);
		unLogin = mSharedPreferences.getString("data_userId", "").equals("");
		hasAdd = mSharedPreferences.getBoolean("hasAdd", false);
	}

	/**
	 * Pixel distance that each tap on ll_more scrolls the list, taken from Utils.dip2px for 71.
	 */
	public int scrollableItems;

	@AfterViews
	void initViews() {
		scrollableItems = Utils.dip2px(this, 71);
		title_recent.setText("我的装备");
		top_head_container.setVisibility(View.VISIBLE);
		/*
		 * 根据性别显示娃娃
		 */
		String sex = mSharedPreferences.getString("data_sex", "1");
		// Any stored sex other than "2", including the default "1", leaves the doll visibility
		// from the layout unchanged.
		if ("2".equals(sex)) {
			iv_doll_man.setVisibility(View.GONE);
			iv_doll_girl.setVisibility(View.VISIBLE);
		}
		// After an item has been in use once, the list starts hidden and is opened by tapping the
		// doll.
		if (hasAdd) {
			rl_shoeslist.setVisibility(View.INVISIBLE);
		}
		lv_shoes.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// True once the last row is on screen, e.g. first 3 + visible 4 == total 7. An
				// empty list gives 0 + 0 == 0 and also shows the bottom icon.
				if (visibleItemCount + firstVisibleItem == totalItemCount) {
					iv_more.setImageResource(R.drawable.my_shoe_more_bottom);
				} else {
					iv_more.setImageResource(R.drawable.my_shoe_more);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the shoe picker opened with request code
		// 1000, so the list reflects changes made there. Logged-out users get no load at all.
		if (!unLogin) {
			loadData(Url.my_userEquip);
		}
	}

	// 返回
	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@Click
	void tv_addshoes(View v) {
		if (unLogin) {
			DialogUtil
					.myDialogLogin(
							ActivityMyEquipment.this,
							"更多精彩装备体系，请注册登录后使用",
							true);
		} else {
			openActivity(ActivityMyShoeFalls_.class, null, 1000);
		}
	}

	// 点击娃娃中心换鞋
	@Click
	void mRelativeLayout(View v) {
		// Tapping the doll area, the shoe or its mirror opens the list; only tapping doll_bg hides
		// it again.
		rl_shoeslist.setVisibility(View.VISIBLE);
	}

	// 点击娃娃中心换鞋
	@Click
	void iv_shoe(View v) {
		rl_shoeslist.setVisibility(View.VISIBLE);
	}

	// 点击娃娃中心换鞋
	@Click
	void imageView(View v) {
		rl_shoeslist.setVisibility(View.VISIBLE);
	}

	// 娃娃换换鞋列表收回
	@Click
	void doll_bg(View v) {
		rl_shoeslist.setVisibility(View.INVISIBLE);
	}

	// 底部更多
	@SuppressLint("NewApi")
	@Click
	void ll_more(View v) {
		MyLog.i("^^" + scrollableItems + "^^"
				+ lv_shoes.getFirstVisiblePosition());
		// Scrolls by scrollableItems pixels over 500 ms; the scroll listener then swaps the arrow
		// icon once the end is reached.
		lv_shoes.smoothScrollBy(scrollableItems, 500);
	}

	// 切换每一款鞋子
	@ItemClick
	public void lv_shoes(UserEquipModle equipModle) {
		// 请求服务器改变使用状态
		if (!StringUtils.isEmpty(equipModle.getId())) {
			// The status request is sent before the retired check, so a retired item is still
			// reported to the server even though its image is not shown.
			setData(Url.my_equipUseStatus, equipModle.getId());
		}
		// 判断能否用图片
		if (!"2".equals(equipModle.getHas_retired())) {
			// Only add_type "1" items use a remote image; any other type shows the bundled default
			// shoe and its mirror. An empty equipped_img leaves the current images unchanged.
			if ("1".equals(equipModle.getAdd_type())) {
				if (!StringUtils.isEmpty(equipModle.getEquipped_img())) {
					
					// Clears the old mirror first. The listener fills it when the new image
					// finishes loading, so if the load fails it stays empty.
					imageView.setImageBitmap(null);
					ImageLoader.getInstance().displayImage(
							equipModle.getEquipped_img(), iv_shoe,
							Options.getMedalOptions(), animateFirstListener);
					// Stored under the same key that showEquipmodle writes, so the path lasts
					// until the next list load overwrites it.
					SharedPreferences.Editor mEditor = mySharedPreferences.edit();
					mEditor.putString("currentImgPath", equipModle.getEquipped_img());
					mEditor.commit();
					Log.i("hxy", "图片你地址"+equipModle.getEquipped_img());
				}
			} else {
				iv_shoe.setImageResource(R.drawable.my_shoe_add_default);

				// 获取bitmap位图
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.my_shoe_add_default);

				// The default drawable is decoded separately so that a flipped copy can be shown
				// beside the unflipped resource in iv_shoe.
				Bitmap bitmapFz = mirrorBitmap(bitmap);
				imageView.setImageBitmap(bitmapFz);
			}
		}
	}

	/**
	 * 实现镜像翻转
	 * 
	 * @param img 原图
	 * @return 翻转后的图片
	 */
	public Bitmap mirrorBitmap(Bitmap img) {
		// 得到img的宽高
		int w = img.getWidth();
		int h = img.getHeight();
		// 创建空的bitmap实现其宽高
		Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// 创建一个新的画布，然后将新的newBitmap放上去
		Canvas canvas = new Canvas(newBitmap);
		// 创建矩阵
		Matrix matrix = canvas.getMatrix();
		// 镜像变换，要现将matrix的矩阵变换设置好后，在进行画圈，也就是镜像变换
		matrix.setScale(-1, 1);// 原图乘以变换矩阵
		// Scaling maps x to -x, then the translate adds w, giving x' = w - x. With w = 100, a
		// pixel at x = 0 lands at 100 and one at 100 lands at 0, so the picture flips left to
		// right within the same bounds.
		matrix.postTranslate(w, 0);
		// 利用矩阵变换将bitmap复制过来
		canvas.drawBitmap(img, matrix, null);
		return newBitmap;
	}

	/**
	 * 实现镜像翻转
	 *
	 * @param id 图片资源id
	 * @return 翻转后的图片
	 */
	public Bitmap mirrorResource(int id) {
		// Same flip as mirrorBitmap, but this method decodes the resource itself.
		Bitmap img = BitmapFactory.decodeResource(getResources(),id);
		int w = img.getWidth();
		int h = img.getHeight();
		Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		Matrix matrix = canvas.getMatrix();
		matrix.setScale(-1, 1);// 原图乘以变换矩阵
		matrix.postTranslate(w, 0);
		canvas.drawBitmap(img, matrix, null);
		return newBitmap;
	}

	/**
	 * 切换鞋子请求方法
	 *
	 * @param url
	 * @param id
	 */
	private void setData(String url, String id) {
		// Without a network only a toast is shown; the item's image still changes locally in
		// lv_shoes.
		if (hasNetWork()) {
			setUserEquiped(url, id);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	// 切换鞋子请求网络数据
	@Background
	void setUserEquiped(String url, String id) {
		try {
			SharedPreferences preferences = getSharedPreferences("App_mala",
					Context.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					+ "user_equip_id = " + id);
			NameValuePair v1 = new BasicNameValuePair("user_id", user_id);
			NameValuePair v2 = new BasicNameValuePair("token", token);
			NameValuePair v3 = new BasicNameValuePair("user_equip_id", id);
			// Posts user_id, token and user_equip_id. An empty reply or any exception switches the
			// display to the cached list through loadUserEquipFailure.
			String result = HttpUtil.postByHttpClient(this, url, v1, v2, v3);
			MyLog.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getEquipShoeResult(result);
			} else {
				loadUserEquipFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	// 解析切换鞋子接口数据
	@UiThread
	void getEquipShoeResult(String result) {
		try {
			// Only the message is logged. The shoe image was already switched locally before the
			// request, so the reply changes nothing on screen.
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("status");
			String message = jsonObject.getString("message");
			MyLog.i(message);
			ProgressDialogUtil.stopProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	// 获取我的装备情况
	private void loadData(String url) {
		if (hasNetWork()) {
			// The progress bar started here is stopped on every later path, either by getResult or
			// by loadUserEquipFailure.
			ProgressDialogUtil.startProgressBar(this, "");
			getUserEquip(url);
		} else {
			Log.e("dawn", "my equipment no network");
			loadUserEquipFailure();
		}
	}

	// 获取我的装备网络数据异常
	@UiThread
	void loadUserEquipFailure() {
		// 从数据库获取对应装备数据
		userEquiplist = DBUtil.getEquipmodle(username);
		// Reads the cache keyed by the username from init. A null or empty cache leaves the shown
		// list and adapter as they were.
		if (userEquiplist != null && userEquiplist.size() > 0) {
			showEquipmodle();
		}
		ProgressDialogUtil.stopProgressBar();
	}

	// 获取我的装备
	@Background
	void getUserEquip(String url) {
		try {
			SharedPreferences preferences = getSharedPreferences("App_mala",
					Context.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id);
			NameValuePair v1 = new BasicNameValuePair("user_id", user_id);
			NameValuePair v2 = new BasicNameValuePair("token", token);
			NameValuePair v3 = new BasicNameValuePair("type_alias", "shoes");
			// Requests only the "shoes" type for this user.
			String result = HttpUtil.postByHttpClient(this, url, v1, v2, v3);
			Log.i("hxy", "返回装备详情===" + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadUserEquipFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	// 解析我的装备数据
	@UiThread
	void getResult(String result) {
		try {
			userEquiplist = UserEquipJson.instance(this).readJsonEventModles(
					result);
			// An empty or missing list keeps both the cache and the screen as they were; only the
			// server message is logged.
			if (userEquiplist == null || userEquiplist.size() == 0) {
				String message = UserEquipJson.instance(this).message;
				Log.e("xi", "userEquiplist message = " + message);
				ProgressDialogUtil.stopProgressBar();
				return;
			}
			// This user's cache is cleared before saving, so items the server no longer returns do
			// not come back on a later offline load.
			DBUtil.deleteEquipmodleAll(username);
			DBUtil.saveEquipmodle(userEquiplist, username);
			showEquipmodle();
			ProgressDialogUtil.stopProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
			loadUserEquipFailure();
		}
	}

	// 更新装备显示
	private void showEquipmodle() {
		int size = userEquiplist.size();
		// Counts items whose has_retired is not "2". For example, 6 items with 2 retired give 4,
		// so ll_more stays hidden, while 5 usable items show it.
		int hasAble = 0;
		boolean hasEquip = false;
		for (int i = 0; i < userEquiplist.size(); i++) {
			UserEquipModle userEquipModle = userEquiplist.get(i);
			if (!"2".equals(userEquipModle.getHas_retired())) {
				hasAble++;
			}
			// When more than one item has use_status "1", the last one in list order decides
			// currentImgPath.
			if ("1".equals(userEquipModle.getUse_status())) {
				hasEquip = true;
				mySharedPreferences.edit().putString("currentImgPath",userEquipModle.getEquip_img()).commit();

			}
		}
		Log.i("xi", "userEquiplist size = " + size);
		if (hasAble > 4) {
			ll_more.setVisibility(View.VISIBLE);
		} else {
			ll_more.setVisibility(View.INVISIBLE);
		}
		equipListAdapter.refreshDatas(userEquiplist);
		// The adapter is set again on every refresh, not only on the first load.
		lv_shoes.setAdapter(equipListAdapter);
		if (hasEquip) {
			// Loads the path the loop just stored. Here it comes from equip_img, whereas item
			// clicks store equipped_img under the same key.
			String currentImgPath=mySharedPreferences.getString("currentImgPath","");
			Log.i("hxy", "currentImgPath" + currentImgPath );
			ImageLoader.getInstance().displayImage(
					currentImgPath, iv_shoe,
					Options.getMedalOptions(), animateFirstListener);//添加图片

			// Persists the flag that makes initViews hide the list on later openings.
			mSharedPreferences.edit().putBoolean("hasAdd", true).commit();
		}
	}

	/**
	 * Runs for each image loaded with this listener, which in this class is always into iv_shoe,
	 * and writes the mirrored copy into imageView.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap leaves imageView as it was, for example still cleared by the preceding
			// item click.
			if (loadedImage != null) {
				// 翻转左下角图片
				iv_shoe.setDrawingCacheEnabled(true);
				Bitmap bitmapZJ = Bitmap.createBitmap(loadedImage);
				iv_shoe.setDrawingCacheEnabled(false);
				Bitmap bitmapFz = mirrorBitmap(bitmapZJ);
				imageView.setImageBitmap(bitmapFz);
			}
		}

	}

}
