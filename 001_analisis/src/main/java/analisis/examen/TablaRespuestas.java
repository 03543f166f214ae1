/*
 * Cuts the answer grid, which holds one question per row and one option per box, laid out in two
 * columns. The first MAX_PREGUNTAS_COLUMNA questions go in the left column; the rest start at
 * X0_COL2 percent of the width.
 */
package analisis.examen;

import analisis.util.AlmacenPropiedades;

import alridor.Region;

import java.awt.Image;
import java.io.IOException;

public class TablaRespuestas extends Tabla {
	private int npreguntas;
	private int nrespuestas;
	
	public TablaRespuestas(Image img, int npreguntas, int nrespuestas) throws IOException {
		super(img);
		this.npreguntas = npreguntas;
		this.nrespuestas = nrespuestas;
	}
	
	@Override
	public Image getCasilla(int pregunta, int respuesta) throws IOException {
		if (pregunta >= npreguntas || respuesta >= nrespuestas) throw new IllegalArgumentException(pregunta + ", " + respuesta + " no es una casilla válida");
		// The cast binds to the property value alone, so only its whole-number part scales the
		// width.
		int x0col2 = (int)AlmacenPropiedades.getInstancia().getPropiedadDouble("X0_COL2")*w/100;
		int max_preguntas = AlmacenPropiedades.getInstancia().getIntPropiedad("MAX_PREGUNTAS_COLUMNA");
		// Option width comes from the space right of X0_COL2 and is used for both columns.
		int dx = (w - x0col2) / nrespuestas;
		// Rows step by dy+1 because yi adds pregunta: h 400 with 20 per column gives dy 19, so
		// question 5 starts at y 100, and question 23 starts at y 60 in the second column.
		int dy = h / max_preguntas -1;
		int margenX = dx/5; 
		int margenY= dy/5;
		int xi = dx * respuesta;
		int yi = dy * pregunta + pregunta;
		if (pregunta >= max_preguntas) {
			xi += x0col2;
			yi = dy * (pregunta - max_preguntas) + (pregunta - max_preguntas);
		}
		int ancho = dx - 2 * margenX;
		int alto = dy - 2 * margenY;
		// A box that would reach the bottom edge gets a shorter height so it stays inside h.
		if (yi + dy - 2 * margenY >= h) {
			alto = h - yi - 2*margenY;
		}
		Region r = new Region(xi + margenX, yi +margenY, ancho, alto);
		return ui.recortar(img, r);
	}
	@Override
	protected Image getZonaValida(Image img) throws IOException {
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		int x0 = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("X0_RESULTADOS")*w/100);
		int xn = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("XN_RESULTADOS")*w/100);
		int y0 = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("Y0_RESULTADOS")*h/100);
		int yn = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("YN_RESULTADOS")*h/100);
		Region r = new Region(x0, y0, xn-x0, yn-y0);
		return ui.recortar(img, r);
	}

	public int getNRespuestas(){
		return this.nrespuestas;
	}
	
	public int getNPreguntas(){
		return this.npreguntas;
	}
}
