/*
 * Binds SMS bundles to rows inflated from a given layout, with a holder cached in each row's tag.
 * A fresh row costs one inflate and three lookups. A recycled row reuses its holder from the tag.
 * Either way the row's title, volume and "Rs. …/-" price come from the item at the given position
 * in the list shared with ArrayAdapter.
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

import app.offer.model.SmsBundle;

/**
 * Binds SmsBundle rows. The layout must contain TextViews with ids pkg_title, price and volume,
 * or setText runs on a null holder field and throws.
 */
public class SmsBundleAdapter extends ArrayAdapter<SmsBundle> {

    private ArrayList<SmsBundle> items = new ArrayList<SmsBundle>();
    /**
     * Row layout, inflated in getView only when no row can be recycled.
     */
    private int layoutResId;
    private Context context;


    public SmsBundleAdapter(Context context, int layoutResourceId,
                            ArrayList<SmsBundle> items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        // The same list reference is passed to super, so ArrayAdapter's count and this list's size
        // are always equal.
        this.items = items;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Set by exactly one of the two branches below before the binding starts.
        SmsBundleViewHolder holder = null;

        if (convertView == null) {

            // Requires the constructor's context to be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            // With attachToRoot false, parent gives the layout params but the row is not added to
            // it here.
            convertView = inflater.inflate(layoutResId, parent, false);

            holder = new SmsBundleViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.pkg_title);

            holder.priceView = (TextView) convertView
                    .findViewById(R.id.price);

            holder.volumeView = (TextView) convertView
                    .findViewById(R.id.volume);



            // The holder is attached only at inflation, and recycled rows rely on the tag being an
            // SmsBundleViewHolder.
            convertView.setTag(holder);

        } else {

            // Only rows inflated above reach this branch, and each carries its holder as the tag.
            holder = (SmsBundleViewHolder) convertView.getTag();

        }

        // The AdapterView's position is below getCount(), so the index is always valid.
        SmsBundle item = items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.priceView.setText(item.getCharges());
        holder.volumeView.setText(item.getVolume());
        // The shown price wraps the charges text; "7" appears as "Rs. 7/-".
        holder.priceView.setText("Rs. "+item.getCharges()+"/-");



        // The same view is handed back for the AdapterView to show.
        return convertView;
    }


    static class SmsBundleViewHolder {
        TextView titleView;
        TextView volumeView;
        TextView priceView;
    }
}
