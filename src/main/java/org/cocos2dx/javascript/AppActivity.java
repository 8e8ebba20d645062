/*
 * Hosts the game view and carries out native requests: opening a URL, copying text, buying, and
 * logging tracking events to Facebook and AppsFlyer. onCreate registers the activity with Yellow,
 * and the tests reach these methods by sending messages to Yellow.detect_same. In this class only
 * sendGameEvent talks back to the game's JS, and purchase uses it to report a RechargeEvent.
 * logTrackEvent picks its calls from the types that TrackEvent.parse assigned.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import hfxf.rtfds.hybn.RechargeEvent;
import hfxf.rtfds.hybn.TrackEvent;
import hfxf.rtfds.hybn.Yellow;

import java.math.BigDecimal;
import java.util.Currency;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import store.Store;

public class AppActivity extends Cocos2dxActivity {
    /** The game's JS function that receives every native event. */
    public static final String JS_EVENT_FUNCTION = "window.onNativeEvent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the view is already set. Yellow.appActivity is also the
        // context that logAppsFlyerEvent passes on.
        Yellow.setAppActivity(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The base onCreate sets this view as content and requests focus for it, which is how
        // GameView receives the Back key.
        return new GameView(this);
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Hands the game {"event":event,"data":data} as a JSON text inside a double-quoted JS string
     * literal; data goes in as it is, so its own escapes are undone by the JS literal, then JSON.
     */
    public void sendGameEvent(String event, String data) {
        // With event recharge_fail and data "", the script is
        // window.onNativeEvent("{\"event\":\"recharge_fail\",\"data\":\"\"}"). The JS literal
        // unquotes to {"event":"recharge_fail","data":""}, which then parses as JSON.
        final String script = JS_EVENT_FUNCTION + "(\"{\\\"event\\\":\\\"" + event
                + "\\\",\\\"data\\\":\\\"" + data + "\\\"}\")";
        // The script is built first, so the lambda captures one final string and then runs it
        // through runOnGLThread.
        runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }

    public void copyToClipboard(String text, boolean confirm, String confirmText) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        // The toast is posted with runOnUiThread, so it can show even when this method is called
        // off the UI thread.
        if (confirm) {
            runOnUiThread(() -> Toast.makeText(this, confirmText, Toast.LENGTH_SHORT).show());
        }
    }

    public void purchase(String productId, String extInfo) {
        // Store.purchase alone decides the outcome. On failure the payload stays "", so the game
        // receives empty data.
        RechargeEvent result = Store.purchase(productId)
                ? new RechargeEvent().success(productId, extInfo)
                : new RechargeEvent().fail();
        sendGameEvent(result.getEventName(), result.getPayload());
    }

    public void logTrackEvent(TrackEvent event) {
        // parse returns null on bad input, so nothing is logged in that case.
        if (event == null) {
            return;
        }
        Bundle fbParams = event.getFbParams();
        // PEST comes only from fb_mobile_purchase. The amount and currency are read from the same
        // bundle that is passed along, so _valueToSum 0.99 and fb_currency USD give logPurchase
        // 0.99 USD. An HONEST fb type logs nothing to Facebook.
        if (event.getFbType() == TrackEvent.Type.PEST) {
            AppEventsLogger.newLogger(this).logPurchase(new BigDecimal(fbParams.getString("_valueToSum")),
                    Currency.getInstance(fbParams.getString("fb_currency")), fbParams);
        } else if (event.getFbType() == TrackEvent.Type.INSECT) {
            AppEventsLogger.newLogger(this).logEvent(event.getFbEvent(), fbParams);
        }
        // APRIL is set only when parse found an af part; HONEST means that part was absent.
        if (event.getAfType() == TrackEvent.Type.APRIL) {
            AppsFlyerLib.getInstance().logEvent(this, event.getAfEvent(), event.getAfParams());
        }
    }

    /**
     * Static, so it can be called without an instance. It relies on the activity that onCreate
     * registered and sends no event values (null).
     */
    public static void logAppsFlyerEvent(String eventName) {
        AppsFlyerLib.getInstance().logEvent(Yellow.appActivity, eventName, null);
    }
}
