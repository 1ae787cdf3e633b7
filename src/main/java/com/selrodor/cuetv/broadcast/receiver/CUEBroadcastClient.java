package com.selrodor.cuetv.broadcast.receiver;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrodor.cuetv.broadcast.receiver.ble.CUEBleBroadcastClientImpl;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

/**
 * CUEBroadcastClient
 * ++++++++
 * The interface in charge of listening for broadcasted Cue triggers.
 * <p>
 * An instance of {@link CUEBroadcastClient} is acquired by calling {@link Companion#create}.
 */
@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0006\bg\u0018\0 \u000e2\u00020\u0001:\u0002\u000e\u000fJ\b\u0010\u0006\u001a\u00020\u0007H'J\u0013\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tH&\u00a2\u0006\u0002\u0010\u000bJ\b\u0010\f\u001a\u00020\u0007H'J\b\u0010\r\u001a\u00020\u0007H'R\u0012\u0010\u0002\u001a\u00020\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0010", d2 = {"Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient;",
        "Landroidx/lifecycle/LifecycleObserver;", "listener",
        "Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;", "getListener",
        "()Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;", "release", "",
        "requiredPermissions", "", "", "()[Ljava/lang/String;", "start", "stop", "Companion", "OnCueTriggerListener",
        "receiver_release"}, mv = {1, 1, 15})
@Keep
public interface CUEBroadcastClient extends LifecycleObserver {

    /**
     * Interface for receiving {@link CUEBroadcastClient} events.
     */
    @Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;",
            "", "onCueTriggerHeard", "", "trigger", "", "receiver_release"}, mv = {1, 1, 15})
    @Keep
    interface OnCueTriggerListener {
        /**
         * function provided by the application that fires off whenever a new trigger is detected
         *
         * @param trigger the trigger that was heard
         */
        void onCueTriggerHeard(String trigger);
    }

    /**
     * Get the implementing class's {@link OnCueTriggerListener}, initialized when {@link Companion#create} is called.
     * @return the {@link Companion#create} provided {@link OnCueTriggerListener}
     */
    OnCueTriggerListener getListener();

    /**
     * Start the listener/detector. The system will start scanning for broadcasted cue triggers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start();

    /**
     * Pause the listener/detector. The system will stop scanning for broadcasted cue triggers.
     * After pausing, you can resume receiving cue triggers by calling {@link #start}.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop();

    /**
     * Release the listener/detector. Called when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void release();

    /**
     * Used to access the permissions required before start can be called.
     * <p>
     * Permissions are required during runtime and will need to be requested from the Android OS.
     *
     * @return Permissions required for the implementing class and to call start()
     */
    String[] requiredPermissions();

    /**
     * This Companion Object is how the correct implementing class of {@link CUEBroadcastClient}
     * is retrieved.
     */
    Companion COMPANION = Companion.INSTANCE;

    @Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J,\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\n\b\u0002\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0007\u00a8\u0006\r", d2 = {"Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$Companion;",
            "", "()V", "create", "Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient;", "context",
            "Landroid/content/Context;", "uuid", "", "listener",
            "Lcom/selrodor/cuetv/broadcast/receiver/CUEBroadcastClient$OnCueTriggerListener;", "owner",
            "Landroidx/lifecycle/LifecycleOwner;", "receiver_release"}, mv = {1, 1, 15})
    final class Companion  {

        /**
         * INSTANCE is not to be used, but is required to create a static instance for the Companion Object.
         */
        static final Companion INSTANCE =  new Companion();

        private Companion() {}

        /**
         * The create call initializes a properly set up instance of CUEBroadcastClient
         *
         * @param context the {@link Context} used by the client
         * @param uuid the Service UUID whose service data carries the triggers.
         * @param listener the implementation of {@link OnCueTriggerListener} that notifies the app for each new trigger heard by the Client.
         * @param owner the optional {@link LifecycleOwner} whose lifecycle drives the {@link CUEBroadcastClient}; may be null.
         * @return a new instance of {@link CUEBroadcastClient}
         */
        @Keep
        public final CUEBroadcastClient create(
                Context context,
                String uuid,
                OnCueTriggerListener listener,
                LifecycleOwner owner) {

            Intrinsics.checkNotNull(context, "context");
            Intrinsics.checkNotNull(uuid, "uuid");
            Intrinsics.checkNotNull(listener, "listener");

            CUEBroadcastClient instance = new CUEBleBroadcastClientImpl(context, uuid, listener);

            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) lifecycle.addObserver(instance);
            }

            return instance;
        }
    }
}
