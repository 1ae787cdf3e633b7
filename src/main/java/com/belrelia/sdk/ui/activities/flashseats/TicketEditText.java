/*
 * An EditText that passes each key event to an optional listener before the input method handles
 * it, such as the back key that closes the keyboard. The listener only observes: its result is
 * ignored, and the default handling always runs after it.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field that also reports the keys the keyboard sends before the text takes them (e.g. back, done). */
public class TicketEditText extends AppCompatEditText {
    private KeyImeChange keyImeChangeListener;

    public TicketEditText(Context context) {
        super(context);
    }

    public TicketEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        this.keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With no listener set, the field behaves as a plain AppCompatEditText.
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // Returning the superclass result leaves the choice of consuming the key to the framework.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }
}
