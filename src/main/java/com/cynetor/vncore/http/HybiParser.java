/*
 * Decodes WebSocket frames from the server's stream in one loop, rebuilding fragmented text
 * messages in a buffer kept across frames and passing each finished one to the Client. Control
 * frames are answered inline: a ping gets a pong with the same payload, and a close gets a close
 * reply before onDisconnect ends the loop. Outgoing frames are built by frame and handed to
 * Client.sendFrame already masked.
 */
package com.cynetor.vncore.http;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

// RFC 6455 framing: reads the server's frames and hands their messages to the client; the client's
// own frames (pong, close) go out masked.
public final class HybiParser {
   private static final int OP_CONTINUATION = 0;
   private static final int OP_TEXT = 1;
   private static final int OP_CLOSE = 8;
   private static final int OP_PING = 9;
   private static final int OP_PONG = 10;

   private final Client client;
   private final SecureRandom random;
   /**
    * Buffer of the message being built; null between messages, so a continuation frame arriving
    * then is rejected.
    */
   private ByteArrayOutputStream message;
   private int messageOpcode;

   public HybiParser(Client client) {
      this.client = client;
      this.random = new SecureRandom();
   }

   // Reads frames until the server's close frame; the stream's end throws EOFException.
   public final void start(HappyDataInputStream stream) throws IOException {
      while (true) {
         int head = stream.readUnsignedByte();
         int second = stream.readUnsignedByte();
         int opcode = head & 0x0F;
         // The low seven bits give the length directly up to 125; 126 and 127 mean a 16-bit or
         // 64-bit big-endian length follows.
         long length = second & 0x7F;
         if (length == 126) {
            length = stream.readUnsignedShort();
         } else if (length == 127) {
            length = stream.readLong();
         }

         // readLong can yield a negative value, and arrays are int-indexed, so both ends are
         // rejected.
         if (length < 0 || length > Integer.MAX_VALUE) {
            throw new ProtocolException("Bad frame length: " + length);
         }

         byte[] mask = (second & 0x80) != 0 ? stream.readBytes(4) : null;
         byte[] payload = stream.readBytes((int) length);
         for (int index = 0; mask != null && index < payload.length; ++index) {
            payload[index] ^= mask[index % 4];
         }

         // Opcodes 0 to 2 are data frames; control frames go to the branches below without
         // touching the message buffer, so a ping between fragments leaves it intact.
         if (opcode <= 2) {
            if (opcode != OP_CONTINUATION) {
               this.message = new ByteArrayOutputStream();
               this.messageOpcode = opcode;
            } else if (this.message == null) {
               throw new ProtocolException("Continuation frame without a message");
            }

            this.message.write(payload);
            // The FIN bit ends the message.
            if ((head & 0x80) != 0) {
               // Binary messages are read and dropped: the client takes text only.
               if (this.messageOpcode == OP_TEXT) {
                  this.client.onMessage(new String(this.message.toByteArray(), StandardCharsets.UTF_8));
               }

               this.message = null;
            }
         } else if (opcode == OP_PING) {
            this.client.sendFrame(this.frame(payload, OP_PONG));
         } else if (opcode == OP_CLOSE) {
            // The first two bytes are a big-endian status, so 0x03 0xE8 gives 1000; a shorter
            // payload yields 1005.
            int code = payload.length >= 2 ? (payload[0] & 0xFF) << 8 | payload[1] & 0xFF : 1005;
            String reason = payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : "";
            // The reply repeats only the status bytes, not the reason text.
            this.client.sendFrame(this.frame(Arrays.copyOf(payload, Math.min(payload.length, 2)), OP_CLOSE));
            this.client.onDisconnect(code, reason);
            return;
         } else if (opcode != OP_PONG) {
            // Reserved opcodes 3 to 7 and 11 to 15 end up here.
            throw new ProtocolException("Bad opcode: " + opcode);
         }
      }
   }

   // One final client frame, masked with a fresh key.
   private final byte[] frame(byte[] payload, int opcode) {
      int length = payload.length;
      // The header is 2 bytes up to 125, 4 with a 16-bit length up to 65535, else 10 with a 64-bit
      // length.
      int header = length <= 125 ? 2 : (length <= 0xFFFF ? 4 : 10);
      byte[] frame = new byte[header + 4 + length];
      frame[0] = (byte) (0x80 | opcode);
      frame[1] = (byte) (0x80 | (header == 2 ? length : (header == 4 ? 126 : 127)));
      for (int index = 2; index < header; ++index) {
         // Writes the length big-endian: for 300 bytes the header is 4, frame[1] becomes 0xFE,
         // frame[2] 1 and frame[3] 44, for 308 bytes in all.
         frame[index] = (byte) ((long) length >>> 8 * (header - 1 - index));
      }

      byte[] mask = new byte[4];
      this.random.nextBytes(mask);
      System.arraycopy(mask, 0, frame, header, 4);
      for (int index = 0; index < length; ++index) {
         frame[header + 4 + index] = (byte) (payload[index] ^ mask[index % 4]);
      }

      return frame;
   }

   public interface Client {
      void onMessage(String message);

      void onDisconnect(int code, String reason);

      void sendFrame(byte[] frame);
   }

   public static final class HappyDataInputStream extends DataInputStream {
      public HappyDataInputStream(InputStream in) {
         super(in);
      }

      public final byte[] readBytes(int length) throws IOException {
         byte[] bytes = new byte[length];
         this.readFully(bytes);
         return bytes;
      }
   }
}
