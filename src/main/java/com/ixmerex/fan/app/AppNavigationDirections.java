/*
 * Builds the navigation requests that the app hands to an Android Navigation controller: each
 * static factory returns a NavDirections object that pairs one fixed R.id action id with an
 * optional set of arguments. The two parameterless actions use ActionOnlyNavDirections, and the
 * other eight factories return nested builder classes. Their setters record values in a private
 * raw HashMap and return the same object, so calls can be chained. When the navigation library
 * asks for getArguments, a builder copies only the keys that were actually set into a fresh
 * Bundle, and its equality, hashing and printing are derived from that same map.
 */
package com.ixmerex.fan.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Serves only as a namespace of static factories; the private constructor below means no instance
 * of this holder is ever created.
 */
public class AppNavigationDirections {
    private AppNavigationDirections() {
    }

    /**
     * Returns a new ActionOnlyNavDirections that carries only the action id, so no argument can be
     * attached to this navigation.
     */
    @NonNull
    public static NavDirections actionToAwardedTransferredExperienceFlow() {
        return new ActionOnlyNavDirections(R.id.action_to_awarded_transferred_experience_flow);
    }

    /**
     * Like the action above, this one has no builder and no setters; callers needing arguments
     * must use one of the builder factories instead.
     */
    @NonNull
    public static NavDirections actionToDirectReceiptFlow() {
        return new ActionOnlyNavDirections(R.id.action_to_direct_receipt_flow);
    }

    /**
     * Each builder factory returns a new, empty builder, so arguments set on one result never
     * appear in another.
     */
    @NonNull
    public static ActionAllStandsFlow actionAllStandsFlow() {
        return new ActionAllStandsFlow();
    }

    /**
     * The returned builder holds no arguments until a setter runs; print, hash or compare it only
     * after setShowBackButton has been called, because those methods unbox that flag.
     */
    @NonNull
    public static ActionStartToExperienceDetail actionStartToExperienceDetail() {
        return new ActionStartToExperienceDetail();
    }

    @NonNull
    public static ActionStartToExperienceMenu actionStartToExperienceMenu() {
        return new ActionStartToExperienceMenu();
    }

    @NonNull
    public static ActionStartToStandMenu actionStartToStandMenu() {
        return new ActionStartToStandMenu();
    }

    /**
     * ActionToExperienceFlow, ActionToFoodBevFlow and ActionToMerchandiseFlow share the same three
     * argument keys but differ in class and action id.
     */
    @NonNull
    public static ActionToExperienceFlow actionToExperienceFlow() {
        return new ActionToExperienceFlow();
    }

    @NonNull
    public static ActionToFoodBevFlow actionToFoodBevFlow() {
        return new ActionToFoodBevFlow();
    }

    @NonNull
    public static ActionToMerchandiseFlow actionToMerchandiseFlow() {
        return new ActionToMerchandiseFlow();
    }

    @NonNull
    public static ActionToMyOrdersFlow actionToMyOrdersFlow() {
        return new ActionToMyOrdersFlow();
    }

    /**
     * Carries a single optional boolean argument under the key showBackButton for the
     * action_start_to_experience_detail action.
     */
    public static class ActionStartToExperienceDetail implements NavDirections {
        /**
         * Argument store keyed by the Bundle key names. A key is present only after its setter has
         * run, and that presence decides whether getArguments writes the key and what equals
         * compares. The raw type is why the getters need unchecked casts.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so that instances come only from
         * AppNavigationDirections.actionStartToExperienceDetail().
         */
        private ActionStartToExperienceDetail() {
        }

