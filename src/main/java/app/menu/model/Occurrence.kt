package app.menu.model

/** A window an experience variant is sold in (`starts_at`, `ends_at`, ISO times) and whom it is open to (`category`). */
class Occurrence(var startsAt: String? = null, var endsAt: String? = null, var category: String? = null)
