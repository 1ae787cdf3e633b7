/*
 * Refreshes an ExperienceMenuFragment: it sets the pickup label to the stands menu's name,
 * rebuilds the experience list for the current event, then updates the loading and bottom-sheet
 * UI. It touches views, so it needs the main thread.
 */
package com.cynetor.vnorderui.experience

import android.widget.TextView
import com.cynetor.vnorderui.R

class ExperienceMenuPickUpCoroutine(private val fragment: ExperienceMenuFragment) {

    fun invokeSuspend() {
        // Update the pickup location view.
        val pickUpTextView = fragment.requireView().findViewById<TextView>(R.id.pickUpTextView)
        // A null menu or name leaves the label empty.
        pickUpTextView.text = fragment.standsViewModelOf().getMenu()?.getName()

        // Handle the UI.
        fragment.updateExperienceListForSelectedEventOf(fragment.viewModelOf().getEvent())
        fragment.handleUIForMenuLoadingOf()
        fragment.handleBottomSheetUIOf()
    }
}
