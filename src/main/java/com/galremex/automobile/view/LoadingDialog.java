/*
 * Shows a full-window dialog with an animated image and a text line, used while work is in
 * progress. The animation starts in the constructor, and setLoadingBg swaps it for another one.
 */
package com.galremex.automobile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galremex.automobile.R;

public class LoadingDialog extends Dialog {

	ImageView ivLoading;
	TextView loadingtext;
	AnimationDrawable animationDrawable;
	public LoadingDialog(Context context) {
		// The dialog_activity style controls the window look of the dialog.
		super(context, R.style.dialog_activity);
		View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);
		ivLoading = (ImageView) view.findViewById(R.id.loading);
		loadingtext = (TextView) view.findViewById(R.id.loading_text);
		ivLoading.setImageResource(R.drawable.loading_bg);
		setContentView(view);

		// The cast requires loading_bg to be an animation-list drawable; any other drawable throws
		// ClassCastException here.
		animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
		animationDrawable.start();
		setCanceledOnTouchOutside(true); // 设置窗口可取消
		setCancelable(true);
	}

	/**
	 * 设置显示文字
	 * 
	 * @param text
	 */
	public void setMessageText(String text) {
		loadingtext.setText(text);
	}

	/**
	 * Stops the old animation before the image is replaced. res must also be an animation-list
	 * drawable, otherwise the cast below throws.
	 */
	public void setLoadingBg(int res) {
		animationDrawable.stop();
		ivLoading.setImageResource(res);

		animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
		animationDrawable.start();

	}

}
