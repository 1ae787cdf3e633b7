package com.cynetor.vnorderui.experience;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import keyboard.KeyboardHider;
import kotlin.Metadata;
import metadata.DateStateHolder;
import com.cynetor.vncoreui.protocol.InputValidatable;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

@Metadata(d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0012\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u0004:\u0001;B\u0005\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010'\u001a\u00020(2\b\u0010)\u001a\u0004\u0018\u00010*H\u0016J&\u0010+\u001a\u0004\u0018\u00010*2\u0006\u0010,\u001a\u00020-2\b\u0010.\u001a\u0004\u0018\u00010/2\b\u00100\u001a\u0004\u0018\u000101H\u0016J\b\u00102\u001a\u00020(H\u0016J\u001c\u00103\u001a\u0002042\b\u0010)\u001a\u0004\u0018\u00010*2\b\u00105\u001a\u0004\u0018\u000106H\u0016J\u001a\u00107\u001a\u00020(2\u0006\u00108\u001a\u00020*2\b\u00100\u001a\u0004\u0018\u000101H\u0016J\b\u00109\u001a\u000204H\u0016J\u0012\u00109\u001a\u0002042\b\u0010:\u001a\u0004\u0018\u00010\u0012H\u0002R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0017\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u001c\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u001c\u0010!\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u001e\"\u0004\b#\u0010 R\u001c\u0010$\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u001e\"\u0004\b&\u0010 \u00a8\u0006<", d2 = {"Lcom/cynetor/vnorderui/experience/SeatMetadataFragment;",
        "Landroidx/fragment/app/Fragment;", "Lcom/cynetor/vncoreui/protocol/InputValidatable;",
        "Landroid/view/View$OnClickListener;", "Landroid/view/View$OnTouchListener;", "()V", "continueButton",
        "Lcom/google/android/material/button/MaterialButton;", "continueButtonText", "", "delegate",
        "Lcom/cynetor/vnorderui/experience/MetadataManagerDelegate;", "getDelegate",
        "()Lcom/cynetor/vnorderui/experience/MetadataManagerDelegate;", "setDelegate",
        "(Lcom/cynetor/vnorderui/experience/MetadataManagerDelegate;)V", "errorText", "rowField",
        "Lcom/google/android/material/textfield/TextInputEditText;", "rowFieldHint", "rowFieldLayout",
        "Lcom/google/android/material/textfield/TextInputLayout;", "seatField", "seatFieldHint", "seatFieldLayout",
        "sectionField", "sectionFieldHint", "sectionFieldLayout", "userRow", "getUserRow", "()Ljava/lang/String;",
        "setUserRow", "(Ljava/lang/String;)V", "userSeat", "getUserSeat", "setUserSeat", "userSection",
        "getUserSection", "setUserSection", "onClick", "", "v", "Landroid/view/View;", "onCreateView", "inflater",
        "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "onResume", "onTouch", "", "event", "Landroid/view/MotionEvent;", "onViewCreated",
        "view", "validateInput", "forField", "Builder", "vnorderui_release"}, mv = {1, 1, 15})
public final class SeatMetadataFragment extends Fragment implements InputValidatable, View.OnClickListener, View.OnTouchListener {
    private HashMap _$_findViewCache;
    private MaterialButton continueButton;
    private String continueButtonText;
    private String errorText;
    private MetadataManagerDelegate delegate;
    private TextInputEditText rowField;
    private TextInputLayout rowFieldLayout;
    private String rowFieldHint;
    private TextInputEditText seatField;
    private TextInputLayout seatFieldLayout;
    private String seatFieldHint;
    private TextInputEditText sectionField;
    private TextInputLayout sectionFieldLayout;
    private String sectionFieldHint;
    private String userRow;
    private String userSeat;
    private String userSection;

    public static final void access$setContinueButtonText$p(SeatMetadataFragment fragment, String continueButtonText) {
        fragment.continueButtonText = continueButtonText;
    }

