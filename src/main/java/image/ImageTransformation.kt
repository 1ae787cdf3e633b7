package image

/** The stand image's crop, as the experience menu's loads name it (StandImageLoader's). */
typealias ImageTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop
