package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a generic game with no sport named.
 */
public class GameDetailGenericHeaderFragment extends GameDetailBaseHeaderFragment {
}
