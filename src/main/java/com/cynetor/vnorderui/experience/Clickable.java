/*
 * Contract for objects that report, through one boolean query, whether they are clickable.
 */
package com.cynetor.vnorderui.experience;

public interface Clickable {
    boolean isClickable();
}
