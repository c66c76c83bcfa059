/*
 * Inflates its layout once in the constructor, keeps the four child views, and fills them from a
 * Card each time bindView is called. The click listener on the root reads the data and position
 * that DataView holds at the moment of the tap, so it always reports the card being shown.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Card;

/**
 * A member card: its picture, name, description and how many are held. In a list a tap reports
 * the card to the adapter's item click listener; it can also stand alone in a container.
 */
public class CardView extends DataView<Card> {

    FrescoImageView picV;

    TextView nameV;

    TextView desV;

    TextView numV;

    public CardView(Context context) {
        super(context);
        // The layout is inflated with no parent, so its root layout params take effect only once
        // the view is added somewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.card_view, null);
        picV = (FrescoImageView) view.findViewById(R.id.pic);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        numV = (TextView) view.findViewById(R.id.num);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, as when the card stands alone, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getData(), getPosition());
                }
            }
        });
        setView(view);
    }

    /** Shows this card in container, below what it holds. */
    public void addToView(ViewGroup container) {
        container.addView(getRootView());
    }

    @Override
    public void bindView(Card card) {
        picV.loadView(card.getPic(), R.color.image_def);
        nameV.setText(card.getName());
        desV.setText(card.getDes());
        // A count of 3 shows as x3.
        numV.setText("x" + card.getNum());
    }
}
