package exception;

/**
 * Excepcion que se lanza cuando no se pudo enderezar la imagen.
 */
public class EnderezarException extends Exception {

	/** Serial generado */
	private static final long serialVersionUID = 1L;


	/**
	 * Constructor
	 * @param msg Mensaje
	 */
	public EnderezarException(String msg) {
		// Mensaje
		super(msg);
	}

	
}
