/*
 * Inflates the shared simple_user_item row once and, on each bind, loads the blocked user's avatar
 * and sets the name.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;

/**
 * One blocked user: round avatar and name. Taps and long presses are handled by the list.
 */
public class UserBlackListDataView extends DataView<BlackAlls> {

    FrescoImageView headV;

    TextView nameV;

    public UserBlackListDataView(Context context) {
        super(context);
        // Uses the same layout as the mutual follow row, so both depend on the head and name ids.
        View view = LayoutInflater.from(context).inflate(R.layout.simple_user_item, null);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        nameV = (TextView) view.findViewById(R.id.name);
        setView(view);
    }

    @Override
    public void bindView(BlackAlls black) {
        headV.loadView(black.head, R.color.image_def, true);
        // Both fields are rewritten on each bind, so a reused row shows no stale user.
        nameV.setText(black.name);
    }
}
