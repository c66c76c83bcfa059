/*
 * Vertical LinearLayout that puts an inflated refresh header as its first child, scrolls its own
 * content from touch and nested-scroll events, and runs a pull-to-refresh header. scrollTo clamps
 * every offset between 0 and the observer view's top minus 72 dip, so only the area above the
 * observer view scrolls away. At offset 0, further downward drags become a progress value for
 * onUpdateTop, which resizes the header and rotates its arrow. On release, onTopUp either shows
 * the loading state or collapses the header through onTopBack. Nested pre-scroll also reports
 * collapse progress to a ScrollStatedChange listener, and a pre-fling becomes an OverScroller
 * fling that computeScroll advances.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

public class RefreshStickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTop;
    private View mNav;
    private ViewPager mViewPager;
    /**
     * mTop's measured height less 48 dip, and on API 19 and later 24 dip more; set in onMeasure
     * and used as the upper bound for fling.
     */
    private int mTopViewHeight;
    private ScrollStatedChange mListener;
    /**
     * Records the axes accepted in onNestedScrollAccepted so that getNestedScrollAxes can report
     * them.
     */
    private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Its top minus 72 dip is the largest scroll offset; while null, scrollTo skips that clamp and
     * onNestedPreScroll does nothing.
     */
    View observerView ;
    
    /**
     * Called on each nested pre-scroll with true and scrollY divided by the limit while below the
     * limit, or with false and 1 at or past it.
     */
    public interface ScrollStatedChange{
        public void onChange(boolean hideTop,float scope);
    }

    private OverScroller mScroller ;
   
    private VelocityTracker mVelocityTracker ;
    private int mTouchSlop ;
    private int mMaximumVelocity, mMinimumVelocity ;
    ViewGroup topBox ;
    ViewGroup headV ;
    
    public RefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context) ;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() ;
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity() ;
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() ;
        // Inflated with no parent, then inserted at index 0 so the header sits above any children
        // from XML; onUpdateTop(0) first collapses it to zero height.
        headV = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_refresh_head,  null);
        topBox = (ViewGroup) headV.findViewById(R.id.box);
        onUpdateTop(0);
        addView(headV,0);
        
        // A click listener makes the layout clickable, so super.onTouchEvent returns true for
        // ACTION_DOWN and the later MOVE and UP events keep reaching onTouchEvent.
        setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                LogUtil.i("zmh", "onclick");
            }
        });
        
        // Returning false lets every event continue to onTouchEvent.
        setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }
    
    
    /**
     * Static, so every instance shares it; onTopUp sets it when the header enters the loading
     * state.
     */
    public static boolean isLoading = false ;
    
    /**
     * Maps pull progress to header height: progress is capped at 1, so height runs from 0 to 120
     * dip (60 dip × progress × 2), e.g. 0.5 gives 60 dip.
     */
    public void onUpdateTop(float process){
        
        if(process > 1){
            process = 1;
        }
        float height = IUtil.dip2px(getContext(), 60) * process * 2;
        
        ViewGroup.LayoutParams params = topBox.getLayoutParams();
        params.height = (int) height ;
        topBox.setLayoutParams(params);
        ImageView array = (ImageView)topBox.findViewById(R.id.array);
        array.setVisibility(View.VISIBLE);
        array.setImageResource(R.drawable.refresh_pulldown_icon);
        topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Arrow rotation and the tips text use progress × 1.2, capped again, so the arrow finishes
        // its full turn and the text switches at about 0.834; 0.5 gives 216 degrees.
        process = process* 1.2f ;
        if(process > 1){
            process = 1;
        }
        ViewHelper.setRotation(array, 360* process);
        TextView textV  = (TextView) topBox.findViewById(R.id.tips);
        textV.setText(process >=1 ? "松开加载": "下拉刷新");
    }
    
    

    /**
     * Uses the same 1.2 factor as onUpdateTop: progress of 1/1.2 or more fixes the header at 60
     * dip, swaps the arrow for the progress bar and sets isLoading. Anything less collapses it
     * through onTopBack with show false. Both branches return true.
     */
    public boolean onTopUp(float process){
        
        if(1.2f* process >= 1){
            topBox.findViewById(R.id.array).setVisibility(View.GONE);
            topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            float height = IUtil.dip2px(getContext(), 60) ;
            ViewGroup.LayoutParams params = topBox.getLayoutParams();
            params.height = (int) height ;
            topBox.setLayoutParams(params);
            TextView textV  = (TextView) topBox.findViewById(R.id.tips);
            textV.setText("加载中...");
            isLoading = true;
            return true;
        }else{
            onTopBack(false,"取消刷新");
        }
        return true;
    }
    
    /**
     * Sets the tips text and animates topBox's height from its current value to 0 over 300 ms;
     * with show true it first puts back the arrow, hides the progress bar and clears the rotation.
     */
    public void onTopBack(boolean show,String msg){
        ViewGroup.LayoutParams params = topBox.getLayoutParams();
        ImageView array ;
        if(show){
            array = (ImageView)topBox.findViewById(R.id.array);
            array.setVisibility(View.VISIBLE);
            topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
            array.setImageResource(R.drawable.refresh_pulldown_icon);
            ViewHelper.setRotation(array, 0);
        }
        TextView textV  = (TextView) topBox.findViewById(R.id.tips);
        textV.setText(msg);
        // ObjectAnimator finds the "height" property by reflection as getHeight/setHeight on this
        // anonymous target, which passes each animated value on to topBox's layout params.
        ObjectAnimator anim = ObjectAnimator.ofInt(new Object(){
            public int height ;            
            public int getHeight(){
                return height ;
            }
            public void setHeight(int height){
                ViewGroup.LayoutParams params = topBox.getLayoutParams();
                params.height = (int) height ;
                topBox.setLayoutParams(params);
                this.height = height ;
            }
        }, "height", new int[]{params.height,0});
        anim.setDuration(300).start();
       

    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);// 头部布局
        mNav = findViewById(R.id.id_stickynavlayout_indicator);// 滑动tab
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);// viewpager布局

    }

