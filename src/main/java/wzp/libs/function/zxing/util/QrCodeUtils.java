package wzp.libs.function.zxing.util;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import wzp.libs.function.zxing.CaptureFragment;

/**
 * QR codes with zxing core: the layout of a CaptureFragment and decoding a picture.
 */
public class QrCodeUtils {

    /** The answer of a scan. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /** The argument key of the layout a CaptureFragment shows. */
    public static final String LAYOUT_ID = "layout_id";

    /** Gives the fragment the layout it shows instead of its own. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        if (fragment == null || layoutId == -1) {
            return;
        }
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /**
     * Reads the QR code in a picture and answers the callback: onAnalyzeSuccess with the picture
     * and the code's text, or onAnalyzeFailed when no code is found.
     */
    public static void analyzeBitmap(Bitmap bitmap, AnalyzeCallback callback) {
        String text = bitmap == null ? null : decode(bitmap);
        if (callback == null) {
            return;
        }
        if (text != null) {
            callback.onAnalyzeSuccess(bitmap, text);
        } else {
            callback.onAnalyzeFailed();
        }
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            try {
                reader.reset();
                Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                return result.getText();
            } catch (NotFoundException again) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }
}
