package califica;

import exception.ModeloInvalidoException;

/** 
 * Clase que encapsula la corrección de un examen atendiendo según un
 * criterio elegido
 */
public abstract class CriterioCorreccion {
	
	/**
	 * Crea una instancia de criterio de corrección según los parámetros
	 * pasados
	 * 
	 * @param tipo		Un array de cadenas con el tipo de criterio y sus parámetros
	 * 
	 * @return una instancia de criterio de corrección según
	 * 		los parámetros pasados
	 */
	public static CriterioCorreccion getCriterioCorreccion(String[] tipo)
	{
		// With no -c option, the single-answer criterion is the default.
		if ((tipo == null) || (tipo.length == 0) || (tipo[0] == null))
		{
			return new CriterioCorreccionRespuestaUnica();
		}
		
		if ("respuestaunica".equalsIgnoreCase(tipo[0]))
		{
			return new CriterioCorreccionRespuestaUnica();
		}
		
		// Unknown criterion names also fall back to single answer instead of failing.
		return new CriterioCorreccionRespuestaUnica();
	}
	
	/**
	 * Corrige el examen <code>respuestas</code> utilizando las soluciones
	 * <code>claves</code>
	 * 
	 * @param claves - Soluciones de los diferentes modelos del examen
	 * @param respuestas - Examen que se quiere corregir
	 * 
	 * @return el resultado de la corrección del examen
	 * 
	 * @throws ModeloInvalidoException 
	 */
	public abstract ResultadoCorreccion corregir(Solucion[] claves, Solucion respuestas) throws ModeloInvalidoException;

}
