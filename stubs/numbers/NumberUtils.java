// Stand-in for the measurement rule engine's number conversion (measurement is not served).
package numbers;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * NaN, infinities and zero give 0. Other values are truncated toward zero and wrapped to 32 bits.
     */
    public static int toInt(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0.0) {
            return 0;
        }
        double truncated = value < 0 ? Math.ceil(value) : Math.floor(value);
        return (int) (long) (truncated % 4294967296.0);
    }
}
