/*
 * The second step of real-name verification, where the user supplies pictures of the front and
 * back of the id card. Tapping a side records which side is being set, then offers the camera or
 * the gallery. onActivityResult stores the chosen file's path and name for that side and previews
 * it. On commit, both files are uploaded. When both uploads have succeeded, a handler message
 * triggers the server call with the name and id number from the first step. After a successful
 * server call, the user's check state is refreshed and broadcast.
 */
package net.solroto.clickcat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.ImageUtils;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.image.ImagesGridActivity;

import java.util.List;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.wight.AlertChooser;
import net.solroto.cameralibrary.CameraUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UploadImage2OSS;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * 实名认证第二步页面
 */
public class RealNameTwoActivity extends BaseActivity {
    @InjectView(R.id.img_positive)
    ImageView mImgPositive;
    @InjectView(R.id.img_otherside)
    ImageView mImgOtherside;

    private Context context;
    /**
     * Set on each image tap before the chooser opens. onActivityResult reads it to decide whether
     * a returned picture is the front (h fields) or the back (n fields).
     */
    private boolean isPositive = true;
    /**
     * Local file paths of the chosen front (h) and back (n) pictures. These are what confirmUpload
     * sends.
     */
    private String imagePath_n, imagePath_h;
    /**
     * The file name of the front picture. It is only tested for emptiness, as the "front chosen"
     * check in confirmUpload.
     */
    private String imageHname;
    private String imageNname;
    /**
     * Addresses reported by the two uploads. uploadToServer reads both once pics reaches 2.
     */
    private String imageHurl, imageNurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realnametwo);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        context = this;
        setTitleTv("实名认证");
    }

    @OnClick({R.id.tv_commit, R.id.img_positive, R.id.img_otherside, R.id.tv_look})
    public void onViewClicked(View view) {
        // Every bound view shares this handler, and the view id selects the action.
        switch (view.getId()) {
            case R.id.tv_commit://确认上传
                confirmUpload();
                break;
            case R.id.img_positive://上传正面
                isPositive = true;
                showAlertChooser();
                break;
            case R.id.img_otherside://上传反面
                isPositive = false;
                showAlertChooser();
                break;
            case R.id.tv_look://查看
                Intent intent = new Intent(this, LookActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 调用服务器接口
     */
    private void uploadToServer() {
        // Name and id number come from the extras set by RealNameActivity. Each image URL is the
        // address its upload reported.
        NetUtils.getInstance().landlordAuth(MyApplication.getInstance().mUser.getToken(), getIntent().getStringExtra("name"), getIntent().getStringExtra("idcard"), imageHurl,
                imageNurl, new NetCallBack() {

            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtils.showToast(context, "请求成功，我们将在两日内完成审核");
                // The profile tab shows the real-name state of the user kept in the application.
                NetUtils.getInstance().getLandlordDetail(MyApplication.getInstance().mUser.getId(), new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        User user = MyApplication.getInstance().mUser;
                        // Only the check state is copied from the fetched detail into the stored
                        // user. The other fields of the stored user are kept as they were.
                        user.setCheckStates(((User) model.getModel()).getCheckStates());
                        MyApplication.getInstance().saveUser(user);
                        EventBus.getDefault().post(new UserEvent(1));
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                    }
                }, User.class);
                // Runs as soon as the detail request is sent, without waiting for its reply.
                finish();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
            }
        }, null);
    }

    int pics = 0;
    /**
     * A no-argument Handler uses the looper of the thread that creates the activity. Posting
     * message 10 therefore runs uploadToServer on that thread, whichever thread an upload callback
     * arrives on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 10 is the only message this handler acts on. Any other message is ignored.
            if (msg.what == 10) {
                uploadToServer();
            }
        }
    };

    private void confirmUpload() {
        if (TextUtils.isEmpty(imageHname)) {
            ToastUtils.showToast(context, "请上传身份证正面图片");
            return;
        }
        if (TextUtils.isEmpty(imageNname)) {
            ToastUtils.showToast(context, "请上传身份证反背面图片");
            return;
        }
        // The two uploads run independently. Each success adds one to pics, and the server call is
        // sent only when the count reaches 2. If either upload fails, the count never reaches 2 in
        // this call; a new tap starts counting again.
        pics = 0;
        UploadImage2OSS.uploadImage(this, imagePath_h, new UploadImage2OSS.OnUploadImageListener() {
            @Override
            public void onSuccess(String successImg) {
                imageHurl = successImg;
                pics++;
                if (pics == 2) handler.sendEmptyMessage(10);

            }

            @Override
            public void onFail(String errorMessage) {
                Tools.dismissWaitDialog();
            }
        });
        UploadImage2OSS.uploadImage(this, imagePath_n, new UploadImage2OSS.OnUploadImageListener() {
            @Override
            public void onSuccess(String successImg) {
                imageNurl = successImg;
                pics++;
                if (pics == 2) handler.sendEmptyMessage(10);
            }

            @Override
            public void onFail(String errorMessage) {
                Tools.dismissWaitDialog();
            }
        });
    }


    private void showAlertChooser() {
        new AlertChooser.Builder(this).setTitle("选择图片").addItem("相机", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                dialog.dismiss();
                CameraUtils.takePhoto(RealNameTwoActivity.this, "net.solroto.clickcat");
            }
        }).addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                // The picker is a shared singleton, so its mode is set before every launch rather
                // than once.
                AndroidImagePicker.getInstance().setSelectMode(0);
                AndroidImagePicker.getInstance().setShouldShowCamera(false);
                Intent intent = new Intent(RealNameTwoActivity.this, ImagesGridActivity.class);
                // The request code 102 is the one onActivityResult checks to read the picker's
                // selection.
                startActivityForResult(intent, 102);
                dialog.dismiss();
            }
        }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery branch does not check resultCode. It relies on the picker's current
        // selection instead, so an empty or null selection changes nothing.
        if (requestCode == 102) {
            List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
            if (imageList != null && imageList.size() > 0) {
                if (isPositive) {
                    // Only the first selected image is used, even if more are selected.
                    imagePath_h = imageList.get(0).getPath();
                    ImageUtils.LoadPicture("file://" + imagePath_h, mImgPositive);
                    // Takes the text after the last "/". For example, "/sdcard/DCIM/a.jpg" gives
                    // "a.jpg". With no "/", lastIndexOf returns -1, so the whole path is kept.
                    imageHname = imagePath_h.substring(imagePath_h.lastIndexOf("/") + 1);
                } else {
                    imagePath_n = imageList.get(0).getPath();
                    ImageUtils.LoadPicture("file://" + imagePath_n, mImgOtherside);
                    imageNname = imagePath_n.substring(imagePath_n.lastIndexOf("/") + 1);
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (isPositive) {
                imagePath_h = CameraUtils.photoPath;
                ImageUtils.LoadPicture(imagePath_h, mImgPositive);
                imageHname = imagePath_h.substring(imagePath_h.lastIndexOf("/") + 1);
            } else {
                imagePath_n = CameraUtils.photoPath;
                ImageUtils.LoadPicture(imagePath_n, mImgOtherside);
                imageNname = imagePath_n.substring(imagePath_n.lastIndexOf("/") + 1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
