/* Stand-in for PhotoView's uk.co.senab.photoview.lately package, which the served PhotoView lacks: hears a tap on the photo. */
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
