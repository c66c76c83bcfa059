/*
 * Gives a view a GradientDrawable background: a filled rounded rectangle, a filled oval, or an
 * outlined rounded rectangle, each in a color parsed from a string such as "#FF0000".
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtil {
    /**
     * affect is the corner radius in pixels; a color string that Color.parseColor rejects throws
     * inside the try and leaves the view's background unchanged.
     */
    public static void shapeRect(View v , int affect,String color){
        try{
              //方形
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(affect);
            gd.setColor(Color.parseColor(color));
            v.setBackground(gd);
        }catch (Exception e){

        }
    }


    /**
     * Corner radius applies only to rectangles, so affect has no visible effect on the oval.
     */
    public static void shapeOval(View v ,int affect,String color){
        try{
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setCornerRadius(affect);
            gd.setColor(Color.parseColor(color));
            v.setBackground(gd);
        }catch (Exception e){

        }
    }


    public static void shapeRectStroke(View v , int affect,String color){
        try{
            //方形框
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(affect);
            // The stroke is 1 pixel wide and no fill is set, so the inside stays transparent.
            gd.setStroke(1, Color.parseColor(color));
            v.setBackground(gd);
        }catch (Exception e){

        }
    }
}
