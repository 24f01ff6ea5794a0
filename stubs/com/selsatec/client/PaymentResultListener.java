// Stand-in: a listener of the SelsaTec SDK.
package com.selsatec.client;

public interface PaymentResultListener {
    void onPaymentSuccess(int money);
    void onPaymentFail(int money);
    void onPaymentSystemValid();
}
