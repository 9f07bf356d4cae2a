/*
 * Checks both branches of LauncherActivity. A first launch finishes at once and opens
 * PropagandaActivty, whose confirm button leads to device search. A later launch stays open and
 * starts SearchDeviceActivity only from its own confirm button. Both launches run in this one
 * test, so the intro completed first is what makes the second one a later launch.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bramenix.keytool.view.activity.LauncherActivity;
import com.bramenix.keytool.view.activity.PropagandaActivty;
import com.bramenix.keytool.view.activity.SearchDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro on a first launch, the launcher screen later, both leading to device search. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void firstLaunchShowsIntroAndLaterLaunchesTheLauncherScreen() {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A first launch finishes itself and goes on to the intro.
        assertTrue(first.isFinishing());
        PropagandaActivty intro = Host.next(PropagandaActivty.class);
        View confirm = intro.findViewById(R.id.bt_confirm);
        ViewPager pages = intro.findViewById(R.id.vp_images);
        assertEquals(3, pages.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            // Each of the three intro pages enables only its own navigation dot, and bt_confirm
            // appears on the last page alone.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, confirm.getVisibility());
            assertEquals(page == 0, intro.findViewById(R.id.v_navigate1).isEnabled());
            assertEquals(page == 1, intro.findViewById(R.id.v_navigate2).isEnabled());
            assertEquals(page == 2, intro.findViewById(R.id.v_navigate3).isEnabled());
        }
        Host.tap(confirm);
        assertTrue(intro.isFinishing());
        Host.next(SearchDeviceActivity.class);

        // Clears the activity starts queued so far, so the check below sees only what the second
        // launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LauncherActivity later = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertFalse(later.isFinishing());
        // A later launch starts nothing by itself, and search opens only from bt_confirm.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Host.tap(later.findViewById(R.id.bt_confirm));
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchDeviceActivity.class.getName(), search.getComponent().getClassName());
    }
}
