/*
 * Opens a logged-in member's profile through profileOf and checks its fields, including a debit or
 * credit balance label. The profile loaded from the server is stored, so a new activity started
 * offline still shows it. With nothing stored and no connection, the profile opens empty and the
 * account statement button leaves it on screen. The query, feedback and booking buttons each start
 * a mail intent whose subject names the member and whose single recipient depends on the button.
 * The account detail screen shows fields of the same member.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AccountDetailFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;

import org.junit.Test;

/** The member's profile, its stored copy, the account detail and the mail buttons. */
public class MemberProfileTest extends MemberAreaBase {

    @Test
    public void profileShowsMemberAndDebitBalanceAndFromStoreWhenOffline() {
        MainActivity[] main = new MainActivity[1];
        View profile = profileOf("1001", main).getView();
        waitUntil(() -> text(profile, R.id.balance).equals("Balance:Dr. 10310.6"));
        assertEquals("Arjun K Mehta", text(profile, R.id.name));
        assertEquals("Category: Life Member", text(profile, R.id.category));
        assertEquals("Member ID: 1001", text(profile, R.id.memcode));
        // Going offline makes the second profile depend on the copy stored by the first load.
        offline();
        MainActivity again = main(null);
        drawer(again, R.id.member_login_drawer);
        View stored = await(again, MemberProfileFragment.class).getView();
        assertEquals("Arjun K Mehta", text(stored, R.id.name));
        assertEquals("Member ID: 1001", text(stored, R.id.memcode));
        assertEquals("Balance:Dr. 10310.6", text(stored, R.id.balance));
    }

    @Test
    public void offlineWithNothingStoredOpensAnEmptyProfileWhoseStatementWaits() {
        store(Singleton.Keys.MEMCODE.name(), "1001");
        store(Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        offline();
        MainActivity main = main(null);
        drawer(main, R.id.member_login_drawer);
        View profile = await(main, MemberProfileFragment.class).getView();
        // With no profile data stored the statement doesn't open, and the profile stays on screen.
        click(profile.findViewById(R.id.account_statement));
        assertTrue(shown(main) instanceof MemberProfileFragment);
        // Nothing was stored, since the only load failed.
        assertEquals("", stored(Singleton.Keys.MEMBERPROFILEDATA.name()));
    }

    @Test
    public void creditBalanceMailButtonsAndAccountDetail() {
        MainActivity[] main = new MainActivity[1];
        View profile = profileOf("1002", main).getView();
        waitUntil(() -> text(profile, R.id.balance).equals("Balance:Cr. 3281.0"));
        // Each row gives one button's expected subject and single recipient; the subject is a
        // prefix, then the member code and the member's name.
        String[][] mails = {{"Query From :1002 Meera S Iyer", "office@club.example"},
                {"Feedback From :1002 Meera S Iyer", "office@club.example"},
                {"Booking Request From :1002 Meera S Iyer", "bookings@club.example"}};
        int[] buttons = {R.id.queryBtn, R.id.feedbackBtn, R.id.bookingBtn};
        for (int i = 0; i < buttons.length; i++) {
            click(profile.findViewById(buttons[i]));
            // Each click starts one activity, and getNextStartedActivity consumes it, so every
            // pass reads the intent of its own button.
            Intent mail = shadowOf(main[0]).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // A bare mailto: URI leaves the address to EXTRA_EMAIL and limits the intent to mail
            // apps.
            assertEquals("mailto:", mail.getDataString());
            assertEquals(mails[i][0], mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertArrayEquals(new String[]{mails[i][1]}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        }
        click(profile.findViewById(R.id.account_detail));
        View detail = await(main[0], AccountDetailFragment.class).getView();
        assertEquals("Meera", text(detail, R.id.first_nm));
        assertEquals("9876500002", text(detail, R.id.mobile));
        assertEquals("meera.iyer@example.com", text(detail, R.id.email));
        assertEquals("03/11/1982", text(detail, R.id.dob));
        assertEquals("Subramaniam Iyer", text(detail, R.id.father_nm));
        assertEquals("Pune", text(detail, R.id.city));
        // The stored profile is the server's JSON for the member, with the code under the MemCode
        // key.
        assertTrue(stored(Singleton.Keys.MEMBERPROFILEDATA.name()).contains("\"MemCode\":\"1002\""));
    }
}
