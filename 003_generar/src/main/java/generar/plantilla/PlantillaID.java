/*
 * Draws the student ID grid: ncasillasID columns by ten rows, digits 0–9 labelling the rows at the
 * left, and a short write-in bar above each column. The font and margin come from
 * AlmacenPropiedades scaled to the image width, and the grid is painted during construction.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

import generar.AlmacenPropiedades;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;

public class PlantillaID extends ComponentePlantilla {

	protected int ncasillasID;

	
	public PlantillaID(int w, int h, int ncasillas_ID) throws FaltaPropiedadException, IOException {
		super(w, h);
		this.ncasillasID = ncasillas_ID;
		this.dibujar();
	} 
	
	public void dibujar() throws FaltaPropiedadException, IOException{
		int tam_fuente;
		int margen, dx, dy;
		int x, y;
		
		Graphics g = img.getGraphics();
		
		g.setColor(Color.BLACK);
		
		// SIZE_ID is scaled against a width of 545: SIZE_ID 12 gives 12 at width 545 and 24 at
		// width 1090.
		tam_fuente = AlmacenPropiedades.getInstancia().getIntPropiedad("SIZE_ID") * img.getWidth(null) / 545;
		
		Font font = new Font(AlmacenPropiedades.getInstancia().getPropiedad("FUENTE_ID"), Font.BOLD, tam_fuente);
		
		g.setFont(font);
		
		margen = AlmacenPropiedades.getInstancia().getIntPropiedad("MARGEN_ID") * w / 100;
		
		// ncasillasID must be positive because it divides the width left after the margin.
		dx = (w-margen)/ncasillasID;
		dy = (h-margen)/10;
		
		// The loop runs at least once and decrements after its test. The final dx and dy are
		// therefore one less than the first values that fit: w=200, margen=20 and 9 columns give
		// dx=20, x=180 passes, and dx ends at 19.
		do{
			x = dx*ncasillasID;
			y = dy*10;
			dx--;
			dy--;
		} while(x>=w || y>=h);
		
		for (int i = 0; i < 10; i++){
			// Each digit sits at the left edge, with its baseline one font height below the top of
			// its row.
			g.drawString(String.valueOf(i), 0, margen + dy*i + tam_fuente);
			g.drawLine(margen,margen+i*dy,margen+ncasillasID*dx,margen+i*dy);
			/* Un doble trazo */
			g.drawLine(margen,margen+i*dy+1,margen+ncasillasID*dx,margen+i*dy+1);
		}
		/* Otra línea más... */
		g.drawLine(margen,margen+10*dy,margen+ncasillasID*dx,margen+10*dy);
		// An eleventh double line closes the bottom of row 9.
		g.drawLine(margen,margen+10*dy+1,margen+ncasillasID*dx,margen+10*dy+1);
		
		// The loop runs ncasillasID+1 times to draw every vertical border. Each pass also draws a
		// bar half a row above the grid top.
		for (int i = 0; i <= ncasillasID; i++){
			g.drawLine(margen + i*dx,margen,margen+i*dx,dy*10+margen);
			g.drawLine(margen + i*dx + 1,margen,margen + i*dx + 1,dy*10+margen);
			/* La línea horizontal sobre las columnas numéricas */
			g.drawLine(margen + i*dx + dx/6, margen-dy/2, margen + (i+1)*dx - dx/6, margen-dy/2);
			g.drawLine(margen + i*dx + dx/6, margen-dy/2+1, margen + (i+1)*dx - dx/6, margen-dy/2+1);
		}

		
	}
}
