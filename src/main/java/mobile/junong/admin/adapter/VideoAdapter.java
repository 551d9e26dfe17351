/*
 * RecyclerView adapter that shows video thumbnails with their durations. Each row loads the path
 * with Glide and shows the formatted duration next to a video icon. It also hides the delete area,
 * and a tap plays the video through PictureSelector. The list comes from setList, and getItemCount
 * returns 0 until one is set.
 */
package mobile.junong.admin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.tools.DateUtils;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.ImageListBean;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    Context context;
    List<ImageListBean> list;
    private LayoutInflater mInflater;

    public VideoAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        final String media = list.get(position).path;
        // A videoTime containing "." is read as seconds and scaled by 1000, so "12.5" gives 12500.
        // Any other value is used as is, so "12500" gives 12500, and an empty string parses as 0.
        long duration;
        if (list.get(position).videoTime.contains(".")) {
            duration = (long) (1000 * Double.parseDouble(StringUtils.isEmpty(list.get(position).videoTime) ? "0" : list.get(position).videoTime));

        } else {
            duration = (long) Double.parseDouble(StringUtils.isEmpty(list.get(position).videoTime) ? "0" : list.get(position).videoTime);

        }
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
        com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
        holder.tv_duration.setVisibility(View.VISIBLE);
        holder.tv_duration.setText(DateUtils.timeParse(duration));
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.onecode_loading_dialog_progressbar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Caches both source and transformed images on disk and shows a loading drawable until the
        // thumbnail arrives.
        Glide.with(holder.itemView.getContext())
                .load(media)
                .apply(options)
                .into(holder.mImg);
        holder.ll_del.setVisibility(View.GONE);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the adapter to be built with an Activity context.
                PictureSelector.create((Activity) context).externalPictureVideo(media);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class VideoHolder extends RecyclerView.ViewHolder {


        ImageView mImg;

        LinearLayout ll_del;
        TextView tv_duration;


        public VideoHolder(View view) {
            super(view);

            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Stores the reference only and does not notify the adapter, so callers must trigger a refresh
     * themselves.
     */
    public void setList(List<ImageListBean> list) {
        this.list = list;
    }
}
