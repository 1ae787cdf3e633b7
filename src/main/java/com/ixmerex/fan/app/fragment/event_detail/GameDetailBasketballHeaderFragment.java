package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a basketball game.
 */
public class GameDetailBasketballHeaderFragment extends GameDetailBaseHeaderFragment {
}