    public static final void access$setErrorText$p(SeatMetadataFragment fragment, String errorText) {
        fragment.errorText = errorText;
    }

    public static final void access$setRowFieldHint$p(SeatMetadataFragment fragment, String rowFieldHint) {
        fragment.rowFieldHint = rowFieldHint;
    }

    public static final void access$setSeatFieldHint$p(SeatMetadataFragment fragment, String seatFieldHint) {
        fragment.seatFieldHint = seatFieldHint;
    }

    public static final void access$setSectionFieldHint$p(SeatMetadataFragment fragment, String sectionFieldHint) {
        fragment.sectionFieldHint = sectionFieldHint;
    }

    public static final class Builder {
        private String continueButtonText;
        private String errorText;
        private String rowFieldHint;
        private String seatFieldHint;
        private String sectionFieldHint;

        public final Builder setSectionFieldHint(String hint) {
            this.sectionFieldHint = hint;
            return this;
        }

        public final Builder setRowFieldHint(String hint) {
            this.rowFieldHint = hint;
            return this;
        }

        public final Builder setSeatFieldHint(String hint) {
            this.seatFieldHint = hint;
            return this;
        }

        public final Builder setContinueButtonText(String hint) {
            this.continueButtonText = hint;
            return this;
        }

        public final Builder setErrorText(String hint) {
            this.errorText = hint;
            return this;
        }

        public final SeatMetadataFragment build() {
            SeatMetadataFragment seatMetadataFragment = new SeatMetadataFragment();
            SeatMetadataFragment.access$setSectionFieldHint$p(seatMetadataFragment, this.sectionFieldHint);
            SeatMetadataFragment.access$setRowFieldHint$p(seatMetadataFragment, this.rowFieldHint);
            SeatMetadataFragment.access$setSeatFieldHint$p(seatMetadataFragment, this.seatFieldHint);
            SeatMetadataFragment.access$setContinueButtonText$p(seatMetadataFragment, this.continueButtonText);
            SeatMetadataFragment.access$setErrorText$p(seatMetadataFragment, this.errorText);
            return seatMetadataFragment;
        }
    }

    public boolean validateInput() {
        return hasText(this.sectionField);
    }

    public final void setDelegate(MetadataManagerDelegate metadataManagerDelegate) {
        this.delegate = metadataManagerDelegate;
    }

