package com.velvator.pregnancytest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvator.pregnancytest.csvreader.CsvReader;
import com.velvator.pregnancytest.fragments.ResultFragment;
import com.velvator.pregnancytest.fragments.TestPageFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity with the quiz state cleared, as on a fresh start, and taps through it. */
class AppDriver {

    final ActivityController<MainActivity> controller;
    MainActivity activity;

    AppDriver() {
        // Robolectric keeps the app's static fields from one test to the next.
        TestPageFragment.currentquestion = 0;
        CsvReader.questionsList.clear();
        ResultFragment.correctAnsCount = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Rebuilds the activity from its saved state, as on rotation. */
    void recreate() {
        activity = controller.recreate().get();
        idle();
    }

    void back() {
        activity.onBackPressed();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void tap(int id) {
        view(id).performClick();
        idle();
    }

    void start(String name) {
        ((EditText) view(R.id.editTxtName)).setText(name);
        tap(R.id.btn_Start);
    }

    /** Checks the given option (none when 0) and taps Next. */
    void answer(int optionId) {
        if (optionId != 0) {
            view(optionId).performClick();
        }
        tap(R.id.btn_Next);
    }

    /** Starts a test and takes question 2's first option, which ends it early on the result screen. */
    void endEarly(String name) {
        start(name);
        answer(R.id.option1);
        answer(R.id.option1);
    }
}
