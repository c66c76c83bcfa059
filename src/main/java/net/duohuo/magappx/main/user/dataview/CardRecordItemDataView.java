/*
 * Shows one card record as a fixed-ratio row. The item type decides the text colours and whether a
 * card picture appears. Tapping the row opens the item's link, after API.fixUrl, through
 * UrlScheme. The row size is set once in the constructor from the display width, and bindView only
 * fills content.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.CardRecordItem;

public class CardRecordItemDataView extends DataView<CardRecordItem> {


    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;

    @BindView(R.id.shopname)
    TextView shopNameV;

    @BindView(R.id.cardicon)
    FrescoImageView cardiconV;

    @BindView(R.id.carddes)
    TextView carddesV;

    /**
     * These colours are resolved when the view is bound, and bindView chooses among them by type.
     */
    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.grey_dark)
    int greyDark;

    @BindColor(R.color.grey_light)
    int greyLight;

    public CardRecordItemDataView(Context context) {
        super(context);
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_card_record_view, null);
        View layout = convertView.findViewById(R.id.layout);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The width is the display width minus 30dp, and the height keeps a 600:186 ratio. For
        // example, a 1050px width gives 1050 / 600 * 186 = 325.5, truncated to 325.
        lp.width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 30);
        lp.height = (int) (lp.width / 600f * 186f);
        layout.setLayoutParams(lp);
        setView(convertView);
    }

    @Override
    public void bindView(CardRecordItem cardItem) {
        shopNameV.setText(cardItem.name);
        carddesV.setText(cardItem.businessName);
        cardiconV.asCircle();
        cardiconV.loadView(cardItem.businessIconUrl, R.color.image_def);
        // Putting the constant first means a null type simply counts as not a card.
        boolean isCard = ("2").equals(cardItem.type);
        carddesV.setTextColor(isCard ? white : greyDark);
        shopNameV.setTextColor(isCard ? white : greyLight);
        // Only card items show the picture, and only they load it, so other types fetch no image.
        cardPicV.setVisibility(isCard ? View.VISIBLE : View.GONE);
        if (isCard) {
            cardPicV.loadView(cardItem.cardPicUrl, R.color.image_def);
        }
    }

    @OnClick(R.id.layout)
    public void layoutClick() {
        // An empty or missing link makes the tap do nothing.
        if (getData() != null && !TextUtils.isEmpty(getData().link)) {
            UrlScheme.toUrl(context, API.fixUrl(getData().link));
        }
    }
}
