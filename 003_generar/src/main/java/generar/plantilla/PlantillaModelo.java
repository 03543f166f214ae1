/*
 * Draws the exam-model selector: a "Modelo: ____" caption and, below it, one column of nmodelos
 * numbered boxes. It is not painted during construction, so dibujar must be called. It draws
 * nothing when there are fewer than two models.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

import generar.AlmacenPropiedades;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;

public class PlantillaModelo extends ComponentePlantilla {
	protected int nmodelos;

	public PlantillaModelo(int w, int h, int nmodelos) {
		super(w, h);
		this.nmodelos = nmodelos;
	} 
	
	protected void dibujar() throws FaltaPropiedadException, IOException{
		if (nmodelos > 1){
			int tam_fuente;
			int dy;
			
			Graphics g = img.getGraphics();
			
			g.setColor(Color.BLACK);
			
			// SIZE_MODELO is scaled against a width of 165.
			tam_fuente = AlmacenPropiedades.getInstancia().getIntPropiedad("SIZE_MODELO") * img.getWidth(null) / 165;
			
			Font font = new Font(AlmacenPropiedades.getInstancia().getPropiedad("FUENTE_MODELO"), Font.PLAIN, tam_fuente);
			
			// The space below the caption, two font heights, is split evenly: h=300, font 20 and 4
			// models give dy=65.
			dy = (h - font.getSize()*2)/nmodelos;
			
			g.setFont(font);
			
			g.drawString("Modelo: ____", 0, font.getSize());
			
			for (int i = 0; i < nmodelos; i++){
				// Labels are numbered from 0 and centred vertically in each box.
				g.drawString(String.valueOf(i), 0, font.getSize()*2+(i+1)*dy-dy/2+tam_fuente/2);
				g.drawLine(tam_fuente,font.getSize()*2+i*dy,w/2,font.getSize()*2+i*dy);
				/* Doble línea */
				g.drawLine(tam_fuente,font.getSize()*2+i*dy+1,w/2,font.getSize()*2+i*dy+1);
			}
			// The bottom border sits at h-2 rather than after the last row, so the remainder of
			// the integer division goes into the last box.
			g.drawLine(tam_fuente,h-2,w/2,h-2);
			g.drawLine(tam_fuente,h-3,w/2,h-3);
			
			
			g.drawLine(tam_fuente, font.getSize()*2,tam_fuente,h-1);
			g.drawLine(tam_fuente+1, font.getSize()*2,tam_fuente+1,h-1);
			
			g.drawLine(w/2, font.getSize()*2,w/2,h-1);
			g.drawLine(w/2+1, font.getSize()*2,w/2+1,h-1);
			
		}
	}

}
