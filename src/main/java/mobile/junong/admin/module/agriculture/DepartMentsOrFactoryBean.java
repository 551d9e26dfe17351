package mobile.junong.admin.module.agriculture;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of getDepartOrFactories: asked with an empty id it lists the departments, asked
 * with a department's id it lists that department's factories.
 */
public class DepartMentsOrFactoryBean {

    /** Empty, not null, when the answer has no such list. */
    private List<DepartMentsBean> departMents = new ArrayList<>();
    private List<FactorysBean> factorys = new ArrayList<>();

    public List<DepartMentsBean> getDepartMents() {
        return departMents;
    }

    public void setDepartMents(List<DepartMentsBean> departMents) {
        this.departMents = departMents;
    }

    public List<FactorysBean> getFactorys() {
        return factorys;
    }

    public void setFactorys(List<FactorysBean> factorys) {
        this.factorys = factorys;
    }

    /** A department: id, full name and the short name that users' abbreviation matches. */
    public static class DepartMentsBean {
        private int id;
        private String name;
        private String abbreviation;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }
    }

    /** A factory: id, full name and short name. */
    public static class FactorysBean {
        private int id;
        private String name;
        private String abbreviation;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }
    }
}
