/*
 * Holds a title row whose fields are set once by the constructor and then only read, since all of
 * them are private and there are no setters.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * The title row of a module: the title, and the "more" entry with the link it opens.
 */
public class TitleMoreItem {

    private String title;

    private String more_link;

    private boolean more_show;

    private boolean title_show;

    /**
     * Shows the divider under the title row.
     */
    private boolean line;

    /**
     * Takes the five values in field order; compared with BaseModuleItem it adds the divider flag
     * line.
     */
    public TitleMoreItem(String title, String more_link, boolean more_show, boolean title_show, boolean line) {
        this.title = title;
        this.more_link = more_link;
        this.more_show = more_show;
        this.title_show = title_show;
        this.line = line;
    }

    public String getTitle() {
        return title;
    }

    public String getMore_link() {
        return more_link;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public boolean isLine() {
        return line;
    }
}
