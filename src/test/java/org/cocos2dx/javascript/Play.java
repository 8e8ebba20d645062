/*
 * Runs the app by hand from a file of lines and prints what each line caused. The activity is
 * launched once, so state from earlier lines carries into later ones: the clipboard, the
 * Back-press timing and the queue of started intents.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import hfxf.rtfds.hybn.Yellow;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: mvn test -Dtest=Play -Dmessages=FILE. Launches the app, then takes FILE's lines as
 * the game would: "back" presses Back, any other line is a message for Yellow.detect_same.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /** Starts the activity that the package's launcher intent resolves to through the manifest. */
    public static Activity launch() throws Exception {
        // Resolves the launcher activity from the manifest instead of naming AppActivity, so this
        // runner and AppActivityTest start whatever the manifest declares. If the package has no
        // launcher activity, the intent is null and the next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("hfxf.rtfds.hybn");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so onCreate has already
        // registered it with Yellow by the time it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void press(Activity activity, int keyCode) {
        // Sends down then up, as a real press would. GameView acts only on the down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void play() throws Exception {
        // Sends Log output, including the bridge and tracker lines, to stdout, so it interleaves
        // with the printed results.
        ShadowLog.stream = System.out;
        Activity activity = launch();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            System.out.println("> " + line);
            if (line.equals("back")) {
                press(activity, KeyEvent.KEYCODE_BACK);
            } else {
                System.out.println("returned: " + Yellow.detect_same(line));
            }
            // getNextStartedActivity consumes the intent, so each one is reported once. The toast
            // and clipboard show the latest values, which may come from an earlier line.
            Intent started = shadowOf(activity).getNextStartedActivity();
            ClipData clip = clipboard.getPrimaryClip();
            System.out.println("started: " + (started == null ? "-" : started.getAction() + " " + started.getData())
                    + " | toast: " + ShadowToast.getTextOfLatestToast()
                    + " | clipboard: " + (clip == null ? "-" : clip.getItemAt(0).getText())
                    + " | finishing: " + activity.isFinishing()
                    + " | killed: " + ShadowProcess.wasKilled(Process.myPid()));
        }
    }
}
