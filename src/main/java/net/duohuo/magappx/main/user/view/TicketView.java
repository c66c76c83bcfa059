/*
 * Works like the card view but without a picture. The layout is inflated and its three text views
 * are found once; bindView then fills them from a Ticket. A tap on the root sends the current data
 * and position to the item click listener, if there is one.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Ticket;

/**
 * A coupon: its name, description and how many are held. In a list a tap reports the coupon to
 * the adapter's item click listener; it can also stand alone in a container.
 */
public class TicketView extends DataView<Ticket> {

    TextView nameV;

    TextView desV;

    TextView numV;

    public TicketView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_view, null);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        numV = (TextView) view.findViewById(R.id.num);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on every tap, so a listener set or cleared after construction is
                // honoured.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getData(), getPosition());
                }
            }
        });
        setView(view);
    }

    /** Shows this coupon in container, below what it holds. */
    public void addToView(ViewGroup container) {
        container.addView(getRootView());
    }

    @Override
    public void bindView(Ticket ticket) {
        nameV.setText(ticket.getName());
        desV.setText(ticket.getDes());
        // A count of 2 shows as x2.
        numV.setText("x" + ticket.getNum());
    }
}
