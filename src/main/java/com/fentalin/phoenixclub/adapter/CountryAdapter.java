/*
 * Supplies an AdapterView with one row per country name, drawing each row from custom_spinner_item
 * with the view-holder pattern. getView hands off to getCustomView, which reuses a recycled row
 * when one is passed in and inflates only when none is. Drop-down rows are not overridden and
 * still use the resource given to the superclass constructor.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalin.phoenixclub.R;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<String> {
    Context context;
    String selectedCountry;
    List<String> countries;

    public CountryAdapter(String selectedCountry, @NonNull Context context, int resource, @NonNull List<String> countries) {
        super(context, resource, countries);
        this.context = context;
        this.countries = countries;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    /**
     * Caches the text view lookup on the row through setTag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView mTextView;
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            convertView = vi.inflate(R.layout.custom_spinner_item, null);

            holder = new ViewHolder();
            holder.mTextView = convertView.findViewById(R.id.textViewSpinner);

            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated, because every row
            // created here gets its tag in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTextView.setText(countries.get(position));

        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
