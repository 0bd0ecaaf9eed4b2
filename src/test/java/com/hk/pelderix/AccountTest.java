package com.hk.pelderix;

import android.content.Intent;
import android.widget.EditText;

import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.util.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void logInOpensMainScreen() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        shop.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(LoginManager.getInstance().getKey().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        shop.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }
}
