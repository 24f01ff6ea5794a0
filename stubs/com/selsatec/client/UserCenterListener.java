// Stand-in: a listener of the SelsaTec SDK.
package com.selsatec.client;

public interface UserCenterListener {
    void onReceiveLoginResult(boolean success);
    void onReceiveInviteResult(boolean success);
    void onReceiveChallengeResult(int score);
    void onReceiveLikeResult(boolean success);
}
