/*
 * Declares the callback used to report a loaded video item list with its total count, or a
 * failure.
 */
package net.duohuo.magappx.video.model;

public class ModelFactory {

    public interface OnResultListener{
        void onSuccess(int total, Object lists);
        void onFailure();
    }

    public static void createVideoItemListByURL(String url, final OnResultListener listener){
    }

}
