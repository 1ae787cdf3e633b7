/*
 * Converts between Room's text columns and the app's model objects and lists. Each model type has
 * a decode and encode pair in the companion object. The model pairs pass a kotlinx serializer to
 * the shared JsonCodec, while the string-list pair splits and joins text itself. The functions
 * hold no state of their own, and each encode is meant to be read back by the matching decode.
 */
package com.cynetor.vnorder

import androidx.room.TypeConverter
import app.cart.model.UserItem
import experience.model.ExperienceItem
import app.json.JsonCodec
import app.menu.model.Image
import app.menu.model.MemberAffiliations
import app.menu.model.Sale
import app.menu.model.Stand
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer as ListSerializer
import seats.model.Seat

/**
 * Room type converters; models are stored as JSON, string lists as comma-separated text.
 * Empty collections and null values are written as "", and "" is read back as null.
 */
class Converters {

    companion object {

        @JvmStatic
        @TypeConverter
        fun decodeRecord(record: String?): Seat? {
            // Only null and "" short-circuit to null; any other text, even whitespace only, is
            // handed to the decoder.
            return record?.takeIf { it.isNotEmpty() }
                ?.let { JsonCodec.decodeFromString(it, Seat.serializer()) }
        }

        @JvmStatic
        @TypeConverter
        fun encodeRecord(record: Seat?): String {
            // A single model encodes to "" only when it is null, unlike the list encoders below,
            // which also turn an empty list into "".
            return record?.let { JsonCodec.encodeToString(it, Seat.serializer()) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun decodeDetails(details: String?): Image? {
            // Image and MemberAffiliations get their serializer from the `$serializer` INSTANCE
            // cast to KSerializer rather than from serializer(); otherwise these pairs work like
            // the Seat pair.
            return details?.takeIf { it.isNotEmpty() }
                ?.let { JsonCodec.decodeFromString(it, (Image.`$serializer`.INSTANCE as KSerializer<Image>)) }
        }

        @JvmStatic
        @TypeConverter
        fun encodeDetails(details: Image?): String {
            return details?.let { JsonCodec.encodeToString(it, (Image.`$serializer`.INSTANCE as KSerializer<Image>)) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun decodeModifiers(modifiers: String?): List<Stand.StandServiceType>? {
            return modifiers?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.decodeFromString(it, ListSerializer(Stand.StandServiceType.serializer()))
            }
        }

        @JvmStatic
        @TypeConverter
        fun encodeModifiers(modifiers: List<Stand.StandServiceType>?): String {
            // An empty list is stored as "", so decodeModifiers reads it back as null rather than
            // as an empty list, and readers of this column must handle null; decodeOptions,
            // decodeEntries and decodeItems behave the same way.
            return modifiers?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.encodeToString(it, ListSerializer(Stand.StandServiceType.serializer()))
            } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun decodeOptions(options: String?): List<Sale>? {
            return options?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.decodeFromString(it, ListSerializer(Sale.serializer()))
            }
        }

        @JvmStatic
        @TypeConverter
        fun encodeOptions(options: List<Sale>?): String {
            return options?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.encodeToString(it, ListSerializer(Sale.serializer()))
            } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun decodeSummary(summary: String?): MemberAffiliations? {
            return summary?.takeIf { it.isNotEmpty() }
                ?.let { JsonCodec.decodeFromString(it, (MemberAffiliations.`$serializer`.INSTANCE as KSerializer<MemberAffiliations>)) }
        }

        @JvmStatic
        @TypeConverter
        fun encodeSummary(summary: MemberAffiliations?): String {
            return summary?.let { JsonCodec.encodeToString(it, (MemberAffiliations.`$serializer`.INSTANCE as KSerializer<MemberAffiliations>)) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun decodeEntries(entries: String?): List<ExperienceItem>? {
            return entries?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.decodeFromString(it, ListSerializer(ExperienceItem.serializer()))
            }
        }

        @JvmStatic
        @TypeConverter
        fun encodeEntries(entries: List<ExperienceItem>?): String {
            return entries?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.encodeToString(it, ListSerializer(ExperienceItem.serializer()))
            } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun decodeItems(items: String?): List<UserItem>? {
            return items?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.decodeFromString(it, ListSerializer(UserItem.serializer()))
            }
        }

        @JvmStatic
        @TypeConverter
        fun encodeItems(items: List<UserItem>?): String {
            return items?.takeIf { it.isNotEmpty() }?.let {
                JsonCodec.encodeToString(it, ListSerializer(UserItem.serializer()))
            } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun splitStrings(string: String?): List<String>? {
            // Splits on every bare comma and trims each piece, so "a, b" gives [a, b]. An element
            // that itself held a comma comes back as two elements, and spaces around any element
            // are lost.
            return string?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim() }
        }

        @JvmStatic
        @TypeConverter
        fun joinStrings(list: List<String>?): String {
            // joinToString with no arguments separates elements with ", ", and the trim in
            // splitStrings removes the space. A list holding only "" joins to "" and so reads back
            // as null, and [" x"] reads back as ["x"].
            return list?.takeIf { it.isNotEmpty() }?.joinToString() ?: ""
        }
    }
}
