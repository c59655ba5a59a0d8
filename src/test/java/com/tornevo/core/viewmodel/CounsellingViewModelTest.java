/*
 * Checks that CounsellingViewModel carries a server's counselling list to a screen. Each test
 * starts the shared server with a JSON body, asks the view model from a probe host to load into
 * that probe, then waits until the probe holds either the list or a no-result message.
 */
package com.tornevo.core.viewmodel;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.hostProbe;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.fragment.CustomFragmentTest;
import com.tornevo.core.fragment.CustomFragmentTest.Probe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CounsellingViewModelTest {

    @After
    public void stopServer() {
        CustomFragmentTest.server.stop();
    }

    @Test
    public void counsellingListReachesTheScreen() throws Exception {
        startServer("{\"counselling\": [{\"cId\": \"5\", \"cPrice\": \"499\"}, {\"cId\": \"9\", \"cPrice\": \"0\"}]}");
        Probe probe = hostProbe();

        new ViewModelProvider(probe).get(CounsellingViewModel.class).getCounsellingData(probe);

        // Data arrives asynchronously, so the test polls; the entries keep the JSON order, cId 5
        // first.
        await(() -> probe.data != null);
        assertEquals(2, probe.data.size());
        assertEquals("5", probe.data.get(0).getCId());
        assertEquals("499", probe.data.get(0).getCPrice());
    }

    @Test
    public void emptyCounsellingListShowsNoData() throws Exception {
        // An empty array must come back as the message "No data available", leaving data unset.
        startServer("{\"counselling\": []}");
        Probe probe = hostProbe();

        new ViewModelProvider(probe).get(CounsellingViewModel.class).getCounsellingData(probe);

        await(() -> probe.noResult != null);
        assertEquals("No data available", probe.noResult);
        assertNull(probe.data);
    }
}
