/*
 * Shows a splash screen with two animations while a background thread waits three seconds and then
 * opens either the phone login screen or MainActivity, depending on whether a number is stored
 * under reg_phone in the "notdel" preferences. On a resume where the firstrun flag in the
 * package-named preferences is still unset, it sends one broadcast that sets the launcher badge to
 * zero and records the flag.
 */
package com.fentalin.phoenixclub.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;

public class SplashActivity extends AppCompatActivity {
    ImageView logoImage;
    LinearLayout mainLayout;
    private SharedPreferences notDeletedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Preferences named after the package; they hold only the firstrun flag used in onResume.
     */
    SharedPreferences appPreferences = null;

    /**
     * Function to start the animation
     */
    private void StartAnimations() {
        // Each animation is reset and any running one on its view cleared before starting, so the
        // alpha animation on the layout and the translate animation on the logo both begin from
        // the start.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        mainLayout.clearAnimation();
        mainLayout.startAnimation(anim);
        Animation animFadeInOut = AnimationUtils.loadAnimation(this, R.anim.translate);
        animFadeInOut.reset();
        logoImage.clearAnimation();
        logoImage.startAnimation(animFadeInOut);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Requests a 32-bit RGBA pixel format for the window surface once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash_activity);
        mainLayout = findViewById(R.id.mainLayout);
        logoImage = findViewById(R.id.logo);
        notDeletedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);
        editor = notDeletedPreferences.edit();
        appPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The wait runs off the main thread so the animations keep playing; when it ends, this
        // thread launches the next screen and finishes the splash.
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // An interruption during the wait lands in the catch below, and then no screen
                    // is launched.
                    sleep(3000);
                    // Left by Back, or replaced by a new instance after rotation: that one launches.
                    if (isFinishing() || isDestroyed())
                        return;
                    // reg_phone is written by PhoneAuthenticationActivity after a successful
                    // registration; an empty or absent value routes to that login screen, any
                    // other value to MainActivity.
                    String phoneNum=notDeletedPreferences.getString("reg_phone","");
                    Log.d("Phone>>>",phoneNum);
                  if (TextUtils.isEmpty(phoneNum)) {
                        Intent i = new Intent(SplashActivity.this, PhoneAuthenticationActivity.class);
                        startActivity(i);
                        finish();

                    } else {
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                } catch (Exception e) {
                    //donothing
                }
            }
        };
        splashThread.start();
        StartAnimations();
    }

    //Remove Notification
    @Override
    protected void onResume() {
        super.onResume();
        // firstrun defaults to true when absent, so the reset runs once and the stored false then
        // skips it on later resumes.
        if (appPreferences.getBoolean("firstrun", true)) {
            //do the stuff for first time launch
            //And do this only once
            appPreferences.edit().putBoolean("firstrun", false).commit();
            setLauncherBadgeCount(0);
        }
    }

    /**
     * Broadcasts a badge-count update carrying the count, this package and the launcher activity's
     * class name; when Singleton finds no launcher class name, nothing is sent.
     */
    public void setLauncherBadgeCount(int count) {
        String launcherClassName = Singleton.getinstance().getLauncherClassName(this);
        if (launcherClassName == null)
            return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        sendBroadcast(intent);
    }
}
