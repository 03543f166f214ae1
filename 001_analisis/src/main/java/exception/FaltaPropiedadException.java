package exception;

import java.io.IOException;

/**
 * Excepcion que se lanza cuando se intenta leer un valor inexistente de la
 * configuracion del programa.
 */
public class FaltaPropiedadException extends IOException {

	/** Serial generado */
	private static final long serialVersionUID = 1L;
	
	/** Nombre del parametro que falta */
	private String nombreParametro;

	
	/**
	 * Constructor
	 * @param nombreParametro Nombre del parametro que falta
	 */
	public FaltaPropiedadException(String nombreParametro) {
		// Mensaje formateado
		super("Falta parametro de configuracion: '" + nombreParametro + "'");
		
		// Kept so callers can tell which configuration key was missing without parsing the
		// message.
		this.nombreParametro = nombreParametro;
	}

	
	/**
	 * @return nombre del parametro que falta
	 */
	public String getNombreParametro() {
		return nombreParametro;
	}
	
}
