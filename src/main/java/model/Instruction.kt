package model

/** One instruction of an order (the pickup or redemption directions, with its image). */
class Instruction(
    var uuid: String? = null,
    var createdAt: String? = null,
    var description: String? = null,
    var globalItemID: String? = null,
    var imageType: String? = null,
    var updatedAt: String? = null,
    var url: String? = null,
    var webpUrl: String? = null
)
