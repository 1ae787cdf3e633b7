package com.cynetor.vncore.http;

import java.net.URI;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

// The WebSocket that the SDK opens to its ordering server's ws endpoint for order notifications.
public class StubsWebSocket extends WebSocket {
   public StubsWebSocket(URI uri, WebSocket.Listener listener, List<? extends BasicNameValuePair> extraHeaders) {
      super(uri, listener, extraHeaders);
   }
}
