package test;

import alridor.BuscadorMarcas;

import analisis.Analizador;
import analisis.examen.Examen;
import analisis.util.UtilidadesImagenesJAI;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * The analysis job on acbd.jpeg, a sheet made by the generator and filled in: ID 01234567, model 0,
 * answers "ac" and "bd" alternating, switching at question 26.
 */
public class TestAnalizador extends TestCase {

	/**
	 * Fifty two-letter answers. The 26th starts again with ac, so both halves begin the same.
	 */
	private static final String RESPUESTAS = "ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,"
			+ "ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac";

	private File dir;

	protected void setUp() throws Exception {
		dir = Files.createTempDirectory("Analisis").toFile();
	}

	public void testExportarCSV() throws Exception {
		String csv = dir + "/resultados.csv";
		// The same sizes as the Examen in testHojaGirada: 50, 4, 8 and 4 models.
		new Analizador().run(new String[] { "50", "4", "8", "-m", "4", "-s", "acbd.jpeg", "-d", csv });
		String[] lineas = Files.readAllLines(new File(csv).toPath()).toArray(new String[0]);
		// The header comes first, then one row per sheet, with fields split by semicolons.
		assertEquals("ID;Ruta de la imagen;Modelo;Respuestas", lineas[0]);
		assertEquals("01234567;acbd.jpeg;0;" + RESPUESTAS, lineas[1]);
	}

	/**
	 * A .txt destination is a folder, made if missing, with a .ex file for each ID.
	 */
	public void testExportarTXT() throws Exception {
		File txt = new File(dir, "resultados.txt");
		new Analizador().run(new String[] { "50", "4", "8", "-m", "4", "-s", "acbd.jpeg", "-d", txt.getPath() });
		// TXT records separate their fields with "><". The first line of the ID's file holds the
		// whole record.
		assertEquals("01234567><acbd.jpeg><0><" + RESPUESTAS,
				Files.readAllLines(new File(txt, "01234567.ex").toPath()).get(0));
	}

	/**
	 * A sheet without registration marks is reported and the rest of the folder is still read.
	 */
	public void testImagenSinMarcas() throws Exception {
		File fuente = new File(dir, "examenes");
		fuente.mkdir();
		Files.copy(new File("acbd.jpeg").toPath(), new File(fuente, "acbd.jpeg").toPath());
		BufferedImage blanca = new BufferedImage(826, 1169, BufferedImage.TYPE_BYTE_GRAY);
		// A BufferedImage's graphics draw in white by default, so this gives a blank page.
		blanca.getGraphics().fillRect(0, 0, 826, 1169);
		ImageIO.write(blanca, "jpg", new File(fuente, "blanca.jpg"));
		String csv = dir + "/resultados.csv";
		new Analizador().run(new String[] { "50", "4", "8", "-m", "4", "-s", fuente.getPath(), "-d", csv });
		String todo = new String(Files.readAllBytes(new File(csv).toPath()));
		// The model field is '-' for the sheet that could not be read.
		assertTrue(todo, todo.contains("blanca.jpg;-;Imposible analizar"));
		assertTrue(todo, todo.contains("acbd.jpeg;0;" + RESPUESTAS));
	}

	/**
	 * Sheets turned 1 degree either way are straightened before they are read.
	 */
	public void testHojaGirada() throws Exception {
		BufferedImage hoja = ImageIO.read(new File("acbd.jpeg"));
		for (int grados : new int[] { 1, -1 }) {
			BufferedImage girada = new BufferedImage(hoja.getWidth(), hoja.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
			Graphics2D g = girada.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, hoja.getWidth(), hoja.getHeight());
			g.rotate(Math.toRadians(grados), hoja.getWidth() / 2.0, hoja.getHeight() / 2.0);
			g.drawImage(hoja, 0, 0, null);
			Examen ex = new Examen(girada, "girada", 50, 4, 8, 4);
			assertEquals("01234567", ex.getID());
			boolean[][] respuestas = ex.getResultados();
			for (int i = 0; i < 50; i++)
				for (int j = 0; j < 4; j++)
					assertEquals(grados + " grados, pregunta " + i + ", respuesta " + j, (i + j + i / 25) % 2 == 0, respuestas[i][j]);
		}
	}

	/**
	 * A mark is where two strokes cross: a corner, where they only meet, is not one.
	 */
	public void testEsquinaNoEsMarca() throws Exception {
		BufferedImage hoja = new BufferedImage(826, 1169, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D g = hoja.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 826, 1169);
		g.setColor(Color.BLACK);
		// An L: the horizontal bar starts at the vertical bar's bottom end, at x 40 and y 68 to
		// 70.
		g.fillRect(40, 30, 2, 40);
		g.fillRect(40, 68, 50, 2);
		// A cross: the horizontal bar at y 40 spans x 727 to 787, across the vertical bar at x
		// 747.
		g.fillRect(747, 12, 2, 60);
		g.fillRect(727, 40, 60, 2);
		BuscadorMarcas bm = new BuscadorMarcas(hoja);
		assertEquals(1, bm.getNMarcasEncontradas());
		assertNull(bm.getMarcas()[0]);
		assertNotNull(bm.getMarcas()[1]);
	}

	/**
	 * A turned image keeps its size, even when a quarter turn makes it wider than high.
	 */
	public void testRotarCuartoDeVuelta() {
		// A quarter turn of 100 x 200 must still give 100 x 200, not the 200 x 100 of its bounding
		// box.
		Image girada = new UtilidadesImagenesJAI().rotar(new BufferedImage(100, 200, BufferedImage.TYPE_BYTE_GRAY), Math.PI / 2);
		assertEquals(100, girada.getWidth(null));
		assertEquals(200, girada.getHeight(null));
	}
}
