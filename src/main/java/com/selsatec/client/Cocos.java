/*
 * Static bridge between the game's native code and the SelsaTec SDK. Native code calls the static
 * methods, which forward to SelsaTec under the same or a close name. Results come back the other
 * way: onCreate registers leaderboard, payment, reward-ad and user-center listeners, and these
 * pass each result on to one of the native methods at the end. onCreate is the only place that
 * registers those listeners.
 */
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;

@SuppressWarnings("unused")
public class Cocos {

    /**
     * Codes passed as the first argument of sns, so native code can tell which user-center result
     * arrived: login 1, invite 2, challenge 3, like 4.
     */
    public static final int SNS_RESULT_LOGIN = 1;
    public static final int SNS_RESULT_INVITE = 2;
    public static final int SNS_RESULT_CHALLENGE = 3;
    public static final int SNS_RESULT_LIKE = 4;

    public static void onCreate(Activity activity) {
        SelsaTec.Builder sdkBuilder = new SelsaTec.Builder();
        // Both leaderboard operations share lb: the first flag is true for a submit and false for
        // a load. The result string is only filled on a load success; otherwise it is "". For
        // example, onLoadFailure("weekly") becomes lb(false, false, "weekly", "").
        sdkBuilder.setLeaderBoardListener(new LeaderBoardListener() {
            @Override
            public void onSubmitSuccess(String tag) {
                lb(true, true, tag, "");
            }

            @Override
            public void onSubmitFailure(String tag) {
                lb(true, false, tag, "");
            }

            @Override
            public void onLoadSuccess(String tag, String result) {
                lb(false, true, tag, result);
            }

            @Override
            public void onLoadFailure(String tag) {
                lb(false, false, tag, "");
            }
        }).setPaymentResultListener(new PaymentResultListener() {
            @Override
            public void onPaymentSuccess(int money) {
                pr(money, true);
            }

            @Override
            public void onPaymentFail(int money) {
                pr(money, false);
            }

            @Override
            public void onPaymentSystemValid() {
                pv();
            }
        }).setRewardAdListener(new RewardAdListener() {
            @Override
            public void onReceiveReward(int id) {
                rr(id);
            }
        }).setUserCenterListener(new UserCenterListener() {
            // Each user-center result becomes an sns call tagged with its SNS_RESULT_* code. Only
            // the challenge result sends a nonzero third argument.
            @Override
            public void onReceiveLoginResult(boolean success) {
                sns(SNS_RESULT_LOGIN, success, 0);
            }

            @Override
            public void onReceiveInviteResult(boolean success) {
                sns(SNS_RESULT_INVITE, success, 0);
            }

            @Override
            public void onReceiveChallengeResult(int score) {
                // The SDK gives no success flag for a challenge, so any nonzero score counts as
                // success. Score 120 gives sns(3, true, 120); score 0 gives sns(3, false, 0).
                sns(SNS_RESULT_CHALLENGE, score != 0, score);
            }

            @Override
            public void onReceiveLikeResult(boolean success) {
                sns(SNS_RESULT_LIKE, success, 0);
            }
        });
        // The builder is handed over only after all four listeners have been set on it.
        SelsaTec.onCreate(activity, sdkBuilder);
    }

    public static void onStart() {
        SelsaTec.onStart();
    }

    public static void onStop() {
        SelsaTec.onStop();
    }

    public static void onPause() {
        SelsaTec.onPause();
    }

    public static void onResume(Activity activity) {
        SelsaTec.onResume(activity);
    }

    public static void onDestroy() {
        SelsaTec.onDestroy();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SelsaTec.onActivityResult(requestCode, resultCode, data);
    }

    public static void showBanner(int x) {
        SelsaTec.showBanner(x);
    }

    public static void closeBanner() {
        SelsaTec.closeBanner();
    }

    public static void showFullAd(final String why) {
        SelsaTec.showFullAd(why);
    }

    public static void showRewardAd(int id) {
        SelsaTec.showRewardAd(id);
    }

    public static boolean hasRewardAd() {
        return SelsaTec.hasRewardAd();
    }

    public static void pay(int money) {
        SelsaTec.pay(money);
    }

    public static void query(int money) {
        SelsaTec.query(money);
    }

    public static void share() {
        SelsaTec.share();
    }

    /**
     * Exposed to native code as rate, although SelsaTec names it rateUs.
     */
    public static void rate() {
        SelsaTec.rateUs();
    }

    public static void moreGame() {
        SelsaTec.moreGame();
    }

    /**
     * Renamed to track on the SDK side; all four arguments pass through unchanged.
     */
    public static void trackEvent(String category, String action, String label, int value) {
        SelsaTec.track(category, action, label, value);
    }

    public static void showNative(String why, int go) {
        // The second argument is fixed at 3, so the caller only chooses why and go.
        SelsaTec.showNativeAdScrollView(why, 3, go);
    }

    public static void hideNative(String why) {
        SelsaTec.hideNativeAdScrollView(why);
    }

    public static boolean hasNative(String why) {
        // Passes a fixed 2 as the second argument, which differs from the 3 that showNative uses.
        return SelsaTec.hasNativeAd(why, 2);
    }

    public static String getExtraData() {
        return SelsaTec.getExtraData();
    }

    public static void onQuit() {
        SelsaTec.onQuit();
    }

    public static void login() {
        SelsaTec.login();
    }

    public static void logout() {
        SelsaTec.logout();
    }

    public static boolean isLogin() {
        return SelsaTec.isLogin();
    }

    public static void invite() {
        SelsaTec.invite();
    }

    public static void challenge(String toId, String score) {
        SelsaTec.challenge(toId, score);
    }

    public static String me() {
        return SelsaTec.me();
    }

    public static String friends() {
        return SelsaTec.friends();
    }

    public static void like() {
        SelsaTec.like();
    }

    public static void submitScore(String tag, int score, String extra) {
        SelsaTec.submitScore(tag, score, extra);
    }

    public static void loadLeaderBoard(String tag, int start, int count, String fromIds) {
        SelsaTec.loadLeaderBoard(tag, start, count, fromIds);
    }

    public static void loadGlobalLeaderBoard(String tag, int start, int count) {
        SelsaTec.loadGlobalLeaderBoard(tag, start, count);
    }

    /**
     * These callbacks are implemented in a native library through JNI. Calling any of them before
     * that library is loaded throws UnsatisfiedLinkError.
     */
    public static native void sns(int what, boolean success, int code);

    public static native void rr(int id);

    public static native void pv();

    public static native void pr(int money, boolean success);

    public static native void lb(boolean submit, boolean success, String tag, String result);
}
