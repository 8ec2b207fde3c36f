/*
 * Lists the user's run records grouped by month, with a running total distance. Online, a
 * background POST sends the user id, token, page and a fixed page size of 25, and getResult parses
 * the reply. On the first page that reply is also cached to a file, and the record ids are
 * broadcast to the location receiver with command 10011. Offline, the cached reply is read back,
 * and locally stored runs that have not been uploaded (files ending in "mala" that belong to this
 * user) are merged in as the current month. Pull-to-refresh and result code 77 reset page to 1,
 * and reaching the list bottom while online increments it. dataListModle and unUpDis are shared
 * state: getDayTimeList needs dataListModle as the outer instance and recomputes unUpDis on every
 * call.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.adapter.RunDataAdapter;
import com.lanvarex.bean.RunDataListModle;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.RunDataListJson;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.RunDateUtil;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * MY记录跑步数据的activity
 * <p/>
 */

@EActivity(R.layout.activity_my_rundata)
public class ActivityMyRunData extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bean
    RunDataAdapter runDataAdapter;
    @ViewById
    TextView title_recent, tv_total_kilometers, tv_nodata;
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    SwipeListView slv_kilometer;
    @ViewById
    SwipeRefreshLayouts sr_container;
    /**
     * Current page; 1 means replace the list and refresh the cache, and every failure decrements
     * it.
     */
    private int page = 1;
    /**
     * True when no user id is stored; in that case no request is made and only the no-data label
     * is shown.
     */
    private boolean unLogin;
    /**
     * Always assigned before getUnUpList runs, because getDayTimeList creates Day_time_list
     * objects as inner instances of it.
     */
    private RunDataListModle dataListModle;
    /**
     * Year-month pattern used both to label the current month and to compare it with the newest
     * month in a reply.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * Summed distance of the un-uploaded runs, reset by each getDayTimeList call; it is divided by
     * 1000 wherever it becomes a month total.
     */
    float unUpDis = 0f;

    /**
     * 成员变量初始化工作
     */
    @AfterInject
    void init() {
        SharedPreferences sp = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
        String userId = sp.getString("data_userId", "");
        // An empty stored id counts as not logged in.
        unLogin = userId.equals("") ? true : false;
    }

    /**
     * 进行view操作，初始化view
     */
    @AfterViews
    void initViews() {
    	SharedPreferences sp = getSharedPreferences("App_mala",
				Activity.MODE_PRIVATE);
    	String flag = sp.getString("mlother", "");
    	// The "mlother" preference equal to "zlc" selects the total-mileage title; any other
    	// value, including none, selects the run-records title.
    	if("zlc".equals(flag)){
    		title_recent.setText("总里程");
    	}else{
    		title_recent.setText("跑步记录");
    	}
        top_head_container.setVisibility(View.VISIBLE);

        sr_container.setOnRefreshListener(this);
        //未登录即没有跑步数据
        if (unLogin) {
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            loadData(Url.my_runRecordList);
        }
        addListener();
    }

    /**
     * 添加事件监听
     */
    private void addListener() {
        // The next page is requested only when a network is present; otherwise page stays
        // unchanged.
        slv_kilometer.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i("load run data");
                if (hasNetWork()) {
                    page++;
                    loadData(Url.my_runRecordList);
                }
            }
        });
        slv_kilometer.setOnBottomStyle(true);
    }

    /**
     * 加载跑步数据信息
     */
    private void loadData(String url) {
        if (hasNetWork()) {
            ProgressDialogUtil.startProgressBar(ActivityMyRunData.this, "");
            getRunRecord(url);
        } else {
            //没有网络，直接加载缓存数据
            try {
                // Only the first line is read, since saveCache writes the whole reply as one
                // string. A missing cache file is caught, and then only the toast below appears.
                BufferedReader inputStream = new BufferedReader(new FileReader(getFilesDir().getAbsolutePath() + Url.RunList));
                String result = inputStream.readLine();
                inputStream.close();
                // This runs while offline, so getResult takes its offline branch and merges the
                // un-uploaded local runs into the cached months.
                getResult(result);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            slv_kilometer.setOnBottomStyle(false);
            showShortToast("网络异常,请检查网络");
        }
    }


    /**
     * 去在线加载数据
     *
     * @param url
     */
    @Background
    void getRunRecord(String url) {
        try {
            //请求服务器
            SharedPreferences sp = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String userId = sp.getString("data_userId", "");
            NameValuePair user_id = new BasicNameValuePair("user_id", userId);
            NameValuePair data_token = new BasicNameValuePair("token", token);
            NameValuePair rpage = new BasicNameValuePair("page", page + "");
            // The page size is fixed at 25, and page is sent as its decimal string.
            NameValuePair record_count = new BasicNameValuePair("record_count", "25");
            MyLog.i("xi", " url = " + url + " user_id = " + userId + " page = " + page);

            String result = HttpUtil.postByHttpClient(ActivityMyRunData.this, url, user_id, data_token, rpage, record_count);

            MyLog.i("xi", "result = " + result);
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                // A null or empty reply is treated like a request failure.
                loadFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadFailure();
        }
    }

    /**
     * 数据加载失败的操作
     */
    @UiThread
    public void loadFailure() {
        // Stops both progress indicators, rolls page back and ends the bottom-loading state before
        // any offline fallback.
        ProgressDialogUtil.stopProgressBar();
        sr_container.setRefreshing(false);
        page--;
        slv_kilometer.onBottomComplete();
        // Offline fallback: the list is rebuilt from local files alone as a single current-month
        // entry.
        if (!hasNetWork()) {
            SharedPreferences sp = getSharedPreferences("Home_data", Activity.MODE_PRIVATE);
            String distance = sp.getString("total_distance", "0.00");
            float m = Float.parseFloat(distance);
            // Rounds the stored distance to two decimals after dividing by 1000, for example 12345
            // → 12.345 → 1234.5 → 1235 → 12.35.
            float f = Math.round(m / 1000f * 100f) / 100f;//屏幕显示保留两位小数
            f = RunDateUtil.getUnUpList(ActivityMyRunData.this, f);
            dataListModle = new RunDataListModle();
            dataListModle.setTotal_distance(f + "");
            RunDataListModle.Month_list month_list = dataListModle.new Month_list();
            List<RunDataListModle.Month_list> months = new ArrayList<RunDataListModle.Month_list>();
            //在添加到Adapter前，先整理为已有格式
            List<RunDataListModle.Day_time_list> days = getUnUpList();
            //添加到本月跑步里面
            month_list.setMonth(sdf.format(System.currentTimeMillis()) + "");
            month_list.setMonth_total_distance(new DecimalFormat("####0.00").format(unUpDis / 1000f));
            month_list.setDay_time_list(days);
            months.add(month_list);
            if (dataListModle.getMonth_list() != null) {
                months.addAll(dataListModle.getMonth_list());
            }
            dataListModle.setMonth_list(months);
            runDataAdapter.refreshDatas(dataListModle.getMonth_list());
            slv_kilometer.setAdapter(runDataAdapter);
        }
    }

    @UiThread
    void getResult(String result) {
        try {
            RunDataListModle fallslist = RunDataListJson.instance(ActivityMyRunData.this)
                    .readJsonModles(result);
            // Status and message are read from the parser singleton after readJsonModles has run
            // on this reply.
            int status = RunDataListJson.instance(ActivityMyRunData.this).status;
            String message = RunDataListJson.instance(ActivityMyRunData.this).message;
            // Status 4 is a failure; on the first page it shows the no-data label, and on later
            // pages it disables bottom loading.
            if (status == 4) {
                Log.e("xi", "fallslist message = " + message);
                loadFailure();
                if (page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    slv_kilometer.setOnBottomStyle(false);
                }
            } else {
                if (fallslist != null) {
                    // A reply with no months is handled as a failure, so page is rolled back.
                    if (fallslist.getMonth_list() == null
                            || fallslist.getMonth_list().size() <= 0) {
                        loadFailure();
                        return;
                    }
                    // Later pages also replace dataListModle, so the total distance shown comes
                    // from the most recently loaded page.
                    dataListModle = fallslist;
                    if (page == 1) {
                        // Online first page: the raw reply is cached, and every day record id
                        // across all months is collected for the broadcast.
                        if (hasNetWork()) {//有网络就重新缓存一次
                            saveCache(result);
                            List<String> list = new ArrayList<String>();//所有的runId
                            for (int i = 0; i < dataListModle.getMonth_list().size(); i++) {
                                for (int j = 0; j < dataListModle.getMonth_list().get(i).getDay_time_list().size(); j++) {
                                    list.add(dataListModle.getMonth_list().get(i)
                                            .getDay_time_list().get(j).getId());
                                }
                            }
                            //告诉后台，在线数据不用重复缓存（删除已上传成功的）
                            Intent intent = new Intent();
                            intent.setAction("com.LocationService.LocationReceiver");
                            // Command 10011 carries the list of ids already on the server, so the
                            // location receiver can drop its local copies of them.
                            intent.putExtra("command", 10011);
                            intent.putStringArrayListExtra("runIdList", (ArrayList<String>) list);
                            sendBroadcast(intent);

                        } else if (!hasNetWork()) {//因为断网了所以有可能新增跑步记录，这里方式一致，获取未上传
                            if (dataListModle.getMonth_list().get(0).getMonth().equals(sdf.format(System.currentTimeMillis()) + "")) {
                                List<RunDataListModle.Day_time_list> days = getUnUpList();
                                List<RunDataListModle.Day_time_list> days1 = dataListModle.getMonth_list().get(0).getDay_time_list();
                                days.addAll(days1);
                                // The cached month total is parsed as a float and increased by
                                // unUpDis in km; for example "3.5" plus 2000 gives 5.5.
                                dataListModle.getMonth_list().get(0).setMonth_total_distance(Float.parseFloat(dataListModle.getMonth_list().get(0).getMonth_total_distance()) + unUpDis / 1000f + "");
                                dataListModle.getMonth_list().get(0).setDay_time_list(days);
                            } else {
                                RunDataListModle.Month_list month_list = dataListModle.new Month_list();
                                List<RunDataListModle.Month_list> months = new ArrayList<RunDataListModle.Month_list>();
                                //在添加到Adapter前，先整理为已有格式
                                List<RunDataListModle.Day_time_list> days = getUnUpList();
                                //添加到本月跑步里面
                                month_list.setMonth(sdf.format(System.currentTimeMillis()) + "");
                                month_list.setMonth_total_distance(new DecimalFormat("####0.00").format(unUpDis / 1000f));
                                month_list.setDay_time_list(days);
                                months.add(month_list);
                                months.addAll(dataListModle.getMonth_list());//合并到已有到列表里面
                                dataListModle.setMonth_list(months);//最后更新已有数据
                            }
                        }

                        runDataAdapter.refreshDatas(dataListModle.getMonth_list());
                        slv_kilometer.setAdapter(runDataAdapter);
                    } else {
                        // Later pages append only their own months to what the adapter already
                        // shows.
                        runDataAdapter.appendList(fallslist.getMonth_list());
                    }
                    // unUpDis still holds the sum from the last getDayTimeList run, or 0 if none
                    // has run yet.
                    String distance = StringUtils.m2km(dataListModle.getTotal_distance(), unUpDis, "km");
                    tv_total_kilometers.setText(distance);
                    slv_kilometer.onBottomComplete();
                    sr_container.setRefreshing(false);
                    ProgressDialogUtil.stopProgressBar();
                    if (hasNetWork()) {
                        // Bottom loading is enabled only online, because the offline list comes
                        // entirely from the cache and local files.
                        slv_kilometer.setOnBottomStyle(true);
                    } else {
                        slv_kilometer.setOnBottomStyle(false);
                    }
                } else {
                    // A null parse result with status 2 also disables bottom loading before the
                    // failure handling.
                    if (status == 2) {
                        slv_kilometer.setOnBottomStyle(false);
                    }
                    loadFailure();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse errors and cache-write IOExceptions both end in the failure handling.
            loadFailure();
        }
    }

    /**
     * 对获取到的未上传数据进行封装
     *
     * @return
     */
    private List<RunDataListModle.Day_time_list> getUnUpList() {
        List<RunDataListModle.Day_time_list> days = new ArrayList<RunDataListModle.Day_time_list>();
        // Only the top level of the files directory is scanned, and only regular files whose names
        // end in "mala" are used.
        File fileList = new File(getFilesDir().getAbsolutePath() + File.separator);
        if (fileList.isDirectory()) {
            File[] files = fileList.listFiles();
            List<String> file_list = new ArrayList<String>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile() && files[i].getName().endsWith("mala")) {
                    file_list.add(files[i].getName());
                }
            }
            days = getDayTimeList(file_list);
        }
        return days;
    }

    /**
     * 处理缓存文件，转化为实体类
     *
     * @param file_list
     * @return
     */
    private List<RunDataListModle.Day_time_list> getDayTimeList(List<String> file_list) {
        unUpDis = 0;
        List<RunDataListModle.Day_time_list> days = new ArrayList<RunDataListModle.Day_time_list>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd日", Locale.getDefault());
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH点", Locale.getDefault());
        SharedPreferences sp = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
        String userId = sp.getString("data_userId", "");
        // Each file's first line is parsed as a RunDateModle. Records with a different user id are
        // skipped, and any read or parse error silently skips that file.
        for (int i = 0; i < file_list.size(); i++) {
            try {
                BufferedReader inputStream = new BufferedReader(new FileReader(getFilesDir().getAbsolutePath() + File.separator + file_list.get(i)));
                String fileContent = inputStream.readLine();
                inputStream.close();
                Gson gson = GsonUtil.getGson();
                RunDateModle runDateModle = gson.fromJson(fileContent, new TypeToken<RunDateModle>() {
                }.getType());
                Log.e("TAG", "runDateModle id:" + runDateModle.toString() + " " + file_list.get(i));
                if (runDateModle.getUserId().equals(userId)) {//是本人的跑步记录
                    RunDataListModle.Day_time_list day = dataListModle.new Day_time_list();
                    // Start times use the "yyyy-MM-dd HH:mm:ss" format; hour 07 becomes "07点" and
                    // day 05 becomes "05日".
                    day.setDay(sdf2.format(sdf.parse(runDateModle.getStartTime())));//天
                    day.setDistance(runDateModle.getDistance() + "");//跑步距离
                    unUpDis += runDateModle.getDistance();
                    day.setTake_time(runDateModle.getTakeTime() + "");//跑步时间
                    day.setTime(sdf3.format(sdf.parse(runDateModle.getStartTime())));//跑步小时
                    // The file name serves as the record id for local runs.
                    day.setId(file_list.get(i));
                    days.add(day);
                }
            } catch (Exception e) {

            }
        }
        // Reverses the directory-listing order, which listFiles does not guarantee.
        Collections.reverse(days);
        return days;
    }

    /**
     * 文件緩存
     */
    private void saveCache(String result) throws IOException {
        File cacheFile = new File(getFilesDir().getAbsolutePath() + Url.RunList);
        File dir = new File(getFilesDir().getAbsolutePath() + Url.RunHome);
        if (!dir.exists()) {
            cacheFile.mkdirs();
        }
        if (cacheFile.exists()) {
            // Any earlier cache is deleted first, and then the whole reply is written in the
            // platform default charset.
            cacheFile.delete();
        }
        FileOutputStream outStream = new FileOutputStream(cacheFile);
        outStream.write(result.getBytes());//写入文件
        outStream.close();
    }


    @Override
    public void onRefresh() {
        // The zero-delay post lets the reload run after the refresh callback returns; it restarts
        // from page 1 and re-enables bottom loading.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                page = 1;
                slv_kilometer.setOnBottomStyle(true);
                loadData(Url.my_runRecordList);
            }

        }, 0);

    }


    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    @OnActivityResult(1000)
    void onResult(int resultCode, Intent data) {
        MyLog.e("resultCode--" + resultCode);
        // Only result code 77 on request 1000 triggers a full reload from page 1; every other code
        // is ignored.
        switch (resultCode) {
            case 77:
                page = 1;
                slv_kilometer.setOnBottomStyle(true);
                loadData(Url.my_runRecordList);
                break;

            default:
                break;
        }
    }

}
