/*
 * Loads two answer-sheet images, analyses each with Examen, checks the read ID and counts answer
 * cells that differ from a fixed checkerboard pattern, then prints the count. The two tests use
 * mirrored patterns: testACBD expects marks where row and column share parity in rows 0 to 24 and
 * the reverse in rows 25 to 49, while testBDAC expects the opposite.
 */
package test;

import analisis.examen.Examen;

import java.awt.Image;

import javax.media.jai.JAI;

import junit.framework.TestCase;

public class TestAnalizar extends TestCase {

	
	/**
	 * Analiza el examen y muestra el n\u00ba de fallos
	 */
	public void testACBD() {
		String path = "acbd.jpeg";
		Image img = JAI.create("fileload", path).getAsBufferedImage();
		
		try {
			Examen ex = new Examen(img, path, 50, 4, 8, 4);
			// An exception thrown by getID is only printed, so the answer count still runs.
			try {
				assertEquals(ex.getID(), "01234567");
			}
			catch (Exception e) {
				System.err.println("ACBD.jpeg: " + e.getMessage());
			}
			int fallos = 0;
			boolean[][] respuestas = ex.getResultados();
			for (int i=0; i<25; i++) {
				for (int j=0; j<respuestas[0].length; j++) {
					// With four columns, row 0 expects columns 0 and 2 marked and columns 1 and 3
					// empty, and row 1 the reverse; each cell off the pattern adds one to fallos.
					if (((i%2)==0 && j%2==0) || ((i%2)!=0 && j%2!=0)) {
						if (!respuestas[i][j]) fallos++;
					}
					else {
						if (respuestas[i][j]) fallos++;
					}
				}
			}
			for (int i=25; i<50; i++) {
				for (int j=0; j<respuestas[0].length; j++) {
					if (((i%2)==0 && j%2==0) || ((i%2)!=0 && j%2!=0)) {
						if (respuestas[i][j]) fallos++;
					}
					else {
						if (!respuestas[i][j]) fallos++;
					}
				}
			}
			
			System.out.println("ACBD.jpeg - N\u00ba de fallos: " + fallos + "/100");
		}
		catch (Exception e) {
			// Any exception from building or reading the Examen fails the test; JAI.create runs
			// before the try, so a load failure is not caught here.
			fail(e.getMessage());
		}
		
	}

	/**
	 * Analiza el examen y muestra el n\u00ba de fallos
	 */
	public void testBDAC() {
		String path = "bdac.jpeg";
		Image img = JAI.create("fileload", path).getAsBufferedImage();
		
		try {
			Examen ex = new Examen(img, path, 50, 4, 8, 4);
			
			try {
				assertEquals(ex.getID(), "01234567");
			}
			catch (Exception e) {
				System.err.println("BDAC.jpeg: " + e.getMessage());
			}
			int fallos = 0;
			boolean[][] respuestas = ex.getResultados();
			for (int i=0; i<25; i++) {
				for (int j=0; j<respuestas[0].length; j++) {
					if (((i%2)==0 && j%2==0) || ((i%2)!=0 && j%2!=0)) {
						if (respuestas[i][j]) fallos++;
					}
					else {
						if (!respuestas[i][j]) fallos++;
					}
				}
			}
			for (int i=25; i<50; i++) {
				for (int j=0; j<respuestas[0].length; j++) {
					if (((i%2)==0 && j%2==0) || ((i%2)!=0 && j%2!=0)) {
						if (!respuestas[i][j]) fallos++;
					}
					else {
						if (respuestas[i][j]) fallos++;
					}
				}
			}
			
			System.out.println("BDAC.jpeg - N\u00ba de fallos: " + fallos + "/100");
		}
		catch (Exception e) {
			e.printStackTrace();
			
			fail(e.getMessage());
		}
		
	}

}
