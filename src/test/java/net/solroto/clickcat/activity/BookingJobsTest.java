/*
 * Runs the guest booking journeys under Robolectric against a server: booking with a coupon, the
 * coupon and order lists, paying, cancelling, refunds, reviews, booking again, and messages. Each
 * test signs in, either as a fresh account or as the seed guest. It creates the data it needs with
 * NetUtils calls made through Jobs.call, then drives the screens and checks both what they show
 * and what the server answers. Shared helpers follow each screen to the next, open a tab's page,
 * find and lay out a list row, and hand a result back to the calling screen. NEXT_DAY is static
 * for the whole run, so successive bookings get separate dates. Gallery serves one photo as the
 * device's image store for the review test.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.henry.calendarview.DayPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.entity.MyOrderData;
import net.solroto.clickcat.entity.OrderDetails;
import net.solroto.clickcat.entity.SystemMsgData;
import net.solroto.clickcat.http.NetUtils;

import org.haitao.common.utils.MD5Utils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Guest booking jobs (issue 7) against the server in stubs/server: book and pay, coupons, orders,
 * refund, review, book again, messages. The seed guest's paid and finished orders are used as the
 * brief allots them; every other job runs on a fresh account and on dates picked at random.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * Starts between 3 and 42 days ahead (3 plus nextInt(40)) and is picked once per run, so
     * separate runs against the same server are likely to start on different dates.
     */
    private static final AtomicInteger NEXT_DAY = new AtomicInteger(3 + ThreadLocalRandom.current().nextInt(40));

    private static final String PWD = "stay1234";
    /**
     * Order numbers of the seed guest's paid and finished orders. They are used only by the tests
     * that sign in as the seed guest.
     */
    private static final String SEED_PAID = "202405011030003001", SEED_DONE = "202402201030003002";

    /** A fresh guest through the server's send-code and register calls, signed in. */
    private static MainActivity freshGuest() {
        // Registers with PWD, then signs in with the same phone and password.
        return signIn(Jobs.register(PWD).getString("phone"), PWD);
    }

    private static MainActivity signIn(String phone, String pwd) {
        // The cast fails if the screen that Jobs.open returns after the sign-in is not
        // MainActivity.
        return (MainActivity) Jobs.open(Jobs.signIn(phone, pwd));
    }

    private static String token() {
        // The token is read on every call, because tests sign in again or swap the token partway
        // through.
        return MyApplication.getInstance().mUser.getToken();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> cls(Intent intent) {
        try {
            // Turns the Intent's component name back into a class so Robolectric can build it. An
            // unknown name fails the test as an AssertionError.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity that from started for a result, knowing its caller as the system does. */
    private static Activity openForResult(Activity from, Intent[] request) {
        // The lambda passes the found Intent out through request[0], which is filled once from has
        // started a screen for a result.
        Jobs.waitFor("a screen started for a result", () -> (request[0] = next(from)) != null);
        ActivityController<Activity> c = Robolectric.buildActivity(cls(request[0]), request[0]);
        // The caller is set before setup, so the new screen already has a non-null calling
        // activity when it is created.
        shadowOf(c.get()).setCallingActivity(from.getComponentName());
        return c.setup().get();
    }

    private static Intent next(Activity from) {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        // Robolectric removes the entry it returns, so a later call returns the next started
        // screen or null.
        return r == null ? null : r.intent;
    }

    /** Hands the result of a finished screen back to its caller. */
    private static void back(Activity to, Intent request, Activity from) {
        // A result counts only once the screen has finished. The code and data it set are then
        // delivered to to for that request.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The tab titles of a SmartTabLayout screen. */
    private static List<String> tabs(Activity a) {
        // The tab strip is the first child of the SmartTabLayout, and each of its children is one
        // TextView tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.smartTabLayout)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Taps tab pos and returns the list of its page. */
    private static RecyclerView page(FragmentActivity a, int pos) {
        // Tabs may be added only after an answer arrives, so the helper waits until the strip
        // holds more than pos tabs before tapping.
        Jobs.waitFor("the tabs", () -> tabs(a).size() > pos);
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.smartTabLayout)).getChildAt(0)).getChildAt(pos).performClick();
        // Idling the main looper lets the pager switch and the page fragment create its view
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the fragment for pos.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pos)
                .getView().findViewById(R.id.mRecyclerView);
    }

    /** The row of the first item that matches, laid out as on screen. */
    @SuppressWarnings("unchecked")
    private static <T> View row(RecyclerView list, Predicate<T> match) {
        // A one-element array, so the lambda can write back the index it finds.
        int[] at = {-1};
        Jobs.waitFor("a matching row", () -> {
            List<T> data = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
            // Scans the adapter's data for the first item that match accepts. at[0] ends at
            // data.size() when none does, and waitFor then tries again until one appears.
            for (at[0] = 0; at[0] < data.size() && !match.test(data.get(at[0])); at[0]++) {
            }
            return at[0] < data.size();
        });
        // Measuring at 1080 by 8000 pixels and laying out binds view holders for the rows in view.
        // Without it, findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** Lays the whole list out, as a tall screen shows it: a load-more footer that comes into view asks for the next page. */
    private static void layOut(RecyclerView list) {
        // Uses the same size as row. Tests call it again after each change, so a footer that has
        // just come into view makes its request.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    private static View order(RecyclerView list, String orderNo) {
        return row(list, (MyOrderData o) -> o.getOrder_no().equals(orderNo));
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Runs the work the click posted, such as starting the next screen, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the action button of the dialog on screen. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.negativeButton).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<MyOrderData> orders(int bigState) {
        // Asks the server directly for up to 50 orders from offset 0 in one state group. The tests
        // pass 1 for ongoing orders and 2 for finished ones.
        return Jobs.call(a -> NetUtils.getInstance().getOrderList(token(), 50, 0, bigState, a, MyOrderData.class)).model.getModelList();
    }

    private static OrderDetails details(String orderNo) {
        return (OrderDetails) Jobs.call(a -> NetUtils.getInstance().getOrderDetails(orderNo, token(), a, OrderDetails.class)).model.getModel();
    }

    /** An order placed as ConfirmStayActivity places it (unpaid); returns its number. */
    private static String placeOrder(String houseId, LocalDate start, int nights) {
        // The stay ends nights days after start. Both dates are sent as the yyyy-mm-dd text that
        // LocalDate.toString() gives.
        return Jobs.order(token(), houseId, start.toString(), start.plusDays(nights).toString());
    }

    /** A day within the calendar's six months that other tests are unlikely to book. */
    /** A new day for each booking of the run, five days apart, so the stays never overlap. */
    private static LocalDate someDay() {
        // getAndAdd returns the current offset and advances it by 5. If the offset is 10, this
        // call gives today plus 10 and the next call gives today plus 15.
        return LocalDate.now().plusDays(NEXT_DAY.getAndAdd(5));
    }

    private static Date date(LocalDate day) {
        // Midnight of that day in the default time zone, in the Date form that
        // DayPickerView.selectDay takes.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** 入住时间 → the calendar: taps the two days and 完成. */
    private static SelectTimeActivity pickDates(ConfirmStayActivity confirm, LocalDate start, LocalDate end) {
        Jobs.click(confirm, R.id.lin_start_time);
        // The calendar is built from the Intent that confirm started. Callers check isFinishing on
        // the returned screen to see whether the calendar accepted the two days.
        SelectTimeActivity calendar = (SelectTimeActivity) Jobs.open(confirm);
        DayPickerView days = calendar.findViewById(R.id.dpv_calendar);
        days.selectDay(date(start));
        days.selectDay(date(end));
        Jobs.click(calendar, R.id.next_tv);
        return calendar;
    }

    /** From a listing's page, 预订. */
    private static ConfirmStayActivity bookFrom(String houseId) {
        HotelDetailActivity house = Jobs.build(HotelDetailActivity.class, new Intent().putExtra("house_id", houseId));
        // The listing's details come from the server, so the helper waits for the title before
        // tapping book.
        Jobs.waitFor("the listing", () -> !Jobs.text(house, R.id.tv_title).isEmpty());
        Jobs.click(house, R.id.lin_book);
        return (ConfirmStayActivity) Jobs.open(house);
    }

    /** 优惠券 → the unused coupon tab → the first coupon, handed back to the booking screen. */
    private static void pickCoupon(ConfirmStayActivity confirm) {
        Jobs.click(confirm, R.id.lin_yhq);
        Intent[] request = new Intent[1];
        // Opened as a screen started for a result, because the chosen coupon comes back through
        // that result.
        MyTicketActivity tickets = (MyTicketActivity) openForResult(confirm, request);
        // Any row is accepted: a fresh account has exactly one unused coupon, as
        // myCouponsShowInThreeTabsWithTheirCounts checks.
        row(page(tickets, 0), o -> true).performClick();
        back(confirm, request[0], tickets);
    }

    /** The answers to this test's calls land in it, not in the next test (which has no user for them). */
    @After
    public void waitForTheAppsCalls() {
        Jobs.waitForCalls();
    }

    @Test
    public void bookAStayWithACouponCreatesAnUnpaidOrderAtTheListingsPrice() {
        freshGuest();
        // 199 a night: only the stay's total meets the coupon's 满200
        ConfirmStayActivity confirm = bookFrom("2003");
        // The contact phone is filled in with the signed-in user's phone.
        assertEquals(MyApplication.getInstance().mUser.getPhone(), Jobs.text(confirm, R.id.et_phone));
        LocalDate start = someDay();
        // Two nights at 199 make 398, which is over the 200 threshold, so the coupon applies: 398
        // − 30 = 368.
        assertTrue(pickDates(confirm, start, start.plusDays(2)).isFinishing());
        assertEquals("共2晚", Jobs.text(confirm, R.id.tv_count_time1));
        pickCoupon(confirm);
        assertEquals("已优惠30元", Jobs.text(confirm, R.id.tv_canuse));
        assertEquals("共需支付: ￥368.0", Jobs.text(confirm, R.id.tv_count_money));
        Jobs.type(confirm, R.id.et_remarks, "晚上到");
        // With PayTask.testResult left unset, the payment reports failure and the order stays
        // unpaid.
        Jobs.click(confirm, R.id.tv_confirm_pay);
        Jobs.toast("支付失败");

        // The new order comes first in the ongoing group, with small_state 1 (unpaid) and the
        // prices the server computed.
        MyOrderData order = orders(1).get(0);
        assertEquals(1, order.getSmall_state());
        assertEquals("398.0", order.getTotal_price());
        assertEquals("30.0", order.getDiscount_price());
        assertEquals("368.0", order.getPay_price());
        assertTrue(details(order.getOrder_no()).getTime().startsWith(start.toString()));
    }

    @Test
    public void myCouponsShowInThreeTabsWithTheirCounts() {
        MainActivity main = freshGuest();
        Jobs.click(main, R.id.tab_four);
        Jobs.click(main, R.id.my_coupon_Tv);
        MyTicketActivity tickets = (MyTicketActivity) Jobs.open(main);
        Jobs.waitFor("the counts", () -> tabs(tickets).size() == 3);
        // A fresh account shows one unused coupon and none expired or used.
        assertEquals(List.of("未使用(1)", "已过期(0)", "已使用(0)"), tabs(tickets));
        View coupon = row(page(tickets, 0), o -> true);
        assertEquals("30", Jobs.text(coupon, R.id.tv_price));
        assertEquals("满200可用", Jobs.text(coupon, R.id.tv_full));
        // opened from the profile, a tap does not close the list
        coupon.performClick();
        assertFalse(tickets.isFinishing());
        // 未使用's footer asks for the next page, and 已使用 takes 未使用's view away before the answer comes
        ((BaseQuickAdapter.RequestLoadMoreListener) tickets.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")).onLoadMoreRequested();
        ((ViewPager) tickets.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The pending page answer must arrive within this test, after the first tab's view has
        // gone.
        Jobs.waitForCalls();
    }

    @Test
    public void myOrdersListBothTabsAndOpenOneOrdersDetails() {
        MainActivity main = freshGuest();
        // The second order starts 150 days after another fresh day, so the two stays cannot
        // overlap. Cancelling it through the API puts it in the finished tab.
        String open = placeOrder("2003", someDay(), 1), cancelled = placeOrder("2003", someDay().plusDays(150), 1);
        Jobs.call(a -> NetUtils.getInstance().cancelOrder(cancelled, token(), a, null));
        Jobs.click(main, R.id.tab_four);
        Jobs.click(main, R.id.my_order_Tv);
        MyOrderActivity orders = (MyOrderActivity) Jobs.open(main);
        assertEquals(List.of("进行中", "已结束"), tabs(orders));
        assertEquals("已取消", Jobs.text(order(page(orders, 1), cancelled), R.id.tv_state));
        View row = order(page(orders, 0), open);
        assertEquals("待付款", Jobs.text(row, R.id.tv_state));
        assertEquals("西湖边静谧单间", Jobs.text(row, R.id.tv_name));
        row.performClick();
        MyOrderDetails details = (MyOrderDetails) Jobs.open(orders);
        Jobs.waitFor("the order", () -> Jobs.text(details, R.id.tv_order_no).equals(open));
        assertEquals("待付款", Jobs.text(details, R.id.tv_order_state));
        assertEquals("￥199.0", Jobs.text(details, R.id.tv_pay_price));
    }

    @Test
    public void aNextPageOfOrdersThatFailedComesOnRetry() {
        freshGuest();
        // Eleven orders are one more than a first page of ten, so a second page exists.
        for (int i = 0; i < 11; i++) {
            placeOrder("2003", someDay(), 1);
        }
        MyOrderActivity orders = Jobs.build(MyOrderActivity.class, new Intent());
        RecyclerView list = page(orders, 0);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Jobs.waitFor("the first page", () -> rows.getData().size() == 10);
        BaseQuickAdapter.RequestLoadMoreListener tab = (BaseQuickAdapter.RequestLoadMoreListener) orders
                .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        // the session has lapsed while the next page is asked for; signed in again, the footer retries
        String token = token();
        // A bad token makes the next-page request fail. The real token is saved first so it can be
        // restored.
        MyApplication.getInstance().mUser.setToken("expired");
        tab.onLoadMoreRequested();
        Jobs.waitForCalls();
        MyApplication.getInstance().mUser.setToken(token);
        tab.onLoadMoreRequested();
        Jobs.waitForCalls();
        // a later page is added a second after it comes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The eleventh order is the only row on the second page.
        assertEquals(11, rows.getData().size());
    }

    @Test
    public void payAnUnpaidOrderAgainUnpaidThenPaid() {
        freshGuest();
        // A two-night stay, so the amount to pay is 2 × 199.
        String no = placeOrder("2003", someDay(), 2);
        MyOrderActivity orders = Jobs.build(MyOrderActivity.class, new Intent());
        tap(order(page(orders, 0), no), R.id.tv_pay);
        PaymentMethodActivity pay = (PaymentMethodActivity) Jobs.open(orders);
        Jobs.click(pay, R.id.tv_pay);
        Jobs.toast("支付失败");
        // The failed payment leaves small_state at 1 (unpaid). The successful one below moves it
        // to 2.
        assertEquals(1, details(no).getSmall_state());
        // With status 9000 set here, the payment reports success. The finally block clears it so
        // later tests go back to failing payments.
        PayTask.testResult = "resultStatus={9000};memo={};result={}";
        try {
            Jobs.click(pay, R.id.tv_pay);
            Jobs.toast("支付成功");
        } finally {
            PayTask.testResult = null;
        }
        assertEquals(2, details(no).getSmall_state());
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() {
        freshGuest();
        String no = placeOrder("2003", someDay(), 1);
        MyOrderActivity orders = Jobs.build(MyOrderActivity.class, new Intent());
        RecyclerView going = page(orders, 0);
        tap(order(going, no), R.id.tv_cancel);
        confirmDialog();
        Jobs.toast("订单取消成功");
        // The cancelled order leaves the ongoing list at once, and its state becomes 4.
        assertEquals(0, going.getAdapter().getItemCount());
        assertEquals(4, details(no).getSmall_state());

        // A new screen loads the lists again, so the cancelled order now shows in the finished
        // tab.
        orders = Jobs.build(MyOrderActivity.class, new Intent());
        tap(order(page(orders, 1), no), R.id.tv_delete);
        confirmDialog();
        Jobs.toast("订单删除成功");
        // After the delete, the server's finished group is empty for this fresh account.
        assertTrue(orders(2).isEmpty());
    }

    @Test
    public void askARefundForThePaidSeedOrderAndForAPaidOrderFromItsDetails() {
        signIn("13900000002", "guest123");
        MyOrderActivity orders = Jobs.build(MyOrderActivity.class, new Intent());
        View row = order(page(orders, 0), SEED_PAID);
        assertEquals("已付款", Jobs.text(row, R.id.tv_state));
        tap(row, R.id.tv_refund);
        refund(orders);
        MyOrderDetails details = Jobs.build(MyOrderDetails.class, new Intent().putExtra("orderID", SEED_PAID));
        // Opened straight from an Intent carrying orderID, the details screen waits for the state
        // the server returns after the refund request.
        Jobs.waitFor("the order", () -> Jobs.text(details, R.id.tv_order_state).equals("退款中"));

        freshGuest();
        String no = placeOrder("2003", someDay(), 1);
        // payBack with 1 marks the order paid on the server without going through the payment
        // screen.
        Jobs.call(a -> NetUtils.getInstance().payBack(no, 1, MyApplication.getInstance().mUser.getId(), a, null));
        orders = Jobs.build(MyOrderActivity.class, new Intent());
        order(page(orders, 0), no).performClick();
        MyOrderDetails paid = (MyOrderDetails) Jobs.open(orders);
        Jobs.waitFor("the order", () -> Jobs.text(paid, R.id.tv_order_state).equals("已付款"));
        // A paid order hides the payment section of its details.
        assertEquals(View.GONE, paid.findViewById(R.id.ll_state_payment).getVisibility());
        Jobs.click(paid, R.id.refund);
        refund(paid);
        // A refund request moves the order to state 3.
        assertEquals(3, details(no).getSmall_state());
    }

    /** In the refund popup on screen: a reason, 申请退款, then the success screen's button. */
    private static void refund(Activity from) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A reason is chosen before the refund is requested.
        popup.findViewById(R.id.rb_change).performClick();
        popup.findViewById(R.id.tv_refund_pop).performClick();
        SuccessfulRefundActivity done = (SuccessfulRefundActivity) Jobs.open(from);
        Jobs.click(done, R.id.tv_commit);
        assertTrue(done.isFinishing());
    }

    /** Text on the review screen, then 提交; the stars shown are sent. */
    private static void review(EvaluateActivity evaluate, String text) {
        Jobs.type(evaluate, R.id.edt_feedBack, text);
        // Clears earlier toasts, so a message left over from before cannot be taken for this
        // submission's message.
        ShadowToast.reset();
        Jobs.click(evaluate, R.id.tv_pay);
        Jobs.toast("评论成功");
        assertTrue(evaluate.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static HouseDetileInfo.EvaluateBean latestReview(String houseId) {
        // Reads the first of up to five reviews from offset 0, which the tests treat as the
        // newest.
        return ((List<HouseDetileInfo.EvaluateBean>) Jobs.call(a -> NetUtils.getInstance().evaluateList(houseId, 0, 5, a, HouseDetileInfo.EvaluateBean.class)).model.getModelList()).get(0);
    }

    /** The device's image store (MediaStore), holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is created. Each query returns one row with id 7 and
         * this path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            images.addRow(new Object[]{7L, path});
            return images;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void reviewAFinishedStayWithoutAndWithPhotos() throws Exception {
        // the finished seed stay, text only, from its details
        signIn("13900000002", "guest123");
        MyOrderActivity orders = Jobs.build(MyOrderActivity.class, new Intent());
        order(page(orders, 1), SEED_DONE).performClick();
        MyOrderDetails details = (MyOrderDetails) Jobs.open(orders);
        Jobs.waitFor("the order", () -> Jobs.text(details, R.id.tv_order_state).equals("已完成"));
        Jobs.click(details, R.id.tv_comment);
        EvaluateActivity first = (EvaluateActivity) Jobs.open(details);
        // The rating shown by default is what gets submitted, so it is compared with the saved
        // praise value.
        float shown = ((RatingBar) first.findViewById(R.id.my_ration_bar)).getRating();
        review(first, "海景很美，房东热情");
        assertEquals("海景很美，房东热情", latestReview("2002").getDetail());
        assertEquals(shown, latestReview("2002").getPraise(), 0);

        // a fresh guest's finished stay, with a photo picked from the device's images
        freshGuest();
        // The start day is random within a fixed range. Once paid, the order appears in the
        // finished tab, where its review button is tapped.
        String no = placeOrder("2003", LocalDate.of(2025, 1, 1).plusDays(ThreadLocalRandom.current().nextInt(300)), 1);
        Jobs.call(a -> NetUtils.getInstance().payBack(no, 1, MyApplication.getInstance().mUser.getId(), a, null));
        orders = Jobs.build(MyOrderActivity.class, new Intent());
        tap(order(page(orders, 1), no), R.id.tv_comment);
        EvaluateActivity evaluate = (EvaluateActivity) Jobs.open(orders);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stay.png");
        // A 40 by 30 PNG is written to the cache directory so the picker has a real file to read.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = photo.getPath();
        // Creating the provider under the media authority makes MediaStore queries reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        ViewGroup picker = evaluate.findViewById(R.id.it_picker_view), lastRow = (ViewGroup) picker.getChildAt(picker.getChildCount() - 1);
        // The last cell of the picker's last row opens the image grid as a screen started for a
        // result.
        lastRow.getChildAt(lastRow.getChildCount() - 1).performClick();
        Intent[] request = new Intent[1];
        Activity grid = openForResult(evaluate, request);
        GridView images = grid.findViewById(R.id.picker_grid);
        // Selects the first image, which is the only row Gallery returns, and confirms the choice.
        images.performItemClick(null, 0, 0);
        grid.findViewById(R.id.picker_done).performClick();
        back(evaluate, request[0], grid);
        ((RatingBar) evaluate.findViewById(R.id.my_ration_bar)).setRating(4);
        // the wait dialog stays up past the photo's upload, until the review is answered and the screen closes
        Jobs.type(evaluate, R.id.edt_feedBack, "安静整洁");
        ShadowToast.reset();
        evaluate.findViewById(R.id.tv_pay).performClick();
        boolean[] closedEarly = {false};
        // The listener records whether the dialog was dismissed while the screen was still open,
        // and closedEarly must stay false.
        ShadowDialog.getLatestDialog().setOnDismissListener(d -> closedEarly[0] = !evaluate.isFinishing());
        Jobs.toast("评论成功");
        Jobs.waitFor("the wait dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(closedEarly[0]);
        HouseDetileInfo.EvaluateBean mine = latestReview("2003");
        assertEquals("安静整洁", mine.getDetail());
        // The rating of 4 chosen above is saved, and the review's first image is stored under the
        // server's image path.
        assertEquals(4, mine.getPraise(), 0);
        assertTrue(mine.getImage().get(0).startsWith("https://api.example:9010/oss/img/"));
    }

    @Test
    public void bookTheFinishedSeedStayAgain() {
        signIn("13900000002", "guest123");
        MyOrderActivity orders = Jobs.build(MyOrderActivity.class, new Intent());
        tap(order(page(orders, 1), SEED_DONE), R.id.tv_re_order);
        ConfirmStayActivity confirm = (ConfirmStayActivity) Jobs.open(orders);
        assertEquals("海棠湾海景别墅", Jobs.text(confirm, R.id.tv_name));
        // 688 a night for the two nights picked below gives the pay price of 1376.0.
        assertEquals("688", Jobs.text(confirm, R.id.tv_price));
        LocalDate start = someDay();
        pickDates(confirm, start, start.plusDays(2));
        Jobs.click(confirm, R.id.tv_confirm_pay);
        Jobs.toast("支付失败");
        MyOrderData again = orders(1).get(0);
        assertEquals("2002", again.getHouseId());
        assertEquals("1376.0", again.getPay_price());
        assertTrue(details(again.getOrder_no()).getTime().startsWith(start.toString()));
    }

    @Test
    public void readOpenAndDeleteSystemAndOrderMessages() {
        // With no user signed in, opening system messages shows a sign-in prompt and starts
        // LoginActivity.
        MainActivity guest = Jobs.build(MainActivity.class, null);
        Jobs.click(guest, R.id.tab_three);
        Jobs.click(guest, R.id.system_msg_Tv);
        Jobs.toast("请先登录");
        assertEquals(LoginActivity.class.getName(), Jobs.started(guest).getComponent().getClassName());
        MainActivity main = freshGuest();
        String no = placeOrder("2003", someDay(), 1);
        Jobs.click(main, R.id.tab_three);
        Jobs.click(main, R.id.system_msg_Tv);
        SystemMessageActivity system = (SystemMessageActivity) Jobs.open(main);
        RecyclerView list = system.findViewById(R.id.mRecyclerView);
        View welcome = row(list, (SystemMsgData m) -> m.getTitle().equals("欢迎加入咔嚓猫"));
        // The unread dot shows on a message that has not been opened.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.msg_point).getVisibility());
        tap(welcome, R.id.lin_system_message);
        Intent[] request = new Intent[1];
        Activity detail = openForResult(system, request);
        assertEquals("欢迎加入咔嚓猫", Jobs.text(detail, R.id.tv_title));
        // The detail screen sets result code 1 once the message is read. After back, the list
        // holds a row with read equal to 1, and that row is deleted.
        Jobs.waitFor("the message read", () -> shadowOf(detail).getResultCode() == 1);
        detail.finish();
        back(system, request[0], detail);
        tap(row(list, (SystemMsgData m) -> m.getRead() == 1), R.id.tv_delete);
        Jobs.toast("删除成功");
        assertEquals(0, list.getAdapter().getItemCount());

        Jobs.click(main, R.id.order_msg_Tv);
        OrderMessageActivity orderMsgs = (OrderMessageActivity) Jobs.open(main);
        // The order message is matched by the order number placed above. Tapping it opens that
        // order's details as a screen started for a result.
        tap(row(orderMsgs.findViewById(R.id.mRecyclerView), (SystemMsgData m) -> no.equals(m.getOrder_no())), R.id.lin_system_message);
        MyOrderDetails details = (MyOrderDetails) openForResult(orderMsgs, request);
        Jobs.waitFor("the order", () -> Jobs.text(details, R.id.tv_order_no).equals(no));
    }

    @Test
    public void orderMessagesRetryTheNextPageThatFailed() {
        String phone = Jobs.register(PWD).getString("phone");
        signIn(phone, PWD);
        for (int i = 0; i < 11; i++) {
            placeOrder("2003", someDay(), 1);
        }
        OrderMessageActivity msgs = Jobs.build(OrderMessageActivity.class, null);
        RecyclerView list = msgs.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Jobs.waitFor("the first page", () -> adapter.getData().size() == 10);
        // the account signs in on another phone, so the next page is refused; signed in again, the footer retries it
        Jobs.call(a -> NetUtils.getInstance().login(phone, MD5Utils.get32MD5(PWD), a, null));
        layOut(list);
        Jobs.waitForCalls();
        signIn(phone, PWD);
        layOut(list);
        // Position 10 follows the ten rows, so it is the load-more footer. Tapping it after the
        // failure asks for the page again.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Jobs.waitFor("the second page", () -> {
            layOut(list);
            // Each round lays the list out and lets 200 ms of main-looper time pass, because a
            // later page is added after a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return adapter.getData().size() == 11;
        });
    }

    @Test
    public void bookingRefusesMissingOrSameDayDatesAndKeepsTheCouponWhenDatesChange() {
        freshGuest();
        ConfirmStayActivity confirm = bookFrom("2001");
        Jobs.click(confirm, R.id.tv_confirm_pay);
        Jobs.toast("请选择入住日期");
        LocalDate day = someDay();
        // When the start and end days are the same, the calendar stays open and shows its refusal.
        assertFalse(pickDates(confirm, day, day).isFinishing());
        Jobs.toast("时间选择不合理");

        pickCoupon(confirm);
        // The total is 268 with the coupon, then 864 for three nights. The difference, 596, is two
        // more nights at 298, so the 30 off is still applied after the dates change.
        assertEquals("共需支付: ￥268.0", Jobs.text(confirm, R.id.tv_count_money));
        pickDates(confirm, day, day.plusDays(3));
        assertEquals("共需支付: ￥864.0", Jobs.text(confirm, R.id.tv_count_money));
    }

    @Test
    public void payingOrReviewingAnOrderInTheWrongStateShowsItsMessage() {
        freshGuest();
        String no = placeOrder("2003", someDay(), 1);
        // The order is cancelled through the API, so paying for it and reviewing it both meet a
        // wrong state.
        Jobs.call(a -> NetUtils.getInstance().cancelOrder(no, token(), a, null));
        PaymentMethodActivity pay = Jobs.build(PaymentMethodActivity.class, new Intent().putExtra("orderNo", no));
        Jobs.click(pay, R.id.tv_pay);
        Jobs.toast("订单号有误");
        EvaluateActivity evaluate = Jobs.build(EvaluateActivity.class, new Intent().putExtra("orderNo", no));
        Jobs.type(evaluate, R.id.edt_feedBack, "还没住");
        Jobs.click(evaluate, R.id.tv_pay);
        Jobs.toast("评论失败");
        // A refused review leaves the review screen open.
        assertFalse(evaluate.isFinishing());
    }
}
