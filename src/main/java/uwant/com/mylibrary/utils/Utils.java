/*
 * Treats null and zero-length strings alike as empty.
 */
package uwant.com.mylibrary.utils;

public class Utils {

    public static boolean stringIsNull(String s) {
        return s == null || s.length() == 0;
    }
}
