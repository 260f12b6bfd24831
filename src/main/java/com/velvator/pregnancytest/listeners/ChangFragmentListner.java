/*
 * Callback that replaces the shown fragment, optionally adding the change to the back stack.
 */
package com.velvator.pregnancytest.listeners;

import android.support.v4.app.Fragment;

public interface ChangFragmentListner {

	// Changing Fragment
	public void changeFramgent(Fragment fragment, boolean addToStack);
}
