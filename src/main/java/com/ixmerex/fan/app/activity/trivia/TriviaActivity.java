package com.ixmerex.fan.app.activity.trivia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.R;

/**
 * The trivia game a link names by its quiz id (TRIVIA_QUIZ_ID).
 */
public class TriviaActivity extends AppCompatActivity {
    public static final String TRIVIA_QUIZ_ID = "trivia_quiz_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.trivia_title);
    }
}
