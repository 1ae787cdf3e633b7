package app.order.model

import android.content.Context
import app.cart.model.Cart
import app.menu.model.MemberAffiliations
import prefs.IvPreferenceStore

/**
 * A stand's member affiliations on the cart: a season-ticket holder (the flag kept on the device) at a stand
 * that lists season-ticket holders pays the members' price, and the menus carry one price per variant
 * (VariantRules), so the cart's lines stay as they are. Returns whether the member price applies.
 */
fun Cart.applyMemberAffiliations(context: Context, affiliations: MemberAffiliations): Boolean =
    IvPreferenceStore.readFlag(context) && affiliations.seasonTicketHolder.orEmpty().isNotEmpty()
