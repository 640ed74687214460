/*
 * Template hooks that BaseTitleBar calls during setup: getLayoutId to inflate, then initViews.
 */
package app.titlebar;

/**
 * 标题栏实现契约·定义模板方法（Template Method）
 */
public interface TitleBarContract {

    int getLayoutId();

    void initViews();
}
