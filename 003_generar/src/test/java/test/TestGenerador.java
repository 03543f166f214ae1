package test;

import generar.Generador;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * The generation job through the command line.
 */
public class TestGenerador extends TestCase {

	/**
	 * The JPG holds the A4 page at the resolution asked for, on a white background up to its edges.
	 */
	public void testGenerarJPG() throws Exception {
		File jpg = new File(Files.createTempDirectory("generar").toFile(), "plantilla.jpg");
		new Generador().run(new String[] { "100", "10", "4", "8", "-m", "3", "-djpg", jpg.getPath(),
				"-cabtxt", "Examen", "SansSerif", "20" });
		BufferedImage img = ImageIO.read(jpg);
		// A4 at 100 pixels per inch: 210 mm / 25.4 x 100 = 826.8, and 297 mm gives 1169.3, both
		// truncated.
		assertEquals(826, img.getWidth());
		assertEquals(1169, img.getHeight());
		// This is the bottom-right pixel; the delta of 8 allows for JPEG loss.
		assertEquals(255, img.getRaster().getSample(825, 1168, 0), 8);
	}

	/**
	 * A value where an option should start is a syntax error, reported with the pointer to --help.
	 */
	public void testValorSinOpcion() throws Exception {
		// A separate JVM is needed, since the syntax error ends the process with status 1.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"generar.Generador", "100", "10", "4", "8", "x").redirectErrorStream(true).start();
		String salida = new String(p.getInputStream().readAllBytes());
		assertEquals(1, p.waitFor());
		assertTrue(salida, salida.contains("Pruebe 'coetest_genera.jar --help'"));
	}
}
