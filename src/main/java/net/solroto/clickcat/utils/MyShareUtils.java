/*
 * Shows a share popup and sends the chosen content to WeChat, WeChat Moments, Sina Weibo, QQ or
 * QZone through ShareSDK, or copies a fixed text. Both share overloads set up the popup on the
 * shared PopupWindowUtils instance and register one click listener over the same seven view ids.
 * Each click goes to a private per-platform method and then dismisses the popup. Each platform
 * method fills that platform's ShareParams from MyShareInfo, attaches the caller's
 * PlatformActionListener and calls share, so results come back through that listener. The WeChat,
 * Moments and QQ paths first check that the client app is installed and otherwise show a toast.
 */
package net.solroto.clickcat.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.MyShareInfo;

import org.haitao.common.utils.ToastUtil;

/**
 * Process-wide singleton reached through getIntance; it keeps no state of its own between share
 * calls.
 */
public class MyShareUtils {
    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile MyShareUtils myShareUtils;

    private MyShareUtils() {
    }


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static MyShareUtils getIntance() {
        if (myShareUtils == null) {
            synchronized (MyShareUtils.class) {
                if (myShareUtils == null) {
                    myShareUtils = new MyShareUtils();
                }
            }
        }
        return myShareUtils;
    }

    /**
     * myShareInfo gives the title, text, link and image of every target but copy, which shares a
     * fixed text.
     */
    public void share(final Activity context, View rootView, final PlatformActionListener paListener, final MyShareInfo myShareInfo) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The popup width is the display width in pixels minus 100, so a 1080-pixel-wide display
        // gives 980; the height wraps the content and the popup is centered.
        int width = wm.getDefaultDisplay().getWidth() - 100;
        // The click listener captures this same instance so that it can dismiss the popup it
        // showed.
        final PopupWindowUtils popupWindowShareUtils = PopupWindowUtils.getInstance();
        // The ids passed after the listener are the views whose clicks reach
        // onPopWindowItemViewClickListener, so a new share target needs an id there and a case in
        // the switch.
        popupWindowShareUtils.attachActivity(context, R.layout.pop_share, rootView).wiewSize(width, WindowManager.LayoutParams.WRAP_CONTENT)
                .location(Gravity.CENTER).focuseAble(true).Animation(PopupWindowUtils.ANIMATION_PUSHUP)
                .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int id) {
                        switch (id) {
                            case R.id.share_Wchat:
                                shareWchat(context, paListener, myShareInfo);
                                break;
                            case R.id.share_Friend:
                                shareFriend(paListener, myShareInfo);
                                break;
                            case R.id.share_Sina:
                                shareSina(paListener, myShareInfo);

                                break;
                            case R.id.share_QQ:
                                shareQQ(paListener, myShareInfo);
                                break;
                            case R.id.share_QQ_Space:
                                shareQQSpace(paListener, myShareInfo);
                                break;
                            case R.id.share_Copy:
                                copy();
                                break;
                            case R.id.close:
                                popupWindowShareUtils.dissMissPopWindow();
                                break;
                            default:
                                break;
                        }
                        // Runs after every case, including unrecognised ids, so any registered
                        // click closes the popup; a platform share has already been started by the
                        // time this runs.
                        popupWindowShareUtils.dissMissPopWindow();
                    }
                }, R.id.share_Wchat, R.id.share_Friend, R.id.share_Sina, R.id.share_QQ, R.id.share_QQ_Space, R.id.share_Copy, R.id.close)
                .show();

    }


    /**
     * Same routing as the other overload, but the caller supplies the popup layout, and the popup
     * spans the full width at the bottom of the screen instead of a centered reduced width.
     */
    public void share(final Activity context, int popView, final View rootView, final PlatformActionListener paListener, final MyShareInfo myShareInfo) {
        final PopupWindowUtils popupWindowShareUtils = PopupWindowUtils.getInstance();
        popupWindowShareUtils.attachActivity(context, popView, rootView).wiewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .location(Gravity.BOTTOM).focuseAble(true).Animation(PopupWindowUtils.ANIMATION_PUSHUP)
                .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int id) {
                        switch (id) {
                            case R.id.share_Wchat:
                                shareWchat(context, paListener, myShareInfo);
                                break;
                            case R.id.share_Friend:
                                shareFriend(paListener, myShareInfo);
                                break;
                            case R.id.share_Sina:
                                shareSina(paListener, myShareInfo);

                                break;
                            case R.id.share_QQ:
                                shareQQ(paListener, myShareInfo);
                                break;
                            case R.id.share_QQ_Space:
                                shareQQSpace(paListener, myShareInfo);
                                break;
                            // R.id.close has no case in this switch; its click falls through to
                            // the dismissal after the switch.
                            case R.id.share_Copy:
                                copy();
                                break;
                        }
                        popupWindowShareUtils.dissMissPopWindow();
                    }
                }, R.id.share_Wchat, R.id.share_Friend, R.id.share_Sina, R.id.share_QQ, R.id.share_QQ_Space, R.id.share_Copy, R.id.close)
                .show();
    }

    /**
     * Shares a webpage card to a WeChat chat; the thumbnail is decoded from the launcher icon, so
     * the image URL in myShareInfo is not used on this path.
     */
    private void shareWchat(Context context, PlatformActionListener paListener, MyShareInfo myShareInfo) {
        if (Tools.isExist("com.tencent.mm")) {
            Wechat.ShareParams wxsp = new Wechat.ShareParams();
            wxsp.setTitle(myShareInfo.getTitle());
            wxsp.setText(myShareInfo.getContent());
            wxsp.setShareType(Platform.SHARE_WEBPAGE);
            wxsp.setUrl(myShareInfo.getUrl());
            wxsp.setImageData(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher));
            // ShareSDK returns the platform object on each call, and the listener is set before
            // share so that this share's callbacks reach paListener.
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.setPlatformActionListener(paListener);
            wechat.share(wxsp);
        } else {
            ToastUtil.shortShowToast("请先安装微信客户端");
        }
    }

    /**
     * Moments takes the same webpage fields as a chat share but uses the image URL from
     * myShareInfo for the picture.
     */
    private void shareFriend(PlatformActionListener paListener, MyShareInfo myShareInfo) {
        if (Tools.isExist("com.tencent.mm")) {
            WechatMoments.ShareParams ps = new WechatMoments.ShareParams();
            ps.setTitle(myShareInfo.getTitle());
            ps.setText(myShareInfo.getContent());
            ps.setShareType(Platform.SHARE_WEBPAGE);
            ps.setUrl(myShareInfo.getUrl());
            ps.setImageUrl(myShareInfo.getImageUrl());
            Platform wechats = ShareSDK.getPlatform(WechatMoments.NAME);
            wechats.setPlatformActionListener(paListener);
            wechats.share(ps);
        } else {
            ToastUtil.shortShowToast("请先安装微信客户端");
        }
    }

    /**
     * There is no install check here, so the share request is sent whether or not a Weibo client
     * is present.
     */
    private void shareSina(PlatformActionListener paListener, MyShareInfo myShareInfo) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(myShareInfo.getTitle());
        sp.setText(myShareInfo.getContent());
        sp.setImageUrl(myShareInfo.getImageUrl());
        sp.setUrl(myShareInfo.getUrl());

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(paListener);
        weibo.share(sp);
    }

    /**
     * QQ carries the link as titleUrl rather than url, and it is only sent when the QQ package is
     * reported as installed.
     */
    private void shareQQ(PlatformActionListener paListener, MyShareInfo myShareInfo) {
        if (Tools.isExist("com.tencent.mobileqq")) {
            QQ.ShareParams qqsp = new QQ.ShareParams();
            qqsp.setTitle(myShareInfo.getTitle());
            qqsp.setText(myShareInfo.getContent());
            qqsp.setTitleUrl(myShareInfo.getUrl());
            qqsp.setImageUrl(myShareInfo.getImageUrl());
            Platform qqs = ShareSDK.getPlatform(QQ.NAME);
            qqs.setPlatformActionListener(paListener);
            qqs.share(qqsp);
        } else {
            ToastUtil.shortShowToast("请先安装QQ客户端");
        }
    }

    /**
     * QZone also has no install check; the link goes in titleUrl, and the site name and site URL
     * are fixed values that do not come from myShareInfo.
     */
    private void shareQQSpace(PlatformActionListener paListener, MyShareInfo myShareInfo) {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(myShareInfo.getTitle());
        sp.setTitleUrl(myShareInfo.getUrl());
        sp.setText(myShareInfo.getContent());
        sp.setImageUrl(myShareInfo.getImageUrl());
        sp.setSite("咔嗒猫");
        sp.setSiteUrl("http://share.example/wap/blank.php?username=demo_user&channel_id=00000000");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(paListener);
        qzone.share(sp);
    }

    /**
     * 复制
     */
    private void copy() {
        // Puts a fixed text on the clipboard instead of any field of MyShareInfo, then confirms
        // with a toast.
        Tools.copy("咔嗒猫");
        ToastUtil.shortShowToast("已复制在粘贴板上");
    }


}
