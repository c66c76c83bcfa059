/*
 * A browse-history entry kept in the local database through the Entity and Column annotations.
 * Each column name matches its field, and the only logic is turning the stored title into styled
 * text for display.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * One browse-history row: the page's title and link, the site it belongs to and when it was last
 * opened. Stored in table browseRecords.
 */
@Entity(table = "browseRecords")
public class BrowseRecordsDbBean {

    /**
     * Boxed as a Long, so the key can be null.
     */
    @Column(pk = true)
    public Long id;
    @Column(name = "code")
    public String code;
    @Column(name = "title")
    public String title;
    @Column(name = "url")
    public String url;
    /**
     * Its unit is whatever the code that writes the row uses.
     */
    @Column(name = "timestamp")
    public long timestamp;

    /** The title with its HTML, faces and mentions drawn. */
    public CharSequence getTitleSpannable() {
        // Builds the styled text again on every call from the stored plain title.
        return TextFaceUtil.parseImgFaceLink(title);
    }
}
