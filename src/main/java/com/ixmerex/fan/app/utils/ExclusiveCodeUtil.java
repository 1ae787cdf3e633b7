/*
 * Gates a promotion's content behind a code the user types in. When the promotion has an exclusive
 * code, the block shows a message and a redeem button, and a matching entry hides the block. The
 * views are looked up by id inside subcontentBlock, so its layout must contain all four.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoEditText;
import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.realm.Promotion;
import com.google.common.base.Strings;

public class ExclusiveCodeUtil {

    public static void handleExclusiveCode(Context context, LinearLayout subcontentBlock, Promotion promotion) {
        WebView webView = subcontentBlock.findViewById(R.id.exclusiveContentTextView);
        RobotoEditText editText = subcontentBlock.findViewById(R.id.exclusiveCodeEditText);
        RobotoTextView errorTextView = subcontentBlock.findViewById(R.id.errorTextView);
        Button redeemButton = subcontentBlock.findViewById(R.id.redeemButton);

        if (!Strings.isNullOrEmpty(promotion.getExclusiveContentCode())) {
            subcontentBlock.setVisibility(View.VISIBLE);

            // The formatted message is used when present. A null or empty one falls back to the
            // unformatted description.
            String html = !Strings.isNullOrEmpty(promotion.getFormattedExclusiveContentMessage()) ? promotion.getFormattedExclusiveContentMessage() : promotion.getUnformattedDescription();

            webView.setWebViewClient(new StyledWebViewClient(subcontentBlock));

            String htmlContent = StyledWebViewClient.wrapWithHTML(context, html);
            webView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=UTF-8", "UTF-8", null);
            redeemButton.setOnClickListener((v) -> {
                String exclusiveCode = editText.getText().toString();

                // The match ignores case, so code "VIP10" accepts "vip10". The stored code is
                // non-empty here, so an empty entry never matches. Nothing in this method records
                // the redemption; only view visibility changes.
                if (promotion.getExclusiveContentCode().equalsIgnoreCase(exclusiveCode)) {
                    errorTextView.setVisibility(View.GONE);
                    subcontentBlock.setVisibility(View.GONE);
                } else {
                    errorTextView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Without a code the block stays hidden and no click listener is set.
            subcontentBlock.setVisibility(View.GONE);
        }
    }

}
