/*
 * Shows a landlord's profile. startAction launches the screen with the landlord ID in the
 * "ownerID" extra. onCreate binds the views and calls init, which shows a fixed placeholder image
 * as the avatar and the background, then requests the landlord's details through NetUtils. On
 * success, setUserData replaces both images with the user's icon and fills the name, school, work
 * and introduction. The rating bar is bound but never set here.
 */
package net.solroto.clickcat.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class HouseOwnerActivity extends BaseActivity {
    @InjectView(R.id.iv_bg)
    ImageView mIvBg;
    @InjectView(R.id.sdv_head)
    SimpleDraweeView mSdvHead;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.rb_ratingBar)
    RatingBar mRbRatingBar;
    @InjectView(R.id.tv_school)
    TextView mTvSchool;
    @InjectView(R.id.tv_work)
    TextView mTvWork;
    @InjectView(R.id.tv_introduction)
    TextView tvIntroduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_owner);
        ButterKnife.inject(this);
        init();
    }

    private void init() {

        setTitleTv("房东资料");
        try {
            // Fresco request for a fixed placeholder address, decoded at most at 800 by 800 and
            // kept out of the disk cache.
            Uri uri = Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492574313424&di=11f9e2bb428a38ec799a0ec424d51441&imgtype=0&src=http%3A%2F%2Fpic71.nipic.com%2Ffile%2F20150702%2F2572038_135103205000_2.jpg");
            int width = 800, height = 800;
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .disableDiskCache()
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            // setOldController lets Fresco reuse the view's current controller rather than
            // allocate a new one, and setController then starts the load.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(mSdvHead.getController()).setImageRequest(request).build();
            mSdvHead.setController(controller);


        } catch (Exception e) {
            // Any exception while building the request is printed and swallowed, so the blur and
            // the network request below still run.
            e.printStackTrace();
        }
        // The same placeholder address is passed with the background view to Tools.imageToBlur, so
        // the avatar and the background start from one source.
        Tools.imageToBlur("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492574313424&di=11f9e2bb428a38ec799a0ec424d51441&imgtype=0&src=http%3A%2F%2Fpic71.nipic.com%2Ffile%2F20150702%2F2572038_135103205000_2.jpg", mIvBg);

        // getStringExtra returns null if the screen was not started through startAction; that
        // value is passed to getLandlordDetail as is.
        String stringExtra = getIntent().getStringExtra("ownerID");
        // User.class tells NetUtils what type to build, which is why model.getModel() can be cast
        // to User in onSuccess.
        NetUtils.getInstance().getLandlordDetail(stringExtra, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                setUserData((User) model.getModel());
            }

            // Failures are ignored, so the placeholder images stay and the text fields keep their
            // layout defaults.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        }, User.class);
    }

    /**
     * Repeats the avatar setup with the user's icon, reusing the placeholder's controller, then
     * sets the blurred background and the four texts. An exception from the image request is
     * printed and swallowed, and the texts are still set.
     */
    private void setUserData(User user) {
        try {
            Uri uri = Uri.parse(user.getIcon());
            int width = 800, height = 800;
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .disableDiskCache()
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(mSdvHead.getController()).setImageRequest(request).build();
            mSdvHead.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tools.imageToBlur(user.getIcon(), mIvBg);
        mTvName.setText(user.getNick());
        mTvSchool.setText(user.getSchool());
        mTvWork.setText(user.getWork());
        tvIntroduction.setText(user.getSynopsis());
    }

    /**
     * Entry point for other screens: the "ownerID" key here must match the key read in init.
     */
    public static void startAction(Context context, String ownerID) {
        Intent intent = new Intent(context, HouseOwnerActivity.class);
        intent.putExtra("ownerID", ownerID);
        context.startActivity(intent);
    }

}
