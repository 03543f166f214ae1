/*
 * Checked exception that only carries the message given to it.
 */
package exception;

public class ModeloInvalidoException extends Exception {

	public ModeloInvalidoException(String msg) {
		super(msg);
	}

}
