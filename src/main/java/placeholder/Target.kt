/*
 * Declares an empty, memberless class named Target in the placeholder package.
 */
package placeholder

class Target
