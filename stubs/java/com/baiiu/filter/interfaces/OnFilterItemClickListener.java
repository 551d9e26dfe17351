// Stand-in for DropDownMenu (com.baiiu.filter): told which item of a filter list was clicked.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    /** viewTag: the tag of the list view that holds the item (the menus store their position there). */
    void onItemClick(T item, Object viewTag);
}
