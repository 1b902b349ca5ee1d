/*
 * The main map screen. On creation it starts the Baidu map manager, hands it to MapActivity, and
 * builds MywayMap and MywayMenu around the MapView. Each resume restarts the manager, then either
 * shows the agreement dialog or calls main(), which checks network and GPS before drawing the
 * default map. Menu choices first clear MywayMenu, then either act at once or open a form activity
 * for a result. onActivityResult rewrites the shared static STATE_MAP with the form's values and
 * starts a geocode or city search through MywayMenu. Pause stops the manager, stop clears the
 * menu, and destroy releases the manager.
 */
package com.zenverix.android.baidu.myway.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.zenverix.android.baidu.myway.impl.MywaySearchListener;
import com.zenverix.android.baidu.myway.map.MywayMap;
import com.zenverix.android.baidu.myway.menu.MywayMenu;
import com.zenverix.android.baidu.myway.util.Check;
import com.zenverix.android.baidu.myway.util.Dialog;
import com.zenverix.android.baidu.myway.util.Value;
import com.zenverix.android.baidu.myway.util.XML;

import java.util.HashMap;

public class AndroidMywayActivity extends MapActivity {

    private static final String TAG = "AndroidMywayActivity";

    public static final int STATE_ERROR = 1;
    public static final int STATE_OK = 0;

    /**
     * Static, so it outlives this activity instance and other classes can read it. Each handled
     * result clears it first, so it only holds the keys of the latest form: nk and nr, or city, or
     * one of walk, bus or drive plus start and end.
     */
    public static HashMap STATE_MAP = new HashMap();
    public static final String range_TAG = "findNear";
    
    /**
     * Request codes for startActivityForResult. Each route mode has its own code, so
     * onActivityResult knows the mode without reading the returned intent.
     */
    public static final int RANGE_REQUEST = 10000;
    public static final int CITY_REQUEST = 10001;
    public static final int ROUTE_WALK_REQUEST = 10002;
    public static final int ROUTE_BUS_REQUEST = 10003;
    public static final int ROUTE_DRIVE_REQUEST = 10004;      
    public static final int PROPERTY_REQUEST = 10005;
    
    public static final String GEO_POINT = "geoPoint";    

    private MywaySearchListener mywaySearchListener;

    private BMapManager mBMapMan = null;
    private MapView mapView;

    private MywayMap mywayMap;
    private MywayMenu mywayMenu;

    private MapController mapController;
    private MKSearch mkSearch;
    private MKLocationManager locationManager;

    /**
     * Static, so an agreement given in this process holds across activity instances until exit()
     * resets it. This is what lets onResume skip the dialog when the user agreed without ticking
     * the box that writes the agreement file.
     */
    private static boolean ACCEPT = false;

