/*
 * Turns a list of internet bundles into rows for a list or grid. It inflates the given row layout
 * only when no recycled view is offered, and it keeps that row's three TextViews in a holder
 * stored as the view's tag. getView either builds the holder or reads it back from a recycled row.
 * It then fills the title, the volume and a formatted price from the item at that position.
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

import app.offer.model.InternetBundle;

/**
 * Binds InternetBundle rows. The layout must contain TextViews with ids pkg_title, price and
 * volume, or the holder gets null fields and setText throws.
 */
public class InternetBundleAdapter extends ArrayAdapter<InternetBundle> {

    private ArrayList<InternetBundle> items = new ArrayList<InternetBundle>();
    /**
     * Row layout resource, inflated by getView for each row that is not recycled.
     */
    private int layoutResId;
    private Context context;


    public InternetBundleAdapter(Context context, int layoutResourceId,
                                 ArrayList<InternetBundle> items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        // This is the same list object handed to ArrayAdapter, so getCount and getView read one
        // list and cannot disagree on its size.
        this.items = items;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Filled from one of two places, a new holder or the tag of a recycled row; both branches
        // assign it before use.
        InternetBundleViewHolder holder = null;

        if (convertView == null) {

            // Throws ClassCastException unless the context passed to the constructor is an
            // Activity.
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            // attachToRoot is false, so the parent's layout params apply but the AdapterView adds
            // the row itself.
            convertView = inflater.inflate(layoutResId, parent, false);

            holder = new InternetBundleViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.pkg_title);

            holder.priceView = (TextView) convertView
                    .findViewById(R.id.price);

            holder.volumeView = (TextView) convertView
                    .findViewById(R.id.volume);



            // The tag is set only on fresh inflation, and recycled rows are read back by casting
            // it to InternetBundleViewHolder.
            convertView.setTag(holder);

        } else {

            // Any non-null convertView reaching this adapter was inflated and tagged by the branch
            // above, so the tag is never null here.
            holder = (InternetBundleViewHolder) convertView.getTag();

        }

        // The AdapterView asks only for positions from 0 to getCount()-1, so this index stays in
        // range.
        InternetBundle item = items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.priceView.setText(item.getCharges());
        holder.volumeView.setText(item.getVolume());
        // The shown price wraps the charges text; "7" appears as "Rs. 7/-".
        holder.priceView.setText("Rs. "+item.getCharges()+"/-");



        // The same view object is returned whether it is fresh or recycled; the AdapterView places
        // it.
        return convertView;
    }


    static class InternetBundleViewHolder {
        TextView titleView;
        TextView volumeView;
        TextView priceView;
    }
}
