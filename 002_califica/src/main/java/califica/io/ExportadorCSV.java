/*
 * Writes each grading result as one semicolon-separated row appended to a CSV file that the
 * constructor first removes, adding the header row whenever the file is still empty.
 */
package califica.io;

import califica.ResultadoCorreccion;

import com.csvreader.CsvWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Exportador usado para guardar las respuestas de los alumnos en un fichero en formato CSV
 */
public class ExportadorCSV extends Exportador {

	
	private String path;
	
	public ExportadorCSV(String fichero)  {
		path=fichero;
		File f = new File(path);
		// Deleting any old file here makes each run start a new file instead of appending to
		// earlier output.
		if (f.exists()) f.delete();
	}
	
	@Override
	public void exportar(String id, ResultadoCorreccion resultado) throws IOException {
		File f=new File(path);
		FileWriter fw = new FileWriter(f, true);
		CsvWriter cw = new CsvWriter(fw, ';');
		// The file is reopened in append mode on every call, so its length is 0 only before the
		// first row, which keeps to a single header line.
		if (f.length()==0) escribirCabecera(cw);
		cw.write(id);
		cw.write(String.valueOf(resultado.getCorrectas()));
		cw.write(String.valueOf(resultado.getIncorrectas()));
		cw.write(String.valueOf(resultado.getEnBlanco()));
		
		cw.endRecord();
		cw.close();
		fw.close();
		
	}
	
	private void escribirCabecera(CsvWriter cw) throws IOException {
		cw.write("ID");
		cw.write("correctas");
		cw.write("incorrectas");
		cw.write("en blanco");
		cw.endRecord();
	}

	@Override
	public void exportarError(String id, String msg) throws IOException {
		File f=new File(path);
		FileWriter fw = new FileWriter(f, true);
		CsvWriter cw = new CsvWriter(fw, ';');
		if (f.length()==0) escribirCabecera(cw);
		cw.write(id);
		// Error rows hold just the id and the message, two fields under the four-column header.
		cw.write(msg);
		cw.endRecord();
		cw.close();
		fw.close();
		
	}

}
