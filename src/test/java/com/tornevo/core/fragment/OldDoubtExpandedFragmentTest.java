/*
 * Drives the doubt detail fragment inside DoubtActivity under Robolectric, against data seeded
 * before the screen opens. setUp writes a small PNG to Storage, pushes three comments to
 * allComments and stores the user name in the login preferences. It then opens the fragment on a
 * doubt parsed from JSON and idles the main looper. The tests read the shown views, poll with
 * await for asynchronous results such as the image and new answers, and check what submitting an
 * answer wrote back to the database and Storage.
 */
package com.tornevo.core.fragment;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.firebase.FireBaseDatabaseManagerTest.read;
import static com.tornevo.core.firebase.FireBaseDatabaseManagerTest.forgetDatabases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.DoubtActivityTest;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.viewmodel.DoubtsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

/** A realtime doubt (Firebase stand-ins) in the doubts screen, with its Storage image and approved answers. */
@RunWith(RobolectricTestRunner.class)
public class OldDoubtExpandedFragmentTest {
    private ActivityController<DoubtActivity> controller;
    private DoubtActivity activity;
    private DoubtsModel doubt;

    @Before
    public void setUp() throws Exception {
        forgetDatabases();
        startServer("{}");
        // The name stored here is the userName the submitted answer must carry, which the first
        // test checks as "Me".
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("NAME", "Me").commit();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 RGB image encoded as PNG, stored at the path the doubt's imageLink names, so
        // the image view has something to draw.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        FirebaseStorage.getInstance().getReference().child("doubts/q.png").putBytes(png.toByteArray());
        DatabaseReference answers = answers();
        // Of these three, only the first has both doubtId d1 and approvalFlag 0; the later
        // assertion of one answer means the list shows only that one.
        answers.push().setValue(Map.of("doubtId", "d1", "userName", "Ravi", "comment", "Use the slab table", "approvalFlag", 0));
        answers.push().setValue(Map.of("doubtId", "d1", "userName", "Spam", "comment", "Buy now", "approvalFlag", 1));
        answers.push().setValue(Map.of("doubtId", "d2", "userName", "Ravi", "comment", "Another doubt's", "approvalFlag", 0));

        controller = Robolectric.buildActivity(DoubtActivity.class).setup();
        activity = controller.get();
        // The timestamp is 300_000 ms, five minutes, before now, so the time view is expected to
        // read "5 minutes ago".
        doubt = new Gson().fromJson("{\"doubtId\": \"d1\", \"userName\": \"Asha\", \"doubt\": \"Why 18%?\", \"imageLink\": \"doubts/q.png\", \"timestamp\": "
                + (System.currentTimeMillis() - 300_000) + "}", DoubtsModel.class);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content,
                new OldDoubtExpandedFragment(doubt, new ViewModelProvider(activity).get(DoubtsViewModel.class)), OldDoubtExpandedFragment.TAG).commitNow();
        // Runs callbacks posted to the main looper, such as database listeners, so the views hold
        // their first data before a test reads them.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        // setUp starts a server for every test, so it is stopped after each one.
        server.stop();
    }

    @Test
    public void doubtShowsItsStorageImageAndAnswersAndTakesAnAnswerWithAnImage() throws Exception {
        assertEquals("Asha", text(R.id.username));
        assertEquals("5 minutes ago", text(R.id.time));
        assertEquals("Why 18%?", text(R.id.doubt_text));
        assertEquals(1, answerCount());
        // The image arrives asynchronously, so the test polls until the drawable is set instead of
        // checking once.
        await(() -> ((ImageView) activity.findViewById(R.id.doubt_image)).getDrawable() != null);
        assertTrue(((ImageView) activity.findViewById(R.id.doubt_image)).getDrawable() != null);

        activity.findViewById(R.id.upload_image).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The upload button starts a picker for a result; the test takes that intent and answers
        // it with a photo URI, as a picker would.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(DoubtActivityTest.photo()));
        ((EditText) activity.findViewById(R.id.your_answer)).setText("Gold has its own slab");
        activity.findViewById(R.id.submit).performClick();
        // The list refreshes after the write, so the count moves from 1 to 2 only after waiting.
        await(() -> answerCount() == 2);
        assertEquals(2, answerCount());

        Map<?, ?> posted = null;
        // Push keys are generated, so the new answer is found by its comment text among all
        // children of allComments.
        for (Object answer : ((Map<?, ?>) read("allComments")).values()) {
            if ("Gold has its own slab".equals(((Map<?, ?>) answer).get("comment"))) posted = (Map<?, ?>) answer;
        }
        assertEquals("d1", posted.get("doubtId"));
        assertEquals("Me", posted.get("userName"));
        // The posted answer's imageLink must name a Storage path holding the picked photo; 1 << 20
        // caps the read at 1 MiB.
        byte[] image = FirebaseStorage.getInstance().getReference().child((String) posted.get("imageLink")).getBytes(1 << 20).getResult();
        assertTrue(image.length > 0);
        assertEquals("", text(R.id.your_answer));
    }

    @Test
    public void aDoubtOpenedWithoutAViewModelShowsItsAnswersAndComesBackWhenTheScreenIsRecreated() throws Exception {
        // A fragment given a null view model must still load the doubt's answers by itself.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, new OldDoubtExpandedFragment(doubt, null), OldDoubtExpandedFragment.TAG).commitNow();
        await(() -> answerCount() == 1);
        // recreate rebuilds the activity and its fragments; the doubt text and its single answer
        // must return without the test adding the fragment again.
        activity = controller.recreate().get();
        assertEquals("Why 18%?", text(R.id.doubt_text));
        await(() -> answerCount() == 1);
        assertEquals(1, answerCount());
    }

    @Test
    public void reportNeedsAnIssueThenThanksAndCloses() {
        // Submitting before an issue is chosen must only show a toast and leave the dialog open.
        activity.findViewById(R.id.report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.select_an_issue), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Once report_post is chosen, submit shows the thanks toast and dismisses the dialog.
        dialog.findViewById(R.id.report_post).performClick();
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.report_content_moderator), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    private int answerCount() {
        // Counts what the adapter holds rather than laid-out rows, so no layout pass is needed.
        RecyclerView list = activity.findViewById(R.id.answer_recycler);
        return list.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DatabaseReference answers() {
        return FirebaseDatabase.getInstance("https://sample-project.firebaseio.example/").getReference().child("allComments");
    }
}
