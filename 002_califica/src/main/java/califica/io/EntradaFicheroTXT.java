package califica.io;

import califica.Analisis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Trabaja con un repositorio en forma de fichero de modo independiente al calificador
 */
public class EntradaFicheroTXT extends Entrada {
	
	private String path;
	
	public EntradaFicheroTXT(String n) throws IOException {
		super();
		path=n;
		cargar();
	}
		
	/**
	 * Analizar el fichero y sacar las soluciones a partir de el
	 * @param f Fichero 
	 * @throws IOException En caso de error 
	 */
	private void cargarFichero(File f) throws IOException {
		// The file given to the factory is read whatever its name; inside a folder only files
		// ending in .ex are.
		if (f.isFile() && (f.getAbsolutePath().endsWith(".ex") || f.equals(new File(path)))) {
			BufferedReader br=new BufferedReader(new FileReader(f));
			
			
			try {
				while (br.ready()) {
					String linea=br.readLine();
				
					// Campos separados por "><": id, ruta, modelo y respuestas
					String[] split = linea.split("><");
					String id=split[0];
					String path=split[1];
					int modelo;
					// An empty model, or the NUL character written for a sheet analysed without
					// models, becomes 0; unlike the CSV reader, "-" or "X" make parseInt throw
					// here.
					if (split[2].trim().equals(""))
						modelo=0;
					else
						modelo=Integer.parseInt(split[2]);
				
					String respuestas=split[3];
				
					analisis.add(new Analisis(id, path, modelo, respuestas));
				
				
				}
			} finally {
				br.close();
			}
		} else if (!f.isFile()) {
			String[] hijos=f.list();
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
