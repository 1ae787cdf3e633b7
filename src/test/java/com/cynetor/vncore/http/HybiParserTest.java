/*
 * Feeds hand-built WebSocket frames to HybiParser through a byte stream and records what it calls
 * on its Client: text messages, disconnects and frames it sends back. frame() writes server frames
 * and clientPayload() reads and checks the client frames the parser writes. parse() joins the
 * frames and runs start() on the calling thread; each stream that ends with a close frame returns
 * normally. A stream that ends inside a frame makes start() throw EOFException, which the last
 * test checks.
 */
package com.cynetor.vncore.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HybiParserTest {

    /**
     * Collects every parser callback in order so tests can compare whole lists.
     */
    static final class Client implements HybiParser.Client {
        final List<String> messages = new ArrayList<>();
        final List<String> disconnects = new ArrayList<>();
        final List<byte[]> sent = new ArrayList<>();

        @Override public void onMessage(String message) { messages.add(message); }
        @Override public void onDisconnect(int code, String reason) { disconnects.add(code + " " + reason); }
        @Override public void sendFrame(byte[] frame) { sent.add(frame); }
    }

    /** A frame as a server writes it; lengthForm 0 picks the shortest length form, else 126 or 127. */
    static byte[] frame(boolean fin, int opcode, byte[] payload, byte[] mask, int lengthForm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((fin ? 0x80 : 0) | opcode);
        int maskBit = mask != null ? 0x80 : 0;
        int n = payload.length;
        // With lengthForm 0: 125 bytes gives form 0 (7-bit length), 126 gives 126 (16-bit) and
        // 70000 gives 127 (64-bit), since 70000 exceeds 0xFFFF.
        int form = lengthForm != 0 ? lengthForm : n <= 125 ? 0 : n <= 0xFFFF ? 126 : 127;
        if (form == 0) {
            out.write(maskBit | n);
        } else {
            out.write(maskBit | form);
            // Big-endian length bytes: form 126 writes 2 bytes (shifts 8, 0) and 127 writes 8;
            // 70000 = 0x11170 becomes 00 00 00 00 00 01 11 70.
            for (int shift = form == 126 ? 8 : 56; shift >= 0; shift -= 8) out.write((int) ((long) n >>> shift) & 0xFF);
        }
        if (mask != null) out.writeBytes(mask);
        // Masked payload byte i is XORed with mask[i % 4]; unmasked bytes are XORed with 0 and
        // written as is.
        for (int i = 0; i < n; i++) out.write(payload[i] ^ (mask != null ? mask[i % 4] : 0));
        return out.toByteArray();
    }

    static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static Client parse(byte[]... frames) throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] f : frames) all.writeBytes(f);
        Client client = new Client();
        new HybiParser(client).start(new HybiParser.HappyDataInputStream(new ByteArrayInputStream(all.toByteArray())));
        return client;
    }

    static byte[] close(int code, String reason) {
        byte[] r = text(reason);
        byte[] payload = new byte[2 + r.length];
        // Close code in the first two payload bytes, big-endian: 1000 becomes 0x03 0xE8, then the
        // reason's UTF-8 bytes.
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(r, 0, payload, 2, r.length);
        // Opcode 8 is close; it is sent final and unmasked, as a server does.
        return frame(true, 8, payload, null, 0);
    }

    /** Unmasks a client frame's payload, checking it is final, of the opcode, and masked. */
    static byte[] clientPayload(byte[] frame, int opcode) {
        // First byte must be FIN (0x80) plus the expected opcode.
        assertEquals(0x80 | opcode, frame[0] & 0xFF);
        // Client frames must carry the mask bit.
        assertEquals(0x80, frame[1] & 0x80);
        // Reads only the 7-bit length, so this helper handles payloads of at most 125 bytes.
        int n = frame[1] & 0x7F;
        // Payload starts at offset 6: two header bytes, then the four-byte mask key.
        byte[] payload = Arrays.copyOfRange(frame, 6, frame.length);
        assertEquals(n, payload.length);
        // The mask key sits at bytes 2 to 5; XORing again restores the plain payload.
        for (int i = 0; i < n; i++) payload[i] ^= frame[2 + i % 4];
        return payload;
    }

    @Test
    public void textFramesUnmaskedAndMaskedBecomeMessagesUntilClose() throws Exception {
        Client client = parse(
                frame(true, 1, text("plain"), null, 0),
                frame(true, 1, text("masked é"), new byte[] {1, 2, 3, 4}, 0),
                close(1000, "bye"));

        // "é" is two UTF-8 bytes, so this also checks the text is decoded as UTF-8 after
        // unmasking.
        assertEquals(List.of("plain", "masked é"), client.messages);
        assertEquals(List.of("1000 bye"), client.disconnects);
        // The close is answered with the server's code, in a masked client frame.
        assertArrayEquals(new byte[] {0x03, (byte) 0xE8}, clientPayload(client.sent.get(0), 8));
    }

    @Test
    public void lengthsIn7BitAnd16BitAnd64BitForms() throws Exception {
        // 125 is the largest 7-bit length; 126 is forced into the 16-bit form; 70000 needs the
        // 64-bit form and is also masked; "short" in the 64-bit form shows the parser accepts a
        // longer length form than needed.
        String s125 = "a".repeat(125), s126 = "b".repeat(126), s70000 = "c".repeat(70000), s5 = "short";
        Client client = parse(
                frame(true, 1, text(s125), null, 0),
                frame(true, 1, text(s126), null, 126),
                frame(true, 1, text(s70000), new byte[] {9, 8, 7, 6}, 127),
                frame(true, 1, text(s5), null, 127),
                close(1000, ""));

        assertEquals(List.of(s125, s126, s70000, s5), client.messages);
    }

    @Test
    public void fragmentedTextIsJoinedAndAPingBetweenFragmentsIsAnsweredWithItsPayload() throws Exception {
        // A non-final text frame (opcode 1), a ping (9) between fragments, then continuation
        // frames (0) until one is final.
        Client client = parse(
                frame(false, 1, text("{\"order\":"), null, 0),
                frame(true, 9, text("are you there"), null, 0),
                frame(false, 0, text("{\"state\":"), null, 0),
                frame(true, 0, text("\"ready\"}}"), null, 0),
                close(1001, "going away"));

        assertEquals(List.of("{\"order\":{\"state\":\"ready\"}}"), client.messages);
        // The ping is answered with a pong (opcode 10) carrying the same payload.
        assertArrayEquals(text("are you there"), clientPayload(client.sent.get(0), 10));
        assertEquals(List.of("1001 going away"), client.disconnects);
    }

    @Test
    public void binaryMessagesAreDroppedAndTheStreamsEndMidFrameIsEof() throws Exception {
        // Opcode 2 is binary; it produces no onMessage, and the following text frame still
        // arrives.
        Client client = parse(frame(true, 2, new byte[] {1, 2}, null, 0), frame(true, 1, text("x"), null, 0), close(1000, ""));
        assertEquals(List.of("x"), client.messages);

        // Keeps 5 bytes: the two header bytes and 3 of the 9 payload bytes, so the stream ends
        // inside the frame.
        byte[] cut = Arrays.copyOf(frame(true, 1, text("cut short"), null, 0), 5);
        assertThrows(EOFException.class, () -> parse(frame(true, 2, new byte[] {1, 2}, null, 0), cut));
    }
}
