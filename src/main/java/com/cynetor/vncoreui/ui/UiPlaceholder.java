/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.cynetor.vncoreui.ui;

public final class UiPlaceholder {
}
