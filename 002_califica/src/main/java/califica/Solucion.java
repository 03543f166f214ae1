package califica;

import exception.ClaveInvalidaException;

import java.util.List;
import java.util.Vector;

/** 
 * Clase encargada de guardar las respuestas correctas de un examen
 */
public class Solucion {
	
	/** Estructura donde se guardará las claves de las diferentes preguntas
	 * 	Las filas son las respuestas de las diferentes preguntas
	 * 	las columnas indican las respuestas correctas o incorrectas con verdadero
	 * 	o falso respectivamente.
	 * 			a b c d
	 * 		P1	f f t f
	 * 		P2	f t f t
	 * 		P3	t f f f
	 * 		P4	f f t t */
	private boolean[][] respuestas;

	/** Listado con las preguntas del examen que están anuladas */
	private List<Integer> preguntasAnuladas;
	
	/** Modelo del examen al que pertenece la solución */
	private int modelo;
	
	/**
	 * Crea un instancia de Solucion generando el objeto que 
	 * almacena las respuestas correctas a partir de la cadena
	 * pasada como parámetro.
	 * 
	 * <p>La cadena deberá contener únicamente las letras válidas
	 * según el número de respuestas <code>maxResp</code> y con el símbolo
	 * especial ',' para marca el fin de una pregunta y otra.</p>
	 * 
	 * @param modelo 		Modelo al que pertenecen las respuestas
	 * @param cad			Cadena que contiene letras y comas
	 * @param maxResp	Respuestas maximas de cada conjunto de pregunta
	 * 
	 * @throws ClaveInvalidaException 	Si la clave está mal definida
	 */
	public Solucion(int modelo, String cad, int maxResp) throws ClaveInvalidaException {	
		String[] split;
		
		// Quitar espacios en blanco en la cadena pasada
		cad = cad.replaceAll(" ", "");
		// Double quotes are removed because keys may arrive still wrapped in the quotes from the
		// command line.
		cad = cad.replaceAll("\"", "");
		
		// Comprobar si la cadena está bién formada
		comprobarCadena(cad, maxResp);
		
		// Establecer modelo
		this.modelo = modelo;
		
		// Obtener los conjuntos de respuestas correctas de cada pregunta
		split = cad.split(",");
		
		// Crear matriz de respuestas
		respuestas = new boolean[split.length][maxResp];		
		preguntasAnuladas = new Vector<Integer>();
		
		// Guardar las respuestas correctas
		for (int i = 0; i < split.length; i++)
		{
			// Pregunta sin respuestas marcadas
			if (split[i].contains("-"))
			{
				continue;
			}
			
			// Si todas las respuestas son válidas
			if (split[i].contains("*"))
			{
				// Establecer anulada
				preguntasAnuladas.add(i);
				
				// Pasar a la siguiente pregunta
				continue;
			}		
			
			// Por cada clave de respuesta de la pregunta
			for (char letra : split[i].toCharArray())
			{
				// Guardar respuesta
				respuestas[i][letra - 97] = true;					
			}												
		}		
	}
	
	/**
	 * Accepts commas, "-", "*" and the letters from 'a' up to maxResp columns. Anything else
	 * raises ClaveInvalidaException with the cleaned string.
	 */
	private void comprobarCadena(String cad, int maxResp) throws ClaveInvalidaException 
	{
		for (char c : cad.toCharArray())
			if (c != ',' && c != '-' && c != '*' && (c - 97 >= maxResp || c < 97))
			{
				throw new ClaveInvalidaException(cad);
			}
	}
	
	/**
	 * Obtiene el valor del conjunto respuestas consultado en la posición.
	 * 
	 * @param pregunta	Número de la fila de respuestas
	 * @param respuesta	Número de la columna de respuestas
	 * 
	 * @return el valor del conjunto de respuestas en esa posición
	 */
	public boolean get(int pregunta, int respuesta)
	{
		return respuestas[pregunta][respuesta];
	}

	/**
	 * @return el modelo
	 */
	public int getModelo() {
		return modelo;
	}
	
	/**
	 * Obtiene el número de respuestas distintas de cada pregunta.
	 * 
	 * @return el número máximo de respuestas por pregunta
	 */
	public int getMaxResp() {
		// Reads the width from row 0. split always yields at least one element, so row 0 exists.
		return this.respuestas[0].length;
	}
	
	/**
	 * Obtiene el número de conjuntos de respuestas de la solución
	 * 
	 * <p>Normalmente sería el número de preguntas</p>
	 * 
	 * @return el número de preguntas 
	 */
	public int getNPreguntas() {
		return this.respuestas.length;
	}

	/**
	 * Indica si la pregunta pasada como parámetro está anulada
	 * o no.
	 * 
	 * <p>Una pregunta anula supondrá su exclusión en el valor
	 * de la nota</p>
	 * 
	 * @param pregunta	Pregunta a comprobar
	 * 
	 * @return <code>true</code>si la pregunta está anulada, <code>false</code>
	 * en caso contrario.
	 */
	public boolean estaAnulada(int pregunta)
	{
		return preguntasAnuladas.contains(pregunta);
	}
	
	/**
	 * Obtiene el tamaño de la matriz de respuestas
	 * 
	 * <p>Equivaldría al número de preguntas del examen</p>
	 * 
	 * @return el tamaño de la matriz de respuestas
	 */
	public int getLength() {
		return this.respuestas.length;
	}

}
