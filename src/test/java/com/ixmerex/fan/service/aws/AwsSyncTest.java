/*
 * Exercises the sync path under Robolectric: a batch of named calls run through AwsCallManager
 * against the stub server, and the Gson deserializer that stores a response's documents in the
 * app's data service. The first test polls the main looper until a callback settles the batch. The
 * second parses a JSON string directly, with no server. The @After hook stops the server after
 * each test.
 */
package com.ixmerex.fan.service.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixmerex.fan.app.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AwsSyncTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void eachAnswerReportsProgressAndTheLastOneDecidesTheBatch() throws Exception {
        StubServer.start();
        List<String> updates = new ArrayList<>();
        // One-slot array so the anonymous callback can write a value the loop and asserts read;
        // null means neither onSuccess nor onFailure has run yet.
        String[] outcome = new String[1];
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        // An unknown call name goes first; the asserts expect it to add no update and not to fail
        // the batch, which the last call decides.
        manager.addCall("no such call");
        manager.addCall("teams");
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onFailure(String message) {
                outcome[0] = "failure";
            }

            @Override
            public void onUpdate(String message) {
                updates.add(message);
            }

            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }
        });
        // Waits at most 15 seconds. Callbacks posted to the main looper run only when it is idled
        // here, and the sleep gives network threads time. On timeout the outcome stays null and
        // the first assert fails.
        for (long end = System.currentTimeMillis() + 15000; outcome[0] == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("success", outcome[0]);
        assertEquals(List.of("Loaded teams"), updates);
        assertEquals("Demo Hawks Football", App.dataService().fetchTeam("demo-football").getName());
    }

    @Test
    public void onlyPublishedDocumentsAreStoredAndABadOneIsSkipped() {
        Gson gson = new GsonBuilder().registerTypeAdapter(AwsResponse.class, new AwsResponseDeserializer()).create();
        // Of the three data documents only the one with meta.published true should be stored. The
        // unpublished one and the one lacking meta are skipped. The published included document is
        // stored too.
        String json = "{\"data\": ["
                + "{\"id\": \"kept-team\", \"type\": \"team\", \"attributes\": {\"name\": \"Kept\"}, \"meta\": {\"published\": true}},"
                + "{\"id\": \"staged-team\", \"type\": \"team\", \"attributes\": {\"name\": \"Staged\"}, \"meta\": {\"published\": false}},"
                + "{\"id\": \"bad-team\", \"type\": \"team\", \"attributes\": {\"name\": \"No meta\"}}],"
                + "\"included\": [{\"id\": \"kept-team-2\", \"type\": \"team\", \"attributes\": {\"name\": \"Included\"}, \"meta\": {\"published\": true}}]}";

        AwsResponse response = gson.fromJson(json, AwsResponse.class);

        assertTrue(response.isSuccess());
        assertEquals("Kept", App.dataService().fetchTeam("kept-team").getName());
        assertNotNull(App.dataService().fetchTeam("kept-team-2"));
        assertNull(App.dataService().fetchTeam("staged-team"));
        assertNull(App.dataService().fetchTeam("bad-team"));
        // A top-level array instead of an object parses to a response that reports no success.
        assertFalse(gson.fromJson("[]", AwsResponse.class).isSuccess());
    }
}
