package wzp.libs.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** @return a random int from min to max, both included */
    public static int getRandom(int min, int max) {
        if (max < min) {
            int t = min;
            min = max;
            max = t;
        }
        return min + RANDOM.nextInt(max - min + 1);
    }
}
