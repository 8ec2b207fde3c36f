/*
 * Shows one shoe that arrives as a serialized intent extra, and lets the user edit its used
 * distance, equip it, or retire it. onCreate must read the equip before building the title, and
 * create the API client and confirm dialog before setupViews. setupViews locks the screen for
 * retired shoes, fills the views, and requests fresh detail from the server. The keyboard's editor
 * action validates the typed distance, then either saves it or first asks for confirmation when it
 * reaches the shoe's life. The equip and retire buttons start a wear request or a confirm dialog.
 * wearShoe and retireEquip post the updated equip on the app EventBus, and the various callback
 * objects are handed this activity.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EquipApi;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.PreferenceHelper;
import com.lorrevex.marathonappforandroid.util.StringUtils;

public class MyShoesMsgActivity extends MarathonBaseActivity {

    @Bind(R.id.tv_used_life) TextView tv_used_life;
    @Bind(R.id.iv_img) SimpleDraweeView iv_img;
    @Bind(R.id.tv_name) TextView tv_name;
    @Bind(R.id.tv_life) TextView tv_life;
    @Bind(R.id.tv_haverun) TextView tv_haverun;
    @Bind(R.id.tv_wear_rate) TextView tv_wear_rate;
    @Bind(R.id.et_edit_life) EditText et_edit_life;
    @Bind(R.id.iv_edit_data) ImageView iv_edit_data;
    @Bind(R.id.btn_equip_shoe) Button btn_equip_shoe;
    @Bind(R.id.btn_retire_shoe) Button btn_retire_shoe;
    @Bind(R.id.rl_life) RelativeLayout rl_life;
    @Bind(R.id.imageView1) ImageView wearRateImage;
    @Bind(R.id.ll_no_btn) LinearLayout ll_no_btn;
    @Bind(R.id.iv_retired_logo) ImageView iv_retired_logo;
    @Bind(R.id.tv1) TextView tv1;
    /**
     * Set by showEquipInfo: false only when has_retired is "1", true for any other value including
     * null. The retire button reads it to decide between a message and the confirm dialog.
     */
    private boolean alreadyRetired;
    private EquipApi equipRepository;
    ConfirmDialog confirmDialog;
    /**
     * Copied from the equip in loadEquip; equipId is sent with every API request this screen
     * makes.
     */
    String equipId, retiredFlag, useStatus, addType;
    UserEquipModle equip;
    /**
     * Starts as "0" and is overwritten by onEditorAction with the raw text, then by saveEditedLife
     * with the normalized value.
     */
    private String editedLife = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoesmsg);
        ButterKnife.bind(this);
        // Must run first: initTitle, setupViews and the API calls all read equip or the fields
        // copied from it.
        loadEquip();
        initTitle();
        // Must precede setupViews, because loadEquipDetail uses equipRepository and the editor
        // action may open confirmDialog.
        initServices();
        setupViews();
        hideLoading();
    }

    private void loadEquip() {
        equip = (UserEquipModle) getIntent().getSerializableExtra("extra_equip_obj");
        // A missing extra falls back to an empty model so the getters below do not hit a null
        // equip; equipId and the flags may then be null.
        if (equip == null) equip = new UserEquipModle();
        equipId = equip.getId();
        retiredFlag = equip.getHas_retired();
        useStatus = equip.getUse_status();
        addType = equip.getAdd_type();
    }

    private void initTitle() {
        showBackButton(true);
        // Java string concatenation turns a null brand or name into the text "null" in the title.
        setTitle(equip.getBrand_name() + " " + equip.getEquip_name());
    }

    void initServices() {
        equipRepository = ApiClient.getEquipApi();
        confirmDialog = new ConfirmDialog(this);
    }

    void setupViews() {
        applyRetiredState();
        bindEditorAction();
        showEquipInfo();
        loadEquipDetail();
    }

    private void loadEquipDetail() {
        equipRepository.getEquipDetail(equipId,
                new LoadEquipCallback(this, this));
    }

    private void bindEditorAction() {
        et_edit_life.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Accepts exactly "0", or text that does not start with "0" and matches NUMBER_REGEX. For
     * example "05" and "" are rejected with the data-error message, while "0" is accepted.
     * Returning false leaves the action unconsumed, so the keyboard's default handling still runs.
     */
    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        editedLife = et_edit_life.getText().toString();
        if ("0".equals(editedLife)
                || (!editedLife.startsWith("0") && StringUtils.matches(Constants.NUMBER_REGEX, editedLife))) {
            // If the typed distance is at least the shoe's life, the confirm dialog is shown
            // instead of saving; otherwise the value is saved at once with add-up flag 1.
            if (equip != null && isLifeExceeded(equip.getEquip_life(), editedLife)) {
                showConfirmDialog(R.string.my_editlife_bigmsg);
            } else {
                saveLife(1);
            }
        } else {
            MarathonApp.showMessage(getString(R.string.data_error));
        }
        return false;
    }

    private void applyRetiredState() {
        // Only "2" marks a retired shoe here. It shows the retired logo, hides the action buttons,
        // edit icon, life row and tv1, and makes the distance field unfocusable so it cannot be
        // typed into.
        if (retiredFlag != null && retiredFlag.equals("2")) {
            iv_retired_logo.setVisibility(View.VISIBLE); //显示显示退役logo
            ll_no_btn.setVisibility(View.GONE); //隐藏延长使用、退役按钮
            iv_edit_data.setVisibility(View.INVISIBLE);  //隐藏笔
            rl_life.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            et_edit_life.setFocusable(false);
            et_edit_life.setFocusableInTouchMode(false);
        }
    }

    private void saveLife(int addUp) {
        saveEditedLife(addUp);
    }

    private void saveEditedLife(int addUp) {
        String inputLifeValue = et_edit_life.getText().toString();
        // Reads the field again rather than trusting editedLife, and sends "0" when the field is
        // empty.
        editedLife = StringUtils.isEmpty(inputLifeValue) ? "0" : inputLifeValue;
        // The add-up flag travels as a string, so saveLife(1) sends "1".
        equipRepository.updateEquipLife(equipId, editedLife, String.valueOf(addUp),
                new SaveLifeCallback(this, this));
    }

    //回收鞋子
    final void retireEquip() {
        // Posts a RetiredEvent first, then the same equip object tagged RETIRED, so subscribers of
        // either type are notified.
        EventBus.getInstance().post(new MyShoeFallsActivity.RetiredEvent());
        equip.setEquipType(UserEquipModle.EquipType.RETIRED);
        EventBus.getInstance().post(equip);
    }

    //显示装备相关信息
    final void showEquipInfo() {
        if (equip != null) {
            String t_used_life = StringUtils.formatWithUnit(equip.getEquip_used_life(), "km");
            // An empty formatted value is shown as "0km"; the same string fills both the used-life
            // and has-run views.
            t_used_life = t_used_life.equals("") ? "0km" : t_used_life;
            String t_life = equip.getEquip_life();
            // An empty life or the literal text "null" becomes "0" before the unit is added, so
            // "800" shows as "800km" and null shows as "0km".
            t_life = StringUtils.isEmpty(t_life) || "null".equals(t_life) ? "0" : t_life;
            t_life = t_life + "km";
            tv_used_life.setText(t_used_life);
            tv_haverun.setText(t_used_life);
            String userInputStr = StringUtils.formatWithUnit(equip.getEquip_used_life(), "");
            // The edit field shows the used distance without a unit and stays blank when it is
            // "0". The selection is then placed at the end so typing appends.
            et_edit_life.setText("0".equals(userInputStr) ? "" : userInputStr);
            Editable text = et_edit_life.getText();
            Selection.setSelection(text, text.length());
            tv_life.setText(t_life);
            tv_wear_rate.setText(equip.getWear_rate());
            tv_name.setText(equip.getEquip_name());
            loadEquipImage();
            setWearRateImage(equip.getWear_rate());
            // Only has_retired "1" leaves the field editable; any other value marks the shoe as
            // already retired and locks the field, even if applyRetiredState did not run its
            // branch.
            if ("1".equals(equip.getHas_retired())) {
                alreadyRetired = false;
            } else {
                alreadyRetired = true;
                et_edit_life.setFocusable(false);
                et_edit_life.setFocusableInTouchMode(false);
            }

        }
    }

    private void loadEquipImage() {
        try {
            // Add type "2" always uses the bundled default picture. Any exception while setting
            // the image is printed and swallowed so a bad image cannot close the screen.
            if ("2".equals(addType)) {
                iv_img.setImageResource(R.drawable.my_shoe_add_default);
            } else {
                iv_img.setImageURI(equip.getImageUri(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showConfirmDialog(int msgResId) {
        confirmDialog.setContent(msgResId, R.string.my_dialog_cancel, R.string.my_dialog_ok, 2, true);
        // A new listener replaces the previous one on each call, and the same dialog serves both
        // the over-life confirmation and the retire confirmation.
        confirmDialog.setOnConfirmListener(new ConfirmListener(this));
        confirmDialog.show();
    }

    /**
     * Parses the life as a double and truncates it to an int, parses the input as an int, and uses
     * 0 for either one when parsing fails. For example, life "499.9" becomes 499, so input "499"
     * counts as exceeded. An empty life becomes 0, so any input of zero or more counts as
     * exceeded.
     */
    public boolean isLifeExceeded(String equipmentLife, String userInputLife) {
        double life = 0;
        try {
            life = Double.parseDouble(equipmentLife);
        } catch (Exception ex) {
        }
        int equipmentLifeValue = (int) life;
        int userInputLifeValue = 0;
        try {
            userInputLifeValue = Integer.parseInt(userInputLife);
        } catch (Exception ex) {
        }
        return userInputLifeValue >= equipmentLifeValue;
    }

    /**
     * Strips "%", multiplies by 10 and truncates, giving tenths of a percent: "12.5%" becomes 125,
     * which falls in the below-180 band and picks image 2. Bands are 70 wide from 40 up to 950. A
     * null or unparsable rate becomes 0, which picks image 0, and 95% or more picks image 14.
     */
    public void setWearRateImage(String wear_rate) {
        int wearRate = 0;
        try {
            wearRate = (int) (Double.valueOf(Double.parseDouble(wear_rate.replace("%", ""))) * 10);
        } catch (Exception e) {
        }
        if (wearRate < 40) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate0); //磨损线条0
        } else if (wearRate < 110) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate1); //磨损线条1
        } else if (wearRate < 180) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate2); //磨损线条2
        } else if (wearRate < 250) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate3); //磨损线条3
        } else if (wearRate < 320) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate4); //磨损线条4
        } else if (wearRate < 390) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate5); //磨损线条5
        } else if (wearRate < 460) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate6); //磨损线条6
        } else if (wearRate < 530) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate7); //磨损线条7
        } else if (wearRate < 600) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate8); //磨损线条8
        } else if (wearRate < 670) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate9); //磨损线条9
        } else if (wearRate < 740) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate10); //磨损线条10
        } else if (wearRate < 810) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate11); //磨损线条11
        } else if (wearRate < 880) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate12); //磨损线条12
        } else if (wearRate < 950) {
            wearRateImage.setImageResource(R.drawable.my_wear_rate13); //磨损线条13
        } else {
            wearRateImage.setImageResource(R.drawable.my_wear_rate14); //磨损线条14
        }
    }

    private void equipShoe() {
        // The loading indicator is shown before the wear request; this method does not hide it.
        showLoading("");
        equipRepository.wearEquip(equipId, new WearShoeCallback(this, this));
    }

    final void wearShoe() {
        equip.setEquipType(UserEquipModle.EquipType.WEAR);
        EventBus.getInstance().post(equip);
        Navigator.navigateAfterWear(this);
        // After posting the equip tagged WEAR and navigating, stores this shoe's id under the
        // preferred-equipment preference.
        PreferenceHelper.getInstance(this).get("pref_preferred_equipment_id").set(equipId);
    }

    @OnClick({ R.id.btn_equip_shoe, R.id.btn_retire_shoe })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retire_shoe:
                // An already-retired shoe only shows a message; otherwise the retire confirmation
                // is shown.
                if (alreadyRetired) {
                    MarathonApp.showMessage(getString(R.string.already_retired));
                } else {
                    showConfirmDialog(R.string.my_shoes_retired_msg);
                }
                break;
            case R.id.btn_equip_shoe:
                equipShoe();
                break;
        }
    }

}
