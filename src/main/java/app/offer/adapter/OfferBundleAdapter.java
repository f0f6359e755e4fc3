/*
 * Adapts a list of offer bundles to rows using the view-holder pattern. A row is inflated and its
 * three TextViews are looked up once. They are cached in a holder on the view's tag, and recycled
 * rows skip both steps. Each call then binds the title, volume and a "Rs. …/-" price from the item
 * at the requested position.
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

import app.offer.model.OfferBundle;

/**
 * Binds OfferBundle rows. The layout must hold TextViews with ids pkg_title, price and volume, or
 * a holder field stays null and setText throws.
 */
public class OfferBundleAdapter extends ArrayAdapter<OfferBundle> {

    private ArrayList<OfferBundle> items = new ArrayList<>();
    /**
     * The layout inflated for every new row; it must contain the three ids looked up in getView.
     */
    private int layoutResId;
    private Context context;


    public OfferBundleAdapter(Context context, int layoutResourceId,
                              ArrayList<OfferBundle> items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        // ArrayAdapter keeps this same list, so the count it reports always matches what getView
        // can index.
        this.items = items;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Assigned in both branches below before any field of it is read.
        OfferBundleViewHolder holder = null;

        if (convertView == null) {

            // The context passed in must be an Activity, otherwise this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            // attachToRoot is false, so parent only supplies layout params and the AdapterView
            // adds the row itself.
            convertView = inflater.inflate(layoutResId, parent, false);

            holder = new OfferBundleViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.pkg_title);

            holder.priceView = (TextView) convertView
                    .findViewById(R.id.price);

            holder.volumeView = (TextView) convertView
                    .findViewById(R.id.volume);

            // Only views inflated here carry a holder, so a recycled convertView must come from
            // this adapter's own layout.
            convertView.setTag(holder);

        } else {

            // A recycled row was tagged when first inflated, so its tag is this adapter's holder.
            holder = (OfferBundleViewHolder) convertView.getTag();
        }

        // The position stays within 0 to getCount()-1, which keeps this get in bounds.
        OfferBundle item = items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.priceView.setText(item.getCharges());
        holder.volumeView.setText(item.getVolume());
        // The shown price wraps the charges text; "7" appears as "Rs. 7/-".
        holder.priceView.setText("Rs. "+item.getCharges()+"/-");


        // Returns the bound row, recycled or new, for the AdapterView to place.
        return convertView;
    }


    static class OfferBundleViewHolder {
        TextView titleView;
        TextView volumeView;
        TextView priceView;
    }
}
