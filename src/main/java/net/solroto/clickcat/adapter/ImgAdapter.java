package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.PictureUpload;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.UploadImage2OSS;

/**
 * 选择图片adapter
 */
public class ImgAdapter extends MyBaseAdapterRecycleView<String, ImgAdapter.ViewHolder> {

    /**
     * Built in uploadMap order, which runs from the last position to the first: entries "x" at 0
     * and "y" at 1 give "y;x".
     */
    private String photos = "";

    private LinkedHashMap<Integer, PictureUpload> uploadMap = new LinkedHashMap<Integer, PictureUpload>();

    private String[] strings;

    public ImgAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.grid_view_item_add, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        String url = data.get(position);
        if (!url.startsWith("drawable://") && !url.startsWith("http") && !url.startsWith("file")) {
            url = "file://" + url;
        }
        holder.mAddImg.setTag(url);
        com.pizidea.imagepicker.ImageUtils
                .LoadPicture(url, holder.mAddImg, R.drawable.pictures_no2);
        if (url.startsWith("drawable://")) {
            holder.mDelImg.setVisibility(View.GONE);
        } else {
            holder.mDelImg.setVisibility(View.VISIBLE);
        }
        holder.mDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                data.remove(position);
                if (data.size() > 0) {
                    String draw = data.get(data.size() - 1);
                    if (!draw.startsWith("drawable://")) {
                        data.add("drawable://2130837588");
                    }
                } else {
                    data.add("drawable://2130837588");
                }
                notifyDataSetChanged();
            }
        });
    }

    public void upLoad(final String id) {
        // Cleared so entries from an earlier call do not carry into this call's photos string.
        uploadMap.clear();
        // With a single entry, uploadService skips its loop and closes the dialog straight away;
        // the loops below still run.
        if (data.size() == 1) {
            Tools.showDialog(context);
            uploadService(id);
        }
        for (int i = data.size() - 1; i >= 0; i--) {
            String s = data.get(i);
            if (!TextUtils.isEmpty(s) && !s.startsWith("drawable://")) {
                if (s.startsWith("http")) {
                    // Addresses starting with http are marked as already uploaded (1); other paths
                    // are marked 0 and sent below.
                    uploadMap.put(i, new PictureUpload(1, s));
                } else {
                    uploadMap.put(i, new PictureUpload(0, s));
                }
            }
        }
        for (Map.Entry<Integer, PictureUpload> entry : uploadMap.entrySet()) {
            final PictureUpload value = entry.getValue();
            final Integer key = entry.getKey();
            if (value.getUploaded() == 0) {
                Tools.showDialog(context);
                // Each local picture gets its own upload. A failure closes the dialog at once and
                // leaves that entry marked 0.
                UploadImage2OSS.uploadImage(context, value.getPicture(), new UploadImage2OSS.OnUploadImageListener() {
                    @Override
                    public void onSuccess(String successImg) {
                        value.setPicture(successImg);
                        value.setUploaded(1);
                        uploadService(id);
                        // uploadService reads only uploadMap and the list size, so replacing the
                        // local path after it runs does not change the photos it built.
                        data.set(key,successImg);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        Tools.dismissWaitDialog();
                    }
                });
            }
        }
    }

    private void uploadService(String id) {
        photos = "";
        boolean isAll = true;
        if (data.size() != 1) {
            for (Map.Entry<Integer, PictureUpload> entry : uploadMap.entrySet()) {
                PictureUpload value = entry.getValue();
                if (TextUtils.isEmpty(photos)) {
                    photos = value.getPicture();
                } else {
                    photos += ";" + value.getPicture();
                }
                if (value.getUploaded() == 0) {
                    isAll = false;
                }
            }
        }
        // The wait dialog closes once no picture is left to upload.
        if (isAll) {
            Tools.dismissWaitDialog();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.add_img)
        ImageView mAddImg;
        @InjectView(R.id.del_img)
        ImageView mDelImg;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
