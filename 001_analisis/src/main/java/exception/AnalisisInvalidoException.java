package exception;

/**
 * Excepcion que se lanza cuando no se pudo analizar un examen.
 */
public class AnalisisInvalidoException extends Exception {

	/** Serial generado */
	private static final long serialVersionUID = 1L;


	/**
	 * Constructor
	 * @param msg Mensaje
	 */
	public AnalisisInvalidoException(String msg) {
		// Mensaje
		super(msg);
	}

	
}
