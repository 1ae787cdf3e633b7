package com.ixmerex.fan.app.fragment.event_detail;

/**
 * The header of a volleyball game.
 */
public class GameDetailVolleyballHeaderFragment extends GameDetailBaseHeaderFragment {
}
