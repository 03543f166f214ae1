package exception;

import java.io.IOException;

/**
 * Excepcion que se lanza cuando un parametro de la configuracion tiene un
 * valor invalido.
 */
public class ValorFueraDeRangoException extends IOException {

	/** Serial generado */
	private static final long serialVersionUID = 1L;

	
	
	/**
	 * Constructor
	 * @param param Nombre del parametro
	 * @param valorMin Valor minimo
	 * @param valorMax Valor maximo
	 */
	public ValorFueraDeRangoException(String param, int valorMin, int valorMax) {
		// Mensaje formateado
		super("Valor inv\u00e1lido para el par\u00e1metro " + param + ". Rango: " + valorMin+"-"+valorMax);
	}

	/**
	 * Constructor
	 * @param param Nombre del parametro
	 */
	public ValorFueraDeRangoException(String param) {
		// Mensaje formateado
		super("Valor inv\u00e1lido para el par\u00e1metro " + param);
	}
	
}
