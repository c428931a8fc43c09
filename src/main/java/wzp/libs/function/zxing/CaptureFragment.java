package wzp.libs.function.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.txyuu.R;

import wzp.libs.function.zxing.util.QrCodeUtils;

/**
 * The QR scan screen part. The camera is a device and is not driven here: this fragment shows its
 * layout (the one set with QrCodeUtils.setFragmentArgs, else a plain dark frame) and decodes the
 * frames handed to {@link #analyzeFrame(Bitmap)}, the stand-in of the camera's preview frames,
 * answering its AnalyzeCallback as a scan does.
 */
public class CaptureFragment extends Fragment {

    private QrCodeUtils.AnalyzeCallback analyzeCallback;

    public CaptureFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.wzp_fragment_capture;
        Bundle args = getArguments();
        if (args != null && args.getInt(QrCodeUtils.LAYOUT_ID, 0) != 0) {
            layoutId = args.getInt(QrCodeUtils.LAYOUT_ID);
        }
        return inflater.inflate(layoutId, container, false);
    }

    public void setAnalyzeCallback(QrCodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Decodes one camera frame: the callback gets onAnalyzeSuccess with the frame and the code's
     * text, or onAnalyzeFailed when the frame holds no readable QR code.
     */
    public void analyzeFrame(Bitmap frame) {
        QrCodeUtils.analyzeBitmap(frame, analyzeCallback);
    }
}
