/*
 * Lets the user pick a city from a bundled SQLite city table and saves it through
 * XML.writePropertyXML. onCreate copies the database into place if it is missing, then opens it.
 * onStop closes it and onRestart reopens it, so sdb is usable only while the activity is started.
 * A search trims the keyword, counts the matches, rejects zero or too many, and loads the matching
 * rows into a City list plus a parallel name array for a single-choice dialog. RadioOnClick
 * records the tapped row, and PositiveOnClick turns that row into a City and writes it.
 */
package com.zenverix.android.baidu.myway.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.zenverix.android.baidu.myway.db.DBManager;
import com.zenverix.android.baidu.myway.pojo.City;
import com.zenverix.android.baidu.myway.util.Dialog;
import com.zenverix.android.baidu.myway.util.Value;
import com.zenverix.android.baidu.myway.util.XML;

import java.util.ArrayList;

public class AndroidMywayPropertyActivity extends Activity {

    private static final String TAG = "AndroidMywayPropertyActivity";

    private EditText keyword;
    private Button findBtn;
    private Button cancelBtn;

    private DBManager dbm;
    private SQLiteDatabase sdb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property);
        keyword = (EditText) findViewById(R.id.property_keyword);
        findBtn = (Button) findViewById(R.id.property_find_btn);
        cancelBtn = (Button) findViewById(R.id.property_cancel_btn);

        findBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (keyword.getText().length() == 0) {
                    Dialog.show(AndroidMywayPropertyActivity.this, Value.TIP_TITLE, Value.TIP_PROPERTY_KEYWORD);
                }
                else {
                    try {
                        String ks = keyword.getText().toString();
                        
                        // Everything from the first 市 onward is dropped, so "X市" searches as "X".
                        // Input that starts with 市 becomes empty, and the pattern "%%" then
                        // matches every row that has a name.
                        if (ks.indexOf("市") != -1) {
                            ks = ks.substring(0, ks.indexOf("市"));
                        }
                        
                        int total = 0;                        
                        // The count sizes the name array before the rows are loaded. Wrapping the
                        // keyword in % makes a bound substring match.
                        Cursor c = sdb.rawQuery("select count(id) from city_tb where name like ?", new String[] { "%" + ks + "%" });
                        
                        while (c.moveToNext()) {
                            total = c.getInt(0);
                        }
                        c.close();
                        
                        // Both limits return before the second query, so the dialog never lists
                        // more than PROPERTY_MORE rows. That value is parsed from a string on each
                        // click.
                        if (total == 0) {
                            Dialog.show(AndroidMywayPropertyActivity.this, Value.TIP_TITLE, Value.TIP_PROPERTY_NOTHING);
                            return ;
                        }
                        else if (total > Integer.valueOf(Value.PROPERTY_MORE)) {
                            Dialog.show(AndroidMywayPropertyActivity.this, Value.TIP_TITLE, Value.TIP_PROPERTY_MORE);
                            return ;                            
                        }
                        
                        int i = 0;
                        // The second query uses the same pattern as the count, and cs is filled in
                        // cursor order alongside ca.
                        String[] cs = new String[total];
                        
                        ArrayList<City> ca= new ArrayList<City>();
                                             
                        c = sdb.rawQuery("select name,longitude,latitude from city_tb where name like ?", new String[] { "%" + ks + "%" });
                        
                        while (c.moveToNext()) {                            
                            City co = new City(c.getString(0), c.getString(1), c.getString(2));
                            ca.add(co);
                            cs[i] = c.getString(0);
                            i++;
                        }
                        c.close();
                        
                        // ro is shared with po: ro records the tapped row and po reads it on
                        // confirm. Row 0 starts checked and ro starts at 0, so confirming without
                        // a tap picks the first city.
                        RadioOnClick ro = new RadioOnClick();
                        PositiveOnClick po = new PositiveOnClick(ro, ca, cs);

                        new AlertDialog.Builder(AndroidMywayPropertyActivity.this)
                                        .setTitle(getResources().getString(R.string.property_description))
                                        .setSingleChoiceItems(cs, 0, ro)
                                        .setPositiveButton(Value.PROPERTY_SELECT, po)
                                        .setNegativeButton(Value.PROPERTY_CANCEL,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();                          
                                                        keyword.setText("");
                                                    }
                                                }).show();                        
                    }
                    catch (Exception e) {
                        // A failure in the queries or dialog building is printed, and the form
                        // stays as it was.
                        e.printStackTrace();
                    }                    
                }                
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // Copying the database happens before opening, and the search listener, which uses sdb,
        // can only fire after onCreate returns.
        dbm = new DBManager(this);
        if (!dbm.dbExists()) { 
            dbm.copyDB();
        }

        sdb = dbm.openDB();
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
        // onStop closed the database; coming back opens it again.
        sdb = dbm.openDB();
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

        // Paired with the reopen in onRestart.
        if (sdb != null) {
            dbm.closeDB(sdb);
        }

        super.onStop();
        Log.e(TAG, "start onStop~~~");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "start onDestroy~~~");
    }
    
    /**
     * The which argument of onClick is the button, not the row, so the chosen row comes from ro.
     */
    class PositiveOnClick implements DialogInterface.OnClickListener {

        private ArrayList<City> ca;
        private String cs[];
        private RadioOnClick ro;
        
        public PositiveOnClick(RadioOnClick ro, ArrayList<City> ca, String[] cs) {
            this.ro = ro;
            this.ca = ca;
            this.cs = cs;
        }

        @Override
        public void onClick(DialogInterface dialog, int index) {
            // get selected
            String name = cs[ro.getIndex()];
            // 在Java中不能用==来比较字符串正确的方法是使用equal
            City co = null;
            
            // Matching is by name, case-insensitively, and the first match wins, so with duplicate
            // names the first City with that name is used.
            for (int i = 0; i < ca.size(); i++) {
                if (name.equalsIgnoreCase(ca.get(i).getName())) {
                    co = ca.get(i);
                    break;
                }
            }
            
            dialog.dismiss();
            
            // If no name matched, nothing is written and no confirmation appears.
            if (co != null) {
                XML.writePropertyXML(AndroidMywayPropertyActivity.this, 
                                     co.getName(), 
                                     co.getLongitude(), 
                                     co.getLatitude());
                
                // Confirming clears the keyword and leaves the form open for another search. This
                // activity sets no RESULT_OK.
                new AlertDialog.Builder(AndroidMywayPropertyActivity.this)
                        .setTitle(Value.TIP_TITLE)
                        .setMessage(Value.PROPERTY_SUCCESS)
                        .setPositiveButton(R.string.menu_confirm,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        keyword.setText("");
                                    }
                            
                }).show();                    
            }            
        }        
    }    
    
    /**
     * index starts at 0 to match the row checked by default, and each row tap overwrites it.
     */
    class RadioOnClick implements DialogInterface.OnClickListener {
        
        private int index = 0;
        
        public RadioOnClick() {
            
        }
        
        public void setIndex(int _index) {
            this.index = _index;
        }
        
        public int getIndex() {
            return this.index;
        }

        @Override
        public void onClick(DialogInterface dialog, int index) {
            setIndex(index);            
        }        
    }

}
