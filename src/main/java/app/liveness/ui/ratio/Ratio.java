/*
 * Immutable integer fraction that caches its float quotient and compares by the unreduced
 * numerator and denominator.
 */
package app.liveness.ui.ratio;

public final class Ratio {
    public final int denominator;
    public final float ratio;
    public final int numerator;

    public Ratio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
        // Float division, so Ratio(16, 9) gives about 1.7778; a zero denominator gives infinity or
        // NaN instead of throwing.
        this.ratio = ((float) numerator) / denominator;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Ratio) {
                Ratio other = (Ratio) o;
                // Ratio(2, 4) and Ratio(1, 2) are unequal, since the fields are compared as
                // stored.
                if (numerator == other.numerator && denominator == other.denominator) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; for example, (16, 9) hashes to 16*31+9 = 505.
        return numerator * 31 + denominator;
    }

    @Override
    public String toString() {
        return numerator + ", " + denominator;
    }
}
