/*
 * Opens course c101's detail screen through the helper shared with PlayDetailActivityTest, taps
 * courseware and checks that the handout is downloaded and shown. Then course c102, which has no
 * courseware, answers the same tap with a toast.
 */
package com.jalrevo.txyuu.activity.college;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalrevo.txyuu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The courseware handout of a course, a PDF downloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void theCoursewareOfACourseIsDownloadedAndShownACourseWithoutOneSaysSo() {
        logIn("u1001");
        PlayDetailActivity course = PlayDetailActivityTest.open("c101", 1);
        click(course.findViewById(R.id.play_detail_courseware));
        Intent intent = awaitStarted(PdfActivity.class);
        // Only the end of the handout location is checked, because the server's base URL comes
        // before it.
        assertTrue(intent.getStringExtra("ACTIVITY_STRING").endsWith("files/courseware.pdf"));
        PdfActivity pdf = show(PdfActivity.class, intent);
        // The test reads the PDF view's first child as a TextView and waits for its text to name
        // the downloaded file.
        TextView shown = (TextView) ((PDFView) pdf.findViewById(R.id.pdfView)).getChildAt(0);
        idleUntil("the handout shows", () -> shown.getText().toString().startsWith("PDF: txyuu_download.pdf"));

        PlayDetailActivity without = PlayDetailActivityTest.open("c102", 1);
        click(without.findViewById(R.id.play_detail_courseware));
        // For a course without courseware the tap shows a toast.
        assertEquals("抱歉！该课程暂无课件讲义", ShadowToast.getTextOfLatestToast());
    }
}
