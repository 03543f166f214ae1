package exception;

/**
 * Conjunto de soluciones inválido (descalabrados o incompletos) por desconocimiento de la clave de la solucion 
 */
public class ClaveInvalidaException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public ClaveInvalidaException(String clave) {
		// The message is built from the key itself, for example "Z no es una clave válida".
		super(clave + " no es una clave válida");
	}

}
