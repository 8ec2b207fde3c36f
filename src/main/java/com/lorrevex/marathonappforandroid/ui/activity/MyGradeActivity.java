/*
 * Shows the user's grade screen from a GradeModel passed in the launching intent. It fills the
 * experience total, two score texts, two progress bars, a header strip with a horizontal grade
 * view, and award badges. onCreate runs these steps in order: bind views, set up the action bar,
 * read the grade, open preferences, look up the award sub-views, then refresh. A preferences flag
 * records whether this is the first time the screen is shown, and the horizontal view calls back
 * through MyGradeCallback to scroll, show messages and set the explanation text.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.GradeModel;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.mygrade.MyGradeCallback;
import com.lorrevex.marathonappforandroid.ui.widget.mygrade.MyGradeHorizontalScrollView;
import com.lorrevex.marathonappforandroid.ui.widget.mygrade.MyGradeHorizontalView;
import com.lorrevex.marathonappforandroid.ui.widget.mygrade.MyGradeProgressBar;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.List;

/**
 * 我的等级页
 */
public class MyGradeActivity extends MarathonBaseActivity implements MyGradeCallback {

    @Bind(R.id.activity_my_grade_experience_value)
    TextView experienceTV;

    @Bind(R.id.activity_my_grade_hsv)
    MyGradeHorizontalScrollView horizontalScrollView;

    @Bind(R.id.activity_my_grade_explain)
    TextView gradeExplainTV;

    @Bind(R.id.activity_my_grade_top)
    RelativeLayout activityMyGradeTop;

    /**
     * The header height is the screen width divided by this value; for example, a 1080 px width
     * gives (int) 553.8 = 553 px.
     */
    private final float topAspectRatio = 1.95f;

    @Bind(R.id.training_index_proress)
    MyGradeProgressBar myScoreProgressBar;

    //锻炼指数
    @Bind(R.id.my_grade_score_value)
    TextView scoreValueTV;

    @Bind(R.id.grade_proress)
    MyGradeProgressBar myGradeProgressBar;

    //匹配指数
    @Bind(R.id.my_grade_match_value)
    TextView matchValueTV;

    @Bind(R.id.grade_award1)
    LinearLayout gradeAward1;

    @Bind(R.id.grade_award2)
    LinearLayout gradeAward2;

    @Bind(R.id.grade_award3)
    LinearLayout gradeAward3;

    /**
     * These are filled by findAwardViews. They use the shared child ids inside each award layout.
     */
    ImageView awardImage1, awardImage2, awardImage3;
    TextView awardStatus1, awardStatus2, awardStatus3;

    private SharedPreferences preferences;

    /**
     * This is read just before the horizontal view is built, and it is true when the preference
     * key has never been written.
     */
    private boolean firstDisplay;
    private GradeModel grade;

    private final String gradeStatementsUrl = "file:///android_asset/grade_statements/index.html";

    /**
     * The order is required. ButterKnife.bind must precede findAwardViews, which reads the
     * gradeAward fields. The grade and the preferences must be set before refreshGradeViews uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_grade);
        ButterKnife.bind(this);
        initActionBar();
        readGradeFromIntent();
        preferences = getSharedPreferences(UserManager.getPreferencesName(), Context.MODE_PRIVATE);
        findAwardViews();
        refreshGradeViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_grade_explanation, menu);
        return true;
    }

    /**
     * Returns true when the statements item is handled here, and otherwise defers to the base
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean res;
        if (id == R.id.action_grade_statements) {
            Navigator.openWebPage(this, gradeStatementsUrl);
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    private void initActionBar() {
        setBackEnabled(true);
        setTitle(getString(R.string.my_grade));
    }

    /**
     * 保存已显示记录
     */
    private void markFirstDisplayDone() {
        // The write is applied asynchronously. Later visits then read false from
        // loadFirstDisplayFlag.
        preferences.edit().putBoolean("first_display_grade", false).apply();
    }

    /**
     * 获取是否首次显示我的等级页
     */
    public void loadFirstDisplayFlag() {
        // The default of true makes a visit with no stored key count as the first display.
        firstDisplay = preferences.getBoolean("first_display_grade", true);
    }

    /**
     * 绘制等级阶梯图
     */
    private void populateGradeView(GradeModel gradeModel) {
        // Resizes the header to the full screen width, with its height set by topAspectRatio.
        int width = DatePickerUtil.getScreenWidth(this);
        ViewGroup.LayoutParams lp = activityMyGradeTop.getLayoutParams();
        lp.height = (int) (width / topAspectRatio);
        lp.width = width;
        activityMyGradeTop.setLayoutParams(lp);

        // Passes the first-display flag and this activity as the MyGradeCallback. The scroll view
        // also keeps a reference to the new child view.
        MyGradeHorizontalView myGradeHorizontalView = new MyGradeHorizontalView(this, gradeModel, firstDisplay, this);
        horizontalScrollView.addView(myGradeHorizontalView);
        horizontalScrollView.setMyGradeHorizontalView(myGradeHorizontalView);

    }

