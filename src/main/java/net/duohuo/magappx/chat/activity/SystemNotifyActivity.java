/*
 * Shows system notifications stored on the device through DbBeanAdapter over DhDB, twenty per
 * page, newest first. On opening, it shows what is already stored and then fetches notifyList.
 * Each returned notification is saved to the database and the list is reloaded, so new items
 * appear once the request finishes. The title bar action opens SystemNotifyDialog on the same
 * database, and a clear it reports also reloads the list.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.chat.view.dialog.SystemNotifyDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The system notifications, kept on the device: new ones are pulled on opening; the title bar's
 * sheet clears them or opens the notification settings.
 */
@SchemeName("systemNotify")
public class SystemNotifyActivity extends MagBaseActivity {

    DbBeanAdapter<SystemNotifyDbBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        setTitle("系统通知");
        adapter = new DbBeanAdapter<SystemNotifyDbBean>(this, SystemNotifyDbBean.class, NotifyView.class);
        // "1=1" matches all rows; the "?" is the LIMIT offset and 20 the page size.
        adapter.setQueryNextSql("1=1 ORDER BY time desc LIMIT ? ,20");
        // Stored rows load before the network request is made, so earlier notifications show even
        // if the request fails.
        adapter.next();
        ((DataBdListView) findViewById(R.id.listview)).setAdapter(adapter);
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemNotifyDialog dialog = new SystemNotifyDialog(getActivity(), Ioc.get(DhDB.class));
                dialog.setOnClearListener(new SystemNotifyDialog.OnClearListener() {
                    @Override
                    public void OnClearSuccess() {
                        adapter.refresh();
                    }
                });
                dialog.show();
            }
        });

        Net net = Net.url(API.Chat.notifyList);
        // The fetch runs without Net's progress indicator, so the stored list stays usable in the
        // meantime.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing is saved, and the list keeps showing the stored rows.
                if (result.success()) {
                    List<SystemNotifyDbBean> notifies = SafeJsonUtil.parseList(result.getList(), SystemNotifyDbBean.class);
                    for (SystemNotifyDbBean notify : notifies) {
                        // Every parsed notification is saved before the single refresh below, so
                        // the reload sees all of them.
                        Ioc.get(DhDB.class).save(notify);
                    }
                    adapter.refresh();
                }
            }
        });
    }

    /** A notification: its picture, title, text and time; tapping it opens its link. */
    public static class NotifyView extends DataView<SystemNotifyDbBean> {

        FrescoImageView headV;

        TextView nameV;

        TextView contentV;

        TextView timeV;

        public NotifyView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.item_notify, null);
            // Unlike push rows, notification rows keep the head picture visible.
            headV = (FrescoImageView) view.findViewById(R.id.head);
            nameV = (TextView) view.findViewById(R.id.name);
            contentV = (TextView) view.findViewById(R.id.content);
            timeV = (TextView) view.findViewById(R.id.time);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read from the row's current data at tap time.
                    UrlScheme.toUrl(getContext(), getData().link);
                }
            });
            setView(view);
        }

        @Override
        public void bindView(SystemNotifyDbBean data) {
            // default_avatar is the fallback image for the head picture.
            headV.loadView(data.head, R.drawable.default_avatar, true);
            nameV.setText(data.title);
            contentV.setText(data.content);
            // The time is shown as stored, without the date formatting that push records get.
            timeV.setText(data.time);
        }
    }
}
