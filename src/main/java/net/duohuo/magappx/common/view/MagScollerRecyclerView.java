/*
 * Only passes the XML constructor arguments on to LRecyclerView; all of its behaviour comes from
 * that class.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The app's paged grid list: an LRecyclerView with the app's refresh header and MagLoadingFooter.
 */
public class MagScollerRecyclerView extends LRecyclerView {

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
