/*
 * Collects a search center, keyword and distance from a form and returns them to the calling
 * activity as a result. onCreate binds the three text fields and the two buttons. Confirm checks
 * the fields and shows a tip dialog for the first problem it finds; only when every check passes
 * does it return the values with RESULT_OK. Cancel returns RESULT_CANCELED. The other lifecycle
 * methods only log.
 */
package com.zenverix.android.baidu.myway.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenverix.android.baidu.myway.util.Check;
import com.zenverix.android.baidu.myway.util.Dialog;
import com.zenverix.android.baidu.myway.util.Value;

public class AndroidMywayRangeActivity extends Activity {

	// log
	private static final String TAG = "AndroidMywayRangeActivity";
	// range center
	private EditText ncet;
	// range keyword
	private EditText nket;
	// range distance
	private EditText nret;
	// confirm button
	private Button confirmBtn;
	// cancel button
	private Button cancelBtn;

	/**
	 * find the range
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.range);

		// create the center name
		ncet = (EditText) this.findViewById(R.id.range_center);
		// create the keyword edit
		nket = (EditText) this.findViewById(R.id.range_keyword);
		// create the range distance
		nret = (EditText) this.findViewById(R.id.range_range);
		// confirm button
		confirmBtn = (Button) this.findViewById(R.id.range_confirm_btn);
		// cancel button
		cancelBtn = (Button) this.findViewById(R.id.range_cancel_btn);

		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The checks run in this order, so only the first empty field is reported; a later
				// empty field gets its tip only after the earlier ones are filled.
				if (ncet.getText().length() == 0) {
					Dialog.show(AndroidMywayRangeActivity.this,
							Value.TIP_TITLE, Value.TIP_RANGE_CENTER);
				} else if (nket.getText().length() == 0) {
					Dialog.show(AndroidMywayRangeActivity.this,
							Value.TIP_TITLE, Value.TIP_RANGE_KEYWORD);
				} else if (nret.getText().length() == 0) {
					Dialog.show(AndroidMywayRangeActivity.this,
							Value.TIP_TITLE, Value.TIP_RANGE_DISTANCE);
				} else if (Check.chkInteger(nret.getText().toString())
						&& Integer.parseInt(nret.getText().toString()) > 0) {
					// This branch is reached only when the distance passes Check.chkInteger and
					// parses to more than zero. Because && short-circuits, parseInt runs only on
					// text that chkInteger accepted. For example, "5" is accepted, while "0" falls
					// through to the number tip.
					Bundle b = new Bundle();
					// All three values, the distance included, are passed as raw strings under the
					// keys nc, nk and nr.
					b.putString("nc", ncet.getText().toString());
					b.putString("nk", nket.getText().toString());
					b.putString("nr", nret.getText().toString());
					// Set result
					setResult(Activity.RESULT_OK, getIntent().putExtras(b));
					finish();
				} else {
					// Reached when the distance is not accepted by Check.chkInteger.
					Dialog.show(AndroidMywayRangeActivity.this,
							Value.TIP_TITLE, Value.TIP_RANGE_DISTANCE_NUM);
				}
			}
		});
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Cancel sends no data intent, so the caller receives only the canceled code.
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});

		Log.e(TAG, "start onCreate~~~");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e(TAG, "start onStart~~~");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e(TAG, "start onRestart~~~");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "start onResume~~~");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e(TAG, "start onPause~~~");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e(TAG, "start onStop~~~");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "start onDestroy~~~");
	}

}
