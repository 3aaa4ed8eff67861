/*
 * Lists messages in swipeable rows and lets the user delete one after confirming. Binding fills
 * the picture, name, content and time from each Message and clears any that are empty. The row's
 * delete button opens a confirm dialog and asks the server to delete the message by its id. On
 * success it posts a UserEvent with code 23 on the default EventBus instead of removing the row
 * itself. The swipe base class finds each row's swipe layout through getSwipeLayoutResourceId.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.swipe.MyBaseAdapterSwipe;
import net.solroto.applibrary.swipe.SwipeLayout;
import net.solroto.applibrary.wight.AlertDialog;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.Message;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

/**
 * 消息
 */
public class MessageAdapter extends MyBaseAdapterSwipe<Message, MessageAdapter.ViewHolder> {

    public MessageAdapter(Activity context, List<Message> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflates item_message with no parent; the base class keeps the holder this returns.
        return new ViewHolder(mInflater.inflate(R.layout.item_message, null));
    }


    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null entry leaves the row untouched, so a recycled holder keeps the text, picture and
        // listener from its last binding.
        final Message message = data.get(position);
        if (message != null) {
            // The picture is decoded resized to 800 by 800 and is not written to the disk cache.
            int width = 800;
            int height = 800;
            try {
                // Only a non-empty URL replaces the picture. Otherwise mImg is reset, so a
                // recycled row shows no earlier message's picture.
                if (!TextUtils.isEmpty(message.getImg())) {
                    String img = message.getImg();
                    Uri uri = Uri.parse(img);
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).disableDiskCache()
                            .setResizeOptions(new ResizeOptions(width, height))
                            .build();

                    // Reusing the old controller lets Fresco swap the request on a recycled view.
                    DraweeController oldController = holder.mImg.getController();
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    DraweeController headImgController = builder.setOldController(oldController)
                            .setImageRequest(request)
                            .build();

                    holder.mImg.setController(headImgController);
                } else {
                    holder.mImg.setController(null);
                }


            } catch (Exception e) {
                // A parse or request failure is only logged, so the row keeps whatever picture it
                // had.
                e.printStackTrace();
            }

            // Each text falls back to the empty string, so a recycled row shows no text from an
            // earlier message.
            if (!TextUtils.isEmpty(message.getName())) {
                holder.mTvName.setText(message.getName());
            } else {
                holder.mTvName.setText("");
            }

            if (!TextUtils.isEmpty(message.getContent())) {
                holder.mTvContent.setText(message.getContent());
            } else {
                holder.mTvContent.setText("");
            }

            if (!TextUtils.isEmpty(message.getCreatTime())) {
                holder.mTvTime.setText(message.getCreatTime());
            } else {
                holder.mTvTime.setText("");
            }


            // message is final, so the listener deletes the message bound now even if the row is
            // tapped later. Each bind replaces the previous listener.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new AlertDialog.Builder(context)
                            .setTitle("删除消息")
                            .setMessage("确定删除吗?")
                            .setCancelColor(R.color.text_5e)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // The wait dialog opens before the request, and both callbacks
                                    // dismiss it.
                                    Tools.showDialog(context);
                                    NetUtils.getInstance().deleteNews(message.getId(), new NetCallBack() {
                                        @Override
                                        public void onSuccess(String response, String mssage, ResultModel model) {
                                            Toast.makeText(context, "删除", Toast.LENGTH_SHORT).show();
                                            // The list is not changed here; any refresh depends on
                                            // a subscriber to this event.
                                            EventBus.getDefault().post(new UserEvent(23));
                                            Tools.dismissWaitDialog();
                                        }

                                        @Override
                                        public void onFail(boolean dataError, int errorCode, String mssage) {
                                            Tools.dismissWaitDialog();
                                            // A failure with no message text closes the wait
                                            // dialog without showing anything.
                                            if (!TextUtils.isEmpty(mssage)) {
                                                ToastUtil.shortShowToast(mssage);
                                            }
                                        }
                                    }, null);

                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();

                    // This runs right after show(), so the row swipes closed while the dialog is
                    // still open, whether or not the user confirms.
                    holder.swipeLayout.close();
                }
            });


        }

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.swipeLayout;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img)
        SimpleDraweeView mImg;
        @InjectView(R.id.delete)
        TextView delete;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_content)
        TextView mTvContent;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.lin_order_message)
        RelativeLayout mLinOrderMessage;
        @InjectView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
