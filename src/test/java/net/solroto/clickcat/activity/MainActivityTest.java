/*
 * Checks the two home screens' tab bars under Robolectric. The guest home is reached through the
 * manifest's launcher intent. The landlord home is built after a signed-in user is placed on the
 * application singleton. After each tab click the main looper is idled, and the one visible
 * fragment among those tagged "tab0" to "tab3" is checked for the expected class. The landlord
 * test also checks that the order-message view opens OrderMessageActivity, once it has drained the
 * activities already queued by refused server calls.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.appliction.TestMyApplication;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.fragment.TabFiveFragment;
import net.solroto.clickcat.fragment.TabOneFragment;
import net.solroto.clickcat.fragment.TabTwoFragment;
import net.solroto.clickcat.fragment.seller.TabOneFragment_;
import net.solroto.clickcat.fragment.seller.TabThreerFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The one tab fragment (tagged "tab0".."tab3" by MainActivity) that is not hidden. */
    private static Fragment shown(MainActivity activity) {
        // Scans all four tags. The assertion inside fails as soon as a second visible fragment
        // turns up, so the result is the single shown fragment, or null when none exists or all
        // are hidden.
        Fragment shown = null;
        for (int i = 0; i < 4; i++) {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (f != null && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void guestHomeStartsWithFourTabsAndSwitchesFragments() {
        // Fails early if the test application class is not the one Robolectric installed.
        assertTrue(RuntimeEnvironment.getApplication() instanceof TestMyApplication);
        // The manifest's launcher entry is what starts the app.
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, so a manifest that points the launcher
        // elsewhere fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the fragment transactions and other work posted to the main looper, so the
        // fragments can be found by tag before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("首页", Jobs.text(activity, R.id.tab_one));
        assertEquals("收藏", Jobs.text(activity, R.id.tab_two));
        assertEquals("消息", Jobs.text(activity, R.id.tab_three));
        assertEquals("我的", Jobs.text(activity, R.id.tab_four));
        assertTrue(shown(activity) instanceof TabOneFragment);

        activity.findViewById(R.id.tab_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TabTwoFragment);

        activity.findViewById(R.id.tab_four).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth button shows the fragment tagged "tab3", which is a TabFiveFragment, so
        // button ids and fragment class names do not line up by number.
        assertTrue(shown(activity) instanceof TabFiveFragment);
    }

    @Test
    public void landlordHomeStartsWithTheSellerTabs() {
        // The landlord home is only reached signed in (TabFiveFragment's role switch).
        User landlord = new User();
        landlord.setId("1001");
        landlord.setToken("token");
        // Set before the activity is built, so MainActivityF sees a user with an id and a token
        // from its first lifecycle call.
        MyApplication.getInstance().mUser = landlord;
        MainActivityF activity = Robolectric.buildActivity(MainActivityF.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("房源", Jobs.text(activity, R.id.tab_one));
        assertEquals("订单", Jobs.text(activity, R.id.tab_two));
        assertTrue(shown(activity) instanceof TabOneFragment_);
        activity.findViewById(R.id.tab_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TabThreerFragment_);
        // Each call pops one queued started activity, so the loop empties the queue and the next
        // started intent can only come from the click below.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // sign-in screens opened by the server's refusals of the made-up token
        }
        activity.findViewById(R.id.order_msg_Tv).performClick();
        assertEquals(OrderMessageActivity.class.getName(), Jobs.started(activity).getComponent().getClassName());
    }
}
