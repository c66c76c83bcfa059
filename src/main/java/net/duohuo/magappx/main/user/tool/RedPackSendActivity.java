/*
 * Lets the user set an amount, count and message for a red packet, posts it to create a payment,
 * and returns the created packet to the caller once paid. The formChat extra decides the mode:
 * chat mode posts to sendRedPacket and may hide the count controls, while the other mode posts to
 * API.Common.showForumRedPacket with a share-click target picked in ShareTaskClickActivity. The
 * tab bar sets redType and onActivityResult sets clickNumber; pay() reads both when it builds the
 * request. A successful request opens a PayPopWindow whose callbacks put the packet JSON under
 * readPack with RESULT_OK.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.common.view.RedTabView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class RedPackSendActivity extends MagBaseActivity {

    @BindView(R.id.money)
    EditText moneyV;

    @BindView(R.id.num)
    EditText numV;

    @BindView(R.id.money_all)
    TextView moneyTv;

    @BindView(R.id.to_pay)
    @ClickAlpha
    TextView toPayV;

    @BindColor(R.color.grey_light_deep)
    int grey_light_deep;

    @BindColor(R.color.grey_dark)
    int grey_dark;

    @Extra(name="typeValue", def = "0")
    String typeValue;

    @Extra(name="type", def = "1")
    String type;

    @Extra(def="true")
    String formChat;

    @BindView(R.id.tab)
    RedTabView tabView;
    @BindView(R.id.des)
    EditText desV;
    @BindView(R.id.random_hint)
    View randomHintV;
    @BindView(R.id.random_write_hint)
    View randomWriteHintV;

    @BindView(R.id.rl_share_hint)
    View rlShareHintV;

    @BindView(R.id.click_number_hint)
    TextView clickNumberHintV;


    /**
     * isFromChat is set in onCreate; redType starts at 1, which matches tab 0 (random) being
     * selected at first.
     */
    private boolean isFromChat = true;
    private String redType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_pack_activity);
        findViewById(R.id.icon_navi_back).setVisibility(View.INVISIBLE);
        setTitle("发红包");
        getNavigator().setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
        getNavigator().hideLineV();
        getNavigator().setNaviBackTitle("关闭");
        ((TextView)findViewById(R.id.navi_back_text)).setTextColor(grey_light_deep);
        ((TextView)findViewById(R.id.navi_title)).setTextColor(grey_dark);

        // Only the exact string true selects chat mode; because of the proxy default, a missing
        // extra counts as true.
        isFromChat = "true".equals(formChat);

        if(isFromChat) {
            //发起聊天红包默认为1
            numV.setText("1");
            if(type.equals("2")){
                //隐藏数量相关布局
                findViewById(R.id.numLayout).setVisibility(View.GONE);
                randomHintV.setVisibility(View.GONE);
                randomWriteHintV.setVisibility(View.GONE);
                tabView.setVisibility(View.GONE);
            }
            rlShareHintV.setVisibility(View.GONE);
        }else{
            //展示分享次数
            rlShareHintV.setVisibility(View.VISIBLE);
        }

        // Posting with a 10 ms delay lets onCreate finish before the keyboard is requested for the
        // amount field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(moneyV);
            }
        }, 10);
        InputNumUtil.moneyStyle(moneyV, new InputNumUtil.ExtraHandle() {
            public void afterTextChanged(Editable edt) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Mirrors the raw typed amount with a yuan suffix: typing 12.5 shows 12.5元, and an
                // empty field shows just the suffix.
                moneyTv.setText(charSequence.toString() + "元");
            }
        });

        InputNumUtil.IntegerStyle(numV, null);

        tabView.addTab("拼手气红包", "普通红包");
        tabView.setCurrentItem(0);
        tabView.setTabClickListener(new RedTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switch (position){
                    case 0:
                        setPager(true);
                        break;
                    case 1:
                        setPager(false);
                        break;
                }
            }
        });


    }

    /**
     * Tab 0 maps to redType 1 and shows both random hints; tab 1 maps to redType 2 and hides them.
     */
    public void setPager(boolean isRandomRedPacket){
        randomHintV.setVisibility(isRandomRedPacket? View.VISIBLE:View.GONE);
        randomWriteHintV.setVisibility(isRandomRedPacket? View.VISIBLE:View.GONE);
        redType = isRandomRedPacket? "1" : "2" ;

    }

    @OnClick(R.id.to_pay)
    public void pay() {

        // Only emptiness is checked here for the amount.
        if(TextUtils.isEmpty(moneyV.getText().toString())){
            showToast("金额不可为空");
            return;
        }

        String num = numV.getText().toString();
        // The || short-circuits, so parseInt never sees an empty string; a count of 0 or less is
        // rejected.
        if(TextUtils.isEmpty(num)|| Integer.parseInt(num)<1){
            showToast("数量必须大于0");
            return;
        }

        IUtil.hideSoftInput(moneyV);
        IUtil.hideSoftInput(numV);

        Net net = Net.url(isFromChat? "https://app.example/mag/operative/v1/redPacket/sendRedPacket":API.Common.showForumRedPacket);
        net.param("money", moneyV.getText().toString());
        if(isFromChat) {
            // Example: in chat mode with type 1 and tab 0, redType is 1, so is_normal_redpacket is
            // -1 and num is the typed count. Type 2 sends num 1 and no is_normal_redpacket.
            net.param("num", type.equals("2")?1:numV.getText().toString());
            if("1".equals(type)){
                net.param("is_normal_redpacket","1".equals(redType)?-1:1);//1：普通红包，-1是拼手气红包
            }

        }else{
            net.param("num", numV.getText().toString());
            net.param("red_type", redType);//红包类型 1：拼手气红包，2：普通红包
            // need_click is 0 until ShareTaskClickActivity returns a value.
            net.param("need_click", clickNumber);//分享次数
        }
        // An empty message falls back to the field's hint text.
        net.param("des", TextUtils.isEmpty(desV.getText().toString()) ? desV.getHint().toString() : desV.getText().toString());
        net.param("type", type);
        net.param("type_value", typeValue);

        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    PayInfo payInfo = JSONObject.parseObject(result.getData().toJSONString(),PayInfo.class);
                    final PayPopWindow popWindow = new PayPopWindow(getActivity(), payInfo);
                    popWindow.setPayCallBack(new MagPayer.PayCallBack() {
                        @Override
                        public void onSuccess() {
                            // For wallet payments the result is set in onWalletSuccess instead; on
                            // either path the screen finishes.
                            if(!isWalletPaid()){
                                Intent it = getIntent();
                                //封装对象返回
                                JSONObject pack = result.getData().getJSONObject("readPack");
                                pack.put("user_id",Ioc.get(UserPreference.class).getUserId());
                                pack.put("type",type);
                                pack.put("link","https://app.example/mag/operative/v1/redPacket/redpacket?id=" +pack.getString("id"));
                                it.putExtra("readPack", pack.toJSONString());
                                getActivity().setResult(RESULT_OK,it);
                            }
                            finish();
                        }

                        @Override
                        public void onWalletSuccess() {
                            Intent it = getIntent();
                            //封装对象返回
                            JSONObject pack = result.getData().getJSONObject("readPack");
                            pack.put("user_id",Ioc.get(UserPreference.class).getUserId());
                            pack.put("type",type);
                            pack.put("link","https://app.example/mag/operative/v1/redPacket/redpacket?id=" +pack.getString("id"));
                            it.putExtra("readPack", pack.toJSONString());
                            getActivity().setResult(RESULT_OK,it);
                            // The result is set before this call hands over to the default
                            // handler.
                            super.onWalletSuccess();
                        }

                        @Override
                        public void onFail(int code, String errorMsg) {

                        }
                    });
                    popWindow.show(getActivity());
                }
            }
        });
    }

    /**
     * Share-click target for non-chat packets; it stays 0 until a value comes back from
     * ShareTaskClickActivity.
     */
    private int clickNumber;

    @OnClick(R.id.rl_share_hint)
    public void clickNumberClick(){
        Intent it = new Intent(this,ShareTaskClickActivity.class);
        it.putExtra("click_number",clickNumber);
        // Request code 1 is passed, but onActivityResult checks only the result code.
        startActivityForResult(it,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. For example, a returned click_number of 5 shows 5人阅读, and 0 restores
        // the share hint.
        if(resultCode ==-1){
            clickNumber = data.getIntExtra("click_number",0);
            if(clickNumber==0){
                clickNumberHintV.setText("分享即可领取红包");

            }else{
                clickNumberHintV.setText(clickNumber+"人阅读");
            }
        }
    }
}
