/*
 * Drives the quick-question flow end to end against the fake server that server() returns. A
 * signed-in user is first rejected for a description that is too short. The user then picks a
 * picture from the album, submits a longer description, chooses the first doctor listed and lands
 * in the chat. The test checks the stored question, the one upload it references and the doctor it
 * is assigned to. It also checks that tapping the chat card loads the question's TargetUrl with a
 * cookie set. Each screen is reached through awaitStarted and show, so every step depends on the
 * previous screen having started the next one.
 */
package com.jalrevo.txyuu.activity.college.quick;

import static com.jalrevo.txyuu.TestSupport.awaitStarted;
import static com.jalrevo.txyuu.TestSupport.click;
import static com.jalrevo.txyuu.TestSupport.idle;
import static com.jalrevo.txyuu.TestSupport.idleUntil;
import static com.jalrevo.txyuu.TestSupport.logIn;
import static com.jalrevo.txyuu.TestSupport.pickPicture;
import static com.jalrevo.txyuu.TestSupport.server;
import static com.jalrevo.txyuu.TestSupport.show;
import static com.jalrevo.txyuu.activity.college.Screens.layOut;
import static com.jalrevo.txyuu.activity.college.Screens.row;
import static com.jalrevo.txyuu.activity.college.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.chat.ChatActivity;
import com.jalrevo.txyuu.utils.ARouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Quick Q&A: describe the illness with a picture, pick a doctor on duty, chat; the question's page opened from the chat card. */
@RunWith(RobolectricTestRunner.class)
public class SubmitIllnessActivityTest {
    /**
     * Nineteen characters, which falls inside the 10 to 500 range that the rejection toast asks
     * for.
     */
    static final String SYMPTOM = "反复头痛三天，伴有低热和乏力，夜间加重";

    @Test
    public void aQuestionGoesToADoctorOnDutyAndItsCardOpensItsPage() throws Exception {
        logIn("u9003");
        ARouterUtils.toSubmitIllnessActivity();
        SubmitIllnessActivity describe = show(SubmitIllnessActivity.class, awaitStarted(SubmitIllnessActivity.class));
        EditText symptom = describe.findViewById(R.id.submit_illness_et);
        // Trimmed this is four characters and with its spaces eight, so it is under ten either way
        // and the rejection does not depend on whether the screen trims.
        symptom.setText("  头痛三天  ");
        click(describe.findViewById(R.id.ih_tv_right)); // 下一步
        assertEquals("请用10-500字详细描述您的病症", ShadowToast.getTextOfLatestToast());
        // No question row exists yet, so the rejected attempt posted nothing.
        assertEquals(0, server().table("quickQuestions").size());

        // the grid's add cell opens the album; the picked picture shows in the grid and hides the hint
        RecyclerView pictures = describe.findViewById(R.id.submit_illness_rv);
        // Before any picture is picked the grid holds only the add cell, so row 0 is that cell.
        click(row(describe, pictures, 0));
        Intent album = shadowOf(describe).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The picture is named with a .png extension, which the later check on the uploaded URL's
        // suffix relies on.
        pickPicture(describe, album, "rash.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        idle();
        assertEquals(2, pictures.getAdapter().getItemCount()); // the picture and the add cell
        // After the pick, row 0 is the picture and shows its delete control, with the add cell
        // after it.
        assertEquals(View.VISIBLE, row(describe, pictures, 0).findViewById(R.id.item_picture_selector_delete).getVisibility());
        assertEquals(View.GONE, describe.findViewById(R.id.submit_illness_hint).getVisibility());

        symptom.setText(SYMPTOM);
        click(describe.findViewById(R.id.ih_tv_right));
        ChooseDoctorActivity choose = show(ChooseDoctorActivity.class, awaitStarted(ChooseDoctorActivity.class));
        RecyclerView days = choose.findViewById(R.id.choose_date_rv);
        RecyclerView doctors = choose.findViewById(R.id.choose_doctor_rv);
        // The schedule fills in after the screen shows, so the test waits for all seven day cells
        // before reading the first one.
        idleUntil("the schedule shows", () -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        assertEquals("今", ((TextView) row(choose, days, 0).findViewById(R.id.choose_date_date)).getText().toString());
        // Confirming before any doctor is picked must only toast, without starting the chat.
        click(choose.findViewById(R.id.choose_doctor_sure));
        assertEquals("请选择排班医师", ShadowToast.getTextOfLatestToast());

        View doctor = row(choose, doctors, 0);
        assertEquals("王建国", ((TextView) doctor.findViewById(R.id.choose_doc_name)).getText().toString());
        click(doctor);
        click(choose.findViewById(R.id.choose_doctor_sure));
        Intent chat = awaitStarted(ChatActivity.class);
        JsonObject question;
        // Tables are read while holding the server's monitor, so the read does not interleave with
        // other code synchronizing on the same object.
        synchronized (server()) {
            question = server().table("quickQuestions").get(0).getAsJsonObject();
        }
        assertEquals(SYMPTOM, question.get("Symptom").getAsString());
        assertEquals("u9003", question.get("AppuserId").getAsString());
        String uploaded;
        synchronized (server()) {
            assertEquals(1, server().table("uploads").size());
            uploaded = server().table("uploads").get(0).getAsJsonObject().get("Url").getAsString();
        }
        assertTrue(uploaded, uploaded.endsWith(".png"));
        // The question must point at the single upload made, so its ImgUrl equals that upload's
        // Url.
        assertEquals(uploaded, question.get("ImgUrl").getAsString());
        // The assignment is waited for because it may land after the chat has started; the lambda
        // rereads the same question row each time.
        idleUntil("the question goes to the doctor", () -> "u9001".equals(question.get("TargetUserId").getAsString()));

        // the chat sends the question's card; a tap on it opens the question's page with the login cookie
        ChatActivity conversation = show(ChatActivity.class, chat);
        // Each round lays the chat out again before searching the view tree, because the card may
        // arrive after the first layout.
        idleUntil("the card shows", () -> {
            layOut(conversation);
            return withText(conversation.getWindow().getDecorView(), TextView.class, SYMPTOM) != null;
        });
        // The matching TextView itself may not be clickable, so the loop below climbs its parents
        // until one has a click listener, which is taken as the card.
        View card = withText(conversation.getWindow().getDecorView(), TextView.class, SYMPTOM);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        click(card);
        ShowIllnessActivity page = show(ShowIllnessActivity.class, awaitStarted(ShowIllnessActivity.class));
        String url = question.get("TargetUrl").getAsString();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.illness_webview)).getLastLoadedUrl());
        // The cookie stored for the page's URL must start with the bearer prefix, so the page
        // loads as the logged-in user.
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("auk=Bearer "));
    }
}
