/*
 * Shows one friend request: the applicant's avatar, certification tag, medal, name and message,
 * plus either an agree button or an agreed label depending on status. Each bindView sets new click
 * listeners that capture the bean just bound. Agreeing posts the request id and, on success, marks
 * the bean as agreed and swaps the two views. Deleting posts the id, fires the agreeOrdelApply
 * event only on success, and then refreshes the view. Tapping the avatar opens the applicant's
 * home page.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class ChatApplicationDataView extends DataView<ChatApplicationBean> {
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tv_agree)
    Button tvAgree;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;


    public ChatApplicationDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.chatapplication_item, null);
        setView(view);
    }

    @Override
    public void bindView(final ChatApplicationBean obj) {
        // The default_avatar drawable is the placeholder while the avatar loads.
        ivAvatar.loadView(obj.getHead(), R.drawable.default_avatar, true);
        // Both branches set visibility, so the tag and medal never keep the state of data bound
        // earlier.
        if(TextUtils.isEmpty(obj.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(obj.getCertPicUrl(), R.color.image_def);
        }

        if (!TextUtils.isEmpty(obj.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,obj.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }

        tvName.setText(obj.getName());
        tvContent.setText(obj.getApply_message());
        int status = obj.getStatus();
        // Only status 0 shows the agree button; any other value, such as the 1 set after agreeing,
        // shows the agreed label.
        if (status == 0) {
            tvAgree.setVisibility(View.VISIBLE);
            tvAgreed.setVisibility(View.GONE);
        } else {
            tvAgree.setVisibility(View.GONE);
            tvAgreed.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on every bind and capture obj, so a click always acts on the
        // bean bound most recently.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net net = Net.url("https://api.example/mag/user/v1/UserRelation/applyAgree");
                net.param("id", obj.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Writing status onto the bean keeps the row showing agreed when it is
                            // bound again; without this, bindView would bring back the agree
                            // button.
                            obj.status = 1;
                            tvAgree.setVisibility(View.GONE);
                            tvAgreed.setVisibility(View.VISIBLE);
                        } else {
                            // On failure the button stays visible so the user can try again.
                            tvAgree.setVisibility(View.VISIBLE);
                            tvAgreed.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net net = Net.url("https://api.example/mag/user/v1/UserRelation/delFriendApply");
                net.param("id", obj.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Listeners for agreeOrdelApply are told only when the delete
                            // succeeded.
                            Ioc.get(EventBus.class).fireEvent("agreeOrdelApply");
                        }
                        // notifyChange runs whatever the result, so the view refreshes after
                        // failures too.
                        notifyChange();
                    }
                });
            }
        });

        reAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home page opened is the one for getFriend_id, not for the request's own id.
                UrlSchemeProxy.userHome(context).userId(obj.getFriend_id()).go();
            }
        });
    }
}
