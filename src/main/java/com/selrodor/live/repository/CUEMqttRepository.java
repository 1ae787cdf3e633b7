package com.selrodor.live.repository;

import android.content.Context;
import android.util.Log;

import com.selrodor.live.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

@Metadata(d1 = {"\0?\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010#\n\u0002\u0018\u0002\n\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\n*\u0001\r\u0018\0 \u00192\u00020\u0001:\u0003\u0019\u001a\u001bB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0011\u001a\u00020\u0012H\u0002J\u0016\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\tJ\u0016\u0010\u0016\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0017\u001a\u00020\u000bJ\u0016\u0010\u0018\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0017\u001a\u00020\u000bR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u0007\u001a\u0014\u0012\u0004\u0012\u00020\t\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000eR\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c"}, d2 = {"Lcom/selrodor/live/repository/CUEMqttRepository;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "client", "Lorg/eclipse/paho/android/service/MqttAndroidClient;", "listeners", "", "", "", "Lcom/selrodor/live/repository/CUEMqttRepository$OnMessageListener;", "mqttCallback", "com/selrodor/live/repository/CUEMqttRepository$mqttCallback$1", "Lcom/selrodor/live/repository/CUEMqttRepository$mqttCallback$1;", "mqttToken", "Lorg/eclipse/paho/client/mqttv3/IMqttToken;", "initSubscriptions", "", "publish", "topic", "payload", "subscribe", "listener", "unsubscribe", "Companion", "MqttActionListener", "OnMessageListener", "library_cueLiveRelease"}, mv = {1, 1, 16})
public final class CUEMqttRepository {
    private final org.eclipse.paho.android.service.MqttAndroidClient client;
    private final java.util.Map<java.lang.String, java.util.Set<com.selrodor.live.repository.CUEMqttRepository.OnMessageListener>> listeners;
    private final MqttCallbackExtended mqttCallback;
    private IMqttToken mqttToken;
    private static final boolean DEBUG = false;
    private static java.lang.String TAG = "CUEMqttRepository";
    
    static {
        new Companion(null);
    }
    
    public final void publish(@org.jetbrains.annotations.NotNull()
    java.lang.String topic, @org.jetbrains.annotations.NotNull()
    java.lang.String payload) {
        try {
            byte[] bytes = payload.getBytes(Charsets.UTF_8);
            client.publish(topic, bytes, 2, false, null, new MqttActionListener("publish-" + topic));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final void subscribe(@org.jetbrains.annotations.NotNull()
    java.lang.String topic, @org.jetbrains.annotations.NotNull()
    com.selrodor.live.repository.CUEMqttRepository.OnMessageListener listener) {
        try {
            Set<OnMessageListener> topicListeners = listeners.get(topic);
            if (topicListeners == null) {
                topicListeners = new LinkedHashSet<>();
                listeners.put(topic, topicListeners);
            }
            topicListeners.add(listener);
            IMqttToken token = mqttToken;
            // While connecting or disconnected, subscriptions are made once the connection succeeds
            if ((token != null && !token.isComplete()) || !client.isConnected()) {
                return;
            }
            client.subscribe(topic, 2, null, new MqttActionListener("subscription"));
        } catch (MqttException e) {
            if (DEBUG) {
                Log.e(TAG, "Failed to subscribe to topic", e);
            }
        }
    }
    
    private final void initSubscriptions() {
        for (String topic : listeners.keySet()) {
            Set<OnMessageListener> topicListeners = listeners.get(topic);
            if (topicListeners != null) {
                for (OnMessageListener listener : topicListeners) {
                    subscribe(topic, listener);
                }
            }
        }
    }
    
    public final void unsubscribe(@org.jetbrains.annotations.NotNull()
    java.lang.String topic, @org.jetbrains.annotations.NotNull()
    com.selrodor.live.repository.CUEMqttRepository.OnMessageListener listener) {
        try {
            Set<OnMessageListener> topicListeners = listeners.get(topic);
            if (topicListeners != null) {
                topicListeners.remove(listener);
                if (topicListeners.isEmpty()) {
                    client.unsubscribe(topic);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    /**
     * Ends the connection and lets go of the MQTT service, for a screen that is done with it; the
     * repository is not used after it.
     */
    public final void disconnect() {
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException e) {
            if (DEBUG) {
                Log.e(TAG, "Failed to disconnect", e);
            }
        }
        client.unregisterResources();
    }
    
    public CUEMqttRepository(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        listeners = new LinkedHashMap<>();
        mqttCallback = new MqttCallbackExtended() {
            @java.lang.Override()
            public void connectComplete(boolean reconnect, String serverUri) {
                if (DEBUG) {
                    Log.i(TAG, "Connection to MQTT established. reconnect=" + reconnect);
                }
            }
            
            @java.lang.Override()
            public void connectionLost(Throwable cause) {
                if (DEBUG) {
                    Log.w(TAG, "Connection to MQTT server is lost", cause);
                }
            }
            
            @java.lang.Override()
            public void messageArrived(String topic, MqttMessage message) {
                String payload = new String(message.getPayload(), Charsets.UTF_8);
                Set<OnMessageListener> topicListeners = listeners.get(topic);
                if (topicListeners != null) {
                    for (OnMessageListener listener : topicListeners) {
                        listener.onMessage(topic, payload);
                    }
                }
            }
            
            @java.lang.Override()
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        };
        MqttAndroidClient client = new MqttAndroidClient(context.getApplicationContext(),
                context.getString(R.string.cue_mqtt_connection_url), org.eclipse.paho.client.mqttv3.MqttAsyncClient.generateClientId());
        client.setCallback(mqttCallback);
        this.client = client;
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(false);
        try {
            mqttToken = this.client.connect(options, null, new MqttActionListener("mqtt connection") {
                @java.lang.Override()
                public void onSuccess(IMqttToken token) {
                    super.onSuccess(token);
                    DisconnectedBufferOptions bufferOptions = new DisconnectedBufferOptions();
                    bufferOptions.setBufferEnabled(true);
                    bufferOptions.setBufferSize(1);
                    CUEMqttRepository.this.client.setBufferOpts(bufferOptions);
                    mqttToken = null;
                    initSubscriptions();
                }
            });
        } catch (MqttException e) {
            if (DEBUG) {
                Log.e(TAG, "Failed to connect to server", e);
            }
        }
    }
    
    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    private static class MqttActionListener implements IMqttActionListener {
        private final java.lang.String description;
        
        /**
         * {@inheritDoc}
         */
        @java.lang.Override()
        public void onFailure(@org.jetbrains.annotations.NotNull()
        IMqttToken token, @org.jetbrains.annotations.Nullable()
        java.lang.Throwable exception) {
            if (DEBUG) {
                Log.e(TAG, description + " failed", exception);
            }
        }
        
        /**
         * {@inheritDoc}
         */
        @java.lang.Override()
        public void onSuccess(@org.jetbrains.annotations.NotNull()
        IMqttToken token) {
            if (DEBUG) {
                Log.d(TAG, description + " success");
            }
        }
        
        public MqttActionListener(@org.jetbrains.annotations.NotNull()
        java.lang.String description) {
            super();
            this.description = description;
        }
    }
    
    public static abstract interface OnMessageListener {
        
        public abstract void onMessage(@org.jetbrains.annotations.NotNull()
        java.lang.String topic, @org.jetbrains.annotations.NotNull()
        java.lang.String payload);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
