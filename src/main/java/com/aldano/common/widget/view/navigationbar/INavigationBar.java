/*
 * Two hooks each navigation bar supplies: its header layout and its view filling.
 */
package com.aldano.common.widget.view.navigationbar;

public interface INavigationBar {
    //绑定布局
    int bindHeadLayoutId();

    //给view赋值
    void applyView();
}
