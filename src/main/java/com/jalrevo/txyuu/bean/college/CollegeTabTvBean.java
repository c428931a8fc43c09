/*
 * Category label for a selectable tab: a type id and name plus a checked flag, made Serializable
 * so it can be passed on in serialized form.
 */
package com.jalrevo.txyuu.bean.college;

import java.io.Serializable;

/**
 * 功能：分类TextView的集合
 */
public class CollegeTabTvBean implements Serializable {
    private String TypeId;
    private String Name;

    /**
     * Selection state; it starts as false, and toString leaves it out.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        return "分类名称:" + Name;
    }
}
