/*
 * Screen that shows the installed version name and, on request, asks the server for the latest
 * version. verson compares the server's version code with the installed one from PackageManager.
 * When the server is newer and no download service is running, it offers a dialog that starts
 * DownloadAppService with the download URL. It also skips the dialog when the server code equals
 * one stored in SPUtils under "versonCode".
 */
package net.solroto.clickcat.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.applibrary.wight.AlertDialog;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.Verson;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.DownloadAppService;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UpdateManager;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ServiceUtils;
import org.haitao.common.utils.ToastUtil;

public class VersonActivity extends BaseActivity {

    @InjectView(R.id.tv_verson)
    TextView mTvVerson;
    /**
     * Set inside each successful check. If the package lookup fails it keeps its earlier value, 0
     * on the first check, so any positive server code counts as newer.
     */
    private int myVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_verson);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("版本更新");

        // If reading the version name throws, the label keeps its layout text.
        try {
            String versonName = Tools.getVersionName();
            mTvVerson.setText("V" + versonName);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @OnClick(R.id.tv_update)
    public void onViewClicked() {
        verson();
    }

    /**
     * Each click opens a wait dialog and starts a new request. Both callbacks dismiss the dialog.
     */
    private void verson() {
        Tools.showDialog(this);
        NetUtils.getInstance().checkVersion(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                final Verson verson = (Verson) model.getModel();
                PackageManager pm = getPackageManager();
                try {
                    PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
                    myVersionCode = pi.versionCode;
                    AppLog.e("---versionCode-->" + pi.versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // This value is only logged; the comparison below uses myVersionCode.
                int version = UpdateManager.getVersionCode(VersonActivity.this);//不通过服务取当前版本
                AppLog.e("---.>currentVersion---" + version);
                AppLog.e("---.>version)" + verson.getVersionCode());
                int versonCode = verson.getVersionCode();

                // Example: installed code 5 and server code 6 take the update path, while a server
                // code of 5 or less shows the up-to-date toast.
                if (myVersionCode < versonCode) {//需要更新
                    // Prevents a second download while DownloadAppService is still running.
                    if (ServiceUtils.isServiceRunning(VersonActivity.this, DownloadAppService
                            .serviceName)) {
                        ToastUtil.shortShowToast("升级服务已经启动,无需再次启动");
                    } else {//服务没有启动
                        // If the server code equals the stored value, nothing is shown, not even a
                        // toast. Example: stored 6, server 6, installed 5 gives no dialog.
                        int savedVersonCode = SPUtils.getIntSP("versonCode", 0);
                        if (versonCode != savedVersonCode) {
                            String tishi = VersonActivity.this.getResources().getString(R.string.prompt);
                            AlertDialog.Builder buile = new AlertDialog.Builder(VersonActivity.this)
                                    .setTitle(tishi).setMessage("检查到版本更新").setPositiveButton
                                            ("下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Passes the server's URL and a share-name value of 0
                                            // to the service. The dialog's negative button does
                                            // nothing beyond its own handling.
                                            Intent it = new Intent(VersonActivity.this, DownloadAppService.class);
                                            it.putExtra(DownloadAppService.SERVICRINTENTURL, verson.getUrl());
                                            it.putExtra(DownloadAppService.SERVACESHARENAME, 0);
                                            startService(it);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener
                                    () {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            Dialog dialog = buile.create();
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    }

                } else {
                    ToastUtil.shortShowToast("已是最新版本");
                }

            }

            // Only a non-empty failure message is shown; otherwise the failure is silent after the
            // dialog closes.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(mssage)) {
                    ToastUtil.shortShowToast(mssage);
                }
            }
        }, Verson.class);
    }
}
