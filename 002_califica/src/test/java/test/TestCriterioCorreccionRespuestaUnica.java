/*
 * Tests the single-answer correction criterion, chosen by the key in c, against models whose ten
 * answers are all a, b, c or d. Each test grades one sheet declared as model 0 and checks its
 * counts of correct, blank and incorrect answers.
 */
package test;

import califica.CriterioCorreccion;
import califica.ResultadoCorreccion;
import califica.Solucion;

import exception.ClaveInvalidaException;
import exception.ModeloInvalidoException;

import junit.framework.TestCase;

public class TestCriterioCorreccionRespuestaUnica extends TestCase {
	
	private Solucion modelos[];
	private String[] c = new String[]{"respuestaunica"};
	
	/**
	 * Rebuilds the models for each test, with index i holding the model numbered i.
	 */
	private void load() throws ClaveInvalidaException{
		modelos = new Solucion[4];
		Solucion sModelo0 = new Solucion(0, "a,a,a,a,a,a,a,a,a,a", 4);
		Solucion sModelo1 = new Solucion(1, "b,b,b,b,b,b,b,b,b,b", 4);
		Solucion sModelo2 = new Solucion(2, "c,c,c,c,c,c,c,c,c,c", 4);
		Solucion sModelo3 = new Solucion(3, "d,d,d,d,d,d,d,d,d,d", 4);
		modelos[0]=sModelo0;
		modelos[1]=sModelo1;
		modelos[2]=sModelo2;
		modelos[3]=sModelo3;
	}
	
	public void testTodosCorrectos() throws ModeloInvalidoException, ClaveInvalidaException {
		CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(c);
		load();
		Solucion s0 = new Solucion(0, "a,a,a,a,a,a,a,a,a,a", 4);		
		ResultadoCorreccion rc0 = criterio.corregir(modelos, s0);
		
		assertEquals(rc0.getCorrectas(), 10);
		assertEquals(rc0.getEnBlanco(), 0);
		assertEquals(rc0.getIncorrectas(), 0);
	}

	public void testTodosBlanco() throws ModeloInvalidoException, ClaveInvalidaException {
		CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(c);
		load();
		// A dash marks an unanswered question, so all ten count as blank.
		Solucion s0 = new Solucion(0, "-,-,-,-,-,-,-,-,-,-", 4);		
		ResultadoCorreccion rc0 = criterio.corregir(modelos, s0);
		
		assertEquals(rc0.getCorrectas(), 0);
		assertEquals(rc0.getEnBlanco(), 10);
		assertEquals(rc0.getIncorrectas(), 0);
	}

	public void testTodosIncorrectos() throws ModeloInvalidoException, ClaveInvalidaException {
		CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(c);
		load();
		// The answers match model 1, but the sheet declares model 0, so all ten are incorrect.
		Solucion s0 = new Solucion(0, "b,b,b,b,b,b,b,b,b,b", 4);		
		ResultadoCorreccion rc0 = criterio.corregir(modelos, s0);
		
		assertEquals(rc0.getCorrectas(), 0);
		assertEquals(rc0.getEnBlanco(), 0);
		assertEquals(rc0.getIncorrectas(), 10);
	}

	public void testUnoDoble() throws ModeloInvalidoException, ClaveInvalidaException {
		CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(c);
		load();
		// The ninth answer marks both a and b; under the single-answer key that counts as
		// incorrect.
		Solucion s0 = new Solucion(0, "a,a,a,a,a,a,a,a,ab,a", 4);		
		ResultadoCorreccion rc0 = criterio.corregir(modelos, s0);
		
		assertEquals(rc0.getCorrectas(), 9);
		assertEquals(rc0.getEnBlanco(), 0);
		assertEquals(rc0.getIncorrectas(), 1);
	}
	
	public void testAnulada() throws ModeloInvalidoException, ClaveInvalidaException {
		CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(c);
		/*
		 * Algunas preguntas se anulan en la solución lo que hace que se den por anuladas
		 */
		modelos = new Solucion[1];
		Solucion sModelo0 = new Solucion(0, "a,*,a,a,a,a,a,a,a,a", 4);
		modelos[0] = sModelo0;
		Solucion s0 = new Solucion(0, "a,a,a,a,a,a,a,a,a,a", 4);		
		ResultadoCorreccion rc0 = criterio.corregir(modelos, s0);
		
		// The annulled question counts in none of the three totals, so 9+0+0 covers only nine of
		// the ten.
		assertEquals(rc0.getCorrectas(), 9);
		assertEquals(rc0.getEnBlanco(), 0);
		assertEquals(rc0.getIncorrectas(), 0);
	}
	
	public void testVariado() throws ModeloInvalidoException, ClaveInvalidaException {
		CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(c);
		load();
		// Against model 0: the empty first answer and the dash are blank (2), b, d and ab are
		// incorrect (3), and the five remaining a answers are correct.
		Solucion s0 = new Solucion(0, ",a,a,b,d,a,-,a,ab,a", 4);		
		ResultadoCorreccion rc0 = criterio.corregir(modelos, s0);
		
		assertEquals(rc0.getCorrectas(), 5);
		assertEquals(rc0.getEnBlanco(), 2);
		assertEquals(rc0.getIncorrectas(), 3);
	}


}
