/*
 * Three int priority levels, ordered LOW 1 < MEDIUM 2 < HIGH 3.
 */
package d40;

public interface Priority {
    int LOW = 1;

    int MEDIUM = 2;

    int HIGH = 3;
}
