/*
 * Robolectric tests that drive the account screens against the shop server run by ShopServerRule:
 * log-in, registration, password recovery and change, security questions, the safe mail, real-name
 * details and child accounts. Each test types into views and taps them as a user would. Helpers
 * follow each started intent to build the next screen, and they wait through shop.waitFor for the
 * toasts, dialogs, lists and screens that server answers bring. Assertions check both screen text
 * and the account JSON that the server stores. The owner account has a bound mail and set
 * questions; the sales account has neither.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hk.pelderix.entity.AccountSafeState;
import com.hk.pelderix.ui.activity.ChildAccountListActivity;
import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.PasswordProtectionSetActivity;
import com.hk.pelderix.ui.activity.SettingsActivity;
import com.hk.pelderix.ui.activity.StoreInfoActivity;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The owner logs in with 123456 and the sales account with 666666.
     */
    private static final String OWNER = "13800000000";
    private static final String SALES = "13700000002";

    /**
     * JUnit needs a public rule field; shop.server gives the stored accounts, the last code sent
     * to a phone or mail, and its port.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void logInOpensMainScreen() throws Exception {
        logIn(OWNER, "123456");
        assertEquals(OWNER, LoginManager.getInstance().getUsername());
        // The session key must be non-empty after log-in.
        assertFalse(LoginManager.getInstance().getKey().isEmpty());
        assertFalse(LoginPrefs.getEncryptedPassword().isEmpty());
        // The stored password must not be the plain one.
        assertNotEquals("123456", LoginPrefs.getEncryptedPassword());
        // Log-in sets the push alias to the account name.
        assertEquals(OWNER, pushAlias());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = build(LoginActivity.class, null);
        type(login, R.id.edt_login_username, OWNER);
        type(login, R.id.edt_login_password, "wrong");
        click(login, R.id.btn_login);
        // A failed log-in shows the server's message as a toast.
        toast("密码错误");
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.settings_button_logout);
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // Logging out removes the push alias, so it reads back as null.
        assertNull(pushAlias());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Activity register = fromLogIn(R.id.btn_register);
        type(register, R.id.et_phone_input, "13700000009");
        click(register, R.id.btn_send_code);
        toast("验证码已发送，请注意查收");
        // The countdown starts at 60 as soon as the code is sent, and the button stays disabled
        // while it runs.
        assertEquals("60秒后重发", text(register, R.id.btn_send_code));
        assertFalse(register.findViewById(R.id.btn_send_code).isEnabled());
        // The code is taken from the server, so the test does not depend on a fixed value.
        type(register, R.id.et_protection_code, shop.server.lastCode("13700000009"));
        type(register, R.id.et_password, "abc123");
        click(register, R.id.btn_register);
        toast("注册成功");
        assertTrue(register.isFinishing());
        LoginActivity login = build(LoginActivity.class, null);
        // The log-in screen comes up filled with the newly registered number.
        assertEquals("13700000009", text(login, R.id.edt_login_username));
        logIn("13700000009", "abc123");
    }

    @Test
    public void registerChecksPasswordAndCodeLength() throws Exception {
        Activity register = fromLogIn(R.id.btn_register);
        type(register, R.id.et_phone_input, "13700000009");
        type(register, R.id.et_protection_code, "12345");
        click(register, R.id.btn_register);
        // The password is checked before the code length, so the first tap reports the password.
        toast("请输入密码");
        type(register, R.id.et_password, "abc123");
        click(register, R.id.btn_register);
        // A 5-digit code is rejected once a password is present.
        toast("验证码不能少于6位");
    }

    @Test
    public void recoverPasswordByPhoneCode() throws Exception {
        MainActivity main = logIn(OWNER, "123456");
        // The main screen from this log-in is kept so the test can check later that it closed.
        SettingsActivity settings = StoreSettingsTest.fromStoreTab(shop, main, R.id.change_pwd_item, SettingsActivity.class);
        Activity safe = accountSafety(settings, "owner@example.com");
        click(safe, R.id.set_password);
        Activity guide = follow(safe);
        click(guide, R.id.option_two);
        Activity check = follow(guide);
        type(check, R.id.store_phone, "1380000");
        click(check, R.id.next_step);
        toast("手机号码格式不正确");
        // The short number is rejected on the screen, so no code reaches the server.
        assertNull(shop.server.lastCode(OWNER));
        phoneCode(check);
        // Right after sending, next_step waits out its countdown, and input_code stays off until
        // the new password is typed.
        assertFalse(check.findViewById(R.id.next_step).isEnabled());
        assertFalse(check.findViewById(R.id.input_code).isEnabled());
        type(check, R.id.input_code_edittext, "654321");
        assertTrue(check.findViewById(R.id.input_code).isEnabled());
        click(check, R.id.input_code);
        toast("密码重置成功，请重新登录");
        assertEquals(LoginActivity.class.getName(), started(check).getComponent().getClassName());
        // the old session ends: its screens close, and the log-in opens the one main screen
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Activity screen : new Activity[]{main, settings, safe, guide, check}) {
            assertTrue(screen.isFinishing());
        }
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // Logging in with the new password proves the reset.
        logIn(OWNER, "654321");
    }

    @Test
    public void recoverPasswordBySecurityQuestions() throws Exception {
        Activity verify = forgetPassword();
        click(verify, R.id.layout_step1);
        // Item 1 of the verify dialog leads to the security questions.
        choose(dialog(verify), 1);
        Activity questions = answerQuestions(follow(verify), "错误");
        // After a wrong answer the questions screen stays open and is answered again.
        toast("密保答案错误");
        answerQuestions(questions, "实验小学");
        setNewPassword(follow(questions), "112233");
    }

    @Test
    public void recoverPasswordByMailCode() throws Exception {
        Activity verify = forgetPassword();
        assertEquals("通过安全邮箱owner@example.com验证身份", text(verify, R.id.tv_protection_content));
        Activity code = mailCode(verify, "reset_pwd");
        // A wrong code gets the server's toast, and no screen is opened.
        type(code, R.id.email, "12345");
        click(code, R.id.next);
        toast("验证码错误");
        type(code, R.id.email, shop.server.lastCode("owner@example.com"));
        click(code, R.id.next);
        setNewPassword(follow(code), "223344");
    }

    @Test
    public void changePasswordThenLogInWithNewOne() throws Exception {
        Activity modify = modifyPassword();
        type(modify, R.id.et_old_password, "123456");
        type(modify, R.id.et_new_password, "654321");
        type(modify, R.id.et_confirm, "654321");
        click(modify, R.id.btn_submit);
        toast("密码修改成功，请重新登录");
        assertEquals(LoginActivity.class.getName(), started(modify).getComponent().getClassName());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        logIn(OWNER, "654321");
    }

    @Test
    public void changePasswordChecksConfirmationOldAndNew() throws Exception {
        Activity modify = modifyPassword();
        type(modify, R.id.et_old_password, "123456");
        type(modify, R.id.et_new_password, "654321");
        type(modify, R.id.et_confirm, "654320");
        click(modify, R.id.btn_submit);
        // The confirmation mismatch is caught before the old password is checked.
        toast("两次输入的新密码不一致");
        type(modify, R.id.et_new_password, "123456");
        type(modify, R.id.et_confirm, "123456");
        click(modify, R.id.btn_submit);
        // A new password equal to the old one is refused with a toast.
        toast("新密码不能与原密码相同");
        type(modify, R.id.et_old_password, "000000");
        click(modify, R.id.btn_submit);
        // A wrong old password comes back as a dialog, not a toast.
        assertEquals("原密码错误", dialogText(dialog(modify)));
    }

    @Test
    public void setSecurityQuestions() throws Exception {
        Activity safe = accountSafety(salesSettings(), "未设置");
        click(safe, R.id.set_question);
        Activity set = follow(safe);
        // The fields take, in this order, question 1, answer 1, question 2, answer 2, question 3
        // and answer 3, as the asserts below show: index 0 lands in question_1 and index 5 in
        // answer_3.
        int[] ids = {R.id.et_mobile_input, R.id.et_new_password_input, R.id.et_verify_code_input,
                R.id.et_confirm_password_input, R.id.et_identity_input, R.id.et_repeat_password_input_2};
        for (int i = 0; i < ids.length; i++) {
            type(set, ids[i], "问答" + i);
        }
        click(set, R.id.submit_btn);
        assertEquals("修改成功", dialogText(dialog(set)));
        JsonObject q = shop.server.account(SALES).getAsJsonObject("security");
        assertEquals("问答0", q.get("question_1").getAsString());
        assertEquals("问答5", q.get("answer_3").getAsString());
    }

    @Test
    public void changeSecurityQuestionsAfterAnsweringThem() throws Exception {
        logIn(OWNER, "123456");
        // The screen opens straight in change mode and first asks the current answers.
        Activity set = answerQuestions(build(PasswordProtectionSetActivity.class, modifyQuestions()), "实验小学");
        // Once the server accepts the answers, the same screen switches to entering new questions.
        shop.waitFor(() -> text(set, R.id.topbar_title).equals("设置新密保问题"));
        assertTrue(set.findViewById(R.id.et_mobile_input).isEnabled());
        type(set, R.id.et_mobile_input, "您的宠物叫什么？");
        type(set, R.id.et_new_password_input, "旺财");
        click(set, R.id.submit_btn);
        assertEquals("修改成功", dialogText(dialog(set)));
        JsonObject q = shop.server.account(OWNER).getAsJsonObject("security");
        assertEquals("您的宠物叫什么？", q.get("question_1").getAsString());
        assertEquals("旺财", q.get("answer_1").getAsString());
    }

    @Test
    public void changeSecurityQuestionsWithMailCode() throws Exception {
        logIn(OWNER, "123456");
        Activity set = build(PasswordProtectionSetActivity.class, modifyQuestions());
        // This row opens the dialog of other ways to verify; item 1 sends a mail code.
        click(set, R.id.divider_wrapper);
        choose(dialog(set), 1);
        Activity code = mailCode(follow(set), "modify_pwd_question");
        type(code, R.id.email, shop.server.lastCode("owner@example.com"));
        click(code, R.id.next);
        answerNewQuestions(follow(code));
    }

    @Test
    public void changeSecurityQuestionsWithPhoneCodeKeepsPassword() throws Exception {
        Activity safe = accountSafety(settings(), "owner@example.com");
        click(safe, R.id.set_question);
        Activity modify = follow(safe);
        click(modify, R.id.btn_modify_protection_action);
        Activity check = phoneCode(follow(modify));
        // The operator reaches the phone check screen unchanged.
        assertEquals("modify_pwd_question", check.getIntent().getStringExtra("extra_operator"));
        click(check, R.id.input_code);
        answerNewQuestions(follow(check));
        // the phone step stays open behind the questions, so back returns to its code
        assertFalse(check.isFinishing());
        // Changing the questions through a phone code must leave the password as it was.
        assertEquals("123456", shop.server.account(OWNER).get("password").getAsString());
    }

    @Test
    public void bindSafeMail() throws Exception {
        SettingsActivity settings = salesSettings();
        Activity safe = accountSafety(settings, "未设置");
        click(safe, R.id.set_email);
        Activity mail = follow(safe);
        // The finish button stays disabled until a mail address is typed.
        assertFalse(mail.findViewById(R.id.finish_button).isEnabled());
        type(mail, R.id.check_mail, "child@example.com");
        click(mail, R.id.finish_button);
        MessageDialog sent = dialog(mail);
        assertEquals("验证邮件已发送至child@example.com，请登录邮箱完成绑定", dialogText(sent));
        sent.getDialog().findViewById(R.id.dialog_negative_btn).performClick();
        // After the dialog closes the mail shows as not yet active, and the safety screen still
        // shows it as unset.
        shop.waitFor(() -> "未激活".equals(text(mail, R.id.email_state)));
        accountSafety(settings, "未设置");
        // the link in the mail binds it
        new java.net.URL("http://127.0.0.1:" + shop.server.port() + "/index.php?act=adt_seller_login&op=bind_mail"
                + "&mail=child@example.com&vertify_code=" + shop.server.lastCode("child@example.com")).openStream().close();
        accountSafety(settings, "child@example.com");
    }

    @Test
    public void accountSafetyShowsBindingsAndUnbindsMailByCode() throws Exception {
        Activity safe = accountSafety(settings(), "owner@example.com");
        assertEquals(OWNER, text(safe, R.id.bind_phone));
        assertEquals("已设置", text(safe, R.id.security_question));
        // unbindMail first checks that the mail screen offers unbinding.
        Activity code = mailCode(unbindMail(safe), "unbind_email");
        type(code, R.id.email, shop.server.lastCode("owner@example.com"));
        click(code, R.id.next);
        toast("验证成功");
        assertTrue(code.isFinishing());
        // The server records the mail as unbound.
        assertEquals(0, shop.server.account(OWNER).get("mail_bind").getAsInt());
    }

    @Test
    public void unbindMailByAnsweringQuestions() throws Exception {
        Activity verify = unbindMail(accountSafety(settings(), "owner@example.com"));
        click(verify, R.id.layout_step1);
        choose(dialog(verify), 1);
        answerQuestions(follow(verify), "实验小学");
        toast("邮箱已解绑");
        assertEquals(0, shop.server.account(OWNER).get("mail_bind").getAsInt());
    }

    @Test
    public void unbindMailByPhoneCodeKeepsPassword() throws Exception {
        Activity verify = unbindMail(accountSafety(settings(), "owner@example.com"));
        click(verify, R.id.layout_step1);
        choose(dialog(verify), 0);
        Activity check = phoneCode(follow(verify));
        assertTrue(check.findViewById(R.id.input_code).isEnabled());
        click(check, R.id.input_code);
        toast("验证成功");
        assertTrue(check.isFinishing());
        assertEquals(0, shop.server.account(OWNER).get("mail_bind").getAsInt());
        assertEquals("123456", shop.server.account(OWNER).get("password").getAsString());
    }

    @Test
    public void setRealNameAndIdNumber() throws Exception {
        // The sales account adds the real-name details.
        StoreInfoActivity info = fromStoreTab(SALES, "666666", R.id.store_info_item, StoreInfoActivity.class);
        click(info, R.id.layout_bank);
        Activity cards = follow(info);
        ListView list = cards.findViewById(R.id.list);
        // The third card row holds the empty_text that starts the flow; two further screens lead
        // to the identity form.
        shop.waitFor(() -> list.getAdapter().getCount() == 3);
        click(list.getAdapter().getView(2, null, list), R.id.empty_text);
        Activity identity = follow(follow(cards));
        type(identity, R.id.identity_name_edit, "Tom");
        type(identity, R.id.identity_sn_edit, "110101199202024321");
        type(identity, R.id.identity_sn_edit_confirm, "110101199202024322");
        click(identity, R.id.identity_btn_ok);
        // A name that is not Chinese is refused first.
        toast("请输入正确的中文姓名");
        type(identity, R.id.identity_name_edit, "王五");
        click(identity, R.id.identity_btn_ok);
        // Next, the two ID numbers must match.
        toast("两次输入的身份证号不一致");
        type(identity, R.id.identity_sn_edit_confirm, "110101199202024321");
        click(identity, R.id.identity_btn_ok);
        // The screen finishes once the server accepts the details.
        shop.waitFor(identity::isFinishing);
        assertEquals("王五", shop.server.account(SALES).get("member_realname").getAsString());
        assertEquals("110101199202024321", shop.server.account(SALES).get("member_identity").getAsString());
    }

    @Test
    public void listAndAddChildAccounts() throws Exception {
        ChildAccountListActivity list = fromStoreTab(OWNER, "123456", R.id.child_account_item, ChildAccountListActivity.class);
        // The owner starts with two child accounts.
        shop.waitFor(() -> childList(list).getAdapter().getCount() == 2);
        click(list, R.id.b20_btn_right);
        // The add form lives in the dialog's custom view, so type and click are given that view.
        View form = dialog(list).getDialog().findViewById(R.id.custom_view_container);
        type(form, R.id.store_phone, "13500000005");
        click(form, R.id.next_step);
        toast("验证码已发送");
        type(form, R.id.pwd, shop.server.lastCode("13500000005"));
        click(form, R.id.input_code);
        // After the code is accepted, a name is still required.
        toast("请输入子账号姓名");
        type(form, R.id.account_name, "赵六");
        click(form, R.id.input_code);
        toast("子账号已添加");
        shop.waitFor(() -> childList(list).getAdapter().getCount() == 3);
        assertEquals("姓名：赵六", text(childList(list).getAdapter().getView(2, null, childList(list)),
                R.id.chile_account_text_name));
    }

    @Test
    public void disableAndEnableChildAccount() throws Exception {
        ChildAccountListActivity list = fromStoreTab(OWNER, "123456", R.id.child_account_item, ChildAccountListActivity.class);
        shop.waitFor(() -> childList(list).getAdapter().getCount() == 2);
        // The first child is disabled (status 2) and then enabled again (status 1); the row is
        // fetched again on each pass because the adapter rebuilds it.
        for (int status : new int[]{2, 1}) {
            View row = childList(list).getAdapter().getView(0, null, childList(list));
            click(row, R.id.child_account_button_status);
            shop.waitFor(() -> shop.server.account("13900000001").get("status").getAsInt() == status);
            shop.waitFor(() -> text(childList(list).getAdapter().getView(0, null, childList(list)),
                    R.id.child_account_button_status).equals(status == 1 ? "停用" : "启用"));
        }
    }

    // ---- helpers: screens are driven as a user would, answers are waited for on the main looper

    /** Logs in on the log-in screen: the main screen that it opened. */
    private MainActivity logIn(String account, String password) throws Exception {
        LoginActivity login = build(LoginActivity.class, null);
        type(login, R.id.edt_login_username, account);
        type(login, R.id.edt_login_password, password);
        // Clearing earlier intents means started() sees only the one opened by this tap.
        shadowOf(login).clearNextStartedActivities();
        click(login, R.id.btn_login);
        Intent main = started(login);
        // Exactly one screen may be started by the log-in.
        assertNull(shadowOf(login).getNextStartedActivity());
        // MainScreenTest.open builds the main screen from that intent.
        return MainScreenTest.open(main, MainActivity.class);
    }

    /** Logs in and taps this row of the main screen's store tab: the screen that it opened. */
    private <T extends Activity> T fromStoreTab(String account, String password, int row, Class<T> type) throws Exception {
        // StoreSettingsTest.fromStoreTab taps the row on the main screen and waits for the screen
        // it opens.
        return StoreSettingsTest.fromStoreTab(shop, logIn(account, password), row, type);
    }

    private SettingsActivity settings() throws Exception {
        return fromStoreTab(OWNER, "123456", R.id.change_pwd_item, SettingsActivity.class);
    }

    private SettingsActivity salesSettings() throws Exception {
        return fromStoreTab(SALES, "666666", R.id.settings_item, SettingsActivity.class);
    }

    /** The owner's change-password screen, opened through the settings' password guide. */
    private Activity modifyPassword() throws Exception {
        SettingsActivity settings = settings();
        // On this screen the cache row leads to the password guide, and option_one leads to
        // changing the password.
        click(settings, R.id.settings_layout_cache);
        Activity guide = follow(settings);
        click(guide, R.id.option_one);
        return follow(guide);
    }

    /** Taps this button of the log-in screen: the screen that it opened. */
    private Activity fromLogIn(int button) throws Exception {
        LoginActivity login = build(LoginActivity.class, null);
        click(login, button);
        return follow(login);
    }

    /** The log-in's forget-password screen for the owner, followed to the screen that offers the ways back. */
    private Activity forgetPassword() throws Exception {
        // On the log-in screen this hint opens the forget-password screen.
        Activity forget = fromLogIn(R.id.btn_register_hint);
        type(forget, R.id.phoneNumberInput, OWNER);
        click(forget, R.id.confirmButton);
        return follow(forget);
    }

    /** Waits for the owner's questions on the screen, answers them (the third as given) and submits. */
    private Activity answerQuestions(Activity questions, String third) throws Exception {
        // The third question's text shows once the owner's questions have loaded.
        shop.waitFor(() -> text(questions, R.id.et_identity_input).equals("您就读的小学是？"));
        type(questions, R.id.et_new_password_input, "北京");
        type(questions, R.id.et_confirm_password_input, "李华");
        type(questions, R.id.et_repeat_password_input_2, third);
        click(questions, R.id.submit_btn);
        return questions;
    }

    private void setNewPassword(Activity set, String password) throws Exception {
        type(set, R.id.password_edit, password);
        click(set, R.id.password_set_confirm);
        MessageDialog done = dialog(set);
        assertEquals("密码已重置，请使用新密码登录", dialogText(done));
        done.getDialog().findViewById(R.id.dialog_negative_btn).performClick();
        assertEquals(LoginActivity.class.getName(), started(set).getComponent().getClassName());
        // Idling lets posted work run, after which no second screen may have been started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(set).getNextStartedActivity());
        logIn(OWNER, password);
    }

    /** Sends the mail code from the verify screen and opens the code screen, for the given operator. */
    private Activity mailCode(Activity verify, String operator) throws Exception {
        click(verify, R.id.btn_modify_protection_action);
        // The container shows once the server has sent the mail code.
        shop.waitFor(() -> verify.findViewById(R.id.modify_password_email_container).getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送至owner@example.com", text(verify, R.id.tv_protection_content));
        click(verify, R.id.modify_password_email_container);
        Activity code = follow(verify);
        assertEquals(operator, code.getIntent().getStringExtra("extra_operator"));
        return code;
    }

    /** Sends the owner's phone code from the phone check screen and types it. */
    private Activity phoneCode(Activity check) throws Exception {
        type(check, R.id.store_phone, OWNER);
        click(check, R.id.next_step);
        toast("验证码已发送，请注意查收");
        // The code is typed into pwd and not submitted, so callers choose the next tap.
        type(check, R.id.pwd, shop.server.lastCode(OWNER));
        return check;
    }

    /** Waits for the owner's questions on the edit screen, gives them new answers and submits. */
    private void answerNewQuestions(Activity edit) throws Exception {
        shop.waitFor(() -> text(edit, R.id.et_mobile_input).equals("您的出生地是？"));
        type(edit, R.id.et_new_password_input, "上海");
        type(edit, R.id.et_confirm_password_input, "王芳");
        type(edit, R.id.et_repeat_password_input_2, "二小");
        click(edit, R.id.submit_btn);
        assertEquals("修改成功", dialogText(dialog(edit)));
        assertEquals("上海", shop.server.account(OWNER).getAsJsonObject("security").get("answer_1").getAsString());
    }

    /** The account safety screen, opened from its row of the settings screen. */
    private Activity accountSafety(SettingsActivity settings, String email) throws Exception {
        click(settings, R.id.settings_layout_account_safe);
        Activity safe = follow(settings);
        // The email text fills in only when the server's answer arrives.
        shop.waitFor(() -> !text(safe, R.id.email_text).isEmpty());
        assertEquals(email, text(safe, R.id.email_text));
        return safe;
    }

    private Activity unbindMail(Activity safe) throws Exception {
        click(safe, R.id.set_email);
        Activity mail = follow(safe);
        assertEquals("解绑邮箱", text(mail, R.id.finish_button));
        click(mail, R.id.finish_button);
        return follow(mail);
    }

    private static Intent modifyQuestions() {
        // Data is an inner class, so it needs an outer instance; the state is that of the owner,
        // with both mail and questions bound.
        AccountSafeState.Data state = new AccountSafeState().new Data();
        state.member_mobile = OWNER;
        state.email = "owner@example.com";
        state.mail_bind = 1;
        state.question_bind = 1;
        return new Intent().putExtra("extra_operator", "modify_pwd_question").putExtra("account_safe_state_data", state);
    }

    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume; setClass points a given
        // intent at the screen being built.
        return Robolectric.buildActivity(screen, intent == null ? null
                : intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen that the activity started, built from its intent. */
    private Activity follow(Activity from) throws Exception {
        Intent intent = started(from);
        // The class named in the intent's component is built with that same intent, so its extras
        // reach the new screen.
        return build(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private Intent started(Activity from) throws Exception {
        // peek waits without taking the intent; get then takes it, so each intent is followed only
        // once.
        shop.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private MessageDialog dialog(Activity screen) throws Exception {
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        // Dialogs are found by the tag MessageDialog, so only the latest one with that tag is
        // seen.
        shop.waitFor(() -> fragments.findFragmentByTag("MessageDialog") != null);
        return (MessageDialog) fragments.findFragmentByTag("MessageDialog");
    }

    /** Picks a list item of the dialog and confirms it. */
    private static void choose(MessageDialog dialog, int item) {
        ((ViewGroup) dialog.getDialog().findViewById(R.id.dialog_item_touch_layout)).getChildAt(item).performClick();
        // The dialog's negative button confirms the chosen item.
        dialog.getDialog().findViewById(R.id.dialog_negative_btn).performClick();
    }

    private static String dialogText(MessageDialog dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    private void toast(String text) throws Exception {
        // Only the latest toast is compared, so each wait must come before the next toast replaces
        // it.
        shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ListView childList(ChildAccountListActivity list) {
        return (ListView) list.findViewById(R.id.list_view);
    }

    private static String pushAlias() {
        // Reads the alias that the push setup stores; null when none is set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }

    /** The view with this id in a screen (an activity) or in a part of one (a view). */
    private static <T extends View> T view(Object in, int id) {
        // Takes an Object so that screens and views inside dialogs or list rows are searched the
        // same way.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static void type(Object in, int id, String text) {
        ((EditText) view(in, id)).setText(text);
    }

    private static void click(Object in, int id) {
        view(in, id).performClick();
    }

    private static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }
}
