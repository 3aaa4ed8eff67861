/*
 * Form screen for editing or publishing a rental listing: pictures, name, price, address, room
 * counts, amenities, extra costs, rental period, minimum nights, refund policy and description.
 * With an ID extra, it loads the stored listing through NetUtils.getHouseDetail, fills the form in
 * setHttpData and saves with modifyHouse; without one, the same form is sent with publishHouse.
 * Sub-screens return their choices either as EventBus UserEvents handled in onEventMainThread or
 * through onActivityResult, and both write into the shared fields that checkData and sendToService
 * read. The picture grid's adapter data holds the pictures plus a trailing add tile, which
 * onActivityResult leaves off once MAXNUM pictures are held.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.BackPolicy;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.bean.SearchCriteriaInfo;
import net.solroto.clickcat.entity.AddCost;
import net.solroto.clickcat.entity.AddressLocation;
import net.solroto.clickcat.entity.Amenities;
import net.solroto.clickcat.entity.HouseNum;
import net.solroto.clickcat.entity.LookDetail;
import net.solroto.clickcat.entity.Night;
import net.solroto.clickcat.entity.SelectTime;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.CalendarUtil;
import net.solroto.clickcat.utils.DataString;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UploadImage2OSS;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

/**
 * Every click target goes through onViewClicked. A save goes checkData, then commit, then
 * sendToService, and the request is sent only when the upload counter size reaches 1.
 */
