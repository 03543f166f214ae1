/*
 * JUnit 3 tests that call Generador.generar with one argument changed from a shared baseline and
 * expect ValorFueraDeRangoException. Any other exception, or a normal return, fails the test. The
 * baseline is resolution 200, 10 questions, 4 answers, 8 ID boxes, fifth argument 0, a null header
 * and a viewer exporter. The last test instead expects IOException from a JPG exporter.
 */
package test;

import exception.FaltaPropiedadException;
import exception.ValorFueraDeRangoException;

import generar.Generador;
import generar.plantilla.Cabecera;
import generar.plantilla.exportar.Exportador;

import java.io.IOException;

import junit.framework.TestCase;

/**
 * Tests de la clase {@linkplain Generador}.
 * 
 */
public class TestGenerar extends TestCase {
	
	private int resolucion = 200;
	private int npreguntas = 10;
	private int nrespuestas = 4;
	private int ncasillasID = 8;
	private Cabecera cabecera = null;
	/**
	 * A null type makes the factory return an ExportadorVisualizar, so the empty parameter is
	 * never read.
	 */
	private Exportador exportador = Exportador.crearExportador(null, "");
	
	public void testSinPreguntas()
	{
		try {
			new Generador().generar(resolucion, 0, nrespuestas, ncasillasID, 0, cabecera, exportador);
			// This line runs only if generar returns normally, which counts as a failure.
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void test51Preguntas()
	{
		try {
			// 51 questions, with 0 and -1 in the neighbouring tests, are all expected to be
			// rejected.
			new Generador().generar(resolucion, 51, nrespuestas, ncasillasID, 0, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void testNegativoPreguntas()
	{
		try {
			new Generador().generar(resolucion, -1, nrespuestas, ncasillasID, 0, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void testSinID()
	{
		try {
			// The ID-box count is varied here and in the next two tests: 0, 11 and 3 must all be
			// rejected, while the baseline uses 8.
			new Generador().generar(resolucion, npreguntas, nrespuestas, 0, 0, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void test11ID()
	{
		try {
			new Generador().generar(resolucion, npreguntas, nrespuestas, 11, 0, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void test3ID()
	{
		try {
			new Generador().generar(resolucion, npreguntas, nrespuestas, 3, 0, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void testNegativoModelos()
	{
		try {
			// The fifth argument is varied in the Modelos tests: both -1 and 5 must raise
			// ValorFueraDeRangoException.
			new Generador().generar(resolucion, npreguntas, nrespuestas, ncasillasID, -1, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void test5Modelos()
	{
		try {
			new Generador().generar(resolucion, npreguntas, nrespuestas, ncasillasID, 5, cabecera, exportador);
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
		} catch (IOException e) {
			fail();
		}
	}
	public void testIncorrectaSintaxisCabecera()
	{
		try {
			// ExportadorJPG.exportar throws IOException when the parent folder of the path, here
			// /a/a, does not exist. Only that exception lets the test pass.
			new Generador().generar(resolucion, npreguntas, nrespuestas, ncasillasID, 0, cabecera,
					Exportador.crearExportador("djpg", "/a/a/a"));
			fail();
		} catch (FaltaPropiedadException e) {
			fail();
		} catch (ValorFueraDeRangoException e) {
			fail();
		} catch (IOException e) {
		}
	}
}
