/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.dialog;

/**
 * The button of a dialog that was pressed: DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public interface DialogCallBack {
    void onClick(int which);
}
