/*
 * Generic envelope pairing a response status with a typed data payload.
 */
package com.valnolia.move.data.network.dto

class BaseDto<D>(val status: Int, val data: D)
