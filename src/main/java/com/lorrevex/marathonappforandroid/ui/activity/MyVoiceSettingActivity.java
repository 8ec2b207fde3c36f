/*
 * Lets the user turn voice broadcast on or off and pick a female or male voice. The choice is kept
 * in switchState (1 on, 2 off) and voiceSex (1 female, 2 male). onCreate binds the views, reads
 * the stored values from DeviceUtil and draws them with updateViews. It then asks the account API
 * for the saved preference when a user is logged in. A toggle or a voice click changes the fields
 * and redraws the screen. It then saves through saveVoicePref when logged in, or through
 * DeviceUtil.saveVoice otherwise. While the first-setting flag holds for a logged-in user, turning
 * the switch off goes through a confirm dialog.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;

/**
 * 语音播报设置
 */
public class MyVoiceSettingActivity extends MarathonBaseActivity {

    @Bind(R.id.btn_switch)
    Button btn_switch;
    @Bind(R.id.tv_voice_select)
    TextView tv_voice_select;
    @Bind(R.id.img_male)
    ImageView img_male;
    @Bind(R.id.tv_male)
    TextView tv_male;
    @Bind(R.id.img_female)
    ImageView img_female;
    @Bind(R.id.tv_female)
    TextView tv_female;
    Dialog doubleClickDialog;
    TextView dialogText;
    TextView dialogLeftButton;
    TextView dialogRightButton;
    ImageView dialogCancelImage;


    private AccountApi voiceService;

