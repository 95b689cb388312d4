package unnamed;

/**
 * Has only the implicit no-argument constructor, so message holds the default prefix.
 */
public class SimpleException extends ViewException { // extends view exception
}
