/*
 * Contract for views that supply a layout resource and set themselves up.
 */
package alnolin.lib.onecode.base;

public interface IBase {
    int getLayoutId();

    void initView();

}
