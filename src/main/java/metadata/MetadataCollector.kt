package metadata

import app.menu.model.Event

/**
 * What an experience asks before it goes to the cart: the count and event ordered, the steps (date,
 * seat, text) the metadata sheet pages through, and the answers collected (one set per experience
 * ordered; each cart line takes its own).
 */
class MetadataCollector private constructor(
    val count: Int,
    val event: Event?,
    val steps: List<CollectionStep>
) {
    val metadataMap: ArrayList<CollectedData> = ArrayList<CollectedData>().also { list -> repeat(count) { list.add(CollectedData()) } }

    /** One experience's answers: its text, its birth date, its seat (section/row/seat) and the seat holder's name. */
    class CollectedData {
        var stringValue: String? = null
        var date: java.util.Date? = null
        var seatId: String? = null
        var firstName: String? = null
        var lastName: String? = null
    }

    enum class MetadataType { Date, Seat, Text }

    class CollectionStep private constructor(
        val type: MetadataType?,
        val label: String?,
        val minDate: String?,
        val maxDate: String?,
        val optionValue: String?,
        val section: String?,
        val row: String?,
        val seat: String?,
        val placeholder: String?
    ) {
        class Builder {
            private var type: MetadataType? = null
            private var label: String? = null
            private var minDate: String? = null
            private var maxDate: String? = null
            private var optionValue: String? = null
            private var section: String? = null
            private var row: String? = null
            private var seat: String? = null
            private var placeholder: String? = null
            fun setType(type: MetadataType?) = apply { this.type = type }
            fun setLabel(label: String?) = apply { this.label = label }
            fun setMinDate(minDate: String?) = apply { this.minDate = minDate }
            fun setMaxDate(maxDate: String?) = apply { this.maxDate = maxDate }
            fun setOptionValue(optionValue: String?) = apply { this.optionValue = optionValue }
            fun setSection(section: String?) = apply { this.section = section }
            fun setRow(row: String?) = apply { this.row = row }
            fun setSeat(seat: String?) = apply { this.seat = seat }
            fun setPlaceholder(placeholder: String?) = apply { this.placeholder = placeholder }
            fun build() = CollectionStep(type, label, minDate, maxDate, optionValue, section, row, seat, placeholder)
        }
    }

    class Builder {
        private var count = 1
        private var event: Event? = null
        private val steps = mutableListOf<CollectionStep>()
        fun setCount(count: Int) = apply { this.count = count }
        fun setEvent(event: Event?) = apply { this.event = event }
        fun addStep(step: CollectionStep) = apply { steps.add(step) }
        fun build() = MetadataCollector(count, event, steps)
    }
}
