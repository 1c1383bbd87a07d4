/*
 * Mutable holder built by chaining: the constructor fixes the radius, and each setter changes one
 * side flag and returns the same instance; every side starts false.
 */
package utils;

/**
 * Corner radius of an avatar and the sides whose edge RoundedCornersTransformation keeps at the
 * bitmap's border.
 */
public class BorderConfig {

    final float radius;
    boolean isTop;
    boolean isLeft;
    boolean isRight;
    boolean isBottom;

    public BorderConfig(float radius) {
        this.radius = radius;
    }

    /**
     * Returns this rather than a copy, so a config shared between callers sees every caller's
     * changes.
     */
    public BorderConfig setTop(boolean top) {
        isTop = top;
        return this;
    }

    public BorderConfig setLeft(boolean left) {
        isLeft = left;
        return this;
    }

    public BorderConfig setRight(boolean right) {
        isRight = right;
        return this;
    }

    public BorderConfig setBottom(boolean bottom) {
        isBottom = bottom;
        return this;
    }

    @Override
    public String toString() {
        return "BorderConfig{radius=" + radius + ", top=" + isTop + ", left=" + isLeft
                + ", right=" + isRight + ", bottom=" + isBottom + '}';
    }
}
