/*
 * Creates the navigation action from the phone confirmation screen to the auth success screen. The
 * static factory returns an ActionPhoneAuthConfirmFragmentToAuthSuccessFragment that holds
 * phone_changed. Navigation reads the action's id and argument bundle, and the bundle key matches
 * the one AuthSuccessFragmentArgs.fromBundle requires.
 */
package com.quadavik.ui.auth;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class PhoneAuthConfirmFragmentDirections {
  /**
   * The constructor is private, so the class offers only its static factory.
   */
  private PhoneAuthConfirmFragmentDirections() {
  }

  @NonNull
  public static ActionPhoneAuthConfirmFragmentToAuthSuccessFragment actionPhoneAuthConfirmFragmentToAuthSuccessFragment(
      boolean phoneChanged) {
    return new ActionPhoneAuthConfirmFragmentToAuthSuccessFragment(phoneChanged);
  }

  public static class ActionPhoneAuthConfirmFragmentToAuthSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The key is set at construction, so getPhoneChanged always has a value to unbox.
     */
    private ActionPhoneAuthConfirmFragmentToAuthSuccessFragment(boolean phoneChanged) {
      this.arguments.put("phone_changed", phoneChanged);
    }

    @NonNull
    public ActionPhoneAuthConfirmFragmentToAuthSuccessFragment setPhoneChanged(boolean phoneChanged) {
      this.arguments.put("phone_changed", phoneChanged);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This is always true here, because the constructor stores the key.
      if (arguments.containsKey("phone_changed")) {
        boolean phoneChanged = (boolean) arguments.get("phone_changed");
        __result.putBoolean("phone_changed", phoneChanged);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Returns the resource id of this action in the navigation graph. equals, hashCode and
      // toString also use it.
      return R.id.action_phoneAuthConfirmFragment_to_authSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getPhoneChanged() {
      return (boolean) arguments.get("phone_changed");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhoneAuthConfirmFragmentToAuthSuccessFragment that = (ActionPhoneAuthConfirmFragmentToAuthSuccessFragment) object;
      if (arguments.containsKey("phone_changed") != that.arguments.containsKey("phone_changed")) {
        return false;
      }
      if (getPhoneChanged() != that.getPhoneChanged()) {
        return false;
      }
      // Two actions match only when both the flag and the action id agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhoneChanged() ? 1 : 0);
      // Worked example: phoneChanged false gives 31 * 31 + id = 961 + id, and true gives 31 * 32 +
      // id = 992 + id, with int wraparound.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPhoneAuthConfirmFragmentToAuthSuccessFragment(actionId=" + getActionId() + "){"
          + "phoneChanged=" + getPhoneChanged()
          + "}";
    }
  }
}
