/*
 * Backs a RecyclerView grid of picked media. The owner hands over its list with setList and
 * registers two listeners, and onBindViewHolder draws each LocalMedia from that list with Glide,
 * adding a length badge for videos. Taps never change the list here. The cell tap and the delete
 * tap are each passed to their listener with the cell's current position, and the owner edits its
 * list and notifies the adapter.
 */
package mobile.junong.admin.adapter;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;

/**
 * Editable grid of picked pictures or videos (local files or addresses already uploaded), the
 * sibling of VideoAdapter on the same cell layout: each cell shows the thumbnail, a video's length
 * and the delete control. A tap on the cell and a tap on its delete control are reported with the
 * cell's position; the owner changes its list and notifies.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Called when a cell is tapped; position is the cell's index in the list at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Called when a cell's delete control is tapped; its method shares its name with
     * OnItemClickListener's.
     */
    public interface OnItemDeleteListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener itemDeleteListener;

    public GridImageAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /** The list is kept by reference; a null list counts as an empty one. */
    public void setList(List<LocalMedia> list) {
        // Nothing is notified here, so the owner calls a notify method after setting or changing
        // the list.
        this.list = list != null ? list : new ArrayList<LocalMedia>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItemDeleteListener(OnItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        // A compressed copy, when there is one, is what gets uploaded, so it is what is shown.
        String path = StringUtils.isNotEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        // pictureToVideo turns the stored picture type into a media kind. Only video cells get the
        // duration badge with its video icon; other cells hide the badge, because holders are
        // reused.
        if (PictureMimeType.pictureToVideo(media.getPictureType()) == PictureMimeType.ofVideo()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
            com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
            // timeParse formats the duration held by LocalMedia for display.
            holder.tv_duration.setText(DateUtils.timeParse(media.getDuration()));
            holder.tv_duration.setVisibility(View.VISIBLE);
        } else {
            holder.tv_duration.setVisibility(View.GONE);
        }
        // ALL keeps both the source and the center-cropped copy in Glide's disk cache, so a
        // rebound cell can be served from the cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.onecode_loading_dialog_progressbar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext())
                .load(path)
                .apply(options)
                .into(holder.mImg);
        // Every cell in this grid can be deleted, so the control is always shown.
        holder.ll_del.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so after earlier
                // cells are removed the index still matches the owner's list. NO_POSITION is
                // dropped.
                int index = holder.getAdapterPosition();
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(index, v);
                }
            }
        });
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (itemDeleteListener != null && index != RecyclerView.NO_POSITION) {
                    itemDeleteListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * Caches the thumbnail, delete control and duration badge views of one gv_filter_image cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }
}
