/*
 * Robolectric tests that drive the birthday mail dialog. The first test opens the dialog from the
 * Birthdays page of the other-info screen and walks the whole compose flow: a row with no mail
 * address, an empty subject, an unknown Cc name, an empty To, and then a successful send whose
 * posted JSON is read back from the stub server's list of sent mails. The second test builds the
 * dialog directly and sends before the recipient list can load. Two helpers find a list row by its
 * shown name and type text into a dialog field.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.otherInfoFragment.OtherInfoFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import essstub.EssServer;

@RunWith(RobolectricTestRunner.class)
public class BirthdayMailDialogTest {

    /**
     * JUnit runs this after each test, even one that failed, so EssStub.settle is never skipped.
     */
    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    /**
     * Only rows that are currently child views of the RecyclerView are searched, and the
     * birthdayName text must match exactly. A name that is off screen or spelled differently ends
     * the test with an AssertionError instead of returning null.
     */
    private static View row(RecyclerView birthdays, String name) {
        for (int i = 0; i < birthdays.getChildCount(); i++) {
            View row = birthdays.getChildAt(i);
            if (((TextView) row.findViewById(R.id.birthdayName)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no birthday row for " + name);
    }

    /**
     * AutoCompleteTextView is a subclass of EditText, so the recipient boxes are filled this way
     * too. An id that is not in the dialog gives a NullPointerException.
     */
    private static void fill(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void composesAndSendsWishesToToCcAndBcc() throws Exception {
        EssServer server = EssStub.server();
        RecyclerView birthdays = OtherInfoFragmentTest.page(
                OtherInfoFragmentTest.open(EssStub.home("Personal", "U1001", "Welcome@1")), 0, R.id.rvBirthdayList);

        // A person with no mail address only gets a toast, and no dialog opens.
        Ui.click(row(birthdays, "Ravi Kumar").findViewById(R.id.ivSendMail));
        assertEquals("Mail address is not available", ShadowToast.getTextOfLatestToast());

        Ui.click(row(birthdays, "Omar Haddad").findViewById(R.id.ivSendMail));
        // The dialog appears asynchronously, so the test waits for it before reading fields. The
        // To box is prefilled with the chosen name followed by ", ".
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BirthdayMailDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Omar Haddad, ", ((TextView) dialog.findViewById(R.id.mactvToAddress)).getText().toString());
        // The Cc adapter is set only once the recipients have loaded. Waiting here means the later
        // name checks run against a loaded list, unlike in the second test.
        Ui.waitFor(() -> ((AutoCompleteTextView) dialog.findViewById(R.id.mactvCCAddress)).getAdapter() != null);

        // The count is taken before any send, so the later checks see only mails from this test.
        // sentMails returns a new list each call.
        int sentBefore = server.sentMails().size();
        Ui.click(dialog.findViewById(R.id.btnLogoutSend));
        // An empty subject is reported as an error on the field itself, not as a toast.
        assertEquals("Please Enter The Subject", ((EditText) dialog.findViewById(R.id.etSubject)).getError().toString());
        fill(dialog, R.id.etSubject, "Happy birthday");
        fill(dialog, R.id.etMessage, "Many happy returns!");

        // Cc holds a comma-separated list, and one unknown name rejects the whole send. The toast
        // names the bad entry.
        fill(dialog, R.id.mactvCCAddress, "Lina Chen, Nobody");
        Ui.click(dialog.findViewById(R.id.btnLogoutSend));
        assertEquals("Invalid recipient: Nobody", ShadowToast.getTextOfLatestToast());

        // With To cleared, the send is refused before anything is posted: the mail count does not
        // change and the dialog stays open.
        fill(dialog, R.id.mactvToAddress, "");
        fill(dialog, R.id.mactvCCAddress, "Lina Chen");
        Ui.click(dialog.findViewById(R.id.btnLogoutSend));
        assertEquals("Please Enter To Address", ShadowToast.getTextOfLatestToast());
        assertEquals(sentBefore, server.sentMails().size());
        assertTrue(dialog.isShowing());

        // The trailing ", " from the prefilled form is accepted, so nothing is made of the empty
        // piece after the last comma.
        fill(dialog, R.id.mactvToAddress, "Omar Haddad, ");
        fill(dialog, R.id.mactvBccAddress, "Asha Rao");
        Ui.click(dialog.findViewById(R.id.btnLogoutSend));
        // The dialog closes only after the reply arrives, so the test waits for the toast before
        // checking isShowing.
        Ui.waitFor(() -> "Mail sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        JsonObject mail = server.sentMails().get(sentBefore);
        assertEquals("U1001", mail.get("loggedInUserCode").getAsString());
        assertEquals("Happy birthday", mail.get("subject").getAsString());
        assertEquals("Many happy returns!", mail.get("mailBody").getAsString());
        // Recipients are posted in To, Cc, Bcc order, each with its key and a one-letter type. The
        // sender is added last with type S: here U1001 is Asha Rao, key 501, the same person as
        // the Bcc entry.
        assertEquals("[{\"name\":\"Omar Haddad\",\"key\":\"502\",\"type\":\"T\"},"
                + "{\"name\":\"Lina Chen\",\"key\":\"503\",\"type\":\"C\"},"
                + "{\"name\":\"Asha Rao\",\"key\":\"501\",\"type\":\"B\"},"
                + "{\"name\":\"Asha Rao\",\"key\":\"501\",\"type\":\"S\"}]", mail.get("selectedRecipiants").toString());
    }

    @Test
    public void aNameSentBeforeTheRecipientsArriveIsRefused() throws Exception {
        HomeActivity home = EssStub.home("Personal", "U1001", "Welcome@1");
        // The name and key "502" match Omar Haddad's row in the first test. Nothing waits for the
        // recipient list, so a Cc name that the first test accepts is refused here and the dialog
        // stays open.
        BirthdayMailDialog dialog = new BirthdayMailDialog(home, "Omar Haddad", "502");
        dialog.show();
        fill(dialog, R.id.etSubject, "Happy birthday");
        fill(dialog, R.id.etMessage, "Many happy returns!");
        fill(dialog, R.id.mactvCCAddress, "Lina Chen");
        Ui.click(dialog.findViewById(R.id.btnLogoutSend));
        assertEquals("Invalid recipient: Lina Chen", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
