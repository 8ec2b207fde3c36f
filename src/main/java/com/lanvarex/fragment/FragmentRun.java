/*
 * Drives the run home screen: it starts a location service, exchanges integer-coded broadcasts
 * with it, and fills the weather, address, GPS, altitude and air-quality fields from the replies.
 * A handler asks once for an address and every five seconds for GPS until onDestroy clears it. The
 * receiver asks for the address again after a second while none is known. Cumulative distance and
 * time come from the Home_data preferences or from a server call, and are shown through
 * setUserDate. The start button leads to equipment selection only for a logged-in user with a full
 * profile.
 */
package com.lanvarex.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvarex.activity.ActivityChoice_sex_;
import com.lanvarex.activity.ActivityEquipmentSelection_;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.TotalMileageJson;
import com.lanvarex.http.service.LocationService_;
import com.lanvarex.utils.DialogUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.RunDateUtil;
import com.lanvarex.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fragment_run)
public class FragmentRun extends BaseFragment {

    /**
     * These view fields are filled by id lookup in FragmentRun_.onViewChanged. They are null
     * before the view is created and stay null for any id the layout lacks.
     */
    @ViewById
    TextView tv_run_weather_temperature;

    @ViewById
    ImageView iv_run_start;

    @ViewById
    ImageView iv_icon_weather;

    @ViewById
    TextView tv_run_totalmileage, title_recent, tv_run_totaltime, tv_run_windvelocity, tv_run_humidity;

    @ViewById
    RelativeLayout rl_run_top;

    @ViewById
    TextView tv_run_altitude, tv_run_gps;

    @ViewById
    ImageView title_img;

    @ViewById
    TextView tv_run_pm;

    @ViewById
    TextView tv_run_address;

    /**
     * App_mala preferences hold the login and profile values under data_userId, data_token,
     * data_sex, data_weight and data_height, plus the user_id that onBackPressed reads.
     */
    SharedPreferences mSharedPreferences;

    /**
     * Home_data preferences hold the cached totals under total_distance, read as metres because
     * setUserDate divides it by 1000 for km, and total_take_time in seconds, plus the user_id they
     * belong to.
     */
    SharedPreferences preferences;

    /**
     * Sky_mala preferences cache weather per day, under keys made of a yyyy-MM-dd date followed by
     * Temp, Weather or WindPower.
     */
    SharedPreferences skySharedPreferences;

    /**
     * A numGps value at or above this shows the first GPS label. A lower value, including the -1
     * used when the extra is absent, shows the other label.
     */
    private static final int MIN_GPS_NUM = 5;

    /**
     * Message codes for runHandler; each one becomes a broadcast on the location service's action.
     */
    private static final int UPDATEGPS = 8;
    private static final int UPDATEADDRESS = 9;

    static final String TAG = "FragmentRun";

    /**
     * Registered in init and unregistered in onDestroy. It receives the location service's replies
     * on the com.fragmentRun.LocationReceiver action.
     */
    FragmentRunReceiver receiverRun;

    protected DisplayImageOptions options;
    protected ImageLoader imageLoaders;

    /**
     * Created once in init and reused by every showUserDateDialog call, which resets its text and
     * listener each time.
     */
    DoubleDialog dialog;

