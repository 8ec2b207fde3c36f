/*
 * Handles the HTTP reply for the contact's ticket fields. It stores a result code and message on
 * the OrderAttributeContact, then hands them with the parsed field list to the contact's
 * responseAPI when one is set.
 */
package com.cyvelix.internet.presenter.contact;

import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.model.UserField;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderAttributeContactCallback implements HttpResultCallBack{
final	OrderAttributeContact	contact;
	OrderAttributeContactCallback(OrderAttributeContact contact){
		this. contact=contact;
	}

	@Override
	public void onError(String msg) {
		if(contact.responseAPI!=null){
			contact.responseAPI.onError();
		}
	}

	@Override
	public void onSuccess(String result) {
		// If the body is not valid JSON, the trace is printed and onError is called.
		try {
			JSONObject json = new JSONObject(result);
			List<UserField> list = new ArrayList<UserField>();
			if(json.has("error")){
				// getInt throws JSONException if "error" is not numeric, which lands in the catch
				// and reports onError instead of a result.
				contact.resultCode = json.getInt("error");
				contact.resultMessage= KFSDKEntityBuilder.safeGet(json, "message");
			}else{
				contact.resultCode = 0;
				// A missing or non-array "ticket_field" leaves the list empty, yet the listener is
				// still called with code 0.
				JSONArray jsonArray = KFSDKEntityBuilder.safeArray(json, "ticket_field");
				if(jsonArray!=null){
					list.addAll(ModelManager.getInstance().getUserFieldList(jsonArray.toString()));
				}
			}
			if(contact.responseAPI!=null){
				contact.responseAPI.onLoadResult(contact.resultCode, contact.resultMessage, list);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
		
	}

}
