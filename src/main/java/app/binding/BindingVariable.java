package app.binding;

import app.resources.BindingVariables;

/** The binding variables FragmentCheckoutBinding2 sets, under the class name it reads them from (the numbers BindingVariables holds). */
public final class BindingVariable {
    private BindingVariable() {
    }

    /** A LiveData's change reaches onFieldChange with the id of every variable (BR._all). */
    public static final int liveData = BindingVariables._all;
    public static final int loading = BindingVariables.loading;
    public static final int viewModel = BindingVariables.viewModel;
}
