package test;

import analisis.examen.Examen;
import analisis.exportar.ExportadorExamen;
import analisis.exportar.ExportadorExamenCSV;
import analisis.exportar.ExportadorExamenTXT;

import califica.Calificador;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * The grading job on results written by the analysis' own exporters. acbd.jpeg (model 0) and
 * bdac.jpeg (model 1) both carry the ID 01234567 and two marks a question.
 */
public class TestCalificador extends TestCase {

	private static final String ACBD = "ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,"
			+ "ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac";

	private File dir;

	protected void setUp() throws Exception {
		dir = Files.createTempDirectory("Califica").toFile();
	}

	private void analizar(ExportadorExamen export, String imagen, int nmodelos) throws Exception {
		// Each call exports one more sheet; with the same CSV exporter, both rows end up in one
		// file.
		export.exportar(new Examen(ImageIO.read(new File(imagen)), imagen, 50, 4, 8, nmodelos));
	}

	private List<String> calificar(String fuente, String... claves) throws Exception {
		String destino = dir + "/notas.csv";
		// copyOf pads the six fixed options with nulls, which arraycopy then fills with the keys.
		// Two keys give eight arguments, and the first key is for model 0.
		String[] args = Arrays.copyOf(new String[] { "-s", fuente, "-d", destino, "-r", "4" }, 6 + claves.length);
		System.arraycopy(claves, 0, args, 6, claves.length);
		new Calificador().run(args);
		return Files.readAllLines(new File(destino).toPath());
	}

	/**
	 * Each sheet is graded with the key of its model; a model without a key is an error row.
	 */
	public void testCSV() throws Exception {
		String csv = dir + "/analisis.csv";
		ExportadorExamen export = new ExportadorExamenCSV(csv);
		analizar(export, "acbd.jpeg", 4);
		analizar(export, "bdac.jpeg", 4);
		// bdac.jpeg, model 1, graded against ACBD gets every question wrong.
		assertEquals(List.of("ID;correctas;incorrectas;en blanco", "01234567;50;0;0", "01234567;0;50;0"),
				calificar(csv, ACBD, ACBD));
		// With one key only model 0 is defined, so the model 1 sheet gives an error row instead of
		// counts.
		assertEquals(List.of("ID;correctas;incorrectas;en blanco", "01234567;50;0;0", "01234567;Modelo invalido"),
				calificar(csv, ACBD));
	}

	/**
	 * A sheet analysed without models is graded as model 0.
	 */
	public void testTXTSinModelos() throws Exception {
		File txt = new File(dir, "analisis.txt");
		txt.mkdir();
		// Without models the record still grades against the first key.
		analizar(new ExportadorExamenTXT(txt.getPath()), "acbd.jpeg", 0);
		assertEquals(List.of("ID;correctas;incorrectas;en blanco", "01234567;50;0;0"), calificar(txt.getPath(), ACBD));
	}

	/**
	 * A .txt file, not only a folder of .ex files, is read line by line.
	 */
	public void testTXTFichero() throws Exception {
		File txt = new File(dir, "analisis.txt");
		// This is the same "><" record that the TXT exporter writes.
		Files.write(txt.toPath(), List.of("01234567><acbd.jpeg><0><" + ACBD));
		assertEquals(List.of("ID;correctas;incorrectas;en blanco", "01234567;50;0;0"), calificar(txt.getPath(), ACBD));
	}
}
