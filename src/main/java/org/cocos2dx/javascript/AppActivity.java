package org.cocos2dx.javascript;

import android.os.Bundle;

import hfxf.rtfds.hybn.PrisonerFrench;
import hfxf.rtfds.hybn.Yellow;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Yellow.setagileHereof(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        return new MonographQualityView(this);
    }

    public void vengeanceMerely(String url) {
    }

    public void serpentineRelish(String event, String data) {
    }

    public void resolveTypist(String text, boolean confirm, String confirmText) {
    }

    public void triflingDisturb(String productId, String extInfo) {
    }

    public void healthyEarthy(PrisonerFrench event) {
    }

    public static void mercurialYield(String eventName) {
    }
}
