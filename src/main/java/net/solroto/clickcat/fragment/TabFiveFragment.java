/*
 * Shows the account tab: the user's nickname and avatar, a real-name verification status, and a
 * set of entries whose visibility follows a stored buyer/seller mode. Views are bound in
 * `onCreateView`. `init` then registers with EventBus and fills the header from the application's
 * current user and the mode read from `SPUtils`; a `UserEvent` with state 1 reruns that fill. All
 * clicks arrive in `onViewClicked`. It opens pages through the login-gated `gotoPage`, the
 * verification flow, a share popup, or `buy`, which flips the stored mode, starts the matching
 * main activity and finishes the current one. `onDestroyView` unregisters and releases the bound
 * views.
 */
package net.solroto.clickcat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.HelpActivity;
import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.activity.MainActivity;
import net.solroto.clickcat.activity.MainActivityF;
import net.solroto.clickcat.activity.ModifyInfoActivity;
import net.solroto.clickcat.activity.MyOrderActivity;
import net.solroto.clickcat.activity.MyTicketActivity;
import net.solroto.clickcat.activity.RealNameActivity;
import net.solroto.clickcat.activity.SettingActivity;
import net.solroto.clickcat.activity.WalletActivity;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.entity.MyShareInfo;
import net.solroto.clickcat.utils.MyShareUtils;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.ToastUtils;

public class TabFiveFragment extends Fragment {

