/*
 * Robolectric tests for the statement list opened from member 1001's profile, its date filter, and
 * the two bill screens that statement entries open. They rely on MemberAreaBase helpers and on
 * canned replies that give seven entries for the full range and five for the picked range. A
 * one-element MainActivity array lets profileOf hand back the activity it created. The bill
 * screens are checked for item rows, totals, taxes, member details, the screen capture, and that
 * back returns to the same seven-row list.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.adapter.AccountStatementListAdapter;
import com.fentalin.phoenixclub.model.accountstatement.LedDetail;
import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AccountStatementFragment;
import com.fentalin.phoenixclub.view.fragment.LadgerDetailFragment;
import com.fentalin.phoenixclub.view.fragment.LadgerDetailFragment2;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's statement, its date range and the bills behind its entries. */
public class AccountStatementTest extends MemberAreaBase {

    /**
     * main[0] is filled while the profile opens and is read afterwards to find the statement.
     */
    private static RecyclerView statement(MainActivity[] main, int rows) {
        View profile = profileOf("1001", main).getView();
        click(profile.findViewById(R.id.account_statement));
        return listOf(main[0], rows);
    }

    private static RecyclerView listOf(MainActivity main, int rows) {
        RecyclerView list = await(main, AccountStatementFragment.class).getView().findViewById(R.id.recyclerViewStatement);
        // Waits for an exact count, not just a non-empty list, so the list from before a filter
        // cannot pass for the filtered one.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and settling make the holder exist; findViewHolderForAdapterPosition returns
        // null for rows not laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February. The positive button confirms
        // each pick.
        dialog.getDatePicker().updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void statementListsEntriesUnderHeaderAndDateRangeNarrowsThem() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = statement(main, 7);
        View first = row(list, 0);
        // The first row carries the member header block (layout1) above its first entry.
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout1).getVisibility());
        assertEquals("Arjun K Mehta", text(first, R.id.Amount1));
        assertEquals("Life Member", text(first, R.id.billnum1));
        assertEquals("1001", text(first, R.id.Narration1));
        assertEquals("Dr. 10310.6", text(first, R.id.CompanyName1));
        assertEquals("05 January 2024", text(first, R.id.BillDate));
        assertEquals("SL000101", text(first, R.id.billnum));
        assertEquals("Debit", text(first, R.id.Amount_text));
        assertEquals("882.0", text(first, R.id.Amount));
        View receipt = row(list, 2);
        // A later receipt row hides that header block and shows a credit amount.
        assertEquals(View.GONE, receipt.findViewById(R.id.layout1).getVisibility());
        assertEquals("RC100001", text(receipt, R.id.billnum));
        assertEquals("Credit", text(receipt, R.id.Amount_text));
        assertEquals("5000.0", text(receipt, R.id.Amount));
        assertEquals("SL000241", text(row(list, 6), R.id.billnum));

        // The toolbar calendar is visible on this screen. The first pick sets the start, the
        // second the end, and the list narrows from seven to five entries.
        assertEquals(View.VISIBLE, main[0].calender.getVisibility());
        click(main[0].calender);
        pickDate(2024, 1, 1);
        pickDate(2024, 3, 30);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        String[] bills = {"FL000045", "RC100001", "SL000188", "FB000012", "RC100002"};
        for (int i = 0; i < bills.length; i++) {
            assertEquals(bills[i], text(row(list, i), R.id.billnum));
        }
        // The narrowed list still starts with the header for the same member code.
        assertEquals("1001", text(row(list, 0), R.id.Narration1));
    }

    @Test
    public void salesBillShowsItemsTotalsTaxesMemberAndSavesImage() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = statement(main, 7);
        // layout2 is an entry's tap area. On this sales bill it opens LadgerDetailFragment.
        click(row(list, 3).findViewById(R.id.layout2));
        View bill = await(main[0], LadgerDetailFragment.class).getView();
        waitUntil(() -> text(bill, R.id.comName).equals("Phoenix Club - Bar"));
        RecyclerView items = bill.findViewById(R.id.recyclerViewBillDetail);
        assertEquals(2, items.getAdapter().getItemCount());
        View coffee = row(items, 0);
        assertEquals("Cold Coffee", text(coffee, R.id.itemName));
        assertEquals("3", text(coffee, R.id.qty));
        assertEquals("120.0", text(coffee, R.id.rate));
        assertEquals("360.0", text(coffee, R.id.amount));
        assertEquals("Club Sandwich", text(row(items, 1), R.id.itemName));
        // Quantities 3 + 2 give 5. The total is 720.0 and the final is 720 - 20 + 17.50 + 17.50 =
        // 735.0. With no cess the cess line is hidden.
        assertEquals("5", text(bill, R.id.totalQty));
        assertEquals("720.0", text(bill, R.id.totalAmount));
        assertEquals("20.00", text(bill, R.id.totalDiscount));
        assertEquals("17.50", text(bill, R.id.tax1));
        assertEquals("17.50", text(bill, R.id.tax2));
        assertEquals(View.GONE, bill.findViewById(R.id.totalCessLayout).getVisibility());
        assertEquals("735.0", text(bill, R.id.finalTotal));
        assertEquals("Bill No - SL000188", text(bill, R.id.voucherNumber));
        assertEquals("Bill Date - 16 March 2024", text(bill, R.id.billDate));
        assertEquals("Arjun K Mehta", text(bill, R.id.memberName));
        assertEquals("Pune", text(bill, R.id.memberCity));

        // The storage permission is granted before the tap so the capture is saved. The check
        // looks for an insert into external images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(bill.findViewById(R.id.printScreen));
        assertEquals("Screen Captured.", toast());
        assertTrue(shadowOf(app().getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        // Back must return to the statement with all seven rows.
        main[0].onBackPressed();
        settle();
        listOf(main[0], 7);
    }

    /** Opens the bill screen as a statement entry does, with these arguments. */
    private static View bill(MainActivity main, Fragment screen, String number, String actCode, String date) {
        // Builds the same arguments and back-stack replace a statement entry uses. BillDate is
        // optional so a missing date can be tested.
        Bundle args = new Bundle();
        args.putString("BillNumber", number);
        args.putString("AccountCode", actCode);
        if (date != null) args.putString("BillDate", date);
        screen.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, screen).addToBackStack(null).commit();
        return await(main, screen.getClass()).getView();
    }

    @Test
    public void billsOpenWithTheDateInAnotherFormOrNoneAndShowAOneRowBill() {
        MainActivity main = main(null);
        LadgerDetailFragment sales = new LadgerDetailFragment();
        // The date comes in yyyy-MM-dd form, not the list's form, and the bill must still load.
        View page = bill(main, sales, "SL000188", "4102", "2024-03-16");
        waitUntil(() -> text(page, R.id.comName).equals("Phoenix Club - Bar"));
        assertEquals("720.0", text(page, R.id.totalAmount));
        // Setting a one-row detail directly recomputes the totals from that row alone: quantity 2
        // and amount 120.0.
        sales.setLedgerDetail(new Gson().fromJson("{'Status':true,'VoucherAmt':120.0,'BillDetails':[{'SrNo':'',"
                + "'ItemName':'Total','Qty':2,'Rate':0,'Amount':120.0}],'CompDetails':{'CompName':'Phoenix Club - Bar'},"
                + "'MemDetails':{'MemberName':'Arjun K Mehta'}}", LedgerDetailResponse.class));
        assertEquals("2", text(page, R.id.totalQty));
        assertEquals("120.0", text(page, R.id.totalAmount));
        // Without BillDate the ledger bill screen must still come up.
        bill(main, new LadgerDetailFragment2(), "FB000012", "3002", null);
        settle();
        assertTrue(shown(main) instanceof LadgerDetailFragment2);
    }

    @Test
    public void ledgerBillShowsItsRowsThenEachTaxRowAndBackReturns() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = statement(main, 7);
        click(row(list, 4).findViewById(R.id.layout2));
        View bill = await(main[0], LadgerDetailFragment2.class).getView();
        waitUntil(() -> text(bill, R.id.comName).equals("Phoenix Club - Banquets"));
        RecyclerView rows = bill.findViewById(R.id.recyclerViewBillDetail);
        // Two numbered lines, then discount and two tax rows with an empty serial, in that order.
        String[][] expected = {{"1", "Crystal Hall booking, one evening", "15000.00"}, {"2", "Catering, per cover", "27000.00"},
                {"", "Discount", "2000.00"}, {"", "CGST @ 9%", "3600.00"}, {"", "SGST @ 9%", "3600.00"}};
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View r = row(rows, i);
            assertEquals(expected[i][0], text(r, R.id.srNo));
            assertEquals(expected[i][1], text(r, R.id.details));
            assertEquals(expected[i][2], text(r, R.id.drAmount));
        }
        // 15000 + 27000 - 2000 + 3600 + 3600 = 47200.0.
        assertEquals("47200.0", text(bill, R.id.totalDrAmount));
        assertEquals("Bill No - FB000012", text(bill, R.id.voucherNumber));
        assertEquals("Arjun Mehta", text(bill, R.id.memberName));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(bill.findViewById(R.id.printScreen));
        assertEquals("Screen Captured.", toast());
        main[0].onBackPressed();
        settle();
        list = listOf(main[0], 7);
        // A subscription bill (FL) opens the same screen; a receipt (RC) opens none.
        click(row(list, 1).findViewById(R.id.layout2));
        View subscription = await(main[0], LadgerDetailFragment2.class).getView();
        waitUntil(() -> text(subscription, R.id.totalDrAmount).equals("5900.0"));
        main[0].onBackPressed();
        settle();
        list = listOf(main[0], 7);
        click(row(list, 2).findViewById(R.id.layout2));
        assertTrue(shown(main[0]) instanceof AccountStatementFragment);
    }

    @Test
    public void entryRowReboundToEntryWithoutNarrationCrDrOrBillNumberClearsThemAndTapStays() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = statement(main, 7);
        // Indexes 0 and 3 are empty objects, index 1 is a full debit entry and index 2 has blank
        // strings.
        ArrayList<LedDetail> entries = new ArrayList<>();
        for (String json : new String[]{"{}", "{BillNum:'SL000101',Narration:'Restaurant bill',CrDr:'Dr',DrAmount:882}",
                "{BillNum:'',Narration:'',CrDr:''}", "{}"}) {
            entries.add(new Gson().fromJson(json, LedDetail.class));
        }
        // A fresh adapter with empty header strings and a holder made outside the list, so binding
        // can be checked on one holder.
        AccountStatementListAdapter adapter = new AccountStatementListAdapter(main[0], "", "", "", "", entries,
                main[0].getSupportFragmentManager());
        AccountStatementListAdapter.LedgeViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Restaurant bill", text(holder.itemView, R.id.Narration));
        assertEquals("Debit", text(holder.itemView, R.id.Amount_text));
        // Binding index 2 on the holder that just showed index 1 must clear the narration and the
        // Debit label, not keep them as a recycled row would.
        adapter.onBindViewHolder(holder, 2);
        assertEquals("", text(holder.itemView, R.id.Narration));
        assertEquals("", text(holder.itemView, R.id.Amount_text));
        // An entry without a bill number opens no bill screen, so the statement stays shown.
        click(holder.itemView.findViewById(R.id.layout2));
        assertTrue(shown(main[0]) instanceof AccountStatementFragment);
    }
}
