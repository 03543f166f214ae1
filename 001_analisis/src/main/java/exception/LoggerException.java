package exception;

/**
 * Excepcion que se lanza cuando no se pudo crear el fichero de log.
 */
public class LoggerException extends RuntimeException {

	/** Serial generado */
	private static final long serialVersionUID = 1L;


	/**
	 * Constructor
	 * @param msg Mensaje
	 */
	public LoggerException(String msg) {
		// Mensaje
		super(msg);
	}

	
}
