/*
 * Robolectric tests that drive the app's screens as a guest or a freshly registered user and check
 * what the server sends back, with `Jobs` doing registering, signing in, calls and waiting.
 * Listings are published through `NetUtils` before the screen that shows them is opened. The
 * static `tag`, `landlordId`, `even` and `odd` are filled on first use and reused by later tests
 * while the class's statics live, so those tests share one landlord and one set of listings. Every
 * wait goes through `waitUntil`, which advances the main looper by one 20 ms frame before each
 * poll. Lists are read from copies of each `BaseQuickAdapter`'s data.
 */
package net.solroto.clickcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.ui.ChatActivity;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import net.solroto.clickcat.Jobs;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.FragHomeItemInfo;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.bean.SearchHouseInfo;
import net.solroto.clickcat.fragment.HomeOneTabFragment;
import net.solroto.clickcat.fragment.TabTwoFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.EventTypeNumber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Guest jobs (issue 6) against the server in stubs/server: seed listings are read only; what a job
 * changes belongs to fresh accounts, and the paging jobs use listings a fresh landlord publishes
 * (自营 / 特殊, half in 北京朝阳 at 300 with 2 rooms and wifi, half in 上海浦东 at 900).
 */
@RunWith(RobolectricTestRunner.class)
public class GuestBrowseJobsTest {

    /**
     * Only `tag()` draws from this, once, to make the suffix that keeps this run's titles and
     * addresses apart from earlier runs'.
     */
    private static final Random RND = new Random();
    private static final String PWD = "pw123456";
    /**
     * Both start null and are set on first use: `tag` by `tag()`, `landlordId` by `publish`.
     */
    private static String tag, landlordId;
    /**
     * Ids of the 11 listings from `publishListings`: `even` gets k = 0, 2, …, 10 (six, 北京 at 300)
     * and `odd` gets k = 1, 3, …, 9 (five, 上海 at 900). `publishListings` treats a non-empty `even`
     * as already published.
     */
    private static final List<String> even = new ArrayList<>(), odd = new ArrayList<>();

    // ------------------------------------------------------------------ jobs

    /** The answers to this test's calls land in it, not in the next test (which has no user for them). */
    @After
    public void waitForTheAppsCalls() {
        Jobs.waitForCalls();
    }

    @Test
    public void homeFeedShowsListingsAndACardOpensItsDetails() {
        // A signed-in user is needed here so the later visit to the detail can show up in the
        // recent row, which the feed sends only with a token.
        signIn(Jobs.register(PWD).getString("phone"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView choice = c.get().findViewById(R.id.choice_recyclerView);
        // The feed comes from an asynchronous call, so its rows are polled until the seed
        // listing's title appears.
        waitUntil("精选 row", () -> titles(choice).contains("三里屯阳光公寓"));
        // A fresh account has no visits yet, so the recent and story sections both start hidden.
        assertEquals(View.GONE, c.get().findViewById(R.id.lately_Lin).getVisibility());
        assertEquals(View.GONE, c.get().findViewById(R.id.story_Lin).getVisibility());

        // `childId` 0 makes `clickRow` click the whole card rather than a view inside it.
        clickRow(choice, titles(choice).indexOf("三里屯阳光公寓"), 0);
        Intent detail = Jobs.started(c.get());
        // The seed listing with this title has the id 2001, passed to the detail as the `house_id`
        // extra.
        assertEquals("2001", detail.getStringExtra("house_id"));
        HotelDetailActivity d = Robolectric.buildActivity(HotelDetailActivity.class, detail).setup().get();
        waitUntil("detail", () -> Jobs.text(d, R.id.tv_title).equals("三里屯阳光公寓"));

        // back on the feed, the visit shows in 最近浏览 (the feed is asked with the user's token)
        c.pause().stop().restart().start().resume();
        // The list is looked up again after the restart, and then polled, because the feed is
        // reloaded when the screen returns.
        RecyclerView lately = c.get().findViewById(R.id.lately_recyclerView);
        waitUntil("最近浏览 row", () -> titles(lately).contains("三里屯阳光公寓"));
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.lately_Lin).getVisibility());
    }

