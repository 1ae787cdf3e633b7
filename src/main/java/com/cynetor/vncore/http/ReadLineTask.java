/*
 * Lets the connect runnable call WebSocket's private readLine and store the line in a shared
 * ObjectRef. The same value is both returned and left visible to the caller; null means the stream
 * ended.
 */
package com.cynetor.vncore.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

// Reads the next line from the stream into the shared line reference.
final class ReadLineTask extends Lambda<String> implements Function0<String> {
   final ConnectRunnable outer;
   final ObjectRef line;
   final HybiParser.HappyDataInputStream stream;

   @Override
   public final String invoke() {
      ObjectRef lineRef = this.line;
      // access$readLine rethrows IOException without declaring it.
      lineRef.element = WebSocket.access$readLine(this.outer.webSocket, this.stream);
      return (String)this.line.element;
   }

   ReadLineTask(ConnectRunnable outer, ObjectRef line, HybiParser.HappyDataInputStream stream) {
      super(0);
      this.outer = outer;
      this.line = line;
      this.stream = stream;
   }
}
