/*
 * Turns a network seller record into SellerBlockData, resolving type to a SellerType and
 * converting the date and verification fields.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.application.extension.toBoolean
import com.valnolia.move.data.model.`object`.SellerBlockData
import com.valnolia.move.data.model.`object`.SellerType
import com.valnolia.move.data.util.DateConverter

data class SellerDto(
    val seller_id: Int,
    val name: String,
    val type: String,
    val phone: String?,
    val avatar: String?,
    val company: String?,
    var register_date: String?,
    val is_verify: Any?,
    val groups: Any?
)
{
    fun toModel(dateConverter: DateConverter): SellerBlockData{
        // The type must equal a SellerType name exactly, or first throws NoSuchElementException; a
        // null date or is_verify stays null.
        return SellerBlockData(
            seller_id,
            name,
            SellerType.values().first { it.name == this.type },
            phone,
            avatar,
            company,
            if (register_date != null) dateConverter.stringToDate(register_date!!) else null,
            if (is_verify != null) is_verify.toBoolean() else null,
            groups
        )
    }
}
