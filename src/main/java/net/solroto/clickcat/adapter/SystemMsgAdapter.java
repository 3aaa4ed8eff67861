/*
 * Turns SystemMsgData items into item_msg rows through BaseQuickAdapter's convert callback. Each
 * row shows the title, the content, a formatted creation time, a cover image loaded by Glide and
 * an unread dot. Clicks on the delete view and the row container are registered as child clicks
 * for whoever listens on the adapter.
 */
package net.solroto.clickcat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.SystemMsgData;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgData, BaseViewHolder> {


    public SystemMsgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgData item) {
        // addOnClickListener routes taps on these two child views to the adapter's child click
        // listener rather than to a row click.
        helper.setText(R.id.tv_name, item.getTitle()).
                setText(R.id.tv_phone, item.getContent()).addOnClickListener(R.id.tv_delete).
                addOnClickListener(R.id.lin_system_message);
        TextView time = helper.getView(R.id.tv_time);
        // A formatter is created for every bound row. It renders in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str_time = item.getCreateTime();
        if (TextUtils.isEmpty(str_time)) {
            time.setText("");
        } else {
            // createTime must be a decimal epoch-millisecond string. Long.parseLong throws
            // NumberFormatException otherwise, and nothing here catches it.
            String sd = sdf.format(new Date(Long.parseLong(str_time)));// 时间戳转换成时间
            time.setText(sd);
        }

        // The default head image is shown while the cover loads and also when it fails, so a null
        // or broken cover still shows an avatar.
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.defult_head).error(R.mipmap.defult_head).centerCrop().into((SimpleDraweeView) helper.getView(R.id.img));
        // INVISIBLE hides the dot but keeps its space, so read and unread rows stay aligned. Any
        // value other than 1 counts as unread.
        if (item.getRead() == 1) {
            helper.getView(R.id.msg_point).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.msg_point).setVisibility(View.VISIBLE);

        }
    }
}
