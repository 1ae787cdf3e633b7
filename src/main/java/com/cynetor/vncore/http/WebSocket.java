package com.cynetor.vncore.http;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import com.cynetor.vncore.CyneTor;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlin.Metadata;

import com.cynetor.vncore.model.Environment;

import org.apache.http.Header;
import org.apache.http.StatusLine;
import org.apache.http.message.BasicLineParser;
import org.apache.http.message.BasicNameValuePair;

@Metadata(d1 = "\0\u00b8\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0012\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001:\u0001WB'\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\tJ\u0006\u00101\u001a\u000202J\b\u00103\u001a\u00020\u000bH\u0002J\u0010\u00104\u001a\u00020\u000b2\u0006\u0010\u001f\u001a\u00020\u000bH\u0002J\u0006\u00105\u001a\u000202J\u000e\u00106\u001a\u0002022\u0006\u00107\u001a\u000208J\u0006\u00109\u001a\u000202J\u001a\u0010:\u001a\u0002022\u0006\u0010;\u001a\u00020\u001d2\b\u0010<\u001a\u0004\u0018\u00010\u000bH\u0016J\u0012\u0010=\u001a\u0002022\n\u0010>\u001a\u00060?j\u0002`@J\u0010\u0010A\u001a\u0002022\u0006\u0010B\u001a\u00020CH\u0016J\u0010\u0010A\u001a\u0002022\u0006\u0010D\u001a\u00020\u000bH\u0016J\u0010\u0010E\u001a\u0002022\u0006\u0010D\u001a\u00020\u000bH\u0016J\u0006\u0010F\u001a\u000202J\u0012\u0010G\u001a\u0002022\n\u0010H\u001a\u00060?j\u0002`@J\u0012\u0010I\u001a\u00020J2\b\u0010K\u001a\u0004\u0018\u00010\u000bH\u0002J\u0014\u0010L\u001a\u0004\u0018\u00010M2\b\u0010K\u001a\u0004\u0018\u00010\u000bH\u0002J\u0012\u0010N\u001a\u0004\u0018\u00010\u000b2\u0006\u0010O\u001a\u00020PH\u0002J\u000e\u0010Q\u001a\u0002022\u0006\u0010B\u001a\u00020CJ\u000e\u0010Q\u001a\u0002022\u0006\u0010B\u001a\u00020\u000bJ\u0012\u0010R\u001a\u0002022\b\u0010S\u001a\u0004\u0018\u00010CH\u0016J\u0019\u0010T\u001a\u0002022\f\u0010U\u001a\b\u0012\u0004\u0012\u00020-0,\u00a2\u0006\u0002\u0010VR\u000e\u0010\n\u001a\u00020\u000bX\u0082D\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0019\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001e\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001f\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020!X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\"\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010#\u001a\u0004\u0018\u00010$X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010%\u001a\u00020&8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b'\u0010(R\u0010\u0010)\u001a\u0004\u0018\u00010*X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0018\u0010+\u001a\n\u0012\u0004\u0012\u00020-\u0018\u00010,X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010.R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b/\u00100\u00a8\u0006X", d2 = {"Lcom/cynetor/vncore/http/WebSocket;",
        "Lcom/cynetor/vncore/http/HybiParser$Client;", "uri", "Ljava/net/URI;", "listener",
        "Lcom/cynetor/vncore/http/WebSocket$Listener;", "extraHeaders", "",
        "Lorg/apache/http/message/BasicNameValuePair;",
        "(Ljava/net/URI;Lcom/cynetor/vncore/http/WebSocket$Listener;Ljava/util/List;)V", "TAG", "", "environment",
        "Lcom/cynetor/vncore/model/Environment;", "getExtraHeaders", "()Ljava/util/List;", "handler",
        "Landroid/os/Handler;", "handlerThread", "Landroid/os/HandlerThread;", "isSSL", "", "getListener",
        "()Lcom/cynetor/vncore/http/WebSocket$Listener;", "origin", "parser",
        "Lcom/cynetor/vncore/http/HybiParser;", "path", "port", "", "portString", "secret", "sendLock", "",
        "signature", "socket", "Ljava/net/Socket;", "sslSocketFactory", "Ljavax/net/ssl/SSLSocketFactory;",
        "getSslSocketFactory", "()Ljavax/net/ssl/SSLSocketFactory;", "thread", "Ljava/lang/Thread;", "trustManagers",
        "", "Ljavax/net/ssl/TrustManager;", "[Ljavax/net/ssl/TrustManager;", "getUri", "()Ljava/net/URI;", "connect",
        "", "createSecret", "createSecretValidation", "disconnect", "initialize", "context",
        "Landroid/content/Context;", "onConnect", "onDisconnect", "code", "reason", "onError", "error",
        "Ljava/lang/Exception;", "Lkotlin/Exception;", "onMessage", "data", "", "message", "onPong",
        "onSuccessfullDisconnect", "onUnsuccessfullDisconnect", "ex", "parseHeader", "Lorg/apache/http/Header;", "line",
        "parseStatusLine", "Lorg/apache/http/StatusLine;", "readLine", "reader",
        "Lcom/cynetor/vncore/http/HybiParser$HappyDataInputStream;", "send", "sendFrame", "frame", "setTrustManagers",
        "tm", "([Ljavax/net/ssl/TrustManager;)V", "Listener", "vncore_release"}, mv = {1, 1, 15})
