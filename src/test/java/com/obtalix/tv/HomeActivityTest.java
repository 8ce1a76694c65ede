/*
 * Robolectric tests drive HomeActivity through setup and the main looper, then check what its
 * first screen wires up: the notification SDK held by ServiceLocator, the status bar colour, one
 * playlists fragment that survives recreation, the refresh icon and the account popup menu. Each
 * test starts from start(), which returns only after queued main-thread work has run. The shared
 * state between tests is the system properties set before each test and the FirebaseAuth field
 * cleared after it.
 */
package com.obtalix.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.google.firebase.auth.FirebaseAuth;

import logging.LogLevel;
import notification.NotificationSdk;
import notification.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void pointBackendAtClosedPort() {
        // Both addresses point at port 9 on loopback, so anything the activity fetches through
        // these properties stays on this machine.
        System.setProperty("obtalix.playlistsUrl", "http://127.0.0.1:9/playlists.json");
        System.setProperty("obtalix.updateUrl", "http://127.0.0.1:9/update.html");
    }

    @After
    public void signOut() {
        // Clears the field that accountMenuShowsTheUsersNameOrTheGreeting assigns a user to, so
        // the signed-in state does not carry into the next test.
        FirebaseAuth.getInstance().f = null;
    }

    static ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // setup() runs the lifecycle up to resumed; idling the looper then runs tasks those
        // callbacks posted, such as fragment transactions, before any assertion reads the views.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void startsServicesAndShowsOnePlaylistsFragment() {
        ActivityController<HomeActivity> controller = start();
        HomeActivity activity = controller.get();
        NotificationSdk sdk = (NotificationSdk) ServiceLocator.serviceProvider.getValue();
        assertSame(activity, sdk.context);
        assertEquals("YOUR_APP_ID", sdk.appId);
        assertEquals(LogLevel.VERBOSE, sdk.getDebug().getLogLevel());
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        ViewGroup frame = activity.findViewById(R.id.fl_content_frame);
        assertEquals(1, frame.getChildCount());
        assertNotNull(frame.findViewById(R.id.playlistRecyclerView));
        assertTrue(activity.telegramIcon.hasOnClickListeners());
        assertTrue(activity.settings.hasOnClickListeners());

        // After recreation the frame must still hold exactly one child, so the fragment is not
        // added again on top of the restored one.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ViewGroup recreated = controller.get().findViewById(R.id.fl_content_frame);
        assertEquals(1, recreated.getChildCount());
    }

    @Test
    public void refreshRestartsHomeWithTheSameIntent() {
        HomeActivity activity = start().get();
        Intent intent = activity.getIntent();
        activity.telegramIcon.performClick();
        assertEquals("Refreshing app data...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The restart must reuse the very same Intent object, so the check is by identity, not
        // equality.
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void accountMenuShowsTheUsersNameOrTheGreeting() {
        HomeActivity activity = start().get();
        activity.settings.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // With no user on FirebaseAuth, the profile item shows the greeting prefix instead of a
        // name.
        assertTrue(popup.getMenu().findItem(R.id.profile_name).getTitle().toString().startsWith("HELLO "));

        n4.d_2 user = new n4.d_2();
        user.b = new n4.UserInfo();
        user.b.e = "Ada";
        // Once field f holds a user whose b.e is "Ada", the next popup shows that value alone as
        // the title.
        FirebaseAuth.getInstance().f = user;
        activity.settings.performClick();
        MenuItem item = ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.profile_name);
        assertEquals("Ada", item.getTitle().toString());
    }
}
