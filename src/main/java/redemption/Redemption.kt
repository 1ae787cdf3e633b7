package redemption

import app.cart.model.UserItem
import dates.isoDateTime
import experience.model.ExperienceItem
import java.util.Date

/** An experience whose expiry date has passed. */
fun isExpired(experience: ExperienceItem): Boolean =
    experience.expiresAt?.let { runCatching { isoDateTime().parse(it) }.getOrNull()?.before(Date()) } ?: false

/** A held item not used yet and still the holder's (not redeemed, not transferred away). */
fun isUnredeemed(item: UserItem): Boolean =
    item.usedAt == null && item.state != "redeemed" && item.state != "transfer_completed"
