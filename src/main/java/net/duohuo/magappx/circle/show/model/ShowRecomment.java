/*
 * Holds a recommended post in public fields with no accessors, so callers read and write them
 * directly and nothing checks their values.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * A recommended post on a show circle's head: its picture, author and link, whether it is a video
 * and whether the viewer applauded it.
 */
public class ShowRecomment {

    public String id;

    public User user;

    public String pic_tburl;

    public String link;

    public String videoUrl;

    public boolean is_applaud;
}
