/*
 * Lets the user rate an order, write feedback and attach pictures, then submits the evaluation.
 * onCreate reads the order number, binds the views and sets up the rating listener, the picture
 * picker and a storage-permission request. Chosen picture URIs come back through onActivityResult,
 * are turned into file paths and added to the picker. On submit, each picture is uploaded on its
 * own; every success records its URL and calls vilueSuccess. Once the number of successes reaches
 * the number of pictures, the URLs are joined and sent with the rating and text. With no pictures,
 * the evaluation is sent at once.
 */
package net.solroto.clickcat.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.ImageBean;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Loader;
import net.solroto.clickcat.utils.LogUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UploadImage2OSS;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class EvaluateActivity extends BaseActivity {

    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.it_picker_view)
    ImageShowPickerView itPickerView;
    @InjectView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Holds the picker's data; on submit it is replaced by the picker's current list.
     */
    List<ImageBean> list;
    @InjectView(R.id.my_ration_bar)
    RatingBar myRationBar;
    @InjectView(R.id.edt_feedBack)
    EditText edtFeedBack;

    private static final int REQUEST_CODE_CHOOSE = 233;

    String orderNo;
    /**
     * URLs returned by successful uploads, in the order the uploads finish.
     */
    List<String> imgeUrls;
    /**
     * allSize is the number of pictures in the current submit, and upSize counts the uploads that
     * have succeeded so far.
     */
    int allSize;
    int upSize;
    /**
     * Whole-number rating; it stays 0 if the rating bar is never changed.
     */
    int prise;
    String content;

    /**
     * Shown when a permission request needs a rationale: confirming resumes the request and
     * cancelling abandons it, and both buttons close the dialog first.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(EvaluateActivity.this)
                    .setTitle("请求权限")
                    .setMessage("请求权限")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluate);
        // The order number is read before binding; without it vilueSuccess never sends the
        // evaluation.
        orderNo = getIntent().getStringExtra("orderNo");
        // Binding must come before init, which uses the injected fields.
        ButterKnife.inject(this);
        init();
    }

    private void init() {

        mTitleTv.setText("评价");
        list = new ArrayList<>();
        imgeUrls = new ArrayList<>();


        myRationBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogUtils.print("评分" + rating);
                // The cast truncates, so a rating of 3.5 is stored as 3.
                prise = (int) rating;
            }
        });

        //图片加载类
        itPickerView.setImageLoaderInterface(new Loader());
        //数据
        itPickerView.setNewData(list);
        itPickerView.setShowAnim(true);
        //其他点击事件
        itPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                // Opens the media chooser, which reports back to onActivityResult under
                // REQUEST_CODE_CHOOSE; the selection limit is remainNum + 1.
                Matisse.from(EvaluateActivity.this)
                        .choose(MimeType.allOf())
                        .countable(true)
                        .maxSelectable(remainNum + 1)
                        .gridExpectedSize(300)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
                LogUtils.print("剩余可选择" + remainNum + "张");
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum) {
                LogUtils.print("点击第" + position + "张，剩余可选择" + remainNum + "张");
            }

            @Override
            public void delOnClickListener(int position, int remainNum) {
                LogUtils.print("删除第" + position + "张，剩余可选择" + remainNum + "张");
            }
        });
        itPickerView.show();
        // Asks for storage read and write permissions under request code 300, with the results
        // going to this activity.
        AndPermission.with(this)
                .requestCode(300)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(rationaleListener)
                .callback(this)
                .start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not RESULT_OK, are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> selected = Matisse.obtainResult(data);
            // A single URI is added as one bean. Any other count is added as a list, which is
            // empty if nothing was chosen.
            if (selected.size() == 1) {
                itPickerView.addData(new ImageBean(getRealFilePath(this, selected.get(0))));

            } else {
                List<ImageBean> beans = new ArrayList<>();
                for (Uri impath : selected) {
                    beans.add(new ImageBean(getRealFilePath(this, impath)));
                }
                itPickerView.addData(beans);

            }


        }
    }


    /**
     * Returns the path itself for a URI with no scheme or the file scheme. For the content scheme
     * it queries the media DATA column and reads the first row. It returns null for a null URI,
     * another scheme, a null cursor, an empty result or a missing column.
     */
    public String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Reads the picker's current pictures, replacing the list given to it in init.
        list = itPickerView.getDataList();
        content = edtFeedBack.getText().toString();
        LogUtils.print("选择图片个数" + list.size() + "\n" + list.toString());
        if (list.size() > 0) {
            Tools.showWaitDialog(this, "评中。。。");
            allSize = list.size();
            upSize = 0;
        }
        // Clears URLs from an earlier submit so that a retry does not send them twice.
        if (imgeUrls.size() > 0) {
            imgeUrls.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            // Starts one upload per picture. Uploads may finish in any order, and each success
            // advances the count through vilueSuccess.
            upDataImage(list.get(i).setImageShowPickerUrl());
        }
        // With no pictures nothing is uploaded, so the evaluation is submitted at once.
        if (list.size() == 0) {
            allSize = 0;
            vilueSuccess(0);
        }
    }

    private void upDataImage(String imagePath) {
        UploadImage2OSS.uploadImage(this, imagePath, new UploadImage2OSS.OnUploadImageListener() {
            @Override
            public void onSuccess(String successImg) {
                // The wait dialog stays up until the evaluation itself is answered.
                upSize++;
                // The URL is recorded before vilueSuccess runs, so the final call joins every URL.
                imgeUrls.add(successImg);
                vilueSuccess(upSize);
                LogUtils.print("----上传成功-----" + successImg);
            }

            @Override
            public void onFail(String errorMessage) {
                // After a failure upSize can no longer reach allSize, so this round of uploads
                // never sends the evaluation.
                Tools.dismissWaitDialog();
                ToastUtils.showCenterToast(EvaluateActivity.this, "上传失败");
                LogUtils.print("----上传失败----" + errorMessage);
            }
        });
    }


    /**
     * Sends the evaluation once upSize reaches allSize. For example, with 3 pictures the calls
     * with 1 and 2 do nothing and the call with 3 gives count 0. URLs are joined with a trailing
     * comma, so "a" and "b" become "a,b,", and no pictures give an empty string.
     */
    public void vilueSuccess(int upSize) {
        int count = allSize - upSize;
        if (count <= 0) {
            String img = "";
            for (String url : imgeUrls) {
                img += url + ",";
            }
            if (!TextUtils.isEmpty(orderNo)) {
                // Uses the logged-in user's token together with the order number, truncated
                // rating, feedback text and joined image URLs. Success closes the screen; failure
                // only dismisses the dialog and shows a toast.
                NetUtils.getInstance().createEvalua(MyApplication.getInstance().mUser.getToken(), orderNo, prise, content, img, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {

                        Tools.dismissWaitDialog();
                        ToastUtils.showCenterToast(EvaluateActivity.this, "评论成功");
                        finish();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {

                        Tools.dismissWaitDialog();
                        ToastUtils.showCenterToast(EvaluateActivity.this, "评论失败");
                    }
                }, null);
            }

        }
    }


}
