package model

/** An experience modifier's option: its value and, for an age, the bounds and how they compare ("<", ">", "<>"). */
class Option(
    var value: String? = null,
    var minAge: Int? = null,
    var maxAge: Int? = null,
    var comparison: String? = null
)
