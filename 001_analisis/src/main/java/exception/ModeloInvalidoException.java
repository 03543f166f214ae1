package exception;

/**
 * Excepcion que se lanza cuando no se puede identificar el modelo del examen.
 */
public class ModeloInvalidoException extends AnalisisInvalidoException {
	
	/** Serial generado */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Constructor
	 * @param msg Mensaje
	 */
	public ModeloInvalidoException(String msg) {
		// Mensaje
		super(msg);
	}
	
}
