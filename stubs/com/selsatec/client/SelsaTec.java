// Stand-in: the SelsaTec SDK and its servers; ads fill, billing answers unpaid.
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.selsatec.our.MoreGameActivity;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

public final class SelsaTec {

    private static Activity activity;
    private static boolean loggedIn;
    private static final Map<String, JSONArray> scores = new HashMap<>();
    private static Builder sdk;

    public static final class Builder {
        LeaderBoardListener board;
        PaymentResultListener payment;
        RewardAdListener reward;
        UserCenterListener user;

        public Builder setLeaderBoardListener(LeaderBoardListener l) { board = l; return this; }
        public Builder setPaymentResultListener(PaymentResultListener l) { payment = l; return this; }
        public Builder setRewardAdListener(RewardAdListener l) { reward = l; return this; }
        public Builder setUserCenterListener(UserCenterListener l) { user = l; return this; }
    }

    public static void onCreate(Activity activity, Builder builder) {
        SelsaTec.activity = activity;
        sdk = builder;
        sdk.payment.onPaymentSystemValid();
    }

    public static void onResume(Activity activity) { SelsaTec.activity = activity; }
    public static void onStart() {}
    public static void onStop() {}
    public static void onPause() {}
    public static void onDestroy() {}
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public static void onQuit() { activity.finish(); }

    public static void showBanner(int x) {}
    public static void closeBanner() {}
    public static void showFullAd(String why) {}
    public static void showNativeAdScrollView(String why, int count, int go) {}
    public static void hideNativeAdScrollView(String why) {}
    public static boolean hasNativeAd(String why, int count) { return true; }
    public static boolean hasRewardAd() { return true; }
    public static void showRewardAd(int id) { sdk.reward.onReceiveReward(id); }

    public static void pay(int money) { query(money); }
    public static void query(int money) { sdk.payment.onPaymentFail(money); }

    public static void login() { loggedIn = true; sdk.user.onReceiveLoginResult(true); }
    public static void logout() { loggedIn = false; }
    public static boolean isLogin() { return loggedIn; }
    public static String me() { return loggedIn ? "{\"id\":\"local\"}" : "{}"; }
    public static String friends() { return "[]"; }
    public static void invite() { sdk.user.onReceiveInviteResult(loggedIn); }
    public static void like() { sdk.user.onReceiveLikeResult(loggedIn); }
    public static void challenge(String toId, String score) {
        sdk.user.onReceiveChallengeResult(loggedIn && !toId.isEmpty() ? toId.split(",").length : 0);
    }

    public static void submitScore(String tag, int score, String extra) {
        if (loggedIn) {
            scores.computeIfAbsent(tag, t -> new JSONArray()).put(score);
            sdk.board.onSubmitSuccess(tag);
        } else {
            sdk.board.onSubmitFailure(tag);
        }
    }

    public static void loadLeaderBoard(String tag, int start, int count, String ids) {
        loadGlobalLeaderBoard(tag, start, count);
    }
    public static void loadGlobalLeaderBoard(String tag, int start, int count) {
        if (scores.containsKey(tag)) {
            sdk.board.onLoadSuccess(tag, scores.get(tag).toString());
        } else {
            sdk.board.onLoadFailure(tag);
        }
    }

    public static void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, store());
        activity.startActivity(Intent.createChooser(send, null));
    }
    public static void rateUs() { activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store()))); }
    private static String store() { return "market://details?id=" + activity.getPackageName(); }
    public static void moreGame() { activity.startActivity(new Intent(activity, MoreGameActivity.class)); }
    public static void track(String category, String action, String label, int value) {
        Log.i("SelsaTec", category + "/" + action + "/" + label + "/" + value);
    }
    public static String getExtraData() { return "{}"; }
}
