/*
 * Image view that takes the full width offered by its parent and sets its height so the drawable
 * keeps its aspect ratio.
 */
package com.quadavik.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewFitWidth extends AppCompatImageView {
    public ImageViewFitWidth(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageViewFitWidth(Context context) {
        super(context);
    }

    public ImageViewFitWidth(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Without a drawable, or with zero intrinsic width, the division is skipped and both spec
        // sizes are used as given.
        if (drawable == null || drawable.getIntrinsicWidth() == 0) {
            setMeasuredDimension(size, heightSize);
        } else {
            // For example, a 400x200 drawable at 1080 px width gives 200*1080/400 = 540 px, with
            // integer division truncating. The spec mode is ignored, so the height is not limited
            // by heightMeasureSpec.
            setMeasuredDimension(size, (drawable.getIntrinsicHeight() * size) / drawable.getIntrinsicWidth());
        }
    }
}
