/*
 * Plain holder of one list entry with getters and setters and no logic; releaseDate is a long, so
 * the time arrives as a number rather than as text.
 */
package mobile.junong.admin.module;

// 常见问题: one article of the list
public class ArticlesBean {
    private int id;
    private String title;
    private long releaseDate; // 发布时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }
}
