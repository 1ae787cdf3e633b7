package resources;

import com.cynetor.vnorderui.R;

/** The ordering UI's alert texts by the names its dialogs use. */
public final class Strings {
    public static final int something_went_wrong = R.string.something_went_wrong;
    public static final int something_went_wrong_body = R.string.something_went_wrong_body;
    public static final int ok = R.string.ok;
}
