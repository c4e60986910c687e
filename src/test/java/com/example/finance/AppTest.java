/*
 * Drives the packaged app under Robolectric, from the launcher intent through the menu, the quote
 * list, the quote dialog, the policy link and the exit item. Each test calls startApp first, so
 * the launcher settings that MyApp fills are in place before any screen opens. After every click
 * or back press the main looper is idled, because fragment transactions and other posted work run
 * only then, and assertions made earlier would still see the old screen.
 */
package com.example.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.app.main.AppModule;
import base.launcher.LauncherApplication;

import com.best.finance.quotes.R;
import com.example.finance.ui.ExternalBrowserCallerActivity;
import com.example.finance.ui.MainActivity;
import com.example.finance.ui.main.ClickHandler;
import com.example.finance.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Starts the app as Android does, from the manifest's launcher, and returns the activity
    // that the launcher opens.
    private static Activity startApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.best.finance.quotes");
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The launcher must finish itself after handing over; a launcher that stayed open would
        // fail here rather than later.
        assertTrue(launcher.isFinishing());
        // getNextStartedActivity pops the intent the launcher started, and that intent names the
        // real first screen.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the work the first screen posted while starting, such as adding its fragment, so
        // the menu views exist when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the menu's start item and lays the list out tall enough for its first rows.
    private static RecyclerView openQuotes(Activity activity) {
        tap(activity, R.id.text_view_start);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A zero measure spec is unspecified, so the list measures freely; the 20000 pixel tall
        // layout that follows then creates enough child rows for getChildAt(5) to exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startOpensTheMenuThroughMyAppAndTheLauncher() throws Exception {
        Activity activity = startApp();

        // MyApp must be the manifest's application class and must have filled LauncherConfig; the
        // three config checks after this fail if it did not.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(MainActivity.class, LauncherApplication.config.startActivity);
        assertTrue(LauncherApplication.config.module instanceof AppModule);
        assertEquals(R.drawable.back, LauncherApplication.config.backDrawableRes);
        assertTrue(activity instanceof MainActivity);
        assertEquals("Начать", text(activity, R.id.text_view_start));
        assertEquals("Политика конфиденциальности", text(activity, R.id.text_view_policy));
        assertEquals("Выход", text(activity, R.id.text_view_exit));
    }

    @Test
    public void startItemListsTheQuotesInOrderAndBackReturnsToTheMenu() throws Exception {
        Activity activity = startApp();
        RecyclerView list = openQuotes(activity);

        // 43 is the full size of the list the adapter holds, not the count of rows on screen.
        assertEquals(43, list.getAdapter().getItemCount());
        // findViewById returns the first match in the view tree, which after opening the list is
        // the author view of its first row.
        assertEquals("Шарль Луи де Монтескьё", text(activity, R.id.text_view_author));
        assertEquals("Финансисты поддерживают государство точно так же, как веревка поддерживает повешенного",
                text(activity, R.id.text_view_text));
        // Child 5 is the sixth row; the tall layout in openQuotes is what makes this index valid.
        TextView author = list.getChildAt(5).findViewById(R.id.text_view_author);
        assertEquals("Семнадцать мгновений весны", author.getText().toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Начать", text(activity, R.id.text_view_start));
    }

    @Test
    public void tappingARowShowsThatQuote() throws Exception {
        RecyclerView list = openQuotes(startApp());
        // Taps the third row (index 2), which the click listener reports as position 2.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Николя де Шамфор", shadowOf(dialog).getTitle().toString());
        assertEquals("Сначала надо быть справедливым, а уж потом великодушным, подобно тому, как мы сначала покупаем рубашки, а уж потом кружева.",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void policyItemOpensTheAddressInTheBrowser() throws Exception {
        Activity activity = startApp();
        tap(activity, R.id.text_view_policy);

        Intent caller = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExternalBrowserCallerActivity.class.getName(), caller.getComponent().getClassName());
        assertEquals("https://policy.example/privacy", caller.getStringExtra("url"));

        // Starts the caller activity with the intent the menu sent, so the "url" extra it reads is
        // the one checked just above.
        Activity browserCaller = Robolectric.buildActivity(ExternalBrowserCallerActivity.class, caller).setup().get();
        Intent view = shadowOf(browserCaller).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://policy.example/privacy"), view.getData());
        assertTrue(browserCaller.isFinishing());
    }

    @Test
    public void exitItemFinishesAndEndsTheProcess() throws Exception {
        Activity activity = startApp();
        // A one-element array lets the anonymous SecurityManager write the exit code; -1 means
        // System.exit was never reached.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            tap(activity, R.id.text_view_exit);
            fail("System.exit was not called");
        } catch (SecurityException expected) {
        } finally {
            // Removing the manager in finally keeps it from blocking exits in later tests, even if
            // this one fails.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownIndexAndMissingViewFailAsWritten() {
        try {
            // Index 3 with a null view is expected to end in a NullPointerException; any other
            // outcome fails the test.
            new ClickHandler(3, new MainFragment()).onClick(null);
            fail("index 3 was handled");
        } catch (NullPointerException expected) {
        }
        // A new MainFragment has no view yet, so findCachedView is expected to return null.
        assertNull(new MainFragment().findCachedView(R.id.text_view_start));
    }
}
