/*
 * Builds the row once with a tap listener and a long press listener that both read getData() at
 * event time, so they always act on the currently bound item. bindView only fills the picture and
 * the texts. The long press runs a confirm dialog, then the cancel request, then a toast, then the
 * event. Each step happens only if the one before succeeded.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.UserCollectItem;

/**
 * One collected item: picture, title and category. A tap opens it; a long press offers to cancel
 * the collection, which fires "collect" so the list reloads.
 */
public class UserCollectDataView extends DataView<UserCollectItem> {

    FrescoImageView picV;

    TextView titleV;

    TextView catNameV;

    public UserCollectDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_collect_data_view, null);
        picV = (FrescoImageView) view.findViewById(R.id.pic);
        titleV = (TextView) view.findViewById(R.id.name);
        catNameV = (TextView) view.findViewById(R.id.des);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a link ignore the tap.
                if (!TextUtils.isEmpty(getData().link)) {
                    UrlScheme.toUrl(getContext(), getData().link);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                cancelCollect();
                // Returning true consumes the long press, so the tap listener does not also open
                // the item.
                return true;
            }
        });
        setView(view);
    }

    @Override
    public void bindView(UserCollectItem item) {
        // The picture is hidden when the item has none, but loadView still runs with the empty
        // value.
        picV.setVisibility(TextUtils.isEmpty(item.pic) ? View.GONE : View.VISIBLE);
        picV.loadView(item.pic, R.color.image_def);
        titleV.setText(item.title);
        catNameV.setText(item.cat_name);
    }

    private void cancelCollect() {
        // Captured when the dialog opens, so the request cancels this item even if the view is
        // rebound before the answer.
        final UserCollectItem item = getData();
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定取消收藏？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Any other button sends nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net request = Net.url(API.Common.cancleCollect);
                    // The server is told which collection to cancel only by key.
                    request.param("key", item.key);
                    request.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                Ioc.get(IDialog.class).showToastShort(getContext(), "已取消");
                                // The row itself is not removed here. It disappears only when a
                                // listener of the event reloads.
                                Ioc.get(EventBus.class).fireEvent("collect");
                            } else {
                                Ioc.get(IDialog.class).showToastShort(getContext(), result.msg());
                            }
                        }
                    });
                }
            }
        });
    }
}
