/*
 * Prints, in degrees, the angle Enderezador computes from the marks of one image: first with all
 * four marks, then once for each of the six ways to null two of the four entries. Each case asks a
 * new BuscadorMarcas for its marks, so the nulls of one case are set on the result of a separate
 * getMarcas call.
 */
package test;

import alridor.BuscadorMarcas;
import alridor.Enderezador;
import alridor.Punto;

import exception.FaltaPropiedadException;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

// ----------------------------------------------------------------------------
public class TestCalcularAngulo {

	public static void main(String[] args) throws Exception {
		new TestCalcularAngulo().run();
	}

	
	private void run() throws Exception {
		
		String src = "images/test/rotacion/marcada2.jpg";
		PlanarImage img = JAI.create("fileload",src);
		// The instance from getInstancia is shared across all seven calculations.
		Enderezador e = Enderezador.getInstancia();
		
		try { 
			BuscadorMarcas bm = new BuscadorMarcas(img.getAsBufferedImage());
			Punto[] p = bm.getMarcas();	
			System.out.println(Math.toDegrees(e.calcularAngulo(p)));
			
			Punto[] p1 = (new BuscadorMarcas(img.getAsBufferedImage())).getMarcas();	
			p1[2]=null;p1[3]=null;
			System.out.println(Math.toDegrees(e.calcularAngulo(p1)));
			
			Punto[] p2 = (new BuscadorMarcas(img.getAsBufferedImage())).getMarcas();	
			p2[1]=null;p2[3]=null;
			System.out.println(Math.toDegrees(e.calcularAngulo(p2)));
			
			Punto[] p3 = (new BuscadorMarcas(img.getAsBufferedImage())).getMarcas();	
			p3[1]=null;p3[2]=null;
			System.out.println(Math.toDegrees(e.calcularAngulo(p3)));

			
			Punto[] p4 = (new BuscadorMarcas(img.getAsBufferedImage())).getMarcas();	
			p4[0]=null;p4[3]=null;
			System.out.println(Math.toDegrees(e.calcularAngulo(p4)));

			Punto[] p5 = (new BuscadorMarcas(img.getAsBufferedImage())).getMarcas();	
			p5[0]=null;p5[2]=null;
			System.out.println(Math.toDegrees(e.calcularAngulo(p5)));

			Punto[] p6 = (new BuscadorMarcas(img.getAsBufferedImage())).getMarcas();	
			p6[0]=null;p6[1]=null;
			System.out.println(Math.toDegrees(e.calcularAngulo(p6)));
			
		} 
		catch (FaltaPropiedadException e1) {
			// Only a missing configuration property is handled here; any other exception leaves
			// run and main.
			e1.printStackTrace();
		} 
		
	}
	
}
