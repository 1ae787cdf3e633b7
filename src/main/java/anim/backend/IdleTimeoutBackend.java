package anim.backend;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.common.time.MonotonicClock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An {@link AnimationBackend} that can be idled if inactive for more than a given timeout
 *
 * @param <T> Type of the delegate backend
 */
public class IdleTimeoutBackend<T extends AnimationBackend> extends ForwardingBackend<T> {

    /**
     * onIdle runs on the executor while holding this backend's lock; no further check is queued
     * until the next draw.
     */
    public interface IdleListener {
        void onIdle();
    }

    IdleListener listener;
    boolean scheduled = false;
    private final MonotonicClock clock;
    private final Runnable idleCheck = new IdleCheckTask(this);
    private final ScheduledExecutorService executor;
    private long timeoutMs = 2000L;
    private long retryDelayMs = 1000L;
    private long lastDrawTime;

    private IdleTimeoutBackend(
            final T delegate,
            final IdleListener listener,
            final MonotonicClock clock,
            final ScheduledExecutorService executor) {
        super(delegate);
        this.listener = listener;
        this.clock = clock;
        this.executor = executor;
    }

    /**
     * Creates a new {@link IdleTimeoutBackend} with the given delegate and uses the delegate as the {@link
     * IdleListener}
     */
    public static <T extends AnimationBackend & IdleTimeoutBackend.IdleListener>
    ForwardingBackend<T> create(
            T backend, final MonotonicClock clock, final ScheduledExecutorService executor) {
        // The backend serves as both the delegate and the idle listener.
        return createWithListener(backend, backend, clock, executor);
    }

    /** Creates a new {@link IdleTimeoutBackend} with the given delegate and custom listener */
    public static <T extends AnimationBackend> ForwardingBackend<T> createWithListener(
            T delegate,
            final IdleListener listener,
            final MonotonicClock clock,
            final ScheduledExecutorService executor) {
        return new IdleTimeoutBackend<T>(delegate, listener, clock, executor);
    }

    final boolean isTimedOut() {
        // Strictly greater: after one draw at 0, checks at 1000 and 2000 reschedule, and 3000
        // fires onIdle.
        return clock.now() - lastDrawTime > timeoutMs;
    }

    final synchronized void scheduleIdleCheck() {
        // At most one check is pending at a time; repeated draws do not queue more.
        if (!scheduled) {
            scheduled = true;
            executor.schedule(idleCheck, retryDelayMs, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        // Stamped before drawing, so a draw that returns false still counts as activity.
        lastDrawTime = clock.now();
        boolean result = super.drawFrame(parent, canvas, frameNumber);
        scheduleIdleCheck();
        return result;
    }
}
