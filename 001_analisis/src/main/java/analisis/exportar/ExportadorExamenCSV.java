/*
 * Appends exam results to a semicolon-separated file, one record per exam or failed image, writing
 * the header row first when the file is empty.
 */
package analisis.exportar;

import analisis.examen.Examen;

import com.csvreader.CsvWriter;

import exception.FaltaPropiedadException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ExportadorExamenCSV extends ExportadorExamen {
	private String dst;
	
	public ExportadorExamenCSV(String dst) {
		this.dst = dst;
	}
	
	@Override
	public void exportar(Examen ex) throws IOException, FaltaPropiedadException {
		File f = new File(dst);
		FileWriter fwriter = new FileWriter(f, true);
		CsvWriter writercsv = new CsvWriter(fwriter, ';');
		// This is checked after the append writer has opened the file, so a file that was missing
		// now exists with length 0 and gets headers.
		if (f.length() == 0) {
			escribirCabeceras(writercsv);
		}
		// The column order must match escribirCabeceras: ID, image path, model, answers.
		writercsv.write(ex.getID());
		writercsv.write(ex.getPath());
		writercsv.write(String.valueOf(ex.getModelo()));
		writercsv.write(respuestasATxt(ex.getResultados()));
		writercsv.endRecord();
		writercsv.close();		
	}

	@Override
	public void error(String path) throws IOException{
		File f = new File(dst);
		FileWriter fwriter = new FileWriter(f, true);
		CsvWriter writercsv = new CsvWriter(fwriter, ';');
		if (f.length() == 0) {
			escribirCabeceras(writercsv);
		}
		// A failed image keeps the four-column layout, with dashes for ID and model and a fixed
		// message in the answers column.
		writercsv.write("-");
		writercsv.write(path);
		writercsv.write("-");
		writercsv.write("Imposible analizar");
		writercsv.endRecord();
		writercsv.close();
		
	}
	

	private void escribirCabeceras(CsvWriter writercsv) throws IOException {
		writercsv.write("ID");
		writercsv.write("Ruta de la imagen");
		writercsv.write("Modelo");
		writercsv.write("Respuestas");
		writercsv.endRecord();
	}
	
}
