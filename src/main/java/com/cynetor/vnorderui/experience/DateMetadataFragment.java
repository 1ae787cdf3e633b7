package com.cynetor.vnorderui.experience;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dates.DateParser;
import keyboard.KeyboardHider;
import metadata.DateStateHolder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.cynetor.vncoreui.protocol.InputValidatable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

@kotlin.Metadata(d1 = "\0\u0098\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\r\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 T2\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u00042\u00020\u00052\u00020\u0006:\u0002STB\u0005\u00a2\u0006\u0002\u0010\u0007J\u0012\u00100\u001a\u0002012\b\u00102\u001a\u0004\u0018\u000103H\u0016J*\u00104\u001a\u0002012\b\u00102\u001a\u0004\u0018\u0001052\u0006\u00106\u001a\u0002072\u0006\u00108\u001a\u0002072\u0006\u00109\u001a\u000207H\u0016J\u0012\u0010:\u001a\u0002012\b\u0010;\u001a\u0004\u0018\u00010<H\u0016J&\u0010=\u001a\u0004\u0018\u00010<2\u0006\u0010>\u001a\u00020?2\b\u0010@\u001a\u0004\u0018\u00010A2\b\u0010B\u001a\u0004\u0018\u00010CH\u0016J*\u0010D\u001a\u0002012\b\u0010E\u001a\u0004\u0018\u00010F2\u0006\u0010G\u001a\u0002072\u0006\u0010H\u001a\u0002072\u0006\u0010I\u001a\u000207H\u0016J\b\u0010J\u001a\u000201H\u0016J*\u0010K\u001a\u0002012\b\u00102\u001a\u0004\u0018\u0001052\u0006\u00106\u001a\u0002072\u0006\u0010L\u001a\u0002072\u0006\u00108\u001a\u000207H\u0016J\u001c\u0010M\u001a\u00020N2\b\u0010;\u001a\u0004\u0018\u00010<2\b\u0010O\u001a\u0004\u0018\u00010PH\u0016J\u001a\u0010Q\u001a\u0002012\u0006\u0010E\u001a\u00020<2\b\u0010B\u001a\u0004\u0018\u00010CH\u0016J\b\u0010R\u001a\u00020NH\u0016R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\r\"\u0004\b\u0014\u0010\u000fR\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0017\u001a\u0004\u0018\u00010\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001c\u0010\u001d\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\r\"\u0004\b\u001f\u0010\u000fR\u001c\u0010 \u001a\u0004\u0018\u00010!X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010%R\u001c\u0010&\u001a\u0004\u0018\u00010!X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010#\"\u0004\b(\u0010%R\u001c\u0010)\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010\r\"\u0004\b+\u0010\u000fR\u001c\u0010,\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010\r\"\u0004\b.\u0010\u000fR\u0010\u0010/\u001a\u0004\u0018\u00010!X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006U", d2 = {"Lcom/cynetor/vnorderui/experience/DateMetadataFragment;", "Landroidx/fragment/app/Fragment;", "Landroid/app/DatePickerDialog$OnDateSetListener;", "Lcom/cynetor/vncoreui/protocol/InputValidatable;", "Landroid/view/View$OnClickListener;", "Landroid/text/TextWatcher;", "Landroid/view/View$OnTouchListener;", "()V", "continueButton", "Lcom/google/android/material/button/MaterialButton;", "continueButtonText", "", "getContinueButtonText", "()Ljava/lang/String;", "setContinueButtonText", "(Ljava/lang/String;)V", "dateField", "Lcom/google/android/material/textfield/TextInputEditText;", "dateFieldHint", "getDateFieldHint", "setDateFieldHint", "dateFieldLayout", "Lcom/google/android/material/textfield/TextInputLayout;", "delegate", "Lcom/cynetor/vnorderui/experience/MetadataManagerDelegate;", "getDelegate", "()Lcom/cynetor/vnorderui/experience/MetadataManagerDelegate;", "setDelegate", "(Lcom/cynetor/vnorderui/experience/MetadataManagerDelegate;)V", "errorText", "getErrorText", "setErrorText", "invalidAfterDate", "Ljava/util/Date;", "getInvalidAfterDate", "()Ljava/util/Date;", "setInvalidAfterDate", "(Ljava/util/Date;)V", "invalidBeforeDate", "getInvalidBeforeDate", "setInvalidBeforeDate", "stringInvalidAfterDate", "getStringInvalidAfterDate", "setStringInvalidAfterDate", "stringInvalidBeforeDate", "getStringInvalidBeforeDate", "setStringInvalidBeforeDate", "userDate", "afterTextChanged", "", "s", "Landroid/text/Editable;", "beforeTextChanged", "", "start", "", "count", "after", "onClick", "v", "Landroid/view/View;", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onDateSet", "view", "Landroid/widget/DatePicker;", "year", "month", "dayOfMonth", "onResume", "onTextChanged", "before", "onTouch", "", "event", "Landroid/view/MotionEvent;", "onViewCreated", "validateInput", "Builder", "Companion", "vnorderui_release"}, mv = {1, 1, 15})
public final class DateMetadataFragment extends Fragment implements DatePickerDialog.OnDateSetListener, InputValidatable, View.OnClickListener, TextWatcher, View.OnTouchListener {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private MaterialButton continueButton;
    private MetadataManagerDelegate delegate;
    private TextInputEditText dateField;
    private TextInputLayout dateFieldLayout;
    private Date userDate;
    private Date invalidBeforeDate = null;
    private Date invalidAfterDate = null;
    private String stringInvalidBeforeDate = null;
    private String stringInvalidAfterDate = null;
    private String dateFieldHint = null;
    private String continueButtonText = null;
    private String errorText = null;

    public static final class Builder {
        private String continueButtonText;
        private String dateFieldHint;
        private String errorText;
        private String stringInvalidAfterDate;
        private String stringInvalidBeforeDate;

        public final DateMetadataFragment build() {
            DateMetadataFragment dateMetadataFragment = new DateMetadataFragment();
            dateMetadataFragment.setStringInvalidBeforeDate(this.stringInvalidBeforeDate);
            dateMetadataFragment.setStringInvalidAfterDate(this.stringInvalidAfterDate);
            dateMetadataFragment.setDateFieldHint(this.dateFieldHint);
            dateMetadataFragment.setContinueButtonText(this.continueButtonText);
            dateMetadataFragment.setErrorText(this.errorText);
            return dateMetadataFragment;
        }

        public final Builder setDateFieldHint(String str) {
            Builder builder = this;
            builder.dateFieldHint = str;
            return builder;
        }

        public final Builder setErrorText(String str) {
            Builder builder = this;
            builder.errorText = str;
            return builder;
        }

        public final Builder setStringInvalidAfterDate(String str) {
            Builder builder = this;
            builder.stringInvalidAfterDate = str;
            return builder;
        }

        public final Builder setStringInvalidBeforeDate(String str) {
            Builder builder = this;
            builder.stringInvalidBeforeDate = str;
            return builder;
        }

        public final Builder setContinueButtonText(String str) {
            Builder builder = this;
            builder.continueButtonText = str;
            return builder;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setDelegate(MetadataManagerDelegate metadataManagerDelegate) {
        this.delegate = metadataManagerDelegate;
    }

    public final void setStringInvalidBeforeDate(String str) {
        this.stringInvalidBeforeDate = str;
    }

    public final void setStringInvalidAfterDate(String str) {
        this.stringInvalidAfterDate = str;
    }

    public final void setDateFieldHint(String str) {
        this.dateFieldHint = str;
    }

    public final void setContinueButtonText(String str) {
        this.continueButtonText = str;
    }

    public final void setErrorText(String str) {
        this.errorText = str;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (!validateInput()) {
            TextInputLayout textInputLayout = this.dateFieldLayout;
            if (textInputLayout != null) {
                textInputLayout.setError(this.errorText);
                return;
            }
            return;
        }
        TextInputLayout textInputLayout2 = this.dateFieldLayout;
        if (textInputLayout2 != null) {
            textInputLayout2.setError(null);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    // A date is valid only inside the configured bounds; with no bounds at all any date is valid.
    @Override // protocol.InputValidatable
    public boolean validateInput() {
        Date date = this.userDate;
        boolean z = false;
        if (date != null) {
            Date beforeDate = this.invalidBeforeDate;
            if (beforeDate != null && this.invalidAfterDate == null) {
                if (date.before(beforeDate)) {
                    return false;
                }
            } else {
                Date afterDate;
                if (this.invalidBeforeDate == null && (afterDate = this.invalidAfterDate) != null) {
                    if (date.after(afterDate)) {
                        return false;
                    }
                } else {
                    Date lowerDate = this.invalidBeforeDate;
                    if (lowerDate != null && this.invalidAfterDate != null && (date.before(lowerDate) || date.after(this.invalidAfterDate))) {
                        return false;
                    }
                }
            }
            z = true;
        }
        return z;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num != null && num.intValue() == ResourceIds.metadata_date_text_input_edit_text) {
            Calendar instance = Calendar.getInstance();
            Date date = this.userDate;
            if (date != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                instance.setTime(date);
            }
            int i = instance.get(1);
            int i2 = instance.get(2);
            int i3 = instance.get(5);
            Context context = getContext();
            if (context != null) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, this, i, i2, i3);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(datePicker, "dialog.datePicker");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else if (num != null && num.intValue() == ResourceIds.metadata_date_continue_button) {
            if (validateInput()) {
                MetadataManagerDelegate metadataManagerDelegate = this.delegate;
                if (metadataManagerDelegate != null) {
                    metadataManagerDelegate.saveDate(this.userDate);
                }
                AppCompatEditText appCompatEditText = this.dateField;
                if (appCompatEditText != null) {
                    Editable text = appCompatEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                MetadataManagerDelegate metadataManagerDelegate2 = this.delegate;
                if (metadataManagerDelegate2 != null) {
                    metadataManagerDelegate2.clearMetadata();
                    return;
                }
                return;
            }
            TextInputLayout textInputLayout = this.dateFieldLayout;
            if (textInputLayout != null) {
                textInputLayout.setError(this.errorText);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(LayoutIds.fragment_date_metadata, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        this.dateFieldLayout = (TextInputLayout) _$_findCachedViewById(ResourceIds.metadata_date_text_input_layout);
        this.dateField = (TextInputEditText) _$_findCachedViewById(ResourceIds.metadata_date_text_input_edit_text);
        this.continueButton = (MaterialButton) _$_findCachedViewById(ResourceIds.metadata_date_continue_button);
        String str = this.stringInvalidBeforeDate;
        if (str != null) {
            this.invalidBeforeDate = DateParser.DateFormatter.parse(str, "MM/dd/yyyy");
        }
        String str2 = this.stringInvalidAfterDate;
        if (str2 != null) {
            this.invalidAfterDate = DateParser.DateFormatter.parse(str2, "MM/dd/yyyy");
        }
        TextInputLayout textInputLayout = this.dateFieldLayout;
        if (textInputLayout != null) {
            textInputLayout.setHint(this.dateFieldHint);
        }
        EditText editText = this.dateField;
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        EditText editText2 = this.dateField;
        if (editText2 != null) {
            editText2.setOnClickListener(this);
        }
        Button button = this.continueButton;
        if (button != null) {
            button.setText(this.continueButtonText);
        }
        Button button2 = this.continueButton;
        if (button2 != null) {
            button2.setOnClickListener(this);
        }
        ((ConstraintLayout) _$_findCachedViewById(ResourceIds.metadata_date_constraint_layout)).setOnTouchListener(this);
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar instance = Calendar.getInstance();
        instance.set(i, i2, i3);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        this.userDate = instance.getTime();
        String displayName = instance.getDisplayName(2, 2, Locale.getDefault());
        EditText editText = this.dateField;
        if (editText != null) {
            String format = String.format("%s %s, %s", Arrays.copyOf(new Object[]{displayName, String.valueOf(i3), String.valueOf(i)}, 3));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(this, *args)");
            editText.setText(format);
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FragmentActivity activity = getActivity();
        if (!(activity == null || view == null)) {
            KeyboardHider keyboardHider = KeyboardHider.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            keyboardHider.hideKeyboard(activity, view);
        }
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        MetadataManagerDelegate metadataManagerDelegate = this.delegate;
        if (metadataManagerDelegate != null) {
            DateStateHolder.DateValue dateValue = metadataManagerDelegate.getMetadata();
            if (dateValue != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                EditText editText = this.dateField;
                if (editText != null) {
                    editText.setText(simpleDateFormat.format(dateValue.getDate()));
                }
                this.userDate = dateValue.getDate();
                validateInput();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
