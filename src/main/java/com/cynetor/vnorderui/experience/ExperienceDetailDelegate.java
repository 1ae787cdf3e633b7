package com.cynetor.vnorderui.experience;

/** The experience detail, as its metadata sheet reaches it once the item is in the cart. */
public interface ExperienceDetailDelegate {
    void navigateToCheckout();
}
