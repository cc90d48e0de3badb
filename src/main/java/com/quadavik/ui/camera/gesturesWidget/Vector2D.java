package com.quadavik.ui.camera.gesturesWidget;

/**
 * A mutable 2D vector for the touch gestures of BitmapManipulationView.
 */
public class Vector2D {

	private float x;
	private float y;

	public Vector2D() {
	}

	public Vector2D(float x, float y) {
		set(x, y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public Vector2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	/**
	 * This changes this vector in place and returns it for chaining.
	 */
	public Vector2D add(Vector2D other) {
		x += other.x;
		y += other.y;
		return this;
	}

	public float getLength() {
		// For (3, 4) this gives 5.
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * The angle in radians that turns a onto b, from -pi to pi.
	 */
	public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
		// This is atan2(cross, dot). a=(1,0) and b=(0,1) give +pi/2, and swapping them gives
		// -pi/2. A zero vector gives 0.
		return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
	}
}
