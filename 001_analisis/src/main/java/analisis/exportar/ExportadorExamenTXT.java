package analisis.exportar;

import analisis.examen.Examen;

import exception.FaltaPropiedadException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ExportadorExamenTXT extends ExportadorExamen {
	private String dst;
	
	public ExportadorExamenTXT(String dst) {
		// dst is treated as a folder, made on the first export if missing, and each ID gets its
		// own appended ".ex" file, so exams sharing an ID, including "-" and "X" IDs, end up in
		// the same file.
		if (!dst.endsWith("/"))
			dst += "/";
		this.dst = dst;
	}

	@Override
	public void exportar(Examen ex) throws IOException, FaltaPropiedadException {
		String separador = "><";
		String id = ex.getID();
		new File(dst).mkdirs();
		BufferedWriter bw = new BufferedWriter(new FileWriter(dst + id + ".ex", true));
				
		bw.write(id + separador + ex.getPath());
		char modelo = ex.getModelo();
		bw.write(separador + modelo);
		bw.write(separador + respuestasATxt(ex.getResultados()));
		bw.newLine();
		bw.close();		
	}
	
	@Override
	public void error(String path) throws IOException {
		return;
	}

}
