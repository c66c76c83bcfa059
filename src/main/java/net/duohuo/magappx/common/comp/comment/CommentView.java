/*
 * Handles taps on picuploadlayout by giving the tapped view touch-alpha feedback.
 * CommentView_ViewBinding attaches the handler.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class CommentView {

    public static CommentView init(Activity activity){
        CommentView commentView = null;
        return commentView;
    }


    @OnClick(R.id.picuploadlayout)
    public void picupLoadLayoutCilck(View view){
        IUtil.touchAlpha(view);
    }

}
