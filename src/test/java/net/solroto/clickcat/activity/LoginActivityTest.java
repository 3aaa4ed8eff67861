/*
 * Signs the server's seed guest in by typing into the login screen's account and password fields
 * and tapping its button. It then checks that the next screen is MainActivity and that the
 * application's user holds the seed id and a non-empty token. Last, it sets up MainActivity from
 * the intent the login started.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Against the server in stubs/server (started by .ci/run), with its seed guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void seedGuestSignsInAndTheGuestHomeOpens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.type(login, R.id.account_et, "13900000002");
        Jobs.type(login, R.id.pwd_et, "guest123");
        Jobs.click(login, R.id.login_btn);

        Intent next = Jobs.started(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(MyApplication.getInstance().mUser.getToken());
        assertEquals("1002", MyApplication.getInstance().mUser.getId());
        assertFalse(MyApplication.getInstance().mUser.getToken().isEmpty());
        // Uses the intent the login produced, not a fresh one, so any extras it carries go through
        // MainActivity's creation.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
