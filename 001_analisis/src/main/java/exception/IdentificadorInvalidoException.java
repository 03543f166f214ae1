package exception;

/**
 * Excepcion que se lanza cuando no se puede identificar uno o mas digitos del ID 
 */
public class IdentificadorInvalidoException extends AnalisisInvalidoException {

	/** Serial generado */
	private static final long serialVersionUID = 1L;
	
	/** Numero del digito */
	private int digito;

	
	/**
	 * Constructor
	 * @param digito Numero del digito
	 */
	public IdentificadorInvalidoException(int digito) {
		// Mensaje formateado
		super("No se pudo identificar el digito " + digito);
		
		this.digito = digito;
	}

	
	/**
	 * @return numero del digito
	 */
	public int getDigito() {
		return digito;
	}
	
}
