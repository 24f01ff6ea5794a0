// Stand-in: the Unity engine; it logs each call.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    public void configurationChanged(Configuration config) { Log.i("Unity", "configurationChanged"); }
    public void windowFocusChanged(boolean hasFocus) { Log.i("Unity", "windowFocusChanged " + hasFocus); }
    public void pause() { Log.i("Unity", "pause"); }
    public void resume() { Log.i("Unity", "resume"); }
    public void quit() { Log.i("Unity", "quit"); }

    /**
     * Only logs and returns true; Unity's player passes the event to the engine.
     */
    public boolean injectEvent(InputEvent event) {
        Log.i("Unity", "injectEvent " + event);
        return true;
    }
}
