package app.resources;

import android.os.Bundle;

import androidx.navigation.NavDirections;

@kotlin.Metadata(d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0004\u0018\u0000 \u00042\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"}, d2 = {"Lcom/cynetor/vnorderui/ToExperienceDetailFlowDirections;", "", "()V", "ActionStartToExperienceDetail", "Companion", "vnorderui_release"}, mv = {1, 1, 15})
public final class ExperienceDetailFlowDirections {
    public static final Companion Companion = new Companion();

    private static final class ActionStartToExperienceDetail implements NavDirections {
        private final String menuId;
        private final String eventId;
        private final String itemId;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ActionStartToExperienceDetail) {
                    ActionStartToExperienceDetail that = (ActionStartToExperienceDetail) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.menuId, that.menuId) && kotlin.jvm.internal.Intrinsics.areEqual(this.eventId, that.eventId) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, that.itemId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.menuId;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.eventId;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.itemId;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionStartToExperienceDetail(menuId=" + this.menuId + ", eventId=" + this.eventId + ", itemId=" + this.itemId + ")";
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_start_to_experience_detail;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("menu_id", this.menuId);
            result.putString("event_id", this.eventId);
            result.putString("item_id", this.itemId);
            return result;
        }

        public ActionStartToExperienceDetail(String menuId, String eventId, String itemId) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuId, "menuId");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemId, "itemId");
            this.menuId = menuId;
            this.eventId = eventId;
            this.itemId = itemId;
        }
    }

    public static final class Companion {
        public final NavDirections create(String menuId, String eventId, String itemId) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuId, "menuId");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemId, "itemId");
            return new ExperienceDetailFlowDirections.ActionStartToExperienceDetail(menuId, eventId, itemId);
        }

        private Companion() {
        }
    }
}
