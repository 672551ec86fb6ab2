/*
 * Shows one sports category passed in through the fragment arguments: its name in a TextView, its
 * description as HTML in a WebView and its images in a slider. onCreateView binds the views,
 * configures the slider and sets the toolbar. If arguments exist, it reads "position" and the
 * Serializable stored under SPORTSCATEGORYDAT, then calls setData. setData fills the name and
 * description and hands the image list to setSliderImages. Tapping a slide opens
 * SlideshowDialogFragment at that index. Back replaces the screen with SportsFragment and adds the
 * change to the back stack. No network call is made.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.sports.SportsCategoryData;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportsDescriptionFragment extends BaseFragment implements OnBackPressedListener
{

    @BindView(R.id.sports_name)
    TextView sportsName;
    @BindView(R.id.slider_sports_description)
    SliderLayout sliderSportsDescription;
    @BindView(R.id.sports_description)
    WebView sportsDescription;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    ArrayList<String> images;
    SportsCategoryData sportsCategory;
    Unbinder binding;
    int position;


    /**
     * Fills the name directly. The description goes through the fromHtml/toHtml round trip and is
     * wrapped with justified white text for the transparent WebView. No exception is caught here,
     * unlike the response path in other screens.
     */
    private void setData(SportsCategoryData sportsCategoryData)
    {

        sportsName.setText(sportsCategoryData.getName());
        String html = Html.toHtml(Html.fromHtml(sportsCategoryData.getDescription()));
        String text = "<html><body style=text-align:justify;color:white;>"+html+"</body></html>";

          sportsDescription.setBackgroundColor(Color.TRANSPARENT);
                sportsDescription.getSettings().setJavaScriptEnabled(true);
                sportsDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
        setSliderImages(sportsCategoryData.getImages());

    }


    // setting slider images for slider
    private void setSliderImages(List<String> sliderimages)
    {
        // Each URL loses its quotes and backslashes, and its spaces become %20. For example, "\"x
        // y.png\"" becomes x%20y.png. On an empty input the empty list from onCreateView is kept.
        if (sliderimages.size() > 0) {
            images = new ArrayList<String>();
            Log.i("TAG", "setProductImages: " + sliderimages.size());
            for (int i = 0; i < sliderimages.size(); i++) {

                String image = sliderimages.get(i).replace("\"", "");
                image = image.replace("\\", "");
                image = image.replaceAll(" ", "%20");
                images.add(image);

            }

        }

        // With no images this is zero and no slide is built.
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // A separate final copy per iteration gives each listener its own index.
                final int slidePosition = i;

                sliderView
                        .image(images.get(i))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");

                                Bundle b = new Bundle();
                                b.putStringArrayList("images", images);
                                b.putInt("position", slidePosition);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(b);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                sliderView.bundle(new Bundle());
                // A null here means the view has been unbound, so the slide is skipped.
                if (sliderSportsDescription != null)
                    sliderSportsDescription.addSlider(sliderView);

            }
        }
    }

    /**
     * Empties the slider before setData adds slides. Uses Accordion transitions, a bottom-centred
     * indicator and a 4000 ms duration.
     */
    private void setSliderProperty() {
        sliderSportsDescription.removeAllSliders();
        sliderSportsDescription.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSportsDescription.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSportsDescription.setCustomAnimation(new DescriptionAnimation());
        sliderSportsDescription.setDuration(4000);
    }


    private void setToolbar() {
        String memberLoginFlag= Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        // Logout is shown only for a stored MEMBERLOGINKEY value of "1".
        if(memberLoginFlag.equals("1")){
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        }else{
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        SportsFragment sports = new SportsFragment();
        // Unlike the other back handlers, this pushes the transaction onto the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sports).addToBackStack(null).commit();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.layout_sports__description_fragment, container, false);

        binding = ButterKnife.bind(this, view);

        setSliderProperty();

        setToolbar();

        // Must be set before setData, because setSliderImages reads images.size() even when the
        // category has no images.
        images = new ArrayList<String>();


        // Without arguments nothing is filled in, and the bound views keep their layout defaults.
        if (getArguments()!=null)
        {
            position=getArguments().getInt("position");
            // The cast expects the value stored under SPORTSCATEGORYDAT to be a
            // SportsCategoryData.
            sportsCategory = (SportsCategoryData) getArguments().getSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name());
            setData(sportsCategory);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
}
