/*
 * Shows a themed two-button dialog with an optional close icon and reports clicks to one listener.
 * Both constructors inflate the same layout, look up its views and attach one internal click
 * handler to all three clickable views; the handler routes each click by view id to
 * OnDialogClickListener. Callers fill in the text, choose the red button and the close-icon
 * visibility through either setDialog overload, and register a listener with
 * setOnDialogClickListener.
 */
package com.lanvarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

/**
 * 统一主题Dialog
 */

public class DoubleDialog extends Dialog {

	/**
	 * 按钮颜色：左边为红色
	 */
	public static final int leftRed = 1;
	/**
	 * 按钮颜色：右边为红色
	 */
	public static final int rightRed = 2;

	TextView tv_dialog_double_text, tv_dialog_double_left, tv_dialog_double_right;
	ImageView dialog_double_cencel;
	View view_cencel;
	/**
	 * Receives the routed clicks. It is null by default, and the handler ignores every click until
	 * a listener is set.
	 */
	OnDialogClickListener mListener;

	public DoubleDialog(Context context) {
		this(context, R.style.double_dialog);
	}

	/**
	 * Instance field initializers, including mOnClickListener, run right after super(), so the
	 * handler already exists when it is attached to the three views below.
	 */
	public DoubleDialog(Context context, int theme) {
		super(context, theme);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_double_click, null);
		tv_dialog_double_text = (TextView) view
				.findViewById(R.id.tv_dialog_double_text);
		tv_dialog_double_left = (TextView) view
				.findViewById(R.id.tv_dialog_double_left);
		tv_dialog_double_right = (TextView) view
				.findViewById(R.id.tv_dialog_double_right);
		dialog_double_cencel = (ImageView) view
				.findViewById(R.id.dialog_double_cencel);
		view_cencel = view.findViewById(R.id.view_cencel);
		tv_dialog_double_left.setOnClickListener(mOnClickListener);
		tv_dialog_double_right.setOnClickListener(mOnClickListener);
		dialog_double_cencel.setOnClickListener(mOnClickListener);
		setContentView(view);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (null != mListener) {
				switch (v.getId()) {
				case R.id.tv_dialog_double_left:
					mListener.onLeftClick(v);
					break;
				case R.id.tv_dialog_double_right:

					mListener.onRightClick(v);
					break;
				case R.id.dialog_double_cencel:
					mListener.onCencelClick(v);
					break;
				default:
					break;

				}

			}

		}
	};

	/**
	 * 根据要求生成Dialog
	 * 
	 * @param text
	 *            :dialog内容
	 * @param left
	 *            ：左边按钮显示的文字
	 * @param right
	 *            ：右边按钮显示的文字
	 * @param redButton
	 *            ：需要标明红色的按钮，若对右边内容进行提示就令redButton为
	 *            DoubleDialog.leftRed;反之为DoubleDialog.rightRed
	 * @param needCencel
	 *            是否需要取消图标
	 * 
	 */
	public void setDialog(String text, String left, String right,
			int redButton, boolean needCencel) {
		// Concatenating with an empty string turns a null argument into the literal text "null"
		// instead of passing null to setText.
		tv_dialog_double_text.setText(text + "");
		tv_dialog_double_left.setText(left + "");
		tv_dialog_double_right.setText(right + "");
		setDoubleDialog(redButton);
		// Exactly one of the close icon and view_cencel is visible: true shows the icon and hides
		// view_cencel, and false does the reverse.
		if (needCencel) {
			dialog_double_cencel.setVisibility(View.VISIBLE);
			view_cencel.setVisibility(View.GONE);
		} else {
			dialog_double_cencel.setVisibility(View.GONE);
			view_cencel.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 根据要求生成Dialog
	 * 
	 * @param text
	 *            :dialog内容
	 * @param left
	 *            ：左边按钮显示的文字
	 * @param right
	 *            ：右边按钮显示的文字
	 * @param redButton
	 *            ：需要标明红色的按钮，若对右边内容进行提示就令redButton为
	 *            DoubleDialog.leftRed;反之为DoubleDialog.rightRed
	 * @param needCencel
	 *            是否需要取消图标
	 * 
	 */
	public void setDialog(int text, int left, int right, int redButton,
			boolean needCencel) {
		// Each int is a string resource id resolved through the dialog's context, and an unknown
		// id makes getText throw Resources.NotFoundException.
		tv_dialog_double_text.setText(getContext().getResources()
				.getText(text));
		tv_dialog_double_left.setText(getContext().getResources()
				.getText(left));
		tv_dialog_double_right.setText(getContext().getResources().getText(
				right));
		setDoubleDialog(redButton);
		if (needCencel) {
			dialog_double_cencel.setVisibility(View.VISIBLE);
			view_cencel.setVisibility(View.GONE);
		} else {
			dialog_double_cencel.setVisibility(View.GONE);
			view_cencel.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 对按钮颜色重新设置
	 */
	void setDoubleDialog(int resButton) {
		// leftRed gives the left button a red background with white text and the right button a
		// white background with red text, and rightRed swaps the two. Any other value leaves both
		// buttons' current colors and backgrounds unchanged.
		switch (resButton) {
		case leftRed:
			tv_dialog_double_left.setTextColor(getContext().getResources()
					.getColor(R.color.white));
			tv_dialog_double_left
					.setBackgroundResource(R.drawable.bg_dialog_double_red);
			tv_dialog_double_right.setTextColor(getContext().getResources()
					.getColor(R.color.dialog_red));
			tv_dialog_double_right
					.setBackgroundResource(R.drawable.bg_dialog_double_white);
			break;
		case rightRed:
			tv_dialog_double_left.setTextColor(getContext().getResources()
					.getColor(R.color.dialog_red));
			tv_dialog_double_left
					.setBackgroundResource(R.drawable.bg_dialog_double_white);
			tv_dialog_double_right.setTextColor(getContext().getResources()
					.getColor(R.color.white));
			tv_dialog_double_right
					.setBackgroundResource(R.drawable.bg_dialog_double_red);
			break;

		default:
			break;
		}

	}

	public interface OnDialogClickListener {
		public void onRightClick(View view);

		public void onLeftClick(View view);

		public void onCencelClick(View view);
	}

	/**
	 * Replaces any earlier listener, and passing null turns click reporting off.
	 */
	public void setOnDialogClickListener(OnDialogClickListener listener) {
		mListener = listener;
	}

}
