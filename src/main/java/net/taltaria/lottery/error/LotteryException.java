package net.taltaria.lottery.error;

/**
 * A failure of a lottery request.
 */
public class LotteryException extends Exception {
    private static final long serialVersionUID = 1L;

    public LotteryException(String message) {
        super(message);
    }
}
