/*
 * Common type for gallery entries, mixing pictures and name placeholders.
 */
package com.quadavik.presentation.cards

interface CardImage
