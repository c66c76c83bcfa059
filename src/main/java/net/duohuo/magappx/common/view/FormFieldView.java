/*
 * Routes an activity result down the field's view tree, so every PicUploadLayout found at any
 * depth gets the same requestCode, resultCode and data.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;

/**
 * A field of a post's form. A field whose value is pictures holds a PicUploadLayout; the form's
 * screen (FormActivity) hands the results meant for the field to onActivityResult, which passes
 * them to those pictures.
 */
public class FormFieldView extends LinearLayout {

    /** The screen a form lives on. */
    public interface FormActivity {
        void setSwipeBackEnable(boolean enable);

        void setCurrentField(FormFieldView field);

        void setPicupload(PicUploadLayout picupload);
    }

    public FormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public entry point; starts the walk at this field itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Depth-first over the children: a PicUploadLayout gets the call and is not searched further,
     * other ViewGroups are searched in turn, and plain views are skipped.
     */
    private static void onActivityResult(ViewGroup group, int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PicUploadLayout) {
                ((PicUploadLayout) child).onActivityResult(requestCode, resultCode, data);
            } else if (child instanceof ViewGroup) {
                onActivityResult((ViewGroup) child, requestCode, resultCode, data);
            }
        }
    }
}
