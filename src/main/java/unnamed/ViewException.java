/*
 * Checked exception that keeps its text in its own message field, so getMessage stays null;
 * appendMessage extends the text and prints it.
 */
package unnamed;

public class ViewException extends Exception { // extends exception

    public String message;

    public ViewException() {
        message = "NetKingView Error occured:";
    }

    public ViewException(String s) {
        message = s;
    }

    public void appendMessage(String s) {
        message += s;
        System.out.println(message);
    }
}
