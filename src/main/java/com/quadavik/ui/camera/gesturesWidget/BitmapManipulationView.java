/*
 * Draws one bitmap through a matrix that centers it on its own middle, rotates and scales it, then
 * moves it to a screen position. One-finger and two-finger touches, read through TouchManager,
 * change that position, scale and angle. onTouch only updates this state and invalidates; each
 * draw rebuilds the matrix from it. onMeasure sets the starting scale so the bitmap fills the view
 * width and sizes the height to keep its aspect ratio. preRotate is added on every draw, while
 * preScale multiplies the scale only in preview mode.
 */
package com.quadavik.ui.camera.gesturesWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BitmapManipulationView extends View implements View.OnTouchListener {

	private Bitmap bitmap = null;

	private int bWidth = 0;
	private int bHeight = 0;

	/**
	 * Rebuilt on every doDraw. getTransform returns this same object, so callers see the matrix
	 * from the last draw.
	 */
	private Matrix transform = new Matrix();
	/**
	 * Screen point where the bitmap's center sits; it moves with one-finger drags.
	 */
	private Vector2D position = new Vector2D();
	private float scale = 1.0f;
	/**
	 * Accumulated gesture rotation in radians, converted to degrees when the matrix is built.
	 */
	private float angle = 0.0f;

	private float preRotate = 0.0f;
	private float preScale = 1.0f;

	private TouchManager touchManager = new TouchManager(2);

	/**
	 * Set after the first draw, so the position is centered once and later size changes do not
	 * re-center it.
	 */
	private boolean isInitialized = false;

	private boolean debug = false;

	/**
	 * Current (c) and previous (p) points of fingers a and b, used only by debug drawing; onTouch
	 * clears them at the start of every event.
	 */
	private Vector2D vca = null;
	private Vector2D vcb = null;
	private Vector2D vpa = null;
	private Vector2D vpb = null;

	private Paint paint;

	public BitmapManipulationView(Context context) {
		super(context);
		setOnTouchListener(this);
		preRotate = 0.0f;
		preScale = 1.0f;
		paint = new Paint();
	}

	public BitmapManipulationView(Context context, Bitmap bitmap) {
		super(context);
		setOnTouchListener(this);
		preRotate = 0.0f;
		preScale = 1.0f;
		paint = new Paint();
		setBitmap(bitmap);
	}

	public BitmapManipulationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this);
		preRotate = 0.0f;
		preScale = 1.0f;
		paint = new Paint();
	}

	public BitmapManipulationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnTouchListener(this);
		preRotate = 0.0f;
		preScale = 1.0f;
		paint = new Paint();
		// TODO : attrs
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null) {
			bWidth = bitmap.getWidth();
			bHeight = bitmap.getHeight();
			// A new bitmap resets rotation but keeps position. requestLayout asks for a new
			// measure pass, where onMeasure recomputes scale for the new width.
			angle = 0.0f;

			requestLayout();
			invalidate();
		}
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setPreRotate(float angle) {
		this.preRotate = angle;
	}

	public void setPreScale(float scale) {
		this.preScale = scale;
	}

	private static Paint makePaint() {
		Paint p = new Paint();
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		return p;
	}

	public void doDraw(Canvas canvas, boolean isPreviewMode) {

		if (!isInitialized) {
			int cWidth = getWidth();
			int cHeight = getHeight();
			// align center
			position.set(cWidth / 2, cHeight / 2);
			isInitialized = true;
		}

		// Post operations apply in order. Moving the bitmap's center to the origin first makes
		// rotation and scale pivot on that center, and the final translate places it. For example,
		// a 400x200 bitmap is first shifted by (-200, -100).
		transform.reset();
		// center the bitmap
		transform.postTranslate(-bWidth / 2.0f, -bHeight / 2.0f);
		// rotate it around origin
		transform.postRotate(getDegreesFromRadians(angle) + preRotate);
		// scale
		if (isPreviewMode) {
			transform.postScale(scale * preScale, scale * preScale);
		} else {
			transform.postScale(scale, scale);
		}
		// move to position, which is the center of the image
		transform.postTranslate(position.getX(), position.getY());

		// Clears to transparent so the previous frame does not show through where the bitmap has
		// moved.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);

		if (bitmap != null) {
			canvas.drawBitmap(bitmap, transform, paint);
		}
		if (debug) {

			try {
				paint.setColor(0xff007f00);
				// Green circles mark the current fingers, a red line joins the previous points and
				// a green line the current ones. With one finger vcb is null, and the exception
				// ends the drawing.
				canvas.drawCircle(vca.getX(), vca.getY(), 64, paint);
				paint.setColor(0xff7f0000);
				canvas.drawCircle(vcb.getX(), vcb.getY(), 64, paint);
				paint.setColor(0xffff0000);
				canvas.drawLine(vpa.getX(), vpa.getY(), vpb.getX(), vpb.getY(), paint);
				paint.setColor(0xff00ff00);
				canvas.drawLine(vca.getX(), vca.getY(), vcb.getX(), vcb.getY(), paint);
			} catch (NullPointerException e) {
				// Don't panic, it's not a big problem
			}

		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		doDraw(canvas, true);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		vca = null;
		vcb = null;
		vpa = null;
		vpb = null;

		try {

			touchManager.update(event);
			if (touchManager.getPressCount() == 1) {
				vca = touchManager.getPoint(0);
				vpa = touchManager.getPreviousPoint(0);
				// One finger pans the image by that finger's movement since the last event.
				position.add(touchManager.moveDelta(0));
			} else if (touchManager.getPressCount() == 2) {
				vca = touchManager.getPoint(0);
				vpa = touchManager.getPreviousPoint(0);
				vcb = touchManager.getPoint(1);
				vpb = touchManager.getPreviousPoint(1);
				// process scale (pinch) and rotation
				Vector2D v1 = touchManager.getVector(0, 1);
				Vector2D v0 = touchManager.getPreviousVector(0, 1);
				// The rotation change is the signed angle between the finger-to-finger vector now
				// and before. The zoom factor is the ratio of the two lengths, e.g. fingers 100 px
				// apart moving to 150 px multiply the scale by 1.5. The f0 check avoids dividing
				// by zero.
				float diffAngle = Vector2D.getSignedAngleBetween(v1, v0);
				float f0 = v0.getLength();
				float f1 = v1.getLength();
				if (f0 != 0) {
					scale *= f1 / f0;
				}
				angle -= diffAngle;
			}

			invalidate();
		} catch (Throwable e) {
		}

		// Returning true consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	private static float getDegreesFromRadians(float angle) {

		// Radians to degrees, e.g. π gives 180.
		return (float) ((angle * 180) / Math.PI);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int wMesured = MeasureSpec.getSize(widthMeasureSpec);
		int hMesured = MeasureSpec.getSize(heightMeasureSpec);

		Bitmap imageOriginal = getBitmap();

		if (wMesured != 0 && bWidth != 0) {
			// Initial scale is view width over bitmap width, e.g. a 2000 px bitmap in a 1000 px
			// view gives 0.5.
			scale = ((float) wMesured) / bWidth;
		} else {
			scale = 1;
		}

		int resizedHeight = hMesured;

		if (imageOriginal != null) {
			if (imageOriginal.getWidth() != 0) {
				// Keeps the bitmap's aspect ratio at the measured width, e.g. a 2000x1000 bitmap
				// in a 1000 px view gives 500. The multiplication comes before the integer
				// division.
				resizedHeight = (imageOriginal.getHeight() * wMesured) / imageOriginal.getWidth();
			}
		}

		setMeasuredDimension(wMesured, resizedHeight);
	}

	public Matrix getTransform() {
		return this.transform;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

}
