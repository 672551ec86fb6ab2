/*
 * Robolectric tests for paying a member's balance. payScreen() opens a member's profile, waits for
 * the balance, taps Pay now and builds the PayFragment activity from the intent the profile
 * started. One test runs with no gateway installed and checks that nothing is recorded. The other
 * installs its own PaymentGateway that reports success at once, then checks the request sent to
 * it, the payment and receipt the server records, the lowered balance and the return to the
 * profile. restoreGateway() runs after each test so an installed gateway is replaced before the
 * next one.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;
import com.fentalin.phoenixclub.view.fragment.PayFragment;
import com.google.gson.JsonObject;

import gateway.PaymentGateway;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Paying from the profile through the gateway stand-in. */
public class PayNowTest extends MemberAreaBase {

    /**
     * The balance text is awaited before tapping Pay now. The asserted intent shows PayFragment is
     * started as an activity, which is then built from that intent.
     */
    private static PayFragment payScreen(String memCode, String balance) {
        MainActivity[] main = new MainActivity[1];
        View profile = profileOf(memCode, main).getView();
        waitUntil(() -> text(profile, R.id.balance).equals("Balance:" + balance));
        click(profile.findViewById(R.id.pay_now));
        Intent pay = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(PayFragment.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(PayFragment.class, pay).setup().get();
    }

    @After
    public void restoreGateway() {
        PaymentGateway.set(null);
    }

    @Test
    public void unpaidGatewayShowsItsMessageAndRecordsNothing() {
        PayFragment pay = payScreen("1001", "Dr. 10310.6");
        View screen = pay.findViewById(android.R.id.content);
        // A balance of "Dr. 10310.6" is shown as an amount due of 10310.60, with two decimals, and
        // is prefilled as the amount to pay.
        assertEquals("Amount due: 10310.60", text(screen, R.id.amountDue));
        assertEquals("10310.60", text(screen, R.id.payAmount));
        int payments = server.payments().size(), receipts = server.receipts().size();
        click(pay.findViewById(R.id.payBtn));
        waitUntil(() -> PaymentGateway.NOT_AVAILABLE.equals(toast()));
        // Once settle() returns, the counts taken before the tap must be unchanged: no payment or
        // receipt is recorded, the balance stays 10310.6, and the screen stays open without
        // starting another activity.
        settle();
        assertEquals(payments, server.payments().size());
        assertEquals(receipts, server.receipts().size());
        assertEquals(10310.6, server.balance(1001), 0.001);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void paidGatewayRecordsPaymentAndReceiptAndReturnsToProfile() {
        PayFragment pay = payScreen("1003", "Dr. 0.0");
        View screen = pay.findViewById(android.R.id.content);
        assertEquals("Amount due: 0.00", text(screen, R.id.amountDue));
        // With a zero balance nothing is prefilled, and paying an empty amount is refused with
        // err_pay_amount on the field.
        assertEquals("", text(screen, R.id.payAmount));
        click(pay.findViewById(R.id.payBtn));
        assertEquals(app().getString(R.string.err_pay_amount), String.valueOf(error(screen, R.id.payAmount)));

        String paymentId = "pay_" + System.nanoTime();
        PaymentGateway.Request[] asked = new PaymentGateway.Request[1];
        // This gateway keeps the request it receives and calls onPaid at once, with a result
        // carrying the unique paymentId and ref_1.
        PaymentGateway.set(new PaymentGateway() {
            @Override
            public void pay(Activity a, Request r, Callback c) {
                asked[0] = r;
                c.onPaid(new Result(paymentId, "ref_1", "CC", "success", "ok"));
            }
        });
        double before = server.balance(1003);
        type(screen, R.id.payAmount, "500");
        click(pay.findViewById(R.id.payBtn));
        waitUntil(pay::isFinishing);
        assertEquals("500.00", asked[0].amount);
        assertEquals("Member 1003", asked[0].productInfo);
        assertEquals("Rohan Das", asked[0].name);
        assertFalse(asked[0].hash.isEmpty());
        // The payment is matched by a transaction_id equal to the gateway's payment id; its
        // reciept field holds the txnId of the request the app sent.
        JsonObject payment = server.payments().stream()
                .filter(p -> p.get("transaction_id").getAsString().equals(paymentId)).findFirst().get();
        assertEquals("1003", payment.get("order_info").getAsString());
        assertEquals("500.00", payment.get("amount").getAsString());
        assertEquals("ref_1", payment.get("trans_ref").getAsString());
        assertEquals(asked[0].txnId, payment.get("reciept").getAsString());
        // The receipt is awaited and matched by refno; afterwards the balance must be 500 lower
        // than before.
        waitUntil(() -> server.receipts().stream().anyMatch(r -> r.get("refno").getAsString().equals(paymentId)));
        JsonObject receipt = server.receipts().stream()
                .filter(r -> r.get("refno").getAsString().equals(paymentId)).findFirst().get();
        assertEquals("1003", receipt.get("custcode").getAsString());
        assertEquals(500.0, receipt.get("amt").getAsDouble(), 0.001);
        assertEquals(before - 500, server.balance(1003), 0.001);

        // PayFragment returns with a MainActivity intent whose Payment extra is true, and that
        // activity opens on the member profile.
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("Payment", false));
        MainActivity main = main(back);
        assertTrue(shown(main) instanceof MemberProfileFragment);
    }
}
