/*
 * Checks the default-city screen. A keyword is looked up in the bundled city database and a
 * single-choice list of matches is shown. Confirming saves the chosen city, and the next start
 * reads it for the map centre and for later city searches. Empty, unmatched and too broad keywords
 * each give a hint and save nothing.
 */
package com.zenverix.android.baidu.myway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.PoiOverlay;
import com.zenverix.android.baidu.myway.util.Value;
import com.zenverix.android.baidu.myway.util.XML;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 8: the default city, looked up in the bundled database. */
public class PropertyTest extends AppTest {

    @Test
    public void chosenCityIsSavedAndUsedFromTheNextStart() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayPropertyActivity screen = open(main, R.id.menu_property, AndroidMywayPropertyActivity.class);
        fill(screen, R.id.property_find_btn, R.id.property_keyword, "上海市区");

        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // There is one matching city, already checked at position 0, so confirming right away
        // chooses it.
        assertEquals(1, list.getListView().getCount());
        assertEquals(0, list.getListView().getCheckedItemPosition());
        click(list, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Value.PROPERTY_SUCCESS, latestMessage());

        // A new start reads the saved city. The centre comes from its database coordinates in
        // micro-degrees, and DEFAULT_CITY now holds 上海.
        MapView map = (MapView) start().get().findViewById(R.id.mapView);
        assertEquals("上海", Value.DEFAULT_CITY);
        assertEquals(new GeoPoint(31230400, 121473700), map.getMapCenter());

        ActivityController<AndroidMywayActivity> next = start();
        AndroidMywayCityActivity find = open(next, R.id.menu_find_city, AndroidMywayCityActivity.class);
        fill(find, R.id.city_confirm_btn, R.id.city_keyword, "饭店");
        PoiOverlay pois = (PoiOverlay) back(next, find).getOverlays().get(0);
        // Searched in 上海, 饭店 gives that city's table rows in table order, so 和平饭店 comes before
        // 锦江饭店.
        assertEquals("和平饭店", pois.getData().get(0).name);
        assertEquals("锦江饭店", pois.getData().get(1).name);
    }

    @Test
    public void listedCityIsTheOneTappedAfterLeavingAndComingBack() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        ActivityController<AndroidMywayPropertyActivity> screen =
                openController(main, R.id.menu_property, AndroidMywayPropertyActivity.class);
        // The screen is stopped and resumed before use, so the search must still work after
        // leaving and coming back.
        screen.pause().stop().restart().resume();
        fill(screen.get(), R.id.property_find_btn, R.id.property_keyword, "京");
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = list.getListView();
        assertEquals("北京", items.getItemAtPosition(0));
        assertEquals("南京", items.getItemAtPosition(1));
        // Tapping the second item must win over the first, which is checked by default.
        shadowOf(items).performItemClick(1);
        click(list, AlertDialog.BUTTON_POSITIVE);
        assertEquals("南京", XML.readPropertyXML(main.get()).getName());
    }

    @Test
    public void emptyUnknownOrTooWideNameGivesItsHint() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayPropertyActivity screen = open(main, R.id.menu_property, AndroidMywayPropertyActivity.class);
        fill(screen, R.id.property_find_btn);
        assertEquals(Value.TIP_PROPERTY_KEYWORD, latestMessage());
        fill(screen, R.id.property_find_btn, R.id.property_keyword, "东京");
        assertEquals(Value.TIP_PROPERTY_NOTHING, latestMessage());
        // A one-character keyword such as 州 matches too many cities and is refused.
        fill(screen, R.id.property_find_btn, R.id.property_keyword, "州");
        assertEquals(Value.TIP_PROPERTY_MORE, latestMessage());
        assertFalse(XML.propertyXMLExists(screen));
    }
}
