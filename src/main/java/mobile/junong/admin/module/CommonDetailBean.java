/*
 * Holds the single article of a detail reply in a nested ArticleBean, which adds the HTML content
 * to the id, title and time of a list entry; both classes only store values.
 */
package mobile.junong.admin.module;

// 常见问题详情: the reply of getarticle
public class CommonDetailBean {
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    /**
     * Static nested, so it can be created without a CommonDetailBean instance; its fields mirror
     * ArticlesBean plus content.
     */
    public static class ArticleBean {
        private int id;
        private String title;
        private String content; // HTML
        private long releaseDate;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(long releaseDate) {
            this.releaseDate = releaseDate;
        }
    }
}
