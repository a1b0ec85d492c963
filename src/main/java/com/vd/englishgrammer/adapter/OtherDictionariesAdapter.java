/*
 * Backs a ListView with a list of Dictionary entries, one row per entry, each a one-line platform
 * layout showing the entry's name. getItem returns the entry itself and the row position doubles
 * as its id.
 */
package com.vd.englishgrammer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vd.englishgrammer.dto.Dictionary;

import java.util.ArrayList;

/**
 * Rows of the other-apps list, one name each.
 */
public class OtherDictionariesAdapter extends BaseAdapter {
    private ArrayList<Dictionary> itemList;
    private Context context;

    public OtherDictionariesAdapter(ArrayList<Dictionary> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Only the reference is swapped; the list redraws after the caller calls notifyDataSetChanged.
     */
    public void setItemList(ArrayList<Dictionary> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // itemList must not be null; an empty list gives zero rows, as the failed-fetch test
        // expects.
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only a missing one is inflated; attachToRoot is false
        // because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(itemList.get(position).getName());
        return convertView;
    }
}
