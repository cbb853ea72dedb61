/*
 * Four seller kinds; SellerBlockData maps each to text and an icon.
 */
package com.valnolia.move.data.model.`object`

enum class SellerType {
    owner,
    agent,
    agency,
    developer
}
