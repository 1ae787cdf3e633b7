/*
 * Wires the transferred and awarded experiences layout to its base binding. mapBindings walks the
 * root and puts each of seven views found by id into slots 1 to 7 of an eight-slot array, with the
 * root at slot 0. The private constructor passes them to the base class in that order. No variable
 * is declared, no field is observed and no rebind is ever requested, so every binding hook does
 * nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetor.vnorderui.R;

/**
 * Finds the views of TransferredAwardedExperiencesBinding's layout by id under its tagged root; no variables, so nothing to rebind.
 */
public class TransferredAwardedExperiencesBindingImpl extends TransferredAwardedExperiencesBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor: slot 1 becomes a TextView,
        // 2 a Group and so on, and reordering one without the other throws ClassCastException.
        sViewsWithIds.put(R.id.transferredTextView, 1);
        sViewsWithIds.put(R.id.awardedGroup, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.experiencesTextView, 4);
        sViewsWithIds.put(R.id.emptyGroup, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.messageTextView, 7);
    }

    public TransferredAwardedExperiencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TransferredAwardedExperiencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.Group) bindings[2],
            (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.TextView) bindings[4],
            (androidx.constraintlayout.widget.Group) bindings[5], (android.widget.ProgressBar) bindings[6], (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, storing this binding on the root for later
        // lookup.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so pending work is never reported and executePendingBindings has
        // nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
