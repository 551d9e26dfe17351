/*
 * Lets the user pick photos from the device's pictures in a four-column grid and returns them to
 * the calling screen. getMorePhoto packs the options into the intent; initView reads them back,
 * seeds the selection and starts loading once the read permission is granted. QueryTask reads the
 * images off the main thread, then hands them to onPhotosLoaded, which fills photos and the grid.
 * Taps go from PhotoHolder to toggle, which edits selected; finishWithResult sends that list back.
 * PhotoHolder reads photos, selected and multiple from the activity on every bind.
 */
package alnolin.lib.onecode.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;
import mobile.junong.admin.R;

/**
 * Picks photos from the device's pictures (MediaStore), newest first. The caller gets, with
 * request code 16 and RESULT_OK, the whole selection as the
 * ArrayList&lt;Image&gt; extra "data" (each with its local path and MediaStore id). Back returns
 * no result.
 */
public class AlbumListActivity extends BaseActivity {
    /**
     * The caller's onActivityResult sees REQUEST_CODE; PERMISSION_CODE only tags the permission
     * request and its answer.
     */
    private static final int REQUEST_CODE = 16;
    private static final int PERMISSION_CODE = 161;

    /**
     * Extra keys written by getMorePhoto and read back in initView; both sides must use the same
     * names.
     */
    private static final String EXTRA_MULTIPLE = "multiple";
    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_SELECTED = "selected";

    /**
     * photos are the grid's rows; selected holds the picks in tap order, and a pick's index plus
     * one is the number on its badge.
     */
    private final List<Image> photos = new ArrayList<>();
    private final ArrayList<Image> selected = new ArrayList<>();
    private boolean multiple;
    private int max;
    private TitleView titleView;
    private PhotoAdapter adapter;

