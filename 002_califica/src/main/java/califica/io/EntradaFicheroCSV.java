package califica.io;

import califica.Analisis;

import com.csvreader.CsvReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Trabaja con un repositorio en forma de fichero de modo independiente al calificador
 */
public class EntradaFicheroCSV extends Entrada {
	
	private String path;
	
	public EntradaFicheroCSV(String n) throws IOException {
		super();
		path=n;
		// Loading happens in the constructor, so a missing path raises IOException during
		// creaEntrada.
		cargar();
	}
		
	/**
	 * Analizar el fichero y sacar las soluciones a partir de el
	 * @param f Fichero 
	 * @throws IOException En caso de error 
	 */
	private void cargarFichero(File f) throws IOException {
		// A directory is walked recursively; only regular files ending in .csv are read, others
		// are skipped silently.
		if (f.isFile() && f.getAbsolutePath().endsWith(".csv")) {
			FileReader freader=new FileReader(f);
			CsvReader csvReader = new CsvReader(freader, ';');
			String[] cabeceras = null;
			try {
				if(csvReader.readHeaders()){
					cabeceras = csvReader.getHeaders();
				}	
				while(csvReader.readRecord()){
					// Columns are taken by position from the header row: id, path, model,
					// answers. A file with no header leaves cabeceras null and the first record
					// fails.
					String id = csvReader.get(cabeceras[0]);
					/*
					 * Si id==- entonces el alumno no se presento a esa calificación
					 */
					if (id.equals("-"))
						continue;
					String path = csvReader.get(cabeceras[1]);
					String modelo = csvReader.get(cabeceras[2]);
				
					//Un modelo vacio se toma como el modelo 0; "-" o "X" indican
					//que no se lee un modelo valido (modelo=-1)
					if (modelo.equals(""))
						modelo="0";
					// Examples: "" becomes model 0, "X" becomes -1, "2" stays 2; any other
					// non-numeric text makes parseInt throw.
					if (modelo.equals("-") || modelo.equals("X"))
						modelo="-1";
				
					String respuestas = csvReader.get(cabeceras[3]);
				
					analisis.add(new Analisis(id, path, Integer.parseInt(modelo), respuestas));
				
				}
			} finally {
				csvReader.close();
			}
		} else if (!f.isFile()) {
			String[] hijos=f.list();
			// list() returns null for an unreadable directory, which would fail here.
			for (String hijo : hijos) {
				cargarFichero(new File(f+"/"+hijo));
			}
		}
	}
	
	@Override
	public void cargar() throws IOException{
		File f=new File(path);
		if (!f.exists()) throw new IOException("No existe el fichero de entrada");
		cargarFichero(f);
	}

}
