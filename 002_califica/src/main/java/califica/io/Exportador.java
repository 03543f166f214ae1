package califica.io;

import califica.ResultadoCorreccion;

import java.io.IOException;
import java.util.Vector;

/**
 * Un exportador es el contrapunto del importador de soluciones. El importador obtiene las soluciones de alumno
 * y por cada una invoca a la exportación de los resultados de la corrección para que se materialice en una forma.
 * 
 * Un exportador podría implementarse con distintos propósitos: mostrar por pantalla o grabar en fichero.
 * 
 */
public abstract class Exportador {
	
	/**
	 * Factoria de exportadores (solo consola y ficheros) 
	 * @param cualEx Tipo de exportador [cmd=consola|d=fichero]
	 * @param info Informacion para el exportador
	 * @return Una instancia del exportador correcto
	 */
	public static Exportador crearExportador(String cualEx, Vector<String> info) {
				
		// The type is compared without regard to case; an unrecognised type, or a file with
		// another extension, falls through to the console.
		if ("cmd".equalsIgnoreCase(cualEx)) 
			return new ExportadorConsola();
		
		else if (("d".equalsIgnoreCase(cualEx) || "df".equalsIgnoreCase(cualEx))) {			
			// Only the first element of info is used; an empty vector throws here.
			String f=info.get(0);
			
			//Denestar la ruta del fichero (en caso de espacios se pone entre comillas)
			f=f.replace("\"", "");
			
			if (f.toLowerCase().endsWith(".txt")) 
				return new ExportadorTXT(f);
			else if (f.toLowerCase().endsWith(".csv")) 
				return new ExportadorCSV(f);				
			
		}
		// Never returns null: console output is the default for anything not matched above.
		return new ExportadorConsola();
		
	}
	
	
	/**
	 * Factoria de exportadores (solo consola y ficheros) 
	 * @param cualEs Tipo de exportador [cmd=consola|d=fichero]
	 * @param info Informacion para el exportador
	 * @return Una instancia del exportador correcto
	 */
	public static Exportador crearExportador(String cualEs, String info) {
	
		// Wraps the single string so both overloads go through the same selection rules.
		Vector<String> vInfo = new Vector<String>();
		vInfo.add(info);	
		return crearExportador(cualEs, vInfo);		
	}
	
	/**
	 * Operacion principal. Recibe el id del alumno y el resultado de su corrección.
	 * @param id Identificador del alumno (cualquier String)
	 * @param resultado Resultado de la corrección
	 */
	public abstract void exportar(String id, ResultadoCorreccion resultado) throws IOException;
	
	/**
	 * Operación de exportación de error. Se emite un mensaje personalizado en función de la causa del error
	 * @param id ID del calificado
	 * @param msg Mensaje con la causa del error.
	 * @throws IOException En caso de no poder mostraar los datos
	 */
	public abstract void exportarError(String id, String msg) throws IOException;
	
	
}
