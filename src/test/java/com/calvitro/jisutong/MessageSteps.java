package com.calvitro.jisutong;

import android.view.View;
import android.widget.ListView;

import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.SplashActivity;

import static com.calvitro.jisutong.TestEnv.idle;
import static com.calvitro.jisutong.TestEnv.row;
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
