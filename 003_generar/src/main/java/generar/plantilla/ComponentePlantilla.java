/*
 * Base for every template piece: it holds a w×h one-bit image filled with white, which subclasses
 * draw on in dibujar and callers read with getImage.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ComponentePlantilla {
	protected int w;
	protected int h;
	protected Image img;
	
	public ComponentePlantilla(int w, int h){
		this.w = w;
		this.h = h;
		// A new binary image starts as all zero pixels, which is black, so the loop below paints
		// each pixel white first.
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);
		
		/* Fondo blanco */
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++)
				bi.setRGB(i, j, Color.WHITE.getRGB());
	
		this.img = bi;
	}	
	
	public Image getImage(){
		return this.img;
	}	
	
	protected abstract void dibujar() throws FaltaPropiedadException, IOException;
}
