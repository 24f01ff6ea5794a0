// Stand-in: a listener of the SelsaTec SDK.
package com.selsatec.client;

public interface LeaderBoardListener {
    void onSubmitSuccess(String tag);
    void onSubmitFailure(String tag);
    void onLoadSuccess(String tag, String result);
    void onLoadFailure(String tag);
}
