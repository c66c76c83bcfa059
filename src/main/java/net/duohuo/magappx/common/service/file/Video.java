package net.duohuo.magappx.common.service.file;

/**
 * A video chosen for upload with a post.
 */
public class Video {
}
