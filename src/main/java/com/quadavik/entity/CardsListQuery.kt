package com.quadavik.entity

/**
 * Query for the cards list: sort selects the ordering, and a null search means no text filter.
 */
data class CardsListQuery(
        /**
         * Тип сортировки
         */
        var sort: Int,
        /**
         * Поисковый запрос
         */
        var search: String?
)
