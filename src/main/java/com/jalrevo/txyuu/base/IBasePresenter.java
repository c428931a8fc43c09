package com.jalrevo.txyuu.base;

/**
 * Presenter基类
 */
public interface IBasePresenter {
    /**
     * 解除绑定
     */
    void onDestroy();
}
