/*
 * Checks under Robolectric that a fresh launch shows the main screen's heading, name field and
 * Start button.
 */
package com.velvator.pregnancytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsMainScreen() {
        // AppDriver clears the static quiz state first.
        AppDriver app = new AppDriver();

        assertEquals("Are you pregnant?", app.text(R.id.txt_rupragnent));
        assertNotNull(app.view(R.id.editTxtName));
        assertEquals("Start", app.text(R.id.btn_Start));
    }
}
