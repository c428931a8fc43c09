/*
 * Describes one department category tab: its id, display name and icon address, with pass-through
 * getters and setters.
 */
package com.jalrevo.txyuu.bean.college;

/**
 描述：科室的分类
 */
public class SubjectClassifyTabTvBean {
    private String TypeId;//分类Id
    private String Name;//分类名称
    private String IconUrl;//分类图标地址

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

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    /**
     * Renders all three fields as Chinese label:value pairs joined by commas, printing null for
     * any field left unset.
     */
    @Override
    public String toString() {
        return "分类Id" + ":" + TypeId + "," +
                "分类名称" + ":" + Name + "," +
                "分类图标地址" + ":" + IconUrl;
    }
}
