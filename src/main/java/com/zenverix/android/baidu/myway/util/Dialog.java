/*
 * Shows a titled alert whose only button, labelled by menu_confirm, just closes it, so nothing
 * runs when the user answers.
 */
package com.zenverix.android.baidu.myway.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenverix.android.baidu.myway.activity.R;

/**
 * A plain alert with a title, a message and one button that closes it.
 */
public class Dialog {

	/**
	 * ctx has to be able to show a window, such as an activity.
	 */
	public static void show(Context ctx, String title, String message) {
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.menu_confirm,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
	}
}
