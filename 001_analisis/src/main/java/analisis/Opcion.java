package analisis;

import java.util.Vector;

/**
 * Especifica una opción de ejecución de una opción determinada, 
 * incluyendo todo los parámetros.
 *
 */
public class Opcion {

	/** Es el nombre de la opción*/
	public String nombre;
	
	/** Contiene todos los parámetros de la opción*/
	public Vector<String> parametros;
	
	/**
	 * Crea una opción dadas una serie de características
	 * @param nombre Es el nombre de la opción
	 * @param parametros Vector con todos los parámetros asociados a la opción
	 */
	public Opcion(String nombre, Vector<String> parametros) {
		this.nombre = nombre;
		this.parametros = parametros;
	}
	
	/**
	 * Crea una opción con el nombre especificado que <b>no tiene parámetros</b>
	 * @param nombre El nombre de la opción
	 */
	public Opcion(String nombre) {
		this(nombre, new Vector<String>());		
	}

	/**
	 * Agrega un nuevo parámetro a la opción
	 * @param obj Es el parámetro a añadir en forma de cadena
	 */
	public void addParametro(String obj) {
		this.parametros.add(obj);
	}

	/**
	 * Obtiene el nombre de la opción
	 * @return Cadena con el nombre de la opción
	 */
	public String getNombre() {
		return this.nombre;
	}
	
	/**
	 * Obtiene el vector con todos los parámetros de la opción
	 * @return Vector con todos los parámetros de la opción
	 */
	public Vector<String> getParametros() {
		return this.parametros;
	}
	
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		
		if (obj instanceof Opcion) {
			Opcion op = (Opcion) obj;
			// Equality uses only the name, so parameters are ignored. An Opcion also equals a
			// String holding its name.
			return nombre.equals(op.getNombre());
		}
		else if (obj instanceof String) {
			return nombre.equals(obj);
		}
		else return obj != null && obj.equals(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String cad="";
		cad += nombre + " : ";
		for (String param : parametros)
			cad += param + " ; ";
		return cad;
	}
}
