/*
 * Prints one run instead of asserting. ShadowLog.stream sends every Log call to standard output.
 * The test drives the Unity activity through a touch, pause, resume and destroy. It then starts
 * the SDK on a plain Activity, runs a payment, a reward, a login, two submits and a load, and
 * prints GameAppTest's recorded callbacks and more-games rows.
 */
package com.selsatec.our;

import android.app.Activity;
import android.view.MotionEvent;

import com.selsatec.client.Cocos;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start, with Robolectric as Android: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<UnityPlayerNativeActivity> game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        game.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        game.pause().resume().destroy();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cocos.onCreate(activity);
        Cocos.pay(600);
        Cocos.showRewardAd(7);
        Cocos.login();
        // The login comes first, so both submits succeed and the load prints [120,300].
        Cocos.submitScore("stars", 120, "");
        Cocos.submitScore("stars", 300, "");
        Cocos.loadGlobalLeaderBoard("stars", 0, 10);
        System.out.println("Cocos callbacks: " + GameAppTest.ShadowCocos.calls);

        System.out.print("More games:\n" + GameAppTest.rows(GameAppTest.openMoreGames(activity)));
    }
}
