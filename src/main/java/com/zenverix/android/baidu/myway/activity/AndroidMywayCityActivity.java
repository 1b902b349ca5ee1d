/*
 * A form that asks for a city keyword. Confirming with an empty field shows a tip and keeps the
 * form open. Otherwise the text is returned under "key" with RESULT_OK, which the main screen uses
 * for its city search. Cancel returns RESULT_CANCELED. The lifecycle overrides only log.
 */
package com.zenverix.android.baidu.myway.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.zenverix.android.baidu.myway.util.Dialog;
import com.zenverix.android.baidu.myway.util.Value;

public class AndroidMywayCityActivity extends Activity {

    private static final String TAG = "AndroidMywayCityActivity";
    
    private EditText cket;
    private Button confirmBtn;
    private Button cancelBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.city);

        cket = (EditText) findViewById(R.id.city_keyword);

        confirmBtn = (Button) findViewById(R.id.city_confirm_btn);
        cancelBtn = (Button) findViewById(R.id.city_cancel_btn);

        confirmBtn.setOnClickListener(listenerConfirm);
        cancelBtn.setOnClickListener(listenerCancel);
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

    private OnClickListener listenerConfirm = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only a length of zero is rejected, so whitespace-only text passes through.
            if (cket.getText().length() == 0) {
                Dialog.show(AndroidMywayCityActivity.this, Value.TIP_TITLE, Value.TIP_RANGE_KEYWORD);                
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("key", cket.getText().toString());

                // The bundle is added to the launching intent, and that intent becomes the result,
                // so the caller reads the keyword from data.getExtras().
                setResult(Activity.RESULT_OK, getIntent().putExtras(bundle));
                finish();
            }

        }
    };

    private OnClickListener listenerCancel = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // No data is returned; the main screen ignores anything other than RESULT_OK.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    };
}
