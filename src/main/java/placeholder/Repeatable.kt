/*
 * Declares an empty, memberless class named Repeatable in the placeholder package.
 */
package placeholder

class Repeatable
