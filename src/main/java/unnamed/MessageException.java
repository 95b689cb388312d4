package unnamed;

/**
 * Carries caller-supplied text instead of the default prefix message.
 */
public class MessageException extends ViewException { // extends view exception

    public MessageException(String s) { // constructor
        super(s); // set message
    }
}
