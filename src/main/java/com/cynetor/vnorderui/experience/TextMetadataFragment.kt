/*
 * Collects one free-text entry from the user as a step of a metadata flow. Builder packs the hint,
 * max length, button text and error text into the fragment arguments, and onViewCreated reads them
 * back to configure the input. Pressing continue copies the field into userText and checks it with
 * validateInput. On success it passes the text to the delegate through saveSeatNote, then calls
 * clearMetadata; on failure it shows an error on the input layout. Touching the background hides
 * the keyboard.
 */
package com.cynetor.vnorderui.experience

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cynetor.vncoreui.protocol.InputValidatable
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringResources
import keyboard.KeyboardHider

class TextMetadataFragment : Fragment(), InputValidatable, View.OnClickListener,
    View.OnTouchListener {
    private var textFieldLayout: TextInputLayout? = null
    private var textField: TextInputEditText? = null
    private var continueButton: MaterialButton? = null
    private var textFieldHint: String? = null
    private var textFieldMaxLength: Int? = null
    private var continueButtonText: String? = null
    private var errorText: String? = null
    /**
     * Set only when continue is pressed; validateInput assumes it is already non-null.
     */
    var userText: String? = null

    var delegate: MetadataManagerDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragment_text_metadata, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textFieldLayout = view.findViewById(ResourceIds.metadata_text_text_input_layout)
        textField = view.findViewById(ResourceIds.metadata_text_text_input_edit_text)
        continueButton = view.findViewById(ResourceIds.metadata_text_continue_button)

        continueButtonText = arguments?.getString(CONTINUE_BUTTON_TEXT_KEY)
        textFieldHint = arguments?.getString(TEXT_FIELD_HINT)
        // Builder always stores a value, so this is null only when the fragment has no arguments
        // bundle.
        textFieldMaxLength = arguments?.getInt(TEXT_FIELD_MAX_LENGTH_KEY)
        errorText = arguments?.getString(ERROR_TEXT_KEY)

        // 250 applies here only without arguments, and it matches Builder's default.
        val maxLengthInt: Int = this.textFieldMaxLength ?: 250

        textFieldLayout?.counterMaxLength = maxLengthInt
        // The LengthFilter blocks typing past the limit, while counterMaxLength only drives the
        // displayed counter.
        textField?.filters = arrayOf(InputFilter.LengthFilter(maxLengthInt))

        textFieldLayout?.hint = this.textFieldHint
        // Taps on the field reach onClick but match no branch there.
        textField?.setOnClickListener(this)
        continueButton?.text = this.continueButtonText
        continueButton?.setOnClickListener(this)

        view.findViewById<ConstraintLayout>(ResourceIds.metadata_text_constraint_layout)
            .setOnTouchListener(this)
    }

    /**
     * Blank or whitespace-only text fails; for example, "   " trims to length 0. The length limit
     * is checked on the untrimmed text, so with a limit of 250, a 250-character entry passes and a
     * 251-character one fails. Throws if userText or textFieldMaxLength is null.
     */
    override fun validateInput(): Boolean {
        val trimmedText: String = userText!!.trim()
        if (trimmedText.length <= 0 || userText!!.length > textFieldMaxLength!!) {
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.metadata_text_continue_button -> {
                userText = textField?.text.toString()
                if (validateInput()) {
                    // The text is saved before the field and error are cleared, so the delegate
                    // receives the entry before the input is reset for the next one.
                    delegate?.saveSeatNote(userText)
                    textField?.text?.clear()
                    textFieldLayout?.error = null
                    delegate?.clearMetadata()
                } else if (textFieldLayout != null) {
                    // A supplied error text takes priority; otherwise the blank-field string is
                    // used, and if there is no context the error is set to null.
                    textFieldLayout!!.error = (errorText
                            ?: context?.getString(StringResources.blank_field_error_message))
                }
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity?.let {
            if (v != null) {
                KeyboardHider.hideKeyboard(it, v)
            }
        }
        // Returning true consumes every touch on the background layout.
        return true
    }

    /**
     * Values are held until build; build writes them into one Bundle that this Builder keeps for
     * its whole life.
     */
    class Builder {
        private var textFieldHint: String? = null
        private var textFieldMaxLength: Int? = null
        private var continueButtonText: String? = null
        private var errorText: String? = null
        private val arguments = Bundle()

        fun setErrorText(errorText: String?): Builder {
            this.errorText = errorText;
            return this
        }

        fun setTextFieldHint(textFieldHint: String?): Builder {
            this.textFieldHint = textFieldHint
            return this
        }

        fun setTextFieldMaxLength(textFieldMaxLength: Int?): Builder {
            this.textFieldMaxLength = textFieldMaxLength
            return this
        }

        fun setContinueButtonText(continueButtonText: String?): Builder {
            this.continueButtonText = continueButtonText
            return this
        }

        fun build(): TextMetadataFragment {
            arguments.putString(TEXT_FIELD_HINT, textFieldHint)
            // A null max length is stored as 250, so onViewCreated and validateInput always see a
            // number.
            arguments.putInt(TEXT_FIELD_MAX_LENGTH_KEY, textFieldMaxLength ?: 250)
            arguments.putString(CONTINUE_BUTTON_TEXT_KEY, continueButtonText)
            arguments.putString(ERROR_TEXT_KEY, errorText)
            val textMetadataFragment = TextMetadataFragment()
            textMetadataFragment.arguments = arguments
            return textMetadataFragment
        }
    }

    companion object {
        /**
         * These keys link build, which writes the arguments, to onViewCreated, which reads them.
         */
        private const val TEXT_FIELD_HINT = "TEXT_FIELD_HINT"
        private const val TEXT_FIELD_MAX_LENGTH_KEY = "TEXT_FIELD_MAX_LENGTH_KEY"
        private const val CONTINUE_BUTTON_TEXT_KEY = "CONTINUE_BUTTON_TEXT_KEY"
        private const val ERROR_TEXT_KEY = "ERROR_TEXT_KEY"
    }
}
