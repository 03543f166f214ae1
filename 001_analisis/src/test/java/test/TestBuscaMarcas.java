/*
 * Finds the marks in a test image with BuscadorMarcas and checks each one against the expected
 * coordinate of the same index, accepting a null entry as a mark that was not found.
 */
package test;

import alridor.BuscadorMarcas;
import alridor.Punto;

import exception.FaltaPropiedadException;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

import junit.framework.TestCase;

// ----------------------------------------------------------------------------
public class TestBuscaMarcas 
extends TestCase {

	// ------------------------------------------------------------------------
	private Punto[] getMarcas(String filename)
	throws FaltaPropiedadException {
		Punto[] p = null;
		try { 
			PlanarImage img = null;
			img = JAI.create("fileload",filename);
			
			BuscadorMarcas bm = new BuscadorMarcas(img.getAsBufferedImage());
			p = bm.getMarcas();
			
		} 
		catch (Exception ex) { 
			// Any failure is printed and becomes a null result, which makes p.length in the test
			// throw a NullPointerException.
			ex.printStackTrace(); 
			p = null;
		} 
		return p;
	}
	
	// ------------------------------------------------------------------------	
	public void test200ppp0g() throws Exception {		
		String src = "images/test/deteccionMarcas/200ppp0grados.jpg";
		Punto[] puntos = { 
				new Punto(199,210),
				new Punto(1454,211),
				new Punto(199,2058),
				new Punto(1454,2058)
			};
		
		
		Punto[] p = getMarcas(src);
		for (int i=0; i<p.length; i++) {
			assertTrue(p[i]==null || p[i].equals(puntos[i]));				
		}
		
	}
}
