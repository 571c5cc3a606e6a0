package com.dorverel.app.lib_base.pay;

/**
 * The last payment's result as the pay SDK's callback reports it: 0 paid, -2 cancelled by the
 * user, other codes an error; -10 when no result waits. WX_PAY_MONEY is the amount it was for.
 */
public class PayUtils {
    public static int ERR_CODE = -10;
    public static String WX_PAY_MONEY = "";
}
