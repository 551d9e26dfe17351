/*
 * Holds the factory list as FactorysBean pairs of a numeric id and a display name. The list is
 * stored and returned as it is, so a picker can show the names and send back the matching id.
 */
package mobile.junong.admin.module.agriculture;

import java.util.List;

/**
 * All factories (getZFactories): id and name of each.
 */
public class ZfactoryBean {

    private List<FactorysBean> factorys;

    public List<FactorysBean> getFactorys() {
        return factorys;
    }

    public void setFactorys(List<FactorysBean> factorys) {
        this.factorys = factorys;
    }

    public static class FactorysBean {
        private int id;
        private String name;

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
    }
}
