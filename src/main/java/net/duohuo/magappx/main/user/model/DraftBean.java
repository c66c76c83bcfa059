/*
 * A draft row in the local database with only its key annotated. The other fields are plain
 * columns read by whichever editor forumType names.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;

/**
 * A post draft kept in the local database: whose it is, when it was saved, its title, the editor's
 * content as JSON, which editor wrote it (forumType: 0 thread, 1 show, 2 long content) and the
 * circle or forum it is for.
 */
public class DraftBean {

    /**
     * Boxed, so it can be null.
     */
    @Column(pk = true)
    public Long pkId;

    public String userid;

    /**
     * A long, so a missing value reads as 0.
     */
    public long timestamp;

    public String title;

    public String draft;

    public int forumType;

    public String circleId;

    public String fid;
}
