/*
 * Lets the user edit their nickname and save it to the server. The starting name comes from
 * extra_nick_name. A text watcher removes newly typed characters from the blocked ranges and keeps
 * currentNickname and the changed flag in step with the field. Back, whether from the key or the
 * home button, asks before discarding when the text differs from the starting name. Save closes
 * without a request when nothing changed, refuses a blank name, and otherwise sends the name; on
 * success it updates the cached account and hands the name back through Navigator.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmebex.http.Response;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.callback.ApiCallback;
import com.lorrevex.marathonappforandroid.api.service.ApiService;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.dialog.CommonDialog;
import com.lorrevex.marathonappforandroid.util.AppConstants;
import com.lorrevex.marathonappforandroid.util.ExceptionLogger;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyNickNameActivity extends MarathonBaseActivity {
    // Private-use area and emoji code points are not allowed in a nickname
    private final String expressionRegex = "[\ue000-\uf8ff]|[\\x{1f300}-\\x{1f7ff}]";
    private String originalNickname = "";
    private String currentNickname;
    private boolean nicknameChanged;
    private Pattern expressionPattern = Pattern.compile(expressionRegex);

    @Bind(R.id.et_nickname)
    EditText mEtNickname;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_nickname);
        ButterKnife.bind(this);
        setBackEnabled(true);

        loadNickname();
        initOptionalSetup();
        showNickname();
    }

    private void loadNickname() {
        // getStringExtra gives null when the extra is absent. Both fields then start as null, and
        // the first edit marks the name as changed.
        originalNickname = getIntent().getStringExtra("extra_nick_name");
        currentNickname = originalNickname;
    }

    private void initOptionalSetup() {
    }

    private void showNickname() {
        if (!StringUtils.isBlank(originalNickname))
            mEtNickname.setText(originalNickname);
        // The watcher is added after the initial setText, so filling in the starting name does not
        // set nicknameChanged.
        addNicknameWatcher();
    }

    private void addNicknameWatcher() {
        mEtNickname.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The range from start to start + count is the text just inserted. Typing one
                // character at position 3 gives start 3 and count 1, so only that character is
                // checked; an emoji typed there gives count 2, because it is a surrogate pair.
                int end = start + count;
                try {
                    CharSequence addingChar = s.subSequence(start, end);
                    Matcher matcher = expressionPattern.matcher(addingChar.toString());
                    if (matcher.find()) {
                        // The whole inserted span is removed, so a paste containing one emoji is
                        // dropped entirely. The setText call fires this watcher again with the
                        // full text as new input, and that text no longer matches.
                        String replacedStr = s.subSequence(0, start).toString() + s.subSequence(start + count, s.length()).toString();
                        mEtNickname.setText(replacedStr);
                        mEtNickname.invalidate();
                        Toast.makeText(MyNickNameActivity.this, getString(R.string.not_input_expression), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            public void afterTextChanged(Editable s) {
                currentNickname = mEtNickname.getText().toString();
                // Editing the text back to exactly the starting name clears the flag again.
                nicknameChanged = !currentNickname.equals(originalNickname);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The discard prompt appears only when the text differs from the starting name.
        if (nicknameChanged) {
            showDiscardDialog();
        } else {
            finish();
        }
    }

    private void showDiscardDialog() {
        new CommonDialog.Builder(this)
                .setLayout(R.layout.dialog_red_right)
                .setMessageRes(R.string.my_dialog_nickname_msg)
                .setNegativeButton(R.string.my_dialog_cancel, MyNickNameActivity::onDiscardCancel)
                .setPositiveButton(R.string.my_dialog_ok, this::onDiscardConfirm)
                .setCancelable(true)
                .show();
    }

    /**
     * Nothing is done here, so the edit stays in place.
     */
    private static void onDiscardCancel(View view) {
    }

    private void onDiscardConfirm(View view) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button goes through onBackPressed, so it gets the same discard check as
                // the back key.
                onBackPressed();
                break;
            case R.id.action_save:
                saveNickname();
                break;
        }
        // True is returned for every item, including ids that neither case handles.
        return true;
    }

    private void saveNickname() {
        // An unchanged non-empty name just closes the screen. With "Ann" as both values, finish
        // runs and no request is sent. When the starting name is empty or null, this shortcut is
        // skipped and the blank check below decides.
        if (!TextUtils.isEmpty(originalNickname) && originalNickname.equals(currentNickname)) {
            finish();
            return;
        }

        if (StringUtils.isBlank(currentNickname)) {
            MarathonApp.showToast(getString(R.string.information_cannot_empty));
            return;
        }
        showLoading("");
        try {
            ApiService apiService = ApiClient.getApiService();
            // The request body carries only the nickname field.
            Map<String, String> body = new HashMap<>();
            body.put("nickname", currentNickname);
            apiService.updateUserInfo(body, new ApiCallback<Account>(MyNickNameActivity.this) {
                @Override
                public void onSuccess(Response<Account> response) {
                    super.onSuccess(response);
                    Account account = AppConstants.getAccount();
                    if (account != null) {
                        // If AppConstants holds an account, its nickname is set before the new
                        // name is returned through Navigator.
                        account.nickname = currentNickname;
                    }
                    Navigator.returnNickName(MyNickNameActivity.this, currentNickname);
                }

                @Override
                public void onFailure(Response<Account> response) {
                    super.onFailure(response);
                    // The failure toast shows the message text from the server's response.
                    MarathonApp.showToast(response.msg);
                }
            });

        } catch (Exception e) {
            ExceptionLogger.log(e);
            MarathonApp.showToast(R.string.toast_data_load_failed);
        }
    }
}
