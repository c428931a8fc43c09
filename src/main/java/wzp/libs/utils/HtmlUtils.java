package wzp.libs.utils;

/**
 * Pieces of the HTML text that Html.fromHtml shows.
 */
public class HtmlUtils {

    /** @return the text in a font tag of the given colour, e.g. "#424242" */
    public static String addHtmlColor(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    public static String addNewLine() {
        return "<br/>";
    }
}
