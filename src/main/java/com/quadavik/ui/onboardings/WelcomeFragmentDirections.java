/*
 * Builds the navigation directions that leave the welcome screen: a plain action to the main
 * screen with no arguments, and an action toward phone authentication that can carry an optional
 * skipButtonActive flag. Callers get a direction object from a static factory and may chain the
 * setter. They then hand it to a navigation controller, which reads getActionId and getArguments.
 */
package com.quadavik.ui.onboardings;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.util.HashMap;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  public static ActionWelcomeFragmentToPhoneAuth actionWelcomeFragmentToPhoneAuth() {
  	return new ActionWelcomeFragmentToPhoneAuth();
  }

  public static NavDirections actionWelcomeFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_mainFragment);
  }

  public static class ActionWelcomeFragmentToPhoneAuth implements NavDirections {
  	/**
  	 * Holds only the keys that were set, so an unset flag stays absent rather than being stored as
  	 * false.
  	 */
  	private final HashMap arguments = new HashMap();

  	private ActionWelcomeFragmentToPhoneAuth() {
  	}

  	public ActionWelcomeFragmentToPhoneAuth setSkipButtonActive(boolean skipButtonActive) {
  		this.arguments.put("skipButtonActive", skipButtonActive);
  		return this;
  	}

  	@Override
  	@SuppressWarnings("unchecked")
  	public Bundle getArguments() {
  		Bundle __outBundle = new Bundle();
  		// When the setter was never called, the Bundle gets no skipButtonActive entry at all.
  		if (arguments.containsKey("skipButtonActive")) {
  			boolean skipButtonActive = (boolean) arguments.get("skipButtonActive");
  			__outBundle.putBoolean("skipButtonActive", skipButtonActive);
  		}
  		return __outBundle;
  	}

  	@SuppressWarnings("unchecked")
  	public boolean getSkipButtonActive() {
  		// A missing key reads as false, also in equals, hashCode and toString.
  		return Boolean.TRUE.equals(arguments.get("skipButtonActive"));
  	}

  	@Override
  	public boolean equals(Object object) {
  		if (this == object) {
  		    return true;
  		}
  		if (object == null || getClass() != object.getClass()) {
  		    return false;
  		}
  		ActionWelcomeFragmentToPhoneAuth that = (ActionWelcomeFragmentToPhoneAuth) object;
  		// Presence is compared before value, so a never-set action and one set to false are
  		// unequal even though both read false through the getter.
  		if (arguments.containsKey("skipButtonActive") != that.arguments.containsKey("skipButtonActive")) {
  		    return false;
  		}
  		if (getSkipButtonActive() != that.getSkipButtonActive()) {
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
  		// Example: with the flag true the hash is 31*(31*1+1)+actionId = 992+actionId. False or
  		// unset gives 961+actionId, so those two unequal cases share a hash.
  		result = 31 * result + (getSkipButtonActive() ? 1 : 0);
  		result = 31 * result + getActionId();
  		return result;
  	}

  	@Override
  	public String toString() {
  		return "ActionWelcomeFragmentToPhoneAuth(actionId=" + getActionId() + "){"
  			+ "skipButtonActive=" + getSkipButtonActive()
  		+ "}";
  	}

  	@Override
  	public int getActionId() {
  	  return R.id.action_welcomeFragment_to_phoneAuth;
  	}
  }
}
