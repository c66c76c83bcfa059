/*
 * Two outcomes of an upload run: a list of the pictures that failed, or a signal that everything
 * finished.
 */
package net.duohuo.magappx.common.service.file;

import java.util.List;

import net.duohuo.magappx.common.view.RichContent;

/**
 * Told by an uploader when its queue has drained: every file uploaded, or the ones that failed.
 */
public interface UploadCallBack {

    void onPicFail(List<RichContent.Pic> failPics);

    void onUploaded();
}