    /**
     * UPDATEADDRESS sends command 10000 once. UPDATEGPS sends 10001 and reschedules itself 5000 ms
     * later, so it repeats until onDestroy removes all pending messages. With no activity attached
     * the broadcast is skipped, but the GPS reschedule still happens.
     */
    Handler runHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATEADDRESS:
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.LocationService.LocationReceiver");
                    mIntent.putExtra("command", 10000);
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(mIntent);
                    }
                    break;
                case UPDATEGPS:
                    mIntent = new Intent();
                    mIntent.setAction("com.LocationService.LocationReceiver");
                    mIntent.putExtra("command", 10001);
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(mIntent);
                    }
                    runHandler.sendEmptyMessageDelayed(UPDATEGPS, 5000);
                    break;
            }
        }
    };

    /**
     * Runs from FragmentRun_.onCreate before the view exists, so getActivity is already set here.
     * The receiver can only get replies after the registration below.
     */
    @AfterInject
    void init() {
        mSharedPreferences = getActivity().getSharedPreferences("App_mala",
                Context.MODE_PRIVATE);

        skySharedPreferences = getActivity().getSharedPreferences(
                "Sky_mala", Context.MODE_PRIVATE);
        preferences = getActivity().getSharedPreferences("Home_data",
                Context.MODE_PRIVATE);
        imageLoaders = ImageLoader.getInstance();

        getActivity().startService(new Intent(getActivity(), LocationService_.class));
        receiverRun = new FragmentRunReceiver();
        IntentFilter filter = new IntentFilter("com.fragmentRun.LocationReceiver");
        getActivity().registerReceiver(receiverRun, filter);


        dialog = new DoubleDialog(getActivity());

    }

    /**
     * Starts the background request only when hasNetWork reports a connection; otherwise it resets
     * the PM field at once.
     */
    public void getPmDate(String backUrl, String cityCode) {

        if (hasNetWork()) {
            getPm(backUrl, cityCode);
        } else {
            loadPmFailure();
        }
    }

    /**
     * Posts city_code, Url.time and an MD5 of Url.token to backUrl on a worker thread. An empty
     * reply or any exception resets the PM field. A non-empty reply goes to getPmResult on the
     * main thread.
     */
    @Background
    void getPm(String backUrl, String cityCode) {
        try {
            NameValuePair cityCodePost = new BasicNameValuePair("city_code",
                    cityCode);
            NameValuePair time = new BasicNameValuePair("time", Url.time + "");
            NameValuePair token = new BasicNameValuePair("token",
                    StringUtils.md5(Url.token));

            String result = HttpUtil.postByHttpClient(getActivity(), backUrl,
                    cityCodePost, time, token);

            if (!StringUtils.isEmpty(result)) {
                getPmResult(result);
            } else {
                loadPmFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadPmFailure();
        }


    }

    /**
     * Shows data.pm only when the top-level status is 1; any other status leaves the field as it
     * was. data is read with getString and parsed again, which works whether the server sends an
     * object or JSON text. A JSON error resets the field to --.
     */
    @UiThread
    void getPmResult(String result){
        try {
            JSONObject json = new JSONObject(result);
            int status = json.getInt("status");
            if (status == 1) {
                JSONObject jsonline = new JSONObject(json.getString("data"));
                String pm = jsonline.getString("pm");
                if (pm != null) {
                    tv_run_pm.setText(pm);
                } else {
                    loadPmFailure();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            loadPmFailure();
        }

    }

    /**
     * Runs after FragmentRun_.onViewChanged has assigned every view field. It fires the first
     * address request and starts the five-second GPS loop. It shows today's cached weather with
     * humidity fixed at 0, puts placeholders in the address, GPS, PM and altitude fields, then
     * shows the totals.
     */
    @AfterViews
    void initViews() {

        runHandler.sendEmptyMessage(UPDATEADDRESS);
        runHandler.sendEmptyMessage(UPDATEGPS);

        title_recent.setVisibility(View.GONE);
        title_img.setVisibility(View.VISIBLE);

        Date day = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        // When nothing is cached for today, temperature and wind show --. The default weather
        // label selects the sunny icon in getWeatherIcon.
        String temperature = skySharedPreferences
                .getString(fmt.format(day) + "Temp", "--");
        String weather = skySharedPreferences
                .getString(fmt.format(day) + "Weather", "晴");
        String windPower = skySharedPreferences
                .getString(fmt.format(day) + "WindPower", "--");

        Log.e("LocationService", fmt.format(day) + "weather:" + weather + " temperature" + temperature + " windPower" + windPower);

        setWeather(weather, temperature, windPower, "0");

        tv_run_address.setText("-- --");
        tv_run_gps.setText("GPS: --");
        tv_run_pm.setText("--");
        tv_run_altitude.setText("--");

        // The Home_data totals are shown only when their user_id matches the logged-in
        // data_userId. The defaults differ (a and empty), so if either value is absent they never
        // match and zeros are shown.
        String user_id = preferences.getString("user_id", "a");

        if (user_id.equals(mSharedPreferences.getString("data_userId", ""))) {
            String totalMileage = preferences.getString("total_distance", "0.00");
            String totalTime = preferences.getString("total_take_time", "0");
            setUserDate(totalMileage, totalTime);

        } else {
            String totalMileage = "0.00";
            String totalTime = "0";
            setUserDate(totalMileage, totalTime);
        }

    }

    /**
     * 获取累计数据
     *
     * @param url
     */
    void getTotalMileage(String url) {
        // Same network gate as getPmDate: when offline, it falls straight back to the cached
        // totals.
        if (hasNetWork()) {
            getMileage(url);
        } else {
            loadDateFailure();
        }
    }

    /**
     * Sends the stored user_id and token to url off the main thread. An empty reply or any
     * exception falls back to loadDateFailure; otherwise getResult handles the reply on the main
     * thread.
     */
    @Background
    void getMileage(String url) {
        try {
            String token = mSharedPreferences.getString("data_token", "");
            String user_id = mSharedPreferences.getString("data_userId", "");
            NameValuePair userPost = new BasicNameValuePair("user_id", user_id);
            NameValuePair tokenPost = new BasicNameValuePair("token", token);
            String result = HttpUtil.postByHttpClient(getActivity(), url,
                    userPost, tokenPost);

            Log.i("xi", " url = " + url + " user_id = " + user_id);
            Log.i("xi", "result = " + result);

            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadDateFailure();
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadDateFailure();
        }
    }

    /**
     * Does nothing once the fragment is detached. TotalMileageJson parses the reply. On true, the
     * totals are read back from Home_data and shown; on false, the cached-totals fallback runs.
     */
    @UiThread
    void getResult(String result) {

        if (getActivity() != null) {
            Boolean login = TotalMileageJson.instance(getActivity()).readJsonEventModles(
                    result);

            if (login) {
                preferences = getActivity().getSharedPreferences("Home_data",
                        Context.MODE_PRIVATE);

                String totalMileage = preferences.getString("total_distance",
                        "0.00");
                String totalTime = preferences.getString("total_take_time", "0");

                setUserDate(totalMileage, totalTime);
            } else {
                loadDateFailure();
            }
        }

    }

    /**
     * The temperature is HTML-escaped before the small degree markup is added, so its characters
     * show literally instead of being read as tags. String.valueOf turns a null temperature into
     * the text null. Wind power and humidity get unit suffixes.
     */
    @UiThread
    void setWeather(String weather, String temperature, String windPower, String humidity) {
        iv_icon_weather.setImageResource(getWeatherIcon(weather));
        tv_run_weather_temperature.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(temperature))
                + "<small>℃</small>"));
        tv_run_windvelocity.setText(windPower + "级");
        tv_run_humidity.setText(humidity + "%");

    }

    /**
     * The first four labels are checked by exact match and the rest by substring, in order, so a
     * label containing two keywords gets the earlier one's icon. Null or any unmatched label gives
     * the cloudy icon.
     */
    private int getWeatherIcon(String weatherIcon) {

        int icon = R.drawable.img_run_weather_cloudy;

        if (weatherIcon != null) {
            if (weatherIcon.equals("晴")) {
                icon = R.drawable.img_run_weather_sunny;
            } else if (weatherIcon.equals("多云")) {
                icon = R.drawable.img_run_weather_cloudy;
            } else if (weatherIcon.equals("阴")) {
                icon = R.drawable.img_run_weather_cloudy;
            } else if (weatherIcon.equals("雾")) {
                icon = R.drawable.img_run_weather_cloudy;
            } else if (weatherIcon.contains("雨")) {
                icon = R.drawable.img_run_weather_rain;
            } else if (weatherIcon.contains("雪")) {
                icon = R.drawable.img_run_weather_snow;
            } else if (weatherIcon.contains("沙")) {
                icon = R.drawable.img_run_weather_fog;
            } else if (weatherIcon.contains("霾")) {
                icon = R.drawable.img_run_weather_fog;
            } else if (weatherIcon.contains("飑")) {
                icon = R.drawable.img_run_weather_fog;
            } else if (weatherIcon.contains("龙卷风")) {
                icon = R.drawable.img_run_weather_fog;
            }
        }

        return icon;
    }

    /**
     * Loads the image synchronously through ImageLoader and sets it as the top layout's
     * background. View.setBackground needs API 16, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @UiThread
    void setBackground(String background) {

        Bitmap bitmap = imageLoaders.loadImageSync(background);
        Drawable bd = new BitmapDrawable(this.getResources(), bitmap);

        rl_run_top.setBackground(bd);
    }

    /**
     * Distance is read as metres and rounded to two decimals of km. For example, 12345 gives 12345
     * / 1000 = 12.345, times 100 = 1234.5, rounded to 1235, divided by 100 = 12.35. While
     * attached, the value then passes through RunDateUtil.getUnUpList. A non-numeric distance
     * shows 0.00km.
     */
    @UiThread
    void setUserDate(String totalMileage, String totalTime) {
        // setTotalMileage
        float toKm = 0;
        try {// 判断从服务器获取的数据格式是否为数字型

            toKm = (float) Math.round((Float.parseFloat(totalMileage)) / 1000 * 100) / 100;

            if (getActivity() != null) {
                toKm = RunDateUtil.getUnUpList(getActivity(), toKm);
            }

            tv_run_totalmileage.setText(Html.fromHtml("<b>" + toKm
                    + "<small>km</small></b>"));
        } catch (Exception e) {
            tv_run_totalmileage.setText(Html
                    .fromHtml("<b>0.00<small>km</small></b>"));
        }

        // setTotalTime

        if (StringUtils.checkPattern(Url.numeric, totalTime)) {
            Log.e(TAG, "totalTime:" + totalTime);
            int seconds = Integer.parseInt(totalTime);

            // The time in seconds is split into zero-padded hours, minutes and seconds. For
            // example, 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 3725 % 60 = 5,
            // shown as 01:02:05. Hours are not capped, so 360000 shows 100:00:00.
            int hour = seconds / 3600;
            String h = hour + "";
            if (hour < 10) {
                h = "0" + hour;
            }
            int minute = (seconds - hour * 3600) / 60 % 60;
            String m = minute + "";
            if (minute < 10) {
                m = "0" + minute;
            }
            int second = seconds % 60;
            String s = second + "";
            if (second < 10) {
                s = "0" + second;
            }

            tv_run_totaltime.setText(Html.fromHtml("<b>" + h + ":" + m + ":" + s
                    + "</b>"));
        } else {
            // Any totalTime that fails the Url.numeric pattern shows zero time.
            tv_run_totaltime.setText(Html.fromHtml("<b>00:00:00</b>"));
        }

    }

    /**
     * Click handler bound in FragmentRun_.onViewChanged. It stops when DialogUtil.checkUserInfo
     * returns false and shows the profile dialog when sex, weight or height is empty. Only
     * otherwise does it open equipment selection.
     */
    @Click
    void iv_run_start() {
        //检查用户是否登录
        if (!DialogUtil.checkUserInfo(getActivity(), 1)) {
            Log.i("dawn", "sssssssssss2");
            return;
        }
        //检查用户信息，如不完整弹出信息输入对话框
        if (!isUserDateFull()) {
            Log.i("dawn", "sssssssssss1");
            showUserDateDialog();
            return;
        }
        //进入设备选择界面
        Log.i("dawn", "sssssssssss3");
        gotoNextActivity();
    }

    /**
     * The right button opens sex selection and closes the dialog, the left button only closes it,
     * and the cancel callback does nothing.
     */
    private void showUserDateDialog() {
        dialog.setDialog(R.string.dialog_user_date_text,
                R.string.dialog_user_date_cencel,
                R.string.dialog_user_date_ok,
                2, false);
        dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
            @Override
            public void onRightClick(View v) {
                openActivity(ActivityChoice_sex_.class);
                dialog.dismiss();
            }

            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onCencelClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * 判断用户信息是否完整
     */
    private boolean isUserDateFull() {
        // All three profile values must be non-empty by StringUtils.isEmpty; absent keys read as
        // null.
        String sex = mSharedPreferences.getString("data_sex", null);
        String weight = mSharedPreferences.getString("data_weight", null);
        String height = mSharedPreferences.getString("data_height", null);

        Log.i("dawn", "sex = " + sex + " weight = " + weight + " height = " + height);

        if (!StringUtils.isEmpty(sex) && !StringUtils.isEmpty(weight) && !StringUtils.isEmpty(height)) {
            return true;
        } else {
            return false;
        }
    }

    private void gotoNextActivity() {
        Intent intent = new Intent(getActivity(), ActivityEquipmentSelection_.class);
        startActivity(intent);
    }

    @Override
    public void showShortToast(String pMsg) {
        Toast.makeText(getActivity(), pMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Fallback for a failed or offline totals load. It shows whatever Home_data holds, without the
     * user_id match that initViews performs, defaulting to 0.00 and 0.
     */
    @UiThread
    void loadDateFailure() {
        preferences = getActivity().getSharedPreferences("Home_data",
                Context.MODE_PRIVATE);

        String totalMileage = preferences.getString("total_distance", "0.00");
        String totalTime = preferences.getString("total_take_time", "0");

        setUserDate(totalMileage, totalTime);

    }

    /**
     * Restores the placeholder that initViews first puts in the PM field.
     */
    @UiThread
    void loadPmFailure() {
        tv_run_pm.setText("--");
    }

    /**
     * Removing every pending message stops the self-rescheduling UPDATEGPS loop and any delayed
     * address retry. The receiver registered in init is unregistered only while an activity is
     * still attached.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        runHandler.removeCallbacksAndMessages(null);
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiverRun);
        }

    }

    /**
     * Sends command 10004 to the location service when the fragment is hidden and 10003 when it is
     * shown again. On showing, a logged-in user's totals are also refreshed from the server.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            if (getActivity() != null) {
                Intent mIntent = new Intent();
                mIntent.setAction("com.LocationService.LocationReceiver");
                mIntent.putExtra("command", 10004);

                getActivity().sendBroadcast(mIntent);
            }
        } else {

            if (getActivity() != null) {
                Intent mIntent = new Intent();
                mIntent.setAction("com.LocationService.LocationReceiver");
                mIntent.putExtra("command", 10003);

                getActivity().sendBroadcast(mIntent);
            }
            if (isUserLogin(getActivity())) {
                getTotalMileage(Url.run_totalMileage);
            }
        }
    }

    /**
     * Shows a toast. Then, when App_mala holds a non-empty user_id, it launches the home screen in
     * a new task, which puts the app in the background.
     */
    public void onBackPressed() {
        Toast.makeText(getActivity(), "到我了", Toast.LENGTH_LONG).show();

        String user_id = mSharedPreferences.getString("user_id", "");

        if (!"".equals(user_id)) {

            Intent setIntent = new Intent(Intent.ACTION_MAIN);
            setIntent.addCategory(Intent.CATEGORY_HOME);
            setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(setIntent);

        }
    }

    /**
     * Dispatches the service's replies by their command extra. The default is -1, so an intent
     * without one matches no case and is ignored.
     */
    class FragmentRunReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int command = intent.getIntExtra("command", -1);
            switch (command) {

                case 20003: {
                    String address = intent.getStringExtra("address");

                    // An unknown address, either absent or the -- placeholder, schedules another
                    // UPDATEADDRESS a second later and skips the PM lookup. The retry repeats
                    // until a real address arrives.
                    if (address == null || address.equals("--")) {
                        runHandler.sendEmptyMessageDelayed(UPDATEADDRESS, 1000);
                        break;
                    }
                    String cityCode = intent.getStringExtra("cityCode");

                    // Each real address also starts a PM lookup for the cityCode that came with
                    // it.
                    getPmDate(Url.run_getPmByCity, cityCode);

                    tv_run_address.setText(address);
                    break;
                }

                case 20002:
                    // A missing numGps extra reads as -1, which is below MIN_GPS_NUM.
                    int numGps = intent.getIntExtra("numGps", -1);
                    String nowAltitude = intent.getStringExtra("nowAltitude");

                    tv_run_altitude.setText(nowAltitude);

                    if (numGps >= MIN_GPS_NUM) {
                        tv_run_gps.setText(" GPS : 强  ");
                    } else {
                        tv_run_gps.setText(" GPS : 弱  ");
                    }
                    break;

                // Weather replies carry their own humidity, unlike the cached values shown in
                // initViews, and replace those values on screen.
                case 20001:
                    Log.i("FragmentRun", "get fragmentRunWeather");
                    String weather = intent.getStringExtra("weather");
                    String temperature = intent.getStringExtra("temperature");
                    String windPower = intent.getStringExtra("windPower");
                    String humidity = intent.getStringExtra("humidity");
                    Log.e("LocationService", "weather:" + weather + " temperature" + temperature + " windPower" + windPower);

                    setWeather(weather, temperature, windPower, humidity);
                    break;

            }
        }

    }

}
