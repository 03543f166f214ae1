/*
 * Holds one command-line option: its name without the dash, plus the parameters that follow it,
 * which addParametro appends while Calificador.getOpciones groups the arguments.
 */
package califica;

import java.util.Vector;

public class Opcion {
	
	/** Nombre de la opción  */	
	public String nombre;
	
	/** Parámetros aportados por la opción */
	public Vector<String> parametros;
	
	public Opcion(String nombre, Vector<String> parametros) {	
		super();		
		this.nombre = nombre;
		this.parametros = parametros;
	}

	/**
	 * Starts with an empty list so that addParametro can append to it.
	 */
	public Opcion(String nombre)
	{
		this(nombre, new Vector<String>());
	}
	
	public void addParametro(String obj)
	{
		parametros.add(obj);		
	}
	
	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @return the parametros
	 */
	public Vector<String> getParametros() {
		return parametros;
	}
	
	/**
	 * Equality is by name only, against another Opcion or a plain String; Vector.contains in
	 * getOpciones relies on it.
	 */
	@Override
	public boolean equals(Object arg) {
		if (arg instanceof Opcion)
		{
			Opcion op = (Opcion) arg;			
			return this.nombre.equals(op.getNombre());
		}
			
		if (arg instanceof String)
			return this.nombre.equals(arg);
		
		return arg.equals(this);
	}
	
}
