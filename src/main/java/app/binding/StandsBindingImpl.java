/*
 * Supplies the stands-list binding, which holds the only bound expressions in this group: title
 * drives titleTextView and loading drives loadingProgress. mapBindings fills eight slots: the root
 * at 0, titleTextView at 1 and loadingProgress at 2, and the remaining views at 3 to 7. Slots 1
 * and 2 are tagged views rather than entries in sViewsWithIds. Each setter stores its value, ORs
 * in its dirty bit, notifies observers and requests a rebind. executeBindings then reads and
 * clears the flags and updates only the views whose inputs are dirty.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StandsBindingImpl extends StandsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.appBarLayout, 3);
        sViewsWithIds.put(app.resources.ResourceIds.collapsingToolbar, 4);
        sViewsWithIds.put(app.resources.ResourceIds.header, 5);
        sViewsWithIds.put(app.resources.ResourceIds.toolbar, 6);
        // Slots 1 and 2 are absent here; titleTextView and loadingProgress fill them without an id
        // entry, and the constructor resets their tags to null.
        sViewsWithIds.put(app.resources.ResourceIds.standsRecyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public StandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.loadingProgress.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, while 0x1 is title and 0x2 is loading, so 0x4
                // alone makes both masks in executeBindings match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // title is checked before loading, and any other id returns false; a value of the wrong
        // type throws ClassCastException.
        if (app.resources.BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (app.resources.BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Marks only the title bit, so the next pass reapplies the text but leaves the
            // progress bar alone.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's title property hear of the change before the rebind is
        // requested.
        notifyPropertyChanged(app.resources.BindingVariables.title);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Marks only the loading bit, so the next pass reapplies visibility but not the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleToUpperCase = null;
        // The fields are copied into locals once, so both branches use the same values throughout
        // this pass.
        java.lang.Boolean loading = this.loading;
        java.lang.String title = this.title;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        int loadingViewGONELoadingViewVISIBLE = 0;

        // 0x5 means title or full invalidation. For example, after setTitle("menu") the flags are
        // 0x1, 0x1 & 0x5 is nonzero, and the text becomes "MENU".
        if ((dirtyFlags & 0x5L) != 0) {



                // toUpperCase uses the default locale; a null title stays null and is passed to
                // setText as null.
                if (title != null) {
                    // read title.toUpperCase()
                    titleToUpperCase = title.toUpperCase();
                }
        }
        // 0x6 means loading or full invalidation, and safeUnbox maps null to false.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        // Records the chosen branch in the local copy only; mDirtyFlags is not
                        // changed.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE
                loadingViewGONELoadingViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingProgress.setVisibility(loadingViewGONELoadingViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Goes through TextViewBindingAdapter.setText, which skips the update when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleToUpperCase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(loading) ? loadingProgress.GONE : loadingProgress.VISIBLE
        flag 4 (0x10L): safeUnbox(loading) ? loadingProgress.GONE : loadingProgress.VISIBLE
    flag mapping end*/
}
