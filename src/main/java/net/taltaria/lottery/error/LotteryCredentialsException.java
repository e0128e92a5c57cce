package net.taltaria.lottery.error;

/**
 * The stored login was refused.
 */
public class LotteryCredentialsException extends LotteryException {
    private static final long serialVersionUID = 1L;

    public LotteryCredentialsException(String message) {
        super(message);
    }
}
