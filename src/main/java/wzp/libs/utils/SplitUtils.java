package wzp.libs.utils;

import java.util.ArrayList;
import java.util.List;

public class SplitUtils {

    /**
     * @return the list cut in order into pieces of size items, the last one possibly shorter;
     * an empty list gives no pieces
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> pieces = new ArrayList<>();
        if (list == null || size < 1) {
            return pieces;
        }
        for (int i = 0; i < list.size(); i += size) {
            pieces.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return pieces;
    }
}
