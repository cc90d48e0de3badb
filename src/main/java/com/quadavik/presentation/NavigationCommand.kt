package com.quadavik.presentation

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Base type for navigation requests; open so the nested To and ToWithNavOptions variants can
 * extend it.
 */
open class NavigationCommand {
  /** navigate to directions */
  data class To(val directions: NavDirections) : NavigationCommand()

  /** navigate to directions with specific options */
  data class ToWithNavOptions(
      val directions: NavDirections,
      val navOptions: NavOptions
  ) : NavigationCommand()
}
