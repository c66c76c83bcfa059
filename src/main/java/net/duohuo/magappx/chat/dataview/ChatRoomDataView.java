/*
 * Renders one chat-room row with a 50 dp square avatar, the group name and its description, and
 * routes a tap on the row by membership. Rooms the user has joined open the ChatView activity for
 * the group conversation. Rooms not joined go to the groupchatindex URL scheme with the room's id,
 * name, description and picture.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ChatRoomDataView extends DataView<ChatRoomBean> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.sign)
    TextView signV;

    @BindView(R.id.itemlayout)
    @ClickAlpha
    View itemlayout;

    public ChatRoomDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_room, null));
    }

    @Override
    public void bindView(ChatRoomBean itemData) {
        // The avatar size is set again on every bind, with 50 dp converted through IUtil.dip2px
        // for both width and height.
        headV.setWidthAndHeight(IUtil.dip2px(context, 50), IUtil.dip2px(context, 50));
        headV.loadView(itemData.getPicUrl(), R.color.image_def);
        nameV.setText(itemData.getGroupname());
        signV.setText(itemData.getDesc());
    }

    @OnClick(R.id.itemlayout)
    public void toGroup() {
        // Joined rooms open ChatView keyed by getGroupid with group set to true, while unjoined
        // rooms pass getId instead, so the two branches use different identifiers from the same
        // bean.
        if (getData().isJoined()) {
            Intent intent = new Intent(context, ChatView.class);
            intent.putExtra("id", getData().getGroupid());
            intent.putExtra("group", true);
            intent.putExtra("name", getData().getGroupname());
            context.startActivity(intent);
        } else {
            UrlSchemeProxy.groupchatindex(context)
                    .id(getData().getId())
                    .name(getData().getGroupname())
                    .des(getData().getDesc())
                    .picUrl(getData().getPicUrl())
                    .go();
        }
    }
}
