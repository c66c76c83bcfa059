/*
 * Shows a task's web page and links to its clock-ins. All four extras arrive through
 * TaskDetailsActivity$$Proxy. The title and URL are applied once in onCreate, after the layout is
 * set and the script object is added. The title-bar action opens ClockinActivity with this circle
 * and task.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;

/**
 * The page of a clock-in task (link) under its title; the title bar's action opens the task's
 * clock-ins.
 */
@SchemeName("taskDetail")
public class TaskDetailsActivity extends BaseWebActivity {

    @Extra
    String link;
    @Extra
    String title;
    @Extra
    String circleId;
    /**
     * Only used by the title-bar action, to narrow the clock-in list to this task.
     */
    @Extra
    String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // The script object is added before loadUrl, so it exists when the page starts. Its
        // getLocation is overridden with an empty body, so a page calling it gets no answer.
        addWebObj(new WebObj(this) {
            @Override
            @JavascriptInterface
            public void getLocation() {
            }
        });
        // If the title extra is missing this is null, and the title bar shows whatever setTitle
        // gives for null.
        setTitle(title);
        loadUrl(link);
        getNavigator().setActionText("去打卡", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ClockinActivity (scheme "punchCardList") with both ids, so the list shows
                // only this task's clock-ins.
                UrlSchemeProxy.punchCardList(getActivity()).circleId(circleId).taskId(taskId).go();
            }
        });
    }
}
