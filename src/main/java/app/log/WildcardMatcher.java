/*
 * Tests whether a whole string matches a pattern in which '?' stands for exactly one character and
 * '*' for any run, including none, with other characters compared case-sensitively. split turns
 * the pattern into literal, "?" and "*" tokens that matches walks over the string; after a "*"
 * each literal is found with indexOfPattern, and its next occurrence is pushed on a stack so the
 * walk can resume there if the rest fails. Two nulls match; one null alone does not.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class WildcardMatcher {
    public static boolean matches(String str, String pattern) {
        if (str == null && pattern == null) {
            return true;
        }
        if (str == null || pattern == null) {
            return false;
        }
        String[] wcs = split(pattern);
        // pending {token index, text position} pairs to retry after a failed match
        Stack<int[]> backtrack = new Stack<>();
        // Set after a "*" token, so the next literal is searched for rather than required at pos.
        boolean anyChars = false;
        int pos = 0;
        int wIdx = 0;
        do {
            if (backtrack.size() > 0) {
                int[] state = backtrack.pop();
                wIdx = state[0];
                pos = state[1];
                // A saved state always belongs to a literal that followed a "*", so search mode
                // comes back with it. Example: "abcbc" against "*bc" first places "bc" at 1, ends
                // at 3 and fails; it then resumes from {1, 3}, places "bc" at 3 and ends at 5, a
                // match.
                anyChars = true;
            }
            for (; wIdx < wcs.length; wIdx++) {
                if (wcs[wIdx].equals("?")) {
                    pos++;
                    if (pos > str.length()) {
                        break;
                    }
                } else {
                    if (wcs[wIdx].equals("*")) {
                        // A trailing "*" takes the rest of the string, which lets the end check
                        // pass.
                        if (wIdx == wcs.length - 1) {
                            pos = str.length();
                        }
                        anyChars = true;
                        // continue skips the reset below, so anyChars stays set for the following
                        // token.
                        continue;
                    }
                    // After a "*" the literal may start anywhere from pos; otherwise it must start
                    // exactly at pos.
                    if (anyChars) {
                        pos = indexOfPattern(str, pos, wcs[wIdx]);
                        if (pos == -1) {
                            break;
                        }
                        int nextBacktrackPos = indexOfPattern(str, pos + 1, wcs[wIdx]);
                        if (nextBacktrackPos >= 0) {
                            backtrack.push(new int[]{wIdx, nextBacktrackPos});
                        }
                    } else if (!matchesAt(str, pos, wcs[wIdx])) {
                        break;
                    }
                    pos += wcs[wIdx].length();
                }
                anyChars = false;
            }
            // Success needs every token used and the string fully consumed; otherwise the next
            // saved state, if any, is tried.
            if (wIdx == wcs.length && pos == str.length()) {
                return true;
            }
        } while (backtrack.size() > 0);
        return false;
    }

    public static String[] split(String pattern) {
        if (pattern.indexOf(63) == -1 && pattern.indexOf(42) == -1) {
            return new String[]{pattern};
        }
        char[] chars = pattern.toCharArray();
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        char lastChar = 0;
        for (char ch : chars) {
            if (ch == '?' || ch == '*') {
                if (sb.length() != 0) {
                    list.add(sb.toString());
                    sb.setLength(0);
                }
                if (ch == '?') {
                    // "*?" matches as "?*", so a '?' goes before a '*' that precedes it.
                    list.add(list.size() > 0 && list.get(list.size() - 1).equals("*") ? list.size() - 1 : list.size(), "?");
                } else if (lastChar != '*') {
                    // Adjacent '*' characters collapse, so "a**b" yields a, *, b.
                    list.add("*");
                }
            } else {
                sb.append(ch);
            }
            lastChar = ch;
        }
        if (sb.length() != 0) {
            list.add(sb.toString());
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    public static int indexOfPattern(String str, int pos, String pattern) {
        // max is the last start index at which the pattern still fits; for "abcbc" and "bc" it is
        // 3, and a pos past it finds nothing.
        int max = str.length() - pattern.length();
        if (max >= pos) {
            for (int i = pos; i <= max; i++) {
                if (matchesAt(str, i, pattern)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    public static boolean matchesAt(String str, int pos, String pattern) {
        // ignoreCase false makes the comparison exact; regionMatches returns false when pos is
        // negative or the pattern would run past the end of str.
        return str.regionMatches(false, pos, pattern, 0, pattern.length());
    }
}
