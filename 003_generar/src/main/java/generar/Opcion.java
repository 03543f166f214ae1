/*
 * Holds one command-line option name and its parameters; the parser creates one per dash token and
 * appends each later non-dash token.
 */
package generar;

import java.util.Vector;

public class Opcion {
	public String nombre;
	public Vector<String> parametros;
	
	public Opcion (String nombre, Vector<String> parametros){
		this.nombre=nombre;
		this.parametros=parametros;
	}
	
	/**
	 * Starts with an empty list, so addParametro never hits null.
	 */
	public Opcion (String nombre){
		this(nombre, new Vector<String>());
	}
	
	public void addParametro(String p){
		parametros.add(p);
	}
	
	public String getNombre(){
		return this.nombre;
	}
	
	public Vector<String> getParametros(){
		return this.parametros;
	}
}
