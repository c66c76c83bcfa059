/* Stand-in for PhotoView's uk.co.senab.photoview.lately package, which the served PhotoView lacks: hears a tap on the view. */
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
