// Stand-in for DropDownMenu (com.baiiu.filter): told when a choice is made in a drop-down menu.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    /** position: the menu (tab) index; positionTitle: text for its tab; urlValue: the value chosen. */
    void onFilterDone(int position, String positionTitle, String urlValue);
}