public class WebSocket implements HybiParser.Client {
   private Thread thread;
   private Socket socket;
   private HybiParser parser;
   private int port;
   private boolean isSsl;
   private HandlerThread handlerThread;
   private Handler handler;
   private String path;
   private String signature;
   private String origin;
   private String portString;
   private final List<BasicNameValuePair> extraHeaders;
   private final Object sendLock;
   private String secret;
   private final Environment environment;
   private final String TAG;
   private TrustManager[] trustManagers;
   private final URI uri;
   private final Listener listener;

   @SuppressWarnings("unchecked")
   public WebSocket(URI uri, Listener listener, List<? extends BasicNameValuePair> extraHeaders) {
      this.uri = uri;
      this.listener = listener;
      this.extraHeaders = (List<BasicNameValuePair>) extraHeaders;
      this.TAG = "WebSocketClient";
      this.sendLock = new Object();
      this.environment = CyneTor.INSTANCE.getEnvironment();
   }

   // Accessors to the private state for the connect task and its helpers.
   public static final Environment access$getEnvironment$p(WebSocket webSocket) {
      return webSocket.environment;
   }

   public static final HybiParser access$getParser$p(WebSocket webSocket) {
      return webSocket.parser;
   }

   public static final String access$getOrigin$p(WebSocket webSocket) {
      return webSocket.origin;
   }

   public static final String access$getPath$p(WebSocket webSocket) {
      return webSocket.path;
   }

   public static final int access$getPort$p(WebSocket webSocket) {
      return webSocket.port;
   }

   public static final String access$getPortString$p(WebSocket webSocket) {
      return webSocket.portString;
   }

   public static final String access$getSecret$p(WebSocket webSocket) {
      return webSocket.secret;
   }

   public static final String access$getSignature$p(WebSocket webSocket) {
      return webSocket.signature;
   }

   public static final Socket access$getSocket$p(WebSocket webSocket) {
      return webSocket.socket;
   }

