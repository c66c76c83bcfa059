/*
 * Shows push records stored in the local database through DbBeanAdapter over DhDB, twenty per
 * page, newest first. The title bar action opens PushRecordDialog on the same database. When that
 * dialog reports a clear, the adapter reloads so the list matches the emptied table.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.chat.view.dialog.PushRecordDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The pushes received, newest first; the title bar's sheet clears them.
 */
public class PushRecordActivity extends MagBaseActivity {

    DbBeanAdapter<PushRecordBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        setTitle("推送记录");
        adapter = new DbBeanAdapter<PushRecordBean>(this, PushRecordBean.class, RecordView.class);
        // "1=1" matches every row so ORDER BY and LIMIT can follow as the clause. In SQLite's
        // "LIMIT offset, count" form, the placeholder is the row offset and 20 is the page size.
        adapter.setQueryNextSql("1=1 ORDER BY timestamp desc LIMIT ? ,20");
        adapter.next();
        ((DataBdListView) findViewById(R.id.listview)).setAdapter(adapter);
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the database from Ioc, not from the adapter; only the clear
                // callback ties it back to this screen.
                PushRecordDialog dialog = new PushRecordDialog(getActivity(), Ioc.get(DhDB.class));
                dialog.setOnClearListener(new PushRecordDialog.OnClearListener() {
                    @Override
                    public void OnClearSuccess() {
                        // A full reload is needed because the rows the adapter still holds were
                        // removed from the table.
                        adapter.refresh();
                    }
                });
                dialog.show();
            }
        });
    }

    /** A push: its title, text and arrival time; tapping it opens its link. */
    public static class RecordView extends DataView<PushRecordBean> {

        TextView nameV;

        TextView contentV;

        TextView timeV;

        public RecordView(Context context) {
            super(context);
            // item_notify is the row layout the notification rows also use; its head picture is
            // hidden here since push rows show none.
            View view = LayoutInflater.from(context).inflate(R.layout.item_notify, null);
            view.findViewById(R.id.head).setVisibility(View.GONE);
            nameV = (TextView) view.findViewById(R.id.name);
            contentV = (TextView) view.findViewById(R.id.content);
            timeV = (TextView) view.findViewById(R.id.time);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData() is read at tap time, so the link is that of whichever record the
                    // view is bound to then, not when the view was created.
                    UrlScheme.toUrl(getContext(), getData().link);
                }
            });
            setView(view);
        }

        @Override
        public void bindView(PushRecordBean data) {
            nameV.setText(data.title);
            contentV.setText(data.text);
            // timestamp is taken as milliseconds since the epoch and printed in the device's
            // default time zone; a value in seconds would show a time close to the epoch.
            timeV.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(data.timestamp)));
        }
    }
}
