package exception;

/**
 * Excepcion que se lanza cuando el fichero de entrada tiene una extension invalida.
 */
public class ExtensionInvalidaException extends AnalisisInvalidoException {

	/** Serial generado */
	private static final long serialVersionUID = 1L;
	
	/** Nombre del fichero con extension invalida */
	private String nombreFichero;

	
	/**
	 * Constructor
	 * @param nombreFichero Nombre del fichero
	 */
	public ExtensionInvalidaException(String nombreFichero) {
		// Mensaje formateado
		super("Extension inv\u00e1lida para el fichero '" + nombreFichero + "'");
		
		// Kept so callers can report the file name without parsing the message.
		this.nombreFichero = nombreFichero;
	}

	
	/**
	 * @return nombre del fichero con extension invalida
	 */
	public String getNombreFichero() {
		return nombreFichero;
	}
	
}
