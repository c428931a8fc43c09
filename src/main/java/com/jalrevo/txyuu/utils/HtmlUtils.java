package com.jalrevo.txyuu.utils;

/**
 * Prepares a course's HTML body for a WebView.
 */
public class HtmlUtils {

    /**
     * Wraps the HTML body in a page that fits the screen width, so wide pictures and tables scale
     * down instead of scrolling sideways. Null gives an empty page.
     */
    public static String getNewContent(String htmltext) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}table{max-width:100%;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + (htmltext == null ? "" : htmltext) + "</body></html>";
    }
}
