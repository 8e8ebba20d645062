/*
 * Game surface that takes over the back key, asking for a second press before ending the process.
 * The activity is held statically, so the last constructed view sets it for all instances.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameView extends Cocos2dxGLSurfaceView {
    private static final int EXIT_WINDOW_MS = 1998;
    private static Activity activity;
    private long lastBackPressTime;

    public GameView(Activity activity) {
        super(activity);
        GameView.activity = activity;
    }

    /**
     * Handles only KeyEvent.KEYCODE_BACK. A press shows a toast, and a second press
     * within 1998 ms kills the process.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || activity == null) {
            return super.onKeyDown(keyCode, event);
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // lastBackPressTime starts at 0, so the first press always shows the toast. With a
                // press at 5000, another at 6000 exits because 6998 > 6000. One at 7500 only shows
                // the toast again and restarts the window.
                if (GameView.this.lastBackPressTime + EXIT_WINDOW_MS <= System.currentTimeMillis()) {
                    Toast.makeText(GameView.activity, "Click again to exit the Game", Toast.LENGTH_SHORT).show();
                    GameView.this.lastBackPressTime = System.currentTimeMillis();
                    return;
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.gc();
            }
        });
        // Returns true right away, before the queued Runnable runs, so the back key is consumed
        // and not passed on.
        return true;
    }

    public static void hostessNucleate(int n) {
        for (int i = 100; i < n; i++) {
            int d = i - (i / 100) * 100;
            int t = d / 10;
        }
    }
}
