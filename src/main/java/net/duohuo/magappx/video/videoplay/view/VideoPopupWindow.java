/*
 * Shows a popup over the activity, filling the display width and the parent's height. The inner
 * view with id layout slides up from 150dp below and fades in when shown. On dismiss it slides
 * back down and fades out, and the real close waits for that motion to end. The close icon and the
 * top view both call the overridden dismiss, so closes started there play the exit animation.
 * superDismiss is the single route to PopupWindow.dismiss without the animation.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class VideoPopupWindow extends PopupWindow {
    /**
     * Kept only so dip2px can turn the 150dp slide distance into pixels for this display.
     */
    private final Context mContext;

    public VideoPopupWindow(Context context, View contentView) {
        // Width is the screen width taken from IUtil rather than MATCH_PARENT, and height matches
        // the parent.
        super(contentView, IUtil.getDisplayWidth(), LayoutParams.MATCH_PARENT);
        // Binds annotated members of this popup against the content view passed to the super
        // constructor, so bindings exist before any listener below is set.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        // A focusable popup takes key and touch input ahead of the window beneath it.
        setFocusable(true);
        View closeV = getContentView().findViewById(R.id.iv_close_content_detail);
        // Both the close icon and the top view are optional in the content layout; when an id is
        // absent, no listener is attached for it.
        if (closeV != null) {
            closeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        View topV = getContentView().findViewById(R.id.top);
        if (topV != null) {
            topV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void show(Activity activity) {
        // Anchored to the activity's decor view at the bottom with zero offsets, so the window is
        // on screen before the entrance animation starts.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View v = getContentView().findViewById(R.id.layout);
        if (v != null) {
            // Moves from dip2px(150) to 0 over 200ms; at a density of 2 that is 300px up to the
            // resting place, in step with the 0 to 1 fade.
            ObjectAnimator translateja = ObjectAnimator.ofFloat(v, "translationY",
                    new float[]{IUtil.dip2px(mContext, 150), 0}).setDuration(200);
            ObjectAnimator alphna = ObjectAnimator.ofFloat(v, "alpha", new float[]{0, 1}).setDuration(200);
            translateja.start();
            alphna.start();
        }
    }

    @Override
    public void dismiss() {
        View v = getContentView().findViewById(R.id.layout);
        // A layout without the animated view closes at once, with no exit motion.
        if (v == null) {
            superDismiss();
        } else {
            final ObjectAnimator translateja = ObjectAnimator.ofFloat(v, "translationY",
                    new float[]{0, IUtil.dip2px(mContext, 150)}).setDuration(200);
            ObjectAnimator alphna = ObjectAnimator.ofFloat(v, "alpha", new float[]{1, 0}).setDuration(200);
            alphna.start();
            // Only the translation's end triggers the real close; both animators last 200ms, so
            // the fade finishes at the same moment.
            translateja.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    superDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            translateja.start();
        }
    }

    /**
     * Lets the animation listener reach PopupWindow.dismiss without re-entering the overridden
     * dismiss and starting the exit animation again.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
