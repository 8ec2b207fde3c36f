/*
 * Callback interface through which a successful login hands over its UserInfoObject.
 */
package com.lanvarex.utils;

import com.lanvarex.bean.UserInfoObject;

public interface ThirdLoginEventHandler {
	
	public void loginSuccessed(UserInfoObject object);

}
