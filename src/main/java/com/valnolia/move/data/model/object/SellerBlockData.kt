/*
 * Describes one seller by id, name, type, optional contact and company fields, registration date
 * and verification flag, and maps its SellerType to a Russian title, a subtitle and an avatar
 * drawable. Each mapper is an exhaustive when over SellerType with no else branch, so adding a
 * SellerType constant stops compilation until all three cover it.
 */
package com.valnolia.move.data.model.`object`

import com.valnolia.move.R
import java.util.Date

data class SellerBlockData(
    val id: Int,
    val name: String,
    val type: SellerType,
    val phone: String?,
    val avatarUrl: String?,
    val company: String?,
    var registerDate: Date?,
    val isVerified: Boolean?,
    val detailLinks: Any?,
) {

    fun getTitle(): String {
        return when (type) {
            SellerType.owner -> "Собственник"
            SellerType.agent -> "Риелтор"
            SellerType.agency -> "Агент"
            SellerType.developer -> "Застройщик"
        }
    }

    fun getSubTitle(): String {
        return when (type) {
            SellerType.owner -> "Частное лицо"
            SellerType.agent -> "Частный риелтор"
            SellerType.agency -> "Агентство"
            SellerType.developer -> "Представитель застройщика"
        }
    }

    /**
     * Agency and agent share one avatar, while developer and owner each get their own drawable.
     */
    fun getIcon(): Int {
        return when (type) {
            SellerType.agency -> R.drawable.ic_agency_avatar
            SellerType.agent -> R.drawable.ic_agency_avatar
            SellerType.developer -> R.drawable.ic_builder_avatar
            SellerType.owner -> R.drawable.ic_user_avatar
        }
    }
}
