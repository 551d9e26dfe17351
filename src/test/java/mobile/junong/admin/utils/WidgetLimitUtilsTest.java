package mobile.junong.admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WidgetLimitUtilsTest {

    private static final String[] TIPS = {"通告接收人", "通告主题", "通告内容"};

    @Test
    public void allFilledPasses() {
        assertNull(WidgetLimitUtils.firstEmpty(new String[]{"12,", "主题", "内容"}, TIPS, false));
        assertNull(WidgetLimitUtils.firstEmpty(new String[]{"1", "2.5", "甜菜"}, TIPS, true));
        assertNull(WidgetLimitUtils.firstEmpty(new String[0], new String[0], false));
    }

    @Test
    public void namesTheFirstEmptyField() {
        assertEquals("通告主题", WidgetLimitUtils.firstEmpty(new String[]{"12,", "", ""}, TIPS, false));
        assertEquals("通告接收人", WidgetLimitUtils.firstEmpty(new String[]{null, "主题", ""}, TIPS, false));
        // Blank counts as empty.
        assertEquals("通告内容", WidgetLimitUtils.firstEmpty(new String[]{"12,", "主题", "   "}, TIPS, false));
        assertEquals("请填写通告主题", WidgetLimitUtils.message("通告主题", false));
    }

    @Test
    public void zeroIsEmptyOnlyForTheZeroCheck() {
        String[] tips = {"播种面积", "其他作物1面积", "甜菜地前三年作物1"};
        // The plain check lets "0" through.
        assertNull(WidgetLimitUtils.firstEmpty(new String[]{"0", "0.00", "小麦"}, tips, false));
        assertEquals("播种面积", WidgetLimitUtils.firstEmpty(new String[]{"0", "3", "小麦"}, tips, true));
        assertEquals("其他作物1面积", WidgetLimitUtils.firstEmpty(new String[]{"12.5", "0.00", "小麦"}, tips, true));
        // Text that is no number is not zero; an empty field still fails first.
        assertEquals("其他作物1面积", WidgetLimitUtils.firstEmpty(new String[]{"12.5", "", "0"}, tips, true));
        assertEquals("播种面积不能为0", WidgetLimitUtils.message("播种面积", true));
    }

    @Test
    public void zeroAndBlankTests() {
        assertTrue(WidgetLimitUtils.isZero("0"));
        assertTrue(WidgetLimitUtils.isZero(" 0.0 "));
        assertTrue(WidgetLimitUtils.isZero("-0"));
        assertFalse(WidgetLimitUtils.isZero("0.01"));
        assertFalse(WidgetLimitUtils.isZero("玉米"));
        assertTrue(WidgetLimitUtils.isBlank(null));
        assertTrue(WidgetLimitUtils.isBlank(" "));
        assertFalse(WidgetLimitUtils.isBlank("a"));
    }

    @Test
    public void fieldWithoutLabelIsNamedByPosition() {
        assertEquals("2", WidgetLimitUtils.firstEmpty(new String[]{"a", ""}, new String[]{"名称"}, false));
    }
}
