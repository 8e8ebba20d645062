package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.view.KeyEvent;

import hfxf.rtfds.hybn.Yellow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Play.launch();
    }

    @Test
    public void startsFromLauncherAndRegistersWithBridge() {
        assertTrue(activity instanceof AppActivity);
        assertSame(activity, Yellow.agileHereof);
        assertTrue(activity.getWindow().getDecorView().findFocus() instanceof MonographQualityView);
    }

    @Test
    public void backShowsToastThenSecondBackWithinWindowKills() throws Exception {
        Play.press(activity, KeyEvent.KEYCODE_A);
        assertNull(ShadowToast.getTextOfLatestToast());
        Play.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("Click again to exit the Game", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1998);
        Play.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        Play.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
