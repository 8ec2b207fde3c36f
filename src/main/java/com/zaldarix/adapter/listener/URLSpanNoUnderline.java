/*
 * Clickable link span that draws its URL without an underline. On click, tel: and mailto: links
 * each get a ChatDialog asking for confirmation before a confirm listener takes over. Any other
 * non-empty URL opens LinkUrlActivity, with the URL as the "url" extra.
 */
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.valvavia.cyvelix.LinkUrlActivity;
import com.cyvelix.view.ChatDialog;

public class URLSpanNoUnderline extends URLSpan {
	Context context;

	public URLSpanNoUnderline(Context context, String url) {
		super(url);
		this.context = context;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Clearing the underline after the super call keeps the link colour that super applied and
		// drops only the underline.
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		String url = getURL();
		try {
			if (!TextUtils.isEmpty(url)) {
				// 电话号码
				if (url.startsWith("tel:")) {
					// The left button gets no listener, so only the right button, whose listener
					// holds this span and the URL, acts.
					new ChatDialog(context).setTitle("温馨提示").setMessage("是否拨打电话?").setLeftButton("取消", null).setRightButton("确认", new TelCallConfirmListener(this, url)).show();
				} else if (url.startsWith("mailto:")) {// 邮箱
					new ChatDialog(context).setTitle("温馨提示").setMessage("是否发送邮件?").setLeftButton("取消", null).setRightButton("确认", new MailSendConfirmListener(this, url)).show();
				} else {
					Intent intent = new Intent(context, LinkUrlActivity.class);
					intent.putExtra("url", url);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

}
