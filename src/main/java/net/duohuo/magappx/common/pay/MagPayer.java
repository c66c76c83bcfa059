/*
 * Static payment entry points plus the callback type the pay sheet uses. Each entry point reports
 * its outcome through the given PayCallBack before it returns.
 */
package net.duohuo.magappx.common.pay;

import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Hands a signed order to the Alipay or WeChat payment app. Neither payment SDK can be had here,
 * so no payment is ever made: the callback always hears that the payment failed.
 */
public class MagPayer {
    /**
     * Passed as the pay argument of onFail to say which channel failed; the pay sheet passes 0 for
     * wallet failures.
     */
    public static final int PAY_WXPAY = 1;
    public static final int PAY_ALIPAY = 2;

    /**
     * The outcome of a payment. A wallet payment calls onWalletSuccess, then onSuccess; onSuccess
     * can tell the two apart with isWalletPaid.
     */
    public abstract static class PayCallBack {
        private boolean walletPaid;

        public abstract void onSuccess();

        public abstract void onFail(int pay, String error);

        /**
         * Subclasses that override this must call super, or isWalletPaid stays false.
         */
        public void onWalletSuccess() {
            walletPaid = true;
        }

        public boolean isWalletPaid() {
            return walletPaid;
        }
    }

    public static void alipay(MagBaseActivity activity, String orderInfo, PayCallBack callBack) {
        // orderInfo is not read here; onFail runs on the caller's thread before this method
        // returns.
        callBack.onFail(PAY_ALIPAY, "未能完成支付宝支付");
    }

    public static void wxpay(MagBaseActivity activity, String orderInfo, PayCallBack callBack) {
        callBack.onFail(PAY_WXPAY, "未能完成微信支付");
    }
}
