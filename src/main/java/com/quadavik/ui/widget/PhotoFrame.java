/*
 * Layout that dims the screen with a translucent overlay and cuts a clear, rounded window (the
 * frame) out of it, optionally with an outline, corner drawables and a resize handle. The frame is
 * held in two rectangles: baseFrame is the committed position and currentFrame is the one drawn.
 * setupFrame sets both, setupMove derives currentFrame from baseFrame plus a drag offset kept
 * inside the view, and finishFrame commits it. Every draw renders into an off-screen bitmap sized
 * to the display, then copies that bitmap onto the view's canvas.
 */
package com.quadavik.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.quadavik.R;
import com.quadavik.extension.ContextKt;

public class PhotoFrame extends RelativeLayout {
    private static final String TAG = PhotoFrame.class.getSimpleName();
    /**
     * Color read from resources and used to erase the off-screen bitmap once, right after it is
     * allocated.
     */
    private int TRANSPARENT;
    /**
     * Canvas that draws into tempCanvas; all overlay drawing goes here rather than to the view's
     * canvas.
     */
    Canvas auxCanvas;
    PorterDuffXfermode clearMode;
    Drawable cBottomLeft;
    Drawable cBottomRight;
    Drawable cTopLeft;
    Drawable cTopRight;
    private int cornerMargin;
    private boolean drawCorners;
    private boolean hasBorder;
    int height;
    private boolean inMove;
    private Paint paint;
    /**
     * CLEAR transfer mode put on the paint so the frame window is punched through the overlay.
     */
    PorterDuffXfermode porterDuffXfermode;
    private boolean resizable;
    /**
     * Radius of the handle circle drawn at the frame's top-right corner.
     */
    float resizeRadius;
    /**
     * Off-screen ARGB_8888 bitmap with the display size, allocated only in initView and reused on
     * every draw.
     */
    Bitmap tempCanvas;
    /**
     * width and height hold the display size, set in initView; they size the bitmap and bound
     * setupMove.
     */
    int width = 0;

