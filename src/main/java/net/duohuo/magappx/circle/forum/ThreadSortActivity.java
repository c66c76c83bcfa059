/*
 * Loads the classifications of the fid extra and lists one full-width row for each. A tap hands
 * fid, circleId, the row's id as sortId and the other extras on to the thread editor.
 * FLAG_ACTIVITY_FORWARD_RESULT followed at once by finish() is what routes the editor's setResult
 * past this screen, which is already gone by then.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Chooses the classification of a new thread in a forum (extras fid, circleId), then opens the
 * thread editor with it in its place; the editor's result goes to this screen's caller. Extras
 * name (the forum's), predata and jumpTo are passed on to the editor.
 */
@SchemeName("threadSort")
public class ThreadSortActivity extends MagBaseActivity {

    LinearLayout boxV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_sort);
        setTitle("选择分类");
        boxV = (LinearLayout) findViewById(R.id.box);
        Net net = Net.url(API.Forum.listSortByFid);
        net.param("fid", getIntent().getStringExtra("fid"));
        // A failed reply leaves the list empty; this screen never retries the request.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    bindSorts(SafeJsonUtil.parseList(result.getList(), ThreadCircle.SortsBean.TypesBeanXX.class));
                }
            }
        });
    }

    private void bindSorts(List<ThreadCircle.SortsBean.TypesBeanXX> sorts) {
        boxV.removeAllViews();
        // A null list leaves the box empty, with no message shown.
        if (sorts == null) {
            return;
        }
        int pad = IUtil.dip2px(this, 15);
        for (final ThreadCircle.SortsBean.TypesBeanXX sort : sorts) {
            TextView sortV = new TextView(this);
            sortV.setText(sort.getName());
            sortV.setTextSize(16);
            sortV.setTextColor(getResources().getColor(R.color.grey_dark));
            sortV.setBackgroundResource(R.color.white);
            sortV.setPadding(pad, pad, pad, pad);
            sortV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPost(sort);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A one-pixel bottom margin leaves a thin gap between the white rows.
            params.bottomMargin = 1;
            boxV.addView(sortV, params);
        }
    }

    private void toPost(ThreadCircle.SortsBean.TypesBeanXX sort) {
        Intent it = new Intent(this, ThreadPostActivity.class);
        it.putExtra("fid", getIntent().getStringExtra("fid"));
        it.putExtra("circleId", getIntent().getStringExtra("circleId"));
        // Concatenation turns the id into a string, because the editor reads sortId with
        // getStringExtra.
        it.putExtra("sortId", sort.getId() + "");
        it.putExtra("name", getIntent().getStringExtra("name"));
        it.putExtra("predata", getIntent().getStringExtra("predata"));
        it.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
        // The flag must be set before startActivity; with it, this screen cannot also receive the
        // editor's result.
        it.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(it);
        finish();
    }
}
