package com.ixmerex.fan.app.utils;

import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Moves an audio resource along as its broadcast starts and ends: every five seconds it works
 * out the state by the time and, when it changed, sets it on the resource and publishes it.
 */
public class AudioLiveUpdateUtil {

    private final AudioResource audioResource;
    private final PublishSubject<AudioState> subject;
    private Disposable ticker;

    public AudioLiveUpdateUtil(AudioResource audioResource, PublishSubject<AudioState> subject) {
        this.audioResource = audioResource;
        this.subject = subject;
    }

    public void startTicker() {
        dispose();
        ticker = Observable.interval(5, TimeUnit.SECONDS).subscribe(tick -> update(System.currentTimeMillis() / 1000));
    }

    void update(long now) {
        AudioState state = AudioUtil.stateAt(audioResource.getAudioStartTime(), audioResource.getAudioEndTime(), now);
        if (state != audioResource.getState()) {
            audioResource.setState(state);
            subject.onNext(state);
        }
    }

    public void dispose() {
        if (ticker != null) {
            ticker.dispose();
            ticker = null;
        }
    }
}
