package tg;

/**
 * The same three state constants, 0 to 2, as StateCodes.
 */
public interface StatusCodes {
    int STATE_TWO = 2;
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
}
