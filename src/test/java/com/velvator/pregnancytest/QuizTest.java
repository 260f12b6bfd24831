/*
 * Drives the quiz through AppDriver taps under Robolectric and checks the text on screen. The
 * tests cover starting with or without a name, refusing Next when nothing is checked, and moving
 * on while the third option shows or hides. They also cover restarting after leaving midway,
 * ending early at 0%, and how the CSV loader handles two-option rows. Each test builds its own
 * AppDriver, which resets the static quiz state first.
 */
package com.velvator.pregnancytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velvator.pregnancytest.csvreader.CsvReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void startShowsNameAndFirstQuestion() {
        AppDriver app = new AppDriver();
        app.start("Anna");

        assertEquals("Anna", app.text(R.id.usernameValue));
        assertEquals("1 / 14", app.text(R.id.txt_questionNo));
        assertEquals("How old are you?", app.text(R.id.textViewQuestion));
        assertEquals("Under 25", app.text(R.id.option1));
        assertEquals("25 to 35", app.text(R.id.option2));
        assertEquals("Over 35", app.text(R.id.option3));
    }

    @Test
    public void startWithEmptyNameShowsUser() {
        AppDriver app = new AppDriver();
        app.start("");

        assertEquals("User", app.text(R.id.usernameValue));
    }

    @Test
    public void nextWithoutOptionShowsToastAndStays() {
        AppDriver app = new AppDriver();
        app.start("Anna");
        // answer(0) taps Next with no option checked.
        app.answer(0);

        assertEquals("Please Check one Option", ShadowToast.getTextOfLatestToast());
        // The counter staying at 1 / 14 shows the refusal did not advance.
        assertEquals("1 / 14", app.text(R.id.txt_questionNo));
    }

    @Test
    public void nextShowsNextQuestionAndHidesOrShowsThirdOption() {
        AppDriver app = new AppDriver();
        app.start("Anna");

        app.answer(R.id.option1);
        assertEquals("2 / 14", app.text(R.id.txt_questionNo));
        assertEquals("Did your last period come on time?", app.text(R.id.textViewQuestion));
        // Question 2 has two options, so option3 is hidden as GONE, not just left blank.
        assertEquals(View.GONE, app.view(R.id.option3).getVisibility());

        app.answer(R.id.option2);
        assertEquals("3 / 14", app.text(R.id.txt_questionNo));
        assertEquals(View.VISIBLE, app.view(R.id.option3).getVisibility());
        assertEquals("Swollen", app.text(R.id.option3));
    }

    @Test
    public void leavingMidwayAndStartingAgainBeginsAtTheFirstQuestion() {
        AppDriver app = new AppDriver();
        app.start("Anna");
        app.answer(R.id.option2);
        app.answer(R.id.option2);
        // Back leaves the test page for the main screen, where Start is tapped again.
        app.back();
        app.start("Anna");

        assertEquals("1 / 14", app.text(R.id.txt_questionNo));
        assertEquals("How old are you?", app.text(R.id.textViewQuestion));
        // The list holds 14 again rather than 28, so starting again does not append a second copy
        // of the questions.
        assertEquals(14, CsvReader.questionsList.size());
    }

    @Test
    public void firstOptionOnSecondQuestionEndsWithZeroPercent() {
        AppDriver app = new AppDriver();
        app.endEarly("Anna");

        assertEquals("0%", app.text(R.id.txt_result));
        assertEquals("Anna, You are not looking pregnant in: ", app.text(R.id.name_Mesaage2));
        assertTrue(app.text(R.id.suggestion_message).startsWith("According to your symptoms you are not pregnant."));
    }

    @Test
    public void csvFourthFieldAMeansNoThirdOption() {
        AppDriver app = new AppDriver();
        // Reads the CSV straight into the shared static list, outside the Start flow.
        new CsvReader(app.activity).readCsvFile(app.activity);

        assertEquals(14, CsvReader.questionsList.size());
        // Index 1 is question 2, the two-option question seen on screen earlier.
        assertEquals("", CsvReader.questionsList.get(1).getpOption3());
        assertEquals("Swollen", CsvReader.questionsList.get(2).getpOption3());
    }
}
