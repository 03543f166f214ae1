/*
 * Builds exam exporters from a type code and its parameters, and gives subclasses a shared text
 * form of the answer grid. Subclasses write one record per analysed Examen and can record an image
 * that could not be read through error.
 */
package analisis.exportar;

import analisis.examen.Examen;

import exception.FaltaPropiedadException;

import java.io.IOException;
import java.util.Vector;

public abstract class ExportadorExamen {
	public static ExportadorExamen crearExportador(String tipo, Vector<String> listaParam) throws IOException {
		// null, empty and dcmd give console output. d and df need exactly one path, whose quotes
		// are stripped and whose extension picks TXT or CSV. Any other type or extension falls
		// back to the console.
		if (tipo==null || tipo=="" || tipo.equalsIgnoreCase("dcmd")){ 
			return new ExportadorExamenConsola();
		} else if (tipo.equalsIgnoreCase("d") || tipo.equalsIgnoreCase("df")){
			if (listaParam.size() != 1) {
				throw new IllegalArgumentException("Formato incorrecto de parámetro " + tipo);
			} else {
				// The path is opened as given; only the extension test ignores case.
				String fichero = listaParam.get(0);
				fichero = fichero.replace("\"", "");
				if (fichero.toLowerCase().endsWith(".txt")) { 
					return new ExportadorExamenTXT(fichero);
				} else if (fichero.toLowerCase().endsWith(".csv")){
					return new ExportadorExamenCSV(fichero);
				}
			}
		}
		return new ExportadorExamenConsola();
	}
	
	public static ExportadorExamen crearExportador(String tipo, String dst) throws IOException{
		// Wraps the single destination so it passes the one-parameter check.
		Vector<String> v_aux = new Vector<String>();
		v_aux.add(dst);
		return crearExportador(tipo, v_aux);
	}
	public abstract void exportar(Examen ex) throws IOException, FaltaPropiedadException;
	
	public abstract void error(String path) throws IOException;
	
	/**
	 * Each question becomes its marked options as letters from 'a', or '-' if none, joined by
	 * commas: rows {F,T,F}, {T,F,T}, {F,F,F} give "b,ac,-". Every row is read to the width of row
	 * 0, and an empty grid gives "".
	 */
	protected String respuestasATxt(boolean respuestas[][]) {
		StringBuilder sb = new StringBuilder();
		for (int i=0; i< respuestas.length; ++i) {
			boolean contestada=false;
			for (int j=0; j <respuestas[0].length; ++j) {
				if (respuestas[i][j]) {
					int respuesta = 'a';
					respuesta += j;
					sb.append((char) respuesta);
					contestada = true;
				}
			}
			if (!contestada) 
				sb.append("-"); 				
			
			if (i != respuestas.length - 1) 
				sb.append(",");
		}
		return sb.toString();
	}
}
