package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a baseball game (and a softball game).
 */
public class GameDetailBaseballHeaderFragment extends GameDetailBaseHeaderFragment {
}
