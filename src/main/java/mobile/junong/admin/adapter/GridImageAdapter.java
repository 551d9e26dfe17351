package mobile.junong.admin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobile.junong.admin.R;

/**
 * Grid of picked pictures or videos (local files or already uploaded addresses): each cell shows
 * the thumbnail, a video's length, and a delete mark. A tap on the cell and a tap on the delete
 * mark are reported with the cell's position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener itemDeleteListener;

    public GridImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The list is kept by reference; call notifyDataSetChanged after changing it. */
    public void setList(List<LocalMedia> list) {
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
        return new ViewHolder(inflater.inflate(R.layout.app_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        String path = media.getCompressPath() != null && media.getCompressPath().length() > 0
                ? media.getCompressPath() : media.getPath();
        boolean isVideo = media.getPictureType() != null && media.getPictureType().startsWith("video");
        Glide.with(context).load(path).into(holder.image);
        if (isVideo) {
            long seconds = media.getDuration() / 1000;
            holder.duration.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            holder.duration.setVisibility(View.VISIBLE);
        } else {
            holder.duration.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(index, v);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (itemDeleteListener != null && index != RecyclerView.NO_POSITION) {
                    itemDeleteListener.onItemClick(index, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView duration;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.grid_image);
            duration = (TextView) view.findViewById(R.id.grid_video_duration);
            delete = (ImageView) view.findViewById(R.id.grid_delete);
        }
    }
}
