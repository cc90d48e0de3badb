/*
 * Pairs a card id with its sort position; both may be null.
 */
package com.quadavik.entity

data class ManualCardsSorting(
        val id: Int?,
        val sort: Int?
)
