/*
 * Pull-to-refresh header for a list from the com.github.jdsjlzx library, which calls onMove while
 * the user drags, onRelease when the finger lifts and refreshComplete when loading ends. The
 * visible part is the inner container's height, grown by drags and animated by smoothScrollTo,
 * while mMeasuredHeight serves as the threshold and resting height. The arrow image and tip text
 * follow the drag, switch to a loading animation on a release past the threshold, and show a
 * completion message before the header scrolls shut.
 */
package net.duohuo.magappx.common.view.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.util.WeakHandler;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;


public class MagRefreshHeader extends LinearLayout implements IRefreshHeader {
    private LinearLayout mContainer;

    private int mState = 0;

    /**
     * WeakHandler posts the delayed reset and state change without holding this view strongly.
     */
    private WeakHandler mHandler = new WeakHandler();

    public MagRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public MagRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 初始情况，设置下拉刷新view高度为0
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        mContainer = (LinearLayout) inflater.inflate(R.layout.list_refresh_head, null);

        tipsV = (TextView) mContainer.findViewById(R.id.tips);

        // The container starts at height 0, so the header is hidden until a drag gives it height,
        // and BOTTOM gravity keeps its content pinned to the lower edge as it grows.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Taken once here; onMove and onRelease compare against this value and scroll to it while
        // loading.
        mMeasuredHeight = getMeasuredHeight();
    }

    public void setState(int state) {
        if (state == mState) return ;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void onReset() {
        setState(0);
    }
    @Override
    public void onPrepare() {
        setState(1);
    }
    @Override
    public void onRefreshing() {
        setState(2);
    }
    @Override
    public void onMove(float offSet, float sumOffSet) {
        // Acts only when the header is already showing or the drag goes downward; the offset is
        // added to the current height, so at 40 px a drag of -10 leaves 30, and at 5 px a drag of
        // -10 is clamped to 0 by setVisibleHeight.
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            if (mState <= 1) {
                // Ratio of revealed height to the threshold, capped at 1.
                float process = (float)getVisibleHeight() / mMeasuredHeight;
                if(process>1f){
                    process = 1f;
                }

                float offsetDp = IUtil.dip2px(getContext() , 60) * process *2 ;

                // 箭头
                ImageView array = (ImageView)
                        mContainer.findViewById(R.id.array);
                array.setVisibility(View.VISIBLE);
                array.setImageResource(R.drawable.pull_down1);

                mContainer.findViewById(R.id.progressBar).setVisibility(View.GONE);

                // Scaling by 1.2 makes the release hint appear once about five sixths of the
                // threshold is revealed: with mMeasuredHeight 150, 130 px gives 0.867*1.2 = 1.04,
                // capped at 1, while 100 px gives 0.8 and keeps the pull hint.
                process = process + 0.2f * process;
                if(process >1){
                    process = 1;
                }

                TextView textV = (TextView) mContainer.findViewById(R.id.tips);
                textV.setText(process>=1?"松开加载":"下拉刷新");

                // Passes state 1 only once past the full threshold and state 0 below it.
                if (getVisibleHeight() > mMeasuredHeight) {
                    onPrepare();
                } else {
                    onReset();
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (getVisibleHeight() > mMeasuredHeight && mState < 2) {
            setState(2);
        }

        if (mState == 2 && height > mMeasuredHeight) {
            smoothScrollTo(mMeasuredHeight);
        }
        if (mState != 2) {
            smoothScrollTo(0);
        }
        if (mState == 2) {
            smoothScrollTo(mMeasuredHeight);
        }
        // The same 1.2 scaling decides the result: at or above 1 the loading animation starts, the
        // header settles at mMeasuredHeight and true is returned; otherwise it scrolls back to 0
        // and false is returned.
        float process = (float)getVisibleHeight() / mMeasuredHeight;
        process = process + 0.2f * process;
        if(process>=1){
            ImageView array = (ImageView)
                    mContainer.findViewById(R.id.array);
            array.setImageResource(R.drawable.pull_refresh_loading_anim);
            AnimationDrawable animationDrawable2 =(AnimationDrawable) array.getDrawable();
            animationDrawable2.start();
            TextView textV = (TextView) mContainer.findViewById(R.id.tips);
            textV.setText("加载中...");
            smoothScrollTo(mMeasuredHeight);
            isOnRefresh = true;
        }else{
            smoothScrollTo(0);
        }
        return isOnRefresh;
    }

    private void smoothScrollTo(int destHeight) {
        // Animates the container height from its current value to destHeight over 300 ms, applying
        // each frame through setVisibleHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public void refreshComplete() {

        // reset runs 200 ms later, leaving the completion text on screen for that moment before
        // the header closes.
        setState(3);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);

        ImageView array = (ImageView)
                mContainer.findViewById(R.id.array);
        // The drawable is an AnimationDrawable only after a release that started loading, so the
        // check avoids a failed cast otherwise.
        if(array.getDrawable() instanceof  AnimationDrawable){
            AnimationDrawable animationDrawable2 =(AnimationDrawable) array.getDrawable();
            animationDrawable2.stop();
        }
        array.setVisibility(View.VISIBLE);
        array.setImageResource(R.drawable.pull_down1);

        TextView textV = (TextView) mContainer.findViewById(R.id.tips);
        textV.setText("刷新完成");

    }

    /**
     * Scrolls the header shut, then passes state 0 after 500 ms, by which time the 300 ms
     * animation has ended.
     */
    public void  reset(){
        smoothScrollTo(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    public void setVisibleHeight(int height) {
        // Negative heights from upward drags are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams)mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    @Override
    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams)mContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public int getVisibleWidth() {
        return 0;
    }

    public int mMeasuredHeight;
    TextView tipsV;
}
