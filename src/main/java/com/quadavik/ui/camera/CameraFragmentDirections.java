/*
 * Builds the navigation request from the camera screen to the crop screen. The static factory
 * requires a RectF and a file name. The display orientation is optional and enters the private map
 * only when setDisplayOrientation is called. getArguments turns whatever the map holds into a new
 * Bundle, storing the rectangle as a Parcelable, the orientation as an int and the name as a
 * string. equals, hashCode and toString check whether the orientation is present before touching
 * it, because reading it through the getter needs it to be there.
 */
package com.quadavik.ui.camera;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadavik.R;

import java.io.Serializable;
import java.util.HashMap;

public class CameraFragmentDirections {
  /**
   * Only the static factory is exposed, and this class is never instantiated.
   */
  private CameraFragmentDirections() {
  }

  @NonNull
  public static ActionCameraFragmentToCropFragment actionCameraFragmentToCropFragment(
      @NonNull RectF rect, @NonNull String filename) {
    // Throws IllegalArgumentException if either argument is null. The orientation starts absent,
    // not as 0.
    return new ActionCameraFragmentToCropFragment(rect, filename);
  }

  public static class ActionCameraFragmentToCropFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. rect and filename are always present and non-null.
     * displayOrientation is present only after its setter runs, and it is stored as a boxed
     * Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionCameraFragmentToCropFragment(@NonNull RectF rect, @NonNull String filename) {
      if (rect == null) {
        throw new IllegalArgumentException("Argument \"rect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rect", rect);
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filename", filename);
    }

    @NonNull
    public ActionCameraFragmentToCropFragment setRect(@NonNull RectF rect) {
      if (rect == null) {
        throw new IllegalArgumentException("Argument \"rect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rect", rect);
      return this;
    }

    @NonNull
    public ActionCameraFragmentToCropFragment setDisplayOrientation(int displayOrientation) {
      // There is no null check because the primitive int is autoboxed and cannot be null. A second
      // call overwrites the earlier value.
      this.arguments.put("displayOrientation", displayOrientation);
      return this;
    }

    @NonNull
    public ActionCameraFragmentToCropFragment setFilename(@NonNull String filename) {
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filename", filename);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("rect")) {
        RectF rect = (RectF) arguments.get("rect");
        // RectF implements Parcelable, so this first branch is the one taken. The Serializable and
        // exception branches handle argument types that are not Parcelable. The constructor and
        // setRect keep rect non-null, so the null test does not decide the branch.
        if (Parcelable.class.isAssignableFrom(RectF.class) || rect == null) {
          __result.putParcelable("rect", (Parcelable) Parcelable.class.cast(rect));
        } else if (Serializable.class.isAssignableFrom(RectF.class)) {
          __result.putSerializable("rect", (Serializable) Serializable.class.cast(rect));
        } else {
          throw new UnsupportedOperationException(RectF.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("displayOrientation")) {
        // Unboxes the Integer stored by the setter. The key check stops this line from running
        // when no orientation was set, and the Bundle then simply has no such key.
        int displayOrientation = (int) arguments.get("displayOrientation");
        __result.putInt("displayOrientation", displayOrientation);
      }
      if (arguments.containsKey("filename")) {
        String filename = (String) arguments.get("filename");
        __result.putString("filename", filename);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_cameraFragment_to_cropFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RectF getRect() {
      return (RectF) arguments.get("rect");
    }

    @SuppressWarnings("unchecked")
    public int getDisplayOrientation() {
      return (int) arguments.get("displayOrientation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilename() {
      return (String) arguments.get("filename");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCameraFragmentToCropFragment that = (ActionCameraFragmentToCropFragment) object;
      if (arguments.containsKey("rect") != that.arguments.containsKey("rect")) {
        return false;
      }
      if (getRect() != null ? !getRect().equals(that.getRect()) : that.getRect() != null) {
        return false;
      }
      if (arguments.containsKey("displayOrientation") != that.arguments.containsKey("displayOrientation")) {
        return false;
      }
      // Reached only when both sides agree on whether displayOrientation is present; if neither
      // has it, the getter is not called.
      if (arguments.containsKey("displayOrientation") && getDisplayOrientation() != that.getDisplayOrientation()) {
        return false;
      }
      if (arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
        return false;
      }
      if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // An absent orientation adds 0, so an unset orientation and an explicit
      // setDisplayOrientation(0) give the same hash. equals still tells them apart through its
      // containsKey check, which is permitted because only equal objects must share a hash.
      int result = 1;
      result = 31 * result + (getRect() != null ? getRect().hashCode() : 0);
      // The getter throws when displayOrientation was never set, so it is only called when the
      // orientation is present.
      result = 31 * result + (arguments.containsKey("displayOrientation") ? getDisplayOrientation() : 0);
      result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The orientation is read straight from the map rather than through the getter, so an unset
      // value prints as null instead of throwing.
      return "ActionCameraFragmentToCropFragment(actionId=" + getActionId() + "){"
          + "rect=" + getRect()
          + ", displayOrientation=" + arguments.get("displayOrientation")
          + ", filename=" + getFilename()
          + "}";
    }
  }
}
