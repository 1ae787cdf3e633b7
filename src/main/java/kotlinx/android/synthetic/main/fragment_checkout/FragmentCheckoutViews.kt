/*
 * Looks up the checkout screen's views by id each time a property is read. Every extension
 * property goes through find, which asks the fragment's current root view for that id. Nothing is
 * cached, so a read before the fragment's view exists, or after it is destroyed, throws from
 * requireView. A read while the view is attached always returns the view in the current hierarchy.
 */
package kotlinx.android.synthetic.main.fragment_checkout

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.cynetor.vnorderui.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The views of fragment_checkout that CheckoutFragment names directly, found in the fragment's
// view by id as the layout's view accessors did.
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

/**
 * Each property does a new findViewById search, so a value read many times in one method can be
 * held in a local.
 */
val Fragment.checkoutPromoCodeLabel: TextView get() = find(R.id.checkoutPromoCodeLabel)
val Fragment.checkoutPromoSeparatorView: View get() = find(R.id.checkoutPromoSeparatorView)
val Fragment.checkoutNameTextInputEditText: TextInputEditText get() = find(R.id.checkoutNameTextInputEditText)
val Fragment.checkoutNameTextInputLayout: TextInputLayout get() = find(R.id.checkoutNameTextInputLayout)
val Fragment.checkoutEmailReceiptTextInputEditText: TextInputEditText get() = find(R.id.checkoutEmailReceiptTextInputEditText)
val Fragment.checkoutEmailReceiptTextInputLayout: TextInputLayout get() = find(R.id.checkoutEmailReceiptTextInputLayout)
/**
 * A ConstraintLayout Group: setting its visibility shows or hides all of the views it references
 * together.
 */
val Fragment.checkoutVcGroup: Group get() = find(R.id.checkoutVcGroup)
val Fragment.checkoutUseVirtualCurrencySwitch: SwitchCompat get() = find(R.id.checkoutUseVirtualCurrencySwitch)
val Fragment.orderAheadButton: MaterialButton get() = find(R.id.orderAheadButton)
val Fragment.completeOrderButton: MaterialButton get() = find(R.id.completeOrderButton)
