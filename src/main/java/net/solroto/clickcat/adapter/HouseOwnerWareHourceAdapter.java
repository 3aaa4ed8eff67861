/*
 * Lists house-owner warehouse entries and wires each row's actions by a type code fixed at
 * construction. Type "1" shows every action and labels the shelf button 下架; type "2" hides the
 * third divider and the share action and labels it 上架. The shelf and delete buttons open a centred
 * confirmation popup through PopupWindowUtils. Its confirm button calls delete, which shows a wait
 * dialog, sends a webDelete request with a style and type code, and posts UserEvent(22) on the
 * default EventBus on success. Share taps go to an optional OnShareClickListener, and cover, title
 * and price are filled on every bind.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.HouseOwnerOrder;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

/**
 * 业主--仓库adapter
 */
public class HouseOwnerWareHourceAdapter extends MyBaseAdapterRecycleView<HouseOwnerOrder, HouseOwnerWareHourceAdapter.ViewHolder> {

    /**
     * Only "1" and "2" have cases in the bind switch; any other value leaves the action row as the
     * layout inflates it, with mLinOff unwired. It must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    String type = "";

    /**
     * Stays null until setOnShareClickListener is called, and share taps are ignored while it is
     * null.
     */
    OnShareClickListener onShareClickListener;

    /**
     * type is assigned only here, so every row of one adapter gets the same action layout.
     */
    public HouseOwnerWareHourceAdapter(Activity context, List<HouseOwnerOrder> houseOwnerOrders, String type) {
        super(context, houseOwnerOrders);
        this.type = type;
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflating with a null parent means the root layout parameters of item_warehouse are not
        // applied to the row.
        return new ViewHolder(mInflater.inflate(R.layout.item_warehouse, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled holder keeps whatever the previous item
        // set.
        final HouseOwnerOrder houseOwnerOrder = data.get(position);
        if (houseOwnerOrder != null) {
            switch (type) {
                case "1"://已上架
                    // Each case sets the visibility of all three dividers and all four actions, so
                    // a recycled holder never keeps the other case's state.
                    holder.mLine1.setVisibility(View.VISIBLE);
                    holder.mLine2.setVisibility(View.VISIBLE);
                    holder.mLine3.setVisibility(View.VISIBLE);
                    holder.mLinEdit.setVisibility(View.VISIBLE);
                    holder.mLinOff.setVisibility(View.VISIBLE);
                    holder.mLinDelete.setVisibility(View.VISIBLE);
                    holder.mLinShare.setVisibility(View.VISIBLE);
                    holder.mTvJia.setText("下架");
                    // A new listener is made on each bind and captures this row's holder and
                    // order, so a recycled holder acts on the item it currently shows.
                    holder.mLinOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WindowManager wm = (WindowManager) context
                                    .getSystemService(Context.WINDOW_SERVICE);

                            // The popup is the display width minus 100 pixels; on a
                            // 1080-pixel-wide display it is 980 pixels wide.
                            int width = wm.getDefaultDisplay().getWidth() - 100;

                            // Held in a final local so the button callback can dismiss the same
                            // popup it was shown from.
                            final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();

                            // The popup is anchored to the row's root layout, and the click
                            // listener is registered only for the cancel and confirm ids passed
                            // after it.
                            popupWindowUtils.attachActivity(context, R.layout.popo_ware, holder.mLinAll)
                                    .wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .location(Gravity.CENTER)
                                    .focuseAble(true)
                                    .Animation(PopupWindowUtils.ANIMATION_FADE)
                                    .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {

                                        @Override
                                        public void onPopWindowItemViewClickListener(int id) {
                                            switch (id) {
                                                case R.id.cancel_Btn:
                                                    // 取消
                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                                // 确定
                                                case R.id.login_Btn:
                                                    // Both shelf actions use style "2"; the type
                                                    // argument is "2" here and "1" in the 上架 case below.
                                                    delete("2", "2", houseOwnerOrder);
                                                    // The popup closes at once, while the wait dialog
                                                    // opened by delete stays up until the request
                                                    // answers.
                                                    popupWindowUtils.dissMissPopWindow();

                                                    break;
                                            }
                                        }
                                    }, R.id.cancel_Btn, R.id.login_Btn)
                                    .show();
                        }
                    });
                    break;
                case "2"://已下架
                    holder.mLine1.setVisibility(View.VISIBLE);
                    holder.mLine2.setVisibility(View.VISIBLE);
                    // Unlike case "1", this case hides the third divider and the share action.
                    holder.mLine3.setVisibility(View.GONE);
                    holder.mLinEdit.setVisibility(View.VISIBLE);
                    holder.mLinOff.setVisibility(View.VISIBLE);


                    holder.mLinDelete.setVisibility(View.VISIBLE);
                    holder.mLinShare.setVisibility(View.GONE);
                    holder.mTvJia.setText("上架");
                    holder.mLinOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WindowManager wm = (WindowManager) context
                                    .getSystemService(Context.WINDOW_SERVICE);

                            int width = wm.getDefaultDisplay().getWidth() - 100;

                            final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();

                            popupWindowUtils.attachActivity(context, R.layout.popo_jiaup, holder.mLinAll)
                                    .wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .location(Gravity.CENTER)
                                    .focuseAble(true)
                                    .Animation(PopupWindowUtils.ANIMATION_FADE)
                                    .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {

                                        @Override
                                        public void onPopWindowItemViewClickListener(int id) {
                                            switch (id) {
                                                case R.id.cancel_Btn:
                                                    // 取消
                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                                // 确定
                                                case R.id.login_Btn:


                                                    // Sends the same request as the 下架 confirm, but with
                                                    // type "1".
                                                    delete("2", "1", houseOwnerOrder);

                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                            }
                                        }
                                    }, R.id.cancel_Btn, R.id.login_Btn)
                                    .show();
                        }
                    });
                    break;
            }
            // 删除
            holder.mLinDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WindowManager wm = (WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE);

                    int width = wm.getDefaultDisplay().getWidth() - 100;

                    final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();

                    popupWindowUtils.attachActivity(context, R.layout.popo_ware_delete, holder.mLinAll)
                            .wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .location(Gravity.CENTER)
                            .focuseAble(true)
                            .Animation(PopupWindowUtils.ANIMATION_FADE)
                            .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {

                                @Override
                                public void onPopWindowItemViewClickListener(int id) {
                                    switch (id) {
                                        case R.id.cancel_Btn:
                                            // 取消
                                            popupWindowUtils.dissMissPopWindow();
                                            break;
                                        // 确定
                                        case R.id.login_Btn:

                                            // Removal uses style "1" with an empty type, unlike
                                            // the two shelf actions.
                                            delete("1", "", houseOwnerOrder);

                                            popupWindowUtils.dissMissPopWindow();
                                            break;
                                    }
                                }
                            }, R.id.cancel_Btn, R.id.login_Btn)
                            .show();
                }
            });

            // 分享
            holder.mLinShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback receives no position or order, so a listener cannot tell which
                    // row was tapped.
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick();
                    }
                }
            });

            // With an empty cover the view is reset, so a recycled holder cannot keep the previous
            // image.
            if (!TextUtils.isEmpty(houseOwnerOrder.getCover())) {
                holder.mBackdrop.setImageURI(houseOwnerOrder.getCover());
            } else {
                holder.mBackdrop.setController(null);
            }
            // An empty title clears the text, for the same reason the cover is reset.
            if (!TextUtils.isEmpty(houseOwnerOrder.getTitle())) {
                holder.mTvName.setText(houseOwnerOrder.getTitle());
            } else {
                holder.mTvName.setText("");
            }
            // Builds the price text by string concatenation, so it shows the text form of whatever
            // getPrice returns after the yen sign.
            holder.mTvPrice.setText("¥" + houseOwnerOrder.getPrice());


        }
    }

    /**
     * The fields are package-private so the ButterKnife injector class can assign them, and every
     * id must exist in item_warehouse.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.tv_design)
        TextView mTvDesign;
        @InjectView(R.id.tv_num)
        TextView mTvNum;
        @InjectView(R.id.tv_jia)
        TextView mTvJia;
        @InjectView(R.id.lin_edit)
        LinearLayout mLinEdit;
        @InjectView(R.id.lin_off)
        LinearLayout mLinOff;
        @InjectView(R.id.lin_delete)
        LinearLayout mLinDelete;
        @InjectView(R.id.lin_share)
        LinearLayout mLinShare;
        @InjectView(R.id.linAll)
        LinearLayout mLinAll;
        @InjectView(R.id.line1)
        View mLine1;
        @InjectView(R.id.line2)
        View mLine2;
        @InjectView(R.id.line3)
        View mLine3;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields as soon as the holder is built, before any bind reads
            // them.
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Shows the wait dialog, then sends the request with the order's id. Both callbacks close the
     * dialog, so it is dismissed whatever the outcome. modelBean must not be null; the bind method
     * wires it only for non-null orders. The adapter's own list is not changed here, so the row
     * stays until something reacts to the posted event.
     */
    private void delete(String style, String type, HouseOwnerOrder modelBean) {
        Tools.showDialog(context);
        NetUtils.getInstance().webDelete(style, type, modelBean.getId(), new NetCallBack() {
            @Override
            public void onSuccess(String data, String message, ResultModel resultModel) {
                ToastUtil.shortShowToast("成功");
                Tools.dismissWaitDialog();
                // On success this only broadcasts UserEvent code 22; refreshing the list is left
                // to its subscribers.
                EventBus.getDefault().post(new UserEvent(22));
            }

            @Override
            public void onFail(boolean isResetToken, int status, String err) {
                // The failure details (token reset flag, status and error text) are not shown; the
                // user sees only a generic toast.
                ToastUtil.shortShowToast("失败");
                Tools.dismissWaitDialog();
            }
        }, null);
    }


    /**
     * 设置点击回调
     */
    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        // Replaces any earlier listener; passing null turns share taps back into no-ops.
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * 点击事件
     */
    public interface OnShareClickListener {
        public void onClick();

    }
}
