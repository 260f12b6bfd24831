/*
 * Hosts the app's one fragment container: a fresh start puts MainScreenFragment in R.id.container,
 * and code holding the static changeFragmentListner swaps the shown fragment, with or without a
 * back stack entry. onCreate points that field at the newest instance, so it stays current after
 * recreation.
 */
package com.velvator.pregnancytest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.velvator.pregnancytest.fragments.MainScreenFragment;
import com.velvator.pregnancytest.listeners.ChangFragmentListner;

/**
 * The start: shows the main screen and swaps the fragments that call changeFragmentListner.
 */
public class MainActivity extends FragmentActivity implements ChangFragmentListner {

    public static ChangFragmentListner changeFragmentListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        changeFragmentListner = this;

        // Skipped on restore, where the fragment manager brings back the container's fragment;
        // replacing it here would lose the restored screen.
        if (savedInstanceState == null) {
            changeFramgent(new MainScreenFragment(), false);
        }
    }

    @Override
    public void changeFramgent(Fragment fragment, boolean addToStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        if (addToStack) {
            // Without an entry, Back cannot undo this replace and leaves the activity instead.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
