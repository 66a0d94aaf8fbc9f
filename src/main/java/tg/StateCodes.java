package tg;

/**
 * Three integer state constants, 0 to 2, matching StatusCodes.
 */
public interface StateCodes {
    int STATE_TWO = 2;
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
}
