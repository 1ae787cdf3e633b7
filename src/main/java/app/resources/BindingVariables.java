package app.resources;

/**
 * The binding variable ids (BR) of the bindings in app.binding. 0 stands for every variable; 1 to 6
 * are the ids that LayoutBinderMapper's InnerBrLookup names.
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int menusDidLoad = 1;
    public static final int viewModel = 2;
    public static final int state = 3;
    public static final int prePopulateErrorText = 4;
    public static final int shouldHideAddMore = 5;
    public static final int actionBarTitle = 6;
    public static final int liveData = 7;
    public static final int loading = 8;
    public static final int order = 9;
    public static final int orderSummary = 10;
    public static final int title = 11;
}
