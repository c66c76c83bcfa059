/*
 * A full-screen popup that runs one payment from choosing a method to reporting the result. The
 * view flipper's first child is the form and its second child is shown while a request runs. fail
 * always returns to the form, shows a toast and tells the callback, while success dismisses the
 * popup before calling back. The callback field is read only when a result arrives, so it may be
 * set any time before then; without one, a result only changes the sheet.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Pay sheet for an order: the user picks the wallet, WeChat or Alipay and pays. The wallet pays on
 * the app server after the phone code check (payVerify); WeChat and Alipay get the signed order
 * from the server and hand it to MagPayer.
 */
public class PayPopWindow extends PopupWindow {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.box)
    LinearLayout box;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    MagBaseActivity activity;
    PayInfo payInfo;
    MagPayer.PayCallBack payCallBack;
    /**
     * Holds the id of the chosen option view, not one of MagPayer's constants; the wallet is
     * chosen first.
     */
    int payType = R.id.mag_wallet;

    public PayPopWindow(MagBaseActivity activity, PayInfo payInfo) {
        super(LayoutInflater.from(activity).inflate(R.layout.pay_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding has to come first, because title, box and viewFlipper stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, getContentView());
        this.activity = activity;
        this.payInfo = payInfo;
        title.setText(payInfo.getTitle());
        ((TextView) getContentView().findViewById(R.id.to_pay)).setText("确认支付 " + payInfo.getMoney() + "元");
        // Marks the wallet option as selected when the sheet opens.
        payTypeChange(box.findViewById(payType));
    }

    public void setPayCallBack(MagPayer.PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void show(Activity ac) {
        // Anchored at the bottom of the activity's decor view; because the popup is MATCH_PARENT
        // in both directions, it covers the screen.
        showAtLocation(ac.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.mag_wallet, R.id.wxpay, R.id.alipay})
    public void payTypeChange(View view) {
        payType = view.getId();
        for (int i = 0; i < box.getChildCount(); i++) {
            box.getChildAt(i).setSelected(box.getChildAt(i).getId() == payType);
        }
    }

    @OnClick(R.id.to_pay)
    public void toPay() {
        if (payType == R.id.mag_wallet) {
            walletPay();
            return;
        }
        // Switches to the waiting child for the length of the request.
        viewFlipper.setDisplayedChild(1);
        Net net = Net.url(API.Common.orderCreate);
        net.param("order_num", payInfo.getOrderNum());
        net.param("union_order_num", payInfo.getUnionOrderNum());
        net.param("money", payInfo.getMoney());
        net.param("type", payInfo.getType());
        net.param("notify_url", payInfo.getNotifyUrl());
        // Any choice other than WeChat is sent as "alipay".
        net.param("pay_way", payType == R.id.wxpay ? "weixin" : "alipay");
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // The server's message goes to both the toast and the callback; a null message
                    // toasts "支付失败".
                    fail(payType == R.id.wxpay ? MagPayer.PAY_WXPAY : MagPayer.PAY_ALIPAY, result.msg());
                    return;
                }
                MagPayer.PayCallBack callBack = new MagPayer.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        // Dismisses before calling back, so the caller sees the sheet already
                        // gone.
                        dismiss();
                        if (payCallBack != null) {
                            payCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int pay, String error) {
                        fail(pay, error);
                    }
                };
                if (payType == R.id.wxpay) {
                    // The reply's data object is passed on as JSON text for the payment app.
                    MagPayer.wxpay(activity, result.getData().toJSONString(), callBack);
                } else {
                    MagPayer.alipay(activity, result.getData().toJSONString(), callBack);
                }
            }

            @Override
            public void onError() {
                fail(payType == R.id.wxpay ? MagPayer.PAY_WXPAY : MagPayer.PAY_ALIPAY, "网络错误");
            }
        });
    }

    /** The phone code check comes back as the "payVerify" event, then the wallet pays. */
    private void walletPay() {
        final EventBus bus = Ioc.get(EventBus.class);
        bus.clearEvents("payVerify");
        // Registered before the check page opens, so its reply cannot arrive before there is a
        // listener for it.
        bus.registerListener("payVerify", PayPopWindow.class.getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Unregistered on the first event, so one phone check leads to exactly one payment
                // request.
                bus.unregisterListener("payVerify", PayPopWindow.class.getName());
                viewFlipper.setDisplayedChild(1);
                Net net = Net.url(API.Common.orderPay);
                net.param("order_num", payInfo.getOrderNum());
                net.param("union_order_num", payInfo.getUnionOrderNum());
                // The first event parameter is sent as the phone code.
                net.param("phone_code", event.getParams()[0]);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            // Wallet failures report 0 as the channel, which matches neither
                            // PAY_WXPAY nor PAY_ALIPAY.
                            fail(0, result.msg());
                            return;
                        }
                        dismiss();
                        if (payCallBack != null) {
                            // onWalletSuccess comes first so that onSuccess already sees
                            // isWalletPaid as true.
                            payCallBack.onWalletSuccess();
                            payCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onError() {
                        fail(0, "网络错误");
                    }
                });
                return true;
            }
        });
        UrlSchemeProxy.payVerify(activity).go();
    }

    private void fail(int pay, String error) {
        viewFlipper.setDisplayedChild(0);
        // A null error toasts the default text, but the callback still receives null.
        activity.showToast(error == null ? "支付失败" : error);
        if (payCallBack != null) {
            payCallBack.onFail(pay, error);
        }
    }
}
