/*
 * Shows a list of club sections as rows with a name and an icon, and swaps the fragment in
 * container_main when a row is tapped. The constructor stores two parallel lists and a
 * FragmentManager. getItemCount takes its size from the names list, and onBindViewHolder fills
 * each row and attaches a click listener. The listener maps the row position to one of four
 * fragments, so only positions 0 to 3 lead anywhere; later rows show their content but do nothing
 * when tapped.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.view.fragment.AffilationsFragment;
import com.fentalin.phoenixclub.view.fragment.ContactUsFragment;
import com.fentalin.phoenixclub.view.fragment.ManagementFragment;
import com.fentalin.phoenixclub.view.fragment.PastLuminariesFragment;

import java.util.ArrayList;

public class AboutClubAdapter extends RecyclerView.Adapter<AboutClubAdapter.FacilitiesViewHolder> {

    ArrayList<String> itemNames;
    ArrayList<Integer> itemIcons;
    Context context;
    FragmentManager fragmentManager;

    /**
     * itemNames sets the row count, so itemIcons needs at least as many entries, in the
     * same order. Otherwise binding throws IndexOutOfBoundsException. fragmentManager must host a
     * view with id container_main.
     */
    public AboutClubAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> itemNames, ArrayList<Integer> itemIcons) {
        this.context = context;
        this.itemNames = itemNames;
        this.itemIcons = itemIcons;
        this.fragmentManager = fragmentManager;
    }



    @NonNull
    @Override
    public FacilitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params for the inflated root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_about_club_item, parent, false);
        return new FacilitiesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FacilitiesViewHolder holder, int position) {
        holder.heading.setText(itemNames.get(position));
        // Each value in itemIcons is a drawable resource id.
        holder.image.setImageResource(itemIcons.get(position));
        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so a recycled view navigates for the position captured in this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickGoToFragment(position);
            }
        });
    }

    /**
     * Position to screen: 0 Management, 1 PastLuminaries, 2 Affilations, 3 ContactUs; any other
     * position matches no case and changes nothing. None of these transactions is added to the
     * back stack.
     */
    private void onClickGoToFragment(int position) {
        switch (position) {
            case 0: {
                ManagementFragment managementFragment = new ManagementFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, managementFragment).commit();
                break;
            }

            case 1: {
                PastLuminariesFragment pastLuminariesFragment = new PastLuminariesFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, pastLuminariesFragment).commit();
                break;
            }

            case 2: {
                AffilationsFragment affilationsFragment = new AffilationsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, affilationsFragment).commit();
                break;
            }

            case 3: {
                ContactUsFragment contactUsFragment = new ContactUsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, contactUsFragment).commit();
                break;
            }



        }
    }


    @Override
    public int getItemCount() {
        return itemNames.size();
    }


    public class FacilitiesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.about_club_heading)
        TextView heading;
        @BindView(R.id.image)
        ImageView image;

        public FacilitiesViewHolder(@NonNull View itemView)  {
            super(itemView);
            // ButterKnife.bind fills heading and image through the generated binding class, so
            // both fields are set before onBindViewHolder ever reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
