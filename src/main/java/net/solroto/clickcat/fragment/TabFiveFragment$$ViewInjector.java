/*
 * Binds the fragment's layout views to its fields and routes their clicks to it. Each id is looked
 * up in the source view and cast to the field's type. `inject` walks thirteen clickable views in a
 * fixed order, storing each in the target and giving it a listener that forwards the click to the
 * target's single `onViewClicked` handler, then stores the root layout without a listener. `reset`
 * clears every field `inject` set, so `inject` must run before the fields are read and `reset`
 * once the view hierarchy is gone.
 */
package net.solroto.clickcat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class TabFiveFragment$$ViewInjector {
    /**
     * `finder` decides how ids are resolved inside `source`, which here is the inflated fragment
     * view. `target` is final because every anonymous listener below captures it.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.TabFiveFragment target, Object source) {
        // One local is reused for every lookup. Each result is stored in its field before the next
        // lookup overwrites it.
        View view;
        // `findRequiredView` fails with an exception carrying this description if the layout has
        // no `sdv_img`, so a layout mismatch shows up here instead of as a later null field.
        view = finder.findRequiredView(source, R.id.sdv_img, "field 'mSdvImg' and method 'onViewClicked'");
        // The cast throws `ClassCastException` if the view with this id is not a
        // `SimpleDraweeView` (or subclass), so the layout and the field type must agree.
        target.mSdvImg = (com.facebook.drawee.view.SimpleDraweeView) view;
        // Each listener is a separate instance, but all of them call the same handler. The handler
        // tells the views apart only by the id of the view it is given.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // Passes the clicked view itself, not the field, so the handler's `switch`
                        // on `getId()` picks the action.
                        target.onViewClicked(p0);
                    }
                });
        // Same pattern for `nickName`: required lookup, cast to `TextView`, click forwarded to the
        // shared handler.
        view = finder.findRequiredView(source, R.id.nickName, "field 'mNickName' and method 'onViewClicked'");
        target.mNickName = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.email_Tv, "field 'mEmailTv' and method 'onViewClicked'");
        target.mEmailTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.setting_Tv, "field 'mSettingTv' and method 'onViewClicked'");
        target.mSettingTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // `share_Tv` is bound and listened to regardless of whether the fragment later hides it.
        // Visibility is set by the fragment, not here.
        view = finder.findRequiredView(source, R.id.share_Tv, "field 'mShareTv' and method 'onViewClicked'");
        target.mShareTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.invitation_shop, "field 'mInvitationShop' and method 'onViewClicked'");
        target.mInvitationShop = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.my_order_Tv, "field 'mMyOrderTv' and method 'onViewClicked'");
        target.mMyOrderTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.my_coupon_Tv, "field 'mMyCouponTv' and method 'onViewClicked'");
        target.mMyCouponTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.my_reward_Tv, "field 'mMyRewardTv' and method 'onViewClicked'");
        target.mMyRewardTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.online_select_Tv, "field 'mOnlineSelectTv' and method 'onViewClicked'");
        target.mOnlineSelectTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop' and method 'onViewClicked'");
        target.mTvShop = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.help_Tv, "field 'mHelpTv' and method 'onViewClicked'");
        target.mHelpTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // `switch_mode` is bound the same way. Its click reaches the handler's mode-switch case.
        view = finder.findRequiredView(source, R.id.switch_mode, "field 'mSwitchMode' and method 'onViewClicked'");
        target.mSwitchMode = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // `root_layout` is the only binding without a click listener. The fragment passes it to
        // its share call, so it must exist before any share click.
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.rootLayout = (android.widget.LinearLayout) view;
    }

    /**
     * Nulls each bound field so the fragment stops referencing views of a destroyed hierarchy. The
     * listeners set in `inject` stay on the views themselves. All thirteen listened views plus the
     * root layout are cleared here.
     */
    public static void reset(net.solroto.clickcat.fragment.TabFiveFragment target) {
        target.mSdvImg = null;
        target.mNickName = null;
        target.mEmailTv = null;
        target.mSettingTv = null;
        target.mShareTv = null;
        target.mInvitationShop = null;
        target.mMyOrderTv = null;
        target.mMyCouponTv = null;
        target.mMyRewardTv = null;
        target.mOnlineSelectTv = null;
        target.mTvShop = null;
        target.mHelpTv = null;
        target.mSwitchMode = null;
        target.rootLayout = null;
    }
}
