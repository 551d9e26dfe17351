package mobile.junong.admin.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.PlantFindNewActivity;
import mobile.junong.admin.activity.PlantFindUpdActivity;
import mobile.junong.admin.fragment.PlantAssessFragment;
import mobile.junong.admin.same.video.CustomProgressDialog;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * Media of a saved record: a stored picture removed on the record's edit screen is deleted on the upload server
 * (deleteQNiuFile), and a chosen video goes through the compression step, is uploaded and is played from the record.
 * Both through a strip's 估产记录 tab (保苗核查), each on a strip no other test gives estimations.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaEditJobsTest {

    private static final String YEAR = "" + Calendar.getInstance().get(Calendar.YEAR);

    /** The 估产记录 tab of a strip of this season, as the strip detail shows it (list unfolded). */
    private static PlantAssessFragment assessTab(Activity main, String strip, String contract) {
        ActivityUtil.init().goPlantingStripDetail(main, strip, 3, contract, YEAR);
        FragmentActivity detail = (FragmentActivity) AppRunner.next(main);
        PlantAssessFragment[] tab = new PlantAssessFragment[1];
        assertTrue(AppRunner.idleUntil(() -> (tab[0] = AppRunner.fragment(detail, PlantAssessFragment.class)) != null
                && tab[0].getView() != null));
        AppRunner.click(tab[0].getView().findViewById(R.id.rel1));
        return tab[0];
    }

    /** The first row of the tab's list, laid out, once the server's answer is shown. */
    private static View firstRow(PlantAssessFragment tab) {
        RecyclerView list = tab.getRefreshView();
        // (the list's adapter always counts its load-more footer: wait for the tab's own rows)
        assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && !tab.list.isEmpty()));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** 新增 → 保苗核查 of the tab: the new-record form, with its date and numbers filled in. */
    private static PlantFindNewActivity newCheckForm(PlantAssessFragment tab) {
        AppRunner.click(tab.getView().findViewById(R.id.btn_add));
        AppRunner.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_find));
        PlantFindNewActivity form = (PlantFindNewActivity) AppRunner.next(tab.getActivity());
        AppRunner.click(form.findViewById(R.id.tv_date));
        AppRunner.tapInDialog("确定");
        int[] ids = {R.id.edit_linewidth, R.id.edit_spacing, R.id.edit_plantMNumber, R.id.edit_plantMuNumber,
                R.id.edit_plantAcreage, R.id.edit_estYield, R.id.edit_estName};
        String[] values = {"50", "18", "11", "7400", "30", "92", "核查员"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
        return form;
    }

    /** Answers the picker the form opened last with the file. */
    private static void pick(Activity form, String type, File file) {
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(type, ((Intent) asked.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void save(Activity form, String toast) {
        AppRunner.click(form.findViewById(R.id.comm_ok));
        assertTrue("toast " + AppRunner.toast(), AppRunner.idleUntil(() -> form.isFinishing() && toast.equals(AppRunner.toast())));
    }

    private static File file(String name, byte[] content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), content);
        return f;
    }

    /** The bytes the stand-in serves at url, or null when it serves nothing there. */
    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Test
    public void aStoredPictureRemovedOnTheEditScreen_isDeletedOnTheUploadServer() throws Exception {
        Activity main = AppRunner.login("13800000000", "123456");
        // a 保苗核查 with one picture, saved through the app (strip DCJ0113 of contract 12)
        PlantFindNewActivity form = newCheckForm(assessTab(main, "13", "12"));
        byte[] photo = served(AppConstants.NET_URL + "files/field-photo.png");
        AppRunner.click(form.findViewById(R.id.detail_images_add));
        pick(form, "image/*", file("check-photo.png", photo));
        save(form, "新建成功");

        // its 修改 opens the edit screen with the stored picture, which the stand-in serves
        View row = firstRow(assessTab(main, "13", "12"));
        AppRunner.click(row.findViewById(R.id.edit));
        PlantFindUpdActivity edit = (PlantFindUpdActivity) AppRunner.next(main);
        RecyclerView grid = edit.findViewById(R.id.detail_images);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2000);
        assertEquals(1, edit.getImageSize());
        String url = edit.getIntent().getStringArrayListExtra("images").get(0);
        assertTrue(url, url.startsWith("http") && url.endsWith("_check-photo.png"));
        assertArrayEquals(photo, served(url));

        // removed and saved: the record keeps no picture and the stand-in no longer serves the file
        AppRunner.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del));
        assertEquals(0, edit.getImageSize());
        save(edit, "修改成功");
        assertTrue(AppRunner.idleUntil(() -> {
            try {
                return served(url) == null;
            } catch (Exception e) {
                return false;
            }
        }));
        View again = firstRow(assessTab(main, "13", "12"));
        AppRunner.click(again.findViewById(R.id.edit));
        assertEquals(0, ((PlantFindUpdActivity) AppRunner.next(main)).getImageSize());
    }

    @Test
    public void aChosenVideo_goesThroughCompression_isUploaded_andPlaysFromTheRecord() throws Exception {
        Activity main = AppRunner.login("13800000000", "123456");
        // a real clip padded past the 2 MB from which the form compresses (strip DYL0212 of contract 11)
        byte[] clip = served(AppConstants.NET_URL + "files/training-clip.mp4");
        byte[] big = java.util.Arrays.copyOf(clip, 2 * 1024 * 1024 + clip.length);
        File video = file("field-walk.mp4", big);
        PlantFindNewActivity form = newCheckForm(assessTab(main, "12", "11"));
        AppRunner.click(form.findViewById(R.id.detail_videos_add));
        pick(form, "video/*", video);

        // the progress dialog shows while the compression runs, and closes once it ended
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDialog);
        assertTrue(AppRunner.idleUntil(() -> !progress.isShowing()));
        RecyclerView videos = form.findViewById(R.id.detail_videos);
        assertEquals(1, videos.getAdapter().getItemCount());
        // Robolectric has no media codecs: VideoController returns false, nothing is written to the video cache
        // and the original file is what gets uploaded
        assertFalse(new File(AppConstants.getCachePath("video") + video.getName()).exists());
        save(form, "新建成功");

        // the record's video, tapped in its row, is played from the upload server by Android's video viewer.
        View row = firstRow(assessTab(main, "12", "11"));
        RecyclerView rowVideos = row.findViewById(R.id.vv);
        rowVideos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        rowVideos.layout(0, 0, 1080, 1000);
        assertEquals(1, rowVideos.getAdapter().getItemCount());
        AppRunner.click(rowVideos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv));
        Intent play = AppRunner.started();
        assertNotNull(play);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        String url = play.getData().toString();
        assertTrue(url, url.endsWith("_field-walk.mp4"));
        assertArrayEquals(big, served(url));
    }
}
