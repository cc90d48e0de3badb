/*
 * Builds the navigation directions out of the email screen. One action goes to the removal success
 * screen and carries no arguments. The other goes to the change-email screen; it is created with a
 * required isEdit flag, which a chained setter can replace. The navigation controller reads the
 * action id and the Bundle from getArguments.
 */
package com.quadavik.ui.profile.email_change;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class EmailFragmentDirections {
  private EmailFragmentDirections() {
  }

  public static ActionEmailFragmentToChangeEmailFragment actionEmailFragmentToChangeEmailFragment(
      boolean isEdit) {
  	return new ActionEmailFragmentToChangeEmailFragment(isEdit);
  }

  public static NavDirections actionEmailFragmentToRemoveEmailSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_emailFragment_to_removeEmailSuccessFragment);
  }

  public static class ActionEmailFragmentToChangeEmailFragment implements NavDirections {
  	private final HashMap arguments = new HashMap();

  	/**
  	 * Storing isEdit at construction keeps the key always present, so getArguments always writes
  	 * it and getIsEdit never unboxes a missing value.
  	 */
  	private ActionEmailFragmentToChangeEmailFragment(boolean isEdit) {
  		this.arguments.put("isEdit", isEdit);
  	}

  	public ActionEmailFragmentToChangeEmailFragment setIsEdit(boolean isEdit) {
  		this.arguments.put("isEdit", isEdit);
  		return this;
  	}

  	@Override
  	@SuppressWarnings("unchecked")
  	public Bundle getArguments() {
  		Bundle __outBundle = new Bundle();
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
  		ActionEmailFragmentToChangeEmailFragment that = (ActionEmailFragmentToChangeEmailFragment) object;
  		// Both instances always hold isEdit, so equality rests on the flag value and the action
  		// id.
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
  		// Example: isEdit true yields 31*(31+1)+actionId = 992+actionId, and false yields
  		// 961+actionId.
  		result = 31 * result + (getIsEdit() ? 1 : 0);
  		result = 31 * result + getActionId();
  		return result;
  	}

  	@Override
  	public String toString() {
  		return "ActionEmailFragmentToChangeEmailFragment(actionId=" + getActionId() + "){"
  			+ "isEdit=" + getIsEdit()
  		+ "}";
  	}

  	@Override
  	public int getActionId() {
  	  return R.id.action_emailFragment_to_changeEmailFragment;
  	}
  }
}
