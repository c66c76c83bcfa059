/*
 * A one-field edit screen. It shows an EditText preset with the passed content and, on "完成",
 * either returns the new text to the caller or posts it to the given URL. The post sends the text
 * under contentKey and adds every entry parsed from commonJsonStr. Extras are filled in by the
 * injection proxy before onCreate reads them. Both outcomes end by putting the text into the
 * launching intent as "content" with RESULT_OK and finishing.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.Set;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 简单编辑  比如 签名，可以让其ping提交一个字段 并输出
 *
 */
@SchemeName("simple_edit")
public class SimpleEditActivity extends MagBaseActivity {

    @Extra
    String title;
    @Extra(def = "")
    String content;
    @BindView(R.id.content)
    EditText contentV;
    @Extra(def = "name")
    String contentKey;
    @Extra
    String url;
    @Extra(def = "2140")
    String max;
    @Extra(def = "")
    String commonJsonStr;

    UserPreference preference;
    /**
     * Parsed once in onCreate from commonJsonStr. Each of its keys becomes an extra request
     * parameter with the value's string form.
     */
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_edit);
        setSwipeBackEnable(false);
        // Binding has to happen before contentV is used a few lines below.
        ButterKnife.bind(this);
        setTitle(title);
        IUtil.showSoftInput(contentV);
        preference = Ioc.get(UserPreference.class);

        if (TextUtils.isEmpty(content)) {
            contentV.setHint("请输入内容");
        } else {
            // Puts the cursor after the preset text, for example at position 5 for "hello".
            contentV.setText(content);
            contentV.setSelection(content.length());
        }

        jsonObject = JSON.parseObject(commonJsonStr);

        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c = contentV.getText().toString();
                // Empty input and unchanged input are both rejected with a toast. For example, if
                // content is "hello" and the user submits "hello", no request is made.
                if (TextUtils.isEmpty(c)) {
                    showToast("输入内容不可为空");
                } else if (c.equals(content)) {
                    showToast("没有修改哈!");
                } else {
                    toNet(c);
                    IUtil.addFilter(contentV);
                }
            }
        });
    }

    private void toNet(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Without a URL, nothing is sent. The text goes straight back to the caller.
        if (url == null) {
            Intent it = getIntent();
            it.putExtra("content", contentV.getText().toString());
            setResult(RESULT_OK, it);
            finish();
        } else {
            Net request = Net.url(url);
            // The parameter name comes from contentKey, so by default the text is sent as "name".
            request.param(contentKey, contentV.getText().toString());
            // The "auth" parameter is added only when editing the "sign" field and the
            // android_partner_key string resource is non-empty.
            if ("sign".equals(contentKey) && !TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
            }
            if (jsonObject != null) {
                Set<String> set = jsonObject.keySet();
                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    String k = it.next();
                    request.param(k, jsonObject.getString(k));
                }
            }
            request.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // On success, the text is returned and the screen closes. On failure, the
                    // server message is shown and the screen stays open with the input intact, so
                    // the user can retry.
                    if (result.success()) {
                        Intent it = getIntent();
                        it.putExtra("content", contentV.getText().toString());
                        setResult(RESULT_OK, it);
                        showToast("已" + title);
                        finish();
                    } else {
                        showToast(result.msg());
                    }
                }
            });

        }

    }

}
