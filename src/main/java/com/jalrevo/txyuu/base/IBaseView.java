/*
 * Declares screen callbacks for a loading dialog, toasts and invalid login.
 */
package com.jalrevo.txyuu.base;

/**
 * View的基类
 */
public interface IBaseView {
    void showAppLoadingDialog();

    void cancelAppLoadingDialog();

    void showToast(String msg);

    void isLoginInvalid();

}
