package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.image.ImagePreviewActivity;
import com.pizidea.imagepicker.image.ImagesGridActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.wight.AlertChooser;
import net.solroto.cameralibrary.CameraUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.ImgAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AddCost;
import net.solroto.clickcat.entity.AddressLocation;
import net.solroto.clickcat.entity.HomeDetails;
import net.solroto.clickcat.entity.LookHotel;
import net.solroto.clickcat.entity.SelectTime;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UploadImage2OSS;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

/**
 * 编辑修改房源
 */
public class EditListingsModifyActivity extends BaseActivity {
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.tv_category)
    TextView mTVCategory;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;

    @InjectView(R.id.edt_housePrice)
    EditText mEdtHousePrice;
    @InjectView(R.id.edt_houseName)
    EditText mEdtHouseName;
    @InjectView(R.id.edt_address)
    TextView mTvAddress;
    @InjectView(R.id.edt_person)
    EditText mEdtPerson;
    @InjectView(R.id.edt_fillEescription)
    EditText mEdtFillEescription;
    /**
     * Intent extra keys: LOCATION carries a serializable AddressLocation, ADDRESS the address
     * text, and ID the record id that getSellerOrder loads.
     */
    public static String LOCATION = "Location";
    public static String ADDRESS = "address";
    public static String ID = "id";
    private String category;
    private String address;
    private AddressLocation addressLocation;
    private ImgAdapter adapter;
    /**
     * Buffer for the preview screen, cleared and refilled on each photo tap.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Photo limit. The grid holds at most this many photos plus the placeholder entry, which is
     * why the size checks compare against MAXNUM + 1.
     */
    private int MAXNUM = 9;
    private String requirement = "";
    private SelectTime selectTime;
    /**
     * Photo URLs joined by ';'. commit resets it before building the list that is sent to the
     * server.
     */
    private String photos = "";
    private List<AddCost> addCosts;
    private List<String> picList;
    /**
     * Pending counter shared by commit, its upload callbacks and sendToService.
     */
    private int size;
    /**
     * Server type code: "5" to "9" for the five category labels, or empty when the label matches
     * none of them.
     */
    private String mType;
    /**
     * Record id from the ID extra, empty when the extra is absent. It is passed to publishTest
     * along with the form fields.
     */
    private String wedId = "";
    private HomeDetails homeDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_modify);
        ButterKnife.inject(this);
        // init must run before getSellerOrder, because it creates picList and the adapter that the
        // load callback clears and refills.
        init();
        getSellerOrder();
    }

    /**
     * Loads the record named by the ID extra and copies it into the form. With no id nothing is
     * requested, and the form keeps what init set from the other extras.
     */
    private void getSellerOrder() {
        wedId = getIntent().getStringExtra(ID) == null ? "" : getIntent().getStringExtra(ID);
        if (!TextUtils.isEmpty(wedId)) {
            NetUtils.getInstance().webInfo(wedId, new NetCallBack() {
                @Override
                public void onSuccess(String successText, String msg, ResultModel resultModel) {
                    // The model can be cast to HomeDetails because HomeDetails.class is passed as
                    // the result type of the request.
                    homeDetails = (HomeDetails) resultModel.getModel();
                    Tools.dismissWaitDialog();
                    if (homeDetails != null) {
                        List<HomeDetails.PictureurlBean> pictureurl = homeDetails.getPictureurl();//照片
                        // The stored photos replace the placeholder-only list, and the placeholder
                        // is then added again at the end so more photos can still be added.
                        // Example: URLs a and b give photos "a;b" and picList [a, b, placeholder].
                        picList.clear();
                        if (pictureurl.size() > 0) {
                            for (int i = 0; i < pictureurl.size(); i++) {
                                // Only the last URL is written without a trailing ';'.
                                if (i == pictureurl.size() - 1) {
                                    photos += pictureurl.get(i).getUrl();
                                } else {
                                    photos += pictureurl.get(i).getUrl() + ";";
                                }
                                picList.add(pictureurl.get(i).getUrl());
                            }
                            picList.add("drawable://2130837588");
                            adapter.clear();
                            adapter.append(picList);
                        }
                        // An empty value in the record clears the field instead of keeping what
                        // was there before.
                        if (!TextUtils.isEmpty(homeDetails.getName())) {
                            mEdtHouseName.setText(homeDetails.getName());//房源名称
                        } else {
                            mEdtHouseName.setText("");
                        }
                        // Appending "" makes this string non-empty, so the price is always written
                        // into the field.
                        if (!TextUtils.isEmpty(homeDetails.getPrice() + "")) {
                            mEdtHousePrice.setText(homeDetails.getPrice() + "");//房源价格
                        } else {
                            mEdtHousePrice.setText("");
                        }
                        // The location is rebuilt from the record and replaces the one passed
                        // through the LOCATION extra. sendToService later reads its longitude and
                        // latitude.
                        addressLocation = new AddressLocation();
                        addressLocation.setLatitude(homeDetails.getLatitude());
                        addressLocation.setLongitude(homeDetails.getLongitude());
                        addressLocation.setAddress(homeDetails.getAddress());

                        String type = homeDetails.getType();
                        // Maps the server type code to the label shown on screen. sendToService
                        // maps the label back, so the two switches must stay in step. A code
                        // outside 5 to 9 leaves the label as it was.
                        switch (type) {
                            case "5":
                                mTVCategory.setText("摄影");
                                break;
                            case "6":
                                mTVCategory.setText("运动");
                                break;
                            case "7":
                                mTVCategory.setText("艺术");
                                break;
                            case "8":
                                mTVCategory.setText("美食");
                                break;
                            case "9":
                                mTVCategory.setText("亲子");
                                break;
                        }
                        if (!TextUtils.isEmpty(homeDetails.getRemark())) {
                            mEdtFillEescription.setText(homeDetails.getRemark());
                        } else {
                            mEdtFillEescription.setText("");
                        }
                        if (!TextUtils.isEmpty(homeDetails.getAddress())) {
                            mTvAddress.setText(homeDetails.getAddress());
                        } else {
                            mTvAddress.setText("");
                        }
                        // Kept as a list of entities and turned into JSON only when opening the
                        // extra-cost screen, previewing or sending.
                        addCosts = homeDetails.getExtraprice();

                        // The times are taken from the record, so checkData's selectTime check
                        // passes without the time screen being opened.
                        selectTime = new SelectTime();
                        selectTime.setStartTime(homeDetails.getBeginTime());
                        selectTime.setEndTime(homeDetails.getEndTime());

                        if (!TextUtils.isEmpty(homeDetails.getLodgerNum())) {
                            mEdtPerson.setText(homeDetails.getLodgerNum());
                        } else {
                            mEdtPerson.setText("");
                        }
                        if (!TextUtils.isEmpty(homeDetails.getRequirement())) {
                            // checkData needs a non-empty requirement. RequirementsActivity
                            // receives this value as its starting text.
                            requirement = homeDetails.getRequirement();
                        } else {
                            requirement = "";
                        }
                        mType = homeDetails.getType();
                    }
                }

                // On failure only the wait dialog is closed and the server message shown. The form
                // keeps whatever init put in it.
                @Override
                public void onFail(boolean cancel, int error, String errorText) {
                    Tools.dismissWaitDialog();
                    if (!TextUtils.isEmpty(errorText)) {
                        ToastUtil.shortShowToast(errorText);
                    }
                }
            }, HomeDetails.class);
        }
    }

    private void init() {
        // The guard keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // These extras can be absent. When a record is loaded, getSellerOrder overwrites the
        // address and the location anyway.
        addressLocation = (AddressLocation) getIntent().getSerializableExtra(LOCATION);
        address = getIntent().getStringExtra(ADDRESS);
        mTvAddress.setText(address);
        // next_tv becomes the preview button, and onViewClicked routes it to checkData(0).
        mNextTv.setVisibility(View.VISIBLE);
        mNextTv.setText("预览");
        // picList must exist before setAddPic adds the placeholder to it.
        picList = new ArrayList<>();
        setAddPic();
    }

    /**
     * Receives results posted by child screens on the main thread: state 19 carries the category
     * label, 20 the requirement text and 21 a SelectTime. Any other state is ignored.
     */
    public void onEventMainThread(UserEvent event) {
        if (event.getState() == 19) {
            category = (String) event.getMessage();
            mTVCategory.setText(category);
        }
        if (event.getState() == 20) {
            requirement = (String) event.getMessage();
        }
        if (event.getState() == 21) {
            selectTime = (SelectTime) event.getMessage();
        }
    }

    /**
     * Sets up a three-column vertical staggered grid with pull-to-refresh and load-more turned
     * off, and shows the placeholder-only list. A tap on the placeholder opens the picture
     * chooser; a tap on any photo opens the preview.
     */
    private void setAddPic() {
        picList.add("drawable://2130837588");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(false);
        // The adapter starts with no data and append fills it. adapter.data is what every later
        // count, check and upload reads.
        adapter = new ImgAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.append(picList);
        adapter.setOnItemClickListener(new MyBaseAdapterRecycleView.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                String str = (String) data.get(position);
                if (str.startsWith("drawable://")) {
                    showAlertChooser();
                } else {
                    imageList.clear();
                    List<String> stringList = data;
                    // A list without the placeholder (MAXNUM photos) is previewed whole.
                    // Otherwise the last entry is the placeholder and is skipped.
                    if (!stringList.contains("drawable://2130837588")) {
                        for (String pic : stringList) {
                            ImageItem item = new ImageItem();
                            item.setPath(pic);
                            imageList.add(item);
                        }
                    } else {
                        // Example: [a, b, placeholder] previews a and b. The tapped position still
                        // points at the right image because the placeholder is always the last
                        // entry.
                        for (int i = 0; i < stringList.size() - 1; i++) {
                            ImageItem item = new ImageItem();
                            item.setPath(stringList.get(i));
                            imageList.add(item);
                        }
                    }

                    Intent intent = new Intent();
                    // 默认选择位置
                    intent.putExtra("key_pic_selected", position);
                    intent.setClass(EditListingsModifyActivity.this, ImagePreviewActivity.class);
                    intent.putParcelableArrayListExtra(ImagePreviewActivity.IMAGEURL, imageList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Offers camera, gallery or cancel. Both the camera and the gallery path keep the total at
     * MAXNUM photos, counting the placeholder as one slot.
     */
    private void showAlertChooser() {
        AlertChooser.Builder builder = new AlertChooser.Builder(this);
        builder.setTitle("选择图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                        // The chooser opens only from the placeholder, so adapter.data holds the
                        // photos plus that one entry. Example: 4 photos give size 5, which is
                        // below 10, so the camera starts. With 9 photos the dialog just closes.
                        if (adapter.data.size() < MAXNUM + 1) {
                            CameraUtils.takePhoto(EditListingsModifyActivity.this, "net.solroto.clickcat");
                        }
                    }
                })
                .addItem("相册", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        AndroidImagePicker.getInstance().setSelectMode(1);
                        // Example: 3 photos plus the placeholder give size 4, so at most 9 + 1 - 4
                        // = 6 more can be picked, for 9 photos in all.
                        AndroidImagePicker.getInstance().setSelectLimit(
                                MAXNUM + 1 - adapter.data.size());
                        AndroidImagePicker.getInstance().setShouldShowCamera(false);
                        Intent intent = new Intent(EditListingsModifyActivity.this, ImagesGridActivity.class);
                        // onActivityResult checks request code 102 to read the picker's selection.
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

    /**
     * One handler for every clickable view, told apart by id. next_tv previews and tv_commit
     * saves; both go through checkData first.
     */
    @OnClick({R.id.lin_amenities, R.id.img_address, R.id.lin_Requirements, R.id.lin_time, R.id.next_tv, R.id.lin_addCost, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_amenities:
                Intent intent = new Intent(EditListingsModifyActivity.this, CategoryActivity.class);
                // The current label is always passed along, whether or not it is empty.
                if (mTVCategory.getText().toString().trim() != null) {
                    intent.putExtra("CONTENT_TYPE", mTVCategory.getText().toString().trim());
                }
                startActivity(intent);
                break;
            case R.id.lin_Requirements:
                Intent intent1 = new Intent(EditListingsModifyActivity.this, RequirementsActivity.class);
                if (!TextUtils.isEmpty(requirement)) {
                    intent1.putExtra("CONTENT_TYPE", requirement);
                }
                startActivity(intent1);
                break;
            case R.id.lin_time:
                Intent intent2 = new Intent(EditListingsModifyActivity.this, SelectTimeActivity.class);
                // No current time is passed. The new SelectTime comes back through the state-21
                // event.
                startActivity(intent2);
                break;
            case R.id.lin_addCost:
                Intent intent3 = new Intent(EditListingsModifyActivity.this, AddCostActivity.class);
                if (addCosts != null) {
                    String list = JSON.toJSONString(addCosts);
                    intent3.putExtra("CONTENT_TYPE", list);
                }
                // Request code 12: onActivityResult parses the returned "list" extra back into
                // addCosts.
                startActivityForResult(intent3, 12);
                break;
            case R.id.next_tv:
                checkData(0);
                break;
            case R.id.tv_commit:
                checkData(1);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a message only for the first one that is
     * missing. When all are filled, number 0 opens the preview and any other value commits.
     */
    private void checkData(int number) {
        if (TextUtils.isEmpty(mTVCategory.getText().toString().trim())) {
            ToastUtil.shortShowToast("请选择类目");
        } else if (adapter.data.size() <= 1) {
            Toast.makeText(this, "请添加照片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtHouseName.getText().toString().trim())) {
            Toast.makeText(this, "请填写房源名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtHousePrice.getText().toString().trim())) {
            Toast.makeText(this, "请填写房源价格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtFillEescription.getText().toString().trim())) {
            Toast.makeText(this, "请填写房源描述", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtPerson.getText().toString().trim())) {
            ToastUtil.shortShowToast("请输入每日限额人数");
        } else if (TextUtils.isEmpty(requirement)) {
            Toast.makeText(this, "请输入参赛者要求", Toast.LENGTH_SHORT).show();
        } else if (selectTime == null) {
            Toast.makeText(this, "请设置体验时间", Toast.LENGTH_SHORT).show();
        } else {
            if (number == 0) {
                Intent intent = new Intent(EditListingsModifyActivity.this, LookActivityDetailActivity.class);
                //去掉添加图片的占位项
                List<String> ss = new ArrayList<>();
                for (String s : adapter.data) {
                    if (!s.startsWith("drawable://")) {
                        ss.add(s);
                    }
                }
                // The preview gets the photos without the placeholder and the same fields that
                // sendToService would post, with the extra costs as formatted JSON and the times
                // as strings.
                LookHotel lookHotel = new LookHotel(ss, mEdtHouseName.getText().toString().trim(), Double.parseDouble(mEdtHousePrice.getText().toString().trim()),
                        mTvAddress.getText().toString().trim(), mEdtPerson.getText().toString().trim(), mEdtFillEescription.getText().toString().trim(),
                        requirement, JSON.toJSONString(addCosts, true), selectTime.getStartTime() + "", selectTime.getEndTime() + "",
                        addressLocation);
                intent.putExtra("CONTENT_TYPE", lookHotel);
                startActivity(intent);
            } else {
                commit();
            }
        }
    }

    /**
     * Builds photos and posts the form. Entries that start with http are kept as they are; other
     * entries are uploaded first and replaced by the path the upload returns. size starts at 1
     * plus the number of photos and drops by one per finished photo. Example: one URL and two
     * local files give size 4; the URL takes it to 3 at once, and the second upload to finish
     * brings it to 1 and sends.
     */
    private void commit() {
        photos = "";
        // 待处理的图片数 + 1，降到 1 时提交
        size = 1;
        for (String s : adapter.data) {
            if (!s.startsWith("drawable://")) {
                size++;
            }
        }
        // checkData has already made sure there is at least one photo before this runs.
        if (adapter.data.size() > 0) {
            Tools.showDialog(this);
            for (String s : adapter.data) {
                if (!s.startsWith("drawable://")) {
                    if (s.startsWith("http")) {
                        if (TextUtils.isEmpty(photos)) {
                            photos = s;
                        } else {
                            photos += ";" + s;
                        }
                        // sendToService is called after each photo, but it does nothing until the
                        // last photo has been counted.
                        size--;
                        sendToService();
                        continue;
                    }
                    UploadImage2OSS.uploadImage(this, s, new UploadImage2OSS.OnUploadImageListener() {
                        @Override
                        public void onSuccess(String path) {
                            if (TextUtils.isEmpty(photos)) {
                                photos = path;
                            } else {
                                photos += ";" + path;
                            }
                            size--;
                            sendToService();
                        }

                        @Override
                        public void onFail(String msg) {
                            Tools.dismissWaitDialog();
                        }
                    });
                }
            }
        }
    }

    private void sendToService() {
        // Runs only once every photo URL is in photos. It reads the form again, converts the label
        // back to a type code and posts all fields together with wedId and the stored location.
        if (size == 1) {
            String wedName = mEdtHouseName.getText().toString().trim();
            String str = mEdtHousePrice.getText().toString().trim();
            double price = Double.parseDouble(str);
            String address = mTvAddress.getText().toString().trim();
            String peopleNum = mEdtPerson.getText().toString().trim();
            String addcost = "";
            if (addCosts != null) {
                addcost = JSON.toJSONString(addCosts, true);
            }
            String describe = mEdtFillEescription.getText().toString().trim();
            AppLog.e("========photos========" + photos);
            String categoryText = mTVCategory.getText().toString().trim();
            mType = "";
            // Reverse of the mapping in getSellerOrder. A label outside the five leaves mType
            // empty.
            switch (categoryText) {
                case "摄影":
                    mType = "5";
                    break;
                case "运动":
                    mType = "6";
                    break;
                case "艺术":
                    mType = "7";
                    break;
                case "美食":
                    mType = "8";
                    break;
                case "亲子":
                    mType = "9";
                    break;
            }
            NetUtils.getInstance().publishTest(photos, wedName, price, address, mType, peopleNum, describe,
                    requirement, addcost, selectTime.getStartTime() + "", selectTime.getEndTime() + "", wedId,
                    addressLocation.getLongitude(), addressLocation.getLatitude(), new NetCallBack() {
                        @Override
                        public void onSuccess(String successText, String msg, ResultModel resultModel) {
                            Tools.dismissWaitDialog();
                            Toast.makeText(EditListingsModifyActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                            // State 22 is posted to other subscribers before this screen closes
                            // and the main screen is started.
                            EventBus.getDefault().post(new UserEvent(22));
                            finish();
                            startActivity(new Intent(EditListingsModifyActivity.this, MainActivityF.class));
                        }

                        @Override
                        public void onFail(boolean cancel, int error, String errorText) {
                            Tools.dismissWaitDialog();
                            Toast.makeText(EditListingsModifyActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                            if (!TextUtils.isEmpty(errorText)) {
                                Toast.makeText(EditListingsModifyActivity.this, errorText, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {//从相册选择
            List<ImageItem> imageItems = AndroidImagePicker.getInstance().getSelectedImages();
            // With no selected images the grid is left as it was.
            if (imageItems != null && imageItems.size() > 0) {
                // The placeholder is stripped first, so new photos land before it instead of after
                // it.
                List<String> stringList = new ArrayList<>();
                for (String s : adapter.data) {
                    if (!s.startsWith("drawable://")) {
                        stringList.add(s);
                    }
                }
                adapter.clear();
                picList.clear();
                for (int i = 0; i < imageItems.size(); i++) {
                    String picPath = imageItems.get(i).getPath();
                    stringList.add(picPath);
                }
                // Example: 5 existing photos and 4 picked give 9, so no placeholder is added.
                if (stringList.size() < MAXNUM) {
                    stringList.add("drawable://2130837588");
                }
                adapter.append(stringList);
            }
        }
        // Camera result: reads the new photo path from CameraUtils.photoPath and appends it the
        // same way, unless the camera was cancelled and wrote no photo.
        if (requestCode == 101 && resultCode == RESULT_OK) {//拍照
            String photoPath = CameraUtils.photoPath;
            List<String> stringList = new ArrayList<>();
            for (String s : adapter.data) {
                if (!s.startsWith("drawable://")) {
                    stringList.add(s);
                }
            }
            adapter.clear();
            picList.clear();
            stringList.add(photoPath);
            if (stringList.size() < MAXNUM) {
                stringList.add("drawable://2130837588");
            }
            adapter.append(stringList);
        }
        if (requestCode == 12) {
            // Without returned data or extras, the previous addCosts are kept.
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String s = (String) b.get("list");
                    addCosts = JSON.parseArray(s, AddCost.class);
                }
            }
        }
        // The superclass is called for every request code, whether or not it was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
