/*
 * Holds an applicant's contact details as four strings, nickname, phone, identity number and
 * address, each set and read directly with no checks.
 */
package com.jalrevo.txyuu.bean.my.apply;

public class ApplyUserInfoBean {

    private String NikeName;
    private String Phone;
    private String Itentity;
    private String Address;

    public String getNikeName() {
        return NikeName;
    }

    public void setNikeName(String NikeName) {
        this.NikeName = NikeName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getItentity() {
        return Itentity;
    }

    public void setItentity(String Itentity) {
        this.Itentity = Itentity;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * The text prints the phone and identity number in full and lists fields as nickname, phone,
     * address, identity, an order different from the field declarations.
     */
    @Override
    public String toString() {
        return "昵称：" + NikeName + ",手机号码:" + Phone + "地址：" + Address + ",身份证：" + Itentity;
    }
}
