package com.ixmerex.fan.app.fragment;

/**
 * Marks a fragment that lists other pages; on the home screen the activity styles its toolbar.
 */
public interface BranchFragment {
}
