/*
 * Holds one editor row: a Tab plus the fixed flag and the row type, which AllColumnAdapter reads
 * and rewrites as columns move.
 */
package net.duohuo.magappx.more.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.Tab;

/**
 * One column of the home tabs as the column editor shows it: the tab itself (saved back as the
 * home's tab config), fixed when it can't be moved or removed, and the row type of the editor (1
 * selected column, 2 column to add, 3 the selected title, 4 the title of the columns to add).
 */
public class ColumnBean extends Tab {

    /**
     * 1 marks a column that can't be removed or dragged; any other value leaves it free.
     */
    private int fixed;

    private int itemType;

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    /**
     * uniqid is inherited from Tab.
     */
    public String getUniqid() {
        return uniqid;
    }

    /** Not saved with the tab. */
    @JSONField(serialize = false)
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
