package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;


import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;

/**
 * List row for a show post with its author on top (avatar, name, sex) over the post as
 * ShowItemDataViewOld draws it; a tap on the author opens their page. The list's "isShowLine"
 * value "true" draws a divider under each row.
 */
public class ShowItemDataView extends ShowItemDataViewOld {

    HeadDataView headDataView;

    UserNameDataView nameDataView;

    View lineV;

    public ShowItemDataView(Context context) {
        super(context, R.layout.show_item);
        headDataView = new HeadDataView(context, getRootView().findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, getRootView().findViewById(R.id.name_box));
        lineV = getRootView().findViewById(R.id.line);
        getRootView().findViewById(R.id.head_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData().getUser() != null) {
                    UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
                }
            }
        });
    }

    @Override
    public void bindView(ShowItem item) {
        super.bindView(item);
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());
        lineV.setVisibility("true".equals(get("isShowLine")) ? View.VISIBLE : View.GONE);
    }
}
