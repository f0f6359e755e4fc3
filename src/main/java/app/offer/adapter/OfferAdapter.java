/*
 * Binds OfferItem entries to grid cells, showing each entry's title, volume and charges. getView
 * inflates the row layout only when no recycled view is passed in. It caches the three TextViews
 * in an OfferViewHolder stored as the view's tag, and reuses that holder on later calls.
 */
package app.offer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brainxapps.alltelenorpackages2020.R;

import java.util.ArrayList;

import app.offer.model.OfferItem;

public class OfferAdapter extends ArrayAdapter<OfferItem> {

    private ArrayList<OfferItem> items = new ArrayList<OfferItem>();
    private int layoutResId;
    private Context context;


    public OfferAdapter(Context context, int layoutResourceId,
                        ArrayList<OfferItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        // The same list object passed to super is kept here, so items.get(position) and the base
        // class read the same entries.
        this.items = items;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OfferViewHolder holder = null;

        if (convertView == null) {

            // Casting context to Activity throws if the adapter was built with a Context that is
            // not an Activity.
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            convertView = inflater.inflate(layoutResId, parent, false);

            holder = new OfferViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.pkg_title);

            holder.priceView = (TextView) convertView
                    .findViewById(R.id.price);

            holder.volumeView = (TextView) convertView
                    .findViewById(R.id.volume);



            convertView.setTag(holder);

        } else {

            holder = (OfferViewHolder) convertView.getTag();

        }

        OfferItem item = items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.priceView.setText(item.getCharges());
        holder.volumeView.setText(item.getVolume());
        // This last setText decides the price text, so a charge of "7" shows as "Rs. 7/-".
        holder.priceView.setText("Rs. "+item.getCharges()+"/-");



        return convertView;
    }


    static class OfferViewHolder {
        TextView titleView;
        TextView volumeView;
        TextView priceView;
    }
}
