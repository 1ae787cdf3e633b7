/*
 * Tests ExclusiveCodeUtil.handleExclusiveCode, which takes an inflated promotion_exclusive_content
 * block and a promotion. It shows or hides the block from the promotion's exclusive code, then
 * wires the redeem button to check the typed text against that code. Each test inflates a fresh
 * block and reads only the views the util changed.
 */
package com.ixmerex.fan.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.Promotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exclusive-code gate: shown only for a promotion with a code, opened by that code in any case. */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveCodeUtilTest {

    private static LinearLayout gate(Promotion promotion) {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout block = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.promotion_exclusive_content, null);
        // The block comes back already set up by the util, so the tests read visibility straight
        // from it.
        ExclusiveCodeUtil.handleExclusiveCode(context, block, promotion);
        return block;
    }

    @Test
    public void aWrongCodeShowsTheErrorAndTheRightOneInAnyCaseOpensTheGate() {
        Promotion promotion = new Promotion();
        promotion.setExclusiveContentCode("HAWKS");
        LinearLayout block = gate(promotion);
        assertEquals(View.VISIBLE, block.getVisibility());

        ((EditText) block.findViewById(R.id.exclusiveCodeEditText)).setText("eagles");
        block.findViewById(R.id.redeemButton).performClick();
        // A wrong code reveals the error text and leaves the whole gate on screen.
        assertEquals(View.VISIBLE, block.findViewById(R.id.errorTextView).getVisibility());
        assertEquals(View.VISIBLE, block.getVisibility());

        ((EditText) block.findViewById(R.id.exclusiveCodeEditText)).setText("hawks");
        block.findViewById(R.id.redeemButton).performClick();
        assertEquals(View.GONE, block.findViewById(R.id.errorTextView).getVisibility());
        assertEquals(View.GONE, block.getVisibility());
    }

    @Test
    public void aPromotionWithoutACodeHasNoGate() {
        // A new Promotion has no exclusive code, so the block is hidden from the start.
        assertEquals(View.GONE, gate(new Promotion()).getVisibility());
    }
}
