package exception;

/**
 * Excepcion que se lanza cuando no se pudo alridor la imagen.
 */
public class AlridorException extends Exception {

	/** Serial generado */
	private static final long serialVersionUID = 1L;


	/**
	 * Constructor
	 * @param msg Mensaje
	 */
	public AlridorException(String msg) {
		// Mensaje
		super(msg);
	}

	
}
