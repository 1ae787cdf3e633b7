/*
 * Static factories for the navigation actions that can start from the venue-next screen. Most
 * methods hand back whatever AppNavigationDirections builds for the same app-wide action, so
 * callers can treat this class as the single place to look up exits from this screen. startMain is
 * the one local action: it returns a StartMain that records optional arguments in a map as its
 * setters are called. The navigation framework then reads getActionId and getArguments to perform
 * the move. Equality and hashing cover which arguments were set, their values and the action id.
 */
package com.ixmerex.fan.app.fragment.venue_next;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixmerex.fan.app.AppNavigationDirections;

import java.util.HashMap;

public class CyneTorFragmentDirections {
    /**
     * The private constructor means the class is only used through its static methods.
     */
    private CyneTorFragmentDirections() {
    }

    /**
     * This and the other delegating factories return AppNavigationDirections' object unchanged, so
     * any argument setters come from that class's types.
     */
    @NonNull
    public static AppNavigationDirections.ActionStartToExperienceDetail actionStartToExperienceDetail() {
        return AppNavigationDirections.actionStartToExperienceDetail();
    }

    @NonNull
    public static AppNavigationDirections.ActionStartToExperienceMenu actionStartToExperienceMenu() {
        return AppNavigationDirections.actionStartToExperienceMenu();
    }

    @NonNull
    public static AppNavigationDirections.ActionAllStandsFlow actionAllStandsFlow() {
        return AppNavigationDirections.actionAllStandsFlow();
    }

    @NonNull
    public static AppNavigationDirections.ActionStartToStandMenu actionStartToStandMenu() {
        return AppNavigationDirections.actionStartToStandMenu();
    }

    @NonNull
    public static AppNavigationDirections.ActionToExperienceFlow actionToExperienceFlow() {
        return AppNavigationDirections.actionToExperienceFlow();
    }

    @NonNull
    public static AppNavigationDirections.ActionToFoodBevFlow actionToFoodBevFlow() {
        return AppNavigationDirections.actionToFoodBevFlow();
    }

    @NonNull
    public static AppNavigationDirections.ActionToMerchandiseFlow actionToMerchandiseFlow() {
        return AppNavigationDirections.actionToMerchandiseFlow();
    }

    @NonNull
    public static AppNavigationDirections.ActionToMyOrdersFlow actionToMyOrdersFlow() {
        return AppNavigationDirections.actionToMyOrdersFlow();
    }

    /**
     * These two are typed as plain NavDirections, so callers get no argument setters through the
     * returned type.
     */
    @NonNull
    public static NavDirections actionToDirectReceiptFlow() {
        return AppNavigationDirections.actionToDirectReceiptFlow();
    }

    @NonNull
    public static NavDirections actionToAwardedTransferredExperienceFlow() {
        return AppNavigationDirections.actionToAwardedTransferredExperienceFlow();
    }

    @NonNull
    public static StartMain startMain() {
        return new StartMain();
    }

    /**
     * Directions for the startMain action whose three arguments are all optional; nothing is
     * stored until a setter runs.
     */
    public static class StartMain implements NavDirections {
        /**
         * Keys are argument names and values are a Boolean or a String; a missing key means "not
         * set", which getArguments, equals and hashCode all treat differently from a set value.
         */
        private final HashMap arguments = new HashMap();

        private StartMain() {
        }

        @NonNull
        public StartMain setShowBackButton(boolean showBackButton) {
            // The boolean is autoboxed to a Boolean before it goes into the map.
            this.arguments.put("showBackButton", showBackButton);
            return this;
        }

        @NonNull
        public StartMain setProductType(@NonNull String productType) {
            // @NonNull is not checked at runtime, so a null is rejected here and never reaches the
            // map or the bundle.
            if (productType == null) {
                throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("productType", productType);
                return this;
            }
        }

        @NonNull
        public StartMain setVnActionBarTitle(@NonNull String vnActionBarTitle) {
            if (vnActionBarTitle == null) {
                throw new IllegalArgumentException("Argument \"vnActionBarTitle\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("vnActionBarTitle", vnActionBarTitle);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            // Only keys present in the map are written, so unset arguments are left out of the
            // bundle; for example, after only setProductType("x") the bundle holds just
            // productType.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("showBackButton")) {
                // The map is raw, so the value comes back as Object and is cast to its stored
                // type.
                boolean showBackButton = (Boolean)this.arguments.get("showBackButton");
                __result.putBoolean("showBackButton", showBackButton);
            }

            if (this.arguments.containsKey("productType")) {
                String productType = (String)this.arguments.get("productType");
                __result.putString("productType", productType);
            }

            if (this.arguments.containsKey("vnActionBarTitle")) {
                String vnActionBarTitle = (String)this.arguments.get("vnActionBarTitle");
                __result.putString("vnActionBarTitle", vnActionBarTitle);
            }

            return __result;
        }

        public int getActionId() {
            return com.ixmerex.fan.app.R.id.startMain;
        }

        /**
         * Call only after setShowBackButton: a missing key yields null, and unboxing null throws
         * NullPointerException.
         */
        public boolean getShowBackButton() {
            return (Boolean)this.arguments.get("showBackButton");
        }

        @NonNull
        public String getProductType() {
            // Returns null when setProductType was never called; equals and hashCode allow for
            // that.
            return (String)this.arguments.get("productType");
        }

        @NonNull
        public String getVnActionBarTitle() {
            return (String)this.arguments.get("vnActionBarTitle");
        }

        /**
         * Two StartMain objects are equal only when the same arguments are set, with equal values,
         * and the action ids match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                StartMain that = (StartMain)object;
                // Presence is compared before value, so an unset argument never equals one that
                // was explicitly set.
                if (this.arguments.containsKey("showBackButton") != that.arguments.containsKey("showBackButton")) {
                    return false;
                } else if (this.arguments.containsKey("showBackButton") && this.getShowBackButton() != that.getShowBackButton()) {
                    return false;
                } else if (this.arguments.containsKey("productType") != that.arguments.containsKey("productType")) {
                    return false;
                } else {
                    // This comparison is null-safe on both sides, so two objects with no
                    // productType pass this step.
                    if (this.getProductType() != null) {
                        if (!this.getProductType().equals(that.getProductType())) {
                            return false;
                        }
                    } else if (that.getProductType() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("vnActionBarTitle") != that.arguments.containsKey("vnActionBarTitle")) {
                        return false;
                    } else {
                        if (this.getVnActionBarTitle() != null) {
                            if (!this.getVnActionBarTitle().equals(that.getVnActionBarTitle())) {
                                return false;
                            }
                        } else if (that.getVnActionBarTitle() != null) {
                            return false;
                        }

                        // getActionId returns a fixed resource id, so this holds for any two
                        // StartMain objects.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // An unset flag and a false flag both add 0; starting from 1, a true flag gives 31 * 1
            // + 1 = 32. Objects that equals treats as equal always hash the same.
            result = 31 * result + (this.arguments.containsKey("showBackButton") && this.getShowBackButton() ? 1 : 0);
            result = 31 * result + (this.getProductType() != null ? this.getProductType().hashCode() : 0);
            result = 31 * result + (this.getVnActionBarTitle() != null ? this.getVnActionBarTitle().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // showBackButton is read from the map directly, not through its getter, so an unset
            // flag prints as null instead of throwing.
            return "StartMain(actionId=" + this.getActionId() + "){showBackButton=" + this.arguments.get("showBackButton") + ", productType=" + this.getProductType() + ", vnActionBarTitle=" + this.getVnActionBarTitle() + "}";
        }
    }
}
