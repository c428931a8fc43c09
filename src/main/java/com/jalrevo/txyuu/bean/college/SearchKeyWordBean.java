/*
 * Wraps a single hot search term, and toString prints it after a fixed Chinese label, showing null
 * when the name is unset.
 */
package com.jalrevo.txyuu.bean.college;

import android.support.annotation.NonNull;

/**
 描述：搜索热词
 */
public class SearchKeyWordBean {
    private String Name;//热词名称

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return "搜索热词" + ":" + Name;
    }
}
