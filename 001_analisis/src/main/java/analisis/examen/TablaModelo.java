/*
 * Cuts the model selector, a single column of nmodelos boxes stacked vertically, so row i must be
 * 0 and j picks the model.
 */
package analisis.examen;

import analisis.util.AlmacenPropiedades;

import alridor.Region;

import java.awt.Image;
import java.io.IOException;

public class TablaModelo extends Tabla {
	protected int nmodelos;
	
	public TablaModelo(Image img, int nmodelos) throws IOException {
		super(img);
		this.nmodelos = nmodelos;
	}

	@Override
	public Image getCasilla(int i, int j) {
		if (i != 0 || j < 0 || j > nmodelos -1) throw new IllegalArgumentException("Casilla de modelo inválida");
		int margenX = w/5;
		int margenY = h/nmodelos/5;
		// Each box gets a band h/nmodelos tall, minus a fifth of the band at top and bottom: h 300
		// with 3 models gives a band of 100 and a margin of 20, so box 1 spans y 120 to 180.
		Region r = new Region(margenX, h/nmodelos*j+margenY, w-1-2*margenX, (h/nmodelos)-2*margenY);
		return ui.recortar(img, r);
	}
	
	@Override
	protected Image getZonaValida(Image img) throws IOException {
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		int x0 = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("X0_MODELO")*w/100);
		int xn = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("XN_MODELO")*w/100);
		int y0 = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("Y0_MODELO")*h/100);
		int yn = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("YN_MODELO")*h/100);
		// XN and YN are end positions, so the width and height are their differences from X0 and
		// Y0.
		Region r = new Region(x0, y0, xn-x0, yn-y0);
		return ui.recortar(img, r);
	}
	
	public int getNModelos(){
		return nmodelos;
	}
}
