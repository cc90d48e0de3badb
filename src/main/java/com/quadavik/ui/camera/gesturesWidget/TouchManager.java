/*
 * Turns MotionEvents into per-finger positions for gesture handling. update records each finger's
 * current and previous position by pointer id. The getters derive a finger's movement since the
 * last event, or the vector between two fingers now and one event earlier. update must run for
 * each event before the getters are read, and lifting or cancelling clears the stored slots.
 */
package com.quadavik.ui.camera.gesturesWidget;

import android.view.MotionEvent;

/**
 * Keeps the current and previous position of up to maxPointers touching fingers.
 */
public class TouchManager {

	private final int maxPointers;
	/**
	 * Both arrays are indexed by pointer id, not by pointer index within the event; a null slot
	 * means that finger is up.
	 */
	private final Vector2D[] points;
	private final Vector2D[] previousPoints;

	public TouchManager(int maxPointers) {
		this.maxPointers = maxPointers;
		points = new Vector2D[maxPointers];
		previousPoints = new Vector2D[maxPointers];
	}

	public boolean isPressed(int index) {
		return points[index] != null;
	}

	public int getPressCount() {
		int count = 0;
		for (Vector2D point : points) {
			if (point != null) count++;
		}
		return count;
	}

	public Vector2D getPoint(int index) {
		// An unpressed slot yields a fresh (0, 0) vector, while a pressed slot returns the stored
		// instance itself.
		return points[index] != null ? points[index] : new Vector2D();
	}

	public Vector2D getPreviousPoint(int index) {
		return previousPoints[index] != null ? previousPoints[index] : new Vector2D();
	}

	public Vector2D moveDelta(int index) {
		if (!isPressed(index)) return new Vector2D();
		// For example, previous (10, 20) and current (13, 16) give (3, -4). On a finger's first
		// event both are the same point, so the delta is (0, 0).
		Vector2D previous = previousPoints[index] != null ? previousPoints[index] : points[index];
		return new Vector2D(points[index].getX() - previous.getX(), points[index].getY() - previous.getY());
	}

	public Vector2D getVector(int indexA, int indexB) {
		return between(getPoint(indexA), getPoint(indexB));
	}

	public Vector2D getPreviousVector(int indexA, int indexB) {
		return between(getPreviousPoint(indexA), getPreviousPoint(indexB));
	}

	/**
	 * The vector points from a to b: a (1, 1) and b (4, 5) give (3, 4), whose length is 5.
	 */
	private static Vector2D between(Vector2D a, Vector2D b) {
		return new Vector2D(b.getX() - a.getX(), b.getY() - a.getY());
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		// When the last finger lifts or the gesture is cancelled, every slot is cleared.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			for (int i = 0; i < maxPointers; i++) {
				points[i] = null;
				previousPoints[i] = null;
			}
			return;
		}
		if (action == MotionEvent.ACTION_POINTER_UP) {
			// Only the lifted finger's slot is cleared; the other fingers keep their positions.
			int id = event.getPointerId(event.getActionIndex());
			if (id < maxPointers) {
				points[id] = null;
				previousPoints[id] = null;
			}
			return;
		}
		// Only the first maxPointers pointer indices are read, and of those, ids at or above
		// maxPointers are skipped.
		for (int i = 0; i < Math.min(event.getPointerCount(), maxPointers); i++) {
			int id = event.getPointerId(i);
			if (id >= maxPointers) continue;
			// A newly seen finger gets its current position as its previous one too, so its first
			// moveDelta is zero rather than a jump from (0, 0).
			previousPoints[id] = points[id] == null ? new Vector2D(event.getX(i), event.getY(i)) : points[id];
			points[id] = new Vector2D(event.getX(i), event.getY(i));
		}
	}
}
