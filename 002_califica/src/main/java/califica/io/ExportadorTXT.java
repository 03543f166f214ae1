package califica.io;

import califica.ResultadoCorreccion;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Exportador usado para guardar los resultados de los alumnos en un fichero de texto separado por ';'
 */
public class ExportadorTXT extends Exportador {

	
	private String path;
	
	public ExportadorTXT(String fichero)  {
		path=fichero;
		File f = new File(path);
		// Deleting an existing file on construction keeps output from piling up across runs.
		if (f.exists()) f.delete();
	}
	
	@Override
	public void exportar(String id, ResultadoCorreccion resultado) throws IOException {
		File f=new File(path);
		BufferedWriter bw=new BufferedWriter(new FileWriter(f, true));
		
		// The header is written only while the file is empty, that is, before the first result.
		if (f.length()==0) bw.write("ID;correctas;incorrectas;en blanco \n");
		
		// The row format depends on toString agreeing with the header's semicolon layout.
		bw.write(id+';'+resultado.toString()+" \n");
		
		bw.close();
		
	}
	

	@Override
	public void exportarError(String id, String msg) throws IOException {
		//Los errores no se exportan al fichero de texto
		
	}

}
