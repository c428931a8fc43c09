/*
 * Holds Value, Source and Explain strings plus a lowercase number string, each with a plain getter
 * and setter.
 */
package com.jalrevo.txyuu.bean;

public class MedicalBeanRule {

    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    private String Value;
    private String Source;
    private String Explain;
    private String number;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Leaves number out of the printed text.
        return "医豆数:" + Value + "，医豆来源：" + Source + ",医豆描述：" + Explain;
    }
}