        @NonNull
        public ActionStartToExperienceDetail setShowBackButton(boolean showBackButton) {
            // Autoboxes the flag into the map; calling the setter again replaces the earlier value
            // rather than adding an entry.
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built per call, so later setter calls do not change a Bundle already
            // returned.
            Bundle __outBundle = new Bundle();
            // An unset flag is left out of the Bundle instead of being written as false, so a
            // reader of the Bundle can tell an unset flag from false with containsKey.
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Constant resource id. Each builder class returns its own, which is why equals can
            // rely on getClass without comparing ids.
            return R.id.action_start_to_experience_detail;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            // Unboxes the stored Boolean. If setShowBackButton was never called, the map returns
            // null and the cast throws NullPointerException, so this getter, hashCode and toString
            // all require the flag to be set first.
            return (boolean) arguments.get("showBackButton");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so only another ActionStartToExperienceDetail
            // can match; with one action id per class, this also implies matching ids.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartToExperienceDetail that = (ActionStartToExperienceDetail) object;
            // Presence is compared first, so when only one side has the flag set the result is
            // false without unboxing. When neither side has it set, the presence check passes and
            // the getter call that follows throws.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton();
        }

        @Override
        public int hashCode() {
            // Worked example: with showBackButton true the result is 31*1+1 = 32, then 32*31 +
            // actionId = 992 + actionId; with false it is 961 + actionId. Presence is not hashed,
            // which stays consistent with equals because equal objects hold equal values.
            int result = 1;
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the flag through its getter, so printing an instance whose flag was never set
            // throws instead of showing null.
            return "ActionStartToExperienceDetail(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    "}";
        }
    }

    /**
     * Adds two nullable String arguments, toMenuId and defaultEventId, to the flag. Unlike the
     * non-null setters elsewhere in this holder, these accept null and store it as a present key.
     */
    public static class ActionStartToExperienceMenu implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionStartToExperienceMenu() {
        }

        @NonNull
        public ActionStartToExperienceMenu setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public ActionStartToExperienceMenu setToMenuId(@Nullable String toMenuId) {
            // A null value still creates the key, so setToMenuId(null) makes getArguments write
            // toMenuId with a null string instead of omitting it.
            this.arguments.put("toMenuId", toMenuId);
            return this;
        }

        /**
         * Follows the same null rule as setToMenuId. Nothing removes a key once added; the only
         * option is to overwrite its value with another call.
         */
        @NonNull
        public ActionStartToExperienceMenu setDefaultEventId(@Nullable String defaultEventId) {
            this.arguments.put("defaultEventId", defaultEventId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Keys are written in a fixed order (flag, menu id, event id), each only if present;
            // an untouched builder yields an empty Bundle.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            if (this.arguments.containsKey("toMenuId")) {
                // The cast also succeeds for a stored null, and putString then records the key
                // with a null value.
                String toMenuId = (String) this.arguments.get("toMenuId");
                __outBundle.putString("toMenuId", toMenuId);
            }
            if (this.arguments.containsKey("defaultEventId")) {
                String defaultEventId = (String) this.arguments.get("defaultEventId");
                __outBundle.putString("defaultEventId", defaultEventId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_start_to_experience_menu;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getToMenuId() {
            // Returns null both when the key is absent and when null was stored. Only code inside
            // the class can tell these cases apart, using containsKey, as equals does.
            return (String) arguments.get("toMenuId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getDefaultEventId() {
            return (String) arguments.get("defaultEventId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartToExperienceMenu that = (ActionStartToExperienceMenu) object;
            // Example: one builder after setToMenuId(null) and one where it was never called both
            // return null from getToMenuId, but containsKey gives true versus false, so equals
            // returns false. The ternaries make the String comparison null-safe.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton()
                    && arguments.containsKey("toMenuId") == that.arguments.containsKey("toMenuId")
                    && (getToMenuId() != null ? getToMenuId().equals(that.getToMenuId()) : that.getToMenuId() == null)
                    && arguments.containsKey("defaultEventId") == that.arguments.containsKey("defaultEventId")
                    && (getDefaultEventId() != null ? getDefaultEventId().equals(that.getDefaultEventId()) : that.getDefaultEventId() == null);
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Absent and null strings both contribute 0, so the two builders in the example above
            // hash alike though they are unequal, which the hashCode contract allows. With the
            // flag false and both strings null: 31, 961, 29791, then 29791*31 + actionId = 923521
            // + actionId.
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + (getToMenuId() != null ? getToMenuId().hashCode() : 0);
            result = 31 * result + (getDefaultEventId() != null ? getDefaultEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Absent or null strings print as the word null through string concatenation; only the
            // flag must be set for this to succeed.
            return "ActionStartToExperienceMenu(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    ", toMenuId=" + getToMenuId() +
                    ", defaultEventId=" + getDefaultEventId() +
                    "}";
        }
    }

    /**
     * Same argument pattern as ActionStartToExperienceMenu without defaultEventId, tied to
     * action_start_to_stand_menu.
     */
    public static class ActionStartToStandMenu implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionStartToStandMenu() {
        }

        @NonNull
        public ActionStartToStandMenu setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public ActionStartToStandMenu setToMenuId(@Nullable String toMenuId) {
            this.arguments.put("toMenuId", toMenuId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            // Only present keys are copied, so a builder with only setToMenuId called produces a
            // one-entry Bundle without showBackButton.
            if (this.arguments.containsKey("toMenuId")) {
                String toMenuId = (String) this.arguments.get("toMenuId");
                __outBundle.putString("toMenuId", toMenuId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_start_to_stand_menu;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getToMenuId() {
            return (String) arguments.get("toMenuId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartToStandMenu that = (ActionStartToStandMenu) object;
            // Same presence-then-value pattern as the experience menu builder. When both menu ids
            // are present but one is null and the other is not, the ternary returns false.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton()
                    && arguments.containsKey("toMenuId") == that.arguments.containsKey("toMenuId")
                    && (getToMenuId() != null ? getToMenuId().equals(that.getToMenuId()) : that.getToMenuId() == null);
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example with showBackButton true and toMenuId null: 32, then 992, then 992*31
            // + actionId = 30752 + actionId.
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + (getToMenuId() != null ? getToMenuId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Fails like the other toString methods when the flag is unset; a null or absent menu
            // id prints as null.
            return "ActionStartToStandMenu(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    ", toMenuId=" + getToMenuId() +
                    "}";
        }
    }

    /**
     * Carries the flag and two String arguments whose setters refuse null, for
     * action_to_experience_flow.
     */
    public static class ActionToExperienceFlow implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToExperienceFlow() {
        }

        @NonNull
        public ActionToExperienceFlow setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public ActionToExperienceFlow setProductType(@NonNull String productType) {
            // The check runs before put, so a rejected null throws IllegalArgumentException and
            // leaves any earlier productType untouched in the map.
            if (productType == null) {
                throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("productType", productType);
            return this;
        }

        @NonNull
        public ActionToExperienceFlow setVnActionBarTitle(@NonNull String vnActionBarTitle) {
            if (vnActionBarTitle == null) {
                throw new IllegalArgumentException("Argument \"vnActionBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("vnActionBarTitle", vnActionBarTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // All three keys are optional here: nothing forces productType or vnActionBarTitle to
            // be set before the Bundle is built, and an unset one is simply missing from it.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            if (this.arguments.containsKey("productType")) {
                String productType = (String) this.arguments.get("productType");
                __outBundle.putString("productType", productType);
            }
            if (this.arguments.containsKey("vnActionBarTitle")) {
                String vnActionBarTitle = (String) this.arguments.get("vnActionBarTitle");
                __outBundle.putString("vnActionBarTitle", vnActionBarTitle);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_experience_flow;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProductType() {
            // Since the setter rejects null, a null result here can only mean the key was never
            // set.
            return (String) arguments.get("productType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getVnActionBarTitle() {
            return (String) arguments.get("vnActionBarTitle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToExperienceFlow that = (ActionToExperienceFlow) object;
            // Because the setters reject null, the null branches of these ternaries are reached
            // only when a key is absent on this side, and the presence check just before has then
            // ensured it is absent on the other side too.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton()
                    && arguments.containsKey("productType") == that.arguments.containsKey("productType")
                    && (getProductType() != null ? getProductType().equals(that.getProductType()) : that.getProductType() == null)
                    && arguments.containsKey("vnActionBarTitle") == that.arguments.containsKey("vnActionBarTitle")
                    && (getVnActionBarTitle() != null ? getVnActionBarTitle().equals(that.getVnActionBarTitle()) : that.getVnActionBarTitle() == null);
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each string contributes its String.hashCode or 0. Reordering these lines changes
            // every hash value but not equality.
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
            result = 31 * result + (getVnActionBarTitle() != null ? getVnActionBarTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Absent strings print as null; the flag must still be set, or the getter throws.
            return "ActionToExperienceFlow(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    ", productType=" + getProductType() +
                    ", vnActionBarTitle=" + getVnActionBarTitle() +
                    "}";
        }
    }

    /**
     * Same keys, guards and Bundle rules as ActionToExperienceFlow but a separate class and action
     * id, so an instance never equals an ActionToExperienceFlow holding the same values.
     */
    public static class ActionToFoodBevFlow implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToFoodBevFlow() {
        }

        @NonNull
        public ActionToFoodBevFlow setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public ActionToFoodBevFlow setProductType(@NonNull String productType) {
            // Throws IllegalArgumentException, not NullPointerException, on null; a caller
            // catching one of these will not catch the other.
            if (productType == null) {
                throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("productType", productType);
            return this;
        }

        @NonNull
        public ActionToFoodBevFlow setVnActionBarTitle(@NonNull String vnActionBarTitle) {
            if (vnActionBarTitle == null) {
                throw new IllegalArgumentException("Argument \"vnActionBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("vnActionBarTitle", vnActionBarTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so changing the builder afterwards affects only
            // later calls.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            if (this.arguments.containsKey("productType")) {
                String productType = (String) this.arguments.get("productType");
                __outBundle.putString("productType", productType);
            }
            if (this.arguments.containsKey("vnActionBarTitle")) {
                String vnActionBarTitle = (String) this.arguments.get("vnActionBarTitle");
                __outBundle.putString("vnActionBarTitle", vnActionBarTitle);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_food_bev_flow;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProductType() {
            return (String) arguments.get("productType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getVnActionBarTitle() {
            return (String) arguments.get("vnActionBarTitle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToFoodBevFlow that = (ActionToFoodBevFlow) object;
            // Presence of each key is checked before its value, mirroring the experience flow
            // builder line for line.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton()
                    && arguments.containsKey("productType") == that.arguments.containsKey("productType")
                    && (getProductType() != null ? getProductType().equals(that.getProductType()) : that.getProductType() == null)
                    && arguments.containsKey("vnActionBarTitle") == that.arguments.containsKey("vnActionBarTitle")
                    && (getVnActionBarTitle() != null ? getVnActionBarTitle().equals(that.getVnActionBarTitle()) : that.getVnActionBarTitle() == null);
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag false and both strings absent, the result is 923521 + actionId, the
            // same arithmetic as the experience menu builder but a different id.
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
            result = 31 * result + (getVnActionBarTitle() != null ? getVnActionBarTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the class name and action id before the arguments, which helps tell apart
            // builders that hold identical values.
            return "ActionToFoodBevFlow(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    ", productType=" + getProductType() +
                    ", vnActionBarTitle=" + getVnActionBarTitle() +
                    "}";
        }
    }

    /**
     * Holds only the showBackButton flag, for action_all_stands_flow.
     */
    public static class ActionAllStandsFlow implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionAllStandsFlow() {
        }

        @NonNull
        public ActionAllStandsFlow setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Omitting an unset flag means an untouched builder produces an empty Bundle.
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_all_stands_flow;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAllStandsFlow that = (ActionAllStandsFlow) object;
            // Only the flag takes part; the action id needs no comparison because getClass has
            // already matched.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked values: true gives 992 + actionId and false gives 961 + actionId; int
            // overflow wraps silently under Java arithmetic.
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAllStandsFlow(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    "}";
        }
    }

    /**
     * Mirrors ActionToExperienceFlow and ActionToFoodBevFlow with its own action id.
     */
    public static class ActionToMerchandiseFlow implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToMerchandiseFlow() {
        }

        @NonNull
        public ActionToMerchandiseFlow setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public ActionToMerchandiseFlow setProductType(@NonNull String productType) {
            // Rejects null before touching the map, so a failed call leaves the builder exactly as
            // it was.
            if (productType == null) {
                throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("productType", productType);
            return this;
        }

        @NonNull
        public ActionToMerchandiseFlow setVnActionBarTitle(@NonNull String vnActionBarTitle) {
            if (vnActionBarTitle == null) {
                throw new IllegalArgumentException("Argument \"vnActionBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("vnActionBarTitle", vnActionBarTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Writes the flag, productType and vnActionBarTitle in that order, each only when set.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            if (this.arguments.containsKey("productType")) {
                String productType = (String) this.arguments.get("productType");
                __outBundle.putString("productType", productType);
            }
            if (this.arguments.containsKey("vnActionBarTitle")) {
                String vnActionBarTitle = (String) this.arguments.get("vnActionBarTitle");
                __outBundle.putString("vnActionBarTitle", vnActionBarTitle);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_merchandise_flow;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProductType() {
            return (String) arguments.get("productType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getVnActionBarTitle() {
            return (String) arguments.get("vnActionBarTitle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMerchandiseFlow that = (ActionToMerchandiseFlow) object;
            // The non-null setters mean the null branches here apply only to keys that are absent
            // on both sides.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton()
                    && arguments.containsKey("productType") == that.arguments.containsKey("productType")
                    && (getProductType() != null ? getProductType().equals(that.getProductType()) : that.getProductType() == null)
                    && arguments.containsKey("vnActionBarTitle") == that.arguments.containsKey("vnActionBarTitle")
                    && (getVnActionBarTitle() != null ? getVnActionBarTitle().equals(that.getVnActionBarTitle()) : that.getVnActionBarTitle() == null);
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            // A present productType adds its String.hashCode times a power of 31 determined by its
            // position in the chain.
            result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
            result = 31 * result + (getVnActionBarTitle() != null ? getVnActionBarTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToMerchandiseFlow(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    ", productType=" + getProductType() +
                    ", vnActionBarTitle=" + getVnActionBarTitle() +
                    "}";
        }
    }

    /**
     * Carries the flag plus a non-null title and has no productType key, for
     * action_to_my_orders_flow.
     */
    public static class ActionToMyOrdersFlow implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToMyOrdersFlow() {
        }

        @NonNull
        public ActionToMyOrdersFlow setShowBackButton(boolean showBackButton) {
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public ActionToMyOrdersFlow setVnActionBarTitle(@NonNull String vnActionBarTitle) {
            // Same guard as the other title setters: null throws IllegalArgumentException and
            // leaves the map unchanged.
            if (vnActionBarTitle == null) {
                throw new IllegalArgumentException("Argument \"vnActionBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("vnActionBarTitle", vnActionBarTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // At most two entries; the Bundle is empty when neither setter was called.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) this.arguments.get("showBackButton");
                __outBundle.putBoolean("showBackButton", showBackButton);
            }
            if (this.arguments.containsKey("vnActionBarTitle")) {
                String vnActionBarTitle = (String) this.arguments.get("vnActionBarTitle");
                __outBundle.putString("vnActionBarTitle", vnActionBarTitle);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_my_orders_flow;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return (boolean) arguments.get("showBackButton");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getVnActionBarTitle() {
            return (String) arguments.get("vnActionBarTitle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMyOrdersFlow that = (ActionToMyOrdersFlow) object;
            // Compares title presence before value, so a set title never equals an absent one even
            // though no null can be stored.
            return true
                    && arguments.containsKey("showBackButton") == that.arguments.containsKey("showBackButton")
                    && getShowBackButton() == that.getShowBackButton()
                    && arguments.containsKey("vnActionBarTitle") == that.arguments.containsKey("vnActionBarTitle")
                    && (getVnActionBarTitle() != null ? getVnActionBarTitle().equals(that.getVnActionBarTitle()) : that.getVnActionBarTitle() == null);
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example with showBackButton true and the title absent: 32, then 992, then
            // 30752 + actionId.
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + (getVnActionBarTitle() != null ? getVnActionBarTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Like the other builders, this requires the flag to be set, because getShowBackButton
            // unboxes it.
            return "ActionToMyOrdersFlow(actionId=" + getActionId() + "){" +
                    "showBackButton=" + getShowBackButton() +
                    ", vnActionBarTitle=" + getVnActionBarTitle() +
                    "}";
        }
    }
}
