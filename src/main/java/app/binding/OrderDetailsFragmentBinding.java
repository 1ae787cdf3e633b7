/*
 * Holds typed references to the views of an order details screen, so that a generated subclass can
 * hand them over once and callers can reach each view without looking it up by id. The protected
 * constructor receives the binding component, the root view, the count of observed local fields
 * and then every view. It passes the first three to ViewDataBinding and stores each view in a
 * final field. The class declares no bindable variables, so what it adds to the base class is only
 * these fixed view references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View footerDividerView;
    @NonNull
    public final View headerDividerView;
    @NonNull
    public final View detailsDividerView;
    @NonNull
    public final View dividerView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing the
     * visibility of detailsGroup shows or hides that whole set at once. The same holds for
     * itemsGroup, optionalGroup, statusGroup and summaryGroup.
     */
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final TextView detailsLabelTextView;
    @NonNull
    public final TextView extraTextView;
    @NonNull
    public final TextView firstDetailTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView footnoteTextView;
    @NonNull
    public final TextView fourthDetailTextView;
    @NonNull
    public final TextView fifthDetailTextView;
    @NonNull
    public final Group itemsGroup;
    /**
     * Only the list view itself is held here. No adapter or layout manager is set by this class,
     * so the code that uses the binding must attach them to itemsRecyclerView and
     * optionsRecyclerView.
     */
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final Group optionalGroup;
    @NonNull
    public final TextView optionalTextView;
    @NonNull
    public final TextView optionalValueTextView;
    @NonNull
    public final RecyclerView optionsRecyclerView;
    @NonNull
    public final TextView secondDetailTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView secondaryValueTextView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView sixthDetailTextView;
    @NonNull
    public final Group statusGroup;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final Group summaryGroup;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final TextView thirdDetailTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView noteTextView;
    @NonNull
    public final TextView totalTextView;
    @NonNull
    public final TextView valueTextView;
    /**
     * Views arrive in a fixed positional order that differs from the field declaration order. For
     * example, primaryButton is the fifth argument, after appBarLayout and before scrollView. A
     * subclass must cast and pass its views in exactly this parameter order. Swapping two
     * arguments of the same type, such as two TextViews, would still compile but would store the
     * wrong view in each field.
     */
    protected OrderDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppBarLayout appBarLayout, MaterialButton primaryButton, NestedScrollView scrollView,
                                          ProgressBar loadingProgressBar, ImageView imageView, TextView titleTextView,
                                          TextView subtitleTextView, View dividerView, SwitchCompat switchCompat,
                                          Group detailsGroup, TextView detailsLabelTextView, View headerDividerView,
                                          TextView valueTextView, TextView secondaryValueTextView, View footerDividerView,
                                          CollapsingToolbarLayout collapsingToolbar, MaterialButton actionButton,
                                          TextView statusTextView, Group statusGroup, TextView totalTextView, Group itemsGroup,
                                          Group summaryGroup, RecyclerView itemsRecyclerView, LinearLayout firstLinearLayout,
                                          TextView firstTextView, LinearLayout secondLinearLayout, TextView firstDetailTextView,
                                          TextView secondDetailTextView, TextView thirdDetailTextView, View detailsDividerView,
                                          TextView fourthDetailTextView, TextView fifthDetailTextView,
                                          TextView sixthDetailTextView, Group optionalGroup, TextView optionalTextView,
                                          TextView optionalValueTextView, RecyclerView optionsRecyclerView,
                                          TextView footnoteTextView, TextView amountTextView, TextView noteTextView,
                                          TextView extraTextView) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks, so the base class can size its listener storage. It must cover every local field
        // id the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow the parameter order. Because each field is final, this
        // constructor is the only place where a view reference can be set, and each field must be
        // assigned exactly once for the class to compile.
        this.appBarLayout = appBarLayout;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.loadingProgressBar = loadingProgressBar;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.dividerView = dividerView;
        this.switchCompat = switchCompat;
        this.detailsGroup = detailsGroup;
        this.detailsLabelTextView = detailsLabelTextView;
        this.headerDividerView = headerDividerView;
        this.valueTextView = valueTextView;
        this.secondaryValueTextView = secondaryValueTextView;
        this.footerDividerView = footerDividerView;
        this.collapsingToolbar = collapsingToolbar;
        this.actionButton = actionButton;
        this.statusTextView = statusTextView;
        this.statusGroup = statusGroup;
        this.totalTextView = totalTextView;
        this.itemsGroup = itemsGroup;
        this.summaryGroup = summaryGroup;
        this.itemsRecyclerView = itemsRecyclerView;
        this.firstLinearLayout = firstLinearLayout;
        this.firstTextView = firstTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.firstDetailTextView = firstDetailTextView;
        this.secondDetailTextView = secondDetailTextView;
        this.thirdDetailTextView = thirdDetailTextView;
        this.detailsDividerView = detailsDividerView;
        this.fourthDetailTextView = fourthDetailTextView;
        this.fifthDetailTextView = fifthDetailTextView;
        this.sixthDetailTextView = sixthDetailTextView;
        this.optionalGroup = optionalGroup;
        this.optionalTextView = optionalTextView;
        this.optionalValueTextView = optionalValueTextView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.footnoteTextView = footnoteTextView;
        this.amountTextView = amountTextView;
        this.noteTextView = noteTextView;
        this.extraTextView = extraTextView;
    }
}
