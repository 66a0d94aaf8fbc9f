/*
 * Declares an empty, memberless class named Retention in the placeholder package.
 */
package placeholder

class Retention
