/*
 * Wraps the article list of one reply; getArticles returns whatever was set, so it is null until
 * setArticles is called.
 */
package mobile.junong.admin.module;

import java.util.List;

// 常见问题列表: the reply of getarticleList
public class CommonBean {
    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }
}
