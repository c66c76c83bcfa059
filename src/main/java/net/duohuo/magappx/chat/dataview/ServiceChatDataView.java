/*
 * Renders one service-chat message in a layout that holds both a left block for the other side and
 * a right block for the user's own messages. bindView picks the block from is_own and hides the
 * other one. Inside that block it shows either the text or the picture, chosen by is_pic. Because
 * rows are reused, every bind sets the visibility of both blocks and of both text and picture, so
 * no state from a message bound earlier survives. A tap on either picture opens a pager with that
 * one picture.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;

/**
 * A message of the service chat: the service's on the left, the user's own on the right, as text or
 * as a picture that opens full screen when tapped.
 */
public class ServiceChatDataView extends DataView<ServiceChatBean> {

    /**
     * These fields are filled from item_mail_chat through the BindView annotations; the _other
     * views form the left block and the _me views the right.
     */
    @BindView(R.id.chat_avatar_other)
    SimpleDraweeView chatAvatarOther;
    @BindView(R.id.chat_tv_other)
    TextView chatTvOther;
    @BindView(R.id.chat_ll_other)
    LinearLayout chatLlOther;
    @BindView(R.id.mail_other_ll)
    LinearLayout mailOtherLl;
    @BindView(R.id.chat_tv_me)
    TextView chatTvMe;
    @BindView(R.id.chat_ll_me)
    LinearLayout chatLlMe;
    @BindView(R.id.chat_avatar_me)
    SimpleDraweeView chatAvatarMe;
    @BindView(R.id.mail_me_ll)
    LinearLayout mailMeLl;
    @BindView(R.id.chat_pic_other)
    FrescoImageView chatPicOtherV;
    @BindView(R.id.chat_pic_me)
    FrescoImageView chatPicMeV;

    public ServiceChatDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_mail_chat, null));
    }

    @Override
    public void bindView(ServiceChatBean data) {
        // Only the value 1 counts as own or as a picture; any other value, such as 0 or 2, gives
        // the other side or a text message.
        boolean own = data.is_own == 1;
        boolean pic = data.is_pic == 1;
        mailOtherLl.setVisibility(own ? View.GONE : View.VISIBLE);
        mailMeLl.setVisibility(own ? View.VISIBLE : View.GONE);
        (own ? chatAvatarMe : chatAvatarOther).setImageURI(data.head);
        // The text and picture views come from the same block as the avatar, so a picture sent by
        // the user lands in chat_pic_me.
        TextView textV = own ? chatTvMe : chatTvOther;
        FrescoImageView picV = own ? chatPicMeV : chatPicOtherV;
        textV.setVisibility(pic ? View.GONE : View.VISIBLE);
        picV.setVisibility(pic ? View.VISIBLE : View.GONE);
        if (pic) {
            // On a picture message the text view keeps its old text but stays hidden.
            picV.loadView(data.pic, R.color.image_def);
        } else {
            textV.setText(data.content);
        }
    }

    /**
     * Both picture views route here. getData() gives the message bound at tap time, and its single
     * pic goes out as a pics array of length one.
     */
    @OnClick({R.id.chat_pic_other, R.id.chat_pic_me})
    public void picClick() {
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", new String[]{getData().pic});
        context.startActivity(intent);
    }
}
