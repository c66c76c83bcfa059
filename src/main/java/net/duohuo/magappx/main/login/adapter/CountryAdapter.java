/*
 * Feeds a ListView one row per CountryChoiceItem. Each row inflates country_choice_item and writes
 * the item's name and dialling code into it. Rows come back through convertView for reuse, so on
 * reuse only the two texts are set again.
 */
package net.duohuo.magappx.main.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.CountryChoiceItem;

/**
 * Rows of the country picker: each shows a country or region's name and its dialling code.
 */
public class CountryAdapter<T extends CountryChoiceItem> extends BaseAdapter {
    private Context context;
    private List<T> items;

    public CountryAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing. getItem and
        // getView still read the list without a null check; ListView only asks them for positions
        // below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.country_choice_item, null);
        }
        T item = items.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getCountry());
        ((TextView) convertView.findViewById(R.id.code)).setText(item.getCode());
        return convertView;
    }
}
