/*
 * Writes a list of text lines in black onto the header image, centring each line horizontally and
 * placing each one below the previous one.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class CabeceraTexto extends Cabecera {
	protected Vector<LineaTexto> lineas;
	
	public CabeceraTexto(int w, int h, Vector<LineaTexto> lineas) throws FaltaPropiedadException {
		super(w, h);
		this.lineas = lineas;
	}
	
	protected void dibujar() {
		Graphics g = img.getGraphics();
		g.setColor(Color.black);
		int y = 0;
		int x;
		if (lineas != null){
			for (LineaTexto linea : lineas){
				// The baseline moves down by twice each line's font size, so a size-12 line and
				// then a size-10 line sit at y=24 and y=44.
				y += linea.getFuente().getSize()*2;
				// Centring relies on the rough width estimate from LineaTexto.getLength.
				x = w/2-linea.getLength()/2;
				g.setFont(linea.getFuente());
				g.drawString(linea.getTexto(),x, y);
			}
		}
	}
	
	
	
}
