/*
 * Forwards a cancel of the progress dialog to the HttpCancelListener held by the DialogHandler
 * that created it.
 */
package com.cyvelix.internet.progress;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
	final DialogHandler handler;
	DialogCancelListener(DialogHandler handler) {
	this.handler=handler;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		handler.httpCancelListener.onCancelHttpRequest();
	}
	
}
