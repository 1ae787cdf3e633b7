package com.ixmerex.fan.app.activity;

/** The launcher's sync and the home screen it opens, for the tests of screens in other packages. */
public final class LoadingActivityTestAccess {
    private LoadingActivityTestAccess() {
    }

    public static HomeActivity syncAndOpenHome() throws Exception {
        return AudioPlayerTest.syncAndOpenHome();
    }
}
