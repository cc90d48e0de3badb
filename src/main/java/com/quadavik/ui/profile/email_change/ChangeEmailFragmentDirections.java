/*
 * Provides one action without arguments, from the change-email screen to its confirmation screen,
 * returned as ActionOnlyNavDirections.
 */
package com.quadavik.ui.profile.email_change;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

public class ChangeEmailFragmentDirections {
  private ChangeEmailFragmentDirections() {
  }

  public static NavDirections actionChangeEmailFragmentToChangeEmailConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_changeEmailFragment_to_changeEmailConfirmFragment);
  }
}
