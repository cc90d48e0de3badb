/*
 * Offers the one route out of the success screen, a direction to the brand list that carries no
 * arguments and is identified by its action resource id.
 */
package com.quadavik.ui.cards.adding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

public class SuccessAddedCardFragmentDirections {
  private SuccessAddedCardFragmentDirections() {
  }

  public static NavDirections actionSuccessAddedCardFragmentToBrandListFragment() {
    return new ActionOnlyNavDirections(R.id.action_successAddedCardFragment_to_brandListFragment);
  }
}
