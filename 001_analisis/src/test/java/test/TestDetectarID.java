package test;

import analisis.examen.Examen;

import exception.EnderezarException;
import exception.FaltaPropiedadException;

import java.awt.Image;

import javax.media.jai.JAI;

import junit.framework.TestCase;

import org.junit.Test;

// ----------------------------------------------------------------------------
/**
 * Clase TestCase para identificación de IDs.
 */
public class TestDetectarID 
extends TestCase {

	/**
	 * Caso de prueba con el ID correctamente marcado.
	 */
	@Test
	public void testCorrectoPerfecto() {
		// Propiedades para la prueba
		int ncasillas = 8;
		String filename = "images/test/deteccionID/correctoPerfecto.jpg";
		String esperado = "03257090";
		
		// Obtenemos la ID del examen
		String id = null;
		try {
			id = getID(filename, ncasillas);
		}
		catch (Exception e) {
			fail(e.getMessage());
		}
		
		// Comparamos con el resultado esperado
		assertEquals(id, esperado);
	}	
	

	/**
	 * Caso de prueba con el ID incorrectamente marcado: la columna sin marca se lee como '-'.
	 */
	@Test
	public void testFaltaPerfecto() throws Exception {
		// Propiedades para la prueba
		int ncasillas = 8;
		String filename = "images/test/deteccionID/faltaPerfecto.jpg";
		
		// Obtenemos la ID del examen
		try {
			assertEquals("0325-090", getID(filename, ncasillas));
		}
		catch (FaltaPropiedadException e) {
			// Configuration or straightening errors count as real failures.
			fail(e.getMessage());
		}
		catch (EnderezarException e) {
			fail(e.getMessage());
		}
	}	
	

	/**
	 * Caso de prueba con el ID incorrectamente marcado: la columna con dos marcas se lee como 'X'.
	 */
	@Test
	public void testDoblePerfecto() throws Exception {
		// Propiedades para la prueba
		int ncasillas = 8;
		String filename = "images/test/deteccionID/doblePerfecto.jpg";
		
		// Obtenemos la ID del examen
		try {
			// Same rule as testFaltaPerfecto: a twice-marked digit is not read as a digit.
			assertEquals("032X7090", getID(filename, ncasillas));
		}
		catch (FaltaPropiedadException e) {
			fail(e.getMessage());
		}
		catch (EnderezarException e) {
			fail(e.getMessage());
		}
	}	
	

	// ------------------------------------------------------------------------	
	/**
	 * Obtenemos el ID del fichero de entrada.
	 * @param filename
	 * @param ncasillas numero de casillas del ID
	 * @return ID del examen
	 * @throws Exception
	 */
	private String getID(String filename, int ncasillas) throws Exception {
		Image img = JAI.create("fileload",filename).getAsBufferedImage();
		// The second argument is empty and the last one is 0, unlike TestAnalizar, which passes
		// the path and 4.
		Examen ex = new Examen(img, "", 50, 4, ncasillas, 0);
		return ex.getID();
	}

}
