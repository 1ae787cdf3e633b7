// Stand-in for firebase-jobdispatcher (not served): only what the cue receiver calls.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