    @Test
    @Config(qualifiers = "h240dp") // a phone's screen: a page of rows fills it, so only scrolling asks for more
    public void categoryTabListsItsTypeRefreshesAndLoadsToTheEnd() {
        // Makes sure the 11 自营 / 特殊 listings exist before the tab is counted.
        publishListings();
        HomeOneTabActivity home = openCategory(R.id.Lin_two);
        assertEquals("自营", Jobs.text(home, R.id.title_tv));
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(3);
        RecyclerView rv = tabList(home, 4);
        // `map` asks for up to 1000 rows, so one no-token search returns every listing of manage 1
        // and type 4. That includes listings from earlier runs, which is why the count is at least
        // 11 and not exactly 11.
        int total = search(map(1, 4)).size();
        assertTrue(total >= 11);
        // opening the tab asks for the first page twice (its own load and the page selection);
        // a user scrolls only after both have arrived
        waitUntil("the first page", () -> items(rv).size() >= 10);
        Jobs.waitForCalls();
        // Exactly 10 rows once both first-page answers are in shows that the page is 10 long and
        // the second answer did not append a copy.
        assertEquals(10, items(rv).size());
        // a page that fails (no network) says so, leaves the list pullable and is asked for again from its footer
        SwipeRefreshLayout swipe = tabFragment(home, 4).getView().findViewById(R.id.loadDataLayout);
        // With the network off, scrolling to the end asks for page 2, and that request fails.
        Jobs.offline(() -> {
            toEnd(rv);
            Jobs.toast("请求失败");
        });
        assertTrue(swipe.isEnabled());
        // Position 10 is the row after the ten loaded items, the footer; clicking it asks for the
        // failed page again.
        clickRow(rv, 10, 0);
        // pages of 10 load as the list is scrolled to its end, until every listing of the type is shown
        waitUntil("all pages", () -> {
            toEnd(rv);
            return items(rv).size() == total;
        });
        // One more scroll and 5 frames after the last page give a further page a chance to appear;
        // the size check then shows none did.
        toEnd(rv);
        frames(5);
        List<SearchHouseInfo> all = items(rv);
        assertEquals(total, all.size());
        assertEquals(total, ids(all).size());
        // Both halves are required: the 北京 listings in `even` and the 上海 listings in `odd`.
        assertTrue(ids(all).containsAll(even) && ids(all).containsAll(odd));
        for (SearchHouseInfo i : all) {
            // Each shown listing's detail is fetched from the server, so manage and type are
            // checked at the source, not on the card.
            HouseDetileInfo h = detail(i.getId());
            assertEquals(1, h.getManage());
            assertEquals(4, h.getType());
        }
        // signed in, a pull that fails (no network) stops its spinner and says so
        signIn(Jobs.register(PWD).getString("phone"));
        // Clears the toasts shown so far, so only the toast from the failed pull below is left to
        // match.
        ShadowToast.reset();
        Jobs.offline(() -> {
            // `onRefresh` is called directly rather than through a swipe gesture, so the spinner a
            // pull would start is set by hand first.
            swipe.setRefreshing(true);
            ((HomeOneTabFragment) tabFragment(home, 4)).onRefresh();
            // 60 frames of 20 ms advance the main looper by 1.2 s.
            frames(60);
            Jobs.toast("请求失败");
        });
        assertFalse(swipe.isRefreshing());
        // pull to refresh: the first page again, now with a listing published meanwhile on top
        String added = publish("自营" + tag() + "new", "杭州市滨江区" + tag(), 500, "", "", "1", "4");
        ((HomeOneTabFragment) tabFragment(home, 4)).onRefresh();
        // The refreshed first page must start with the listing just published.
        waitUntil("refreshed", () -> ids(items(rv)).indexOf(added) == 0);
        // Comparing the list's size with the size of its set of ids shows the refresh added no
        // duplicates.
        assertEquals(items(rv).size(), new HashSet<>(ids(items(rv))).size());
    }

    @Test
    public void searchByKeywordKeepsHistoryTagsThatSearchAgain() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With the field still empty, the search only shows a prompt.
        Jobs.click(s, R.id.search_Img);
        Jobs.toast("请输入关键字");

        Jobs.type(s, R.id.search_et, "海景");
        Jobs.click(s, R.id.search_Img);
        Intent next = Jobs.started(s);
        assertEquals("海景", next.getStringExtra("keyword"));
        HomeOneTabActivity home = Robolectric.buildActivity(HomeOneTabActivity.class, next).setup().get();
        RecyclerView rv = tabList(home, 1);
        // Seed listing 2002 matches 海景, so it is waited for as a sign that the results have
        // arrived.
        waitUntil("results", () -> ids(items(rv)).contains("2002"));
        for (SearchHouseInfo i : items(rv)) {
            HouseDetileInfo h = detail(i.getId());
            // A match may sit in the title, the address or the description, so the three are
            // joined before the check.
            assertTrue((h.getTitle() + h.getAddress() + h.getContent()).contains("海景"));
        }

        ViewGroup tags = s.findViewById(R.id.ftl_facilities);
        // The keyword just searched shows as the first history tag.
        assertEquals("海景", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        assertEquals("海景", Jobs.started(s).getStringExtra("keyword"));
        // Clearing the history removes its tags at once.
        Jobs.click(s, R.id.iv_clear);
        assertEquals(0, tags.getChildCount());
        // A newly built search screen also starts with no tags, so the clearing outlasts this
        // screen.
        assertEquals(0, Robolectric.buildActivity(SearchActivity.class).setup().get()
                .<ViewGroup>findViewById(R.id.ftl_facilities).getChildCount());
    }

