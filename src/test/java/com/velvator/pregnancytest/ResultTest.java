/*
 * Exercises the end of the quiz under Robolectric: the answer list after all 14 questions, the
 * scored result and its message, both screens surviving recreation, and fixed answer sets with
 * their percentages. It also covers sharing and the rate popup shown on close. Tests reach the
 * result either by AppDriver taps or by pushing a ResultFragment through MainActivity's static
 * listener.
 */
package com.velvator.pregnancytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvator.pregnancytest.csvreader.CsvReader;
import com.velvator.pregnancytest.fragments.MainScreenFragment;
import com.velvator.pregnancytest.fragments.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * The expected text of both the share intent and the rate intent's data.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.velvator.pregnancytest";

    private static AppDriver resultScreen() {
        AppDriver app = new AppDriver();
        app.endEarly("Anna");
        return app;
    }

    private static int purchase(AppDriver app) {
        // Reads 0 when the key was never written, which notNowClosesThePopupOnly relies on.
        return PreferenceManager.getDefaultSharedPreferences(app.activity).getInt("purchase", 0);
    }

    /** Answers every scored row as scored; row 1's second option is the one that scores. */
    private static AppDriver finish() {
        AppDriver app = new AppDriver();
        app.start("Anna");
        // Fourteen entries, one per question in order; each is checked and followed by Next, so
        // the last tap leaves the test page.
        int[] options = {R.id.option1, R.id.option2, R.id.option2, R.id.option1, R.id.option1, R.id.option1,
                R.id.option1, R.id.option1, R.id.option1, R.id.option1, R.id.option1, R.id.option1,
                R.id.option1, R.id.option1};
        for (int option : options) {
            app.answer(option);
        }
        return app;
    }

    @Test
    public void finishListsAnswersThenScoresThem() {
        AppDriver app = finish();

        ListAdapter list = ((ListView) app.view(R.id.answerList)).getAdapter();
        assertEquals(14, list.getCount());
        assertEquals("No", list.getItem(1));
        // The third answer, row 2, is read back from its rendered row view.
        TextView row = list.getView(2, null, null).findViewById(R.id.imagepath);
        assertEquals("Sore or Tender", row.getText().toString());

        app.tap(R.id.btn_ok);
        assertEquals("Anna have completed the test!", app.text(R.id.message1));
        assertEquals("99%", app.text(R.id.txt_result));
        assertEquals("Anna, You are looking pregnant in: ", app.text(R.id.name_Mesaage2));

        // Two Backs unwind the result and then the list and land on the test page, whose counter
        // reads 1 / 14 rather than past the end.
        app.back();
        app.back();
        assertEquals("1 / 14", app.text(R.id.txt_questionNo));
    }

    @Test
    public void listAndResultSurviveRecreation() {
        AppDriver app = finish();
        // The list must come back from saved state, since MainActivity does not re-add the main
        // screen when savedInstanceState is set.
        app.recreate();
        assertEquals(14, ((ListView) app.view(R.id.answerList)).getAdapter().getCount());

        app.tap(R.id.btn_ok);
        app.recreate();
        assertEquals("99%", app.text(R.id.txt_result));
    }

    @Test
    public void calculateResultNegatesFirstCheckAndTurnsToLookingAtFive() {
        AppDriver app = new AppDriver();
        // Set directly because this test never passes through the main screen's name entry.
        MainScreenFragment.userNameEntered = "Anna";
        String[][] cases = {
                // the 14 answers, the percentage, the message
                {"x,Yes,x,x,x,x,x,x,x,x,x,x,x,x", "1%", "Anna, You are not looking pregnant in: "},
                {"x,Yes,Sore or Tender,x,Yes,Yes I feel so,x,x,Yes I feel,x,x,x,x,x", "50%",
                        "Anna, You are not looking pregnant in: "},
                {"x,No,Sore or Tender,x,Yes,Yes I feel so,x,x,Yes I feel,x,x,x,x,x", "60%",
                        "Anna, You are looking pregnant in: "},
        };
        for (String[] c : cases) {
            // Cases 2 and 3 differ only in row 1, Yes versus No, which moves the result from 50%
            // to 60% and flips the message to looking pregnant.
            ArrayList<String> answers = new ArrayList<>(Arrays.asList(c[0].split(",")));
            // Each loop pushes a new result onto the back stack in place of the last one; idle
            // runs the main looper so the commit lands before the text is read.
            MainActivity.changeFragmentListner.changeFramgent(new ResultFragment(answers), true);
            AppDriver.idle();

            assertEquals(c[0], c[1], app.text(R.id.txt_result));
            assertEquals(c[0], c[2], app.text(R.id.name_Mesaage2));
        }
    }

    @Test
    public void shareOffersStoreLinkAsText() {
        AppDriver app = resultScreen();
        app.tap(R.id.btn_share);

        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeShowsRatePopupResetsAndStartsAfresh() {
        AppDriver app = resultScreen();
        app.tap(R.id.btn_close);

        // Close shows the popup and also returns to a fresh main screen with the question list
        // emptied.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(app.view(R.id.btn_Start));
        assertEquals(0, CsvReader.questionsList.size());

        // Starting again reloads the 14 questions and shows the new name, so nothing from the
        // previous run carries over.
        app.start("Bea");
        assertEquals("1 / 14", app.text(R.id.txt_questionNo));
        assertEquals("Bea", app.text(R.id.usernameValue));
        assertEquals(14, CsvReader.questionsList.size());
    }

    @Test
    public void rateStoresOpensStoreAndStopsThePopup() {
        AppDriver app = resultScreen();
        app.tap(R.id.btn_close);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_rate).performClick();

        // Rate stores 1 under purchase and opens the store page as a view intent.
        assertEquals(1, purchase(app));
        Intent view = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_LINK, view.getDataString());
        assertFalse(popup.isShowing());

        app.endEarly("Anna");
        app.tap(R.id.btn_close);
        // The latest dialog is still the old one, so once purchase is 1 a second close shows no
        // new popup.
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void notNowClosesThePopupOnly() {
        AppDriver app = resultScreen();
        app.tap(R.id.btn_close);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.not_now).performClick();

        assertFalse(popup.isShowing());
        // Not now dismisses the popup without writing purchase, which keeps its default of 0.
        assertEquals(0, purchase(app));
    }
}