    int switchState ;//开关状态 1开，2关
    int voiceSex ;//声音 1 女，2男


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_setting);
        ButterKnife.bind(this);
        initTitleBar();
        initService();
        initState();
    }

    private void initTitleBar() {
        setHomeUpEnabled(true);
        setTitle("语音播报设置");
    }

    private void initService(){
        voiceService = ApiClient.getAccountApi();
    }

    /**
     * The local values are drawn before any server request, and that request is made only for a
     * logged-in user.
     */
    private void initState() {
        //本地读取状态
        switchState = DeviceUtil.getVoiceSwitch(this);
        voiceSex = DeviceUtil.getVoiceSex(this);
        updateViews(switchState, voiceSex);
        //网络获取
        if (UserManager.isLoggedIn()) {
            fetchVoicePref();
        }
    }

    /**
     * switchState 2 greys out both voices and the label. switchState 1 shows the switch as open,
     * highlights male in blue when sex is 2, and otherwise highlights female in red. Any sex other
     * than 2, for example 0, therefore shows as female. A switchState other than 1 or 2 leaves
     * every view as it was.
     */
    void updateViews(int switchState,int sex){
        if(sex==0){
            voiceSex = sex;
        }


        if(switchState==2){
            btn_switch.setBackgroundResource(R.drawable.btn_switch_close);
            img_male.setImageResource(R.drawable.img_male_unable);
            tv_male.setTextColor(getResources().getColor(R.color.content_text_grey));
            img_female.setImageResource(R.drawable.img_female_unable);
            tv_female.setTextColor(getResources().getColor(R.color.content_text_grey));
            tv_voice_select.setTextColor(getResources().getColor(R.color.content_text_grey));
        }else if(switchState==1){
            btn_switch.setBackgroundResource(R.drawable.btn_switch_open);
            if(sex==2) {
                img_male.setImageResource(R.drawable.img_male_select);
                tv_male.setTextColor(getResources().getColor(R.color.voice_text_blue));
                img_female.setImageResource(R.drawable.img_female_unselect);
                tv_female.setTextColor(getResources().getColor(R.color.voice_text_grey));
                tv_voice_select.setTextColor(getResources().getColor(R.color.content_text));
            }else{
                img_male.setImageResource(R.drawable.img_male_unselect);
                tv_male.setTextColor(getResources().getColor(R.color.voice_text_grey));
                img_female.setImageResource(R.drawable.img_female_select);
                tv_female.setTextColor(getResources().getColor(R.color.voice_text_red));
                tv_voice_select.setTextColor(getResources().getColor(R.color.content_text));
            }
        }
    }

    private void fetchVoicePref() {
        voiceService.getVoicePref("",new VoicePrefCallback(this, this));
    }

    /**
     * A field flagged as an error falls back to 1, meaning switch on or female voice. If either
     * field fell back, the corrected pair is sent to the server with saveVoicePref. Any exception,
     * including one from a null voicePref, is printed and swallowed. switchState is set before
     * voiceSex, so a throw between the two updates only the switch.
     */
    void applyVoicePref(VoicePref voicePref){
        try {
            switchState = voicePref.isSwitchError() ? 1:voicePref.getSwitchValue();
            voiceSex = voicePref.isSexError() ? 1:voicePref.getSex();
            if(voicePref.isSwitchError()||voicePref.isSexError()){
                saveVoicePref();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Sends both fields as strings after calling showLoading, for example switchState 2 and
     * voiceSex 1 become "2" and "1".
     */
    final void saveVoicePref(){
        showLoading(""); //loading...
        voiceService.updateVoicePref(String.valueOf(switchState),String.valueOf(voiceSex),new VoiceUpdateCallback(this,this));
    }

    private void onSwitchToggled(){
        // first can only become true for a logged-in user, so a logged-out user never gets the
        // dialog.
        boolean first = false;
        if(UserManager.isLoggedIn()){
            first = DeviceUtil.isFirstVoiceSetting(this);
        }

        Log.i("dev", "switchId===" + switchState+ "first==="+first);

        //第一次设置且关闭电子播报
        if(first && switchState==1){
            showConfirmDialog();
        }else{
            // Flips 2 to 1 and 1 to 2. Any other value is left unchanged but is still redrawn and
            // saved.
            if(switchState==2){
                switchState = 1;
            }else if(switchState==1){
                switchState = 2;
            }
            updateViews(switchState,voiceSex);
            //网络通知服务器
            if(UserManager.isLoggedIn()) {
                saveVoicePref();
            }else{
                DeviceUtil.saveVoice(this,switchState,voiceSex);
            }
        }
    }

    private void showConfirmDialog(){
        // A new Dialog and new views are built on every call, so each confirmation uses freshly
        // wired buttons.
        createDialog();
        showDialog();
    }

    private void createDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_double_click, null);
        dialogText = (TextView) view.findViewById(R.id.tv_dialog_double_text);
        dialogLeftButton = (TextView) view.findViewById(R.id.tv_dialog_double_left);
        dialogRightButton = (TextView) view.findViewById(R.id.tv_dialog_double_right);
        dialogCancelImage = (ImageView) view.findViewById(R.id.dialog_double_cencel);
        doubleClickDialog = new Dialog(this, R.style.run_gpd_dialog);
        doubleClickDialog.setContentView(view);
    }
    private void showDialog(){
        dialogText.setText(getResources().getString(R.string.my_voice_set_first));
        dialogLeftButton.setText(getResources().getString(R.string.my_voice_set_canel));
        dialogRightButton.setText(getResources().getString(R.string.my_voice_set_ok));
        //点击取消或者确定都会关闭
        dialogCancelImage.setVisibility(View.INVISIBLE);
        dialogLeftButton.setOnClickListener((v)->{onDialogCancel(v);});
        dialogRightButton.setOnClickListener((v)->{onDialogConfirm(v);});
        doubleClickDialog.show();
    }

    /**
     * Cancel only dismisses the dialog. switchState and the first-setting flag stay unchanged, so
     * the next toggle while the switch is on shows the dialog again.
     */
    private void onDialogCancel(View view){
        if (doubleClickDialog.isShowing()){
            doubleClickDialog.dismiss();
        }
    }
    /**
     * Clears the first-setting flag so later toggles skip the dialog, then turns the switch off.
     * It saves to the server without a login check, which holds because this dialog is reached
     * only when logged in.
     */
    private void onDialogConfirm(View view){
        DeviceUtil.setFirstVoiceSetting(MyVoiceSettingActivity.this,false);//第一次提示关闭
        switchState = 2;
        //更新视图
        updateViews(switchState,voiceSex);

        doubleClickDialog.dismiss();
        //网络通知服务器
        saveVoicePref();

    }
    /**
     * A voice choice is ignored while switchState is not 1. When the switch is on, this sets the
     * voice and saves it the same way a toggle does.
     */
    private void selectFemaleVoice(){
            if(switchState==1){
                voiceSex = 1;
                updateViews(switchState,voiceSex);
                //网络通知服务器
                if(UserManager.isLoggedIn()) {
                    saveVoicePref();
                }else{
                    DeviceUtil.saveVoice(this,switchState,voiceSex);
                }
            }
    }
    private void selectMaleVoice(){
        if(switchState==1){
            voiceSex = 2;
            updateViews(switchState,voiceSex);
            //网络通知服务器
            if(UserManager.isLoggedIn()) {
                saveVoicePref();
            }else{
                DeviceUtil.saveVoice(this,switchState,voiceSex);
            }
        }
    }

    @OnClick({R.id.btn_switch, R.id.img_male, R.id.img_female,R.id.layout_toggle})
    public void onClick(View view) {

        // btn_switch and layout_toggle share a case, so a tap on either view toggles the switch.
        switch (view.getId()) {
            case R.id.btn_switch:
            case R.id.layout_toggle:
                onSwitchToggled();
                break;
            case R.id.img_male:
                //选择声音为男
                selectMaleVoice();
                break;
            case R.id.img_female:
                //选择声音为女
                selectFemaleVoice();
                break;
        }
    }




}
