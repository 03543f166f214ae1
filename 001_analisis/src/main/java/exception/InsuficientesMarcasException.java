package exception;

/**
 * Excepcion que se lanza cuando no se encuentran suficientes marcas.
 */
public class InsuficientesMarcasException extends AnalisisInvalidoException {

	/** Serial generado */
	private static final long serialVersionUID = 1L;


	/**
	 * Constructor
	 * @param msg Mensaje
	 */
	public InsuficientesMarcasException(String msg) {
		// Mensaje
		super(msg);
	}

	
}
