package com.quadavik.entity.support

/**
 * A stored entry of the about / FAQ page.
 */
data class LocalSupportModel(val id: Int, val title: String, val description: String)
