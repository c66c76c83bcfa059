/*
 * Shows one user who praised something as a row with avatar, an optional certification badge and
 * name, and opens that user's home page on tap. bindView reads everything from the item's user.
 * The name is drawn by a UserNameDataView that the constructor builds over the same inflated row.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class PraiseDataView extends DataView<PraiseItem> {

    UserNameDataView nameDataView;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;

    public PraiseDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.circle_member_item, null);
        // It shares this row's root view; bindView hands it the user so it draws the name part.
        nameDataView = new UserNameDataView(context, view);
        setView(view);
    }

    @Override
    public void bindView(PraiseItem data) {
        // Items without a user are skipped, so the row keeps its earlier contents.
        if (data != null && data.getUser() != null) {
            headV.loadView(data.getUser().getHead(), R.color.grey_bg, true);

            // Both branches set visibility, so the badge always matches the current user: hidden
            // when there is no certification URL, and shown and loaded when there is one.
            if (TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
            }

            nameDataView.setData(data.getUser());
        }
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        // getData() must be non-null here; the tapped view gets the touch alpha effect, then the
        // user's home page opens by user id.
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }


}
