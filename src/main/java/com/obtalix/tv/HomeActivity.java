/*
 * Launcher screen that sets up the app's libraries, inflates the home layout and places the
 * playlists fragment into the content frame. On first creation it adds a PlaylistsFragment through
 * a manual fragment transaction. It then wires two header icons to HomeClickListener instances
 * that differ only by an integer selector. Firebase Auth is kept in a field, and analytics and
 * notifications are set up before any view work.
 */
package com.obtalix.tv;

import kotlin.Lazy;

import app.player.HomeClickListener;
import app.player.PlaylistsFragment;

import notification.NotificationSdk;
import notification.ServiceLocator;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.data.app.play.google;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import logging.LogLevel;

public final class HomeActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    public FirebaseAuth firebaseAuth;
    public FrameLayout telegramIcon;
    public FrameLayout settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called with the activity before super.onCreate, so whatever it does runs before the base
        // class restores state.
        google.api(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The SDK comes lazily from the service locator; the log level is raised to verbose before
        // initWithContext, so messages from initialization are logged too.
        Lazy notificationSdk = ServiceLocator.serviceProvider;
        ((NotificationSdk) notificationSdk.getValue()).getDebug().setLogLevel(LogLevel.VERBOSE);
        ((NotificationSdk) notificationSdk.getValue()).initWithContext(this, "YOUR_APP_ID");

        // Initialize Firebase
        firebaseAuth = FirebaseAuth.getInstance();
        FirebaseAnalytics.getInstance(this);
        AppBarLayout appBarLayout = findViewById(R.id.appBar);
        ImageView logoHome = findViewById(R.id.logoHome);
        TextView titleText = findViewById(R.id.tv_title_text);
        telegramIcon = findViewById(R.id.telegram_icon);
        settings = findViewById(R.id.settings_icon);

        // Set the StatusBar color to black
        getWindow().setStatusBarColor(Color.rgb(0, 0, 0));

        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // Show the playlists fragment on first creation
            PlaylistsFragment fragment = new PlaylistsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // The fragment is added with no tag, so it can only be found later by its container
            // id.
            transaction.doAddOp(R.id.fl_content_frame, fragment, null, 2);
            // False means state loss is not allowed, as with commit(), so this throws if the
            // activity's state has already been saved.
            transaction.commitInternal(false);
        }
        // The second argument tells HomeClickListener which icon was tapped: 0 for this one and 1
        // for settings.
        telegramIcon.setOnClickListener(new HomeClickListener(this, 0));
        settings.setOnClickListener(new HomeClickListener(this, 1));
    }
}
