/*
 * Draws a crosshair mark made of two-pixel-thick horizontal and vertical lines through the image
 * centre, painted during construction.
 */
package generar.plantilla;

import java.awt.Color;
import java.awt.Graphics;

public class MarcaIdentificativa extends ComponentePlantilla {
	
	public MarcaIdentificativa(int w, int h){
		super(w,h);
		this.dibujar();
	}
	
	public void dibujar(){
		Graphics g = img.getGraphics();
		
		g.setColor(Color.BLACK);
		
		g.drawLine(0, h/2, w-1, h/2);
		g.drawLine(0, h/2+1, w-1, h/2+1);
		
		g.drawLine(w/2, 0, w/2, h-1);
		g.drawLine(w/2+1, 0, w/2+1, h-1);
	}
	
	
}
