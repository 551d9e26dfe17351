/*
 * Plain holder pairing a numeric problem choice with its title.
 */
package mobile.junong.admin.module;

public class ProblemBean {
    //问题选择
    public int id;

    //问题标题
    public String title;
}