    @Test
    public void filterReloadsTheVisibleTabWithMatchingListingsOnly() {
        publishListings();
        HomeOneTabActivity home = openCategory(R.id.Lin_two);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(3);
        RecyclerView rv = tabList(home, 4);
        // Page index 3 again holds the `CONTENT_TYPE` 4 tab, as in the category test.
        waitUntil("tab 特殊", () -> items(rv).size() >= 10);
        // the tab asks for its first page twice: the second answer must not land after the filter's
        Jobs.waitForCalls();

        filter(home, f -> {
            ViewGroup region = f.findViewById(R.id.ftl_region);
            // A region that has no areas keeps the filter open and only shows this toast.
            tagNamed(region, "成都").performClick();
            Jobs.toast("该区域暂时没有商圈");
            tagNamed(region, "上海").performClick();
            tagNamed(f.findViewById(R.id.ftl_place), "浦东").performClick();
            // another region drops the area picked in the one before
            tagNamed(region, "北京").performClick();
            // Each drag moves a price thumb between two of the bar's stops 0 to 7, one thumb from
            // 0 to 1 and the other from 7 to 4. The checks below expect this to give a price range
            // of 200 to 500.
            drag(f.findViewById(R.id.at_dragView), 0, 1);
            drag(f.findViewById(R.id.at_dragView), 7, 4);
            tagNamed(f.findViewById(R.id.ftl_house_type), "二室").performClick();
            tagNamed(f.findViewById(R.id.ftl_nearby), "地铁").performClick();
            tagNamed(f.findViewById(R.id.ftl_facilities), "无线网络").performClick();
        });

        // `odd.get(4)` is the 上海 listing with k = 9, priced 900, which the filter must drop; a
        // non-empty list shows the reload has answered.
        waitUntil("filtered", () -> !items(rv).isEmpty() && !ids(items(rv)).contains(odd.get(4)));
        // `even.get(5)` is the 北京 listing with k = 10, at 300, which passes every pick.
        assertTrue(ids(items(rv)).contains(even.get(5)));
        for (SearchHouseInfo i : items(rv)) {
            HouseDetileInfo h = detail(i.getId());
            // Each remaining listing is checked against each pick on its server detail: region,
            // price range, room label and facility.
            assertTrue(h.getAddress().contains("北京"));
            assertTrue(Double.parseDouble(h.getPrice()) >= 200 && Double.parseDouble(h.getPrice()) <= 500);
            assertEquals("2个房间", h.getLabel().get(1).getText());
            assertEquals("无线网络", h.getDevice().get(0).getText());
        }
    }

    @Test
    public void filterReloadsTheFifthExperienceTabToo() {
        // Manage "3" and type "5" put this listing into the fifth tab of the screen the third tile
        // opens, next to the seed's 2007.
        String mine = publish("亲子" + tag(), "北京市朝阳区" + tag() + "路1号", 100, "", "", "3", "5");
        HomeOneTabActivity home = openCategory(R.id.Lin_three);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(4);
        RecyclerView rv = tabList(home, 5);
        // Both the seed listing and the new one must be shown before filtering, so their removal
        // or keeping afterwards means something.
        waitUntil("tab 亲子", () -> ids(items(rv)).containsAll(Arrays.asList("2007", mine)));
        Jobs.waitForCalls();

        // Only a region is picked; no price, room or facility filter is set.
        filter(home, f -> tagNamed(f.findViewById(R.id.ftl_region), "北京").performClick());
        // the seed's 亲子 listing is in 三亚
        waitUntil("filtered", () -> ids(items(rv)).contains(mine) && !ids(items(rv)).contains("2007"));
    }