    /**
     * 绑定奖杯视图
     */
    private void findAwardViews() {
        awardImage1 = (ImageView) gradeAward1.findViewById(R.id.grade_award_image);
        awardStatus1 = (TextView) gradeAward1.findViewById(R.id.grade_award_status);
        awardImage2 = (ImageView) gradeAward2.findViewById(R.id.grade_award_image);
        awardStatus2 = (TextView) gradeAward2.findViewById(R.id.grade_award_status);
        awardImage3 = (ImageView) gradeAward3.findViewById(R.id.grade_award_image);
        awardStatus3 = (TextView) gradeAward3.findViewById(R.id.grade_award_status);
    }

    /**
     * 刷新等级视图
     */
    private void refreshGradeViews() {
        // Without a grade extra the screen stays as inflated, and the first-display flag is
        // neither read nor changed.
        if (grade == null) {
            return;
        }

        //首次显示我的等级页，需记录该字段，存入preferences
        loadFirstDisplayFlag();

        // The parentheses force numeric addition before string concatenation; for example, 300 +
        // 50 gives "350" rather than "30050".
        experienceTV.setText((grade.eventScore + grade.score) + "");

        populateGradeView(grade);

        //修改首次显示标记
        markFirstDisplayDone();

        //锻炼指数
        scoreValueTV.setText(grade.score + getString(R.string.minute));
        //匹配指数
        matchValueTV.setText(grade.eventScore + getString(R.string.minute));

        // Taking the modulo by a divisor just above 100 keeps exactly 100 at 100, and ceil rounds
        // the tiny remainder up. For example, 100 gives 100, 250 gives ceil(49.99999998) = 50, and
        // 0 gives 0.
        int trainingIndexVal = (int) Math.ceil(grade.score % 100.00000001);
        // The same trick applies with 5900: 5900 stays 5900, and 6000 gives ceil(99.99999994) =
        // 100.
        int matchIndexVal = (int) Math.ceil(grade.eventScore % 5900.00000001);

        // Each bar receives its value together with its maximum for the displayed text.
        myScoreProgressBar.setProgressText(trainingIndexVal, 100);
        myGradeProgressBar.setProgressText(matchIndexVal, 5900);

        myScoreProgressBar.setProgress(trainingIndexVal);
        // The score bar takes its 0–100 value directly, while the match value is scaled to a
        // percentage; for example, 2950 / 5900 * 100 = 50.
        myGradeProgressBar.setProgress((int) (((float) matchIndexVal / 5900.0F) * 100.0F));

        bindAwardViews(grade.awardList);
    }

    /**
     * Only list entries 0 and 1 are read, and null entries are skipped. A status of 0 shows the
     * locked image and text, and any other status shows the unlocked ones.
     */
    private void bindAwardViews(List<GradeModel.Award> awards) {
        if (awards != null && !awards.isEmpty()) {
            if (awards.get(0) != null) {
                if (awards.get(0).status == 0) {//未解锁
                    awardImage1.setImageResource(R.drawable.ic_grade_m7_no_rewarded);
                    awardStatus1.setText(R.string.locked);
                } else {
                    awardImage1.setImageResource(R.drawable.ic_grade_m7_rewarded);
                    awardStatus1.setText(R.string.unlocked);
                }
                // The click listener receives the whole award list, not just this entry.
                awardImage1.setOnClickListener(new FirstAwardClickListener(this, awards));
            }

            // The size check keeps get(1) from running on a one-item list.
            if (awards.size() > 1 && awards.get(1) != null) {

                if (awards.get(1).status == 0) {//未解锁
                    awardImage2.setImageResource(R.drawable.ic_grade_m8_no_rewarded);
                    awardStatus2.setText(R.string.locked);
                } else {
                    awardImage2.setImageResource(R.drawable.ic_grade_m8_rewarded);
                    awardStatus2.setText(R.string.unlocked);
                }
                awardImage2.setOnClickListener(new SecondAwardClickListener(this, awards));
            }
        }
    }

    private void readGradeFromIntent() {
        // This is null when the extra is missing, which makes refreshGradeViews return early. An
        // extra of another type fails the cast.
        this.grade = (GradeModel) getIntent().getSerializableExtra("extra_grade");
    }

    /* ******** MyGradeCallBack ******** */

    @Override
    public void scrollToPosition(int position) {
        // post queues the scroll on the view's UI thread queue, so it runs after work already
        // queued there.
        if (horizontalScrollView != null) {
            horizontalScrollView.post(new ScrollToPositionTask(this, position));
        }
    }

    @Override
    public void showMessage(String message) {
        // Routed through runOnUiThread so the callback may be invoked from any thread.
        runOnUiThread(new ShowMessageTask(this, message));
    }

    @Override
    public void setExplainText(String res) {
        // This updates the view directly, so callers must already be on the UI thread.
        gradeExplainTV.setText(res);
    }

}
