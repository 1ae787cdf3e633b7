/*
 * Binds one purchased-experience card in a list and routes its button taps to an
 * OrderSummaryActions delegate. bind calls bindExperience, which first resets the card to its
 * active styling and then picks an image or backdrop. Next, bindDates compares the start and
 * expiry times with the current time and lets the item's status replace that styling. After that,
 * the redemption type chooses the instruction text and button, and an in-progress countdown swaps
 * in the active layout with the remaining time. Each step writes over views an earlier step set,
 * so the order of calls decides what the user finally sees.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import app.binding.PurchasedExperienceBinding;
import dates.DateFormatHelper;
import experience.model.RedeemedExperience;
import app.resources.ColorIds;
import app.resources.DrawableResources;
import app.resources.StringResources;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchasedExperienceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only in the constructor; every helper reads its views from here.
     */
    private PurchasedExperienceBinding binding;
    /**
     * Receives the taps this holder forwards; redeem hands items to it.
     */
    private final OrderSummaryActions purchasedExperienceDelegate;
    /**
     * Taken once from the root view's context and reused for every string and drawable lookup.
     */
    private final Resources resources;

    public PurchasedExperienceViewHolder(PurchasedExperienceBinding binding, OrderSummaryActions purchasedExperienceDelegate) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(purchasedExperienceDelegate, "purchasedExperienceDelegate");
        this.binding = binding;
        this.purchasedExperienceDelegate = purchasedExperienceDelegate;
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        Context context = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "binding.root.context");
        this.resources = context.getResources();
    }

    /**
     * Static entry point that lets code outside this class reach the private redeem method with a
     * given holder and item.
     */
    public static final void access$redeem(PurchasedExperienceViewHolder purchasedExperienceViewHolder, PurchasedExperienceItem purchasedExperienceItem) {
        purchasedExperienceViewHolder.redeem(purchasedExperienceItem);
    }

    /**
     * Sets the expiration text and the redeem button from the start and expiry times, then applies
     * status-specific styling on top. Both times are parsed with the same millisecond pattern;
     * when either one fails to parse, the time comparison is skipped and those views keep what
     * bindExperience gave them.
     */
    private final void bindDates(PurchasedExperienceItem purchasedExperienceItem) {
        String startsAt;
        String expiresAt;
        String redemptionStartsAt = purchasedExperienceItem.getRedemptionStartsAt();
        if (redemptionStartsAt != null) {
            // A trailing "Z" is dropped so the text matches the pattern, which has no zone part; a
            // value without "Z" passes through unchanged.
            startsAt = StringsKt.removeSuffix(redemptionStartsAt, "Z");
        } else {
            startsAt = null;
        }
        String startDateText = DateFormatHelper.DateFormatter.reformat(startsAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMMM d, yyyy");
        String startTimeText = DateFormatHelper.DateFormatter.reformat(startsAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "h:mm a");
        String expirationTimestamp = purchasedExperienceItem.getExpiresAt();
        if (expirationTimestamp != null) {
            expiresAt = StringsKt.removeSuffix(expirationTimestamp, "Z");
        } else {
            expiresAt = null;
        }
        String expirationDateText = DateFormatHelper.DateFormatter.reformat(expiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMMM d, yyyy");
        String expirationTimeText = DateFormatHelper.DateFormatter.reformat(expiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "h:mm a");
        // A null result from either parse disables the whole time-based branch below.
        Date startDate = DateFormatHelper.DateFormatter.parse(startsAt, "yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date expirationDate = DateFormatHelper.DateFormatter.parse(expiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
        Date time = instance.getTime();
        // Checks run in order: a passed expiry wins over everything else, then a passed start
        // means the item can be redeemed now, then a future start means not yet. A start equal to
        // the current millisecond is neither before nor after, so none of the three texts is set
        // in that case.
        if (expirationDate != null && startDate != null) {
            if (expirationDate.before(time)) {
                showExpired(expirationDateText, expirationTimeText, purchasedExperienceItem);
            } else if (startDate.before(time)) {
                TextView expirationView = this.binding.expirationTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) expirationView, "binding.expirationTextview");
                // The format arguments are the expiry date and the expiry time, in that order.
                expirationView.setText(this.resources.getString(StringResources.experienceAvailableToRedeemExplanation, expirationDateText, expirationTimeText));
                TextView labeledButton = this.binding.cardRedeemButton;
                Intrinsics.checkExpressionValueIsNotNull((Object) labeledButton, "binding.cardRedeemButton");
                labeledButton.setText(this.resources.getString(StringResources.redeem_caps));
                TextView clickableButton = this.binding.cardRedeemButton;
                Intrinsics.checkExpressionValueIsNotNull((Object) clickableButton, "binding.cardRedeemButton");
                clickableButton.setClickable(true);
            } else if (startDate.after(time)) {
                TextView expirationView = this.binding.expirationTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) expirationView, "binding.expirationTextview");
                // The format arguments are the start date and time, then the expiry date and time.
                expirationView.setText(this.resources.getString(StringResources.experienceNotYetAvailableToRedeemExplanation, startDateText, startTimeText, expirationDateText, expirationTimeText));
                TextView labeledButton = this.binding.cardRedeemButton;
                Intrinsics.checkExpressionValueIsNotNull((Object) labeledButton, "binding.cardRedeemButton");
                labeledButton.setText(this.resources.getString(StringResources.redeem_soon_caps));
                TextView clickableButton = this.binding.cardRedeemButton;
                Intrinsics.checkExpressionValueIsNotNull((Object) clickableButton, "binding.cardRedeemButton");
                // The label changes to the redeem-soon text, and taps are turned off until the
                // start time is reached.
                clickableButton.setClickable(false);
            }
        }
        // The status is applied after the time-based styling so that it overrides it.
        // Transferring, Redeemed and TransferComplete each grey the card through showRedeemed;
        // Unredeemed keeps the time-based result.
        ItemStatus itemStatus = purchasedExperienceItem.getItemStatus();
        if (itemStatus instanceof ItemStatus.Transferring) {
            // The cast is guarded by the instanceof check above, and it supplies the transfer id
            // that the cancel-transfer listener needs.
            showTransferPending(purchasedExperienceItem, ((ItemStatus.Transferring) purchasedExperienceItem.getItemStatus()).getTransferId());
        } else if (itemStatus instanceof ItemStatus.Redeemed) {
            showRedeemed(purchasedExperienceItem);
        } else if (itemStatus instanceof ItemStatus.TransferComplete) {
            showTransferred(purchasedExperienceItem);
        } else if (itemStatus instanceof ItemStatus.Unredeemed) {
            return;
        }
    }

    /**
     * Passes the item to the delegate's showCancelDialog, under that name as it stands.
     */
    private final void redeem(PurchasedExperienceItem purchasedExperienceItem) {
        this.purchasedExperienceDelegate.showCancelDialog(purchasedExperienceItem);
    }

    /**
     * Starts from the greyed, disabled card and then replaces the button label and the
     * instructions with the expiry wording, so any redemption time that showRedeemed wrote is
     * overwritten here.
     */
    private final void showExpired(String dateText, String timeText, PurchasedExperienceItem purchasedExperienceItem) {
        showRedeemed(purchasedExperienceItem);
        TextView redeemButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) redeemButton, "binding.cardRedeemButton");
        redeemButton.setText(this.resources.getString(StringResources.expired_caps));
        TextView instructionsView = this.binding.redemptionInstructionsTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) instructionsView, "binding.redemptionInstructionsTextview");
        instructionsView.setText(this.resources.getString(StringResources.experienceExpiredExplanation, dateText, timeText));
    }

    /**
     * Shows the greyed card with the main layout in front and the countdown layout hidden.
     */
    private final void showMainLayout(PurchasedExperienceItem purchasedExperienceItem) {
        showRedeemed(purchasedExperienceItem);
        setActiveLayoutVisible(false);
        ViewGroup mainLayout = this.binding.mainLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) mainLayout, "binding.mainLayout");
        mainLayout.setVisibility(View.VISIBLE);
        ViewGroup activeLayout = this.binding.redeemActiveLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) activeLayout, "binding.redeemActiveLayout");
        activeLayout.setVisibility(View.GONE);
    }

    /**
     * Shared base for every inactive state: the button is greyed and disabled, and the card
     * background turns grey. The info button, expiration text and order title are removed from
     * layout, while the redemption title turns INVISIBLE and keeps its space. The helpers that
     * call this one then relabel or re-enable the views as they need.
     */
    private final void showRedeemed(PurchasedExperienceItem purchasedExperienceItem) {
        TextView grayedButton = this.binding.cardRedeemButton;
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        grayedButton.setTextColor(ContextCompat.getColor(root.getContext(), android.R.color.darker_gray));
        TextView labeledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) labeledButton, "binding.cardRedeemButton");
        labeledButton.setText(this.resources.getString(StringResources.redeemed_caps));
        TextView styledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) styledButton, "binding.cardRedeemButton");
        styledButton.setBackground(this.resources.getDrawable(DrawableResources.rounded_button_background_outline_gray));
        TextView disabledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) disabledButton, "binding.cardRedeemButton");
        disabledButton.setEnabled(false);
        MaterialCardView materialCardView = this.binding.card;
        View cardRoot = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) cardRoot, "binding.root");
        materialCardView.setCardBackgroundColor(ContextCompat.getColor(cardRoot.getContext(), android.R.color.darker_gray));
        TextView infoButton = this.binding.metadataInfoButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) infoButton, "binding.metadataInfoButton");
        infoButton.setVisibility(View.GONE);
        TextView expirationView = this.binding.expirationTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) expirationView, "binding.expirationTextview");
        expirationView.setVisibility(View.GONE);
        TextView orderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) orderTitleView, "binding.nonRedeemOrderTitleTextview");
        orderTitleView.setVisibility(View.GONE);
        TextView redemptionTitleView = this.binding.redemptionTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) redemptionTitleView, "binding.redemptionTitleTextview");
        redemptionTitleView.setVisibility(View.INVISIBLE);
        // A used-at time takes priority; it is reformatted with the same millisecond pattern as
        // the start and expiry times.
        if (purchasedExperienceItem.getUsedAt() != null) {
            String usedAt = purchasedExperienceItem.getUsedAt();
            String dateText = DateFormatHelper.DateFormatter.reformat(usedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMMM d, yyyy");
            String timeText = DateFormatHelper.DateFormatter.reformat(usedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS", "h:mm a");
            TextView instructionsView = this.binding.redemptionInstructionsTextview;
            Intrinsics.checkExpressionValueIsNotNull((Object) instructionsView, "binding.redemptionInstructionsTextview");
            String string = this.resources.getString(StringResources.experience_redeemed_at_text);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "res.getString(R.string.e…erience_redeemed_at_text)");
            // The template takes the date first and the time second.
            String format = String.format(string, Arrays.copyOf(new Object[]{dateText, timeText}, 2));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(this, *args)");
            instructionsView.setText(format);
        } else {
            // Fallback source: the redeemed experience's redeemedAt, read as a count of
            // milliseconds since the epoch.
            RedeemedExperience redeemedExperience = purchasedExperienceItem.getRedeemedExperience();
            if (redeemedExperience != null) {
                String redeemedAt = redeemedExperience.getRedeemedAt();
                if (redeemedAt != null) {
                    // toLongOrNull gives null for text that is not a whole number, and in that
                    // case the instructions keep whatever text they already had.
                    Long redeemedAtMillis = StringsKt.toLongOrNull(redeemedAt);
                    if (redeemedAtMillis != null) {
                        Date redeemedDate = new Date(redeemedAtMillis.longValue());
                        String dateText = DateFormatHelper.DateFormatter.format(redeemedDate, "MMMM d, yyyy");
                        String timeText = DateFormatHelper.DateFormatter.format(redeemedDate, "h:mm a");
                        TextView instructionsView = this.binding.redemptionInstructionsTextview;
                        Intrinsics.checkExpressionValueIsNotNull((Object) instructionsView, "binding.redemptionInstructionsTextview");
                        String string2 = this.resources.getString(StringResources.experience_redeemed_at_text);
                        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "res.getString(R.string.e…erience_redeemed_at_text)");
                        String format2 = String.format(string2, Arrays.copyOf(new Object[]{dateText, timeText}, 2));
                        Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(this, *args)");
                        instructionsView.setText(format2);
                    }
                }
            }
        }
    }

    /**
     * Builds on the greyed card, then brings the button back as a cancel-transfer control. It is
     * made visible, re-enabled, given a listener that carries transferId, and drawn in the
     * pending-action colour with a black outline. The card background takes that same colour, so
     * it stands apart from the grey of other inactive states.
     */
    private final void showTransferPending(PurchasedExperienceItem purchasedExperienceItem, String transferId) {
        showRedeemed(purchasedExperienceItem);
        // The int overload of setText looks up the string resource by its id.
        this.binding.cardRedeemButton.setText(StringResources.cancel_transfer);
        this.binding.cardRedeemButton.setOnClickListener(new CancelTransferClickListener(this, transferId));
        TextView visibleButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) visibleButton, "binding.cardRedeemButton");
        visibleButton.setVisibility(View.VISIBLE);
        TextView redemptionTitleView = this.binding.redemptionTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) redemptionTitleView, "binding.redemptionTitleTextview");
        redemptionTitleView.setVisibility(View.VISIBLE);
        TextView orderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) orderTitleView, "binding.nonRedeemOrderTitleTextview");
        orderTitleView.setVisibility(View.GONE);
        this.binding.redemptionTitleTextview.setText(StringResources.transfer_pending);
        TextView instructionsView = this.binding.redemptionInstructionsTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) instructionsView, "binding.redemptionInstructionsTextview");
        instructionsView.setText(purchasedExperienceItem.getDescription());
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        int color = ContextCompat.getColor(root.getContext(), ColorIds.vnColorPendingAction);
        TextView styledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) styledButton, "binding.cardRedeemButton");
        View buttonRoot = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) buttonRoot, "binding.root");
        styledButton.setBackground(buttonRoot.getContext().getDrawable(DrawableResources.rounded_button_background_outline_black));
        this.binding.cardRedeemButton.setTextColor(color);
        TextView enabledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) enabledButton, "binding.cardRedeemButton");
        // Required because showRedeemed disabled the button; without this line the cancel-transfer
        // tap would never fire.
        enabledButton.setEnabled(true);
        this.binding.card.setCardBackgroundColor(color);
    }

    /**
     * Keeps the greyed, disabled button from showRedeemed and shows the transferred label on both
     * the button and the title, with the item's description as the instructions.
     */
    private final void showTransferred(PurchasedExperienceItem purchasedExperienceItem) {
        showRedeemed(purchasedExperienceItem);
        this.binding.cardRedeemButton.setText(StringResources.transferred);
        TextView visibleButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) visibleButton, "binding.cardRedeemButton");
        visibleButton.setVisibility(View.VISIBLE);
        TextView redemptionTitleView = this.binding.redemptionTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) redemptionTitleView, "binding.redemptionTitleTextview");
        redemptionTitleView.setVisibility(View.VISIBLE);
        this.binding.redemptionTitleTextview.setText(StringResources.transferred);
        TextView orderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) orderTitleView, "binding.nonRedeemOrderTitleTextview");
        orderTitleView.setVisibility(View.GONE);
        TextView instructionsView = this.binding.redemptionInstructionsTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) instructionsView, "binding.redemptionInstructionsTextview");
        instructionsView.setText(purchasedExperienceItem.getDescription());
    }

    /**
     * Full bind. It first sets every property that showRedeemed changes back to the active accent
     * state, and later steps override it as needed.
     */
    private final void bindExperience(PurchasedExperienceItem purchasedExperienceItem) {
        TextView coloredButton = this.binding.cardRedeemButton;
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        coloredButton.setTextColor(ContextCompat.getColor(root.getContext(), ColorIds.vnColorPendingAction));
        TextView styledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) styledButton, "binding.cardRedeemButton");
        styledButton.setBackground(this.resources.getDrawable(DrawableResources.rounded_button_background_outline_accent));
        TextView enabledButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) enabledButton, "binding.cardRedeemButton");
        enabledButton.setEnabled(true);
        MaterialCardView materialCardView = this.binding.card;
        View cardRoot = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) cardRoot, "binding.root");
        materialCardView.setCardBackgroundColor(ContextCompat.getColor(cardRoot.getContext(), ColorIds.vnOrderColorAccent));
        TextView infoButton = this.binding.metadataInfoButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) infoButton, "binding.metadataInfoButton");
        infoButton.setVisibility(View.VISIBLE);
        TextView expirationView = this.binding.expirationTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) expirationView, "binding.expirationTextview");
        expirationView.setVisibility(View.VISIBLE);
        TextView orderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) orderTitleView, "binding.nonRedeemOrderTitleTextview");
        orderTitleView.setVisibility(View.VISIBLE);
        TextView redemptionTitleView = this.binding.redemptionTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) redemptionTitleView, "binding.redemptionTitleTextview");
        redemptionTitleView.setVisibility(View.VISIBLE);
        // With an image URL, Glide loads it into the active image view, and redeemColorIsShowing
        // picks whether that image or the tapped overlay shows. Without a URL, the same flag
        // chooses between the tapped overlay and the backup background.
        if (purchasedExperienceItem.getImageUrl() != null) {
            Glide.with(this.binding.getRoot()).load(purchasedExperienceItem.getImageUrl()).into(this.binding.redeemActiveImageview);
            if (purchasedExperienceItem.getRedeemColorIsShowing()) {
                ImageView imageView = this.binding.redeemActiveImageview;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "binding.redeemActiveImageview");
                imageView.setVisibility(View.VISIBLE);
                View view = this.binding.tappedView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.tappedView");
                view.setVisibility(View.GONE);
            } else {
                ImageView imageView = this.binding.redeemActiveImageview;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "binding.redeemActiveImageview");
                imageView.setVisibility(View.GONE);
                View view = this.binding.tappedView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.tappedView");
                view.setVisibility(View.VISIBLE);
            }
        } else if (purchasedExperienceItem.getRedeemColorIsShowing()) {
            View view = this.binding.tappedView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.tappedView");
            view.setVisibility(View.VISIBLE);
            View backupView = this.binding.cardBackgroundBackup;
            Intrinsics.checkExpressionValueIsNotNull((Object) backupView, "binding.cardBackgroundBackup");
            backupView.setVisibility(View.GONE);
        } else {
            View view = this.binding.tappedView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.tappedView");
            view.setVisibility(View.GONE);
            View backupView = this.binding.cardBackgroundBackup;
            Intrinsics.checkExpressionValueIsNotNull((Object) backupView, "binding.cardBackgroundBackup");
            backupView.setVisibility(View.VISIBLE);
        }
        // Runs before the text and visibility steps below, so those steps take precedence over
        // anything bindDates sets on the same views, such as the instructions text.
        bindDates(purchasedExperienceItem);
        // Shows the main layout by default; only the countdown branch near the end can switch to
        // the active layout.
        setActiveLayoutVisible(false);
        // Overrides the VISIBLE states set at the top of this method; later branches make the
        // order title visible again or remove it.
        View hiddenOrderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) hiddenOrderTitleView, "binding.nonRedeemOrderTitleTextview");
        hiddenOrderTitleView.setVisibility(View.INVISIBLE);
        View hiddenInfoButton = this.binding.metadataInfoButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) hiddenInfoButton, "binding.metadataInfoButton");
        hiddenInfoButton.setVisibility(View.GONE);
        // The item name and event date are each written to two separate views.
        TextView titleView = this.binding.titleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) titleView, "binding.titleTextview");
        titleView.setText(purchasedExperienceItem.getItemName());
        TextView experienceNameView = this.binding.experienceName;
        Intrinsics.checkExpressionValueIsNotNull((Object) experienceNameView, "binding.experienceName");
        experienceNameView.setText(purchasedExperienceItem.getItemName());
        TextView eventInfoView = this.binding.eventInfoTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) eventInfoView, "binding.eventInfoTextview");
        eventInfoView.setText(purchasedExperienceItem.getEventDate());
        TextView eventDateView = this.binding.eventDate;
        Intrinsics.checkExpressionValueIsNotNull((Object) eventDateView, "binding.eventDate");
        eventDateView.setText(purchasedExperienceItem.getEventDate());
        TextView instructionsView = this.binding.redemptionInstructionsTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) instructionsView, "binding.redemptionInstructionsTextview");
        instructionsView.setText(purchasedExperienceItem.getDescription());
        TextView instructionsViewAgain = this.binding.redemptionInstructionsTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) instructionsViewAgain, "binding.redemptionInstructionsTextview");
        instructionsViewAgain.setText(purchasedExperienceItem.getDescription());
        // The exact string "countdown_timer" chooses the countdown flow. The comparison is
        // null-safe, so a null type takes the other branch.
        if (Intrinsics.areEqual((Object) purchasedExperienceItem.getRedemptionType(), (Object) "countdown_timer")) {
            TextView redemptionTitle = this.binding.redemptionTitleTextview;
            Intrinsics.checkExpressionValueIsNotNull((Object) redemptionTitle, "binding.redemptionTitleTextview");
            redemptionTitle.setText(this.resources.getString(StringResources.how_do_i_redeem));
            // A blank description falls back to a default text; otherwise the item's own
            // description is used.
            if (!StringsKt.isBlank(purchasedExperienceItem.getDescription())) {
                TextView instructions = this.binding.redemptionInstructionsTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) instructions, "binding.redemptionInstructionsTextview");
                instructions.setText(purchasedExperienceItem.getDescription());
            } else {
                TextView instructions = this.binding.redemptionInstructionsTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) instructions, "binding.redemptionInstructionsTextview");
                String string = this.resources.getString(StringResources.redemption_countdown_default);
                Intrinsics.checkExpressionValueIsNotNull((Object) string, "res.getString(R.string.r…mption_countdown_default)");
                // The countdown length in seconds fills the single placeholder, so 60 puts 60 into
                // the default text.
                String format = String.format(string, Arrays.copyOf(new Object[]{purchasedExperienceItem.getCountdownSeconds()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(this, *args)");
                instructions.setText(format);
            }
            TextView redeemButton = this.binding.cardRedeemButton;
            Intrinsics.checkExpressionValueIsNotNull((Object) redeemButton, "binding.cardRedeemButton");
            redeemButton.setVisibility(View.VISIBLE);
            // The button and the dark overlay get different listener classes, and both are built
            // with this holder and the item.
            this.binding.cardRedeemButton.setOnClickListener(new ExperienceItemClickListener(this, purchasedExperienceItem));
            this.binding.darkOverlay.setOnClickListener(new ExperienceItemRedeemClickListener(this, purchasedExperienceItem));
        } else {
            TextView redemptionTitle = this.binding.redemptionTitleTextview;
            Intrinsics.checkExpressionValueIsNotNull((Object) redemptionTitle, "binding.redemptionTitleTextview");
            redemptionTitle.setText(this.resources.getString(StringResources.what_happens_next));
            if (!StringsKt.isBlank(purchasedExperienceItem.getDescription())) {
                TextView instructions = this.binding.redemptionInstructionsTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) instructions, "binding.redemptionInstructionsTextview");
                instructions.setText(purchasedExperienceItem.getDescription());
            } else {
                TextView instructions = this.binding.redemptionInstructionsTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) instructions, "binding.redemptionInstructionsTextview");
                instructions.setText(this.resources.getString(StringResources.redemption_non_countdown_default));
            }
            TextView redeemButton = this.binding.cardRedeemButton;
            Intrinsics.checkExpressionValueIsNotNull((Object) redeemButton, "binding.cardRedeemButton");
            // INVISIBLE keeps the button's and the expiration text's space for now; the block
            // below then removes the button entirely.
            redeemButton.setVisibility(View.INVISIBLE);
            TextView expiration = this.binding.expirationTextview;
            Intrinsics.checkExpressionValueIsNotNull((Object) expiration, "binding.expirationTextview");
            expiration.setVisibility(View.INVISIBLE);
        }
        // Non-countdown items end here, showing the order number under its title with the redeem
        // button gone; a null order number is shown as empty text.
        if (!Intrinsics.areEqual((Object) purchasedExperienceItem.getRedemptionType(), (Object) "countdown_timer")) {
            setActiveLayoutVisible(false);
            TextView orderNumberView = this.binding.nonRedeemOrderNumberTextView;
            Intrinsics.checkExpressionValueIsNotNull((Object) orderNumberView, "binding.nonRedeemOrderNumberTextView");
            String orderNumber = purchasedExperienceItem.getOrderNumber();
            if (orderNumber == null) {
                orderNumber = "";
            }
            orderNumberView.setText(orderNumber);
            TextView redeemButton = this.binding.cardRedeemButton;
            Intrinsics.checkExpressionValueIsNotNull((Object) redeemButton, "binding.cardRedeemButton");
            redeemButton.setVisibility(View.GONE);
            TextView orderTitle = this.binding.nonRedeemOrderTitleTextview;
            Intrinsics.checkExpressionValueIsNotNull((Object) orderTitle, "binding.nonRedeemOrderTitleTextview");
            orderTitle.setVisibility(View.VISIBLE);
            TextView shownOrderNumberView = this.binding.nonRedeemOrderNumberTextView;
            Intrinsics.checkExpressionValueIsNotNull((Object) shownOrderNumberView, "binding.nonRedeemOrderNumberTextView");
            shownOrderNumberView.setVisibility(View.VISIBLE);
            return;
        }
        // Only countdown items reach this point: the button is shown, and the order title and
        // number are removed.
        TextView visibleButton = this.binding.cardRedeemButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) visibleButton, "binding.cardRedeemButton");
        visibleButton.setVisibility(View.VISIBLE);
        TextView goneOrderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) goneOrderTitleView, "binding.nonRedeemOrderTitleTextview");
        goneOrderTitleView.setVisibility(View.GONE);
        TextView sizedOrderTitleView = this.binding.nonRedeemOrderTitleTextview;
        Intrinsics.checkExpressionValueIsNotNull((Object) sizedOrderTitleView, "binding.nonRedeemOrderTitleTextview");
        // The float overload of setTextSize uses scaled-pixel units.
        sizedOrderTitleView.setTextSize(16.0f);
        TextView goneOrderNumberView = this.binding.nonRedeemOrderNumberTextView;
        Intrinsics.checkExpressionValueIsNotNull((Object) goneOrderNumberView, "binding.nonRedeemOrderNumberTextView");
        goneOrderNumberView.setVisibility(View.GONE);
        // With no redeemed experience, the card stays as bound above. completed must equal false
        // exactly; a null or true value greys the card through showRedeemed.
        RedeemedExperience redeemedExperience = purchasedExperienceItem.getRedeemedExperience();
        if (redeemedExperience != null) {
            if (Intrinsics.areEqual((Object) redeemedExperience.getCompleted(), (Object) false)) {
                // A negative remaining time shows the greyed main layout. Zero or more switches to
                // the active layout, where 0 shows "00:00".
                if (redeemedExperience.getSecondsRemaining() < 0) {
                    showMainLayout(purchasedExperienceItem);
                    return;
                }
                setActiveLayoutVisible(true);
                TextView countdownView = this.binding.redeemActiveCountdownTextview;
                Intrinsics.checkExpressionValueIsNotNull((Object) countdownView, "binding.redeemActiveCountdownTextview");
                countdownView.setText(formatCountdown(redeemedExperience.getSecondsRemaining()));
                return;
            }
            showRedeemed(purchasedExperienceItem);
            setActiveLayoutVisible(false);
        }
    }

    /**
     * Asks for confirmation before redeeming: yes passes this holder and the item to
     * RedeemDialogClickListener, and no uses the shared DismissDialogClickListener instance. The
     * "transferItem" label appears only in the null-check message.
     */
    public final void showRedeemConfirmation(PurchasedExperienceItem purchasedExperienceItem) {
        Intrinsics.checkParameterIsNotNull(purchasedExperienceItem, "transferItem");
        View root = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        new AlertDialog.Builder(root.getContext()).setTitle(this.resources.getString(StringResources.redeem_confirmation_title)).setMessage(this.resources.getString(StringResources.redeem_confirmation_message)).setPositiveButton(this.resources.getString(StringResources.yes), new RedeemDialogClickListener(this, purchasedExperienceItem)).setNegativeButton(this.resources.getString(StringResources.no), DismissDialogClickListener.instance).show();
    }

    public final OrderSummaryActions getPurchasedExperienceDelegate() {
        return this.purchasedExperienceDelegate;
    }

    /**
     * Switches between the main layout and the countdown layout. The main layout turns INVISIBLE
     * rather than GONE, so the card keeps its space while the countdown is showing; the hidden
     * countdown layout is GONE.
     */
    public final void setActiveLayoutVisible(boolean visible) {
        if (visible) {
            ViewGroup mainLayout = this.binding.mainLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) mainLayout, "binding.mainLayout");
            mainLayout.setVisibility(View.INVISIBLE);
            ViewGroup activeLayout = this.binding.redeemActiveLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) activeLayout, "binding.redeemActiveLayout");
            activeLayout.setVisibility(View.VISIBLE);
            return;
        }
        ViewGroup mainLayout = this.binding.mainLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) mainLayout, "binding.mainLayout");
        mainLayout.setVisibility(View.VISIBLE);
        ViewGroup activeLayout = this.binding.redeemActiveLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) activeLayout, "binding.redeemActiveLayout");
        activeLayout.setVisibility(View.GONE);
    }

    /**
     * Public entry point for binding; it checks the item for null before doing the full bind.
     */
    public final void bind(PurchasedExperienceItem purchasedExperienceItem) {
        Intrinsics.checkParameterIsNotNull(purchasedExperienceItem, "transferItem");
        bindExperience(purchasedExperienceItem);
    }

    /**
     * Splits a number of seconds into hours, minutes and seconds, each padded to two digits, and
     * shows hours only when they are nonzero. For example, 3725 gives 1, 2 and 5, so "01:02:05",
     * while 125 gives "02:05". 360000 seconds widens the hours field to "100:00:00". The bind path
     * only calls this with values of zero or more, because negatives go to showMainLayout first.
     */
    public final String formatCountdown(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours != 0) {
            String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(this, *args)");
            return format;
        }
        String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(this, *args)");
        return format2;
    }
}
