/*
 * Contract for a slidable control: an activity hook, a reset and an alpha setter.
 */
package tx.xzyb.lockscreen;

public interface SlideTarget {
    void isActive();

    void reset();

    void setAlpha(int alpha);
}
