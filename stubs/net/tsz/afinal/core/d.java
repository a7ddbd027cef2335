// Stand-in for afinal's core.Arrays (obfuscated core.d): a() is asList.
package net.tsz.afinal.core;

import java.util.Arrays;
import java.util.List;

public class d {
    /** A fixed-size list backed by the array. */
    @SafeVarargs
    public static <T> List<T> a(T... array) {
        return Arrays.asList(array);
    }
}
