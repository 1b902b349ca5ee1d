/*
 * Checks the main screen's start: the agreement dialog, and whether its kept box is remembered on
 * disk or only until exit. It also checks the network and GPS error dialogs and the about dialog.
 * Tests reset ShadowAlertDialog before a further start, so a null latest dialog proves that no
 * agreement was asked.
 */
package com.zenverix.android.baidu.myway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.zenverix.android.baidu.myway.util.Value;
import com.zenverix.android.baidu.myway.util.XML;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1 (start and agreement), 9 (about) and 10 (exit). */
public class MainScreenTest extends AppTest {

    /**
     * The centre expected at the first start, in micro-degrees, together with zoom 12.
     */
    private static final GeoPoint BEIJING = new GeoPoint(39915000, 116404000);

    @Test
    public void keptAgreementShowsTheMapAndIsNotAskedAgain() throws Exception {
        AndroidMywayActivity main = start().get();
        answerAgreement(true, AlertDialog.BUTTON_POSITIVE);

        MapView map = (MapView) main.findViewById(R.id.mapView);
        assertEquals(BEIJING, map.getMapCenter());
        assertEquals(12, map.getZoomLevel());
        assertTrue(XML.agreeXMLExists(main));

        // Only the static state is reset. The agreement file written above stays, so the next
        // start must find it and ask nothing.
        newProcess();
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void agreementWithoutTheBoxLastsUntilExit() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        assertFalse(XML.agreeXMLExists(main.get()));
        assertEquals(BEIJING, ((MapView) main.get().findViewById(R.id.mapView)).getMapCenter());

        ShadowAlertDialog.reset();
        // In the same process with no file, it is the acceptance held in memory that skips the
        // dialog.
        AndroidMywayActivity next = start().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        choose(next, R.id.menu_exit);
        assertTrue(next.isFinishing());
        // After exit the in-memory acceptance is gone, so the agreement is asked again.
        start();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.agree_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void disagreeFinishes() {
        AndroidMywayActivity main = start().get();
        // The box is checked, yet the negative button still finishes the activity and writes no
        // file, so a checked box alone saves nothing.
        answerAgreement(true, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        assertFalse(XML.agreeXMLExists(main));
    }

    @Test
    public void noNetworkOrNoGpsShowsItsErrorWithAnExitButton() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AndroidMywayActivity main = startAgreed().get();
        assertEquals(Value.TIP_GPS_ERROR, latestMessage());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is now no active network and GPS is still off, and main() runs again on the same
        // activity. Its latest dialog must be the network error, and that dialog's button finishes
        // this activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.main();
        assertEquals(Value.TIP_NETWORK_ERROR, latestMessage());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        AndroidMywayActivity main = startAgreed().get();
        choose(main, R.id.menu_about);
        assertEquals(Value.TIP_ABOUT_TITLE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(Value.TIP_ABOUT, latestMessage());
    }
}
