/*
 * Opens the current-affairs screen on three server entries and checks its Daily tab, the second of
 * five. Only the two type-1 entries are listed there. Tapping Budget, whose link ends in .pdf,
 * starts PdfViewerActivity with url and title extras. Tapping Summit loads its link in a WebView
 * fragment placed in the coordinator view.
 */
package com.tornevo.core.fragment;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsFragmentTest {

    @After
    public void stopServer() {
        CustomFragmentTest.server.stop();
    }

    @Test
    public void dailyTabListsDailyEntriesAndOpensThem() throws Exception {
        CurrentAffairsActivity activity = FeedFragmentTest.openTile(CurrentAffairsActivity.class, "{\"users\": [{\"id\": \"7\"}], \"current_affairs\": ["
                + "{\"id\": \"1\", \"type\": \"1\", \"title\": \"Budget\", \"pdfLink\": \"https://example.com/budget.pdf\"},"
                + "{\"id\": \"2\", \"type\": \"2\", \"title\": \"May roundup\", \"pdfLink\": \"https://example.com/may.pdf\"},"
                + "{\"id\": \"3\", \"type\": \"1\", \"title\": \"Summit\", \"pdfLink\": \"https://example.com/summit\"}]}", "CURRENT_AFFAIRS", "Current affairs");
        TabLayout tabs = activity.findViewById(R.id.ca_tabs);
        // Five tabs are expected, with Daily at index 1, which is the page selected next.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Daily", tabs.getTabAt(1).getText().toString());

        ((ViewPager) activity.findViewById(R.id.ca_tabs_viewPager)).setCurrentItem(1);
        // A one-element array, so the lambda can hand the list it found back to the test.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // The Daily page is a child fragment of the fragment in cf_fragment_container. It is
            // looked up again on each poll because it may not exist until the pager has laid it
            // out.
            View page = activity.getSupportFragmentManager().findFragmentById(R.id.cf_fragment_container)
                    .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DailyFragment).findFirst().get().getView();
            list[0] = page.findViewById(R.id.daily_rcv);
            // Two rows are expected: Budget and Summit, both type 1. May roundup is type 2 and
            // stays off this tab.
            return list[0].getVisibility() == View.VISIBLE && list[0].getChildCount() == 2;
        });
        assertEquals("Summit", ((TextView) list[0].getChildAt(1).findViewById(R.id.ca_item_name)).getText().toString());

        list[0].getChildAt(0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF viewer receives the link as url and the entry title as title.
        assertEquals("https://example.com/budget.pdf", pdf.getStringExtra("url"));
        assertEquals("Budget", pdf.getStringExtra("title"));

        list[0].getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment").getView();
        assertEquals("https://example.com/summit", shadowOf(page).getLastLoadedUrl());
        // The web page should be added inside the coordinator view, not in place of the whole
        // screen.
        assertEquals(R.id.coordinator, ((View) page.getParent()).getId());
    }
}
