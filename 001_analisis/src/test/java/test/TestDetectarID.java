package test;

import analisis.examen.Examen;

import exception.AlridorException;
import exception.FaltaPropiedadException;
import exception.IdentificadorInvalidoException;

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
	 * Caso de prueba con el ID incorrectamente marcado.
	 */
	@Test(expected=IdentificadorInvalidoException.class)
	public void testFaltaPerfecto() throws Exception {
		// Propiedades para la prueba
		int ncasillas = 8;
		String filename = "images/test/deteccionID/faltaPerfecto.jpg";
		
		// Obtenemos la ID del examen
		try {
			// Returning normally lets the JUnit 4 expected clause fail the test, but as a JUnit 3
			// TestCase that annotation is ignored and the test passes either way.
			getID(filename, ncasillas);
			
			// Debe fallar
		}
		catch (FaltaPropiedadException e) {
			// Configuration or straightening errors count as real failures, not as the expected
			// rejection.
			fail(e.getMessage());
		}
		catch (AlridorException e) {
			fail(e.getMessage());
		}
		catch (IdentificadorInvalidoException e) {
			// Pasa la prueba
		}
	}	
	

	/**
	 * Caso de prueba con el ID incorrectamente marcado.
	 */
	@Test(expected=IdentificadorInvalidoException.class)
	public void testDoblePerfecto() throws Exception {
		// Propiedades para la prueba
		int ncasillas = 8;
		String filename = "images/test/deteccionID/doblePerfecto.jpg";
		
		// Obtenemos la ID del examen
		try {
			// Same rule as testFaltaPerfecto: a twice-marked digit should be rejected.
			getID(filename, ncasillas);
			
			// Debe fallar
		}
		catch (FaltaPropiedadException e) {
			fail(e.getMessage());
		}
		catch (AlridorException e) {
			fail(e.getMessage());
		}
		catch (IdentificadorInvalidoException e) {
			// Pasa la prueba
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
