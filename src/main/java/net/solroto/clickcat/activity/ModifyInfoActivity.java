/*
 * Shows the logged-in user's profile, lets each part be edited, and saves it to the server.
 * onCreate binds views, registers with EventBus and runs init, which fills the fields from
 * MyApplication's user or opens LoginActivity when no one is logged in. Row clicks open
 * NameActivity, SexActivity, a city picker or an image chooser. onEventMainThread writes posted
 * UserEvent messages into the matching field, and picked images come back through onActivityResult
 * into imagePath. The save click runs commit, which uploads a local image if needed and then calls
 * sendToService; its success triggers updateData to refetch and store the user.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.ImageUtils;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.image.ImagesGridActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.numberpicker.entity.CityResult;
import net.solroto.applibrary.numberpicker.view.AlertCityPicker;
import net.solroto.applibrary.wight.AlertChooser;
import net.solroto.cameralibrary.CameraUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UploadImage2OSS;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

public class ModifyInfoActivity extends BaseActivity {

    @InjectView(R.id.name_Tv)
    TextView mNameTv;
    @InjectView(R.id.sex_Tv)
    TextView mSexTv;
    @InjectView(R.id.location_Tv)
    TextView mLocationTv;
    @InjectView(R.id.head_img)
    SimpleDraweeView mHeadImg;
    @InjectView(R.id.next_img)
    ImageView mNextImg;
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.text_school)
    TextView textSchool;
    @InjectView(R.id.re_school)
    RelativeLayout reSchool;
    @InjectView(R.id.tv_work)
    TextView tvWork;
    @InjectView(R.id.re_work)
    RelativeLayout reWork;
    @InjectView(R.id.tv_intro)
    TextView tvIntro;
    @InjectView(R.id.re_intro)
    RelativeLayout reIntro;
    /**
     * Holds either the remote icon URL from the stored user or a local file path set in
     * onActivityResult; commit uses the "http" prefix to tell the two apart, and an empty value
     * means no photo is sent.
     */
    private String imagePath;
    /**
     * Region codes from the city picker, set in endSelect; until a city is chosen they stay empty.
     */
    private String province="";
    private String city="";
    private String district="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_odify);
        // Binding must happen before init because init writes to the injected views.
        ButterKnife.inject(this);
        // The isRegistered check avoids a second register call for the same instance, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init() {
        // next_tv acts as the save button on this screen, so it is relabelled and made visible
        // here.
        mNextTv.setText("保存");
        mNextTv.setVisibility(View.VISIBLE);
        setTitleTv("编辑个人信息");
        // When not logged in, the fields keep their layout defaults and LoginActivity is started
        // on top of this screen.
        if (MyApplication.getInstance().isLogin()){
            User user=MyApplication.getInstance().mUser;
            if (user !=null){
                if(!TextUtils.isEmpty(user.getIcon())){
                    // A non-empty icon is kept in imagePath so that saving without picking a new
                    // image resends this URL rather than null.
                    imagePath = user.getIcon();
                    mHeadImg.setImageURI(imagePath);
                }

                if (!TextUtils.isEmpty(user.getNick())){
                    mNameTv.setText(user.getNick());
                }else{
                    // An empty nick shows a default name, and sendToService will submit that
                    // default as the name.
                    mNameTv.setText("咔嚓猫用户");
                }

                if (!TextUtils.isEmpty(user.getAddress())){
                    mLocationTv.setText(user.getAddress());
                }else{
                    // Only a hint is set, so the text stays empty and an empty location is what
                    // gets saved.
                    mLocationTv.setHint("请选择您的所在地");
                }

                if (!TextUtils.isEmpty(user.getSchool())){
                    textSchool.setText(user.getSchool());
                }else{
                    textSchool.setText("");
                }

                if (!TextUtils.isEmpty(user.getWork())){
                    tvWork.setText(user.getWork());
                }else{
                    tvWork.setText("");
                }
                if (!TextUtils.isEmpty(user.getSynopsis())){
                    tvIntro.setText(user.getSynopsis());
                }else{
                    tvIntro.setText("");
                }

                // The stored sex is a string code: "0" and "1" pick the two labels, and anything
                // else, null included, shows the unknown label. sendToService maps the labels back
                // to 0, 1 and 2.
                String sexType=user.getSex();
                if ("0".equals(sexType)){
                    mSexTv.setText("男");
                }else if ("1".equals(sexType)){
                    mSexTv.setText("女");
                }else{
                    mSexTv.setText("未知");
                }

            }
        }else{
            Intent intent=new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Called on the main thread for each posted UserEvent. The state picks the field and the
     * message is cast to String, so it must be a String for these states; other states are
     * ignored.
     */
    public void onEventMainThread(UserEvent userEvent) {
        // State 17 carries the sex label and 18 the name. 24 to 26 are the same type codes that
        // onViewClicked passes to NameActivity for school, work and intro.
        if (userEvent.getState() == 17) {
            String sex = (String) userEvent.getMessage();
            mSexTv.setText(sex);
        } else if (userEvent.getState() == 18) {
            String name = (String) userEvent.getMessage();
            mNameTv.setText(name);
        } else if(userEvent.getState()==24){
            textSchool.setText((String)userEvent.getMessage());//学校
        }else if (userEvent.getState()==25){
            tvWork.setText((String)userEvent.getMessage());//工作单位
        }else if (userEvent.getState()==26){
            tvIntro.setText((String)userEvent.getMessage());//简介
        }
    }

    @OnClick({R.id.head_Rl, R.id.name_Rl, R.id.sex_Rl, R.id.location_Rl,R.id.next_tv,R.id.re_school,R.id.re_work,R.id.re_intro})
    public void onViewClicked(View view) {
        // Each case matches one of the eight ids in the annotation above; clicks on any of them
        // arrive here through the listeners set by the view injector.
        switch (view.getId()) {
            case R.id.head_Rl:
                showAlertChooser();
                break;
            case R.id.name_Rl:
                Intent intent = new Intent(ModifyInfoActivity.this, NameActivity.class);
                // The current trimmed text goes along as "data" and type 18 marks the name field.
                // The school, work and intro rows below follow the same pattern with 24, 25 and
                // 26.
                intent.putExtra("data", mNameTv.getText().toString().trim());
                intent.putExtra("type",18);
                startActivity(intent);
                break;
            case R.id.sex_Rl:
                Intent sexintent = new Intent(ModifyInfoActivity.this, SexActivity.class);
                sexintent.putExtra(SexActivity.SEX, mSexTv.getText().toString().trim());
                startActivity(sexintent);
                break;
            case R.id.location_Rl:
                // The picker writes the detail name straight into the location row and keeps the
                // three region codes in the province, city and district fields.
                new AlertCityPicker.Builder(this)
                        .setTitle("所在地")
                        .setOnCitySelectListener(new AlertCityPicker.OnCitySelectListener() {
                            @Override
                            public void endSelect(CityResult result, boolean isCanceledOnTouchOutside) {
                                mLocationTv.setText(result.getDetailName());
                                province=result.getProviceCode();
                                city=result.getCityCode();
                                district=result.getRegionCode();
                            }
                        }).show();
                break;

            case R.id.re_school:
                Intent schoolintent = new Intent(ModifyInfoActivity.this, NameActivity.class);
                schoolintent.putExtra("data", textSchool.getText().toString().trim());
                schoolintent.putExtra("type",24);
                startActivity(schoolintent);
                break;
            case R.id.re_work:
                Intent workintent = new Intent(ModifyInfoActivity.this, NameActivity.class);
                workintent.putExtra("data", tvWork.getText().toString().trim());
                workintent.putExtra("type",25);
                startActivity(workintent);
                break;
            case R.id.re_intro:
                Intent introintent = new Intent(ModifyInfoActivity.this, NameActivity.class);
                introintent.putExtra("data", tvIntro.getText().toString().trim());
                introintent.putExtra("type",26);
                startActivity(introintent);
                break;
            case R.id.next_tv:
                commit();
                break;
        }
    }

    /**
     * Shows the wait dialog, then takes one of three paths: with no image, photo is null; with an
     * "http" URL, the existing icon is resent; otherwise the local file is uploaded first and the
     * returned address is sent. For example, a gallery path such as "/sdcard/a.jpg" takes the
     * upload path, while an unchanged icon URL skips it.
     */
    private void commit(){
        Tools.showDialog(this);
        if(TextUtils.isEmpty(imagePath)){
            sendToService(null);
        }else{
            if(imagePath.startsWith("http")){
                sendToService(imagePath);
            }else{
                UploadImage2OSS.uploadImage(this, imagePath, new UploadImage2OSS.OnUploadImageListener() {
                    @Override
                    public void onSuccess(String img) {
                        // The dialog is closed in both upload outcomes; on failure nothing is sent
                        // and the user only sees the toast.
                        Tools.dismissWaitDialog();
                        sendToService(img);
                    }

                    @Override
                    public void onFail(String error) {
                        Tools.dismissWaitDialog();
                        Toast.makeText(ModifyInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }
    /**
     * Converts the sex label back to a number: the first label gives 0, the second 1, and any
     * other text, such as the unknown label, gives 2. The name, location, school, work and intro
     * texts are sent trimmed along with the user's token; photo may be null.
     */
    private void sendToService(String photo){
        String sex = mSexTv.getText().toString().trim();
        int sexInt;
        if (sex.equals("男")) {
            sexInt = 0;
        } else if (sex.equals("女")) {
            sexInt = 1;
        } else {
            sexInt = 2;
        }
        NetUtils.getInstance().updateInfo(MyApplication.getInstance().mUser.getToken(), photo, sexInt, mNameTv.getText().toString().trim(), mLocationTv.getText().toString().trim(),textSchool.getText().toString().trim(),tvWork.getText().toString().trim(),tvIntro.getText().toString().trim(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String msg, ResultModel resultModel) {
                // On success the user record is refetched in the background and the screen closes
                // at once, without waiting for updateData to finish.
                Tools.dismissWaitDialog();
                updateData();
                ToastUtil.shortShowToast("修改成功");
                finish();
            }

            @Override
            public void onFail(boolean isNetError, int errorNum, String msg) {
                Tools.dismissWaitDialog();
                // An empty error message leaves the failure silent apart from the closed dialog.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.shortShowToast(msg);
                }
            }
        }, null);
    }
    /**
     * Refetches the user by id, replaces the in-memory user, and stores it as JSON under
     * USER_INFO. It then posts UserEvent(1) for subscribers; a failed fetch leaves the old copy in
     * place.
     */
    private void updateData() {
        NetUtils.getInstance().getLandlordDetail(MyApplication.getInstance().mUser.getId(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String msg, ResultModel resultModel) {
                MyApplication.getInstance().saveUser((User) resultModel.getModel());
                SPUtils.saveStringToSP(SPUtils.USER_INFO, new Gson().toJson(resultModel.getModel()));
                EventBus.getDefault().post(new UserEvent(1));//刷新数据
            }

            @Override
            public void onFail(boolean isNetError, int errorNum, String msg) {

            }
        }, User.class);
    }
    /**
     * Offers camera or gallery. Both return through onActivityResult, where 102 is the gallery
     * request code and 101 is matched for the camera.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("选择图片")
                .addItem("相机", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                        CameraUtils.takePhoto(ModifyInfoActivity.this, "net.solroto.clickcat");
                    }
                })
                .addItem("相册", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        // Select mode 0 and no camera tile are set on the shared picker before the
                        // grid opens; onActivityResult reads the choice back from the same
                        // singleton.
                        AndroidImagePicker.getInstance().setSelectMode(0);
                        AndroidImagePicker.getInstance().setShouldShowCamera(false);
                        Intent intent = new Intent(ModifyInfoActivity.this, ImagesGridActivity.class);
                        startActivityForResult(intent, 102);
                        chooser.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery branch ignores resultCode and reads the picker's selected list, taking only
        // the first image; an empty or null list leaves imagePath unchanged.
        if (requestCode == 102) {
            List<ImageItem> mSelectedImages = AndroidImagePicker.getInstance().getSelectedImages();
            if (mSelectedImages != null && mSelectedImages.size() > 0) {
                ImageItem item = mSelectedImages.get(0);
                imagePath = item.getPath();
                mHeadImg.setImageURI("file://" + imagePath);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            imagePath = CameraUtils.photoPath;
            AppLog.e("==========CameraUtils==========" + imagePath);
            ImageUtils.loadHeadImgNetCorner(imagePath, mHeadImg);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
