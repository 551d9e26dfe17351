package alnolin.lib.onecode.base;

/**
 * HIDE and LOADING show no icon; the other states show a tappable icon that asks for a reload.
 */
public enum SYSTEN_STATUS {/*系统的状态*/
    HIDE/*隐藏*/,
    LOADING/*加载*/,
    NULL_DATA/*空数据*/,
    NET_ERROR/*网络错误*/,
    API_ERROR/*API接口错误*/
}
