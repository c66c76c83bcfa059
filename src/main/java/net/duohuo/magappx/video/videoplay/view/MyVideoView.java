/*
 * Until setVideoWH gives a positive size, measuring is left to VideoView. After that, the view
 * fills the available box as far as the video's aspect ratio allows.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that takes the size of its video once told (setVideoWH): scaled to fit the space it
 * is given with the video's aspect ratio kept.
 */
public class MyVideoView extends VideoView {

    private int videoWidth;

    private int videoHeight;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoWH(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // getDefaultSize takes the spec's size, except when the spec is unspecified, in which case
        // it uses the video's own size.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // the side that would overflow is cut down to keep the ratio
        if (videoWidth * height > width * videoHeight) {
            // E.g. a 1280x720 video in a 1080x1920 box: 1280*1920 exceeds 1080*720, so the height
            // becomes 1080*720/1280 = 607, rounded down.
            height = width * videoHeight / videoWidth;
        } else {
            width = height * videoWidth / videoHeight;
        }
        setMeasuredDimension(width, height);
    }
}
