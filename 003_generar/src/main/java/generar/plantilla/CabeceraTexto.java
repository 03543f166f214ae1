package generar.plantilla;

import exception.FaltaPropiedadException;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class CabeceraTexto extends Cabecera {
	protected Vector<LineaTexto> v;
	
	public CabeceraTexto(int w, int h, Vector<LineaTexto> lineas) throws FaltaPropiedadException {
		super(w, h);
		this.v = lineas;
	}
	
	protected void dibujar() {
		Graphics g = img.getGraphics();
		g.setColor(Color.black);
		int y = 0;
		int texto_size;
		if (v != null){
			for (LineaTexto linea : v){
				// Each line moves down by twice its font size, so lines never overlap.
				y += linea.getFuente().getSize()*2;
				// Left offset that centres the line using the width estimate from LineaTexto, not
				// measured font metrics.
				texto_size = w/2-linea.getLenght()/2;
				g.setFont(linea.getFuente());
				g.drawString(linea.getTexto(),texto_size, y);
			}
		}
	}
	
	
	
}
