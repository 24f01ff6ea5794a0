package com.unity3d.player;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

/**
 * NativeActivity that hosts a UnityPlayer view and forwards lifecycle, configuration, focus and
 * input events to it. onCreate also starts Umeng analytics and builds and loads an AdMob
 * interstitial. Umeng is told of each pause and resume.
 */
public class UnityPlayerNativeActivity extends NativeActivity {
    protected UnityPlayer mUnityPlayer;

    public void startUmeng() {
        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false); // 是否自动捕获页面跳转
        MobclickAgent.setScenarioType(this,
                MobclickAgent.EScenarioType.E_UM_NORMAL);

    }

    private AdmobHelper admobHelper;

    void adMob() {
        admobHelper = new AdmobHelper(this);
        admobHelper.adMob();
    }

    public void admobInterstitial() {
        admobHelper.admobInterstitial(this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Passing null detaches the surface callback that NativeActivity installs in
        // super.onCreate, leaving the surface to the UnityPlayer view set below.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        startUmeng();
        // adMob creates admobHelper, so it must run before admobInterstitial, which would
        // otherwise dereference a null field.
        adMob();
        admobInterstitial();
    }

    protected void onDestroy() {
        // The player is shut down while the activity is still alive, before super.onDestroy.
        this.mUnityPlayer.quit();
        super.onDestroy();
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected here. Other key events go through super, which
        // delivers them to onKeyDown and onKeyUp, and those inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
        // The player is paused after the activity's own pause handling, and resumed after
        // super.onResume below.
        this.mUnityPlayer.pause();
    }

    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
        this.mUnityPlayer.resume();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }
}
