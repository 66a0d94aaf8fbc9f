/*
 * Declares an empty public class with no members or behavior.
 */
package jz;

public class Bridge {
}
