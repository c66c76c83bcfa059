/*
 * Declares one upload step that takes a single picture of rich content; storage and server
 * registration are left to whoever implements it.
 */
package net.duohuo.magappx.common.service.file;

import net.duohuo.magappx.common.view.RichContent;

/**
 * Uploads pictures, audio and video to the file store the site uses (Qiniu or Aliyun OSS, bound
 * at start) and registers each upload with the app server.
 */
public interface FileUploader {

    void uploadPic(RichContent.Pic pic);
}
