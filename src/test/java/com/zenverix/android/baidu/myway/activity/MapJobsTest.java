/*
 * Drives each map job from the menu and checks the map afterwards: its centre, its zoom and the
 * single overlay that the answer draws. Location comes from fixes simulated on the GPS provider.
 * Searches run against MKSearch's fixed place table, whose answers arrive only when back idles the
 * main looper. Form screens are also checked for a hint on each empty or refused field, for
 * staying open, and for cancel leaving no overlay and no saved state.
 */
package com.zenverix.android.baidu.myway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.PoiOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.zenverix.android.baidu.myway.util.Value;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Jobs 2 to 7: locate, find in city, find nearby, and the walk, bus and drive routes. */
public class MapJobsTest extends AppTest {

    /**
     * These must equal the table rows of 天安门, 北京饭店 and 北京站 exactly, since GeoPoint equality
     * compares whole micro-degrees.
     */
    private static final GeoPoint TIANANMEN = new GeoPoint(39908722, 116397499);
    private static final GeoPoint BEIJING_HOTEL = new GeoPoint(39909600, 116410100);
    private static final GeoPoint BEIJING_STATION = new GeoPoint(39902800, 116427100);

    /**
     * Simulates a GPS fix in degrees, then idles the main looper so listeners registered on that
     * looper hear it before the test goes on.
     */
    private static void fix(Activity activity, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locateFollowsEachFixUntilTheScreenStops() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        MapView map = (MapView) main.get().findViewById(R.id.mapView);
        choose(main.get(), R.id.menu_locate);
        fix(main.get(), 31.2304, 121.4737);
        // 31.2304 degrees becomes 31230400 micro-degrees, so the map is centred on the fix itself.
        assertEquals(new GeoPoint(31230400, 121473700), map.getMapCenter());
        assertEquals(17, map.getZoomLevel());
        assertTrue(map.getOverlays().get(0) instanceof MyLocationOverlay);
        assertEquals(1, map.getOverlays().size());

        // Only the updates and the one overlay shown listen, however many fixes and starts.
        fix(main.get(), 31.2305, 121.4738);
        choose(main.get(), R.id.menu_locate);
        fix(main.get(), 31.2304, 121.4737);
        assertEquals(2, shadowOf((LocationManager) main.get().getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        main.pause().stop();
        fix(main.get(), 39.9042, 116.4074);
        // The last fix before stopping was 31.2304, 121.4737 again, so the centre must stay there.
        // If the Beijing fix moved it, updates would still be requested after stop.
        assertEquals(new GeoPoint(31230400, 121473700), map.getMapCenter());
    }

    @Test
    public void findInCityShowsItsPoisAndCentresOnTheFirst() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayCityActivity screen = open(main, R.id.menu_find_city, AndroidMywayCityActivity.class);
        fill(screen, R.id.city_confirm_btn);
        // fill with no pairs only taps the button, leaving every field empty.
        assertEquals(Value.TIP_RANGE_KEYWORD, latestMessage());
        assertFalse(screen.isFinishing());

        fill(screen, R.id.city_confirm_btn, R.id.city_keyword, "饭店");
        // For these asserts the search must run in 北京, where the table rows holding 饭店 are 北京饭店,
        // 北京国际饭店 and 香山饭店. The map centres on the first of them.
        MapView map = back(main, screen);
        List<MKPoiInfo> pois = ((PoiOverlay) map.getOverlays().get(0)).getData();
        assertEquals(3, pois.size());
        assertEquals(BEIJING_HOTEL, map.getMapCenter());
        assertEquals(14, map.getZoomLevel());
    }

    @Test
    public void findNearbyKeepsThePlacesWithinTheDistance() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayRangeActivity screen = open(main, R.id.menu_find_near, AndroidMywayRangeActivity.class);
        fill(screen, R.id.range_confirm_btn, R.id.range_center, "天安门", R.id.range_keyword, "饭店",
                R.id.range_range, "2000");
        // Worked distances from 天安门: 北京饭店 is about 1.1 km away and is kept, while 北京国际饭店 is about
        // 3 km away and 香山饭店 much farther. So 2000 m leaves one place, and the map centres on the
        // search centre rather than on a result.
        MapView map = back(main, screen);
        List<MKPoiInfo> pois = ((PoiOverlay) map.getOverlays().get(0)).getData();
        assertEquals(1, pois.size());
        assertEquals("北京饭店", pois.get(0).name);
        assertEquals(TIANANMEN, map.getMapCenter());
        assertEquals(14, map.getZoomLevel());
    }

