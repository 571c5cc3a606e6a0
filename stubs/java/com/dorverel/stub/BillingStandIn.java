package com.dorverel.stub;

import com.dorverel.app.lib_base.pay.PayUtils;

/**
 * Stand-in for the pay SDKs (WeChat pay and the like), a billing service that is not rebuilt
 * here: every payment answers unpaid, setting PayUtils as the SDK's callback does for a payment
 * that did not go through (-1). Only a test's own call to answerNextPayment may make one payment
 * answer otherwise.
 */
public class BillingStandIn {
    private static final int UNPAID = -1;
    private static int nextAnswer = UNPAID;

    public static void pay(String method, String tradeId, String orderId, String amount, String points) {
        PayUtils.ERR_CODE = nextAnswer;
        PayUtils.WX_PAY_MONEY = amount;
        nextAnswer = UNPAID;
    }

    /**
     * For tests: the code that the next payment answers with (0 paid, -2 cancelled).
     */
    public static void answerNextPayment(int code) {
        nextAnswer = code;
    }
}
