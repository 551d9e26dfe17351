/*
 * Holds lookup helpers for machinery records. Two of them turn factory names and machine category
 * names into short codes; the third returns a cached list of machine states for popup selection.
 * newInstance creates the instance lazily, while the state list is a static field shared by all
 * instances.
 */
package mobile.junong.admin.utils;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.module.MyPopupBean;

public class RecoveryOperationUtils {
    private static RecoveryOperationUtils recoveryOperationUtils;
    private static List<MyPopupBean> myPopupBeanList;

    public static RecoveryOperationUtils newInstance() {
        if (recoveryOperationUtils == null) {
            recoveryOperationUtils = new RecoveryOperationUtils();
        }
        return recoveryOperationUtils;
    }

    /**
     * 根据厂名获取代码
     */
    private String getFactoryNo(String factoryName) {
        // Any name not listed returns an empty string. A null name throws a NullPointerException,
        // because a switch on a String dereferences it.
        String factoryNo = "";
        switch (factoryName) {
            case "昌吉糖业":
                factoryNo = "CJ";
                break;
            case "伊犁糖业":
                factoryNo = "YL";
                break;
            case "新宁糖业":
                factoryNo = "XN";
                break;
            case "博州糖业":
                factoryNo = "BZ";
                break;
            case "额敏糖业":
                factoryNo = "EM";
                break;
            case "新源糖业":
                factoryNo = "XY";
                break;
            case "奇台糖业":
                factoryNo = "QT";
                break;
            case "焉耆糖业":
                factoryNo = "YQ";
                break;
            default:
                break;
        }
        return factoryNo;
    }

    /**
     * 根据类别获取代码
     */
    private String getTypeNo(String typeName) {
        // Maps the four category names to A1, A2, B1 or B2 and returns an empty string for
        // anything else; a null name also throws here.
        String typeNo = "";
        switch (typeName) {
            case "公司自走":
                typeNo = "A1";
                break;
            case "公司分段":
                typeNo = "A2";
                break;
            case "社会自走":
                typeNo = "B1";
                break;
            case "社会分段":
                typeNo = "B2";
                break;
            default:
                break;
        }
        return typeNo;
    }

    /**
     * 获取机械状态列表
     */
    private List<MyPopupBean> getMachineStatusList() {
        // The list is built on the first call and rebuilt if a caller has emptied it, with values
        // 0, 1 and 2 in the order added. Callers receive the shared list itself, so any changes
        // they make persist.
        if (myPopupBeanList == null || myPopupBeanList.size() == 0) {
            myPopupBeanList = new ArrayList<>();
            MyPopupBean myPopupBean1 = new MyPopupBean();
            myPopupBean1.setName("正常");
            myPopupBean1.setValue(0);

            MyPopupBean myPopupBean2 = new MyPopupBean();
            myPopupBean2.setName("故障");
            myPopupBean2.setValue(1);

            MyPopupBean myPopupBean3 = new MyPopupBean();
            myPopupBean3.setName("停用");
            myPopupBean3.setValue(2);

            myPopupBeanList.add(myPopupBean1);
            myPopupBeanList.add(myPopupBean2);
            myPopupBeanList.add(myPopupBean3);
        }
        return myPopupBeanList;
    }
}