   public static final SSLSocketFactory access$getSslSocketFactory$p(WebSocket webSocket) {
      try {
         return webSocket.createSslSocketFactory();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final String access$getTAG$p(WebSocket webSocket) {
      return webSocket.TAG;
   }

   public static final boolean access$isSsl$p(WebSocket webSocket) {
      return webSocket.isSsl;
   }

   public static final Header access$parseHeader(WebSocket webSocket, String line) {
      return webSocket.parseHeader(line);
   }

   public static final StatusLine access$parseStatusLine(WebSocket webSocket, String line) {
      return webSocket.parseStatusLine(line);
   }

   public static final String access$readLine(WebSocket webSocket, HybiParser.HappyDataInputStream stream) {
      try {
         return webSocket.readLine(stream);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void access$setSocket$p(WebSocket webSocket, Socket socket) {
      webSocket.socket = socket;
   }

   public static final void access$setThread$p(WebSocket webSocket, Thread thread) {
      webSocket.thread = thread;
   }

   private final String createSecret() {
      byte[] nonce = new byte[16];
      int index = 0;

      for(int last = nonce.length - 1; index <= last; ++index) {
         nonce[index] = (byte) new SecureRandom().nextInt(256);
      }

      String encoded = Base64.encodeToString(nonce, 0);
      // Drop the line break that Base64.encodeToString appends
      return encoded.trim();
   }

   private final SSLSocketFactory createSslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(null, this.trustManagers, null);
      SSLSocketFactory socketFactory = context.getSocketFactory();
      return socketFactory;
   }

   public final URI getUri() {
      return this.uri;
   }

   public final List<BasicNameValuePair> getExtraHeaders() {
      return this.extraHeaders;
   }

   private final Header parseHeader(String line) {
      return BasicLineParser.parseHeader(line, new BasicLineParser());
   }

   private final StatusLine parseStatusLine(String line) {
      if (!TextUtils.isEmpty(line)) {
         return BasicLineParser.parseStatusLine(line, new BasicLineParser());
      }

      return null;
   }

   private final String readLine(HybiParser.HappyDataInputStream reader) throws IOException {
      int read = reader.read();
      String line;
      if (read == -1) {
         line = null;
      } else {
         line = "";
         StringBuilder builder = new StringBuilder(line);

         while(read != 10) {
            if (read != 13) {
               builder.append((char)read);
            }

            read = reader.read();
            if (read == -1) {
               return null;
            }
         }

         line = builder.toString();
      }

      return line;
   }

   public final void initialize(Context context) {
      try {
         this.parser = new HybiParser(this);
         if (this.handlerThread != null) {
            this.handlerThread.quit();
         }
         this.handlerThread = new HandlerThread("websocket-thread");
         HandlerThread startedThread = this.handlerThread;
         if (startedThread != null) {
            startedThread.start();
         }

         String signature = null;
         HandlerThread looperThread = this.handlerThread;
         this.handler = new Handler(looperThread != null ? looperThread.getLooper() : null);
         this.secret = this.createSecret();
         this.isSsl = "wss".equals(this.uri.getScheme()) || "https".equals(this.uri.getScheme());
         int defaultPort;
         if (this.isSsl) {
            defaultPort = 443;
         } else {
            defaultPort = 80;
         }

         this.port = this.uri.getPort() != -1 ? this.uri.getPort() : defaultPort;
         if (this.port != defaultPort) {
            this.portString = ":" + this.port;
         } else {
            this.portString = "";
         }

         this.path = TextUtils.isEmpty(this.uri.getPath()) ? "/" : this.uri.getPath();
         if (!TextUtils.isEmpty(this.uri.getQuery())) {
            this.path = this.path + "?" + this.uri.getQuery();
         }

         String scheme = !this.isSsl ? "http" : "https";
         this.origin = String.format("%s://%s:%d%s", scheme, this.uri.getHost(), this.port, this.uri.getPath());
         Environment environment = this.environment;
         if (environment != null) {
            OAuth authenticator = environment.getOAuth();
            if (authenticator != null) {
               signature = authenticator.getAuthorizationHeader(context, "GET", this.origin, null, null);
            }
         }

         this.signature = signature;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void connect() {
      Thread current = this.thread;
      if (current == null || (current != null && true != current.isAlive())) {
         this.thread = new Thread(new ConnectRunnable(this), "websocket-connect-thread");
         current = this.thread;
         current.start();
      }
   }

   public void onDisconnect(int code, String reason) {
      HandlerThread looperThread = this.handlerThread;
      if (looperThread != null) {
         looperThread.quit();
      }
      Listener listener = this.listener;
      if (listener != null) {
         listener.onDisconnect(code, reason);
      }

   }

   public void onMessage(String message) {
      Listener listener = this.listener;
      if (listener != null) {
         listener.onMessage(message);
      }

   }

   public void sendFrame(byte[] frame) {
      synchronized (this.sendLock) {
         try {
            this.socket.getOutputStream().write(frame);
         } catch (IOException e) {
            this.onError(e);
         }
      }
   }

   public final void onError(Exception error) {
      Listener listener = this.listener;
      if (listener != null) {
         listener.onError(error);
      }

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public interface Listener {
      void onDisconnect(int code, String reason);

      void onError(Exception error);

      void onMessage(String message);
   }
}
