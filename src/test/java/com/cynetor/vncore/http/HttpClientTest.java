/*
 * Runs HttpClient.execute against the StubServer and checks how error replies land in
 * HttpResponse. A 404 whose body is error JSON leaves getResult null and fills getError with the
 * server's message. A request built without OAuth is answered 401, and the server's reason becomes
 * the error message. Each test starts the server itself, and the @After method stops it even when
 * an assertion fails.
 */
package com.cynetor.vncore.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.venue.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.OrderingHost;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void errorJsonBecomesTheResponsesHttpError() {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Signed with a consumer key and secret; the path names a user the stub does not have.
        HttpRequest request = new HttpRequest(context, OrderingHost.BASE_URL + "api/users/nobody", HttpMethod.GET,
                "application/json", new OAuth("key", "secret"), null);

        HttpResponse<UserEntity> response = new HttpClient(context).execute(request, UserEntity.UserSerializer.INSTANCE);

        assertEquals(404, response.getResponseCode());
        assertNull(response.getResult());
        assertEquals("User not found", response.getError().getErrorMessage());
        // For this error body the friendly message equals the raw error message.
        assertEquals("User not found", response.getError().getFriendlyMessage());
    }

    @Test
    public void unsignedCallIsRefusedWithItsReason() {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // A null OAuth means the request carries no Authorization header.
        HttpRequest request = new HttpRequest(context, OrderingHost.BASE_URL + "api/users/nobody", HttpMethod.GET,
                "application/json", null, null);

        HttpResponse<UserEntity> response = new HttpClient(context).execute(request, UserEntity.UserSerializer.INSTANCE);

        assertEquals(401, response.getResponseCode());
        assertEquals("Missing OAuth authorization", response.getError().getErrorMessage());
    }
}
