package califica;

import exception.ModeloInvalidoException;

/** 
 * Esta clase implementa la corrección de los exámenes atendiendo al criterio
 * "respuesta única" en el que una pregunta se considera incorrecta cuando
 * alguna de las casillas marcadas no está entre las correctas según la
 * solución/clave; se considera en blanco cuando no se ha marcado ninguna
 * casilla y se considera correcta en otro caso.
 */
public class CriterioCorreccionRespuestaUnica extends CriterioCorreccion {

	/* (non-Javadoc)
	 * @see califica.CriterioCorreccion#corregir(califica.Solucion[], califica.Solucion)
	 */
	@Override
	public ResultadoCorreccion corregir(Solucion[] claves,
							Solucion respuestas)
										throws ModeloInvalidoException {
		// The model value -1 is rejected here, before any lookup.
		if (respuestas.getModelo() == -1)
			throw new ModeloInvalidoException("Modelo inválido");
		
		
		Solucion clave = null;
		
		// Obtener la clave del modelo del respuestas pasado
		for (Solucion s : claves)
		{
			if (s.getModelo() == respuestas.getModelo())
			{
				clave = s;
				break;
			}
		}
		
		// The exam's model has no key with a matching number, because keys are numbered only 0 to
		// n-1.
		if (clave == null)
			throw new ModeloInvalidoException("Modelo invalido");				

		
		int correctas = 0;
		int incorrectas = 0;
		int enBlanco = 0;
		
		boolean correcta = false;
		boolean incorrecta = false;
		int numBlancos = 0;
				
		for (int i = 0; i < clave.getNPreguntas(); i++)
		{				
			// Cancelled questions are not counted in any of the three totals.
			if (clave.estaAnulada(i))
				continue;
			
			correcta = false;
			incorrecta = false;
			numBlancos = 0;
			// The exam grid is indexed with the key's dimensions. An exam with fewer questions
			// than the key throws ArrayIndexOutOfBoundsException.
			for (int j = 0; j < clave.getMaxResp(); j++)
			{	
				// Contar respuestas del examen que se está
				// comprobando
				if (!respuestas.get(i, j))
					numBlancos++;
				
				// Comparar el examen con la plantilla
				if (respuestas.get(i, j))
					if (clave.get(i, j))
						correcta = true;
					else
						incorrecta = true;
			}

			// Contar las respuestas de esta pregunta
			if (incorrecta)
				incorrectas++;
			else if (numBlancos == clave.getMaxResp())
				enBlanco++;
			else if (correcta)
				correctas++;
			
		}//-for preguntas/
		
		return new ResultadoCorreccion(correctas, incorrectas, enBlanco);
	}
	
}
