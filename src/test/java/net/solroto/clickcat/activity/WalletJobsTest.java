/*
 * Drives the landlord account screens under Robolectric: each test signs in, switches the app to
 * landlord mode and walks through real-name verification, the wallet's balance and bills, binding
 * or changing an Alipay account, withdrawing, and the withdrawal records. It checks what the
 * screens show against what the server reports. The helpers at the bottom build the screen path,
 * feed the image chooser and the pay-password dialog, and query the server through NetUtils as the
 * user held in MyApplication. They therefore only work after landlordHome has signed someone in.
 * Tests that need an empty account register a new one with PWD; the others share the seed
 * landlord.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.entity.MyBills;
import net.solroto.clickcat.entity.Record;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;

import org.haitao.common.utils.MD5Utils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Landlord account jobs (real-name verification, wallet, Alipay account, withdraw, records) against
 * the server in stubs/server. The seed landlord's wallet, Alipay account and pay password belong to
 * these tests; its balance may also move through other tests, so only changes are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The seed landlord's phone; every test that uses it shares its server state with the others.
     */
    private static final String LANDLORD = "13800000001";
    /**
     * Used both for the seed landlord and for accounts made by Jobs.register(PWD), so landlordHome
     * can sign in either kind.
     */
    private static final String PWD = "landlord123";
    /**
     * Gives each run a different Alipay address, so an account bound by an earlier run cannot
     * satisfy the checks on the bound account.
     */
    private static final Random RND = new Random();

    /** The answers to this test's calls land in it, not in the next test (which has no user for them). */
    @After
    public void waitForTheAppsCalls() {
        Jobs.waitForCalls();
    }

    @Test
    public void realNameVerificationIsSubmittedWithBothPhotosAndTheProfileShowsIt() throws Exception {
        // A newly registered account, so the label starts unverified whatever earlier runs did.
        MainActivityF home = landlordHome(Jobs.register(PWD).getString("phone"));
        assertEquals("实名认证(未认证)", Jobs.text(home, R.id.my_reward_Tv));
        Jobs.click(home, R.id.my_reward_Tv);
        RealNameActivity one = Jobs.open(home, RealNameActivity.class);
        Jobs.type(one, R.id.edt_name, "王小明");
        Jobs.type(one, R.id.edt_idnumber, "110101199003071234");
        Jobs.click(one, R.id.tv_next);
        Jobs.toast("身份证无效，不是合法的身份证号码");
        // Differs from the refused number only in its final check character; this one passes the
        // app's check, and the flow moves to the second step.
        Jobs.type(one, R.id.edt_idnumber, "110101199003071233");
        Jobs.click(one, R.id.tv_next);

        RealNameTwoActivity two = Jobs.open(one, RealNameTwoActivity.class);
        // Cancelling the camera leaves the front image unset, so the commit right after must be
        // refused with the missing-front-photo toast.
        cancelCamera(two, R.id.img_positive);
        Jobs.click(two, R.id.tv_commit);
        Jobs.toast("请上传身份证正面图片");
        pick(two, R.id.img_positive, "front.png");
        pick(two, R.id.img_otherside, "back.png");
        Jobs.click(two, R.id.tv_commit);
        Jobs.toast("请求成功，我们将在两日内完成审核");
        // A successful commit finishes the second step at once, before the profile has caught up.
        assertTrue(two.isFinishing());
        // The profile label changes only after the server answers, so it is polled rather than
        // asserted straight away.
        Jobs.waitFor("the profile's real-name state", () -> Jobs.text(home, R.id.my_reward_Tv).equals("实名认证(已认证)"));
        // Read from the server through detail(), so the stored state is checked, not just the
        // label.
        assertEquals(2, detail().getCheckStates());
        Jobs.click(home, R.id.my_reward_Tv);
        // Once verified, the same label shows this toast instead of opening RealNameActivity
        // again.
        Jobs.toast("您已认证");
    }

    @Test
    public void walletShowsTheBalanceAndTheBillsPageByPage() {
        MainActivityF home = landlordHome(LANDLORD);
        // Runs before the counts are read, so any withdrawals it makes are already on the server
        // when remain() and bills() ask.
        enoughWithdrawals();
        final int balance = remain();
        final int bills = bills();
        WalletActivity wallet = wallet(home);
        // The wallet shows the integer from remain() after a ￥ sign; a remain() of 37 must read
        // "￥37".
        Jobs.waitFor("the balance", () -> Jobs.text(wallet, R.id.tv_money).equals("￥" + balance));
        Jobs.waitFor("every bill, page by page", () -> {
            // as a user scrolls: again only once the page asked for has arrived
            Jobs.waitForCalls();
            // A scroll far past the end reaches the bottom, which asks for the next page; the loop
            // ends when the rows equal the server's count.
            list(wallet).scrollBy(0, 100000);
            return rows(wallet) == bills;
        });
        list(wallet).refresh();
        // This only holds while there are more bills than the first page shows, since the refresh
        // drops back to that page.
        Jobs.waitFor("the bills again from the first page", () -> rows(wallet) < bills);
    }

    @Test
    public void bindSeeAndChangeTheAlipayAccountBehindThePayPassword() {
        MainActivityF home = landlordHome(LANDLORD);
        WalletActivity wallet = wallet(home);
        final String account = "lm" + RND.nextInt(1000000) + "@example.com";
        Jobs.click(wallet, R.id.tv_Withdrawals);
        WithdrawalsActivity withdrawals = Jobs.open(wallet, WithdrawalsActivity.class);
        // re_add opens the add-account screen from the withdrawals screen.
        Jobs.click(withdrawals, R.id.re_add);
        AddAlipayActivity add = Jobs.open(withdrawals, AddAlipayActivity.class);
        Jobs.type(add, R.id.edt_name, "李明");
        Jobs.type(add, R.id.edt_alipay, account);
        Jobs.click(add, R.id.tv_Withdrawals);
        Jobs.toast("添加成功");
        // The screen closes only after the server answers, hence the wait.
        Jobs.waitFor("the add screen to close", add::isFinishing);

        Jobs.click(wallet, R.id.tv_Alipay);
        AlipayActivity alipay = Jobs.open(wallet, AlipayActivity.class);
        Jobs.waitFor("the bound account", () -> Jobs.text(alipay, R.id.tv_alipay).equals(account));
        assertEquals("李明", Jobs.text(alipay, R.id.tv_name));
        Jobs.click(alipay, R.id.tv_replace);
        // The replace button opens a PopupWindow rather than a Dialog, so it is taken from the
        // application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.edt_code)).setText("000000");
        popup.findViewById(R.id.confirm_Btn).performClick();
        Jobs.toast("支付密码错误");
        ((TextView) popup.findViewById(R.id.edt_code)).setText("123456");
        popup.findViewById(R.id.confirm_Btn).performClick();

        // Only the accepted pay password starts the update screen.
        UpdateAlipayActivity update = Jobs.open(alipay, UpdateAlipayActivity.class);
        Jobs.type(update, R.id.edt_name, "李明明");
        Jobs.type(update, R.id.edt_alipay, "new" + account);
        Jobs.click(update, R.id.tv_Withdrawals);
        Jobs.toast("修改成功");
        // Read back from the server, so the new account and name are proven stored, not only
        // typed.
        User stored = detail();
        assertEquals("new" + account, stored.getUcard());
        assertEquals("李明明", stored.getUcardName());
    }

    @Test
    public void withdrawToAlipayBehindThePayPasswordAndTheBalanceDrops() {
        MainActivityF home = landlordHome(LANDLORD);
        // Read live because other tests also move this balance; only the drop by one is checked
        // below.
        final int before = remain();
        WalletActivity wallet = wallet(home);
        Jobs.waitFor("the balance", () -> Jobs.text(wallet, R.id.tv_money).equals("￥" + before));
        Jobs.click(wallet, R.id.tv_Withdrawals);
        WithdrawalsActivity withdrawals = Jobs.open(wallet, WithdrawalsActivity.class);
        // The withdrawals screen shows the bare number, without the wallet's ￥ sign.
        assertEquals(String.valueOf(before), Jobs.text(withdrawals, R.id.tv_balance));
        Jobs.type(withdrawals, R.id.tv_money, "1");
        // A wrong password first; the withdrawal must be refused with its toast and the screen
        // must stay open.
        payPassword(withdrawals, "654321");
        Jobs.toast("密码有误");
        payPassword(withdrawals, "123456");
        Jobs.toast("操作成功");
        assertTrue(withdrawals.isFinishing());
        // The amount typed was 1, so the server's balance is exactly one lower.
        assertEquals(before - 1, remain());

        // Refreshing the wallet's list is what makes it show the lower balance here.
        list(wallet).refresh();
        Jobs.waitFor("the lower balance", () -> Jobs.text(wallet, R.id.tv_money).equals("￥" + (before - 1)));
    }

    @Test
    public void withdrawalChecksTheAmountTheAlipayAccountAndTheBalance() {
        // A new account has no Alipay account and no money, so each check fires in turn.
        MainActivityF home = landlordHome(Jobs.register(PWD).getString("phone"));
        WalletActivity wallet = wallet(home);
        Jobs.click(wallet, R.id.tv_Withdrawals);
        WithdrawalsActivity withdrawals = Jobs.open(wallet, WithdrawalsActivity.class);
        // An empty amount is refused before the missing account is checked.
        Jobs.click(withdrawals, R.id.tv_Withdrawals);
        Jobs.toast("请输入提款金额");
        Jobs.type(withdrawals, R.id.tv_money, "1");
        Jobs.click(withdrawals, R.id.tv_Withdrawals);
        Jobs.toast("请先添加支付宝账号");

        Jobs.click(withdrawals, R.id.re_add);
        AddAlipayActivity add = Jobs.open(withdrawals, AddAlipayActivity.class);
        // An empty name is refused before anything is sent.
        Jobs.click(add, R.id.tv_Withdrawals);
        Jobs.toast("请输入姓名");
        Jobs.type(add, R.id.edt_name, "王小明");
        Jobs.type(add, R.id.edt_alipay, "wxm@example.com");
        Jobs.click(add, R.id.tv_Withdrawals);
        Jobs.waitFor("the add screen to close", add::isFinishing);
        assertEquals("wxm@example.com", detail().getUcard());

        // A lone "." counts as no amount at all.
        Jobs.type(withdrawals, R.id.tv_money, ".");
        Jobs.click(withdrawals, R.id.tv_Withdrawals);
        assertEquals("请输入提款金额", ShadowToast.getTextOfLatestToast());
        Jobs.type(withdrawals, R.id.tv_money, "1");
        Jobs.click(withdrawals, R.id.tv_Withdrawals);
        // The new account's balance is 0, so even 1 is too much.
        Jobs.toast("余额不足");
        Jobs.click(withdrawals, R.id.re_all);
        // re_all fills in the whole balance, here 0.
        assertEquals("0", Jobs.text(withdrawals, R.id.tv_money));
    }

    @Test
    public void withdrawalRecordsPageByPage() {
        MainActivityF home = landlordHome(LANDLORD);
        // The count of withdrawal records, at least 21 and a multiple of 10, so the records span
        // three full pages or more.
        int total = enoughWithdrawals();
        WalletActivity wallet = wallet(home);
        // the account signs in on another phone: the records are refused; signed in again, 重试 shows them
        Jobs.call(a -> NetUtils.getInstance().login(LANDLORD, MD5Utils.get32MD5(PWD), a, null));
        Jobs.click(wallet, R.id.next_tv);
        RecordActivity records = Jobs.open(wallet, RecordActivity.class);
        Jobs.toast("登录已失效，请重新登录");
        Jobs.started(Jobs.signIn(LANDLORD, PWD));
        ViewGroup states = records.findViewById(R.id.loadDataLayout);
        states.getChildAt(states.getChildCount() - 1).performClick(); // the error page, 加载失败，点击重试
        // 10 is the page size, so this is exactly the first page.
        Jobs.waitFor("the first page of records", () -> rows(records) == 10);
        assertEquals(View.VISIBLE, list(records).getVisibility());
        // refused again for the next page: the records stay shown, and signed in again the next page loads
        Jobs.call(a -> NetUtils.getInstance().login(LANDLORD, MD5Utils.get32MD5(PWD), a, null));
        // Cleared so the check below sees the toast from this scroll, not the earlier one with the
        // same text.
        ShadowToast.reset();
        list(records).scrollBy(0, 100000);
        Jobs.toast("登录已失效，请重新登录");
        assertEquals(View.VISIBLE, list(records).getVisibility());
        Jobs.started(Jobs.signIn(LANDLORD, PWD));
        // A short scroll up and back to the bottom asks for the same page again after the refused
        // attempt.
        list(records).scrollBy(0, -200);
        list(records).scrollBy(0, 100000);
        Jobs.waitFor("the next page of records", () -> rows(records) > 10);
        // to the end: the last page is full, so one more (empty) page is asked for; the records stay shown
        Jobs.waitFor("every record", () -> {
            list(records).scrollBy(0, 100000);
            return rows(records) == total;
        });
        list(records).scrollBy(0, -200);
        list(records).scrollBy(0, 100000);
        // Lets the answer to the empty page land before visibility is checked.
        Jobs.waitForCalls();
        assertEquals(View.VISIBLE, list(records).getVisibility());
        list(records).refresh();
        // A refresh drops back to the first page of 10.
        Jobs.waitFor("the records again from the first page", () -> rows(records) == 10);
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in through LoginActivity, switches to landlord mode on the profile tab, opens its profile tab. */
    private static MainActivityF landlordHome(String phone) {
        // Every account signs in with PWD, seed or newly registered.
        MainActivity guest = Jobs.open(Jobs.signIn(phone, PWD), MainActivity.class);
        Jobs.click(guest, R.id.tab_four);
        // switch_mode on the guest profile tab starts the landlord activity, MainActivityF.
        Jobs.click(guest, R.id.switch_mode);
        MainActivityF home = Jobs.open(guest, MainActivityF.class);
        // The landlord profile tab holds the real-name label and the wallet entry the tests click.
        Jobs.click(home, R.id.tab_four);
        return home;
    }

    private static WalletActivity wallet(MainActivityF home) {
        Jobs.click(home, R.id.invitation_shop);
        return Jobs.open(home, WalletActivity.class);
    }

    /** Picks a written image for one side: the album item of the chooser, then the picker's result. */
    private static void pick(Activity activity, int side, String name) throws Exception {
        // A 40 by 30 PNG in the app's cache dir, so the picker result points at a real file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Jobs.click(activity, side);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // Child 2 of the chooser's list is the album; cancelCamera uses child 1, the camera.
        items.getChildAt(2).performClick();
        Intent picker = Jobs.started(activity);
        ImageItem item = new ImageItem();
        item.setPath(file.getAbsolutePath());
        // The result intent is empty, so the chosen image must already be in the picker's shared
        // selection when the result arrives.
        AndroidImagePicker.getInstance().getSelectedImages().add(item);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
    }

    /** That side's 相机, cancelled in the camera without a photo. */
    private static void cancelCamera(Activity activity, int side) {
        Jobs.click(activity, side);
        ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        items.getChildAt(1).performClick();
        // The camera returns RESULT_CANCELED with no data, so no image is set.
        shadowOf(activity).receiveResult(Jobs.started(activity), Activity.RESULT_CANCELED, null);
    }

    /** Withdraw with the pay password typed into the dialog and confirmed. */
    private static void payPassword(Activity withdrawals, String pwd) {
        Jobs.click(withdrawals, R.id.tv_Withdrawals);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText(pwd);
        // negativeButton is the confirm button of this dialog.
        dialog.findViewById(R.id.negativeButton).performClick();
    }

    /** The list rows the app's adapter holds (not the refresh row, header or footer of the list). */
    private static int rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Counts positions whose view type is above -10000; the rest are taken to be the
            // list's own rows.
            if (adapter.getItemViewType(i) > -10000) {
                n++;
            }
        }
        return n;
    }

    private static XRecyclerView list(Activity activity) {
        return (XRecyclerView) activity.findViewById(R.id.recyclerview);
    }

    /** Small withdrawals until the signed-in landlord has three pages of records or more, the last one full; how many. */
    private static int enoughWithdrawals() {
        // Captured once; its token and Alipay account are used by every call below.
        User u = MyApplication.getInstance().mUser;
        int total = 0;
        // n starts at 10 to enter the loop, and paging stops after the first short page; 23
        // records read as 10, 10, 3 for a total of 23.
        for (int page = 1, n = 10; n == 10; page++) {
            final int p = page;
            n = Jobs.call(a -> NetUtils.getInstance().withdrawList(u.getToken(), 1, p, 10, a, Record.class)).model.getModelList().size();
            total += n;
        }
        // Each pass adds one record until total is at least 21 and divisible by 10: 23 becomes 30,
        // 0 becomes 30 and 30 stays.
        for (; total < 21 || total % 10 != 0; total++) {
            Jobs.call(a -> NetUtils.getInstance().withdraw(u.getUcard(), "0.01", u.getToken(), a, String.class));
        }
        return total;
    }

    /** How many bills the server holds for the signed-in user, counted page by page. */
    private static int bills() {
        String id = MyApplication.getInstance().mUser.getId();
        int total = 0;
        // The same paging as for the records: a full page of 10 means another page may follow.
        for (int page = 1, n = 10; n == 10; page++) {
            final int p = page;
            n = Jobs.call(a -> NetUtils.getInstance().myBill(id, p, 10, a, MyBills.class)).model.getModelList().size();
            total += n;
        }
        return total;
    }

    private static int remain() {
        String id = MyApplication.getInstance().mUser.getId();
        // Whole units only, the same integer the wallet shows after ￥.
        return ((User) Jobs.call(a -> NetUtils.getInstance().getRemain(id, a, User.class)).model.getModel()).getMoneys();
    }

    /** The signed-in user as the server reports it. */
    private static User detail() {
        String id = MyApplication.getInstance().mUser.getId();
        return (User) Jobs.call(a -> NetUtils.getInstance().getLandlordDetail(id, a, User.class)).model.getModel();
    }
}
