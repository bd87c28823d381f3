package cards.davno.ui.text_overlay.model;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where a drawn element is: its unrotated, unscaled bounds (from 0,0) placed at xPos, yPos, then
 * rotated by rotation degrees and scaled by scale about transformCenter. Without a transform
 * center the element is neither rotated nor scaled.
 */
public class ViewLocation {

    @NonNull
    private Rect bounds = new Rect();
    private float xPos;
    private float yPos;
    private float rotation = 0f;
    private float scale = 1f;
    @Nullable
    private PointF transformCenter;

    @NonNull
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(@NonNull Rect bounds) {
        this.bounds = bounds;
    }

    public float getXPos() {
        return xPos;
    }

    public void setXPos(float xPos) {
        this.xPos = xPos;
    }

    public float getYPos() {
        return yPos;
    }

    public void setYPos(float yPos) {
        this.yPos = yPos;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Nullable
    public PointF getTransformCenter() {
        return transformCenter;
    }

    public void setTransformCenter(@Nullable PointF transformCenter) {
        this.transformCenter = transformCenter;
    }
}
