package wzp.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * String checks used by the input forms.
 */
public class StringUtils {

    /** A mainland mobile number: 11 digits, starting with 1 and a second digit of 3 to 9. */
    private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @return true for null, "" or the text "null", which callers keep for a missing value
     * (whitespace is not trimmed: callers trim first)
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || str.equals("null");
    }

    public static boolean isTelFormat(String tel) {
        return tel != null && TEL.matcher(tel).matches();
    }

    /**
     * A resident identity number: 18 characters (17 digits, a birth date, and the ISO 7064
     * MOD 11-2 check character, 'X' for 10) or the older 15 digits with a yyMMdd birth date.
     */
    public static boolean isLegalIdentity(String id) {
        if (id == null) {
            return false;
        }
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
