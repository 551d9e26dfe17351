/*
 * Lists the device's videos from the media store in a three-column grid, lets the user tick
 * several of them or preview one in an embedded player, and returns the choice through setResult.
 * The static get starts this screen for a result with any videos already chosen. initView wires
 * the title bar, the preview player and the grid, then starts loadData. loadData scans the media
 * store on a background thread and posts the list under the EVENT_DATA_SUCCESS tag, and
 * onDataSuccess builds the adapter from it. list_video holds the ticked videos and is shared by
 * the adapter, isSelect and killSelect, while get holds the one being previewed.
 */
package mobile.junong.admin.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.FileUtils;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.video.Video;
import alnolin.lib.onecode.video.ijk.CommonVideoView;
import alnolin.lib.onecode.view.TitleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobile.junong.admin.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SelectVideoListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Tag that pairs the background scan's post with the onDataSuccess subscriber, so both sides
     * must use the same string.
     */
    private static final String EVENT_DATA_SUCCESS = "event_video_get_data_success";
    /**
     * Request code the caller receives in onActivityResult for this screen.
     */
    public static final int RECODE_GET_VIDEO = 0x42;

    /**
     * Videos the user has ticked. Membership is judged by path rather than object identity, and
     * the title bar's confirm returns the whole list.
     */
    private ArrayList<Video> list_video;
    private GridView videosShow;
    private VideoShowAdapter showAdapter;
    /**
     * Square cell size computed once in initView and applied to every grid row view.
     */
    private AbsListView.LayoutParams params;
    private CommonVideoView videoView;
    private View video_player_layout;
    private View video_player_action;
    /**
     * Video currently loaded in the preview player. The preview's submit button returns only this
     * one.
     */
    private Video get;

    /**
     * Passes the current selection under the "videos" extra so the grid can show those items
     * already ticked. Nothing happens when activity is null.
     */
    public static void get(Activity activity, ArrayList<Video> list) {
        if (activity != null) {
            Intent intent = new Intent(activity, SelectVideoListActivity.class).putExtra("videos", list);
            activity.startActivityForResult(intent, RECODE_GET_VIDEO);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectvideolist;
    }

    @Override
    public void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.title_view);
        if (list_video == null) {
            list_video = new ArrayList<>();
        }
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int type) {
                // 1: back, 2: confirm selection
                if (type == 1) {
                    onBackPressed();
                } else if (type == 2) {
                    // With nothing ticked no result is set, so the caller gets the default
                    // cancelled result while the screen still closes.
                    if (list_video.size() > 0) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("video", list_video));
                    }
                    finish();
                }
            }
        });
        video_player_layout = findViewById(R.id.video_player_layout1);
        video_player_action = findViewById(R.id.video_player_action1);
        videoView = (CommonVideoView) findViewById(R.id.video_player1);
        // The preview layout also sends its clicks to onClick, which has no case for it, so taps
        // on it do nothing.
        video_player_layout.setOnClickListener(this);
        findViewById(R.id.video_player_close1).setOnClickListener(this);
        findViewById(R.id.video_player_submit1).setOnClickListener(this);

        videosShow = (GridView) findViewById(R.id.video_select_list1);
        videosShow.setOnItemClickListener(this);
        // Three equal columns after 20dp of spacing. On a 1080 px wide screen at density 3, space
        // is 60 px and each cell is (1080 - 60) / 3 = 340 px square.
        int width = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int space = (int) (2 * 10 * density);
        width = (width - space) / 3;
        params = new AbsListView.LayoutParams(width, width);
        // Starts in the normal, non-full-screen window state. videoView must already be found
        // here, because changeFull updates its icon.
        changeFull(false);
        // The scan runs asynchronously, so the grid fills later in onDataSuccess and the progress
        // dialog stays up until then.
        loadData(true);
        // Replaces the list made above with the caller's selection when that selection is
        // non-empty, so the grid's tick marks start from what the caller passed.
        list_video = new ArrayList<Video>();
        if (getIntent().getParcelableArrayListExtra("videos").size() != 0) {
            list_video = getIntent().getParcelableArrayListExtra("videos");
        }
    }

    /**
     * Queries external videos newest first and builds a Video per row with its name, path, size
     * and a thumbnail path, then posts the list. The progress flag only decides whether the dialog
     * is shown.
     */
    private void loadData(final boolean progress) {
        if (progress)
            UiUtil.init().showDialog(this, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Video> list = new ArrayList<Video>();
                ContentResolver cr = getContentResolver();
                Uri contentVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = cr.query(contentVideo, null, null, null, "date_added desc");
                if (cursor != null) {
                    String[] Thumbnails = {
                            MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA
                    };
                    // On an empty cursor, moveToFirst leaves it after the last row, so the loop
                    // never runs and an empty list is posted.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Video get = new Video();
                        final long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        get.name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        get.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        // A file that cannot be measured gets size 0, which later keeps it out of
                        // the list.
                        try {
                            get.size = FileUtils.sizeOf(new File(get.path));
                        } catch (Exception e) {
                            e.printStackTrace();
                            get.size = 0;
                        }
                        String sizeAll = "";
                        try {
                            sizeAll = FileUtils.byteCountToDisplaySize(get.size);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Appends the formatted size in full-width brackets to the display name.
                        // This is skipped when formatting failed and left the string empty.
                        if (StringUtils.isNotEmpty(sizeAll)) {
                            get.name = get.name + String.format("（%s）", sizeAll);
                        }

                        String thumbapath = null;
                        // Looks up a system thumbnail whose VIDEO_ID equals this video's _ID. Only
                        // the first matching row is used.
                        String thumbs = MediaStore.Video.Thumbnails.VIDEO_ID + " = " + id;
                        Cursor thumbCursor = cr.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, Thumbnails, thumbs, null, null);
                        if (thumbCursor != null) {
                            if (thumbCursor.moveToFirst()) {
                                thumbapath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                            }
                            thumbCursor.close();
                        }
                        // When no system thumbnail exists, a frame is extracted and written next
                        // to the video, with .mp4 swapped for .jpg, replacing any file already at
                        // that path.
                        if (thumbapath == null) {
                            // without ".mp4" in the path the thumbnail file would be the video itself
                            if (!get.path.replace(".mp4", ".jpg").equals(get.path)) {
                                File f = new File(get.path.replace(".mp4", ".jpg"));
                                if (f.exists()) {
                                    f.delete();
                                }
                                // thumbPath is set only after the write succeeds. Any exception,
                                // including a null frame from getVideoThumbnail, leaves it null,
                                // so the grid falls back to the default image.
                                try (FileOutputStream out = new FileOutputStream(f)) {
                                    getVideoThumbnail(get.path).compress(Bitmap.CompressFormat.PNG, 100, out);
                                    out.flush();
                                    out.close();
                                    get.thumbPath = get.path.replace(".mp4", ".jpg");
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            get.thumbPath = thumbapath;
                        }

                        // Videos of size 0, including files whose size could not be read, are
                        // dropped.
                        if (get.size > 0) {
                            list.add(get);
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // Posted even when the query returned null, so onDataSuccess still runs and
                // cancels the dialog, leaving an empty grid.
                EventBus.getDefault().post(list, EVENT_DATA_SUCCESS);
            }
        }).start();
    }

    /**
     * Returns the frame MediaMetadataRetriever picks, or null if none can be read. setDataSource
     * failures propagate to the caller, and the retriever is released in every case.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the scan result. A new adapter replaces any earlier one and the progress dialog is
     * dismissed.
     */
    @Subscriber(tag = EVENT_DATA_SUCCESS)
    public void onDataSuccess(List<Video> list) {
        showAdapter = new VideoShowAdapter(list);
        videosShow.setAdapter(showAdapter);
        UiUtil.init().cancelDialog();
    }

    /**
     * Grid adapter over its own copy of the scanned videos. Tick state is not stored here; it is
     * read from list_video on every bind.
     */
    private class VideoShowAdapter extends BaseAdapter {
        List<Video> list = new ArrayList<Video>();
        /**
         * Holder of the row bound most recently; it is shared by all rows rather than kept per
         * row.
         */
        ShowItem item = null;
        boolean flag;

        /**
         * Null or empty input leaves the list empty, so the grid shows nothing.
         */
        public VideoShowAdapter(List<Video> list) {
            if (list != null && list.size() > 0)
                this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Video getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row gets a holder and the square cell size; a recycled row takes its holder
            // back from its tag.
            if (view == null) {
                item = new ShowItem();
                view = View.inflate(SelectVideoListActivity.this, R.layout.item_selectvideolist, null);
                item.name = (TextView) view.findViewById(R.id.item_video_get_name);
                item.thumb = (ImageView) view.findViewById(R.id.item_video_get_thumb);
                item.is_select = (ImageView) view.findViewById(R.id.img_isselect);
                view.setLayoutParams(params);
                view.setTag(item);
            } else {
                item = (ShowItem) view.getTag();
            }
            Video get = list.get(position);
            item.name.setText(get.name);
            // Decodes the thumbnail file on every bind when a path exists, otherwise shows the
            // default image.
            if (StringUtils.isNotEmpty(get.thumbPath)) {
                item.thumb.setImageBitmap(BitmapFactory.decodeFile(get.thumbPath));
            } else {
                item.thumb.setImageResource(R.drawable.default_image_load);
            }
            boolean isS = isSelect(get);
            item.is_select.setImageResource(isS ? R.drawable.app_photo_selected : R.drawable.app_photo_unselected);
            // The tick toggles membership in list_video: a ticked row is removed by path through
            // killSelect, and an unticked one is appended. notifyDataSetChanged then rebinds every
            // row, so each icon matches list_video.
            item.is_select.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (list.get(position) != null) {
                        boolean isS = isSelect(list.get(position));
                        if (isS) {
                            killSelect(list.get(position));
                            item.is_select.setImageResource(R.drawable.app_photo_unselected);
                        } else {
                            list_video.add(list.get(position));
                            item.is_select.setImageResource(R.drawable.app_photo_selected);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            return view;
        }
    }

    /**
     * Removes the first entry in list_video whose non-empty path equals get.path. A null get or no
     * match leaves the list unchanged.
     */
    private void killSelect(Video get) {
        int p = -1;
        if (get != null) {
            if (list_video != null && list_video.size() > 0) {
                for (int i = 0; i < list_video.size(); i++) {
                    if (StringUtils.isNotEmpty(list_video.get(i).path)) {
                        if (StringUtils.equals(get.path, list_video.get(i).path)) {
                            p = i;
                            break;
                        }
                    }
                }
            }
        }
        if (p >= 0) {
            list_video.remove(p);
        }
    }

    /**
     * True when any entry in list_video has a non-empty path equal to get.path. Entries with empty
     * paths never match.
     */
    private boolean isSelect(Video get) {
        if (get != null) {
            if (list_video != null && list_video.size() > 0) {
                for (Video localv : list_video) {
                    if (StringUtils.isNotEmpty(localv.path)) {
                        if (StringUtils.equals(get.path, localv.path)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Holder for one grid row's views, stored in the row's tag.
     */
    private class ShowItem {
        public TextView name;
        public ImageView thumb;
        public ImageView is_select;
    }

    /**
     * Close only stops and hides the preview. Submit returns the single previewed video under
     * "video", whereas the title bar's confirm returns list_video under the same key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_player_close1:
                stop();
                break;
            case R.id.video_player_submit1:
                stop();
                if (get != null) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("video", get));
                    finish();
                }
                break;
        }
    }

    /**
     * Tapping a cell previews the video rather than ticking it. Positions outside the adapter, or
     * taps before data arrives, are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (showAdapter != null) {
            if (position >= 0 && position < showAdapter.getCount()) {
                get = showAdapter.getItem(position);
                play();
            }
        }
    }

    private void play() {
        if (get != null) {
            videoView.stop();
            if (video_player_layout.getVisibility() != View.VISIBLE) {
                video_player_layout.setVisibility(View.VISIBLE);
            }
            videoView.setData(get.path, "file://" + get.thumbPath);
            videoView.setVideoViewListener(videoViewListener);
            video_player_action.setVisibility(View.VISIBLE);
        } else {
            stop();
        }
    }

    /**
     * Returns true only when the preview was visible and has just been hidden. This lets
     * onBackPressed close the preview before leaving the screen.
     */
    private boolean stop() {
        if (videoView != null) {
            videoView.stop();
        }
        if (video_player_layout.getVisibility() != View.GONE) {
            video_player_layout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * The action bar follows the controller's visibility only once the player has a URL. The
     * full-screen button flips the requested orientation based on isFull.
     */
    private CommonVideoView.OnCommonVideoViewListener videoViewListener = new CommonVideoView.OnCommonVideoViewListener() {
        @Override
        public void onShowController(boolean show) {
            if (videoView.hasUrl()) {
                video_player_action.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {

        }

        @Override
        public void pauseOrStart(boolean is) {

        }

        @Override
        public void onClickFull() {
            setRequestedOrientation(isFull ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    };

    /**
     * Back first leaves full screen, then closes an open preview, and only after that leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (!stop()) {
            super.onBackPressed();
        }
    }

    /**
     * Sets RESULT_FIRST_USER with an empty intent but does not finish the screen.
     */
    public void selected() {
        setResult(Activity.RESULT_FIRST_USER, new Intent());
    }

    /**
     * Landscape switches to full screen; any other orientation restores the normal window.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeFull(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Whether the window is currently full screen; only changeFull assigns it.
     */
    private boolean isFull = false;

    /**
     * Sets or clears FLAG_FULLSCREEN on the window attributes and FLAG_LAYOUT_NO_LIMITS on the
     * window flags, then updates the player's full-screen icon to match.
     */
    public void changeFull(boolean isFull) {
        this.isFull = isFull;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (this.isFull) {
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        videoView.setFullIcon(this.isFull);
    }

    /**
     * Pauses playback when the screen leaves the foreground; nothing here resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Stops playback and hides the preview before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }
}
