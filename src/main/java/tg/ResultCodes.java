package tg;

/**
 * Integer result-code constants; CODE_2011 has the same value as OrderStatus.
 */
public interface ResultCodes {
    int CODE_TWO = 2;
    int CODE_ONE = 1;
    int CODE_MINUS_TWO = -2;
    int CODE_FOUR = 4;
    int CODE_2011 = 2011;
    int CODE_1025 = 1025;
}
