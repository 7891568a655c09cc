package almevan.nopointer.exception;

/**
 * The band has no such service or characteristic (or no link is up).
 */
public class AlmeVanUUIDNullException extends Exception {
    public AlmeVanUUIDNullException(String message) {
        super(message);
    }
}
