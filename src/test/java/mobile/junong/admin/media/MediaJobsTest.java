/*
 * Drives the app's picture and video flows under Robolectric: each test logs in a seed account
 * through AppRunner, opens a screen, answers the chooser that screen starts with a result intent,
 * then checks counts, toasts and the bytes the server at AppConstants.NET_URL hands back. The
 * helpers build on each other: uploadForm starts from farmerProfile, answerPicker checks that the
 * chooser wraps an image GET_CONTENT before delivering the result, grid forces a layout so row
 * holders exist, and served downloads a stored key. The upload-service test collects its outcome
 * on the default EventBus through a Results subscriber, and the video-list test registers
 * MediaStoreStandIn under the media store authority so the list reads its rows from it.
 */
package mobile.junong.admin.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.widget.GridView;
import android.widget.VideoView;
import alnolin.lib.onecode.video.Video;
import alnolin.lib.onecode.video.ijk.CommonVideoView;
import mobile.junong.admin.activity.SelectVideoListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import alnolin.lib.onecode.image.SimlpBigImageActivity;
import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.CommUploadImageActivity;
import mobile.junong.admin.activity.SetupUserActivity;
import mobile.junong.admin.activity.UserDetailInfoActivity;
import mobile.junong.admin.fragment.UserInfoSelfFragment;
import mobile.junong.admin.service.UpLoadFileService;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * Choosing, uploading and showing pictures: the album / camera pick (Android's picker behind the picture selector
 * stand-in), the grid of the form, the upload through the Qiniu SDK to the server stand-in, the full-screen picture
 * and the upload service.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** The farmer profile (seed farmer 1001), as the report links open it, and the upload form its title action opens. */
    private static Activity farmerProfile(Activity main) {
        // AppRunner.next is expected to return the activity that main just started; the instanceof
        // check fails fast if the navigation opened another screen.
        ActivityUtil.init().goUserDetailInfo(main, 0, "1001");
        Activity profile = AppRunner.next(main);
        assertTrue(profile instanceof UserDetailInfoActivity);
        return profile;
    }

    private static CommUploadImageActivity uploadForm() {
        Activity profile = farmerProfile(AppRunner.login("13800000000", "123456"));
        // uploadForm logs in again on every call, so each test that starts from it has its own
        // session.
        AppRunner.click(profile.findViewById(R.id.onecode_title_right));
        Activity form = AppRunner.next(profile);
        assertTrue(form instanceof CommUploadImageActivity);
        return (CommUploadImageActivity) form;
    }

    /** A small picture file, as a gallery would hold it. */
    private static File picture(String name, int color) throws Exception {
        // mkdirs is needed the first time because FileOutputStream does not create missing parent
        // folders; when the folder already exists it simply returns false.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        dir.mkdirs();
        File f = new File(dir, name);
        // Each call passes its own color, so files such as svc1.png and svc2.png hold different
        // bytes and the byte comparisons can tell the uploads apart.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Answers the picker the form started last with `result`. */
    private static void answerPicker(Activity form, Intent result) {
        // getNextStartedActivityForResult consumes the recorded start, so the camera step only
        // peeks and leaves this same chooser for this method to take.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, asked.getAction());
        Intent pick = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, result);
        AppRunner.idleUntil(() -> true);
    }

    private static RecyclerView grid(Activity form, int id) {
        RecyclerView grid = form.findViewById(id);
        // Measuring 1080 wide exactly and at most 2000 high, then laying out, makes the
        // RecyclerView bind its rows; without it findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    /**
     * The key is appended to NET_URL as given, so a caller whose key needs escaping encodes it
     * first; a missing file makes openStream throw, which fails the test.
     */
    private static byte[] served(String key) throws Exception {
        try (InputStream in = new URL(AppConstants.NET_URL + key).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop ends when read returns -1 at end of stream; a blocking read into a
            // non-empty buffer does not return 0 otherwise.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void picturesFromAlbumAndCamera_areShownInTheForm_andRemovable() throws Exception {
        CommUploadImageActivity form = uploadForm();
        // album: two pictures at once
        AppRunner.click(form.findViewById(R.id.onecode_title_right));
        // A ClipData with two items is how a multi-select picker returns several files, so the
        // form must add both: 2 pictures.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.png", 0xFFFF0000)));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.png", 0xFF00FF00))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        answerPicker(form, picked);
        assertEquals(2, form.getImageSize());
        assertEquals(2, grid(form, R.id.comm_images).getAdapter().getItemCount());

        // camera: the camera app offered beside the album writes its picture where it was asked to, then returns
        AppRunner.click(form.findViewById(R.id.onecode_title_right));
        // The camera intent is the first of the chooser's EXTRA_INITIAL_INTENTS; peeking keeps the
        // chooser recorded for answerPicker.
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Intent capture = (Intent) asked.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] shot = Files.readAllBytes(picture("shot.png", 0xFF0000FF).toPath());
        // Covers both ways ACTION_IMAGE_CAPTURE hands back a picture: with EXTRA_OUTPUT the
        // resolver is primed to serve the shot's bytes at that URI and an empty result is
        // returned, otherwise the bitmap comes back in the "data" extra.
        if (output != null) {
            shadowOf(form.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(shot));
            answerPicker(form, new Intent());
        } else {
            answerPicker(form, new Intent().putExtra("data", BitmapFactory.decodeByteArray(shot, 0, shot.length)));
        }
        // Two from the album plus one from the camera.
        assertEquals(3, form.getImageSize());

        // remove the first one from the grid
        RecyclerView grid = grid(form, R.id.comm_images);
        // Removing position 0 takes the count from 3 to 2, both in the form and in the grid's
        // adapter.
        AppRunner.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del));
        assertEquals(2, form.getImageSize());
        assertEquals(2, grid(form, R.id.comm_images).getAdapter().getItemCount());

        // with every picture removed, nothing is sent
        for (int i = 0; i < 2; i++) {
            // The grid is laid out again on each pass because every removal rebinds the rows; two
            // removals at position 0 take the count from 2 to 0.
            AppRunner.click(grid(form, R.id.comm_images).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del));
        }
        // With no picture left, submitting is refused with this toast before any upload starts.
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertEquals("请添加图片", AppRunner.toast());
    }

    @Test
    public void headPicture_isUploadedThroughQiniu_andItsKeySaved() throws Exception {
        // Another seed account here; the setting entry exists only once the fifth tab has loaded,
        // hence the wait before clicking it.
        Activity main = AppRunner.login("13800000003", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        AppRunner.idleUntil(() -> main.findViewById(R.id.setting) != null);
        AppRunner.click(main.findViewById(R.id.setting));
        Activity setup = AppRunner.next(main);
        AppRunner.click(setup.findViewById(R.id.btn_user_info));
        Activity form = AppRunner.next(setup);
        assertTrue(form instanceof SetupUserActivity);

        File head = picture("head.png", 0xFF0000FF);
        AppRunner.click(form.findViewById(R.id.user_head));
        answerPicker(form, new Intent().setData(Uri.fromFile(head)));
        // The toast comes first and the login user is refreshed afterwards, so headPortrait is
        // polled separately until it holds a key ending in _head.png.
        assertTrue(AppRunner.idleUntil(() -> "更新成功".equals(AppRunner.toast())));
        // the saved user (read back from the server) names the uploaded file, which the stand-in serves
        assertTrue(AppRunner.idleUntil(() -> App.getInstance().getLoginUser().headPortrait != null
                && App.getInstance().getLoginUser().headPortrait.endsWith("_head.png")));
        // The saved key is passed to served unchanged and must return exactly the chosen file's
        // bytes.
        assertArrayEquals(Files.readAllBytes(head.toPath()), served(App.getInstance().getLoginUser().headPortrait));
    }

    @Test
    public void failedUpload_showsItsToast_andSavesNothing() throws Exception {
        CommUploadImageActivity form = uploadForm();
        File gone = picture("gone.png", 0xFF888888);
        AppRunner.click(form.findViewById(R.id.onecode_title_right));
        answerPicker(form, new Intent().setData(Uri.fromFile(gone)));
        // The file is deleted after it was picked but before submitting, so the upload cannot read
        // it; the form must show the error toast and stay open.
        assertTrue(gone.delete());

        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(() -> "图片或视频上传出错，请稍后重试！".equals(AppRunner.toast())));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aProfilePicture_isShownFullScreen() {
        Activity profile = farmerProfile(AppRunner.login("13800000000", "123456"));
        UserInfoSelfFragment self = AppRunner.fragment(profile, UserInfoSelfFragment.class);
        assertNotNull(self);
        final ViewGroup pictures = self.getView().findViewById(R.id.image_show);
        // The wait is for both of the profile's pictures to be added; the second is the one opened
        // full screen.
        assertTrue(AppRunner.idleUntil(() -> pictures.getChildCount() == 2));
        AppRunner.click(pictures.getChildAt(1));
        Activity big = AppRunner.next(profile);
        assertTrue(big instanceof SimlpBigImageActivity);
        ImageView image = big.findViewById(R.id.onecode_big_image);
        assertTrue(AppRunner.idleUntil(() -> image.getDrawable() != null));
        // Tapping the full-screen layout closes the picture screen.
        AppRunner.click(big.findViewById(R.id.onecode_big_image_layout));
        assertTrue(big.isFinishing());
    }

    /** Receives what the upload service posts. */
    public static class Results {
        /**
         * Written by onResult when the bus delivers the event and polled by the test through
         * idleUntil; null means nothing has arrived yet.
         */
        UpLoadFileService.EventUpLoadResult result;

        @Subscriber
        public void onResult(UpLoadFileService.EventUpLoadResult r) {
            result = r;
        }
    }

    @Test
    public void uploadService_uploadsItsFiles_andPostsTheKeys() throws Exception {
        Activity main = AppRunner.login("13800000000", "123456");
        File one = picture("svc1.png", 0xFF112233);
        File two = picture("svc2.png", 0xFF445566);
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "svc3.mp4");
        Files.write(clip.toPath(), served("files/training-clip.mp4"));
        // Starting the service only records the intent under Robolectric, so the test takes that
        // intent and runs the service itself.
        UpLoadFileService.StartUPLoadVideoAndImage(main, new ArrayList<>(Arrays.asList(one.getPath(), two.getPath())),
                new ArrayList<>(Arrays.asList(clip.getPath())), UpLoadFileService.otherfile);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpLoadFileService.class.getName(), started.getComponent().getClassName());

        Results results = new Results();
        // Registered before the service runs so the posted result cannot be missed, and
        // unregistered in finally so the bus keeps no reference to it afterwards.
        EventBus.getDefault().register(results);
        try {
            // Flags 0 and start id 1 for the single command this service instance handles.
            Robolectric.buildService(UpLoadFileService.class, started).create().startCommand(0, 1);
            assertTrue(AppRunner.idleUntil(() -> results.result != null));
            assertTrue(results.result.iSuccess);
            assertEquals(UpLoadFileService.FLag_UPLoad_Image_Video, results.result.flag);
            assertEquals(2, results.result.images.size());
            for (String key : results.result.images) {
                // a key is the upload's time and the file's name, as the forms give it
                assertTrue(key, key.matches("\\d{6}_\\d{6}_svc[12]\\.png"));
                File local = key.endsWith("svc1.png") ? one : two;
                // For keys of this shape URL encoding changes nothing; it keeps the request valid
                // if a name ever held characters that need escaping.
                assertArrayEquals(Files.readAllBytes(local.toPath()), served(URLEncoder.encode(key, "UTF-8")));
            }
            // the video with its length, which the upload server read from the file (the clip lasts 1 s)
            assertEquals(1, results.result.Videos.size());
            // Each video entry is a map whose "path" holds the key and whose "videotime" holds the
            // length as text.
            String video = results.result.Videos.get(0).get("path");
            assertTrue(video, video.matches("\\d{6}_\\d{6}_svc3\\.mp4"));
            assertEquals("1.0", results.result.Videos.get(0).get("videotime"));
            assertArrayEquals(Files.readAllBytes(clip.toPath()), served(video));
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }

    /** Android's media store as the video list reads it: one video and its thumbnail. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets both
         * paths before building it.
         */
        static String video;
        static String thumb;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any URI whose path contains "thumbnails" gets the one thumbnail row with id 1; every
            // other query gets the single video row, id 7, named clip.mp4.
            if (uri.getPath().contains("thumbnails")) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA});
                c.addRow(new Object[]{1L, thumb});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA});
            c.addRow(new Object[]{7L, "clip.mp4", video});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void videoList_previewsAVideo_closesThePreview_andSubmitsIt() throws Exception {
        AppRunner.login("13800000000", "123456");
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), served("files/training-clip.mp4"));
        MediaStoreStandIn.video = clip.getPath();
        MediaStoreStandIn.thumb = picture("clip.png", 0xFF333333).getPath();
        // Creating the provider under MediaStore.AUTHORITY routes the resolver's media store
        // queries to MediaStoreStandIn for the rest of this test.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);

        // An empty "videos" list is passed in; setup runs create, start and resume, so the grid
        // starts loading straight away.
        Activity list = Robolectric.buildActivity(SelectVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectVideoListActivity.class)
                        .putExtra("videos", new ArrayList<Video>())).setup().get();
        GridView grid = list.findViewById(R.id.video_select_list1);
        // One row, the single video MediaStoreStandIn returns.
        assertTrue(AppRunner.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));

        View preview = list.findViewById(R.id.video_player_layout1);
        // Clicking position 0 with no view and id 0 opens the preview above the grid.
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, preview.getVisibility());
        CommonVideoView player = list.findViewById(R.id.video_player1);
        AppRunner.click(player.findViewById(R.id.onecode_video_play));
        // The player's first child is its VideoView; the URI it was given must be the clip's file
        // URI.
        assertEquals(Uri.fromFile(clip).toString(), shadowOf((VideoView) ((ViewGroup) player).getChildAt(0)).getVideoURIString());

        AppRunner.click(list.findViewById(R.id.video_player_close1));
        // Closing hides the preview but keeps the list open, so a second click on the row opens it
        // again before submitting.
        assertEquals(View.GONE, preview.getVisibility());
        assertFalse(list.isFinishing());

        grid.performItemClick(null, 0, 0);
        AppRunner.click(list.findViewById(R.id.video_player_submit1));
        assertTrue(list.isFinishing());
        // Submitting finishes the list with RESULT_OK and a "video" extra whose path is the
        // clip's.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Video chosen = shadowOf(list).getResultIntent().getParcelableExtra("video");
        assertEquals(clip.getPath(), chosen.path);
    }
}
