/* Stand-in for the mtop SDK's mtopsdk.common.util.StringUtils: string emptiness test. */
package mtopsdk.common.util;

public class StringUtils {
    /** True for null, "" and strings of only whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
