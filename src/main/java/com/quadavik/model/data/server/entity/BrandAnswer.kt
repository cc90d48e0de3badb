/*
 * Holds a list of Brand objects under the single property brands.
 */
package com.quadavik.model.data.server.entity

import com.quadavik.entity.brand.Brand

data class BrandAnswer(
    val brands: List<Brand>
)
