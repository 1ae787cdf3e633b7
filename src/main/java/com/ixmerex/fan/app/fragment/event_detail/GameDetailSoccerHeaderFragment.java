package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a soccer game.
 */
public class GameDetailSoccerHeaderFragment extends GameDetailBaseHeaderFragment {
}
