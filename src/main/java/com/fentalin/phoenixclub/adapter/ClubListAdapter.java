/*
 * Shows a list of club records in a RecyclerView and reports taps on a row's phone number or email
 * to a caller-supplied listener by row position. The adapter keeps the caller's list by reference
 * and reads it on every count and bind, so changes to that list show only after the RecyclerView
 * is told to refresh. Each row is inflated from layout_clublist_item and its views are bound
 * through ButterKnife in the holder constructor. setData then fills the text and wires the two
 * click handlers.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.model.affilations.ClubListDataItem;

import java.util.List;

public class ClubListAdapter extends RecyclerView.Adapter<ClubListAdapter.ClubListViewHolder>{
    /**
     * Used only to get the inflater for new rows.
     */
    Context context;
    List<ClubListDataItem> clubs;
    OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull ClubListViewHolder holder, int position) {
        // All filling is delegated to the holder, which reads clubs directly because it is an
        // inner class.
        holder.setData(position);

    }

    @NonNull
    @Override
    public ClubListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_clublist_item, viewGroup, false);
        return new ClubListViewHolder(view);
    }

    public ClubListAdapter(FragmentActivity activity, List<ClubListDataItem> clubs,OnItemClickListener itemClickListener) {
        this.context = activity;
        this.clubs = clubs;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call. clubs must not be null here or this throws.
        Log.i("TAG", "LedgeSize: "+clubs.size());
        return clubs.size();
    }

    /**
     * Non-static, so setData can reach the adapter's clubs list and itemClickListener.
     */
    public class ClubListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clubName)
        TextView clubName;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.clubAddressTV)
        TextView clubAddressTV;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.clubEmailTV)
        TextView clubEmailTV;
        @BindView(R.id.clubContactPerson)
        TextView clubContactPerson;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.clubMobileNoTV)
        TextView clubMobileNoTV;
        @BindView(R.id.layout2)
        LinearLayout layout2;

        public ClubListViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(int position) {
            // position comes from onBindViewHolder and must be below clubs.size().
            ClubListDataItem club = clubs.get(position);
            clubName.setText(club.getClubName());
            clubEmailTV.setText(club.getEmailID());
            clubContactPerson.setText(club.getContactPerson());
            clubMobileNoTV.setText(club.getMobileNo());
            // Joins the two address lines with a newline. By Java string concatenation, a null
            // part appears as the text null.
            clubAddressTV.setText(club.getAddress1()+"\n"+club.getAddress2());

            // Both listeners are replaced on every bind, so a recycled row reports the position it
            // was last bound to. The listener receives only that index, not the club.
            clubMobileNoTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onPhoneNumberClick(position);
                }
            });
            clubEmailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onEmailClick(position);
                }
            });
        }
    }

    /**
     * Both callbacks receive the row index into the clubs list passed to the constructor.
     */
    public interface OnItemClickListener{
        void onPhoneNumberClick(int position);
        void onEmailClick(int position);
    }
}
