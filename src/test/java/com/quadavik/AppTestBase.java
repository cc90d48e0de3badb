package com.quadavik;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import com.quadavik.model.system.pining.SslUtils;
import com.quadavik.ui.main.MainActivity;

import standin.StandInServer;

/**
 * Starts the stand-in server, runs the app from MainActivity and waits for what it does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected StandInServer server;
    protected ActivityController<MainActivity> controller;

    /**
     * The app keeps its preferences in a process-wide lazy value; Robolectric makes a new App for
     * each test in the same process, so the value is pointed at the new App's preferences, as a
     * new process would have it.
     */
    @Before
    public void freshProcess() throws Exception {
        // The field behind the top-level lazy prefs in AppKt. The test fails here if that property
        // is renamed or stops being lazy.
        java.lang.reflect.Field delegate = Class.forName("com.quadavik.AppKt").getDeclaredField("prefs$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        java.lang.reflect.Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        // Once _value holds this App's preferences, the lazy hands them back without running its
        // initializer.
        value.set(lazy, App.Companion.getPrefs());
    }

    @Before
    public void startServer() throws Exception {
        // standin.dir must be set as a system property, or Paths.get fails. The port is 443, the
        // default for https.
        server = new StandInServer(Paths.get(System.getProperty("standin.dir")), 443);
        server.start();
    }

    @After
    public void stopServer() {
        // controller is null when a test never launched. The activity is torn down before the
        // server stops.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    protected MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    protected MainActivity restart() {
        // Same process and same server, with a new activity, as after the app is closed and
        // reopened.
        controller.pause().stop().destroy();
        return launch();
    }

    /** Runs what the main thread has due, and one frame (layout and drawing). */
    protected void idle() {
        // In PAUSED looper mode nothing on the main thread runs by itself. The first call runs
        // what is due, and the second moves the clock 20 ms so delayed callbacks and a frame run.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected void waitUntil(String what, BooleanSupplier condition) {
        // Wall-clock time, since the server and network threads run in real time and not on the
        // paused clock.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The shown texts go into the message so a timeout tells which screen the app is
                // on.
                throw new AssertionError("timed out waiting for " + what + "; shown: " + (controller == null ? "" : visibleTexts()));
            }
            idle();
            try {
                // Gives the server and background threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass lets the UI settle after the condition holds.
        idle();
    }

    /** Waits for the app's own certificate refresh from the stand-in's update hosts. */
    protected void waitForCertificates() {
        waitUntil("pinned certificates", () -> {
            try {
                return SslUtils.INSTANCE.getKeyStore(RuntimeEnvironment.getApplication()).size() > 0
                        && App.Companion.getPrefs().getLastSavedCertListSHA256() != null;
            } catch (Exception e) {
                // A key store that cannot be read yet counts as not ready.
                return false;
            }
        });
    }

    protected static final String PHONE = "79991234567";

    /** From the welcome screen of a fresh install to the SMS code screen. */
    protected void requestCode() {
        launch();
        org.junit.Assert.assertEquals(R.id.welcomeFragment, currentDestination(activityNav()));
        waitForCertificates();
        // Buttons are found by their shown text, so changing those strings breaks these helpers.
        withText("Начать").performClick();
        idle();
        org.junit.Assert.assertEquals(R.id.phoneAuthFragment, currentDestination(activityNav()));
        ((android.widget.EditText) view(R.id.phone_number)).setText(PHONE);
        ((android.widget.CheckBox) view(R.id.checkbox_offer)).setChecked(true);
        idle();
        withText("Получить код").performClick();
        waitUntil("code screen", () -> currentDestination(activityNav()) == R.id.phoneAuthConfirmFragment);
    }

    /** Signs in on a fresh install with the SMS code the stand-in sent. */
    protected void signIn() {
        requestCode();
        ((android.widget.EditText) view(R.id.hidden_editText)).setText(server.smsCode(PHONE));
        waitUntil("auth success", () -> currentDestination(activityNav()) == R.id.authSuccessFragment);
        click(R.id.materialButton);
    }

    /** Picks an item of the toolbar's menu, as a tap on it does. */
    protected android.view.MenuItem menuItem(int id) {
        idle();
        android.view.MenuItem item = ((androidx.appcompat.widget.Toolbar) view(R.id.toolbar)).getMenu().findItem(id);
        if (item == null) throw new AssertionError("no menu item " + id);
        return item;
    }

    protected void selectMenuItem(int id) {
        // Goes through the activity's options-menu path, as a tap does, so its handlers run.
        controller.get().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menuItem(id));
        idle();
    }

    /** The NavController of the selected tab of the main screen. */
    protected NavController tabNav() {
        // Activity host, then the main screen, then the selected tab's host. This throws
        // NullPointerException when the main screen is not shown.
        androidx.fragment.app.Fragment main = controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return ((androidx.navigation.fragment.NavHostFragment) main.getChildFragmentManager()
                .getPrimaryNavigationFragment()).getNavController();
    }

    /** Opens a card of the cards list. */
    protected void openCard(String uuid) {
        androidx.recyclerview.widget.RecyclerView list = view(R.id.recyclerView);
        // The list fills in later, so the row is waited for before it is clicked.
        waitUntil("card " + uuid, () -> position(list, uuid) >= 0);
        ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(position(list, uuid)).itemView).getChildAt(0).performClick();
        waitUntil("card details", () -> currentDestination(tabNav()) == R.id.cardDetailsFragment);
    }

    static int position(androidx.recyclerview.widget.RecyclerView list, String uuid) {
        // Assumes a ListDelegationAdapter. Rows that are not CardWithBrand are skipped, and -1
        // means the uuid is not in the list.
        java.util.List<Object> items = ((com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<java.util.List<Object>>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof com.quadavik.entity.CardWithBrand && uuid.equals(((com.quadavik.entity.CardWithBrand) items.get(i)).getCard().getUuid())) return i;
        }
        return -1;
    }

    /** From a fresh install, past the welcome screen, skipping sign-in to the main screen. */
    protected void startAnonymously() {
        launch();
        waitForCertificates();
        withText("Начать").performClick();
        idle();
        withText("Продолжить без регистрации").performClick();
        waitUntil("main screen", () -> currentDestination(activityNav()) == R.id.mainFragment);
    }

    /** From the empty cards list, through "add card", to the brand list. */
    protected void openBrandList() {
        waitUntil("empty state", () -> visibleTexts().contains("Добавить карту"));
        View text = withText("Добавить карту");
        ViewGroup column = (ViewGroup) text.getParent();
        // The button sits just before the "Добавить карту" text in the same parent. Any change to
        // that layout order breaks this helper.
        column.getChildAt(column.indexOfChild(text) - 1).performClick();
        waitUntil("brand list", () -> currentDestination(tabNav()) == R.id.brandListFragment);
    }

    /** Picks a brand's row of the brand list. */
    protected void clickBrand(String brand) {
        waitUntil("brand " + brand, () -> visibleTexts().contains(brand));
        ((View) withText(brand).getParent().getParent()).performClick();
        idle();
    }

    /** From the empty cards list, through the brand list, to a new card's edit screen. */
    protected void openNewCardOfBrand(String brand) {
        openBrandList();
        clickBrand(brand);
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
    }

    /** Signed in, on the Profile tab. */
    protected void openProfile() {
        signIn();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) view(R.id.bottomNavigation))
                .setSelectedItemId(R.id.nav_profile);
        waitUntil("profile", () -> currentDestination(tabNav()) == R.id.userProfileFragment);
    }

    protected NavController activityNav() {
        return Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
    }

    protected int currentDestination(NavController nav) {
        // Throws NullPointerException if the graph has no current destination.
        return nav.getCurrentDestination().getId();
    }

    protected <T extends View> T view(int id) {
        T view = controller.get().findViewById(id);
        if (view == null) throw new AssertionError("no view " + controller.get().getResources().getResourceEntryName(id));
        return view;
    }

    protected void click(int id) {
        // performClick is true only when a click listener ran, so a view without one fails here.
        assertTrue(view(id).performClick());
        idle();
    }

    /** The shown text views with some text, in order. */
    private List<TextView> shownTexts() {
        List<TextView> found = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        // An invisible or gone view hides its whole subtree. Views scrolled off screen are still
        // counted.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    protected List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : shownTexts()) texts.add(view.getText().toString());
        return texts;
    }

    protected View withText(String text) {
        // The first match in depth-first order wins.
        for (TextView view : shownTexts()) if (text.contentEquals(view.getText())) return view;
        throw new AssertionError("no view with text " + text + " in " + visibleTexts());
    }
}
