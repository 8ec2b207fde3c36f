/*
 * Screen for editing the user's nickname. onCreate reads the current name from the
 * "extra_nick_name" extra, keeps a copy in initialNickName, fills the EditText and attaches a
 * NicknameTextWatcher. The save menu item sends nickName to the account API unless it is unchanged
 * or blank. Back and home ask through a ConfirmDialog when hasUnsavedChanges is set.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class MyNickNameActivity extends MarathonBaseActivity {
    @Bind(R.id.et_nickname)
    EditText mEtNickname;

    String nickName = "";
    /**
     * Baseline for saveNickName: a non-empty nickName equal to it finishes the screen without a
     * request.
     */
    String initialNickName;
    /**
     * Matches one character in the private-use range U+E000 to U+F8FF, or one code point from
     * U+1F300 to U+1F7FF; the \x{...} form lets the pattern match supplementary characters.
     */
    private final String emojiRegex = "[\ue000-\uf8ff]|[\\x{1f300}-\\x{1f7ff}]";
    Pattern emojiPattern=Pattern.compile(emojiRegex);
    int inputLimit;
    String draftNickName;
    boolean pendingSave;
    boolean hasPendingEdit;
    ConfirmDialog confirmDialog;
    /**
     * When true, back and home open the discard dialog instead of finishing.
     */
    boolean hasUnsavedChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_nickname);
        ButterKnife.bind(this);
        setHomeUpEnabled(true);
        readNickName();
        createConfirmDialog();
        // Runs after readNickName so the field shows the intent's name, and after
        // createConfirmDialog so back can open the dialog.
        fillNickName();
    }

    private void readNickName() {
        nickName = getIntent().getStringExtra("extra_nick_name");
        initialNickName = nickName;
    }

    private void createConfirmDialog() {
        confirmDialog=new ConfirmDialog(this);
    }

    private void fillNickName() {
        if(!StringUtils.isBlank(nickName)) mEtNickname.setText(nickName);
        // The watcher is attached after setText, so filling in the initial name does not trigger
        // it.
        addNameWatcher();
    }

    private void addNameWatcher() {
        mEtNickname.addTextChangedListener(new NicknameTextWatcher(this));
    }

    @Override public void onBackPressed() {
        if (hasUnsavedChanges) {
            showDiscardDialog();
        } else {
            finish();
        }
    }

    private void showDiscardDialog() {
        confirmDialog.setMessage(R.string.my_dialog_nickname_msg, R.string.my_dialog_cancel, R.string.my_dialog_ok, 2, true);
        confirmDialog.setListener(new ConfirmListener(this));
        confirmDialog.show();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returning true for every item stops AppCompat from also calling onSupportNavigateUp, so home
     * goes through onBackPressed and its unsaved-changes check.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                saveNickName();
                break;
        }
        return true;
    }

    private void saveNickName() {
        // Example: with initialNickName "Ann", saving "Ann" just finishes, an empty or blank name
        // shows a toast, and "Bob" sends {"nickname": "Bob"}.
        if (!TextUtils.isEmpty(nickName) && nickName.equals(initialNickName)) {
            finish();
            return;
        }
        if(StringUtils.isBlank(nickName)) {
            MarathonApp.showToast(getString(R.string.information_cannot_empty));
        } else {
            showLoading("");
            try {
                AccountApi accountApi = ApiClient.getAccountApi();
                Map<String, String> map = new HashMap<>();
                map.put("nickname", nickName);
                // NicknameSaveCallback receives the reply; an exception thrown here is printed and
                // shown as a load-failed toast.
                accountApi.updateUserInfo(map, new NicknameSaveCallback(this, this));
            } catch (Exception e) {
                e.printStackTrace();
                MarathonApp.showToast(R.string.toast_data_load_failed);
            }
        }
    }
}
