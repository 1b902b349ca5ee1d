/*
 * A start-and-end form for route planning. It is opened with a "type" extra naming the route mode,
 * and the mode only changes the description text. Confirm requires both fields to be non-empty and
 * returns them as "start" and "end" with RESULT_OK; cancel returns RESULT_CANCELED. The lifecycle
 * overrides only log.
 */
package com.zenverix.android.baidu.myway.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenverix.android.baidu.myway.util.Dialog;
import com.zenverix.android.baidu.myway.util.Value;

public class AndroidMywayLineActivity extends Activity {
    
    private static final String TAG = "AndroidMywayLineActivity";
    
    private EditText start;
    private EditText end;
    private TextView tv;
    private Button confirmBtn;
    private Button cancelBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.line);

        start = (EditText) findViewById(R.id.line_start);
        end = (EditText) findViewById(R.id.line_end);        
        tv = (TextView) findViewById(R.id.line_description);
        
        Intent intent = getIntent();
        // The main screen's route() always puts this extra. A value matching none of the three
        // modes, compared case-insensitively, leaves the description with its layout text.
        String type = intent.getStringExtra("type");
        
        if (type.equalsIgnoreCase(Value.ROUTE_WALK)) {
            tv.setText(Value.TIP_LINE_WALK);
        }
        else if (type.equalsIgnoreCase(Value.ROUTE_BUS)) {
            tv.setText(Value.TIP_LINE_BUS);
        }
        else if (type.equalsIgnoreCase(Value.ROUTE_DRIVE)) {
            tv.setText(Value.TIP_LINE_DRIVE);
        }

        confirmBtn = (Button) findViewById(R.id.line_confirm_btn);
        cancelBtn = (Button) findViewById(R.id.line_cancel_btn);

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
            // Start is checked before end, so only one tip shows at a time. Whitespace-only text
            // counts as filled.
            if (start.getText().length() == 0) {
                Dialog.show(AndroidMywayLineActivity.this, Value.TIP_TITLE, Value.TIP_LINE_START);                
            } 
            else if (end.getText().length() == 0) {
                Dialog.show(AndroidMywayLineActivity.this, Value.TIP_TITLE, Value.TIP_LINE_END);                            
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("start", start.getText().toString());
                bundle.putString("end", end.getText().toString());

                // The launching intent is returned with the new extras added, so its "type" extra
                // comes back along with start and end. The main screen still tells the mode by
                // request code.
                setResult(Activity.RESULT_OK, getIntent().putExtras(bundle));
                finish();            
            }
        }
    };

    private OnClickListener listenerCancel = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Returns no data, so the main screen does nothing.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    };
}
