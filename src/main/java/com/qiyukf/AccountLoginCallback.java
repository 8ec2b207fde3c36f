/*
 * Handles the reply to a login request. On success it checks the returned account against the
 * stored one. If no account is pending, it moves messages from the account stored for the user id
 * to the current account. It then saves the login info, user data and any auth token, and reports
 * status 200. Failures report their own code and exceptions report 1000, and every report is
 * posted through the main handler.
 */
package com.qiyukf;

import android.text.TextUtils;

import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.api.YSFUserInfo;

class AccountLoginCallback implements RequestCallback<LoginResult> {
	public final YSFUserInfo userInfo;

	public AccountLoginCallback(LoginManager manager, YSFUserInfo userInfo) {
		this.owner = manager;
		this.userInfo = userInfo;
	}

	@Override
	public void onSuccess(LoginResult result) {
		// When the returned account differs from the stored one, this sets the owner's login flag,
		// drops its timeout task and passes the result on, but does not return, so the saving
		// below still runs.
		if (!result.getAccountInfo().getAccount().equals(AccountStore.getAccount())) {
			AbsUnicornLog.i("AccountManager", "uploadCrmInfo onSuccess account not equal");
			LoginManager.getLoginFlag(owner).set(true);
			LoginManager.getHandler(owner).removeCallbacks(LoginManager.getTimeoutTask(owner));
			LoginManager.cancelTimeout(owner);
			owner.handleResult(result, true);
		}
		AbsUnicornLog.i("AccountManager", "from Account:" + AccountStore.getAccountOf(userInfo.userId));
		AbsUnicornLog.i("AccountManager", "to Account:" + AccountProvider.getAccount());
		if (TextUtils.isEmpty(LoginManager.getPendingAccount(owner))) {
			if (!TextUtils.isEmpty(userInfo.userId)) {
				String fromAcc = AccountStore.getAccountOf(userInfo.userId);
				// Migration needs both accounts non-empty and different, for example "a1" to "a2";
				// the same account on both sides skips it.
				if (!TextUtils.isEmpty(fromAcc)
						&& !TextUtils.isEmpty(AccountProvider.getAccount())
						&& !fromAcc.equals(AccountProvider.getAccount())) {
					AbsUnicornLog.i("AccountManager", "migrateMessages from:" + fromAcc + " to:" + AccountProvider.getAccount());
					NIMClient.getService(MsgService.class).migrateMessages(fromAcc, AccountProvider.getAccount(), true);
				}
			}
		}
		LoginManager.saveLoginInfo(owner, userInfo.userId, AccountProvider.getAccount());
		AccountStore.saveUserData(userInfo.data);
		// A null token leaves any earlier stored token in place, while user data is saved
		// unconditionally.
		if (userInfo.authToken != null) {
			AccountStore.setAuthToken(userInfo.authToken);
		}

		// Status reports go through MainHandler, so listeners run on that handler's thread rather
		// than the callback's.
		MainHandler.get().post(this::notifySuccess);
	}

	@Override
	public void onFailed(int code) {
		MainHandler.get().post(() -> notifyFailed(code));
	}

	@Override
	public void onException(Throwable exception) {
		MainHandler.get().post(this::notifyException);
	}

	private void notifySuccess() {
		LoginManager.notifyStatus(owner, 200);
	}

	private void notifyFailed(int code) {
		LoginManager.notifyStatus(owner, code);
	}

	private void notifyException() {
		LoginManager.notifyStatus(owner, 1000);
	}

	public final LoginManager owner;

}
