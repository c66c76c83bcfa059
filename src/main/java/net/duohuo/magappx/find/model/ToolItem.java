/*
 * Public-field data holders: code writes the fields directly, so a change reaches bound views only
 * through the DataObservable base.
 */
package net.duohuo.magappx.find.model;

import net.duohuo.core.dataview.DataObservable;

/**
 * One tool of the tool box: its title, icon, link and catalogue key (marking, picId), and isAdd
 * when it is among the user's tools. The views showing it are bound again on notifyChange.
 */
public class ToolItem extends DataObservable {

    public String marking;

    public String picId;

    public String title;

    public String pic;

    public String link;

    /**
     * False by default, so a new tool counts as outside the user's tools until this is set.
     */
    public boolean isAdd;

    /**
     * Whether the tool grid is being edited; shared by every tile of a grid, which are bound again
     * on notifyChange.
     */
    public static class EditState extends DataObservable {

        /**
         * Starts false, so a grid starts out of edit mode.
         */
        public boolean isEdit;
    }
}