    /**
     * Kept so showAgreeDialog can tell whether its earlier dialog is still on screen.
     */
    private AlertDialog agreeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON , WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.main);

        // The manager must be initialised before initMapActivity receives it, and both steps must
        // come before MywayMap and MywayMenu are built on the map view.
        mBMapMan = new BMapManager(getApplication());
        mBMapMan.init("YOUR_BAIDU_MAP_KEY", null);
        super.initMapActivity(mBMapMan);

        mapView = (MapView) findViewById(R.id.mapView);

        Value.init(this);

        mywayMap = new MywayMap(this, mapView);
        mywayMenu = new MywayMenu(this, mapView, mBMapMan, mywayMap);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart~~~");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart~~~");
    }

    @Override
    protected void onResume() {
        // Started on every resume and stopped in onPause, so map services run only while this
        // screen is in front. The null check covers the state after onDestroy cleared the field.
        if (mBMapMan != null) {
            mBMapMan.start();
        }
        
        // With the agreement file present, main() runs directly. Without it, main() runs only if
        // ACCEPT was set earlier in this process; otherwise the dialog opens, and its agree button
        // calls main() itself.
        if (!XML.agreeXMLExists(this)) {
            if (!ACCEPT) {
                showAgreeDialog();
            }
            else {
                main();
            }
        }        
        else {
            main();
        }

        super.onResume();
        Log.e(TAG, "onResume~~~");
    }

    @Override
    protected void onPause() {
        if (mBMapMan != null) {
            mBMapMan.stop();
        }

        super.onPause();
        Log.e(TAG, "onPause~~~");
    }

    @Override
    protected void onStop() {
        // Leaving the screen drops whatever MywayMenu was doing. The field is set in onCreate, so
        // it is non-null here.
        mywayMenu.clear();        

        super.onStop();
        Log.e(TAG, "onStop~~~");
    }

    @Override
    protected void onDestroy() {
        if (mBMapMan != null) {
            // Nulled after destroy so later onResume and onPause calls skip the manager.
            mBMapMan.destroy();
            mBMapMan = null;
        }
        super.onDestroy();
        Log.e(TAG, "onDestroy~~~");
    }

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item clears MywayMenu first, so a previous search or location does not mix with
        // the new action. Locate, about and exit act at once; the others open a form and continue
        // in onActivityResult.
        switch (item.getItemId()) {
        case R.id.menu_locate:
            mywayMenu.clear();
            mywayMenu.startLocation();
            break;        
        case R.id.menu_find_city:
            mywayMenu.clear();
            findCity();
            break;
        case R.id.menu_find_near:
            mywayMenu.clear();
            findRange();
            break;
        case R.id.menu_route_walk:
            mywayMenu.clear();
            route(Value.ROUTE_WALK);
            break;
        case R.id.menu_route_bus:
            mywayMenu.clear();
            route(Value.ROUTE_BUS);
            break;
        case R.id.menu_route_drive:
            mywayMenu.clear();
            route(Value.ROUTE_DRIVE);
            break;            
        case R.id.menu_property:
            mywayMenu.clear();
            property();
            break;            
        case R.id.menu_about:
            mywayMenu.clear();
            Dialog.show(this, Value.TIP_ABOUT_TITLE, Value.TIP_ABOUT);
            break;
        case R.id.menu_exit:
            mywayMenu.clear();
            exit();
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("result", Integer.toString(requestCode));
        // Only RESULT_OK answers to the range, city and three route codes act here. Any other code
        // or result leaves STATE_MAP and the map as they were.
        if (requestCode == RANGE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();

                STATE_MAP.clear();

                STATE_MAP.put("nk", bundle.getString("nk"));
                // 检索半径
                STATE_MAP.put("nr", bundle.getString("nr"));
                
                // The range search begins by geocoding the place string nc. nk and the radius nr
                // stay in STATE_MAP for whatever consumes the geocode result.
                String nc = bundle.getString("nc");

                mywayMenu.geoCode(nc);
            }
        } else if (requestCode == CITY_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();

                STATE_MAP.clear();

                // 检索城市
                STATE_MAP.put("city", bundle.getString("key"));

                mywayMenu.findCity(bundle.getString("key"));
            }
        } else if (requestCode == ROUTE_WALK_REQUEST) {
            if(resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                
                STATE_MAP.clear();
                
                // The route mode is recorded as its own key, and geocoding starts with the start
                // place while the end waits in STATE_MAP. For example, a walk from A to B leaves
                // {walk, start=A, end=B} and geocodes A.
                STATE_MAP.put("walk", Value.ROUTE_WALK);
                STATE_MAP.put("start", bundle.getString("start"));
                STATE_MAP.put("end", bundle.getString("end"));
                
                mywayMenu.geoCode(bundle.getString("start"));
            }
        } else if (requestCode == ROUTE_BUS_REQUEST) {
            if(resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                
                STATE_MAP.clear();
                
                STATE_MAP.put("bus", Value.ROUTE_BUS);
                STATE_MAP.put("start", bundle.getString("start"));
                STATE_MAP.put("end", bundle.getString("end"));
                
                mywayMenu.geoCode(bundle.getString("start"));
            }
        } else if (requestCode == ROUTE_DRIVE_REQUEST) {
            if(resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                
                STATE_MAP.clear();
                
                STATE_MAP.put("drive", Value.ROUTE_DRIVE);
                STATE_MAP.put("start", bundle.getString("start"));
                STATE_MAP.put("end", bundle.getString("end"));
                
                mywayMenu.geoCode(bundle.getString("start"));
            }
        }                
    }

    public void main() {
        // Network is checked before GPS. Either failure opens a dialog whose only button exits, so
        // the map is drawn only when both checks pass.
        if (!Check.getNetworkState(this)) {
            showStateErrorDialog(Value.TIP_TITLE, Value.TIP_NETWORK_ERROR);
        }
        else if (!Check.getGPSState(this)) {
            showStateErrorDialog(Value.TIP_TITLE, Value.TIP_GPS_ERROR);
        }
        else {
            // Clearing the overlays drops markers and routes left from before, since main() runs
            // again on each later resume.
            mapView.getOverlays().clear();            
            mywayMap.display(Value.DEFAULT_GP, Value.DEFAULT_ZOOM);
        }

    }

    private void exit() {

        // Resetting ACCEPT makes a later launch in the same process ask again, unless the
        // agreement file was written.
        ACCEPT = false;

        finish();
    }

    private void showAgreeDialog() {
        // One still open from an earlier resume is kept, not stacked.
        if (agreeDialog != null && agreeDialog.isShowing()) {
            return;
        }
        LayoutInflater factory = LayoutInflater.from(this);

        // R.layout.agree_dialog 是一个弹出框的 UI layout 文件
        final View dialogView = factory.inflate(R.layout.agree_dialog,
                null);

        final CheckBox cBox = (CheckBox) dialogView.findViewById(R.id.agree_cbox);

        // Not cancellable, so Back cannot close it without a choice. Agree sets ACCEPT in any case
        // and writes the agreement file only when the box is ticked; disagree exits.
        agreeDialog = new AlertDialog.Builder(AndroidMywayActivity.this).setCancelable(false)
                .setTitle(R.string.agree_title).setView(dialogView)
                .setPositiveButton(getResources().getString(R.string.agree_btn),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (cBox.isChecked()) {
                                    XML.writeAgreeXml(AndroidMywayActivity.this);
                                }
                                ACCEPT = true;
                                dialog.dismiss();

                                main();
                            }
                        })
                .setNegativeButton(R.string.disagree_btn,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                exit();
                            }
                        }).show();
    }

    private void showStateErrorDialog(String title, String message) {
        // The only button exits the activity.
        new AlertDialog.Builder(AndroidMywayActivity.this).setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.menu_exit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                exit();
                            }
                        }).show();
    }

    private void findRange() {
        Intent intent = new Intent(this, AndroidMywayRangeActivity.class);
        startActivityForResult(intent, RANGE_REQUEST);
    }

    private void findCity() {
        Intent intent = new Intent(this, AndroidMywayCityActivity.class);
        startActivityForResult(intent, CITY_REQUEST);
    }


    /**
     * The type string is matched case-insensitively to its request code; a string matching none of
     * the three modes starts nothing. The type also goes along as the "type" extra, so the form
     * can show matching text.
     */
    private void route(String routeType) {
        Intent intent = new Intent(this, AndroidMywayLineActivity.class);
        intent.putExtra("type", routeType);
        if (routeType.equalsIgnoreCase(Value.ROUTE_WALK)) {
            startActivityForResult(intent, ROUTE_WALK_REQUEST);    
        }
        else if (routeType.equalsIgnoreCase(Value.ROUTE_BUS)) {
            startActivityForResult(intent, ROUTE_BUS_REQUEST);              
        }
        else if (routeType.equalsIgnoreCase(Value.ROUTE_DRIVE)) {
            startActivityForResult(intent, ROUTE_DRIVE_REQUEST);             
        }
    }
    
    private void property() {
        Intent intent = new Intent(this, AndroidMywayPropertyActivity.class);
        startActivityForResult(intent, PROPERTY_REQUEST);        
    }
}