    @InjectView(R.id.sdv_img)
    SimpleDraweeView mSdvImg;
    @InjectView(R.id.nickName)
    TextView mNickName;
    @InjectView(R.id.email_Tv)
    TextView mEmailTv;
    @InjectView(R.id.setting_Tv)
    TextView mSettingTv;
    @InjectView(R.id.share_Tv)
    TextView mShareTv;
    @InjectView(R.id.invitation_shop)
    TextView mInvitationShop;
    @InjectView(R.id.my_order_Tv)
    TextView mMyOrderTv;
    @InjectView(R.id.my_coupon_Tv)
    TextView mMyCouponTv;
    @InjectView(R.id.my_reward_Tv)
    TextView mMyRewardTv;
    @InjectView(R.id.online_select_Tv)
    TextView mOnlineSelectTv;
    @InjectView(R.id.tv_shop)
    TextView mTvShop;
    @InjectView(R.id.help_Tv)
    TextView mHelpTv;
    @InjectView(R.id.switch_mode)
    TextView mSwitchMode;
    @InjectView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Cached mode string, reread from `SPUtils` in `init` and `buy` before each use. "买家" selects
     * buyer mode; any other value is treated as seller mode.
     */
    private String is_buyers;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tab_five,null);
        // Binding happens before the view is returned, so `onViewCreated` and `init` can write to
        // the fields.
        ButterKnife.inject(this,view);
        // `gotoPage`, `buy` and `gotoRenzheng` use this for toasts and intents. It stays null
        // until `onCreateView` runs.
        context = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // `init` writes to bound views, so it must come after the `inject` call in `onCreateView`.
        init();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void init() {
        // `init` also runs from `onEventMainThread` while already registered. EventBus rejects
        // registering the same subscriber twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(MyApplication.getInstance().isLogin()){
            String userName = MyApplication.getInstance().mUser.getNick();
            String headurl =MyApplication.getInstance().mUser.getIcon();
            // `TextUtils.isEmpty` covers both null and "", so either falls back to the default
            // display name.
            if(!TextUtils.isEmpty(userName)){
                mNickName.setText(userName);
            }else{
                mNickName.setText("咔嚓猫用户");
            }
            // An empty icon leaves the current image rather than clearing it.
            if(!TextUtils.isEmpty(headurl)){
                mSdvImg.setImageURI(headurl);
            }
        }
        // With nothing stored, the default "买家" makes the tab start in buyer mode.
        is_buyers = SPUtils.getStringSP("is_buyers", "买家");
        // Buyer mode shows orders, coupons and `online_select`. Seller mode shows the verification
        // entry (`mMyRewardTv`) and `invitation_shop`. `share_Tv` and `tv_shop` are hidden in both
        // modes.
        if ("买家".equals(is_buyers)) {
            mSwitchMode.setText("切换至卖家版");
            mShareTv.setVisibility(View.GONE);
            mMyOrderTv.setVisibility(View.VISIBLE);
            mMyRewardTv.setVisibility(View.GONE);
            mOnlineSelectTv.setVisibility(View.VISIBLE);
            mMyCouponTv.setVisibility(View.VISIBLE);
            mInvitationShop.setVisibility(View.GONE);
            mTvShop.setVisibility(View.GONE);
        } else {
            mSwitchMode.setText("切换至买家版");
            mShareTv.setVisibility(View.GONE);
            mMyOrderTv.setVisibility(View.GONE);
            mMyRewardTv.setVisibility(View.VISIBLE);
            mOnlineSelectTv.setVisibility(View.GONE);
            mMyCouponTv.setVisibility(View.GONE);
            mInvitationShop.setVisibility(View.VISIBLE);
            mTvShop.setVisibility(View.GONE);
        }
        // States 0–3 map to their own labels, and any other value shows the same text as 0. For
        // example, state 3 gives "实名认证(认证失败)".
        if (MyApplication.getInstance().mUser != null) {
            int status = MyApplication.getInstance().mUser.getCheckStates();
            String statusStr;
            switch (status) {
                case 0:
                    statusStr = "未认证";
                    break;
                case 1:
                    statusStr = "认证中";
                    break;
                case 2:
                    statusStr = "已认证";
                    break;
                case 3:
                    statusStr = "认证失败";
                    break;
                default:
                    statusStr = "未认证";
                    break;
            }
            mMyRewardTv.setText("实名认证(" + statusStr + ")");
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name. Only state 1 refreshes
     * the header and the real-name label. An empty icon keeps whatever image is already shown.
     */
    public void onEventMainThread(UserEvent event) {
        if (event.getState() == 1) {
            init();
            if(MyApplication.getInstance().isLogin()){
                String userName = MyApplication.getInstance().mUser.getNick();
                String headurl =MyApplication.getInstance().mUser.getIcon();
                if(!TextUtils.isEmpty(userName)){
                    mNickName.setText(userName);
                }else{
                    mNickName.setText("咔嚓猫用户");
                }
                if(!TextUtils.isEmpty(headurl)){
                    mSdvImg.setImageURI(headurl);
                }
            }
        }
    }

    private Context context;
    /**
     * 切换角色
     */
    public void buy() {
        // Reread here so a mode saved since `init` ran is honoured.
        is_buyers = SPUtils.getStringSP("is_buyers", "买家");
        // Switching to seller mode needs a user; without one the stored mode stays unchanged and
        // the login page opens. Switching back to buyer mode needs no login.
        if ("买家".equals(is_buyers)) {
            if (MyApplication.getInstance().mUser != null) {
                Intent intent = new Intent(getActivity(), MainActivityF.class);
                startActivity(intent);
                // The new mode is saved before this activity finishes, so the next `init` reads
                // seller mode.
                SPUtils.saveStringToSP("is_buyers", "卖家");
                getActivity().finish();
            }else{
                ToastUtils.showToast(context, "请先登录");
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            SPUtils.saveStringToSP("is_buyers", "买家");

            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().finish();
        }

    }

    /**
     * The login gate tests `mUser` for null, not `isLogin()`. When it is null, the target page is
     * never started and the login page opens instead.
     */
    private void gotoPage(Class cls) {

        if (MyApplication.getInstance().mUser == null) {
            ToastUtils.showToast(context, "请先登录");
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            startActivity(new Intent(context, cls));
        }
    }

    /**
     * This annotation lists the ids, but the listeners are attached by the generated injector.
     * Both must name the same views.
     */
    @OnClick({R.id.sdv_img, R.id.nickName, R.id.email_Tv, R.id.setting_Tv, R.id.share_Tv, R.id.invitation_shop, R.id.my_order_Tv, R.id.my_coupon_Tv, R.id.my_reward_Tv, R.id.online_select_Tv, R.id.tv_shop, R.id.help_Tv, R.id.switch_mode})
    public void onViewClicked(View view) {
        // Any clicked id without a `case` below leaves the `switch` with no action.
        switch (view.getId()) {
            // The avatar and the nickname both lead to profile editing.
            case R.id.sdv_img:

                gotoPage(ModifyInfoActivity.class);


                break;

            case R.id.nickName:

                gotoPage(ModifyInfoActivity.class);

                break;
            case R.id.setting_Tv:

                gotoPage(SettingActivity.class);

                break;
            case R.id.share_Tv:
                break;
            case R.id.invitation_shop:

                gotoPage(WalletActivity.class);

                break;
            case R.id.my_order_Tv:
                gotoPage(MyOrderActivity.class);

                break;
            case R.id.my_coupon_Tv:
                gotoPage(MyTicketActivity.class);
                break;
            case R.id.my_reward_Tv:
                gotoRenzheng();
                break;
            case R.id.online_select_Tv:
                // Not login-gated. The popup uses `rootLayout` and reports its outcome through
                // `paListener`.
                MyShareUtils.getIntance().share(getActivity(), R.layout.popu_inviting_friends, rootLayout, paListener, new MyShareInfo("分享", "咔嚓猫", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg", "http://www.share-host.example/wap/blank.php?username=demo_user&channel_id=10000001"));
                break;
            case R.id.help_Tv:
                // Help opens directly, with no login check.
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.switch_mode:
                buy();
                break;
        }
    }

    /**
     * Success and error each show a centred toast. A cancelled share is silent.
     */
    private PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showCenterToast(getActivity(), "分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showCenterToast(getActivity(), "分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    //去认证
    private void gotoRenzheng() {
        // State 0 or 3 opens the verification page, 2 and 1 only toast, and any other value does
        // nothing. For example, state 1 shows the "submitted, in progress" message.
        if (MyApplication.getInstance().mUser != null) {

            int status = MyApplication.getInstance().mUser.getCheckStates();

            if (status == 0 || status == 3) {
                //跳到认证页面
                startActivity(new Intent(context, RealNameActivity.class));
            } else if (status == 2) {
                ToastUtils.showToast(context, "您已认证");
            } else if (status == 1) {
                ToastUtils.showToast(context, "您的认证申请已提交，正在认证");
            }

        } else {
            ToastUtils.showToast(context, "请您先登录");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // views are reset below, so stop receiving events until the view is created again
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // This comes after unregistering, so no `onEventMainThread` call can reach the nulled
        // fields.
        ButterKnife.reset(this);
    }
}
