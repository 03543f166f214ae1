/*
 * Draws the answer grid, with one row per question and one lettered column per answer option, and
 * paints it during construction. Up to 25 questions fit in one column. Questions from 26 onward go
 * into a second column on the right. Font size, margin and column limits come from
 * AlmacenPropiedades as proportions of the width.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

import generar.AlmacenPropiedades;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;

public class PlantillaRespuestas extends ComponentePlantilla {
	protected int npreguntas, nrespuestas;

	public PlantillaRespuestas(int w, int h, int npreguntas, int nrespuestas) throws FaltaPropiedadException, IOException {
		super(w, h);
		this.npreguntas = npreguntas;
		this.nrespuestas = nrespuestas;
		this.dibujar();
	}
	
	@Override
	public void dibujar() throws FaltaPropiedadException, IOException {
		Graphics g = img.getGraphics();
		
		g.setColor(Color.BLACK);
		
		// With 40 questions the first column gets 25 and the second gets 15.
		if(npreguntas <= 25){
			dibujarColumna(g,1,npreguntas);
		} else {
			dibujarColumna(g,1,25);
			dibujarColumna(g,2,npreguntas-25);
		}
	}
	
	private void dibujarColumna(Graphics g,int ncol,int npreguntas) throws FaltaPropiedadException, IOException {
		int tam_fuente, x0,y0,xn,yn,dx,dy,margen;
		Font f;
		
		// SIZE_RESP is scaled against a width of 1000.
		tam_fuente = AlmacenPropiedades.getInstancia().getIntPropiedad("SIZE_RESP") * img.getWidth(null) / 1000;
		f = new Font (AlmacenPropiedades.getInstancia().getPropiedad("FUENTE_RESP"), Font.BOLD, tam_fuente);
		g.setFont(f);
		
		margen = AlmacenPropiedades.getInstancia().getIntPropiedad("MARGEN_FUENTE_RESPUESTAS")* w / 100;
				
		
		y0 = margen;
		yn = h;
		
		x0 = margen;
		xn = w - 1;
		
		
		// The first column runs from the margin to XN_COL1 percent of the width. The second runs
		// from the margin plus X0_COL2 percent to the right edge.
		if(ncol == 1){
			x0 = margen;
			xn = AlmacenPropiedades.getInstancia().getIntPropiedad("XN_COL1")* w / 100;
		} else if (ncol == 2){
			xn = w - 1;
			x0 = margen + AlmacenPropiedades.getInstancia().getIntPropiedad("X0_COL2")* w / 100;
		}
		
		// dx splits the column width among the options. dy is sized for 25 rows in both columns,
		// so the two columns' rows line up.
		dx = (xn-x0)/nrespuestas;
		dy = ((yn-y0)/25)+1;
		
		// Each loop decrements after its test, so dy and dx end one below the first value whose
		// total fits inside the image.
		do {
			yn = dy*25 + 1;
			dy--;
		} while (yn >= h);
		
		do{
			xn = x0 + dx*nrespuestas;
			dx--;
		} while (xn >= w);
		
		
		/* Filas */
		for (int i = 0; i < npreguntas; i++){
			if (ncol == 1){
				// The question number goes at the left. In the second column numbering starts at
				// 26 and sits one margin left of x0.
				g.drawString(String.valueOf(i+1), 0, y0+dy*(i+1)-dy/2+margen/4);	
			} else {
				g.drawString(String.valueOf(i+26), x0-margen, y0+dy*(i+1)-dy/2+margen/4);	
			}
			g.drawLine(x0,y0+dy*i,xn-nrespuestas,y0+dy*i);
			g.drawLine(x0,y0+dy*i+1,xn-nrespuestas,y0+dy*i+1);
		}
		/* Para cerrar las filas */
		g.drawLine(x0,y0+dy*npreguntas,xn-nrespuestas,y0+dy*npreguntas);
		g.drawLine(x0,y0+dy*npreguntas+1,xn-nrespuestas,y0+dy*npreguntas+1);
		
		/* Columnas */
		for (int i = 0; i < nrespuestas; i++){
			// Letters are produced by adding the index to 'A', giving A, B, C and so on.
			char opcion ='A';
			opcion += i; 
			g.drawString(Character.toString(opcion), x0+dx*i+dx/2-tam_fuente/4, y0-tam_fuente/4);
			// Each vertical line runs from the grid top to just past the closing bottom line.
			g.drawLine(x0+i*dx,y0,x0+i*dx,y0+dy*npreguntas+1);
			g.drawLine(x0+i*dx+1,y0,x0+i*dx+1,y0+dy*npreguntas+1);
	
		}
		/* Para cerrar la última columna */
		g.drawLine(x0+nrespuestas*dx,y0,x0+nrespuestas*dx,y0+dy*npreguntas+1);
		g.drawLine(x0+nrespuestas*dx+1,y0,x0+nrespuestas*dx+1,y0+dy*npreguntas+1);
	}

}
