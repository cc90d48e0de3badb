/*
 * Navigation directions leading out of the support screen; the only factory returns an action-only
 * NavDirections that carries the action id and no arguments.
 */
package com.quadavik.ui.support;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadavik.R;

public class SupportFragmentDirections {
    private SupportFragmentDirections() {
    }

    public static NavDirections actionSupportFragmentToSupportMessageSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_supportFragment_to_supportMessageSuccessFragment);
    }
}
