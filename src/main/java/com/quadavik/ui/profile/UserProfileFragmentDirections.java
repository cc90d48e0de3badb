/*
 * Supplies the navigation directions out of the user profile screen. Three targets use plain
 * actions with no arguments. The change-email action must be given isEdit when it is created, and
 * the auth action takes an optional isEUALAcceptedChecked flag through a chained setter. Each
 * action that carries an argument keeps it in a map and copies it into a Bundle in getArguments.
 * Its equals, hashCode and toString rest on that argument plus the action id.
 */
package com.quadavik.ui.profile;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class UserProfileFragmentDirections {
  private UserProfileFragmentDirections() {
  }

  /**
   * The required isEdit is passed to the constructor, which stores it, so every instance holds it
   * and the unboxing cast in getIsEdit always finds a value.
   */
  public static ActionUserProfileFragmentToChangeEmailFragment actionUserProfileFragmentToChangeEmailFragment(
      boolean isEdit) {
  	return new ActionUserProfileFragmentToChangeEmailFragment(isEdit);
  }

  public static ActionUserProfileFragmentToAuthNav actionUserProfileFragmentToAuthNav() {
  	return new ActionUserProfileFragmentToAuthNav();
  }

  /**
   * ActionOnlyNavDirections pairs the action id with an empty argument set.
   */
  public static NavDirections actionUserProfileFragmentToEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_emailFragment);
  }

  public static NavDirections actionUserProfileFragmentToNavSupport() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_nav_support);
  }

  public static NavDirections actionUserProfileFragmentToAbout() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_about);
  }

  public static class ActionUserProfileFragmentToChangeEmailFragment implements NavDirections {
  	private final HashMap arguments = new HashMap();

  	private ActionUserProfileFragmentToChangeEmailFragment(boolean isEdit) {
  		this.arguments.put("isEdit", isEdit);
  	}

  	/**
  	 * Overwrites the value given at construction; the key is never removed, so it stays present.
  	 */
  	public ActionUserProfileFragmentToChangeEmailFragment setIsEdit(boolean isEdit) {
  		this.arguments.put("isEdit", isEdit);
  		return this;
  	}

  	@Override
  	@SuppressWarnings("unchecked")
  	public Bundle getArguments() {
  		Bundle __outBundle = new Bundle();
  		// Always true for this class because the constructor stores isEdit, so the Bundle always
  		// carries the flag.
  		if (arguments.containsKey("isEdit")) {
  			boolean isEdit = (boolean) arguments.get("isEdit");
  			__outBundle.putBoolean("isEdit", isEdit);
  		}
  		return __outBundle;
  	}

  	@SuppressWarnings("unchecked")
  	public boolean getIsEdit() {
  		return (boolean) arguments.get("isEdit");
  	}

  	@Override
  	public boolean equals(Object object) {
  		if (this == object) {
  		    return true;
  		}
  		if (object == null || getClass() != object.getClass()) {
  		    return false;
  		}
  		ActionUserProfileFragmentToChangeEmailFragment that = (ActionUserProfileFragmentToChangeEmailFragment) object;
  		// Both sides always hold isEdit, so in practice only the flag value and the action id
  		// decide equality.
  		if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
  		    return false;
  		}
  		if (getIsEdit() != that.getIsEdit()) {
  		    return false;
  		}
  		if (getActionId() != that.getActionId()) {
  		    return false;
  		}
  		return true;
  	}

  	@Override
  	public int hashCode() {
  		int result = 1;
  		// Example: isEdit true gives 31*32+actionId = 992+actionId, and false gives 961+actionId.
  		result = 31 * result + (getIsEdit() ? 1 : 0);
  		result = 31 * result + getActionId();
  		return result;
  	}

  	@Override
  	public String toString() {
  		return "ActionUserProfileFragmentToChangeEmailFragment(actionId=" + getActionId() + "){"
  			+ "isEdit=" + getIsEdit()
  		+ "}";
  	}

  	@Override
  	public int getActionId() {
  	  return R.id.action_userProfileFragment_to_changeEmailFragment;
  	}
  }

  public static class ActionUserProfileFragmentToAuthNav implements NavDirections {
  	/**
  	 * Starts empty; isEUALAcceptedChecked appears only after the setter runs.
  	 */
  	private final HashMap arguments = new HashMap();

  	private ActionUserProfileFragmentToAuthNav() {
  	}

  	public ActionUserProfileFragmentToAuthNav setIsEUALAcceptedChecked(
      boolean isEUALAcceptedChecked) {
  		this.arguments.put("isEUALAcceptedChecked", isEUALAcceptedChecked);
  		return this;
  	}

  	@Override
  	@SuppressWarnings("unchecked")
  	public Bundle getArguments() {
  		Bundle __outBundle = new Bundle();
  		// If the setter was never called, no entry is written and the returned Bundle is empty.
  		if (arguments.containsKey("isEUALAcceptedChecked")) {
  			boolean isEUALAcceptedChecked = (boolean) arguments.get("isEUALAcceptedChecked");
  			__outBundle.putBoolean("isEUALAcceptedChecked", isEUALAcceptedChecked);
  		}
  		return __outBundle;
  	}

  	@SuppressWarnings("unchecked")
  	public boolean getIsEUALAcceptedChecked() {
  		// False if setIsEUALAcceptedChecked was never called; equals, hashCode and toString all go
  		// through here.
  		return Boolean.TRUE.equals(arguments.get("isEUALAcceptedChecked"));
  	}

  	@Override
  	public boolean equals(Object object) {
  		if (this == object) {
  		    return true;
  		}
  		if (object == null || getClass() != object.getClass()) {
  		    return false;
  		}
  		ActionUserProfileFragmentToAuthNav that = (ActionUserProfileFragmentToAuthNav) object;
  		// An unset flag and one set to false differ here, though both read as false through the
  		// getter and so hash the same.
  		if (arguments.containsKey("isEUALAcceptedChecked") != that.arguments.containsKey("isEUALAcceptedChecked")) {
  		    return false;
  		}
  		if (getIsEUALAcceptedChecked() != that.getIsEUALAcceptedChecked()) {
  		    return false;
  		}
  		if (getActionId() != that.getActionId()) {
  		    return false;
  		}
  		return true;
  	}

  	@Override
  	public int hashCode() {
  		int result = 1;
  		result = 31 * result + (getIsEUALAcceptedChecked() ? 1 : 0);
  		result = 31 * result + getActionId();
  		return result;
  	}

  	@Override
  	public String toString() {
  		return "ActionUserProfileFragmentToAuthNav(actionId=" + getActionId() + "){"
  			+ "isEUALAcceptedChecked=" + getIsEUALAcceptedChecked()
  		+ "}";
  	}

  	@Override
  	public int getActionId() {
  	  return R.id.action_userProfileFragment_to_auth_nav;
  	}
  }
}
