/*
 * Base for the sheet's box grids: the constructor crops the subclass's zone, records its size in w
 * and h, then binarizes it with GRADO_PASAR_BN; estaMarcada averages a box cut by getCasilla.
 */
package analisis.examen;

import analisis.util.AlmacenPropiedades;
import analisis.util.UtilidadesImagenes;
import analisis.util.UtilidadesImagenesJAI;

import java.awt.Image;
import java.io.IOException;

public abstract class Tabla {
	protected Image img;
	protected UtilidadesImagenes ui;
	protected int w;
	protected int h;

	public Tabla(Image img) throws IOException {
		ui = new UtilidadesImagenesJAI();
		// getZonaValida runs from this constructor before subclass fields are set, so overrides
		// may use only the image and properties.
		this.img = getZonaValida(img);
		w = this.img.getWidth(null);
		h = this.img.getHeight(null);  
		this.img = ui.convertirBN(this.img, AlmacenPropiedades.getInstancia().getIntPropiedad("GRADO_PASAR_BN"));
	}
	
	public abstract Image getCasilla(int i, int j) throws IOException;
	
	
	abstract protected Image getZonaValida(Image img) throws IOException; 
	

	public boolean estaMarcada(int i, int j, double valorMedioMinimo) throws IOException {
		// A box counts as marked when its mean gray is below 255 minus the threshold: with 40, a
		// mean of 200 counts and 220 does not.
		if  (ui.valorMedio( getCasilla(i,j) ) + valorMedioMinimo< 255)
			return true;
		return false;
	}
}
