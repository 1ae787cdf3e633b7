package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a game of any other sport.
 */
public class GameDetailScoreboardHeader extends GameDetailBaseHeaderFragment {
}
