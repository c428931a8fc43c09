/*
 * Declares onDestroy, which BaseModel implements by nulling its service field.
 */
package com.jalrevo.txyuu.base;

public interface IBaseModel {
    /**
     * 解除绑定
     */
    void onDestroy();
}
