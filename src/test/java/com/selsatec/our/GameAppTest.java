/*
 * Robolectric tests of the Unity activity and of the Cocos bridge to the SDK. Shadows replace
 * NativeActivity's onCreate and Cocos's native callbacks, and the callbacks are recorded as short
 * strings in one static list, which is cleared and restarted by Cocos.onCreate before each test.
 * The tests compare that list, the Log output or the started intents with expected strings.
 * openMoreGames and rows also serve Launch.
 */
package com.selsatec.our;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.*;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.selsatec.client.Cocos;
import com.unity3d.player.UnityPlayerNativeActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.reflector.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    /** Host stand-in: NativeActivity's native library can't load here. */
    @Implements(NativeActivity.class)
    public static class ShadowNativeActivity extends ShadowActivity {
        @RealObject
        private NativeActivity real;

        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
            // Runs Activity's own onCreate and skips NativeActivity's, so Activity's check that
            // super.onCreate was called still passes.
            reflector(ActivityOnCreate.class, real).onCreate(savedInstanceState);
        }
    }

    @ForType(Activity.class)
    interface ActivityOnCreate {
        @Direct
        void onCreate(Bundle savedInstanceState);
    }

    /** Host stand-in for the cocos2d-x game's C++: records Cocos's native callbacks. */
    @Implements(Cocos.class)
    public static class ShadowCocos {
        /**
         * Static and shared with Launch; startTheSdk clears it before each test.
         */
        static final List<String> calls = new ArrayList<>();

        /**
         * Each callback is recorded as its short name followed by its arguments joined by spaces,
         * so pr(5, false) gives "pr 5 false", the form the expected lists use.
         */
        @Implementation public static void rr(int id) { calls.add("rr " + id); }
        @Implementation public static void pv() { calls.add("pv"); }
        @Implementation public static void pr(int money, boolean success) { calls.add("pr " + money + " " + success); }

        @Implementation public static void sns(int what, boolean success, int code) {
            calls.add("sns " + what + " " + success + " " + code);
        }

        @Implementation public static void lb(boolean submit, boolean success, String tag, String result) {
            calls.add("lb " + submit + " " + success + " " + tag + " " + result);
        }
    }

    /**
     * JUnit makes a new instance per test, so each test gets a fresh plain Activity as the SDK's
     * host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void startTheSdk() {
        ShadowCocos.calls.clear();
        // Every expected call list starts with pv, which is recorded during this start.
        Cocos.onCreate(activity);
    }

    /** Two games, the first icon a PNG file, the second one that fails. */
    static MoreGameActivity openMoreGames(Activity game) throws Exception {
        // org.json accepts the single-quoted strings. The second icon, x:, has no known URL
        // scheme, so new URL throws and that row gets no icon.
        Files.writeString(new File(game.getFilesDir(), MoreGameActivity.GAMES_FILE).toPath(), "[{'id':1,'name':'Run',"
                + "'description':'Run far','icon':'" + ICON + "'},{'id':2,'name':'Dive','description':'Dive deep','icon':'x:'}]");
        Cocos.moreGame();
        // Built from the intent moreGame started; setup() takes it to visible, so the list lays
        // out its rows.
        MoreGameActivity more = Robolectric.buildActivity(MoreGameActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        CountDownLatch loaded = new CountDownLatch(1);
        // Queues a task behind the icon loads and waits for it; this covers the loads only if the
        // executor runs tasks one at a time, in order.
        more.imageLoader.executor.execute(loaded::countDown);
        loaded.await();
        // Runs the view.post callbacks of the finished loads, which set the icons.
        shadowOf(Looper.getMainLooper()).idle();
        return more;
    }

    /**
     * A relative path resolves against the working directory, so ICON points at the PNG only when
     * run from the folder holding src.
     */
    static final String ICON = new File("src/main/res/drawable/selsatec_list_banner1.png").toURI().toString();

    /** Each row as shown. */
    static String rows(Activity more) {
        ListView list = (ListView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // One line per laid-out row: title, description, banner 1 if the background was made
            // from banner1 and 2 for any other, and whether the icon has a drawable.
            rows += ((TextView) row.findViewById(R.id.selsatec_title)).getText() + ", "
                    + ((TextView) row.findViewById(R.id.selsatec_description)).getText() + ", banner "
                    + (shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.selsatec_list_banner1 ? 1 : 2)
                    + ", icon " + (((ImageView) row.findViewById(R.id.selsatec_icon)).getDrawable() != null) + "\n";
        }
        return rows;
    }

    @Test
    public void thePlayerGetsInputAndLifecycleAndTheInterstitialShowsOnlyAtStart() {
        ActivityController<UnityPlayerNativeActivity> game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        UnityPlayerNativeActivity screen = game.get();
        View player = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // A touch down at (1, 1). It reaches the activity twice, as a touch and as a generic
        // motion.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        screen.dispatchTouchEvent(touch);
        screen.onGenericMotionEvent(touch);
        screen.onKeyDown(key.getKeyCode(), key);
        screen.onKeyUp(key.getKeyCode(), key);
        screen.onWindowFocusChanged(true);
        game.configurationChange(new Configuration()).pause().resume();
        // a dispatched key goes to Android's views (here taking it), one with ACTION_MULTIPLE to the player
        player.setOnKeyListener((view, keyCode, event) -> true);
        screen.dispatchKeyEvent(key);
        screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        game.destroy();
        // The class name, then the first word of each Unity or AdMob message, so "interstitial
        // shown" gives interstitial. The four injectEvents are the touch, the generic motion, key
        // down and key up, and only one interstitial shows despite the second resume.
        String log = player.getClass().getSimpleName();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log += item.tag.matches("Unity|AdMob") ? " " + item.msg.split(" ")[0] : "";
        }
        assertEquals("UnityPlayer interstitial resume injectEvent injectEvent injectEvent injectEvent windowFocusChanged "
                + "configurationChanged pause resume injectEvent quit", log);
    }

    @Test
    public void billingIsUnpaidTheRewardAdRewardsShareAndRateOpenTheirScreensAndQuitEndsTheActivity() {
        // pay and query both record failure as pr ... false; showRewardAd(3) records rr 3.
        Cocos.pay(5);
        Cocos.query(6);
        Cocos.showRewardAd(3);
        Cocos.share();
        Cocos.rate();
        Cocos.onQuit();
        assertEquals("[pv, pr 5 false, pr 6 false, rr 3]", ShadowCocos.calls.toString());
        // Robolectric returns the latest start first, so rate's VIEW comes before share's CHOOSER.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void socialAndLeaderBoards() {
        // Before login the submit fails and stores nothing, so the later load returns only [10].
        Cocos.submitScore("best", 1, "");
        Cocos.login();
        Cocos.invite();
        // Two comma-separated ids make the challenge result 2; the sns codes 1 to 4 follow login,
        // invite, challenge and like.
        Cocos.challenge("a,b", "10");
        Cocos.like();
        Cocos.submitScore("best", 10, "");
        Cocos.loadLeaderBoard("best", 0, 10, "");
        Cocos.loadGlobalLeaderBoard("none", 0, 10);
        assertEquals("[pv, lb true false best , sns 1 true 0, sns 2 true 0, sns 3 true 2, sns 4 true 0, lb true true best , "
                + "lb false true best [10], lb false false none ]", ShadowCocos.calls.toString());
    }

    @Test
    public void moreGamesShowsARowAGameOnAlternatingBannersWithItsIconLoadedInTheBackgroundAndCached() throws Exception {
        MoreGameActivity more = openMoreGames(activity);
        assertEquals("Run, Run far, banner 1, icon true\nDive, Dive deep, banner 2, icon false\n", rows(more));
        Bitmap icon = more.imageLoader.bitmapCache.get(ICON);
        // Only the Run icon is cached, since Dive's load failed. The loop checks that it lasts
        // through 23 more puts and is recycled on the 24th.
        for (int i = 1; i <= 24; i++) {
            more.imageLoader.bitmapCache.put("" + i, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            assertEquals(i == 24, icon.isRecycled()); // the 25th bitmap evicts it
        }
    }
}