public class EditListingsActivity extends BaseActivity {
    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.searh_next_img)
    ImageView mSearhNextImg;
    @InjectView(R.id.head_view)
    RelativeLayout mHeadView;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.edt_houseName)
    EditText mEdtHouseName;
    @InjectView(R.id.edt_housePrice)
    EditText mEdtHousePrice;
    @InjectView(R.id.num_of_jinxiu)
    TextView mNumOfJinxiu;
    @InjectView(R.id.imageView3)
    ImageView mImageView3;
    @InjectView(R.id.num_of_fuzhuang)
    TextView mNumOfFuzhuang;
    @InjectView(R.id.num_of_photo)
    TextView mNumOfPhoto;
    @InjectView(R.id.num_of_wc)
    TextView mNumOfWc;
    @InjectView(R.id.service_right_row_img)
    ImageView mServiceRightRowImg;
    @InjectView(R.id.lin_tu)
    LinearLayout mLinTu;
    @InjectView(R.id.edt_fillEescription)
    EditText mEdtFillEescription;
    @InjectView(R.id.lin_Requirements)
    LinearLayout mLinRequirements;
    @InjectView(R.id.lin_amenities)
    LinearLayout mLinAmenities;
    @InjectView(R.id.lin_addCost)
    LinearLayout mLinAddCost;
    @InjectView(R.id.tv_fewNights)
    TextView mTvewNights;
    @InjectView(R.id.lin_fewNights)
    LinearLayout mLinFewNights;
    @InjectView(R.id.tv_policy)
    TextView mTvPolicy;
    @InjectView(R.id.lin_policy)
    LinearLayout mLinPolicy;
    @InjectView(R.id.tv_commit)
    TextView mTvCommit;
    @InjectView(R.id.edt_address)
    TextView mTvAddress;
    @InjectView(R.id.li_number_range)
    LinearLayout liNumber;
    @InjectView(R.id.edt_person)
    EditText editNumber;
    /**
     * adapter.data is what commit, checkData and the picture chooser count. picList only seeds it
     * in setAddPic and setHttpData and is cleared when pictures are added.
     */
    private ImgAdapter adapter;
    private List<String> picList;
    /**
     * Reused for every preview: it is cleared and refilled on each picture click before
     * ImagePreviewActivity starts.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Picture limit. The camera and gallery checks compare against MAXNUM + 1 because the add tile
     * also takes an adapter entry.
     */
    private int MAXNUM = 9;
    /**
     * Semicolon-joined picture URLs built by commit. The part before the first semicolon is sent
     * as the cover.
     */
    private String photos = "";
    /**
     * Intent extra keys read in init and getSellerOrder.
     */
    public static String LOCATION = "Location";
    public static String ADDRESS = "address";
    public static String ID = "id";
    private String address;
    private AddressLocation addressLocation;
    /**
     * Sent as an int via Integer.parseInt, so it must hold digits. Comes from the CONTENT_TYPE
     * extra and is replaced by the loaded listing's type.
     */
    private String type = "1";
    /**
     * Id of the listing being edited. Empty means a new listing, and sendToService then publishes
     * instead of modifying.
     */
    private String wedId = "";
    /**
     * Amenities sent in the tool string. Built once from the loaded devices, or replaced by a
     * state 16 event.
     */
    private List<Amenities> amenitiesList;
    /**
     * Expected-guest requirement. Set from the loaded participant field or a state 20 event, and
     * passed back to RequirementsActivity when not empty.
     */
    private String partinNeed = "";
    /**
     * Listing mode that decides which rows show (see initViewByManager). Mode 0 also requires a
     * refund policy before saving, and mode 2 sends 0 nights.
     */
    private int manager = 0;
    /**
     * Set only when PolicyActivity returns result code 100. Its label and description make up the
     * policy string sent to the server.
     */
    BackPolicy backPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before getSellerOrder or init touch them. The
        // mode is read from the intent after the request is started, and rows are hidden by that
        // mode once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit);
        ButterKnife.inject(this);
        type = getIntent().getStringExtra("CONTENT_TYPE");
        getSellerOrder();
        init();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("PUBLIC_TYPE_MANAGER"))) {
            // Integer.parseInt throws NumberFormatException if the extra is not all digits.
            manager = Integer.parseInt(getIntent().getStringExtra("PUBLIC_TYPE_MANAGER"));
        } else {
            manager = 0;
        }
        initViewByManager();
    }

    /**
     * Mode 0 hides the requirements and number-range rows and shows policy. Mode 2 hides
     * requirements, policy, number range and nights. Any other mode hides amenities, nights and
     * policy. Apart from the policy row in mode 0, this never makes a row visible, so a second
     * call only hides more rows.
     */
    private void initViewByManager() {
        if (manager == 0) {
            mLinRequirements.setVisibility(View.GONE);
            liNumber.setVisibility(View.GONE);
            mLinPolicy.setVisibility(View.VISIBLE);
        } else if (manager == 2) {
            mLinRequirements.setVisibility(View.GONE);
            mLinPolicy.setVisibility(View.GONE);
            liNumber.setVisibility(View.GONE);
            mLinFewNights.setVisibility(View.GONE);
        } else {
            mLinAmenities.setVisibility(View.GONE);
            mLinFewNights.setVisibility(View.GONE);
            mLinPolicy.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the listing named by the ID extra. Without the extra, the wait dialog is only shown
     * and dismissed. On success the server's manage and type replace the values taken from the
     * intent, so the rows follow the stored listing. On failure the screen shows why and closes.
     */
    private void getSellerOrder() {
        Tools.showDialog(this);
        // A missing extra becomes "", which counts as a new listing everywhere wedId is tested.
        wedId = getIntent().getStringExtra(ID) == null ? "" : getIntent().getStringExtra(ID);
        if (!TextUtils.isEmpty(wedId))
            NetUtils.getInstance().getHouseDetail(wedId, MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    // The response replaces the intent's mode and type before the rows are hidden
                    // again and the form is filled.
                    homeDetails = (HouseDetileInfo) model.getModel();
                    manager = homeDetails.getManage();
                    type = homeDetails.getType() + "";
                    initViewByManager();
                    setHttpData();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // Shows the server message, or 加载失败 when there is none, and then closes the
                    // screen.
                    Toast.makeText(EditListingsActivity.this, TextUtils.isEmpty(mssage) ? "加载失败" : mssage, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }, HouseDetileInfo.class);
        else
            Tools.dismissWaitDialog();
    }

    /**
     * Copies the loaded listing into the views and into the shared fields that a save reads:
     * houseNum, night, addressLocation, list and amenitiesList, addCosts, selectTime, partinNeed
     * and type.
     */
    private void setHttpData() {
        if (homeDetails != null) {
            if (homeDetails.getCover() != null) {
                // Every picture of the listing is in image; cover is only the first one. Empty
                // entries are skipped.
                List<String> pics = homeDetails.getImage();
                for (String p : pics) {
                    if (!TextUtils.isEmpty(p)) {
                        // Inserting at size - 1 keeps the tile last: [tile] becomes [p1, tile],
                        // then [p1, p2, tile].
                        picList.add(picList.size() - 1, p);
                    }
                }
                photos = homeDetails.getCover();
                // Each picture goes before the add tile from setAddPic, so the tile stays last.
                adapter.clear();
                adapter.append(picList);
            }
            // Runs after initViewByManager and only hides rows, so these hides add to the earlier
            // ones. Here manage 0 keeps amenities, nights and policy.
            if (homeDetails.getManage() == 0) {
                mLinRequirements.setVisibility(View.GONE);
            } else if (homeDetails.getManage() == 2) {
                mLinRequirements.setVisibility(View.GONE);
                mLinPolicy.setVisibility(View.GONE);
            } else {
                mLinAmenities.setVisibility(View.GONE);
                mLinFewNights.setVisibility(View.GONE);
                mLinPolicy.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(homeDetails.getTitle())) {
            mEdtHouseName.setText(homeDetails.getTitle());
        } else {
            mEdtHouseName.setText("");
        }
        if (!TextUtils.isEmpty(homeDetails.getPrice() + "")) {
            mEdtHousePrice.setText(homeDetails.getPrice() + "");
        } else {
            mEdtHousePrice.setText("");
        }
        // Latitude and longitude come as strings. Double.parseDouble throws on anything that is
        // not a number, and sendToService later reads this object for the coordinates.
        addressLocation = new AddressLocation();
        addressLocation.setLatitude(Double.parseDouble(homeDetails.getLat()));
        addressLocation.setLongitude(Double.parseDouble(homeDetails.getLng()));
        addressLocation.setAddress(homeDetails.getAddress());

        // 房间设置
        mNumOfJinxiu.setText("1位房客");
        mNumOfFuzhuang.setText("1个房间");
        mNumOfWc.setText("1个卫生间");
        mNumOfPhoto.setText("1张床");
        ArrayList<HouseDetileInfo.LabelBean> labels = (ArrayList<HouseDetileInfo.LabelBean>) homeDetails.getLabel();
        houseNum = new HouseNum();
        // Label sort codes are 1 guests, 3 beds, 4 toilets, and anything else bedrooms; they match
        // the label string built in sendToService. The digits of the text are kept as the count,
        // e.g. "12张床" gives "12".
        for (HouseDetileInfo.LabelBean l : labels) {
            if (l.getSort().equals("1")) {
                mNumOfJinxiu.setText(l.getText());
                houseNum.setNumPerson(l.getText().replaceAll("\\D", ""));
            } else if (l.getSort().equals("3")) {
                mNumOfPhoto.setText(l.getText());
                houseNum.setNumBed(l.getText().replaceAll("\\D", ""));
            } else if (l.getSort().equals("4")) {
                mNumOfWc.setText(l.getText());
                houseNum.setNumToilet(l.getText().replaceAll("\\D", ""));
            } else {
                mNumOfFuzhuang.setText(l.getText());
                houseNum.setNumBedroom(l.getText().replaceAll("\\D", ""));
            }
        }
        // Night ids 1 to 4 match a stay of 1 to 4 nights. Any other stay, for example 7, maps to
        // 5, and FewNightsActivity receives the id as CONTENT_TYPE.
        if (!TextUtils.isEmpty(homeDetails.getStay() + "")) {
            mTvewNights.setText(homeDetails.getStay() + "晚");
            editNumber.setText(homeDetails.getStay() + "");
        } else {
            mTvewNights.setText("1晚");
            editNumber.setText("0");
        }
        night = new Night();
        night.setNight(homeDetails.getStay() + "");

        if ("1".equals(homeDetails.getStay() + "")) {
            night.setId(1);
        } else if ("2".equals(homeDetails.getStay() + "")) {
            night.setId(2);
        } else if ("3".equals(homeDetails.getStay() + "")) {
            night.setId(3);
        } else if ("4".equals(homeDetails.getStay() + "")) {
            night.setId(4);
        } else {
            night.setId(5);
        }
        if (!TextUtils.isEmpty(homeDetails.getContent())) {
            mEdtFillEescription.setText(homeDetails.getContent());
        } else {
            mEdtFillEescription.setText("");
        }
        if (!TextUtils.isEmpty(homeDetails.getAddress())) {
            mTvAddress.setText(homeDetails.getAddress());
        } else {
            mTvAddress.setText("");
        }
        if (!TextUtils.isEmpty(homeDetails.getParticipant())) {
            partinNeed = homeDetails.getParticipant();
        }
        ArrayList<SearchCriteriaInfo.DeviceBean> devices = (ArrayList<SearchCriteriaInfo.DeviceBean>) homeDetails.getDevice();
        // list and amenitiesList get the same Amenities objects. Both are built only while
        // amenitiesList is null, so a second fill does not add duplicates.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (amenitiesList == null) {
            amenitiesList = new ArrayList<>();
            for (SearchCriteriaInfo.DeviceBean d : devices) {
                Amenities ame = new Amenities();
                // The id and the small value both come from getSmall. Every loaded device is
                // marked selected, which sendToService sends as ":1".
                ame.setId(d.getSmall());
                ame.setIcon(d.getIcon());
                ame.setText(d.getText());
                ame.setSort(Integer.parseInt(d.getSort()));
                ame.setSmall(Integer.parseInt(d.getSmall()));
                ame.setSelete(1);
                amenitiesList.add(ame);
                list.add(ame);
            }
        }
        // 加收费用
        addCosts = new Gson().fromJson(homeDetails.getCost(), new TypeToken<ArrayList<AddCost>>() {
        }.getType());
        // 出租时间
        selectTime = new SelectTime();
        // Both times are parsed with the same pattern into the values that sendToService formats
        // back with CalendarUtil.getTimeString.
        selectTime.setStartTime(CalendarUtil.stringToLong(homeDetails.getStarTime(), "yyyy-MM-dd HH:mm:ss"));
        selectTime.setEndTime(CalendarUtil.stringToLong(homeDetails.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        // 退款政策 (1 灵活、2 一般、3 严格)
        if (!TextUtils.isEmpty(homeDetails.getPolicy())) {
            if (homeDetails.getPolicy().equals("1")) {
                mTvPolicy.setText("灵活");
            } else if (homeDetails.getPolicy().equals("2")) {
                mTvPolicy.setText("一般");
            } else if (homeDetails.getPolicy().equals("3")) {
                mTvPolicy.setText("严格");
            } else {
                // An unknown policy code is shown as it stands.
                mTvPolicy.setText(homeDetails.getPolicy());
            }
        } else {
            mTvPolicy.setText("灵活");
        }
        type = homeDetails.getType() + "";
    }

    private void init() {
        // The check keeps a second register call from reaching EventBus for this same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleTv.setText("编辑房源");
        // For a new listing, the location and address come from the intent. For an edit,
        // setHttpData overwrites both.
        addressLocation = (AddressLocation) getIntent().getSerializableExtra(LOCATION);
        address = getIntent().getStringExtra(ADDRESS);
        mTvAddress.setText(address);
        mNextTv.setVisibility(View.VISIBLE);
        mNextTv.setText("预览");
        // picList must exist before setAddPic adds the tile to it.
        picList = new ArrayList<>();
        setAddPic();
    }


    private void setAddPic() {
        picList.add("drawable://2130837588");
        // Three-column vertical grid. Pull-to-refresh and load-more are turned off, so the list
        // only changes through the adapter calls here and in onActivityResult.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ImgAdapter(this, null);
        mRecyclerView.setAdapter(adapter);
        adapter.append(picList);
        adapter.setOnItemClickListener(new MyBaseAdapterRecycleView.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                if (((String) data.get(position)).startsWith("drawable://")) {
                    showAlertChooser();
                } else {
                    imageList.clear();
                    List<String> stringList = data;
                    // Without the add tile (MAXNUM pictures) every entry is a picture. Otherwise
                    // the last entry is the tile and left out, e.g. 4 pictures plus the tile gives
                    // size 5 and 4 preview items.
                    if (!stringList.contains("drawable://2130837588")) {
                        for (String pic : stringList) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setPath(pic);
                            imageList.add(imageItem);
                        }
                    } else {
                        for (int i = 0; i < stringList.size() - 1; i++) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setPath(stringList.get(i));
                            imageList.add(imageItem);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("key_pic_selected", position);
                    intent.setClass(EditListingsActivity.this, ImagePreviewActivity.class);
                    intent.putParcelableArrayListExtra(ImagePreviewActivity.IMAGEURL, imageList);

                    startActivity(intent);
                }
            }

        });
    }

    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("选择图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                        // Entry counts up to MAXNUM include the tile, so the camera still opens
                        // while up to 8 pictures and the tile are held.
                        if (adapter.data.size() < MAXNUM + 1) {
                            CameraUtils.takePhoto(EditListingsActivity.this, "net.solroto.clickcat");
                        }
                    }
                })
                .addItem("相册", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        AndroidImagePicker.getInstance().setSelectMode(1);
                        // Leaves room for exactly MAXNUM pictures. For example, 3 pictures plus
                        // the tile make 4 entries, so the limit is 6 and the total is 9.
                        AndroidImagePicker.getInstance().setSelectLimit(MAXNUM + 1 - adapter.data.size());
                        AndroidImagePicker.getInstance().setShouldShowCamera(false);
                        Intent intent = new Intent(EditListingsActivity.this, ImagesGridActivity.class);
                        // Request 102 is read back in onActivityResult from the picker's selected
                        // images, not from the result intent.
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
     * Sub-screen results come back in two ways. Add costs arrive as request 11 and the refund
     * policy as result code 100 in onActivityResult; other choices arrive as UserEvent states in
     * onEventMainThread. selectTime, for instance, is only replaced by state 21.
     */
    @OnClick({R.id.lin_tu, R.id.lin_Requirements, R.id.lin_amenities, R.id.lin_addCost, R.id.lin_time, R.id.lin_fewNights, R.id.lin_policy, R.id.tv_commit, R.id.next_tv, R.id.img_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_tu:
                //图面
                Intent intent = new Intent(this, HouseActivity.class);
                intent.putExtra(HouseActivity.NUM, houseNum);
                startActivity(intent);
                break;
            case R.id.lin_Requirements:
                //期望房客类型
                intent = new Intent(this, RequirementsActivity.class);
                if (!TextUtils.isEmpty(partinNeed)) {
                    intent.putExtra("CONTENT_TYPE", partinNeed);
                }
                startActivity(intent);
                break;
            case R.id.lin_amenities:
                //房屋设置
                intent = new Intent(this, AmenitiesActivity.class);
                if (list != null) {
                    String s = JSON.toJSONString(list);
                    intent.putExtra("CONTENT_TYPE", s);
                }
                startActivity(intent);
                break;
            case R.id.lin_addCost:
                //额外费用
                intent = new Intent(this, AddCostActivity.class);
                // Add costs are passed as JSON so the cost screen starts from the current list.
                if (addCosts != null) {
                    String s = JSON.toJSONString(addCosts);
                    intent.putExtra("CONTENT_TYPE", s);
                }
                startActivityForResult(intent, 11);
                break;
            case R.id.lin_time:
                //房屋有效期
                intent = new Intent(this, SelectTimeActivity.class);
                intent.putExtra("CONTENT_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.lin_fewNights:
                //最少住几天
                intent = new Intent(this, FewNightsActivity.class);
                // night is null until the listing is loaded or a state 14 event arrives, and
                // without it the nights screen starts with no extras.
                if (night != null) {
                    intent.putExtra(FewNightsActivity.NIGHT, mTvewNights.getText().toString().trim());
                    intent.putExtra("CONTENT_TYPE", night.getId());
                }
                startActivity(intent);
                break;
            case R.id.lin_policy:
                //灵活程度
                intent = new Intent(this, PolicyActivity.class);
                // Request 100 is started here, but onActivityResult reads the policy by result
                // code 100, not by request code.
                intent.putExtra(PolicyActivity.POLICY, mTvPolicy.getText().toString().trim());
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_commit:
                //提交
                checkData(1);
                break;
            case R.id.next_tv:
                //预览
                checkData(0);
                break;
        }
    }

    /**
     * The parameter type hides the field type: 0 previews and anything else commits. The checks
     * run in order, and only the first failing one shows its toast.
     */
    private void checkData(int type) {
        // One entry or fewer means only the add tile is left, so there are no pictures.
        if (adapter.data.size() <= 1) {
            Toast.makeText(this, "请添加房屋照片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtHouseName.getText().toString().trim())) {
            Toast.makeText(this, "请填写房源名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtHousePrice.getText().toString().trim())) {
            Toast.makeText(this, "请填写房源价格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEdtFillEescription.getText().toString().trim())) {
            Toast.makeText(this, "请填写房源描述", Toast.LENGTH_SHORT).show();

        } else if (selectTime == null) {
            Toast.makeText(this, "请设置出租时间", Toast.LENGTH_SHORT).show();
        } else {
            if (type == 0) {
                //预览
                if (houseNum != null) {
                    numBed = houseNum.getNumBed();
                    numToilet = houseNum.getNumToilet();
                    numBedroom = houseNum.getNumBedroom();
                    numPerson = houseNum.getNumPerson();
                } else {
                    numBed = "1";
                    numToilet = "1";
                    numBedroom = "1";
                    numPerson = "1";
                }
                Intent intent = new Intent(this, LookHotelDetailActivity.class);
                List<String> strings = new ArrayList<>();
                // The tile is dropped, so the preview gets only real picture paths and URLs.
                for (String s : adapter.data) {
                    if (!s.startsWith("drawable://"))
                        strings.add(s);
                }
                LookDetail value = new LookDetail(strings,
                        mEdtHouseName.getText().toString().trim(),
                        Double.parseDouble(mEdtHousePrice.getText().toString().trim()),
                        mTvAddress.getText().toString().trim(),
                        mTvewNights.getText().toString().trim(),
                        mTvPolicy.getText().toString().trim(),
                        mEdtFillEescription.getText().toString().trim(),
                        numBed,
                        numToilet,
                        numBedroom,
                        numPerson,
                        selectTime.getStartTime() + "",
                        selectTime.getEndTime() + "",
                        JSON.toJSONString(addCosts, true)
                        ,
                        addressLocation,
                        amenitiesList
                );
                intent.putExtra("CONTENT_TYPE", value);
                startActivity(intent);

            } else {
                commit();
            }

        }
    }

    /**
     * Room counts as digit strings, filled from houseNum just before a preview or a save.
     */
    private String numBed;
    private String numToilet;
    private String numBedroom;
    private String numPerson;


    /**
     * Countdown of pictures still to finish for the current save. It is reset by commit and only
     * read by sendToService.
     */
    private int size;

    /**
     * Collects picture URLs into photos, uploading local files first. size starts at the picture
     * count plus one and drops by one per finished picture, and sendToService submits only at
     * size 1. Example: 2 URLs, 1 local file and the tile give size 4, which reaches 1 once the
     * upload finishes; 9 pictures and no tile give size 10.
     */
    private void commit() {
        // Cleared so that a second save does not append to the URLs from the first.
        photos = "";
        size = adapter.data.size() + (adapter.data.contains("drawable://2130837588") ? 0 : 1);
        if (adapter.data.size() > 0) {
            Tools.showDialog(this);
            for (String s : adapter.data) {
                if (!s.startsWith("drawable://")) {
                    // Pictures that are already remote are counted as done at once. Only local
                    // paths are uploaded.
                    if (s.startsWith("http")) {
                        if (TextUtils.isEmpty(photos)) {
                            photos = s;
                        } else {
                            photos = photos + ";" + s;
                        }
                        size = size - 1;
                        // Called after every finished picture, but only the call that brings size
                        // to 1 sends anything.
                        sendToService();
                    } else {
                        UploadImage2OSS.uploadImage(this, s, new UploadImage2OSS.OnUploadImageListener() {
                            @Override
                            public void onSuccess(String successImg) {
                                if (TextUtils.isEmpty(photos)) {
                                    photos = successImg;
                                } else {
                                    photos = photos + ";" + successImg;
                                }
                                size = size - 1;
                                sendToService();
                            }

                            @Override
                            public void onFail(String errorMessage) {
                                // A failed upload never lowers size, so this save cannot reach 1
                                // and nothing is sent. The user has to start the save again.
                                Tools.dismissWaitDialog();
                            }
                        });
                    }
                }
            }
        }
    }

    private List<AddCost> addCosts;
    private SelectTime selectTime;
    private Night night;

    private void sendToService() {
        // size reaches 1 once every picture is in photos. URLs are appended as each picture
        // finishes, so the cover is whichever entry finished first.
        if (size == 1) {

            String webName = mEdtHouseName.getText().toString().trim();
            String priceText = mEdtHousePrice.getText().toString().trim();
            // The cast drops the fraction: "199.9" becomes 199. A non-numeric price throws here.
            int price = (int) Double.parseDouble(priceText);

            String address = mTvAddress.getText().toString().trim();

            String policy = mTvPolicy.getText().toString().trim();
            String night;
            if (manager == 2) {
                night = "0";
            } else {
                night = mTvewNights.getText().toString().trim();
                // Drops the unit, e.g. "3晚" becomes "3" and a typed "12" stays "12". When the
                // number range row is visible, its field value is sent instead.
                night = night.replace("晚", "");
                if (liNumber.getVisibility() == View.VISIBLE) {
                    night = editNumber.getText().toString();
                }
            }
            // An empty nights value, such as a blank number field, is sent as 1.
            if (TextUtils.isEmpty(night)) {
                night = "1";
            }
            String remark = mEdtFillEescription.getText().toString().trim();

            if (houseNum != null) {
                numBed = houseNum.getNumBed();
                numToilet = houseNum.getNumToilet();
                numBedroom = houseNum.getNumBedroom();
                numPerson = houseNum.getNumPerson();
            } else {
                numBed = "1";
                numToilet = "1";
                numBedroom = "1";
                numPerson = "1";
            }
            String s1 = "";
            if (addCosts != null) {
                s1 = JSON.toJSONString(addCosts, true);
            }

            String tool;
            if (amenitiesList == null || amenitiesList.size() == 0) {
                tool = "";
            } else {
                StringBuilder sb = new StringBuilder();
                for (Amenities amenities : amenitiesList) {
                    // Builds id:selected pairs, then drops the final semicolon. Two amenities with
                    // ids 5 and 7 give "5:1;7:1".
                    sb.append(amenities.getId() + ":" + amenities.getSelete() + ";");
                }
                tool = sb.toString();
                tool = tool.substring(0, tool.length() - 1);
            }


            StringBuilder sb = new StringBuilder();
            // Sort codes 1 to 4 match the label parsing in setHttpData. With 2 guests and one of
            // everything else, this gives "1:2;2:1;3:1;4:1".
            sb.append("1:" + numPerson + ";2:" + numBedroom + ";3:" + numBed + ";4:" + numToilet);
            String label = sb.toString();
            // Only mode 0 needs a refund policy. The wait dialog opened in commit is closed here
            // because nothing will be sent.
            if (backPolicy == null && manager == 0) {
                ToastUtils.showToast(this, "请先选择退订政策");
                Tools.dismissWaitDialog();
            } else {

                String policystr = "";
                if (backPolicy != null) {
                    policystr = backPolicy.getPolicyLabel() + "_" + backPolicy.getDescribeText(); // 退款政策
                }
                String cover = "";
                if (photos.contains(";")) {
                    // The cover is the first URL, or the whole string when there is only one.
                    cover = photos.substring(0, photos.indexOf(";"));
                } else {
                    cover = photos;
                }
                User loadlord = MyApplication.getInstance().mUser;

                // A new listing sends the mode from the intent and the PUBLIC_TYPE_TYPES extra.
                if (TextUtils.isEmpty(wedId))
                    NetUtils.getInstance().publishHouse(photos,
                            webName,
                            price,
                            address,
                            policystr,
                            CalendarUtil.getTimeString(selectTime.getStartTime()),
                            CalendarUtil.getTimeString(selectTime.getEndTime()),
                            tool,
                            DataString.fourDotNumber(addressLocation.getLatitude()),
                            DataString.fourDotNumber(addressLocation.getLongitude()),
                            s1,/**加收费用  json化*/
                            label,
                            cover,
                            "1",
                            remark,
                            loadlord.getNick(), /*昵称*/
                            loadlord.getPhone(),/*联系方式*/
                            loadlord.getId(),/*id*/
                            loadlord.getIcon(),/* 头像图标*/
                            Integer.parseInt(night),
                            Integer.parseInt(this.type),
                            manager + "",
                            getIntent().getStringExtra("PUBLIC_TYPE_TYPES"),
                            partinNeed,
                            new NetCallBack() {
                                @Override
                                public void onSuccess(String response, String mssage, ResultModel model) {
                                    Tools.dismissWaitDialog();
                                    Toast.makeText(EditListingsActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                    // State 22 is posted to EventBus before this screen closes and
                                    // the main screen opens.
                                    EventBus.getDefault().post(new UserEvent(22));
                                    finish();
                                    startActivity(new Intent(EditListingsActivity.this, MainActivityF.class));
                                }

                                @Override
                                public void onFail(boolean dataError, int errorCode, String mssage) {
                                    Tools.dismissWaitDialog();
                                    Toast.makeText(EditListingsActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                    if (!TextUtils.isEmpty(mssage)) {
                                        Toast.makeText(EditListingsActivity.this, mssage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, null);
                else {
                    // Editing sends the stored listing's mode and types, not the intent values.
                    NetUtils.getInstance().modifyHouse(wedId,
                            photos,
                            webName,
                            price,
                            address,
                            policystr,
                            CalendarUtil.getTimeString(selectTime.getStartTime()),
                            CalendarUtil.getTimeString(selectTime.getEndTime()),
                            tool,
                            DataString.fourDotNumber(addressLocation.getLatitude()),
                            DataString.fourDotNumber(addressLocation.getLongitude()),
                            s1,/**加收费用  json化*/
                            label,
                            cover,
                            "1",
                            remark,
                            loadlord.getNick(), /*昵称*/
                            loadlord.getPhone(),/*联系方式*/
                            loadlord.getId(),/*id*/
                            loadlord.getIcon(),/* 头像图标*/
                            Integer.parseInt(night),
                            Integer.parseInt(this.type),
                            homeDetails.getManage() + "",
                            homeDetails.getTypes() + "",
                            partinNeed,
                            new NetCallBack() {
                                @Override
                                public void onSuccess(String response, String mssage, ResultModel model) {
                                    Tools.dismissWaitDialog();
                                    Toast.makeText(EditListingsActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new UserEvent(22));
                                    finish();
                                    startActivity(new Intent(EditListingsActivity.this, MainActivityF.class));
                                }

                                @Override
                                public void onFail(boolean dataError, int errorCode, String mssage) {
                                    Tools.dismissWaitDialog();
                                    Toast.makeText(EditListingsActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                                    if (!TextUtils.isEmpty(mssage)) {
                                        Toast.makeText(EditListingsActivity.this, mssage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, null);
                }


            }

        }
    }


    /**
     * EventBus calls this method on the main thread for each posted UserEvent. The state number
     * picks the field to update, and each state assumes the message type cast for it.
     */
    public void onEventMainThread(UserEvent event) {
        if (event.getState() == 13) {
            String policy = (String) event.getMessage();
            mTvPolicy.setText(policy);
        } else if (event.getState() == 14) {
            // night keeps the chosen option's id for the next time the nights screen opens.
            night = (Night) event.getMessage();
            // "3晚" for a listed option, the bare number for a typed one; sendToService drops the
            // unit.
            mTvewNights.setText(night.getNight());
        } else if (event.getState() == 15) {
            houseNum = (HouseNum) event.getMessage();
            // Room counts are shown with their units. sendToService reads the bare values from
            // houseNum.
            if (houseNum != null) {
                mNumOfJinxiu.setText(houseNum.getNumPerson() + "位房客");
                mNumOfFuzhuang.setText(houseNum.getNumBedroom() + "个房间");
                mNumOfPhoto.setText(houseNum.getNumBed() + "张床");
                mNumOfWc.setText(houseNum.getNumToilet() + "个卫生间");
            }
        } else if (event.getState() == 16) {
            String s = (String) event.getMessage();
            // The JSON replaces both lists. amenitiesList is a fresh copy of list, so later
            // changes to one list object do not reach the other.
            list = JSON.parseArray(s, Amenities.class);
            if (list != null) {
                amenitiesList = new ArrayList<>();
                for (Amenities amenities : list) {
                    amenitiesList.add(amenities);
                }
            }
        } else if (event.getState() == 21) {
            selectTime = (SelectTime) event.getMessage();
        } else if (event.getState() == 20) {
            partinNeed = (String) event.getMessage();
        }
    }

    private HouseNum houseNum;

    List<Amenities> list;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picture results rebuild the data the same way: existing pictures without the tile,
        // then the new ones, then the tile only while under MAXNUM. For example, 3 pictures and 4
        // selected give 7 pictures plus the tile. A camera shot that brings the total to 9 leaves
        // no tile.
        if (requestCode == 102) {
            List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
            if (imageList != null && imageList.size() > 0) {
                List<String> strings = new ArrayList<>();
                for (String s : adapter.data) {
                    if (!s.startsWith("drawable://"))
                        strings.add(s);
                }
                adapter.clear();
                // Once pictures are added, adapter.data holds the list; picList is emptied and
                // plays no further part.
                picList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    String path = imageList.get(i).getPath();
                    strings.add(path);
                }
                if (strings.size() < MAXNUM) {
                    strings.add("drawable://2130837588");
                }
                adapter.append(strings);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // Request 101 reads the new picture from CameraUtils.photoPath rather than from the
            // intent; a cancelled camera wrote no picture there.
            String photoPath = CameraUtils.photoPath;
            List<String> strings = new ArrayList<>();
            for (String s : adapter.data) {
                if (!s.startsWith("drawable://"))
                    strings.add(s);
            }
            adapter.clear();
            picList.clear();
            strings.add(photoPath);
            if (strings.size() < MAXNUM) {
                strings.add("drawable://2130837588");
            }
            adapter.append(strings);
        } else if (requestCode == 11) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String s = (String) extras.get("list");
                    AppLog.e("==s=" + s);
                    // The cost screen returns its list as a JSON string under the key list.
                    // Without extras, the old addCosts stay.
                    addCosts = JSON.parseArray(s, AddCost.class);
                }
            }
        }
        // Runs for any request whose result code is 100 and reads the policy from the policy
        // extra. The label is shown, and the object is kept for sendToService.
        if (resultCode == 100) {
            backPolicy = (BackPolicy) data.getSerializableExtra("policy");
            mTvPolicy.setText(backPolicy.getPolicyLabel());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stays null for a new listing. It is set only by a successful getHouseDetail, and modifyHouse
     * reads its mode and types.
     */
    private HouseDetileInfo homeDetails;
}
