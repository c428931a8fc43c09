/*
 * Pairs a numeric tab type MType with its display name; the sample in the class comment shows type
 * 1 with its label. Both are plain values with no validation, so any int is accepted as a type.
 */
package com.jalrevo.txyuu.bean.my.apply;

public class ApplyTabBean {
    /**
     * MType : 1
     * Name : 关于更换医生
     */

    private int MType;
    private String Name;

    public int getMType() {
        return MType;
    }

    public void setMType(int MType) {
        this.MType = MType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public String toString() {
        return "ApplyTabBean{" +
                "MType=" + MType +
                ", Name='" + Name + '\'' +
                '}';
    }
}
