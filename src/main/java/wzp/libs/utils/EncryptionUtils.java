package wzp.libs.utils;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The sign hash of the Authorization header and the text encodings that the client and its server
 * share.
 */
public class EncryptionUtils {

    private static final String UTF_8 = "UTF-8";

    /** Characters of a URL's structure, and '%' of an escape already made, that urlEncode keeps. */
    private static final String URL_ALLOWED = ":/?#[]@!$&'()*+,;=-._~%";

    /**
     * @return the MD5 of the UTF-8 bytes as 32 lower-case hex digits ("" for null)
     */
    public static String stringToMD5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(str.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * User text as it is sent and stored: URL form encoding of its UTF-8 bytes (a space becomes
     * '+', every non-ASCII character, emoji included, %XX escapes), so the server's storage only
     * ever holds ASCII. "" stays "".
     */
    public static String textEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The reverse of {@link #textEncode} for display. Text that was stored without encoding shows
     * as it is: plain text without '%' or '+' is unchanged, and text with a stray '%' that is no
     * escape is returned untouched. null gives "".
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, UTF_8);
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * A media URL made safe to request: characters outside a URL's own set (spaces, CJK file
     * names) become UTF-8 %XX escapes, while the scheme, separators, query and existing escapes
     * stay, so an already valid URL comes back unchanged. null stays null.
     */
    public static String urlEncode(String url) {
        if (url == null) {
            return null;
        }
        return Uri.encode(url, URL_ALLOWED);
    }
}
