package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a football game.
 */
public class GameDetailFootballHeaderFragment extends GameDetailBaseHeaderFragment {
}