    @Test
    public void eachEmptyOrRefusedRangeFieldGivesItsHint() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayRangeActivity screen = open(main, R.id.menu_find_near, AndroidMywayRangeActivity.class);
        // Text typed by each call stays in place, so every later call reaches the next check:
        // centre, then keyword, then distance, then 0 refused as a distance.
        fill(screen, R.id.range_confirm_btn);
        assertEquals(Value.TIP_RANGE_CENTER, latestMessage());
        fill(screen, R.id.range_confirm_btn, R.id.range_center, "天安门");
        assertEquals(Value.TIP_RANGE_KEYWORD, latestMessage());
        fill(screen, R.id.range_confirm_btn, R.id.range_keyword, "饭店");
        assertEquals(Value.TIP_RANGE_DISTANCE, latestMessage());
        fill(screen, R.id.range_confirm_btn, R.id.range_range, "0");
        assertEquals(Value.TIP_RANGE_DISTANCE_NUM, latestMessage());
        assertFalse(screen.isFinishing());
    }

    /**
     * Shared by the three route tests, it asks for a route from 天安门 to 北京站. 北京站 matches that row
     * and not 北京西站, because place() looks for the given name inside each row's name.
     */
    private MapView route(int menuId, String description) {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayLineActivity screen = open(main, menuId, AndroidMywayLineActivity.class);
        assertEquals(description, ((TextView) screen.findViewById(R.id.line_description)).getText().toString());
        fill(screen, R.id.line_confirm_btn, R.id.line_start, "天安门", R.id.line_end, "北京站");
        MapView map = back(main, screen);
        assertEquals(TIANANMEN, map.getMapCenter());
        assertEquals(14, map.getZoomLevel());
        assertEquals(1, map.getOverlays().size());
        return map;
    }

    private static void assertTiananmenToStation(MKRoute route) {
        assertEquals(TIANANMEN, route.getStart());
        assertEquals(BEIJING_STATION, route.getEnd());
    }

    @Test
    public void walkRouteIsDrawnFromStartToEnd() {
        MapView map = route(R.id.menu_route_walk, Value.TIP_LINE_WALK);
        assertTiananmenToStation(((RouteOverlay) map.getOverlays().get(0)).getData());
    }

    @Test
    public void busRouteIsDrawnAsATransitPlan() {
        MapView map = route(R.id.menu_route_bus, Value.TIP_LINE_BUS);
        // A bus answer is a transit plan, so its route is read through getRoute(0).
        assertTiananmenToStation(((TransitOverlay) map.getOverlays().get(0)).getData().getRoute(0));
    }

    @Test
    public void driveRouteIsDrawnFromStartToEnd() {
        MapView map = route(R.id.menu_route_drive, Value.TIP_LINE_DRIVE);
        assertTiananmenToStation(((RouteOverlay) map.getOverlays().get(0)).getData());
    }

    @Test
    public void emptyStartOrEndGivesItsHint() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayLineActivity screen = open(main, R.id.menu_route_walk, AndroidMywayLineActivity.class);
        // Start is checked before end, so the end hint appears only once a start is typed.
        fill(screen, R.id.line_confirm_btn);
        assertEquals(Value.TIP_LINE_START, latestMessage());
        fill(screen, R.id.line_confirm_btn, R.id.line_start, "天安门");
        assertEquals(Value.TIP_LINE_END, latestMessage());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void placeThatIsNotFoundGivesTheResultError() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayLineActivity screen = open(main, R.id.menu_route_drive, AndroidMywayLineActivity.class);
        // 外滩 exists only among the 上海 rows. Searched in 北京 it is not found, so the answer carries
        // NOT_FOUND and nothing is drawn.
        fill(screen, R.id.line_confirm_btn, R.id.line_start, "天安门", R.id.line_end, "外滩");
        MapView map = back(main, screen);
        assertEquals(Value.TIP_RESULT_ERROR, latestMessage());
        assertTrue(map.getOverlays().isEmpty());
    }

    @Test
    public void cancelReturnsWithNothingDone() {
        ActivityController<AndroidMywayActivity> main = startAgreed();
        AndroidMywayRangeActivity screen = open(main, R.id.menu_find_near, AndroidMywayRangeActivity.class);
        // Cancel finishes the screen, and back still hands its result over to show that nothing is
        // drawn or saved.
        screen.findViewById(R.id.range_cancel_btn).performClick();
        assertTrue(screen.isFinishing());
        MapView map = back(main, screen);
        assertTrue(map.getOverlays().isEmpty());
        assertTrue(AndroidMywayActivity.STATE_MAP.isEmpty());
    }
}
