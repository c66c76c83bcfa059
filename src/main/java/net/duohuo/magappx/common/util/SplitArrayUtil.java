/*
 * Walks the list in steps of size and copies each sublist into its own ArrayList; for example, 7
 * items with size 3 give rows of 3, 3 and 1.
 */
package net.duohuo.magappx.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a list into rows of a given size; the last row holds what is left.
 */
public class SplitArrayUtil {
    private static final SplitArrayUtil instance = new SplitArrayUtil();

    public static SplitArrayUtil getInstance() {
        return instance;
    }

    public <T> List<List<T>> getList(List<T> list, int size) {
        List<List<T>> rows = new ArrayList<List<T>>();
        for (int i = 0; i < list.size(); i += size) {
            rows.add(new ArrayList<T>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return rows;
    }
}