    @Override
    public void onClick(View view) {
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;
        int metadata_seat_continue_button = ResourceIds.metadata_seat_continue_button;
        if (clickedId != null && clickedId.intValue() == metadata_seat_continue_button) {
            if (validateInput()) {
                AppCompatEditText section = this.sectionField;
                this.userSection = String.valueOf(section != null ? section.getText() : null);
                AppCompatEditText row = this.rowField;
                this.userRow = String.valueOf(row != null ? row.getText() : null);
                AppCompatEditText seat = this.seatField;
                this.userSeat = String.valueOf(seat != null ? seat.getText() : null);
                MetadataManagerDelegate metadataManagerDelegate = this.delegate;
                if (metadataManagerDelegate != null) {
                    metadataManagerDelegate.saveSeatMetadata(this.userSection, this.userRow, this.userSeat);
                }
                AppCompatEditText sectionToClear = this.sectionField;
                if (sectionToClear != null) {
                    Editable text = sectionToClear.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                AppCompatEditText rowToClear = this.rowField;
                if (rowToClear != null) {
                    Editable text2 = rowToClear.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                }
                AppCompatEditText seatToClear = this.seatField;
                if (seatToClear != null) {
                    Editable text3 = seatToClear.getText();
                    if (text3 != null) {
                        text3.clear();
                    }
                }
                MetadataManagerDelegate delegateToClear = this.delegate;
                if (delegateToClear != null) {
                    delegateToClear.clearMetadata();
                }
                TextInputLayout validSectionLayout = this.sectionFieldLayout;
                if (validSectionLayout != null) {
                    validSectionLayout.setError(null);
                }
                return;
            }
            TextInputLayout sectionLayout = this.sectionFieldLayout;
            if (sectionLayout != null) {
                sectionLayout.setError(this.errorText);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(LayoutIds.fragment_seat_metadata, viewGroup, false);
    }

    @Override
    public void onResume() {
        DateStateHolder.DateValue metadata;
        super.onResume();
        MetadataManagerDelegate metadataManagerDelegate = this.delegate;
        if (metadataManagerDelegate != null && (metadata = metadataManagerDelegate.getMetadata()) != null) {
            EditText sectionEditText = this.sectionField;
            if (sectionEditText != null) {
                String section = metadata.getSection();
                sectionEditText.setText(section != null ? section : "");
            }
            EditText rowEditText = this.rowField;
            if (rowEditText != null) {
                String row = metadata.getRow();
                rowEditText.setText(row != null ? row : "");
            }
            EditText seatEditText = this.seatField;
            if (seatEditText != null) {
                String seat = metadata.getSeat();
                seatEditText.setText(seat != null ? seat : "");
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FragmentActivity activity = getActivity();
        if (activity != null && view != null) {
            KeyboardHider keyboardHider = KeyboardHider.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity");
            keyboardHider.hideKeyboard(activity, view);
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        this.sectionFieldLayout = (TextInputLayout) _$_findCachedViewById(ResourceIds.metadata_seat_section_text_input_layout);
        this.rowFieldLayout = (TextInputLayout) _$_findCachedViewById(ResourceIds.metadata_seat_row_text_input_layout);
        this.seatFieldLayout = (TextInputLayout) _$_findCachedViewById(ResourceIds.metadata_seat_seat_text_input_layout);
        this.sectionField = (TextInputEditText) _$_findCachedViewById(ResourceIds.metadata_seat_section_text_input_edit_text);
        this.rowField = (TextInputEditText) _$_findCachedViewById(ResourceIds.metadata_seat_row_text_input_edit_text);
        this.seatField = (TextInputEditText) _$_findCachedViewById(ResourceIds.metadata_seat_seat_text_input_edit_text);
        this.continueButton = (MaterialButton) _$_findCachedViewById(ResourceIds.metadata_seat_continue_button);
        TextInputLayout textInputLayout = this.sectionFieldLayout;
        if (textInputLayout != null) {
            textInputLayout.setHint(this.sectionFieldHint);
        }
        TextInputLayout textInputLayout2 = this.rowFieldLayout;
        if (textInputLayout2 != null) {
            textInputLayout2.setHint(this.rowFieldHint);
        }
        TextInputLayout textInputLayout3 = this.seatFieldLayout;
        if (textInputLayout3 != null) {
            textInputLayout3.setHint(this.seatFieldHint);
        }
        Button button = this.continueButton;
        if (button != null) {
            button.setText(this.continueButtonText);
        }
        EditText editText = this.sectionField;
        if (editText != null) {
            editText.setOnClickListener(this);
        }
        EditText editText2 = this.rowField;
        if (editText2 != null) {
            editText2.setOnClickListener(this);
        }
        EditText editText3 = this.seatField;
        if (editText3 != null) {
            editText3.setOnClickListener(this);
        }
        Button button2 = this.continueButton;
        if (button2 != null) {
            button2.setOnClickListener(this);
        }
        ((ConstraintLayout) _$_findCachedViewById(ResourceIds.metadata_seat_constraint_layout)).setOnTouchListener(this);
    }

    // A missing field or missing text counts as blank.
    private final boolean hasText(TextInputEditText textInputEditText) {
        Editable text;
        boolean blank;
        if (textInputEditText != null && (text = textInputEditText.getText()) != null) {
            blank = kotlin.text.StringsKt.isBlank(text);
        } else {
            blank = true;
        }
        return !blank;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
