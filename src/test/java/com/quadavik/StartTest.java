package com.quadavik;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.quadavik.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallShowsWelcome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        assertEquals(R.id.welcomeFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
