import java.lang.reflect.Field;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test starts a new Application in this one JVM, and MainApplication.onCreate makes a new ErrorExceptionHandler
 * the JVM's default handler, wrapping the one before it, as a process's start does once. After each test this unwraps
 * the test's handlers again, so that an uncaught exception isn't queued and stored once for every earlier test.
 */
public class AppProcessListener extends RunListener {
    @Override
    public void testFinished(Description description) throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        while (handler != null && handler.getClass().getName().equals("com.belrelia.sdk.core.exceptions.ErrorExceptionHandler")) {
            Field wrapped = handler.getClass().getDeclaredField("defaultExceptionHandler");
            wrapped.setAccessible(true);
            handler = (Thread.UncaughtExceptionHandler) wrapped.get(handler);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
