/*
 * Settings screen that shows the current cache size, opens the account security, notification,
 * version and about pages, clears image caches after a confirmation dialog, and logs out through a
 * bottom popup. onCreate sets the layout, injects the views, then fills the title and cache label,
 * and setinit depends on that order because it writes to mTvCache. Every tap on a row, and on the
 * logout text, arrives at onViewClicked, which either starts another activity or opens one of the
 * two dialogs. Logging out clears the session, notifies subscribers over EventBus and restarts
 * MainActivity in a new task.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pizidea.imagepicker.ImageUtils;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.SweetAlertDialog;

import org.haitao.common.utils.FileUtils;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.searh_next_img)
    ImageView mSearhNextImg;
    @InjectView(R.id.head_view)
    RelativeLayout mHeadView;
    @InjectView(R.id.re_accountSecurity)
    RelativeLayout mReAccountSecurity;
    @InjectView(R.id.re_clearCache)
    RelativeLayout mReClearCache;
    @InjectView(R.id.re_notificationManagement)
    RelativeLayout mReNotificationManagement;
    @InjectView(R.id.re_verson)
    RelativeLayout mReVerson;
    @InjectView(R.id.re_aboutwe)
    RelativeLayout mReAboutwe;
    @InjectView(R.id.tv_cache)
    TextView mTvCache;
    @InjectView(R.id.lin_root)
    LinearLayout lin_root;
    /**
     * Holds the popup helper from getInstance so the popup's click listener can dismiss the same
     * popup it belongs to.
     */
    private PopupWindowUtils popupWindowUtils;
    /**
     * Cache size text from FileUtils, read once when the screen opens and shown without
     * reformatting.
     */
    private String size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_seting);
        // Must run after setContentView, because the views are found in the layout that was just
        // set.
        ButterKnife.inject(this);
        setinit();
    }

    private void setinit() {
        setTitleTv("设置");
        size = FileUtils.getCacheSize();
        mTvCache.setText(
                size
        );
    }

    /**
     * The six ids here match the listeners wired in the view injector, so every case in the switch
     * below can be reached.
     */
    @OnClick({R.id.re_accountSecurity, R.id.re_clearCache, R.id.re_notificationManagement, R.id.re_verson, R.id.re_aboutwe, R.id.tv_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_accountSecurity:
                Intent intent = new Intent(this, AccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.re_clearCache:
                clearCache();
                break;
            case R.id.re_notificationManagement:
                Intent intent1 = new Intent(this, NotificationManagementActivity.class);
                startActivity(intent1);
                break;
            case R.id.re_verson:
                Intent intent2 = new Intent(this, VersonActivity.class);
                startActivity(intent2);
                break;
            case R.id.re_aboutwe:
                // The about page goes through WebLoadActivity with a title extra and a type extra
                // of 3, both read on the receiving side.
                Intent intent3 = new Intent(this, WebLoadActivity.class);
                intent3.putExtra("title","关于我们");
                intent3.putExtra("type",3);
                startActivity(intent3);

                break;
            case R.id.tv_loginout:
                showPopwindow();
                break;
        }
    }


    /**
     * Builds the logout popup inflated from popu_loginout and anchored to lin_root: full width,
     * content height, shown at the bottom with the bottom animation and able to take focus. The
     * two ids passed at the end are the popup items whose clicks reach the listener.
     */
    private void showPopwindow() {
        popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(this, R.layout.popu_loginout, lin_root)
                .wiewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).location(Gravity.BOTTOM).focuseAble(true).Animation(PopupWindowUtils.ANIMATION_BOTTOM)
                .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int viewId) {
                        switch (viewId) {
                            case R.id.tv_loginOut:
                                // Logout order: clear the application's login state, post
                                // UserEvent(2) to subscribers, reset the stored role string,
                                // delete the INIT_JPUSH entry, then open MainActivity. NEW_TASK
                                // together with CLEAR_TASK empties the back stack, so Back cannot
                                // return to this screen or any other screen opened under the old
                                // session.
                                MyApplication.getInstance().logout();
                                EventBus.getDefault().post(new UserEvent(2));
                                SPUtils.saveStringToSP("is_buyers", "买家");
                                SPUtils.delete(SettingActivity.this, "INIT_JPUSH");
                                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                popupWindowUtils.dissMissPopWindow();
                                break;
                            case R.id.tv_dismiss:
                                popupWindowUtils.dissMissPopWindow();
                                break;
                        }
                    }
                }, R.id.tv_loginOut, R.id.tv_dismiss).show();
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // The title shows whatever the cache label currently reads. Cancel only dismisses the
        // dialog and leaves every cache untouched.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("当前可清理缓存" + mTvCache.getText())
                .setContentText("")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText("清除")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Clears the image picker cache, Fresco's disk caches and FileUtils' image
                        // cache. The label is then set to "0.0M" directly instead of measuring the
                        // size again.
                        ImageUtils.cleanCache();
                        Fresco.getImagePipeline().clearDiskCaches();
                        FileUtils.cleanImageCache();
                        mTvCache.setText("0.0M");
                        // The same dialog switches to the success type. Its confirm listener is
                        // replaced with null, so a tap on OK no longer runs the clearing code.
                        sDialog.setTitleText("清除成功!")
                                .setConfirmText("OK")
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                })
                .show();
    }
}
