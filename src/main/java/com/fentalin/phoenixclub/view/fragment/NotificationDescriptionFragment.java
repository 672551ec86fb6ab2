/*
 * Shows one notification handed over in the fragment arguments under "notificationData".
 * onCreateView binds the views, adjusts the MainActivity toolbar, configures the slider, creates
 * the read presenter and only then reads the arguments. That last step fills the subject and
 * message text and shows the first file entry as an image. For a notification with an id, it also
 * cancels the matching system-tray notification and asks the presenter to mark it read. The
 * presenter answers through onSuccessfullRead, which makes MainActivity recount its notification
 * badge. Back navigation swaps in a fresh NotificationListFragment.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListData;
import com.fentalin.phoenixclub.presenter.ReadNotiPresenterImpl;
import com.fentalin.phoenixclub.presenter.ReadNotificationPresenter;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.viewinterfaces.ReadNotiView;

import java.util.ArrayList;
import java.util.List;

public class NotificationDescriptionFragment extends Fragment implements OnBackPressedListener, ReadNotiView {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;

    ReadNotificationPresenter readPresenter;

    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;
    /**
     * Created in onCreateView but never attached to a RecyclerView here.
     */
    private LinearLayoutManager mLayoutManager;
    Unbinder unbinder;
    NotificationListData notificationData;

    /**
     * Cleaned image URLs shared with every slider click listener, so the slideshow dialog always
     * receives the whole list.
     */
    private ArrayList<String> images;

    /**
     * Looked up with findViewById rather than ButterKnife, so unbind in onDestroyView does not
     * clear it.
     */
    private ImageView ivnotification;

    /**
     * Replaces the main container instead of popping the back stack, so the list fragment is
     * rebuilt and loads its data again.
     */
    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new NotificationListFragment())
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_notification_description_fragment, container, false);
        // Bind before setSliderProperty and getIntentData, which both touch the bound fields.
        unbinder = ButterKnife.bind(this, v);

        setToolbar();
        setSliderProperty();
        ivnotification=v.findViewById(R.id.ivnotification);
        // The presenter must exist before getIntentData: showNotification calls readNotification.
        readPresenter=new ReadNotiPresenterImpl(getActivity(),this);

        mLayoutManager = new LinearLayoutManager(getActivity());

        getIntentData();

        return v;
    }

    private void clearNotificvationfromNotificationTray(String notificationID) {
        Log.i("ContentValues", "clearNotificvationfromNotificationTray: " + notificationID);
        NotificationManager mNotifyMgr =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The tray notification is cancelled by the parsed numeric id, so a value that is not a
        // plain integer throws NumberFormatException.
        int ids = Integer.parseInt(notificationID);
        mNotifyMgr.cancel(ids);

    }

    private void getIntentData() {
        // Without arguments nothing is filled in, and the title, text and image keep their layout
        // defaults.
        if (getArguments() != null) {
            notificationData = (NotificationListData) getArguments().getSerializable("notificationData");
            Log.d("ContentValues", "getIntentData: " + notificationData.getMsg());

            showNotification(notificationData);
        }
    }

    private void showNotification(NotificationListData data) {
        Log.i("ContentValues", "setDataNotification: " + data.getId());
        // The tray entry is cleared and the server read is requested only when there is an id;
        // subject and message are shown either way.
        if(data.getId()!=null) {
            clearNotificvationfromNotificationTray(String.valueOf(data.getId()));
            readPresenter.readNotification(String.valueOf(data.getId()));
        }
        textTitle.setText(data.getSubject());
        textDesc.setText(data.getMsg());

        if (data.getFilename() != null) {
            // An image appears only when the list exists, is non-empty and its first entry is
            // non-empty; later entries are ignored and the app icon shows while Glide loads.
            if (data.getFilename().size() > 0 && !data.getFilename().get(0).isEmpty()) {
                ivnotification.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(data.getFilename().get(0))
                        .placeholder(R.drawable.app_icon)
                        .into(ivnotification);

            } else {
                ivnotification.setVisibility(View.GONE);
            }
        } else {
            ivnotification.setVisibility(View.GONE);
        }
    }

    private void setSliderImages(List<String> filename) {
        if (filename.size() > 0) {
            images = new ArrayList<>();

            Log.i("TAG", "setProductImages: " + filename);

            for (int i = 0; i < filename.size(); i++) {
                // Each entry is trimmed, stripped of quote and backslash characters, and has
                // spaces encoded; for example " my pic.jpg" becomes "my%20pic.jpg".
                String img_url = filename.get(i).trim().replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(img_url);
            }

            Log.i("TAG", "setProductImages: " + images);

        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Copied to a final local so each anonymous listener keeps its own slide index
                // rather than the loop variable.
                final int position = i;
                BaseSliderView textSliderView = new DefaultSliderView(getContext());
                textSliderView
                        .image(images.get(i))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("ContentValues", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The dialog gets the full list plus the tapped index, so it can
                                // open on that slide and still page through the others.
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", position);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");

                            }
                        });


                textSliderView.bundle(new Bundle());

            }
        }


    }


    /**
     * Sets the accordion page transform, centres the indicator at the bottom, uses the description
     * animation and passes a duration of 4000 to the slider.
     */
    private void setSliderProperty() {

        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        sliderNotification.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three ButterKnife-bound views; a second call would throw from the binding
        // class.
        unbinder.unbind();
    }

    /**
     * The logout button appears only when the stored member-login value equals "1". The notice
     * board and notification list icons are always shown, and the title and calendar are hidden.
     */
    private void setToolbar() {

        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Called by the read presenter once marking read succeeds, so the badge count is recalculated
     * only after the server accepts the change.
     */
    @Override
    public void onSuccessfullRead() {
        Log.i("ContentValues", "onSuccessfullRead: hhh");
       MainActivity.getInstance().getNotificationBadgeCount();
    }
}
