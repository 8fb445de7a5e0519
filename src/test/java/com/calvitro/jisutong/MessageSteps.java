package com.calvitro.jisutong;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.SplashActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the message and friend-zone jobs: the message tab, list rows and their texts, and switching
 * members by logging out through the drawer.
 */
final class MessageSteps {

    private MessageSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the message tab of a logged-in member and returns its contact list once the contacts have arrived. */
    static ListView openMessages(MainActivity main) throws Exception {
        idle();
        main.findViewById(R.id.main_bottom_msg).performClick();
        idle();
        ListView contacts = main.findViewById(R.id.message_listview);
        TestEnv.await("contacts", () -> contacts.getAdapter().getCount() > 1);
        return contacts;
    }

    /** The message tab's header (notices, friend zone, groups, embassies, customer service). */
    static View header(ListView contacts) {
        return row(contacts, 0);
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The body of a GET from the stub server (the page or JSON a user's link or the app would get). */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Logs out through the drawer (back to the launcher) and logs in as another member from a fresh start. */
    static MainActivity switchMember(MainActivity main, String account) throws Exception {
        idle();
        View logOut = main.findViewById(R.id.tcdl);
        (logOut != null ? logOut : main.findViewById(R.id.logout)).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return TestEnv.startAndLogIn(account, "123456");
    }
}
