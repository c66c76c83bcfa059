/*
 * onCreate reads the four extras, sets the tip from the first scope given and lays out up to four
 * tools; the web view stays hidden until a search. onTextChanged turns the cancel button into a
 * search button once the box has text. onSearch builds the search link from url, the keyword and
 * every scope given, then swaps the tools panel for the web view and loads the link.
 */
package net.duohuo.magappx.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.net.URLEncoder;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * The search screen ("search"): a keyword is searched on the search page given as "url", within
 * the forum, circle or clock-in circle given as "fid", "circleId" or "punchCardCircleId"; the
 * results show in the web view. Before a search the user's tools are offered.
 */
public class ShortSearchActivity extends BaseWebActivity {

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.short_search_cancel)
    TextView shortSearchCancel;
    @BindView(R.id.activity_search_people)
    LinearLayout activitySearchPeople;
    @BindView(com.umeng.R.id.webView)
    WebView webView;
    @BindView(R.id.tooltitle)
    View tooltitleV;
    @BindView(R.id.toollayout)
    LinearLayout toollayoutV;
    @BindView(R.id.tip)
    TextView tipV;
    @BindView(R.id.search_clear)
    View searchClearV;

    String url;
    String fid;
    String circleId;
    String punchCardCircleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of these extras may be null. The scope extras are tested with TextUtils.isEmpty, so
        // null and empty are treated the same.
        url = getIntent().getStringExtra("url");
        fid = getIntent().getStringExtra("fid");
        circleId = getIntent().getStringExtra("circleId");
        punchCardCircleId = getIntent().getStringExtra("punchCardCircleId");
        setContentView(R.layout.short_search_activity);
        // getLocation is overridden with an empty method exposed to JavaScript.
        addWebObj(new WebObj(this) {
            @Override
            @JavascriptInterface
            public void getLocation() {
            }
        });
        // Only the first non-empty scope picks the tip, checked in the order forum, circle,
        // clock-in circle. onSearch, by contrast, adds every non-empty scope to the link.
        if (!TextUtils.isEmpty(fid)) {
            tipV.setText("搜索本版块的帖子");
        } else if (!TextUtils.isEmpty(circleId)) {
            tipV.setText("搜索本圈子的内容");
        } else if (!TextUtils.isEmpty(punchCardCircleId)) {
            tipV.setText("搜索本打卡圈子的内容");
        } else {
            tipV.setText("搜索全站内容");
        }
        // The result is used without a null check, so loadUserTools must return a list, empty when
        // the user has no tools.
        List<ToolItem> tools = Ioc.get(ConfigService.class).loadUserTools();
        tooltitleV.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
        // one row of them
        for (int i = 0; i < tools.size() && i < 4; i++) {
            ToolItem tool = tools.get(i);
            ToolDataView toolView = new ToolDataView(this);
            toolView.setData(tool);
            // Width 0 with weight 1 shares the row evenly: four tools take a quarter each, three
            // take a third each.
            toollayoutV.addView(toolView.getRootView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The web view stays hidden until a search; the tools panel shows in the meantime.
        webView.setVisibility(View.GONE);
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch(v);
                    return true;
                }
                return false;
            }
        });
        // Called once by hand, so the clear button and the label match the empty box before any
        // text is typed.
        onTextChanged();
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        boolean empty = TextUtils.isEmpty(shortSearchEdit.getText());
        searchClearV.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The same button both cancels and searches, because onSearch finishes the screen when the
        // trimmed keyword is empty.
        shortSearchCancel.setText(empty ? "取消" : "搜索");
    }

    /** Searches the keyword; with none it closes the screen. */
    @OnClick(R.id.short_search_cancel)
    public void onSearch(View v) {
        String keyword = shortSearchEdit.getText().toString().trim();
        // The keyword is trimmed first, so a box holding only spaces closes the screen just like
        // an empty one, even though the button then reads 搜索.
        if (TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }
        // With no search page given, the tap does nothing and the keyboard stays up.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        IUtil.hideSoftInput(shortSearchEdit);
        String searchUrl = url;
        try {
            // The keyword is URL-encoded as UTF-8, so a b becomes keyword=a+b. The raw keyword is
            // added only if the encoding throws.
            searchUrl = addGetUrlParameter(searchUrl, "keyword=" + URLEncoder.encode(keyword, "UTF-8"));
        } catch (Exception e) {
            searchUrl = addGetUrlParameter(searchUrl, "keyword=" + keyword);
        }
        // Each scope adds its own parameter, so more than one scope can go into the same link.
        if (!TextUtils.isEmpty(fid)) {
            searchUrl = addGetUrlParameter(searchUrl, "fid=" + fid);
        }
        if (!TextUtils.isEmpty(circleId)) {
            searchUrl = addGetUrlParameter(searchUrl, "circle_id=" + circleId);
        }
        if (!TextUtils.isEmpty(punchCardCircleId)) {
            searchUrl = addGetUrlParameter(searchUrl, "punch_card_circle_id=" + punchCardCircleId);
        }
        // The panels are swapped only once the link is built. The tools panel stays hidden for any
        // later searches.
        activitySearchPeople.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        loadUrl(searchUrl);
    }

    @OnClick(R.id.search_clear)
    public void onClear(View v) {
        // Setting empty text fires onTextChanged, which hides this clear button and resets the
        // label to 取消.
        shortSearchEdit.setText("");
    }

    @OnClick(R.id.icon_navi_back)
    public void cancel(View v) {
        finish();
    }
}
