/*
 * Drives a freshly launched app with Yellow.detect_same messages and key presses, then checks what
 * Robolectric records: started intents, clipboard, toasts, process kills and log lines. The JS
 * bridge, AppEventsLogger and AppsFlyerLib each log under their class name, so the helpers read
 * results back from ShadowLog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import hfxf.rtfds.hybn.Yellow;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import store.Store;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Launches through the launcher intent, so the manifest must resolve to AppActivity for
        // these tests to pass.
        activity = Play.launch();
    }

    private static List<String> logs(String tag) {
        // Keeps only the messages, in logging order. The tag separates bridge scripts from tracker
        // calls.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The last event handed to the game's JS, unquoted as the JS literal, then as JSON. */
    private static JSONObject lastGameEvent() throws Exception {
        List<String> scripts = logs("Cocos2dxJavascriptJavaBridge");
        // Takes the latest script, since earlier steps in the same test may have sent others.
        String script = scripts.get(scripts.size() - 1);
        // Strips window.onNativeEvent( and the closing ), which leaves the quoted JS literal.
        // JSONTokener unquotes it as a JSON string, and JSONObject then parses the inner JSON.
        String literal = script.substring(AppActivity.JS_EVENT_FUNCTION.length() + 1, script.length() - 1);
        return new JSONObject((String) new JSONTokener(literal).nextValue());
    }

    @Test
    public void startsFromLauncherAndRegistersWithBridge() {
        assertTrue(activity instanceof AppActivity);
        assertSame(activity, Yellow.appActivity);
        // Focus comes from the requestFocus call in the base onCreate.
        assertTrue(activity.getWindow().getDecorView().findFocus() instanceof GameView);
    }

    @Test
    public void backShowsToastThenSecondBackWithinWindowKills() throws Exception {
        // A non-Back key goes to super.onKeyDown and shows no toast.
        Play.press(activity, KeyEvent.KEYCODE_A);
        assertNull(ShadowToast.getTextOfLatestToast());
        Play.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("Click again to exit the Game", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Sleeping the full 1998 ms reaches the edge of the window. The check uses <=, so the next
        // press shows a second toast instead of exiting.
        Thread.sleep(1998);
        Play.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // This press comes within 1998 ms of the toast just shown, so the process is killed.
        Play.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void urlOpensInBrowser() {
        // The test expects the treatmentGroups handler to open the url field in a browser through
        // openUrl.
        Yellow.detect_same("{\"handler\":\"treatmentGroups\",\"url\":\"https://example.com/a\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
    }

    @Test
    public void videoCompleteReachesGame() throws Exception {
        Yellow.detect_same("{\"handler\":\"playVideo\"}");
        JSONObject event = lastGameEvent();
        assertEquals("video_complated", event.getString("event"));
        assertEquals("", event.getString("data"));
    }

    @Test
    public void dataIsCopiedWithoutConfirmation() {
        // No confirmation is requested, so no toast is expected.
        Yellow.detect_same("{\"handler\":\"whichExhaust\",\"data\":\"code 42\"}");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unpaidPurchaseFails() throws Exception {
        // Store.paid defaults to false, so purchase reports recharge_fail with an empty payload.
        Yellow.detect_same("{\"handler\":\"patientsDelays\",\"priceToId\":\"gems\",\"extInfo\":\"x\"}");
        JSONObject event = lastGameEvent();
        assertEquals("recharge_fail", event.getString("event"));
        assertEquals("", event.getString("data"));
    }

    @Test
    public void paidPurchaseHandsGameProductAndId() throws Exception {
        // Store.paid is static and shared across tests, so the finally block resets it even if the
        // call throws.
        Store.paid = true;
        try {
            // In JSON, extInfo is a"b. After RechargeEvent escapes it and the JS literal and JSON
            // each unquote once, the data comes back as gems|a"b.
            Yellow.detect_same("{\"handler\":\"patientsDelays\",\"priceToId\":\"gems\",\"extInfo\":\"a\\\"b\"}");
        } finally {
            Store.paid = false;
        }
        JSONObject event = lastGameEvent();
        assertEquals("eating_rate", event.getString("event"));
        assertEquals("gems|a\"b", event.getString("data"));
    }

    @Test
    public void bridgeRules() {
        // Empty input and an unknown handler give "". Text that is not JSON, a message with no
        // handler, and a handler without its url all come back unchanged. None of them starts an
        // activity.
        assertEquals("", Yellow.detect_same(""));
        assertEquals("", Yellow.detect_same("{\"handler\":\"noSuchHandler\"}"));
        for (String msg : new String[] {"not json", "{\"url\":\"https://example.com\"}", "{\"handler\":\"treatmentGroups\"}"}) {
            assertEquals(msg, Yellow.detect_same(msg));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void trackingEventReachesFacebookAndAppsFlyer() {
        String both = "%7B%22fb%22%3A%7B%22event%22%3A%22fb_mobile_purchase%22%2C%22params%22%3A%7B%22_valueToSum%22%3A%220.99%22%2C"
                + "%22fb_currency%22%3A%22USD%22%7D%7D%2C%22af%22%3A%7B%22event%22%3A%22af_buy%22%2C%22params%22%3A%7B%22n%22%3A%221%22%7D%7D%7D";
        // The percent-encoded track_event is passed as it is. The expected log lines show what its
        // fb and af parts hold.
        Yellow.detect_same("{\"handler\":\"controlWere\",\"track_event\":\"" + both + "\"}");
        assertEquals(List.of("logPurchase 0.99 USD Bundle[{_valueToSum=0.99, fb_currency=USD}]"), logs("AppEventsLogger"));
        assertEquals(List.of("logEvent af_buy {n=1}"), logs("AppsFlyerLib"));
        String fbOnly = "%7B%22fb%22%3A%7B%22event%22%3A%22level_up%22%2C%22params%22%3A%7B%7D%7D%7D";
        Yellow.detect_same("{\"handler\":\"controlWere\",\"track_event\":\"" + fbOnly + "\"}");
        assertEquals("logEvent level_up Bundle[{}]", logs("AppEventsLogger").get(1));
        String bad = "{\"handler\":\"controlWere\",\"track_event\":\"%zz\"}";
        // Invalid encoding makes parse return null. The message comes back unchanged, and the log
        // counts keep their earlier values.
        assertEquals(bad, Yellow.detect_same(bad));
        assertEquals(2, logs("AppEventsLogger").size());
        assertEquals(1, logs("AppsFlyerLib").size());
    }

    @Test
    public void namedEventReachesAppsFlyer() {
        Yellow.detect_same("{\"handler\":\"particularlyAddition\",\"track_event\":\"af_login\"}");
        // The plain name in track_event reaches AppsFlyerLib with null event values.
        assertEquals(List.of("logEvent af_login null"), logs("AppsFlyerLib"));
    }
}
