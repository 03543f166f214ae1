/*
 * Abstract header piece: a blank white image that each subclass paints its own content onto in
 * dibujar.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

public abstract class Cabecera extends ComponentePlantilla {
	
	public Cabecera(int w, int h) throws FaltaPropiedadException {
		super(w, h);
	}
	
	protected abstract void dibujar() throws FaltaPropiedadException;

}
