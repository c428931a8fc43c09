/*
 * Builds an InputFilter that rejects any typed or pasted text containing a character outside a
 * fixed allow-list of letters, digits, CJK ideographs and punctuation.
 */
package com.jalrevo.txyuu.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FilterUtils {

    private final static String TAG = "FilterUtils";

    private FilterUtils(){
    }

    public static InputFilter getInputFilter(final Context context){
        InputFilter inputFilter = new InputFilter() {

            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = pattern.matcher(source);
                // A find means at least one character falls outside the negated class; then ""
                // drops the whole inserted span, not just that character, while null accepts the
                // source unchanged.
                if(m.find()){
                    return "";
                }else{
                    return null;
                }
            }

        };
        return inputFilter;
    }


}
