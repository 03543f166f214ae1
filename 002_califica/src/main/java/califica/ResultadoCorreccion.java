package califica;

/** 
 * Esta clase encapsula el resultado de la corrección de un examen
 */
public class ResultadoCorreccion {

	
	/** Numero de respuestas correctas */
	private int correctas;
	
	/** Número de respuestas incorrectas */
	private int incorrectas;
	
	/** Número de respuestas en blanco*/
	private int enBlanco;
	
	public ResultadoCorreccion(int correctas, int incorrectas, int enBlanco) {
		this.correctas = correctas;
		this.incorrectas = incorrectas;
		this.enBlanco = enBlanco;
	}
	
	/**
	 * @return the correctas
	 */
	public int getCorrectas() {
		return correctas;
	}

	/**
	 * @return the incorrectas
	 */
	public int getIncorrectas() {
		return incorrectas;
	}

	/**
	 * @return the enBlanco
	 */
	public int getEnBlanco() {
		return enBlanco;
	}
	
	
	/**
	 * Each count is multiplied by its weight. For example, with 7 correct, 2 wrong and 1 blank and
	 * weights 1, -1 and 0, the result is 5.
	 */
	public float calcularNotaPonderada(int correcta, int incorrecta, int enBlanco)
	{
		float nota = 0;
		
		nota += correcta * this.correctas;
		nota += incorrecta * this.incorrectas;
		nota += enBlanco * this.enBlanco;
		
		return nota;
	}
	
	/**
	 * Calcula la nota sobre 10 a partir de la nota ponderada
	 * 
	 * @param notaCorrecta	
	 * @param notaIncorrecta		
	 * @param notaBlanco
	 * @return la nota sobre 10
	 */
	public float calcularNotaTotal(int notaCorrecta, int notaIncorrecta, int notaBlanco)
	{
		float notaP = calcularNotaPonderada(notaCorrecta, notaIncorrecta, notaBlanco);
		
		// The maximum score assumes every counted question is correct. With the example above it
		// is 1*10 = 10, giving a mark of 10*5/10 = 5.0. A weight of 0 for correct, or no counted
		// questions, divides by zero and gives NaN or infinity.
		float pesoTotal = notaCorrecta * (this.correctas + this.incorrectas + this.enBlanco); 
		
		return 10*notaP/pesoTotal;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "[correctas=" + correctas + ", enBlanco=" + enBlanco
				+ ", incorrectas=" + incorrectas + "]";
	}
	
	
}
