/*
 * Offers one action without arguments, from the email-change confirmation screen to its success
 * screen, returned as ActionOnlyNavDirections.
 */
package com.quadavik.ui.profile.email_change;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

public class ChangeEmailConfirmFragmentDirections {
  private ChangeEmailConfirmFragmentDirections() {
  }

  public static NavDirections actionChangeEmailConfirmFragmentToChangeEmailSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_changeEmailConfirmFragment_to_changeEmailSuccessFragment);
  }
}
