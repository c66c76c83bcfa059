/*
 * Shows its picture as a circle by calling asCircle when built from layout attributes.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * A round head picture.
 */
public class RoundImageView extends FrescoImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asCircle();
    }
}
