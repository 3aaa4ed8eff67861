/*
 * Lists a seller's listings and lets the seller edit, take each one off or put it back up, delete
 * it, and share it. onBindViewHolder_ fills a SellerOrder's cover, title and price. Depending on
 * the type string fixed at construction, it also shows or hides the action buttons and picks the
 * on/off label and confirm popup. Confirming a popup calls delete, which sends a delete or an
 * on/off request through NetUtils, keeps a wait dialog up until the callback, toasts the outcome,
 * and posts UserEvent(22) on success. Tapping a row opens HotelDetailActivity for two categories,
 * and the share button forwards to an outside listener.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import net.solroto.clickcat.activity.EditListingsActivity;
import net.solroto.clickcat.activity.EditListingsModifyActivity;
import net.solroto.clickcat.activity.HotelDetailActivity;
import net.solroto.clickcat.entity.SellerOrder;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class WarehouseAdapter extends MyBaseAdapterRecycleView<SellerOrder, WarehouseAdapter.ViewHolder> {
    private orderItemAdapter adapter;
    /**
     * Tab type given by the caller. "1" shows all four actions with the on/off label 下架; "2" hides
     * share and line3 and uses 上架. Any other value leaves visibility and the on/off click listener
     * as the layout or an earlier binding left them.
     */
    String type = "";
    /**
     * Optional; share clicks are ignored while it is null.
     */
    OnShareClickListener onShareClickListener;

    public WarehouseAdapter(Activity context, List<SellerOrder> data, String type) {
        super(context, data);
        this.type = type;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_warehouse, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null entry skips all binding, listeners included, so the holder keeps whatever it
        // showed before.
        final SellerOrder sellerOrder = data.get(position);
        if (sellerOrder != null) {
            switch (type) {
                case "1":
                    holder.mLine1.setVisibility(View.VISIBLE);
                    holder.mLine2.setVisibility(View.VISIBLE);
                    holder.mLine3.setVisibility(View.VISIBLE);
                    holder.mLinEdit.setVisibility(View.VISIBLE);
                    holder.mLinOff.setVisibility(View.VISIBLE);
                    holder.mLinDelete.setVisibility(View.VISIBLE);
                    holder.mLinShare.setVisibility(View.VISIBLE);
                    holder.mTvJia.setText("下架");
                    holder.mLinOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            // Popup width is the default display's width in pixels minus 100; for
                            // example, a 1080-pixel-wide screen gives a 980-pixel popup whose
                            // height wraps its content.
                            final int width = wm.getDefaultDisplay().getWidth() - 100;
                            // Held in a final local so the item callback below can dismiss the
                            // same popup it just showed.
                            final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
                            // The popo_ware layout is anchored to the row's root view and centred.
                            // The ids cancel_Btn and login_Btn passed at the end are the ones
                            // whose clicks reach the callback.
                            popupWindowUtils.attachActivity(context, R.layout.popo_ware, holder.mLinAll).
                                    wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT).
                                    location(Gravity.CENTER).
                                    focuseAble(true).
                                    Animation(PopupWindowUtils.ANIMATION_FADE).

                                    setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                                        @Override
                                        public void onPopWindowItemViewClickListener(int id) {
                                            switch (id) {
                                                case R.id.cancel_Btn:
                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                                case R.id.login_Btn:
                                                    // Confirming in tab "1" sends on/off value "2"; any
                                                    // style other than "1" makes delete call
                                                    // onOffLandlordHorse.
                                                    delete("2", "2", sellerOrder);
                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                            }
                                        }
                                    }, R.id.cancel_Btn, R.id.login_Btn).

                                    show();
                        }
                    });

                    break;
                case "2":
                    holder.mLine1.setVisibility(View.VISIBLE);
                    holder.mLine2.setVisibility(View.VISIBLE);
                    holder.mLine3.setVisibility(View.GONE);
                    holder.mLinEdit.setVisibility(View.VISIBLE);
                    holder.mLinOff.setVisibility(View.VISIBLE);
                    holder.mLinDelete.setVisibility(View.VISIBLE);
                    holder.mLinShare.setVisibility(View.GONE);
                    holder.mTvJia.setText("上架");
                    holder.mLinOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            final int width = wm.getDefaultDisplay().getWidth() - 100;
                            final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
                            // Same popup setup as tab "1", but with the popo_jiaup layout.
                            popupWindowUtils.attachActivity(context, R.layout.popo_jiaup, holder.mLinAll).
                                    wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT).
                                    location(Gravity.CENTER).
                                    focuseAble(true).
                                    Animation(PopupWindowUtils.ANIMATION_FADE).

                                    setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                                        @Override
                                        public void onPopWindowItemViewClickListener(int id) {
                                            switch (id) {
                                                case R.id.cancel_Btn:
                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                                case R.id.login_Btn:
                                                    // Confirming in tab "2" sends on/off value "1", the
                                                    // opposite of tab "1".
                                                    delete("2", "1", sellerOrder);
                                                    popupWindowUtils.dissMissPopWindow();
                                                    break;
                                            }
                                        }
                                    }, R.id.cancel_Btn, R.id.login_Btn).

                                    show();
                        }
                    });
                    break;
            }

            // Delete is wired in every tab, including types other than "1" and "2". Its confirm
            // calls delete with style "1", which ignores the type argument.
            holder.mLinDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    final int width = wm.getDefaultDisplay().getWidth() - 100;
                    final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
                    popupWindowUtils.attachActivity(context, R.layout.popo_ware_delete, holder.mLinAll).
                            wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT).
                            location(Gravity.CENTER).
                            focuseAble(true).
                            Animation(PopupWindowUtils.ANIMATION_FADE).

                            setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                                @Override
                                public void onPopWindowItemViewClickListener(int id) {
                                    switch (id) {
                                        case R.id.cancel_Btn:
                                            popupWindowUtils.dissMissPopWindow();
                                            break;
                                        case R.id.login_Btn:
                                            delete("1", "", sellerOrder);
                                            popupWindowUtils.dissMissPopWindow();
                                            break;
                                    }
                                }
                            }, R.id.cancel_Btn, R.id.login_Btn).

                            show();
                }
            });

            // The callback takes no arguments, so the listener is not told which row's share was
            // tapped.
            holder.mLinShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick();
                    }
                }
            });


            // An empty cover resets the image and an empty title clears the text, so a recycled
            // holder shows neither from an earlier row.
            if (!TextUtils.isEmpty(sellerOrder.getCover())) {
                holder.mBackdrop.setImageURI(sellerOrder.getCover());
            } else {
                holder.mBackdrop.setController(null);
            }

            if (!TextUtils.isEmpty(sellerOrder.getTitle())) {
                holder.mTvName.setText(sellerOrder.getTitle());
            } else {
                holder.mTvName.setText("");
            }

            // The price is appended to the yuan sign as is; for example, 199 gives "¥199".
            holder.mTvPrice.setText("¥" + sellerOrder.getPrice());

            holder.mLinEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty id makes the tap do nothing. The extra key comes from
                    // EditListingsModifyActivity.ID, while the screen started is
                    // EditListingsActivity.
                    if (!TextUtils.isEmpty(sellerOrder.getId())) {
                        Intent intent = new Intent(context, EditListingsActivity.class);
                        intent.putExtra(EditListingsModifyActivity.ID, sellerOrder.getId());
                        context.startActivity(intent);
                    }
                }
            });

            holder.mLinAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the categories 体验 and 民宿 open a screen, both HotelDetailActivity with
                    // the same extras: the id as house_id when present, the category under
                    // HotelDetailActivity.CL, and 卖家 as name_buy_seller. An empty or other
                    // category does nothing.
                    if (!TextUtils.isEmpty(sellerOrder.getCl())) {
                        String cl = sellerOrder.getCl();

                        if (!TextUtils.isEmpty(cl)) {
                            switch (cl) {
                                case "体验": {
                                    Intent intent = new Intent(context, HotelDetailActivity.class);
                                    if (!TextUtils.isEmpty(sellerOrder.getId())) {
                                        intent.putExtra("house_id", sellerOrder.getId());
                                    }
                                    intent.putExtra(HotelDetailActivity.CL, cl);
                                    intent.putExtra("name_buy_seller", "卖家");
                                    context.startActivity(intent);
                                    break;
                                }
                                case "民宿": {
                                    Intent intent = new Intent(context, HotelDetailActivity.class);
                                    if (!TextUtils.isEmpty(sellerOrder.getId())) {
                                        intent.putExtra("house_id", sellerOrder.getId());
                                    }
                                    intent.putExtra(HotelDetailActivity.CL, cl);
                                    intent.putExtra("name_buy_seller", "卖家");
                                    context.startActivity(intent);
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Style "1" deletes the listing, and any other style switches it on or off with type. This
     * type parameter shadows the adapter's type field, so here it is the on/off value, not the
     * tab. For example, style "2" with type "1" calls onOffLandlordHorse(id, "1", ...).
     */
    private void delete(String style, String type, SellerOrder sellerOrder) {
        if (style.equals("1")) {
            // The wait dialog opened here is closed in both onSuccess and onFail, so either
            // outcome removes it.
            Tools.showDialog(context);
            NetUtils.getInstance().deleteLandlordHorse(
                    sellerOrder.getId(),
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            ToastUtil.shortShowToast("操作成功");
                            Tools.dismissWaitDialog();
                            // The adapter does not change its own list; subscribers to UserEvent
                            // code 22 on the default EventBus are left to react.
                            EventBus.getDefault().post(new UserEvent(22));

                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            // On failure it only toasts and closes the dialog; errorCode and the
                            // message are not shown.
                            ToastUtil.shortShowToast("操作失败");
                            Tools.dismissWaitDialog();
                        }
                    }, null);
        } else {
            Tools.showDialog(context);
            // Same flow as deletion, with the on/off value passed after the id.
            NetUtils.getInstance().onOffLandlordHorse(
                    sellerOrder.getId(), type,
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            ToastUtil.shortShowToast("操作成功");
                            Tools.dismissWaitDialog();
                            EventBus.getDefault().post(new UserEvent(22));
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            ToastUtil.shortShowToast("操作失败");
                            Tools.dismissWaitDialog();
                        }
                    }, null);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns share clicks back into no-ops.
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

    /**
     * A static holder with package-private fields, so the injector class in this package can
     * assign them when the constructor calls ButterKnife.inject.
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
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Callback for the share button; it carries no row or listing data.
     */
    public interface OnShareClickListener {
        void onClick();
    }
}
