package com.cynetor.vnorderui.experience.details;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.resources.ResourceIds;

@Metadata(
		mv = {1, 1, 15},
		d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
		d2 = {"Lcom/cynetor/vnorderui/experience/details/ExperienceDetailDeepLinkFragmentDirections;", "", "()V", "Companion", "vnorderui_release"}
)
public final class ExperienceDetailDeepLinkFragmentDirections {
	public static final ExperienceDetailDeepLinkFragmentDirections.Companion Companion = new ExperienceDetailDeepLinkFragmentDirections.Companion((DefaultConstructorMarker)null);

	public static final class Companion {
		public final NavDirections toExperienceDetailFragment() {
			return (NavDirections)(new ActionOnlyNavDirections(ResourceIds.action_experience_detail_deep_link_to_experience_detail_fragment));
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
