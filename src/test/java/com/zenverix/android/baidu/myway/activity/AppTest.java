/*
 * Holds the helpers shared by the screen tests. They launch the main activity from the manifest's
 * launcher intent and answer its agreement dialog. They also pick menu items and open a sub-screen
 * from the intent the main screen started for a result. Then they type into that screen and hand
 * its result back. open must come before back, since open only peeks at the started request and
 * back takes it. Helpers that click or hand back results idle the main looper, so posted work such
 * as map search answers has arrived before a test asserts.
 */
package com.zenverix.android.baidu.myway.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.baidu.mapapi.MapView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;

/** Drives the app from its main screen as a user does: menu, sub-screens, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Each test starts as a new process would: nothing accepted, no pending request. */
    @Before
    public void newProcess() throws Exception {
        // Static fields outlive a single test, so the acceptance held in ACCEPT and any STATE_MAP
        // entries are reset here. Files already written to disk, such as the agreement, are not
        // reset.
        Field accept = AndroidMywayActivity.class.getDeclaredField("ACCEPT");
        accept.setAccessible(true);
        accept.set(null, false);
        AndroidMywayActivity.STATE_MAP.clear();
    }

    /** Starts the launcher activity of the manifest. */
    static ActivityController<AndroidMywayActivity> start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest launches some other activity.
        assertEquals(AndroidMywayActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(AndroidMywayActivity.class, launch).setup();
    }

    /** Starts the app and agrees without keeping the agreement. */
    static ActivityController<AndroidMywayActivity> startAgreed() {
        ActivityController<AndroidMywayActivity> main = start();
        answerAgreement(false, AlertDialog.BUTTON_POSITIVE);
        return main;
    }

    /**
     * Expects the agreement to be the latest alert; keep sets its box before the button is
     * pressed.
     */
    static void answerAgreement(boolean keep, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.agree_cbox)).setChecked(keep);
        click(dialog, button);
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item from the menu that the screen builds, sub-menus included. */
    static void choose(Activity activity, int id) {
        // The PopupMenu only supplies an empty Menu for the activity to fill and is never shown.
        // An id that the menu lacks passes null to onOptionsItemSelected.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.mapView)).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
    }

    /** Opens the sub-screen that the menu item starts for a result; the main screen stops. */
    static <T extends Activity> T open(ActivityController<AndroidMywayActivity> main, int menuId, Class<T> screen) {
        return openController(main, menuId, screen).get();
    }

    static <T extends Activity> ActivityController<T> openController(ActivityController<AndroidMywayActivity> main,
            int menuId, Class<T> screen) {
        choose(main.get(), menuId);
        // Peeking leaves the request queued for back to take. The sub-screen is built from the
        // same intent, so its extras reach it.
        Intent intent = shadowOf(main.get()).peekNextStartedActivityForResult().intent;
        main.pause().stop();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Types into the fields in order and taps the button. */
    static void fill(Activity screen, int buttonId, Object... idsAndTexts) {
        // Arguments come in id, text pairs. Fields not named keep the text typed by an earlier
        // call.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        screen.findViewById(buttonId).performClick();
    }

    /** Hands the sub-screen's result back to the main screen, which comes back to the front. */
    static MapView back(ActivityController<AndroidMywayActivity> main, Activity screen) {
        IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        // This runs the main screen's onActivityResult with the sub-screen's code and data. The
        // idle that follows lets any answers posted by that handling arrive.
        shadowOf(main.get()).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return (MapView) main.get().findViewById(R.id.mapView);
    }

    static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