    /**
     * Loads resources and defaults, then calls initView. In the layout editor, resizeRadius falls
     * back to a fixed 12.
     */
    public PhotoFrame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.height = 0;
        this.inMove = false;
        this.resizable = false;
        this.drawCorners = false;
        this.hasBorder = false;
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.resizeRadius = (float) (isInEditMode() ? 12 : getResources().getDimension(R.dimen.resize_radius));
        this.porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.cTopLeft = getResources().getDrawable(R.drawable.ic_cam_top_left_corner, null);
        this.cTopRight = getResources().getDrawable(R.drawable.ic_cam_top_right_corner, null);
        this.cBottomLeft = getResources().getDrawable(R.drawable.ic_cam_bottom_left_corner, null);
        this.cBottomRight = getResources().getDrawable(R.drawable.ic_cam_bottom_right_corner, null);
        this.cornerMargin = getResources().getDimensionPixelOffset(R.dimen.card_photo_corner_margin);
        initView(context, attributeSet, 0);
    }

    /**
     * Same setup as the two-argument constructor; defStyleAttr is passed through to the
     * styled-attribute lookup.
     */
    public PhotoFrame(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.height = 0;
        this.inMove = false;
        this.resizable = false;
        this.drawCorners = false;
        this.hasBorder = false;
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.resizeRadius = (float) (isInEditMode() ? 12 : getResources().getDimension(R.dimen.resize_radius));
        this.porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.cTopLeft = getResources().getDrawable(R.drawable.ic_cam_top_left_corner, null);
        this.cTopRight = getResources().getDrawable(R.drawable.ic_cam_top_right_corner, null);
        this.cBottomLeft = getResources().getDrawable(R.drawable.ic_cam_bottom_left_corner, null);
        this.cBottomRight = getResources().getDrawable(R.drawable.ic_cam_bottom_right_corner, null);
        this.cornerMargin = getResources().getDimensionPixelOffset(R.dimen.card_photo_corner_margin);
        initView(context, attributeSet, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        if (!isInEditMode()) {
            // The size comes from the default display plus the cutout height, not from the view's
            // measured size.
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            this.width = point.x;
            this.height = point.y + ContextKt.getCutout(context);
        } else {
            // Fixed 720x1280 in the layout editor, where the display is not queried.
            this.width = 720;
            this.height = 1280;
        }
        // Must run after width and height are set, because the default frame is centred from them.
        setupFrame(null);
        // On OutOfMemoryError the error is logged and the same allocation is attempted once more;
        // a second failure propagates.
        try {
            this.tempCanvas = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "notEnoughMemory!");
            this.tempCanvas = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        }
        // The bitmap must keep alpha so the cleared window stays see-through when it is copied to
        // the view.
        this.tempCanvas.setHasAlpha(true);
        this.TRANSPARENT = getResources().getColor(R.color.transparent);
        this.tempCanvas.eraseColor(this.TRANSPARENT);
        this.auxCanvas = new Canvas(this.tempCanvas);

        // Index 1 is read as the corner flag and index 0 as the border flag; both default to
        // false.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PhotoFrame, defStyle, 0);
        this.drawCorners = obtainStyledAttributes.getBoolean(1, false);
        this.hasBorder = obtainStyledAttributes.getBoolean(0, false);
    }

    /**
     * A non-null rectangle is used as is. With null, a rect_width by rect_height box is built,
     * centred horizontally and raised above the vertical centre. Both frames are set, then a
     * redraw is requested.
     */
    public void setupFrame(RectF rectF) {
        int rectWidth;
        int rectHeight;
        if (rectF == null) {
            if (isInEditMode()) {
                rectWidth = 270;
            } else {
                rectWidth = getResources().getDimensionPixelOffset(R.dimen.rect_width);
            }
            if (isInEditMode()) {
                rectHeight = 175;
            } else {
                rectHeight = getResources().getDimensionPixelOffset(R.dimen.rect_height);
            }
            int frameHeight = this.height;
            // the frame is shifted up by 7.8% of the view height
            int offset = (int) (((double) frameHeight) * 7.8d / 100.0d);
            this.baseFrame = new RectF((float) ((this.width - rectWidth) / 2), (float) (((frameHeight - rectHeight) / 2) - offset), (float) ((this.width + rectWidth) / 2), (float) (((frameHeight + rectHeight) / 2) - offset));
        } else {
            this.baseFrame = rectF;
        }
        // Both fields refer to the same RectF until setupMove replaces currentFrame.
        this.currentFrame = this.baseFrame;
        invalidate();
    }

    /**
     * Commits the dragged position, so the next setupMove offset is measured from it.
     */
    public void finishFrame() {
        this.baseFrame = this.currentFrame;
    }

    private RectF baseFrame = null;

    public RectF getBaseFrame() {
        return this.baseFrame;
    }

    private RectF currentFrame = null;

    /**
     * The hit test uses the committed frame, not the one being dragged.
     */
    public boolean hitMove(PointF pointF) {
        return this.baseFrame.contains(pointF.x, pointF.y);
    }

    /**
     * The point is an offset from baseFrame, not an absolute position. If a shifted edge leaves
     * the view, the method recurses with the offset reduced by the overshoot, checking top, then
     * left, right and bottom, until every edge fits. For example, top 50 with y -80 gives -30, so
     * it retries with y -50, which puts top at 0.
     */
    public void setupMove(PointF pointF) {
        float top = this.baseFrame.top + pointF.y;
        float right = this.baseFrame.right + pointF.x;
        float bottom = this.baseFrame.bottom + pointF.y;
        float left = this.baseFrame.left + pointF.x;
        if (top < 0.0f) {
            setupMove(new PointF(pointF.x, pointF.y - top));
        } else if (left < 0.0f) {
            setupMove(new PointF(pointF.x - left, pointF.y));
        } else if (right > ((float) this.width)) {
            setupMove(new PointF((pointF.x - right) + ((float) this.width), pointF.y));
        } else if (bottom > ((float) this.height)) {
            setupMove(new PointF(pointF.x, (pointF.y - bottom) + ((float) this.height)));
        } else {
            this.currentFrame = new RectF(left, top, right, bottom);
        }
    }

    public boolean isInMove() {
        return this.inMove;
    }

    /**
     * While inMove is true, onDraw leaves out the resize handle.
     */
    public void setInMove(boolean inMove) {
        this.inMove = inMove;
    }

    public boolean isResizable() {
        return this.resizable;
    }

    /**
     * Only controls whether onDraw draws the handle; setupMove does not check it.
     */
    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    /**
     * Rebuilds the overlay on every pass: clears the bitmap, fills it with the overlay color,
     * erases the rounded frame, strokes its outline, adds the handle and corners, then copies the
     * bitmap to the view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float radius;
        float borderWidth;
        if (isInEditMode()) {
            radius = 8.0f;
        } else {
            radius = getResources().getDimension(R.dimen.radius);
        }
        if (isInEditMode()) {
            borderWidth = 2.0f;
        } else {
            borderWidth = getResources().getDimension(R.dimen.border_width);
        }
        int color = ContextCompat.getColor(getContext(), R.color.overlayColor_60);
        // Wipes every pixel left from the previous pass.
        this.auxCanvas.drawColor(this.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.auxCanvas.drawPaint(this.paint);
        this.paint.setXfermode(this.porterDuffXfermode);
        RectF rectF = this.currentFrame;
        this.auxCanvas.drawRoundRect(rectF, radius, radius, this.paint);
        // Reset before stroking; otherwise the outline would erase pixels too.
        this.paint.setXfermode(null);
        this.paint.setStyle(Paint.Style.STROKE);
        // Without a border, the outline uses the overlay color and the paint's existing stroke
        // width; -1 is opaque white.
        if (this.hasBorder) {
            this.paint.setColor(-1);
            this.paint.setStrokeWidth(borderWidth);
        }
        this.auxCanvas.drawRoundRect(rectF, radius, radius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // The handle is a filled circle centred on the top-right corner, in the same color as the
        // outline.
        if (!this.inMove && isResizable()) {
            this.auxCanvas.drawCircle(rectF.right, rectF.top, this.resizeRadius, this.paint);
        }
        if (this.drawCorners) {
            drawFrameCorners();
        }
        // Clears the view's canvas, then draws the bitmap at the origin.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.tempCanvas, 0.0f, 0.0f, this.paint);
        super.onDraw(canvas);
    }

    /**
     * Places each corner drawable on its corner, pushed outward by cornerMargin, with all four
     * sized by the top-left drawable. Coordinates are truncated to int. Bottom-right reuses the
     * top-right x and the bottom-left y, since the added and subtracted sizes cancel. For example,
     * left 100, top 200, margin 8 and 24x24 icons put top-left at 92,192 to 116,216.
     */
    private void drawFrameCorners() {
        int intrinsicWidth = this.cTopLeft.getIntrinsicWidth();
        int intrinsicHeight = this.cTopLeft.getIntrinsicHeight();
        int left = (int) this.currentFrame.left;
        int right = (int) this.currentFrame.right;
        int top = (int) this.currentFrame.top;
        int bottom = (int) this.currentFrame.bottom;
        int topLeftX = left - this.cornerMargin;
        int topLeftY = top - this.cornerMargin;
        this.cTopLeft.setBounds(topLeftX, topLeftY, topLeftX + intrinsicWidth, topLeftY + intrinsicHeight);
        int topRightX = (right - intrinsicWidth) + this.cornerMargin;
        int topRightY = top - this.cornerMargin;
        this.cTopRight.setBounds(topRightX, topRightY, topRightX + intrinsicWidth, topRightY + intrinsicHeight);
        int bottomLeftX = left - this.cornerMargin;
        int bottomLeftY = (bottom - intrinsicHeight) + this.cornerMargin;
        this.cBottomLeft.setBounds(bottomLeftX, bottomLeftY, bottomLeftX + intrinsicWidth, bottomLeftY + intrinsicHeight);
        int bottomRightX = (intrinsicWidth + topRightX) - intrinsicWidth;
        int bottomRightY = (intrinsicHeight + bottomLeftY) - intrinsicHeight;
        this.cBottomRight.setBounds(bottomRightX, bottomRightY, bottomRightX + intrinsicWidth, bottomRightY + intrinsicHeight);
        this.cTopLeft.draw(this.auxCanvas);
        this.cTopRight.draw(this.auxCanvas);
        this.cBottomLeft.draw(this.auxCanvas);
        this.cBottomRight.draw(this.auxCanvas);
    }
}
