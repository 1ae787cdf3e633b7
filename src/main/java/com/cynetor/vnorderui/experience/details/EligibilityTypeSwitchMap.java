/*
 * Gives three EligibilityType constants the case numbers 1 to 3 for switch statements, filling the
 * table once when the class loads.
 */
package com.cynetor.vnorderui.experience.details;

import eligibility.EligibilityType;

// Case indices used when switching over EligibilityType values.
public final class EligibilityTypeSwitchMap {
	/**
	 * The array is indexed by ordinal. Any constant not set in the static block keeps the default
	 * 0, which matches none of the cases 1 to 3.
	 */
	public static final int[] $SwitchMap$eligibility$EligibilityType = new int[EligibilityType.values().length];

	static {
		$SwitchMap$eligibility$EligibilityType[EligibilityType.SEASON_TICKET_HOLDER.ordinal()] = 1;
		$SwitchMap$eligibility$EligibilityType[EligibilityType.LOCATION_BOUND.ordinal()] = 2;
		$SwitchMap$eligibility$EligibilityType[EligibilityType.PREFERRED_CARD_HOLDER.ordinal()] = 3;
	}
}
