/*
 * Loads the club's gallery image URLs through GalleryImagesPresenterImpl and shows them in a grid
 * whose column count comes from Utility.calculateNoOfColumns. A tap opens SlideshowDialogFragment.
 * The inner GalleryAdapter reads the fragment's images list directly, so setGalleryImages refills
 * that list in place and then notifies the adapter. Offline or empty results show noDataText with
 * a matching message. onDestroyView nulls the view fields, and the callbacks check them before
 * doing anything.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.ItemDecorationColumns;
import com.fentalin.phoenixclub.Utils.Utility;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.GalleryResponse;
import com.fentalin.phoenixclub.presenter.GalleryImagesPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.GalleryView;

import java.util.ArrayList;

/**
 * The club's pictures in a grid; a tap opens them in the slideshow.
 */
public class GalleryFragment extends BaseFragment implements GalleryView, OnBackPressedListener {

    RecyclerView recyclerViewGallery;
    TextView noDataText;
    /**
     * Final, so the adapter and the slideshow arguments always refer to this one list.
     */
    final ArrayList<String> images = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gallery_fragment, container, false);
        recyclerViewGallery = view.findViewById(R.id.recyclerViewGallery);
        noDataText = view.findViewById(R.id.noDataText);
        showClubToolbar();
        // The column count comes from the screen, while the spacing decoration takes the
        // photo_list_preview_columns resource; the two values are computed separately.
        recyclerViewGallery.setLayoutManager(new GridLayoutManager(getActivity(), Utility.calculateNoOfColumns(getActivity())));
        recyclerViewGallery.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing),
                getResources().getInteger(R.integer.photo_list_preview_columns)));
        recyclerViewGallery.setAdapter(new GalleryAdapter());
        // When offline, the grid stays empty and noDataText shows the no-internet message.
        if (ConnectivityReceiverNew.isConnected()) {
            new GalleryImagesPresenterImpl(getActivity(), this).getGalleryImages(true);
        } else {
            noDataText.setText(R.string.dialog_message_no_internet);
            noDataText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void setGalleryImages(GalleryResponse response) {
        // A response that arrives after onDestroyView finds the field null and is dropped.
        if (recyclerViewGallery == null) {
            return;
        }
        images.clear();
        if (response.getImage() != null) {
            for (String url : response.getImage()) {
                images.add(url.replace("\"", "").replace("\\", "").trim().replaceAll(" ", "%20"));
            }
        }
        recyclerViewGallery.getAdapter().notifyDataSetChanged();
        // A null or empty image list leaves the grid empty and shows the no-images message.
        if (images.isEmpty()) {
            onEmptyData();
        }
    }

    @Override
    public void onEmptyData() {
        // Also called by the presenter, possibly after the view is gone, hence the null check.
        if (noDataText != null) {
            noDataText.setText(R.string.no_gallery_images);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    private void openSlideshow(int position) {
        Bundle bundle = new Bundle();
        // The whole list and the tapped index are both passed, so the slideshow can open at that
        // image and page through the rest.
        bundle.putStringArrayList("images", images);
        bundle.putInt("position", position);
        SlideshowDialogFragment dialog = SlideshowDialogFragment.newInstance();
        dialog.setArguments(bundle);
        dialog.show(getActivity().getSupportFragmentManager().beginTransaction(), "slideshow");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, setGalleryImages and onEmptyData do nothing.
        recyclerViewGallery = null;
        noDataText = null;
    }

    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HomeFragment()).commit();
    }

    class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageHolder> {

        class ImageHolder extends RecyclerView.ViewHolder {
            final ImageView image;

            ImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.galleryImage);
            }
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // Glide shows app_icon while each image loads. The click reads getAdapterPosition at
            // tap time rather than the bound position, so it follows the item if the list changes.
            Glide.with(holder.image).load(images.get(position)).placeholder(R.drawable.app_icon).into(holder.image);
            holder.itemView.setOnClickListener(v -> openSlideshow(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
