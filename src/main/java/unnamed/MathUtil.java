package unnamed;

import java.util.Random;

public final class MathUtil {

    private static final Random generator = new Random();


    /** 0 to n - 1; 0 where n is 0 or less. */
    public static int random(int n) {
        return n > 0 ? generator.nextInt(n) : 0;
    }

    public static int abs(int n) {
        // Integer.MIN_VALUE stays negative, since negating it overflows back to itself.
        return n < 0 ? -n : n;
    }
}
