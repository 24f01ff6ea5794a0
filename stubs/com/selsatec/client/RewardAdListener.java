// Stand-in: a listener of the SelsaTec SDK.
package com.selsatec.client;

public interface RewardAdListener {
    void onReceiveReward(int id);
}
