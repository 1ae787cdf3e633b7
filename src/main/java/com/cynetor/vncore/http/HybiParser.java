package com.cynetor.vncore.http;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * The WebSocket (hybi) frame parser of a {@link WebSocket}. Here only its shape as WebSocket names
 * it; the frame reading comes with the live order notifications (issue 7, C2).
 */
public final class HybiParser {
   private final WebSocket webSocket;

   public HybiParser(WebSocket webSocket) {
      this.webSocket = webSocket;
   }

   /** What the parser tells of the connection. */
   public interface Client {
      void onDisconnect(int code, String reason);

      void onError(Exception error);
   }

   /** The socket's input, read byte by byte while the handshake's lines come in. */
   public static final class HappyDataInputStream extends DataInputStream {
      public HappyDataInputStream(InputStream in) {
         super(in);
      }
   }
}
