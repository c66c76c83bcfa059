/*
 * Inflates the empty-list notice once and, on each bind, shows or hides it from the item's flag.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.SecondEmptyItem;

/**
 * The notice shown while a forum's first page brought no threads.
 */
public class ThreadSecondEmptyDataView extends DataView<SecondEmptyItem> {

    public ThreadSecondEmptyDataView(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.thread_second_empty, null);
        setView(view);
    }

    @Override
    public void bindView(SecondEmptyItem item) {
        // hasList is a Boolean, so equals avoids unboxing a null; a null flag counts as no list
        // and the notice shows.
        getRootView().setVisibility(Boolean.TRUE.equals(item.getHasList()) ? View.GONE : View.VISIBLE);
    }
}