    /**
     * Opens the picker.
     *
     * @param multiple several photos (true) or one, which returns at once
     * @param max      the most photos that may be chosen (at least 1)
     * @param selected the current selection, shown ticked (may be null)
     */
    public static void getMorePhoto(Activity activity, boolean multiple, int max, ArrayList<Image> selected) {
        Intent intent = new Intent(activity, AlbumListActivity.class);
        intent.putExtra(EXTRA_MULTIPLE, multiple);
        intent.putExtra(EXTRA_MAX, max);
        // A null selection is sent as an empty list.
        intent.putParcelableArrayListExtra(EXTRA_SELECTED, selected != null ? selected : new ArrayList<Image>());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.onecode_activity_album_list;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing flag means multiple. max defaults to 9 and is raised to at least 1 (0 becomes
        // 1); single mode always uses 1.
        multiple = intent.getBooleanExtra(EXTRA_MULTIPLE, true);
        max = multiple ? Math.max(1, intent.getIntExtra(EXTRA_MAX, 9)) : 1;
        ArrayList<Image> given = intent.getParcelableArrayListExtra(EXTRA_SELECTED);
        // Given images without a path are dropped, and only the first max are kept: with max 3 and
        // five given, the first three with paths stay.
        if (given != null) {
            for (Image i : given) {
                if (i != null && StringUtils.isNotEmpty(i.path) && selected.size() < max) {
                    selected.add(i);
                }
            }
        }

        titleView = (TitleView) findViewById(R.id.title_view);
        titleView.setTitle("选择图片");
        titleView.setShow(1, multiple ? 2 : -1);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Action 1 leaves through onBackPressed with no result; action 2 returns the
                // current selection.
                if (action == 1) {
                    onBackPressed();
                } else if (action == 2) {
                    finishWithResult();
                }
            }
        });
        // Run before the grid loads so the title already counts any given selection, e.g. 2 of 9.
        updateCount();

        RecyclerView grid = (RecyclerView) findViewById(R.id.onecode_album_grid);
        // Four columns, matching the cell height of a quarter of the screen width set in
        // PhotoHolder.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);

        // Without the permission, loading waits for onRequestPermissionsResult.
        if (hasPermission()) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, PERMISSION_CODE);
        }
    }

    private static String readPermission() {
        // From API 33 the images permission is used; older systems use external storage read.
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            // Only the first result is checked, as only one permission is requested. On denial the
            // NULL_DATA icon stays, and tapping it calls reLoad, which asks again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhotos();
            } else {
                UiUtil.init().toast(this, "没有读取图片的权限");
                showSystemStatus(SYSTEN_STATUS.NULL_DATA);
            }
        }
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        if (hasPermission()) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, PERMISSION_CODE);
        }
    }

    private void loadPhotos() {
        // LOADING stays until onPhotosLoaded swaps it for NULL_DATA or HIDE.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        new QueryTask(this).execute();
    }

    private void onPhotosLoaded(List<Image> result) {
        photos.clear();
        photos.addAll(result);
        adapter.notifyDataSetChanged();
        showSystemStatus(photos.isEmpty() ? SYSTEN_STATUS.NULL_DATA : SYSTEN_STATUS.HIDE);
    }

    /**
     * Matches by path, not by object, because given images are separate objects from the ones the
     * query builds.
     */
    private int indexOfSelected(Image image) {
        for (int i = 0; i < selected.size(); i++) {
            if (StringUtils.equals(selected.get(i).path, image.path)) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(Image image, int position) {
        // Single mode replaces the selection and returns at once, with no tick state to redraw.
        if (!multiple) {
            selected.clear();
            selected.add(image);
            finishWithResult();
            return;
        }
        int index = indexOfSelected(image);
        // Removing a pick renumbers those after it (picks A, B, C: removing B makes C number 2),
        // so every cell is redrawn.
        if (index >= 0) {
            selected.remove(index);
            adapter.notifyItemRangeChanged(0, photos.size());
        } else if (selected.size() >= max) {
            UiUtil.init().toast(this, String.format("最多选择%s张", max));
            return;
        } else {
            selected.add(image);
        }
        adapter.notifyItemChanged(position);
        updateCount();
    }

    private void updateCount() {
        titleView.getRightTextView().setText(String.format("完成(%s/%s)", selected.size(), max));
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The result gets its own copy of the selection list.
        data.putParcelableArrayListExtra("data", new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Reads the pictures' paths and ids off the main thread.
     */
    private static class QueryTask extends AsyncTask<Void, Void, List<Image>> {
        /**
         * A weak reference, so a running query does not keep a closed screen alive.
         */
        private final WeakReference<AlbumListActivity> ref;

        QueryTask(AlbumListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        protected List<Image> doInBackground(Void... voids) {
            List<Image> result = new ArrayList<>();
            AlbumListActivity activity = ref.get();
            if (activity == null) {
                return result;
            }
            // Column order fixes the indexes read below: 0 is the id, 1 is the file path.
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(1);
                        // Rows without a path are skipped, so every Image has one for matching and
                        // display.
                        if (StringUtils.isNotEmpty(path)) {
                            Image image = new Image();
                            image.id = String.valueOf(cursor.getLong(0));
                            image.path = path;
                            result.add(image);
                        }
                    }
                }
            } catch (RuntimeException e) {
                // No readable media store: the album stays empty.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<Image> images) {
            AlbumListActivity activity = ref.get();
            // Results for a screen that is gone or finishing are dropped.
            if (activity != null && !activity.isFinishing()) {
                activity.onPhotosLoaded(images);
            }
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(parent);
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, int position) {
            holder.bind(photos.get(position), position);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    private class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        PhotoHolder(ViewGroup parent) {
            super(new FrameLayout(parent.getContext()));
            // The cell is a quarter of the screen width tall, matching the four-column width, with
            // a 2dp inset.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            int gap = (int) (2 * dp);
            FrameLayout root = (FrameLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            root.setPadding(gap, gap, gap, gap);
            image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            check = new TextView(parent.getContext());
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            // The badge is 22dp square in the top-end corner, inset by twice the gap.
            int c = (int) (22 * dp);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(c, c, Gravity.TOP | Gravity.END);
            lp.setMargins(0, gap * 2, gap * 2, 0);
            root.addView(check, lp);
        }

        void bind(final Image photo, final int position) {
            ImageShow.loadImage(image, "file://" + photo.path);
            int index = indexOfSelected(photo);
            // A picked photo shows its 1-based place in the selection on the main color; others
            // show an empty badge on translucent black.
            check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            check.setBackgroundColor(index >= 0
                    ? ContextCompat.getColor(AlbumListActivity.this, R.color.onecode_main_color)
                    : 0x66000000);
            // Badges are hidden in single mode, where a tap returns at once.
            check.setVisibility(multiple ? View.VISIBLE : View.GONE);
            // The listener is set again on each bind so it carries the photo and position now
            // shown in this recycled cell.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(photo, position);
                }
            });
        }
    }
}