    @Test
    public void detailsShowEachTypeWithReviewAndPolicyParts() {
        HotelDetailActivity stay = openDetail("2001");
        // A stay listing shows a nightly price and its guest count.
        assertEquals("每晚 ¥298", Jobs.text(stay, R.id.tv_price));
        assertEquals("4位房客", Jobs.text(stay, R.id.tv1));
        assertEquals(View.VISIBLE, stay.findViewById(R.id.lin_comment).getVisibility());
        assertEquals("背包客小王", Jobs.text(stay, R.id.tv_user_name));
        TextView intro = stay.findViewById(R.id.tv_introduction);
        ViewGroup block = (ViewGroup) intro.getParent();
        // The "more" toggle must sit directly after the introduction in the same parent.
        assertEquals(block.indexOfChild(intro) + 1, block.indexOfChild(stay.findViewById(R.id.tv_more)));
        // The introduction starts collapsed to 3 lines and expands to 100 once toggled.
        assertEquals(3, intro.getMaxLines());
        assertEquals("阅读更多", Jobs.text(stay, R.id.tv_more));
        Jobs.click(stay, R.id.tv_more);
        assertEquals("隐藏更多", Jobs.text(stay, R.id.tv_more));
        assertEquals(100, intro.getMaxLines());
        assertEquals(1, ((RecyclerView) stay.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
        // The banner's first child is its inner `ViewPager`; clicking that pager's first page
        // opens the preview at index 0.
        ViewPager banner = (ViewPager) ((ViewGroup) stay.findViewById(R.id.customViewPager)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(0, preview.getIntExtra("key_pic_selected", -1));
        // The preview receives as many pictures as the server's detail lists for the listing.
        assertEquals(detail("2001").getImage().size(), preview.getParcelableArrayListExtra("key_pic_list").size());
        Jobs.click(stay, R.id.tv_tdzc);
        Intent policy = Jobs.started(stay);
        // The policy button opens the text screen with `CONTENT_TYPE` 2.
        assertEquals(2, policy.getIntExtra("CONTENT_TYPE", 0));
        TextExplainActivity p = Robolectric.buildActivity(TextExplainActivity.class, policy).setup().get();
        assertTrue(Jobs.text(p, R.id.tv_content).startsWith("灵活\n"));
        Jobs.click(stay, R.id.lin_location);
        assertEquals(LocationActivity.class.getName(), Jobs.started(stay).getComponent().getClassName());

        HotelDetailActivity sale = openDetail("2004");
        // A listing for sale shows its total price and has no booking button.
        assertEquals("总售价：5800000", Jobs.text(sale, R.id.tv_price));
        assertEquals(View.GONE, sale.findViewById(R.id.tv_book).getVisibility());

        HotelDetailActivity exp = openDetail("2006");
        // An experience listing shows its activity period in place of a price, and its own header
        // title.
        assertEquals("活动时间：2024-01-01到2030-12-31", Jobs.text(exp, R.id.tv_price));
        assertEquals("体验详情", Jobs.text(exp, R.id.tv_name_center));
        Jobs.click(exp, R.id.lin_ewfy);
        Intent cost = Jobs.started(exp);
        // Extra costs go to the next screen as a JSON array string; the first entry's name is
        // checked.
        assertEquals("器材租赁", JSON.parseArray(cost.getStringExtra("extraprice")).getJSONObject(0).getString("name"));
        Jobs.click(exp, R.id.li_cyzyq);
        assertEquals("会使用相机或手机拍照即可", Jobs.started(exp).getStringExtra("requirement"));

        // the older experience page of a listing with one picture shows that picture, its title
        // and, apart from it, the landlord's name
        String title = "体验" + tag();
        // `WEBID` is set to the id of a listing just published with a single image URL, so its
        // banner should hold one page.
        ActivityDetailActivity old = Jobs.build(ActivityDetailActivity.class,
                new Intent().putExtra(ActivityDetailActivity.WEBID, publish(title, "三亚市亚龙湾", 100, "", "", "3", "1")));
        waitUntil("its picture", () -> ((ViewPager) ((ViewGroup) old.findViewById(R.id.customViewPager)).getChildAt(0)).getAdapter().getCount() == 1);
        assertEquals(title, Jobs.text(old, R.id.tv_title));
        // Only the prefix of the landlord's name is checked.
        assertTrue(Jobs.text(old, R.id.tv_name).startsWith("咔嚓猫用户"));
    }

    @Test
    public void aListingThatIsGoneLeavesItsButtonsIdle() {
        signIn(Jobs.register(PWD).getString("phone"));
        // No listing with id 9999 exists, so the detail has nothing to fill in.
        HotelDetailActivity d = Jobs.build(HotelDetailActivity.class, new Intent().putExtra("house_id", "9999"));
        // The detail's answer must arrive before the clicks, so they meet the screen in its empty
        // state.
        Jobs.waitForCalls();
        for (int id : new int[]{R.id.iv_collect, R.id.iv_share, R.id.lin_customer_service, R.id.lin_book, R.id.lin_user}) {
            Jobs.click(d, id);
        }
        // Collect, share, chat, book and landlord clicks on the empty detail must start no
        // activity.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void followUnfollowAndFavouritesOverTwoPages() {
        publishListings();
        // The detail is opened before signing in, so the follow button must send the user to log
        // in.
        HotelDetailActivity d = openDetail("2003");
        Jobs.click(d, R.id.iv_collect);
        Jobs.toast("请先登录");
        assertEquals(LoginActivity.class.getName(), Jobs.started(d).getComponent().getClassName());

        signIn(Jobs.register(PWD).getString("phone"));
        d = openDetail("2003");
        Jobs.click(d, R.id.iv_collect);
        Jobs.toast("添加关注成功");
        String token = MyApplication.getInstance().mUser.getToken();
        // All 11 published listings are followed through the API, which makes 12 favourites
        // together with 2003 and so fills two pages of 10.
        for (String id : even) Jobs.call(cb -> NetUtils.getInstance().collection(token, id, 1, cb, null));
        for (String id : odd) Jobs.call(cb -> NetUtils.getInstance().collection(token, id, 1, cb, null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second tab shows the favourites list.
        Jobs.click(main, R.id.tab_two);
        RecyclerView rv = main.findViewById(R.id.recy_home_tow);
        waitUntil("page 1", () -> rows(rv).size() == 10);
        // a page that fails (no network) leaves the list pullable and is asked for again from its footer
        Jobs.offline(() -> waitUntil("the failed page", () -> {
            toEnd(rv);
            View footer = rv.getLayoutManager().findViewByPosition(10);
            return footer != null && footer.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE;
        }));
        assertTrue(main.findViewById(R.id.swipe_layout).isEnabled());
        // Clicking the footer at position 10 asks for the failed page again.
        clickRow(rv, 10, 0);
        // Page 2 holds the remaining 2 of the 12 favourites.
        waitUntil("page 2", () -> {
            toEnd(rv);
            return rows(rv).size() == 12;
        });
        assertEquals(12, new HashSet<>(houseIds(rv)).size());
        assertTrue(houseIds(rv).contains("2003"));

        int at = houseIds(rv).indexOf("2003");
        // The follow icon on a favourite's row unfollows it, and the row then leaves the list.
        clickRow(rv, at, R.id.collect_img);
        Jobs.toast("取消关注成功");
        waitUntil("row removed", () -> !houseIds(rv).contains("2003"));
        // The server's own favourites list is read back with the same token, so the check does not
        // rest on the screen alone.
        List<FragHomeItemInfo> left = JSON.parseArray(Jobs.call(cb -> NetUtils.getInstance().collectionList(token, 1, cb, null)).response, FragHomeItemInfo.class);
        assertEquals(1, left.size());
        assertFalse(JSON.toJSONString(left).contains("\"2003\""));
    }

    @Test
    public void answersAndEventsAfterTheHomeClosesAreDropped() {
        // the feed's answer, on a slow network, arrives after the home is closed
        Jobs.slow(() -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
        // Lets the slow answer arrive, after the activity it was meant for is destroyed.
        Jobs.waitForCalls();
        // 收藏 is pulled and closed before its reload, due a second later
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.click(c.get(), R.id.tab_two);
        ((TabTwoFragment) c.get().getSupportFragmentManager().findFragmentByTag("tab1")).onRefresh();
        c.pause().stop().destroy();
        // 60 frames of 20 ms, 1.2 s, reach past the reload that is due a second after the pull.
        frames(60);
        // a follow toggled afterwards reaches none of the closed homes' tabs
        EventBus.getDefault().post(new EventTypeNumber(20));
        Jobs.waitForCalls();
        // Any log line under the "Event" tag must carry no throwable; its message is used as the
        // failure text.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("Event")) assertNull(l.msg, l.throwable);
    }

    @Test
    public void landlordPageFromAListingAndFromACategoryAvatar() {
        HotelDetailActivity d = openDetail("2001");
        Jobs.click(d, R.id.lin_user);
        Intent owner = Jobs.started(d);
        // Seed listing 2001 belongs to landlord 1001.
        assertEquals("1001", owner.getStringExtra("ownerID"));
        HouseOwnerActivity o = Robolectric.buildActivity(HouseOwnerActivity.class, owner).setup().get();
        waitUntil("landlord", () -> Jobs.text(o, R.id.tv_name).equals("房东老李"));
        assertEquals("北京大学", Jobs.text(o, R.id.tv_school));
        assertEquals("民宿主理人", Jobs.text(o, R.id.tv_work));

        // Published by this run's landlord, who has no avatar, into the tab that the first tile
        // opens, next to seed 2002.
        String mine = publish("别墅" + tag(), "三亚市亚龙湾", 100, "", "", "0", "1");
        HomeOneTabActivity home = openCategory(R.id.Lin_one);
        RecyclerView rv = tabList(home, 1);
        waitUntil("tab 整套别墅", () -> ids(items(rv)).containsAll(Arrays.asList("2002", mine)));
        // The avatar on a card opens that listing's landlord page.
        clickRow(rv, ids(items(rv)).indexOf("2002"), R.id.head_img);
        assertEquals("1001", Jobs.started(home).getStringExtra("ownerID"));
        // a card reused for a listing whose landlord has no avatar keeps none of the one before
        RecyclerView.Adapter cards = rv.getAdapter();
        // A holder made outside the list is bound first to 2002 and then to the new listing, as
        // recycling would bind it.
        RecyclerView.ViewHolder card = cards.createViewHolder(rv, 0);
        cards.bindViewHolder(card, ids(items(rv)).indexOf("2002"));
        cards.bindViewHolder(card, ids(items(rv)).indexOf(mine));
        assertNull(((SimpleDraweeView) card.itemView.findViewById(R.id.head_img)).getController());
    }

    @Test
    public void allReviewsOfAListingPageByPage() {
        String house = publish("体验" + tag(), "三亚市亚龙湾", 100, "", "", "3", "1");
        JSONObject guest = Jobs.register(PWD);
        // Each review needs its own paid order, so six orders are booked for six separate nights
        // at the same listing.
        for (int k = 1; k <= 6; k++) {
            review(guest, house, k, "评价" + k);
        }
        HotelDetailActivity d = openDetail(house);
        // The detail shows one of the reviews in its preview.
        assertTrue(Jobs.text(d, R.id.tv_content).startsWith("评价"));
        Jobs.click(d, R.id.lin_comment);
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, Jobs.started(d)).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        // A reference to the adapter's live list, so the polls below see each page as it is added.
        List<HouseDetileInfo.EvaluateBean> shown = c.adapter.data;
        // The first page holds 5 reviews, and the sixth comes only after scrolling to the end.
        waitUntil("page 1", () -> shown.size() == 5);
        waitUntil("page 2", () -> {
            toEnd(rv);
            return shown.size() == 6;
        });
        // A last scroll and 5 frames make sure no review is added twice after the final page.
        toEnd(rv);
        frames(5);
        Set<String> texts = new HashSet<>();
        for (HouseDetileInfo.EvaluateBean e : shown) texts.add(e.getDetail());
        // Compared as sets, because the order the reviews come in is not checked.
        assertEquals(new HashSet<>(Arrays.asList("评价1", "评价2", "评价3", "评价4", "评价5", "评价6")), texts);
    }

    @Test
    public void aReviewRowBoundAgainShowsNothingOfTheReviewBefore() {
        String house = publish("体验" + tag(), "三亚市亚龙湾", 100, "", "", "3", "1");
        JSONObject first = Jobs.register(PWD);
        // The first guest is given an avatar and a name before reviewing, so that its row has
        // avatar, name and text.
        Jobs.call(cb -> NetUtils.getInstance().updateInfo(first.getString("token"), "https://api.example:9010/oss/seed/avatar-1003.jpg",
                1, "老住客", "", "", "", "", cb, null));
        review(first, house, 1, "位置很好");
        // A second new account reviews with an empty text and no profile, giving the bare row.
        review(Jobs.register(PWD), house, 1, "");
        HotelDetailActivity d = openDetail(house);
        Jobs.click(d, R.id.lin_comment);
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, Jobs.started(d)).setup().get();
        waitUntil("both reviews", () -> c.adapter.data.size() == 2);
        // the row of the review with avatar, name and text is reused for the one with none of them,
        // as a scroll reuses rows
        int full = c.adapter.data.get(0).getDetail().isEmpty() ? 1 : 0;
        RecyclerView.Adapter rows = c.adapter;
        RecyclerView.ViewHolder row = rows.createViewHolder(c.findViewById(R.id.recyclerview), 0);
        rows.bindViewHolder(row, full);
        assertEquals("位置很好", Jobs.text(row.itemView, R.id.tv_content));
        // `1 - full` is the other of the two rows; its empty text and absent avatar controller
        // show nothing was left from the row before.
        rows.bindViewHolder(row, 1 - full);
        assertEquals("", Jobs.text(row.itemView, R.id.tv_content));
        assertNull(((SimpleDraweeView) row.itemView.findViewById(R.id.sdv_user_head)).getController());
    }

    /** The guest books and pays a night (the k-th of March 2024) at the house and reviews it. */
    private static void review(JSONObject guest, String house, int k, String text) {
        // The day is appended to a fixed prefix as a single digit, so k must stay between 1 and 8
        // for both nights to be valid days.
        String no = Jobs.order(guest.getString("token"), house, "2024-03-0" + k, "2024-03-0" + (k + 1));
        // The order must be paid, and its details fetched, before `createEvalua` posts the review
        // with a score of 5.
        Jobs.call(cb -> NetUtils.getInstance().payBack(no, 1, guest.getString("id"), cb, null));
        Jobs.call(cb -> NetUtils.getInstance().getOrderDetails(no, guest.getString("token"), cb, null));
        Jobs.call(cb -> NetUtils.getInstance().createEvalua(guest.getString("token"), no, 5, text, "", cb, null));
    }

    @Test
    public void contactOpensChatOnTheListingCardOrTheDialer() {
        HotelDetailActivity d = openDetail("2001");
        Jobs.click(d, R.id.lin_customer_service);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, Jobs.started(d)).setup().get();
        // The chat opens with a card naming the listing and its id.
        assertEquals("三里屯阳光公寓", Jobs.text(chat, R.id.hx_chat_card_title));
        assertEquals("商品号：2001", Jobs.text(chat, R.id.hx_chat_card_sub));
        Jobs.type(chat, R.id.hx_chat_input, "还有房吗");
        Jobs.click(chat, R.id.hx_chat_send);
        // A sent message shows as the first item of the chat list, prefixed with "我：".
        assertEquals("我：还有房吗", ((ListView) chat.findViewById(R.id.hx_chat_list)).getAdapter().getItem(0));

        Jobs.click(d, R.id.lin_call);
        // Calling first shows a dialog; only its positive button opens the dialer.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = Jobs.started(d);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void shareReportsTheResult() {
        HotelDetailActivity d = openDetail("2002");
        Jobs.click(d, R.id.iv_share);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first share option reports success with a toast.
        pop.findViewById(R.id.share_Sina).performClick();
        Jobs.toast("分享成功");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package is registered with the shadow package manager before the second share option
        // is tried.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Jobs.click(d, R.id.iv_share);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_Wchat).performClick();
        // The message checked is the second log entry under that tag.
        String sent = ShadowLog.getLogsForTag("ShareSDK").get(1).msg;
        // The log must start with the platform, the listing's title and the detail's URL as the
        // server gives it.
        assertTrue(sent, sent.startsWith("Wechat 分享 | 海棠湾海景别墅 | " + detail("2002").getUrl()));
    }

    // ------------------------------------------------------------------ helpers

    private static void signIn(String phone) {
        // `Jobs.started` consumes the intent started by signing in; a set `mUser` shows the
        // sign-in took effect.
        Jobs.started(Jobs.signIn(phone, PWD));
        assertNotNull(MyApplication.getInstance().mUser);
    }

    private static String tag() {
        // Made once and then reused by every later call. `Math.abs` of `Integer.MIN_VALUE` stays
        // negative, so the suffix can then carry a minus sign.
        if (tag == null) {
            tag = "T" + Math.abs(RND.nextInt());
        }
        return tag;
    }

    /** 11 listings of 自营 / 特殊 by a fresh landlord, published once per run. */
    private static void publishListings() {
        // A non-empty `even` means the listings were already published, so a second call adds
        // none.
        if (!even.isEmpty()) {
            return;
        }
        // k runs 0 to 10, giving six even and five odd listings.
        for (int k = 0; k < 11; k++) {
            if (k % 2 == 0) {
                // Even k: 北京 at 300 with one label and device string. Odd k: 上海 at 900 with
                // different ones. The filter test relies on only the even ones matching.
                even.add(publish("自营" + tag() + k, "北京市朝阳区" + tag() + "路" + k + "号", 300, "1:2;2:2;3:1;4:1", "1:1;2:1", "1", "4"));
            } else {
                odd.add(publish("自营" + tag() + k, "上海市浦东新区" + tag() + "路" + k + "号", 900, "1:4;2:3;3:2;4:2", "2:1", "1", "4"));
            }
        }
    }

    private static String publish(String title, String address, int price, String label, String device, String manage, String type) {
        // The landlord is registered and given `realName` before the first publish, and every
        // listing of the run is published under its id.
        if (landlordId == null) {
            JSONObject l = Jobs.register(PWD);
            Jobs.realName(l.getString("token"));
            landlordId = l.getString("id");
        }
        // The response body is taken as the new listing's id, and the image URL is built from the
        // title.
        return Jobs.call(cb -> NetUtils.getInstance().publishHouse("https://api.example:9010/oss/" + title + ".jpg", title, price, address,
                "灵活_无需申请", "2024-01-01 00:00:00", "2030-12-31 00:00:00", device, "39.9", "116.4",
                "", label, "", "1", "测试房源", "", "", landlordId, "", 1, 0, manage, type, "", cb, null)).response;
    }

    private static HouseDetileInfo detail(String id) {
        // Fetched with an empty token, as a guest would.
        return JSON.parseObject(Jobs.call(cb -> NetUtils.getInstance().getHouseDetail(id, "", cb, null)).response, HouseDetileInfo.class);
    }

    private static Map<String, Object> map(int manage, int type) {
        Map<String, Object> m = new HashMap<>();
        m.put("manage", manage);
        m.put("type", type);
        // 1000 rows per request so one search returns every listing of the type.
        m.put("rows", 1000);
        return m;
    }

    private static List<SearchHouseInfo> search(Map<String, Object> m) {
        return JSON.parseArray(Jobs.call(cb -> NetUtils.getInstance().getFilterHouseListNoToken(m, cb, null)).response, SearchHouseInfo.class);
    }

    private static HotelDetailActivity openDetail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).putExtra("house_id", id);
        HotelDetailActivity d = Robolectric.buildActivity(HotelDetailActivity.class, i).setup().get();
        // The title is filled only when the detail's answer arrives, so a non-empty title means
        // the screen is loaded.
        waitUntil("detail " + id, () -> !Jobs.text(d, R.id.tv_title).isEmpty());
        return d;
    }

    /** Opens the category screen's filter, makes the picks, searches and hands the result back. */
    private static void filter(HomeOneTabActivity home, Consumer<FilterActivity> picks) {
        // The filter button starts the filter screen; its intent is kept so the result can be
        // handed back for it.
        Jobs.click(home, R.id.next_tv);
        Intent toFilter = Jobs.started(home);
        FilterActivity f = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        // Regions arrive asynchronously; more than one child means they have loaded.
        waitUntil("regions", () -> ((ViewGroup) f.findViewById(R.id.ftl_region)).getChildCount() > 1);
        picks.accept(f);
        Jobs.click(f, R.id.lin_search);
        // Searching must finish the filter screen.
        assertTrue(f.isFinishing());
        // The filter's result code and intent are delivered by hand, because the two activities
        // were built separately.
        shadowOf(home).receiveResult(toFilter, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    /** The home feed's category tile, followed to its screen. */
    private static HomeOneTabActivity openCategory(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.click(main, tile);
        return Robolectric.buildActivity(HomeOneTabActivity.class, Jobs.started(main)).setup().get();
    }

    private static Fragment tabFragment(HomeOneTabActivity home, int contentType) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Tabs are found by the `CONTENT_TYPE` argument of their fragment, not by their page
            // position.
            if (f instanceof HomeOneTabFragment && f.getArguments().getInt("CONTENT_TYPE") == contentType) {
                return f;
            }
        }
        // A missing tab fails the test here instead of with a null further on.
        throw new AssertionError("no tab " + contentType);
    }

    private static RecyclerView tabList(HomeOneTabActivity home, int contentType) {
        // Two frames let the pager attach its fragments and their views before one is looked up.
        frames(2);
        return tabFragment(home, contentType).getView().findViewById(R.id.recyclerview);
    }

    @SuppressWarnings("unchecked")
    private static List<SearchHouseInfo> items(RecyclerView rv) {
        // A copy, so later loads do not change a list the test is still checking.
        return new ArrayList<>(((BaseQuickAdapter<SearchHouseInfo, ?>) rv.getAdapter()).getData());
    }

    @SuppressWarnings("unchecked")
    private static List<FragHomeItemInfo> rows(RecyclerView rv) {
        return new ArrayList<>(((BaseQuickAdapter<FragHomeItemInfo, ?>) rv.getAdapter()).getData());
    }

    private static List<String> houseIds(RecyclerView rv) {
        List<String> r = new ArrayList<>();
        for (FragHomeItemInfo i : rows(rv)) r.add(i.getHouseId());
        return r;
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> r = new ArrayList<>();
        for (FragHomeItemInfo i : rows(rv)) r.add(i.getTitle());
        return r;
    }

    private static List<String> ids(List<SearchHouseInfo> l) {
        List<String> r = new ArrayList<>();
        for (SearchHouseInfo i : l) r.add(i.getId());
        return r;
    }

    private static View tagNamed(ViewGroup tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Tags are matched by their exact text; the first match is returned.
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(text)) return tags.getChildAt(i);
        }
        throw new AssertionError("no tag " + text);
    }

    /** Drags a thumb of the price bar from one stop to another. */
    private static void drag(View bar, int from, int to) {
        // The track runs from the left padding plus 2r to the width less the right padding and 2r,
        // with r being 10 dp in pixels. Stops 0 to 7 sit at equal steps along it: at density 1
        // with no padding on a 200 px bar, start is 20, width is 160 and stop 4 falls at 20 + 160
        // * 4 / 7 ≈ 111.4.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float start = bar.getPaddingLeft() + 2 * r, width = bar.getWidth() - bar.getPaddingRight() - 2 * r - start;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {start + width * from / 7, start + width * to / 7, start + width * to / 7};
        for (int k = 0; k < 3; k++) {
            // Down, move and up share one timestamp and the bar's vertical middle; only x changes,
            // from the start stop to the end stop.
            MotionEvent e = MotionEvent.obtain(t, t, actions[k], xs[k], y, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void clickRow(RecyclerView rv, int position, int childId) {
        // Scrolling first and waiting two frames lays out the row, so a holder exists for the
        // position.
        rv.scrollToPosition(position);
        frames(2);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        frames(1);
    }

    /** Scrolls down as far as the list goes, as a user's swipe does. */
    private static void toEnd(RecyclerView rv) {
        // 100000 px is more than the list holds, so this reaches its end in one step.
        rv.scrollBy(0, 100000);
        frames(2);
    }

    private static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // One frame advances the main looper's clock by 20 ms and runs whatever falls due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void waitUntil(String what, Callable<Boolean> condition) {
        // A frame before each poll lets answers posted to the main looper arrive between checks.
        Jobs.waitFor(what, () -> {
            frames(1);
            return condition.call();
        });
    }
}
