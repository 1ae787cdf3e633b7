package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A My Orders list row's binding: its layout has no variables, so it only holds the row's views. */
public abstract class MyOrdersRowBinding extends ViewDataBinding {
    protected MyOrdersRowBinding(View root) {
        super((Object) null, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
