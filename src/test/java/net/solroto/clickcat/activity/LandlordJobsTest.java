/*
 * Drives the landlord side of the app end to end under Robolectric: each test builds screens, taps
 * and types through the Jobs helpers, and hands activity results back by hand. It then checks both
 * what the screens show and what the server holds. The private helpers fall into three groups:
 * user steps that walk the publish flow (toEditor, basics, camera, policy, time), lookups that
 * read the view tree by visible text (find, rowOf, clickText, grid, orders), and NetUtils calls
 * that set up or verify server data (publish, order, listed, found, detail). Titles carry a random
 * suffix, so an exact-title lookup matches only the listing that test made.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.henry.calendarview.DayPickerView;
import com.pizidea.imagepicker.image.ImagePreviewActivity;

import de.greenrobot.event.EventBus;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.solroto.cameralibrary.CameraUtils;
import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.FwssAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.SearchCriteriaInfo;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Landlord jobs (issue 8) against the server in stubs/server: the seed landlord publishes (and
 * manages only the listings these tests publish); fresh accounts for the gate and the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlordJobsTest {
    /**
     * Supplies the numeric suffix for listing titles, so that rowOf, listed and found, which all
     * match by exact title, pick this run's listing and not one left by an earlier run.
     */
    private static final Random RND = new Random();
    private static final String LANDLORD = "13800000001";
    /**
     * One day in milliseconds, 86,400,000, kept as a long because time() multiplies it by 60. As
     * an int, 60 days would be 5,184,000,000, which is past Integer.MAX_VALUE (2,147,483,647) and
     * would wrap to a wrong date.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** The answers to this test's calls land in it, not in the next test (which has no user for them). */
    @After
    public void waitForTheAppsCalls() {
        Jobs.waitForCalls();
    }

    /**
     * A signed-out user tapping the mode switch is sent to sign in. The seed landlord then flips
     * to the seller home and back, and each flip is checked both on the label and in shared
     * preferences.
     */
    @Test
    public void switchToLandlordModeAndBack() {
        MainActivity guest = Jobs.build(MainActivity.class, null);
        Jobs.click(guest, R.id.tab_four);
        Jobs.click(guest, R.id.switch_mode);
        Jobs.toast("请先登录");
        Jobs.open(guest, LoginActivity.class);

        // The home is built from the intent that signing in started, so it opens in the signed-in
        // state that sign-in leaves behind.
        MainActivity home = Jobs.build(MainActivity.class, Jobs.started(Jobs.signIn(LANDLORD, "landlord123")));
        Jobs.click(home, R.id.tab_four);
        assertEquals("切换至卖家版", Jobs.text(home, R.id.switch_mode));
        Jobs.click(home, R.id.switch_mode);
        MainActivityF landlord = Jobs.open(home, MainActivityF.class);
        assertEquals("卖家", SPUtils.getStringSP("is_buyers", ""));
        Jobs.click(landlord, R.id.tab_four);
        assertEquals("切换至买家版", Jobs.text(landlord, R.id.switch_mode));
        assertEquals("实名认证(已认证)", Jobs.text(landlord, R.id.my_reward_Tv));
        Jobs.click(landlord, R.id.switch_mode);
        Jobs.open(landlord, MainActivity.class);
        assertEquals("买家", SPUtils.getStringSP("is_buyers", ""));
    }

    /**
     * Walks the whole homestay editor, fills every optional row, opens the preview, publishes, and
     * then checks the result against the server's detail as a guest's search finds it.
     */
    @Test
    public void publishAHomestayWithEveryRowPreviewItAndGuestsFindIt() throws Exception {
        String title = "测试民宿" + RND.nextInt(1000000);
        EditListingsActivity edit = toEditor(R.id.re_homestay, ReleaseSpaceActivity.class, R.id.re_Villa);
        // Two photos here are what make the preview pager count and the server's image array both
        // equal 2 further down.
        basics(edit, title, 2);
        Jobs.click(edit, R.id.lin_tu);
        HouseActivity house = Jobs.open(edit, HouseActivity.class);
        // One tap on the guest-count row before committing; the preview and the server label both
        // read 2 guests afterwards.
        Jobs.click(house, R.id.lin_plusReduce);
        Jobs.click(house, R.id.tv_commit);
        Jobs.click(edit, R.id.lin_amenities);
        final AmenitiesActivity amenities = Jobs.open(edit, AmenitiesActivity.class);
        clickText(amenities, "无线网络");
        Jobs.click(amenities, R.id.back_img);
        Jobs.click(edit, R.id.lin_addCost);
        // AddCostActivity is built from the intent the editor started. Its result is then passed
        // back through receiveResult, because a separately built activity does not deliver its
        // result to the editor on its own.
        Intent costIntent = Jobs.started(edit);
        AddCostActivity cost = Jobs.build(AddCostActivity.class, costIntent);
        Jobs.type(cost, R.id.edt_name, "清洁费");
        Jobs.type(cost, R.id.edt_price, "30");
        Jobs.click(cost, R.id.next_tv);
        shadowOf(edit).receiveResult(costIntent, shadowOf(cost).getResultCode(), shadowOf(cost).getResultIntent());
        Jobs.click(edit, R.id.lin_fewNights);
        FewNightsActivity nights = Jobs.open(edit, FewNightsActivity.class);
        // The nights typed here are the 12 that the server stores as "stay".
        Jobs.type(nights, R.id.tv_night5, "12");
        Jobs.click(nights, R.id.img5);
        policy(edit, "一般");
        assertEquals("一般", Jobs.text(edit, R.id.tv_policy));

        Jobs.click(edit, R.id.next_tv);
        LookHotelDetailActivity look = Jobs.open(edit, LookHotelDetailActivity.class);
        assertEquals(title, Jobs.text(look, R.id.tv_name));
        assertEquals("北京市东城区东长安街天安门广场", Jobs.text(look, R.id.tv_title));
        assertEquals("2位房客", Jobs.text(look, R.id.tv1));
        // The custom pager wraps a ViewPager as its first child, and that pager's adapter holds
        // one page per photo.
        assertEquals(2, ((ViewPager) ((ViewGroup) look.findViewById(R.id.customViewPager)).getChildAt(0)).getAdapter().getCount());
        List<SearchCriteriaInfo.DeviceBean> facilities = ((FwssAdapter) ((RecyclerView) look.findViewById(R.id.rv_fwss)).getAdapter()).getData();
        assertEquals("无线网络", facilities.get(0).getText());
        assertEquals(1, facilities.size());
        // the sample rows of 浏览记录 have no user behind them: a tap on an avatar stays on the preview
        RecyclerView history = (RecyclerView) look.findViewById(R.id.rv_history);
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.head_img).performClick();
        assertEquals(null, shadowOf(look).getNextStartedActivity());

        // Publishing runs from the editor, not the preview: the preview was only started on top of
        // it.
        Jobs.click(edit, R.id.tv_commit);
        Jobs.toast("发布成功");
        rowOf(Jobs.open(edit, MainActivityF.class), title);
        JSONObject detail = detail(found(title));
        assertEquals("1001", detail.getString("creater_id"));
        assertEquals(12, detail.getIntValue("stay"));
        assertEquals(2, detail.getJSONArray("image").size());
        // The policy is stored as its label, an underscore, and then its text, the same shape
        // publish() sends.
        assertTrue(detail.getString("policy").startsWith("一般_"));
        assertTrue(detail.getString("cost").contains("清洁费"));
        assertEquals("2位房客", detail.getJSONArray("label").getJSONObject(0).getString("text"));
        assertEquals("无线网络", detail.getJSONArray("device").getJSONObject(0).getString("text"));
    }

    /**
     * The estate path hides the policy, nights, requirements and guest-range rows and sends no
     * stay. The experience path shows requirements and the person count and stores that count as
     * "stay".
     */
    @Test
    public void publishARealEstateListingAndAnExperienceWithTheirOwnRows() throws Exception {
        String estate = "测试新房" + RND.nextInt(1000000);
        EditListingsActivity edit = toEditor(R.id.re_estate, PublicTypeEstateActivity.class, R.id.re_new_house);
        assertShown(edit, false, R.id.lin_policy, R.id.lin_fewNights, R.id.lin_Requirements, R.id.li_number_range);
        basics(edit, estate, 1);
        Jobs.click(edit, R.id.tv_commit);
        Jobs.toast("发布成功");
        Jobs.open(edit, MainActivityF.class);
        JSONObject d = detail(found(estate));
        assertEquals(2, d.getIntValue("manage"));
        assertEquals(0, d.getIntValue("stay"));

        String trip = "测试摄影" + RND.nextInt(1000000);
        edit = toEditor(R.id.re_experience, PublicTypeExperienceActivity.class, R.id.re_photograph);
        assertShown(edit, false, R.id.lin_policy, R.id.lin_fewNights, R.id.lin_amenities);
        assertShown(edit, true, R.id.lin_Requirements, R.id.li_number_range);
        Jobs.click(edit, R.id.lin_Requirements);
        RequirementsActivity need = Jobs.open(edit, RequirementsActivity.class);
        Jobs.type(need, R.id.edt_content, "会游泳");
        Jobs.click(need, R.id.next_tv);
        Jobs.type(edit, R.id.edt_person, "6");
        basics(edit, trip, 1);
        Jobs.click(edit, R.id.next_tv);
        LookHotelDetailActivity look = Jobs.open(edit, LookHotelDetailActivity.class);
        assertEquals(trip, Jobs.text(look, R.id.tv_name));
        assertEquals("北京市东城区东长安街天安门广场", Jobs.text(look, R.id.tv_title));
        Jobs.click(edit, R.id.tv_commit);
        Jobs.open(edit, MainActivityF.class);
        d = detail(found(trip));
        assertEquals(3, d.getIntValue("manage"));
        assertEquals(1, d.getIntValue("type"));
        // The 6 typed into the person field comes back as "stay", since the experience path reuses
        // that field for the head count.
        assertEquals(6, d.getIntValue("stay"));
        assertEquals("会游泳", d.getString("participant"));
    }

    /**
     * Opens the editor on a listing published through NetUtils and checks that the form is filled
     * from the server. It then changes the name, the nights and the policy and confirms the server
     * holds the changes.
     */
    @Test
    public void editAListingFilledFromTheServer() {
        Jobs.started(Jobs.signIn(LANDLORD, "landlord123"));
        String title = "测试编辑" + RND.nextInt(1000000);
        // publish() leaves 2 photos, 12 guests and 12 nights, which the grid "PPT" (two photos and
        // the add tile), the label and the nights row are then checked against.
        String id = publish(title);
        MainActivityF home = Jobs.build(MainActivityF.class, null);
        rowOf(home, title).findViewById(R.id.lin_edit).performClick();
        final EditListingsActivity edit = Jobs.open(home, EditListingsActivity.class);
        // The form loads asynchronously, so the test waits for the server's title to appear in the
        // name field before reading any other row.
        Jobs.waitFor("the form", () -> title.equals(Jobs.text(edit, R.id.edt_houseName)));
        assertEquals("PPT", grid(edit));
        assertEquals("12位房客", Jobs.text(edit, R.id.num_of_jinxiu));
        assertEquals("12晚", Jobs.text(edit, R.id.tv_fewNights));
        assertShown(edit, true, R.id.lin_amenities, R.id.lin_fewNights, R.id.lin_policy);
        Jobs.click(edit, R.id.next_tv);
        LookHotelDetailActivity look = Jobs.open(edit, LookHotelDetailActivity.class);
        assertEquals(2, ((ViewPager) ((ViewGroup) look.findViewById(R.id.customViewPager)).getChildAt(0)).getAdapter().getCount());

        Jobs.type(edit, R.id.edt_houseName, title + "改");
        Jobs.click(edit, R.id.lin_fewNights);
        FewNightsActivity nights = Jobs.open(edit, FewNightsActivity.class);
        assertEquals("12晚", Jobs.text(nights, R.id.tv_night5));
        Jobs.type(nights, R.id.tv_night5, "7");
        Jobs.click(nights, R.id.next_tv);
        assertEquals("7", Jobs.text(edit, R.id.tv_fewNights));
        policy(edit, "严格");
        Jobs.click(edit, R.id.tv_commit);
        Jobs.toast("修改成功");
        Jobs.open(edit, MainActivityF.class);
        // a second send would open the home again on its own answer
        Jobs.waitForCalls();
        // After waiting out every call, no further screen may have been started, so the commit
        // must have produced a single home.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        JSONObject d = detail(id);
        assertEquals(title + "改", d.getString("title"));
        assertEquals("12位房客", d.getJSONArray("label").getJSONObject(0).getString("text"));
        // The amenities are left untouched, so the 2 from publish() must survive the edit.
        assertEquals(2, d.getJSONArray("device").size());
        assertEquals(7, d.getIntValue("stay"));
        assertEquals(2, d.getJSONArray("image").size());
        assertTrue(d.getString("policy").startsWith("严格_"));
    }

    @Test
    public void editingAListingThatFailsToLoadSaysSoAndCloses() {
        Jobs.started(Jobs.signIn(LANDLORD, "landlord123"));
        // An id the server does not know: the editor must show the server's failure message and
        // finish itself.
        EditListingsActivity edit = Jobs.build(EditListingsActivity.class, new Intent().putExtra(EditListingsActivity.ID, "999999"));
        Jobs.toast("房源不存在");
        assertTrue(edit.isFinishing());
    }

    /**
     * From the landlord home's row buttons: opening the listing page, taking it offline, putting
     * it back online and deleting it. The server's lists in states "0" and "1" are polled after
     * each step.
     */
    @Test
    public void browseOpenTakeOfflinePutOnlineAndDeleteMyListing() {
        Jobs.started(Jobs.signIn(LANDLORD, "landlord123"));
        final String title = "测试上下架" + RND.nextInt(1000000);
        final String id = publish(title);
        final MainActivityF home = Jobs.build(MainActivityF.class, null);

        rowOf(home, title).findViewById(R.id.linAll).performClick();
        Intent open = Jobs.started(home);
        assertEquals("卖家", open.getStringExtra("name_buy_seller"));
        final HotelDetailActivity page = Jobs.build(HotelDetailActivity.class, open);
        Jobs.waitFor("the listing's page", () -> title.equals(Jobs.text(page, R.id.tv_title)));
        assertEquals(View.GONE, page.findViewById(R.id.lin_boom).getVisibility());

        rowOf(home, title).findViewById(R.id.lin_off).performClick();
        // Each row action asks for confirmation in a popup, and nothing reaches the server until
        // confirm() taps it.
        confirm();
        Jobs.waitFor("offline", () -> listed(title, "0"));
        // The row's own label must turn to 上架 once the listing is offline, so the list must
        // refresh from the server and not only from the popup.
        Jobs.waitFor("the row's 上架", () -> "上架".equals(((TextView) rowOf(home, title).findViewById(R.id.tv_jia)).getText().toString()));
        rowOf(home, title).findViewById(R.id.lin_off).performClick();
        confirm();
        Jobs.waitFor("online", () -> listed(title, "1"));
        rowOf(home, title).findViewById(R.id.lin_delete).performClick();
        confirm();
        Jobs.waitFor("deleted", () -> !listed(title, "1") && !listed(title, "0"));
        assertEquals("房源不存在", Jobs.ask(a -> NetUtils.getInstance().getHouseDetail(id, "", a, null)).failure);
    }

    /**
     * Builds one order per tab for a fresh landlord: paid, unpaid, cancelled, and a paid order
     * whose start is past. Each of the four order tabs must then hold exactly its own order.
     */
    @Test
    public void landlordOrdersShowInTheirOwnTabs() throws Exception {
        Intent landlordHome = newLandlordHome();
        String house = publish("测试订单房" + RND.nextInt(1000000));
        JSONObject guest = Jobs.register("pass123");
        String paid = order(guest, house, "2030-05-01", true);
        String unpaid = order(guest, house, "2030-06-01", false);
        String cancelled = order(guest, house, "2030-07-01", false);
        // Only the third order is cancelled, so the unpaid and cancelled tabs each get one.
        Jobs.call(a -> NetUtils.getInstance().cancelOrder(cancelled, guest.getString("token"), a, null));
        String done = order(guest, house, "2021-05-01", true);

        MainActivityF home = Jobs.build(MainActivityF.class, landlordHome);
        Jobs.click(home, R.id.tab_two);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager1);
        String[] expected = {paid, unpaid, cancelled, done};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>",
            // which is how each tab's fragment is found without the adapter.
            final Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager1 + ":" + tab);
            // orders() is empty until the page has a view and data, so the wait covers both
            // creation and loading.
            Jobs.waitFor("tab " + tab, () -> orders(page).size() > 0);
            List<?> rows = orders(page);
            assertEquals(1, rows.size());
            // The adapter rows are whatever bean the page uses; a JSON round trip reads order_no
            // without depending on its class.
            assertEquals(expected[tab], JSON.parseObject(JSON.toJSONString(rows.get(0))).getString("order_no"));
        }
        // 已支付's footer asks for the next page, and 已完成 takes 已支付's view away before the answer comes
        pager.setCurrentItem(0, false);
        ((BaseQuickAdapter.RequestLoadMoreListener) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager1 + ":0")).onLoadMoreRequested();
        // This test has no assertion: it passes if the late answer for a page whose view is gone
        // lands without throwing.
        pager.setCurrentItem(3, false);
        Jobs.waitForCalls();
    }

    /** A new landlord, real name approved, signs in: the intent of the landlord home that opens. */
    private static Intent newLandlordHome() {
        // A fresh account, so its order tabs hold only the orders the test makes, which the exact
        // counts depend on.
        JSONObject landlord = Jobs.register("pass123");
        Jobs.realName(landlord.getString("token"));
        return Jobs.started(Jobs.signIn(landlord.getString("phone"), "pass123"));
    }

    /**
     * With 11 paid orders, the paid tab shows a first page of 10 and grows to 11 on load-more.
     * After the tab is left and shown again it must start over at 10.
     */
    @Test
    public void paidOrdersPageOnAfterTheirTabIsShownAgain() throws Exception {
        Intent landlordHome = newLandlordHome();
        String house = publish("测试多单房" + RND.nextInt(1000000));
        JSONObject guest = Jobs.register("pass123");
        for (int month = 1; month <= 11; month++) {
            order(guest, house, String.format("2030-%02d-01", month), true);
        }
        MainActivityF home = Jobs.build(MainActivityF.class, landlordHome);
        Jobs.click(home, R.id.tab_two);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager1);
        Fragment paid = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager1 + ":0");
        // On the first pass setCurrentItem(0) keeps the tab in place. On the second, 3 * 1 moves
        // to the last tab before coming back, which is what resets the pages.
        for (int shown = 0; shown < 2; shown++) {
            // 已支付 is left for 已完成 and shown again; its pages start over
            pager.setCurrentItem(3 * shown, false);
            pager.setCurrentItem(0, false);
            Jobs.waitForCalls();
            // Lets main-looper work posted up to a second ahead run, so the adapter has taken in
            // the answer before it is counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(10, orders(paid).size());
            ((BaseQuickAdapter.RequestLoadMoreListener) paid).onLoadMoreRequested();
            Jobs.waitForCalls();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(11, orders(paid).size());
        }
    }

    /**
     * Without a signed-in user the listings page must show its retry text and no loading dialog.
     * Once the activity is destroyed, that fragment must have left the EventBus.
     */
    @Test
    public void signedOutLandlordHomeShowsItsListingsFailedAndLeavesTheBusWhenClosed() {
        ActivityController<MainActivityF> out = Robolectric.buildActivity(MainActivityF.class, null).setup();
        // This home's listing pager is R.id.viewPager, not the orders pager R.id.viewPager1 used
        // above.
        Fragment listings = out.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(listings.getView(), "加载失败，点击重试"));
        out.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(listings));
    }

    /**
     * The publish button sends a signed-out user to sign in, an unverified landlord to real-name
     * verification, and a verified one to the type picker.
     */
    @Test
    public void publishGateSendsEachLandlordByRealNameState() throws Exception {
        MainActivityF out = Jobs.build(MainActivityF.class, null);
        Jobs.click(out, R.id.next_tv);
        Jobs.open(out, LoginActivity.class);

        JSONObject fresh = Jobs.register("pass123");
        MainActivityF home = Jobs.build(MainActivityF.class, Jobs.started(Jobs.signIn(fresh.getString("phone"), "pass123")));
        Jobs.click(home, R.id.next_tv);
        Jobs.open(home, RealNameActivity.class);

        // The verification uses the token of the account just signed in. The landlord then signs
        // in again so the new home reads the approved state.
        Jobs.realName(MyApplication.getInstance().mUser.getToken());
        home = Jobs.build(MainActivityF.class, Jobs.started(Jobs.signIn(fresh.getString("phone"), "pass123")));
        Jobs.click(home, R.id.next_tv);
        Jobs.open(home, PublicTypeActivity.class);
    }

    /**
     * The location screen first rejects an empty address, then a keyword with no match, then an
     * address resolved from a map tap. After that, the editor reports each missing field in order.
     */
    @Test
    public void editorAndLocationChecksShowTheirMessages() throws Exception {
        MainActivityF home = Jobs.build(MainActivityF.class, Jobs.started(Jobs.signIn(LANDLORD, "landlord123")));
        Jobs.click(home, R.id.next_tv);
        PublicTypeActivity type = Jobs.open(home, PublicTypeActivity.class);
        Jobs.click(type, R.id.re_homestay);
        ReleaseSpaceActivity space = Jobs.open(type, ReleaseSpaceActivity.class);
        Jobs.click(space, R.id.re_house);
        SelectLocationActivity loc = Jobs.open(space, SelectLocationActivity.class);
        Jobs.click(loc, R.id.tv_next);
        Jobs.toast("请选择地址");
        Jobs.type(loc, R.id.tv_location, "火星基地");
        Jobs.click(loc, R.id.tv_next);
        Jobs.toast("没有搜到结果,请输入正确位置信息");
        // The property is set only around the one map tap and cleared right after, so it affects
        // that tap alone.
        System.setProperty("clickcat.location.address", "");
        loc.onMapClick(new LatLng(39.9, 116.4));
        System.clearProperty("clickcat.location.address");
        Jobs.waitFor("the address of the tap", () -> true);
        Jobs.click(loc, R.id.tv_next);
        Jobs.waitForCalls();
        // After the tap's address is resolved and next is pressed, no editor may be started.
        assertEquals(null, shadowOf(loc).getNextStartedActivity());

        EditListingsActivity edit = toEditor(R.id.re_homestay, ReleaseSpaceActivity.class, R.id.re_house);
        // The editor checks fields in this order. Each step fills exactly the field its message
        // named, so the next commit reports the following one; the last message, about policy,
        // ends the loop with nothing filled.
        String[] messages = {"请添加房屋照片", "请填写房源名称", "请填写房源价格", "请填写房源描述", "请设置出租时间", "请先选择退订政策"};
        for (int step = 0; step < messages.length; step++) {
            Jobs.click(edit, R.id.tv_commit);
            Jobs.toast(messages[step]);
            if (step == 0) {
                // A cancelled camera adds nothing, so the grid is still just the add tile before a
                // real photo is taken.
                camera(edit, Activity.RESULT_CANCELED);
                assertEquals("T", grid(edit));
                photo(edit);
            }
            if (step == 1) Jobs.type(edit, R.id.edt_houseName, "未完成的房源");
            if (step == 2) Jobs.type(edit, R.id.edt_housePrice, "100");
            if (step == 3) Jobs.type(edit, R.id.edt_fillEescription, "描述");
            if (step == 4) time(edit);
        }
    }

    /**
     * Eight photos and then a ninth fill the grid: "PPPPPPPPP" has no trailing T, so the add tile
     * is gone once nine are in. All nine must reach the server.
     */
    @Test
    public void nineFullPhotosAreAllPublished() throws Exception {
        String title = "测试九图" + RND.nextInt(1000000);
        EditListingsActivity edit = toEditor(R.id.re_homestay, ReleaseSpaceActivity.class, R.id.re_apartment);
        basics(edit, title, 8);
        ((RecyclerView) edit.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first photo, not the add tile, opens the preview with the eight photos taken
        // so far.
        assertEquals(8, Jobs.started(edit).getParcelableArrayListExtra(ImagePreviewActivity.IMAGEURL).size());
        photo(edit);
        assertEquals("PPPPPPPPP", grid(edit));
        policy(edit, "灵活");
        Jobs.click(edit, R.id.tv_commit);
        Jobs.toast("发布成功");
        assertEquals(9, detail(found(title)).getJSONArray("image").size());
    }

    /**
     * Builds screens straight from their intents, as no code in the app does, and checks that each
     * opens and shows what its extras carry.
     */
    @Test
    public void screensNoCodeStartsOpenFromTheirIntents() throws Exception {
        Jobs.started(Jobs.signIn(LANDLORD, "landlord123"));
        final String title = "测试旧编辑" + RND.nextInt(1000000);
        final EditListingsModifyActivity legacy = Jobs.build(EditListingsModifyActivity.class,
                new Intent().putExtra(EditListingsModifyActivity.ID, publish(title)));
        Jobs.waitFor("the legacy form", () -> title.equals(Jobs.text(legacy, R.id.edt_houseName)));
        camera(legacy, Activity.RESULT_CANCELED);
        // The cancelled camera on the legacy editor also leaves its two loaded photos and add tile
        // unchanged.
        assertEquals("PPT", grid(legacy));
        final HouseFacilitiesActivity facilities = Jobs.build(HouseFacilitiesActivity.class,
                new Intent().putExtra(HouseFacilitiesActivity.AMENITIES, "[{\"text\":\"空调\",\"icon\":\"\"}]"));
        Jobs.waitFor("the amenity", () -> find(facilities.getWindow().getDecorView(), "空调") != null);
        // The upload screen with no intent only has to build without throwing.
        Jobs.build(UpLoadActivity.class, null);
    }

    // ------------------------------------------------------------------ what a user does

    /** Signed in as the seed landlord: 发布 → type → sub-type → location by keyword → the editor. */
    private static EditListingsActivity toEditor(int typeId, Class<? extends Activity> sub, int subId) {
        // Every call signs in as the seed landlord again, so each publish test starts from a fresh
        // home.
        MainActivityF home = Jobs.build(MainActivityF.class, Jobs.started(Jobs.signIn(LANDLORD, "landlord123")));
        Jobs.click(home, R.id.next_tv);
        PublicTypeActivity type = Jobs.open(home, PublicTypeActivity.class);
        Jobs.click(type, typeId);
        Activity subType = Jobs.open(type, sub);
        Jobs.click(subType, subId);
        SelectLocationActivity loc = Jobs.open(subType, SelectLocationActivity.class);
        Jobs.type(loc, R.id.tv_location, "天安门");
        // Next is tapped twice with a known keyword before the editor is expected. The location
        // test shows that next reports on the keyword search.
        Jobs.click(loc, R.id.tv_next);
        Jobs.click(loc, R.id.tv_next);
        return Jobs.open(loc, EditListingsActivity.class);
    }

    /** Photos from the camera, name, price, description and a rental period. */
    private static void basics(EditListingsActivity edit, String title, int photos) throws Exception {
        // Each loop adds one camera photo, so "photos" is the count the server's image array later
        // holds.
        for (int i = 0; i < photos; i++) {
            photo(edit);
        }
        Jobs.type(edit, R.id.edt_houseName, title);
        Jobs.type(edit, R.id.edt_housePrice, "268");
        Jobs.type(edit, R.id.edt_fillEescription, "近地铁，安静");
        time(edit);
    }

    /** The add tile → 拍照 → the camera writes its picture. */
    private static void photo(EditListingsActivity edit) throws Exception {
        camera(edit, Activity.RESULT_OK);
    }

    /** The add tile → 拍照 → the camera answers with that result (a picture only when RESULT_OK). */
    private static void camera(Activity edit, int result) throws Exception {
        RecyclerView grid = (RecyclerView) edit.findViewById(R.id.recyclerview);
        // The add tile is always the grid's last item, as grid() shows with its trailing T, so the
        // last adapter position is what gets tapped.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = Jobs.started(edit);
        if (result == Activity.RESULT_OK) jpeg(CameraUtils.photoPath);
        shadowOf(edit).receiveResult(camera, result, null);
        Jobs.waitFor("the grid", () -> true);
    }

    private static void time(EditListingsActivity edit) {
        Jobs.click(edit, R.id.lin_time);
        SelectTimeActivity time = Jobs.open(edit, SelectTimeActivity.class);
        DayPickerView picker = (DayPickerView) time.findViewById(R.id.dpv_calendar);
        // Picks tomorrow and 60 days ahead as the rental range; DAY being long keeps the 60-day
        // offset from overflowing.
        picker.selectDay(new Date(System.currentTimeMillis() + DAY));
        picker.selectDay(new Date(System.currentTimeMillis() + 60 * DAY));
        Jobs.click(time, R.id.next_tv);
    }

    private static void policy(EditListingsActivity edit, final String label) {
        Jobs.click(edit, R.id.lin_policy);
        Intent pick = Jobs.started(edit);
        // The policy screen is built from the editor's started intent. The test waits for the
        // label because policies load after the screen opens, and the chosen result is handed back
        // by hand, as the cost screen's was.
        final PolicyActivity policy = Jobs.build(PolicyActivity.class, pick);
        Jobs.waitFor("policies", () -> find(policy.getWindow().getDecorView(), label) != null);
        clickText(policy, label);
        shadowOf(edit).receiveResult(pick, shadowOf(policy).getResultCode(), shadowOf(policy).getResultIntent());
    }

    private static void jpeg(String path) throws Exception {
        // try-with-resources closes the file before the result is delivered, so the app reads a
        // complete JPEG.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A 64×48 bitmap compressed at quality 90 is enough for a decodable image.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Confirms the open popup (下架 / 上架 / 删除). */
    private static void confirm() {
        // The latest popup window is the one the row action just opened; its login_Btn view serves
        // as the confirm button.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.login_Btn).performClick();
    }

    /** The row of my listing with that title, waiting for the lists to show it. */
    private static View rowOf(final Activity home, final String title) {
        // A one-slot array carries the row out of the lambda, which can only capture effectively
        // final locals.
        final View[] row = new View[1];
        Jobs.waitFor("row " + title, () -> {
            row[0] = find(home.getWindow().getDecorView(), title);
            // Climbs from the text view to the ancestor whose parent is a RecyclerView, which is
            // the row's item view, so callers can find that row's buttons.
            while (row[0] != null && !(row[0].getParent() instanceof RecyclerView)) {
                row[0] = (View) row[0].getParent();
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static void clickText(Activity activity, String text) {
        Jobs.waitFor(text, () -> find(activity.getWindow().getDecorView(), text) != null);
        clickText(activity.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View v = find(root, text);
        // Climbs from the matched text to the nearest ancestor with a click listener, since labels
        // often sit inside the clickable view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Jobs.waitFor("click " + text, () -> true);
    }

    private static View find(View v, String text) {
        // Depth-first search for the first TextView whose whole text equals the given text.
        // isShown() skips views that are gone, or hidden through an ancestor, so text in collapsed
        // rows does not match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ screens and checks

    private static void assertShown(Activity activity, boolean shown, int... ids) {
        for (int id : ids) {
            // A view counts as shown only when VISIBLE; GONE and INVISIBLE both count as hidden.
            assertEquals(shown, activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /** The editor's photo grid as shown: P a photo (with its delete mark), T the add tile. */
    private static String grid(Activity edit) {
        RecyclerView grid = (RecyclerView) edit.findViewById(R.id.recyclerview);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // The delete mark sits only on photo tiles, so its visibility tells a photo (P) from
            // the add tile (T).
            View del = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.del_img);
            shown.append(del.getVisibility() == View.VISIBLE ? 'P' : 'T');
        }
        return shown.toString();
    }

    private static List<?> orders(Fragment page) {
        // Before a page has a view it yields an empty list and not null, so waits on the size
        // simply keep polling.
        return page.getView() == null ? new ArrayList<>()
                : ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    // ------------------------------------------------------------------ the server, through NetUtils

    /** The signed-in landlord publishes a homestay (12 guests, 2 amenities, 12 nights, 2 photos). */
    private static String publish(String title) {
        // The listing is published under the signed-in user's own nick, phone, id and icon, so it
        // appears in that user's landlord lists.
        User me = MyApplication.getInstance().mUser;
        String photo = "https://api.example:9010/oss/seed/h2001-1.jpg";
        // The two photos are one URL and the same URL with "-1" changed to "-2", joined by ";".
        // The response is the new listing's id, which detail() and the editor take.
        return Jobs.call(a -> NetUtils.getInstance().publishHouse(photo + ";" + photo.replace("-1", "-2"), title, 300, "北京市东城区东长安街", "灵活_所有房客都不用发送预定申请,直接可预定成功。",
                "2020-01-01 00:00:00", "2031-12-31 00:00:00", "1:1;2:1", "39.9087", "116.3975", "", "1:12;2:3;3:4;4:2",
                photo, "1", "小院", me.getNick(), me.getPhone(), me.getId(), me.getIcon(), 12, 1, "0", "1", "", a, null)).response;
    }

    /** A guest's 12-night order from that day; paid through the pay callback when asked. */
    private static String order(JSONObject guest, String house, String start, boolean pay) {
        // The end date keeps the first eight characters, "yyyy-MM-", and appends "13", so a start
        // on the 1st of a month gives twelve nights ending on the 13th of that month.
        String orderNo = Jobs.order(guest.getString("token"), house, start, start.substring(0, 8) + "13");
        if (pay) {
            // Paying goes through the pay callback with the guest's id, which is what moves the
            // order to the paid tab.
            Jobs.call(a -> NetUtils.getInstance().payBack(orderNo, 1, guest.getString("id"), a, null));
        }
        return orderNo;
    }

    /** Whether the signed-in landlord's list in that state ("1" 发布中, "0" 仓库中) holds the title. */
    private static boolean listed(String title, String state) {
        // Reads the first 100 listings in that state and matches the title in quotes, so a title
        // does not match a longer one that starts with it, such as the edited title with 改 added.
        return Jobs.call(a -> NetUtils.getInstance().getLandlordHorse(MyApplication.getInstance().mUser.getToken(), state, 0, 100, a, null)).response.contains("\"" + title + "\"");
    }

    /** The id of the online listing with that title, as a guest's search finds it. */
    private static String found(String title) {
        Map<String, Object> search = new HashMap<>();
        search.put("keyword", title);
        // Searches as a guest with no token, so only listings visible to guests are found, and the
        // first exact title match wins.
        for (Object h : JSON.parseArray(Jobs.call(a -> NetUtils.getInstance().getFilterHouseListNoToken(search, a, null)).response)) {
            if (title.equals(((JSONObject) h).getString("title"))) {
                return ((JSONObject) h).getString("id");
            }
        }
        // A missing title fails the test here instead of passing a null id on to detail().
        throw new AssertionError("not listed: " + title);
    }

    private static JSONObject detail(String id) {
        // Returns the server's detail as a JSON object; the assertions read its fields by name.
        return JSON.parseObject(Jobs.call(a -> NetUtils.getInstance().getHouseDetail(id, "", a, null)).response);
    }
}
