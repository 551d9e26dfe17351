/*
 * Turns stored video entries into picker LocalMedia items, and checks whether a picked item's path
 * matches one of those entries.
 */
package mobile.junong.admin.same.picture;

import alnolin.lib.onecode.utils.StringUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.module.videoList;

public class BeanHelper {

    public static List<LocalMedia> toLocalMedia(ArrayList<videoList> paths) {

        List<LocalMedia> ml = new ArrayList<>();
        for (videoList bean : paths) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bean.path);
            localMedia.setPictureType(PictureHelper.VideoType);
            // A time with a dot is read as seconds and scaled, so "12.5" gives 12500; a time
            // without one is kept as it is, so "12500" stays 12500. An empty time gives 0.
            if (bean.videoTime.contains(".")) {
                localMedia.setDuration((long) (Double.parseDouble(StringUtils.isEmpty(bean.videoTime) ?
                        "0" : bean.videoTime) * 1000));
            } else {
                localMedia.setDuration((long) Double.parseDouble(StringUtils.isEmpty(bean.videoTime) ?
                        "0" : bean.videoTime));
            }
            ml.add(localMedia);
        }
        return ml;
    }

    /**
     * Returns the chosen item's path as soon as any entry has an equal path; otherwise returns an
     * empty string.
     */
    public static String cheakID(ArrayList<videoList> id, LocalMedia choose) {
        String pathnow = choose.getPath();
        for (videoList bean : id) {
            String path = bean.path;
            if (path.equals(pathnow)) {
                return pathnow;
            }
        }
        return "";
    }


}
