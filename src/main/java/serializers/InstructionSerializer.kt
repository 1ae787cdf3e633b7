/*
 * Converts Instruction values to and from JSON by hand, casting to JsonInput and JsonOutput, so it
 * works only with the JSON format. The single-item serializer and the list serializer share read
 * and write, so an instruction maps the same way alone or inside an array. read takes each of
 * eight keys as optional text, and write emits the same eight keys.
 */
package serializers

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json
import kotlinx.serialization.json.jsonArray
import model.Instruction

/**
 * An order's instruction: `{uuid, created_at, description, global_item_id, image_type, updated_at,
 * url, webp_url}`. [list] reads the `instructions` array of an order's JSON (the order service
 * decodes them again from the raw order), or a bare array.
 */
object InstructionSerializer : KSerializer<Instruction> {
    /**
     * Declares no elements: the JSON shape lives entirely in read and write.
     */
    override val descriptor: SerialDescriptor = SerialClassDescImpl("model.Instruction")

    val list: KSerializer<MutableList<Instruction>> = object : KSerializer<MutableList<Instruction>> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("model.Instruction.list")

        override fun deserialize(decoder: Decoder): MutableList<Instruction> {
            val element = (decoder as JsonInput).decodeJson()
            // Takes the instructions array of an order object, or the element itself when it is a
            // bare array. A missing key gives null here, and a primitive or JSON null fails the
            // cast to JsonArray.
            val array = if (element is JsonObject) element.getArrayOrNull("instructions") else element as JsonArray
            // orEmpty turns a missing array into an empty list. An order without instructions
            // therefore decodes to an empty mutable list, not to null.
            return array.orEmpty().map { read(it) }.toMutableList()
        }

        // Writes a bare array, so a written list reads back through the bare-array branch of
        // deserialize rather than the object form.
        override fun serialize(encoder: Encoder, obj: MutableList<Instruction>) {
            (encoder as JsonOutput).encodeJson(jsonArray { obj.forEach { +write(it) } })
        }
    }

    override fun deserialize(decoder: Decoder): Instruction = read((decoder as JsonInput).decodeJson())

    override fun serialize(encoder: Encoder, obj: Instruction) = (encoder as JsonOutput).encodeJson(write(obj))

    private fun read(element: JsonElement): Instruction {
        // Each entry must be a JSON object, and jsonObject fails on anything else.
        val obj = element.jsonObject
        // A missing key or a JSON null gives null, and a number or boolean comes back as its text.
        // This is why every field reaches the Instruction constructor as a nullable string.
        fun text(key: String) = obj.getPrimitiveOrNull(key)?.contentOrNull
        return Instruction(text("uuid"), text("created_at"), text("description"), text("global_item_id"),
            text("image_type"), text("updated_at"), text("url"), text("webp_url"))
    }

    /**
     * Uses the same eight key names as read, so writing an instruction and reading it back keeps
     * every field.
     */
    private fun write(obj: Instruction): JsonElement = json {
        "uuid" to obj.uuid; "created_at" to obj.createdAt; "description" to obj.description
        "global_item_id" to obj.globalItemID; "image_type" to obj.imageType; "updated_at" to obj.updatedAt
        "url" to obj.url; "webp_url" to obj.webpUrl
    }
}
