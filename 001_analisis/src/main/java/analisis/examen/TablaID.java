/*
 * Cuts the ID grid out of the sheet: ten rows for the digits 0 to 9 by ncasillas columns, with
 * each box shrunk by a margin so its border does not count as ink.
 */
package analisis.examen;

import analisis.util.AlmacenPropiedades;

import alridor.Region;

import java.awt.Image;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class TablaID extends Tabla{	
	private int ncasillasID;
	
	public TablaID(Image img, int ncasillas) throws IOException {
		super(img);
		ncasillasID = ncasillas;
		// Writes the binarized zone to id.jpg in the working directory on every construction.
		ImageIO.write((RenderedImage) this.img, "JPG", new File("id.jpg"));
	}

	@Override
	public Image getCasilla(int i, int j) {
		if (i >= 10 || j >= ncasillasID) throw new IllegalArgumentException(i + ", " + j + " no es una casilla válida");
		int dx = w /ncasillasID;
		int dy = h / 10;
		int xi = dx * j;
		int yi = dy *i;
		// The margin on each side is dx/3.5: dx 70 gives 20, leaving a box 30 pixels wide.
		int margenX = (int)(dx /3.5f); 
		int margenY = (int)(dy /3.5f);
		Region r = new Region(xi+margenX, yi+margenY, dx - 2 * margenX, dy - 2 * margenY);
		return ui.recortar(img, r);
	}
	
	@Override
	protected Image getZonaValida(Image img) throws IOException {
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		// Zone bounds are percentages of the sheet: X0_ID 10 on a width of 1000 puts x0 at 100.
		int x0 = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("X0_ID")*w/100);
		int dx = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("DX_ID")*w/100);
		int y0 = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("Y0_ID")*h/100);
		int dy = (int)(AlmacenPropiedades.getInstancia().getPropiedadDouble("DY_ID")*h/100);
		Region r = new Region(x0, y0, dx, dy);
		return ui.recortar(img, r);
	}
	
	public int getNCasillasID(){
		return ncasillasID;
	}
}