/**
 * Y of the last ACTION_DOWN; a MOVE must move more than 10 px from it before it is intercepted.
 */
int interceptStartY = 0 ;
    
       /**
        * Takes a MOVE from the children only when it lies above the observer view's top in
        * scrolled coordinates and is more than 10 px from the DOWN point. E.g. observer top 500
        * and scrollY 200: a move at y 250 that began at 280 is intercepted. DOWN is never
        * intercepted, so children still receive it.
        */
       @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	boolean type = false;
    	
    	if(ev.getAction() == MotionEvent.ACTION_DOWN){
    		interceptStartY = (int) ev.getY();
    	}else if(ev.getAction() == MotionEvent.ACTION_MOVE && (ev.getY() <= (observerView.getTop()-getScrollY())) && (Math.abs((int)ev.getY() - interceptStartY)>10)){
    		type = true;
    	}else{
    		LogUtil.i("zmh", ev.getAction() +"  :type");
    	}
        return type;
    }

    /**
     * After the normal pass, sets the ViewPager's height to this layout's height minus the nav
     * height, 48 dip and, from API 19, 24 dip more; setLayoutParams requests another layout so the
     * new height is applied.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mTopViewHeight = mTop.getMeasuredHeight()- IUtil.dip2px(getContext(), 48)- IUtil.dip2px(getContext(), Build.VERSION.SDK_INT < 19 ? 0 : 24);

        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        LogUtil.i("zmhtt", getMeasuredHeight()+"size");
        layoutParams.height = getMeasuredHeight()
                - mNav.getMeasuredHeight()-IUtil.dip2px(getContext(), 48)- IUtil.dip2px(getContext(), Build.VERSION.SDK_INT < 19 ? 0 : 24);
        mViewPager.setLayoutParams(layoutParams);
    }

    /**
     * scrollBy and computeScroll also land here. y is floored at 0 and, with observerView set,
     * capped at its top minus 72 dip; e.g. observer top 600 px at density 3 (216 px) turns
     * scrollTo(0, 500) into scrollTo(0, 384).
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }

        if (observerView != null){
            if (y > (observerView.getTop()-IUtil.dip2px(getContext(), 72))) {
                y = observerView.getTop()-IUtil.dip2px(getContext(), 72);
            }
            // These locations only feed the log line below.
            int[] location = new int[2];
            int[] observerLocation2 = new int[2];
            observerView.getLocationInWindow(location);
            observerView.getLocationOnScreen(observerLocation2);
            LogUtil.i("zmh2", location[1]+"  "+observerLocation2[1]);
        }
        super.scrollTo(x, y);

    }

    /**
     * True only at offset 0, where downward drags expand the header instead of scrolling.
     */
    public boolean isTop(){
    	return getScrollY() == 0;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	return super.dispatchTouchEvent(ev);
    }
    
    public float lastY = 0 ;
    
    /**
     * Because onInterceptTouchEvent takes the gesture midway, a MOVE can be this view's first
     * event; the flag lets that MOVE set the starting coordinates.
     */
    public boolean hasdown = false ;
    
    public float starty = 0;
    
    /**
     * Start of the current pull; it is reset on each scrolling move, so the pull counts only from
     * the point where scrolling stopped at the top.
     */
    public float beginExpandY = 0 ;

    /**
     * Pull progress is drag distance over half the width; on a 540 px view a 216 px pull gives
     * 0.8, a 96 dip header.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	LogUtil.i("zmh", "touch");
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                hasdown = false ;
                LogUtil.i("zmh", "action_up");
                // Every UP reports the pull; with no pull it is 0 or negative, which takes the
                // collapse branch, and 0.8 also collapses because it is below 1/1.2.
                float movey = event.getY() - beginExpandY ;
                onTopUp(movey / (getWidth() / 2.0f));
                break;
            }
            case MotionEvent.ACTION_DOWN: {
            	hasdown = true;
            	starty = event.getY();
            	lastY = event.getY() ;
            	beginExpandY = event.getY() ;
                break;
            }
            
            case MotionEvent.ACTION_MOVE: {
            	if( !hasdown){
                	starty = event.getY();
                	lastY = event.getY() ;
                	beginExpandY = event.getY() ;
                	hasdown = true;
            	}
            	// At offset 0 a downward drag only resizes the header, and break skips the scroll.
            	if(isTop() && event.getY() - beginExpandY > 0){
            		float movey = event.getY() - beginExpandY ;
            	
            		onUpdateTop(movey / (getWidth() / 2.0f));
            	
            		break;
            	}	
            	LogUtil.i("zmh", "distance: "+ -(int) (event.getY() - lastY)+" currentY :"+event.getY()+"  lastY:"+lastY);
            	// Moving the finger up gives a positive offset, so content scrolls up; scrollTo
            	// applies the clamps.
            	scrollBy(0, -(int) (event.getY() - lastY));	
                lastY = event.getY();
                beginExpandY = event.getY() ;
                break;
            }      
        }

        // Returns true for a clickable view, which keeps the gesture here.
        return super.onTouchEvent(event);
    }
    
    

    
    /**
     * While a fling started by fling() is running, applies its current y through the clamping
     * scrollTo and invalidates to draw the next frame.
     */
    public void computeScroll() {
        super.computeScroll(); 
        if (mScroller.computeScrollOffset()) {
        	scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    
    /**
     * Flings from the current offset with y bounded to 0..mTopViewHeight; scrollTo may clamp it
     * further to the observer limit.
     */
    public void fling(int velocityY){
    	mScroller.fling(0 , getScrollY() , 0, velocityY, 0 , 0 , 0, mTopViewHeight);
        invalidate() ;
    }



    /**
     * Accepts every nested scroll on any axis.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        LogUtil.i("zmhpp", "onSTARTsCORLL");
    	return  true ;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    /**
     * If the nested pull built up totalDy, its progress (over a quarter of the width) goes to
     * onTopUp; totalDy and isExpand then reset for the next gesture.
     */
    @Override
    public void onStopNestedScroll(View target) {
        LogUtil.i("zmh", "onstop");
        isExpand = false ;
        if(totalDy > 0){
            onTopUp(totalDy / (getWidth() / 4.0f));
        }
        totalDy = 0 ;
        parentHelper.onStopNestedScroll(target);
    }

    /**
     * Scroll left over by the child is ignored; everything is handled in onNestedPreScroll.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }
    
    
    /**
     * Set once a nested gesture starts expanding the header at offset 0; while true, consumed dy
     * resizes the header instead of scrolling.
     */
    boolean isExpand = false ;
    /**
     * Pull built up from half of each downward dy, never below 0.
     */
    float totalDy = 0 ;
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if(observerView != null){
        int[] location = new int[2];
        int[] observerLocation2 = new int[2];
        observerView.getLocationInWindow(location);
        observerView.getLocationOnScreen(observerLocation2);
        LogUtil.i("zmh2", location[1]+"  "+observerLocation2[1]);
        LogUtil.i("zmh", this.getScrollY()+"  ");
        boolean hiddenTop = dy > 0 && getScrollY() < (observerView.getTop()-IUtil.dip2px(getContext(), 72)); // 上划
        boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1); // 下拉到顶的滑动
        if(mListener != null){
            if(getScrollY() < (observerView.getTop()-IUtil.dip2px(getContext(), 72) )){
                // e.g. limit 384 and scrollY 192 give a scope of 0.5.
                mListener.onChange(true, getScrollY()/(float)(observerView.getTop()-IUtil.dip2px(getContext(), 72)));
            }else{
                mListener.onChange(false, 1);
            }
        }
        
        LogUtil.i("zmh", "hiddenTop:"+hiddenTop +"  showTop:"+showTop+"  dy:"+dy+"  isExpand:"+isExpand);
        // dy is consumed even when isExpand skips scrollBy, so the child stays still during a
        // header pull.
        if (hiddenTop || showTop ) {
            if(!isExpand){
                scrollBy(0, dy);
            }
            consumed[1] = dy;
        }
        LogUtil.i("zmhtt", "dy:"+dy);
        // Integer halving: dy -41 adds 20 to totalDy, and upward dy shrinks it. Progress is
        // totalDy over a quarter of the width, so on a 1080 px view 270 px fully opens the header.
        if(isTop() && (showTop || isExpand)){
            isExpand = true ;
            totalDy -= dy/2 ;
            if(totalDy < 0){
                totalDy = 0 ;
            }
            onUpdateTop(totalDy / (getWidth() / 4.0f));
        } 
        }
    }

    /**
     * Returning false leaves the fling to the child.
     */
    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    	Log.e("onNestedFling", "called");
    	return false;
    }

    /**
     * While the offset is below the observer limit, the fling runs on this layout's OverScroller
     * and true stops the child flinging; at the limit the child flings itself.
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    	Log.e("onNestedPreFling", "called");
    	boolean hiddenTop = getScrollY() < (observerView.getTop()-IUtil.dip2px(getContext(), 72)) ;
    	if(hiddenTop){
            fling((int) velocityY);
    	   return true ;
    	}
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
    
    public void setScrollStatedChangeListener(ScrollStatedChange listener){
        this.mListener =listener ;
    }
    
    
    /**
     * Turns on the scroll limit and nested-scroll handling; onInterceptTouchEvent and
     * onNestedPreFling read the view without a null check.
     */
    public void setObserverView(View view){
        observerView= view ;
    }
    
    View refreshView;
    
    public void setRefresView(View view){
      refreshView = view ;
    }

}
