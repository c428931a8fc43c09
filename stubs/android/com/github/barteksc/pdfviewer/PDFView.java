package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF renderer com.github.barteksc.pdfviewer.PDFView (a renderer over native code,
 * not served for this build). Plain: it takes the file it is given, checks that it is a readable
 * PDF (its "%PDF-" header) and shows its name and size; a file that isn't one is reported through
 * the error callback that the code sets. The pages themselves are not drawn.
 */
public class PDFView extends FrameLayout {

    private final TextView label;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The load settings of one file. */
    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            try {
                if (file == null) {
                    throw new IOException("no file");
                }
                byte[] header = new byte[5];
                try (InputStream in = new FileInputStream(file)) {
                    if (in.read(header) != header.length || !"%PDF-".equals(new String(header, "US-ASCII"))) {
                        throw new IOException(file + " is not a PDF file");
                    }
                }
                label.setText("PDF: " + file.getName() + " (" + file.length() + " bytes)");
            } catch (IOException e) {
                label.setText("");
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
            }
        }
    }
}
