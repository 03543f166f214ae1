package califica.io;

import califica.Analisis;

import java.io.IOException;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Abstraccion del origen de datos para el calificador
 * 
 * 
 */
public abstract class Entrada {
	
	/**
	 * Vectorde lineas de respuesta
	 */
	protected Vector<Analisis> analisis;
	
	/**
	 * Logger para el mensaje de error
	 */
	protected static Logger logger = Logger.getLogger("LoggerCalificar");
	
	/**
	 * Inicializar la entrada
	 * @throws IOException
	 */
	public Entrada() throws IOException {
		analisis = new Vector<Analisis>();
	}
	
	/**
	 * Crear una entrada a partir de un tipo de stream (sf) y su informacion (nombre del fichero, por ejemplo)
	 * @param tipo Tipo del stream
	 * @param info Informacion del fuente de datos
	 * @return Una instancia de entrada, o null si el tipo o el fichero no se reconocen
	 * @throws IOException En caso de que la entrada produzca un error
	 */
	public static Entrada creaEntrada(String tipo, Vector<String> info) throws IOException {
		// Stays null when the type is neither "sf" nor "s" or the extension is neither .csv nor
		// .txt, so callers must check for null.
		Entrada e = null;
		/*
		 * Entrada de tipo fichero --sf [nombre del fichero]
		 *ATENCION: no valida que tipo de fichero se debe emplear y se lanza la exception en caso
		 * de que falten parametros.
		 */
		if ("sf".equalsIgnoreCase(tipo) || "s".equalsIgnoreCase(tipo)) {
			// Exactly one argument is accepted; zero or several throw IllegalArgumentException
			// rather than returning null.
			if (info.size()!=1) 
				throw new IllegalArgumentException("Sintaxis incorrecta de la opción " + tipo);
			else {
				// The path is opened as given; only the extension test ignores case, so ".CSV" matches.
				String f=info.get(0);
				
				//Denestar la ruta del fichero (en caso de espacios se pone entre comillas)
				f=f.replace("\"", "");
				
				//Elegir el tipo de entrada segun la extension del fichero
				if (f.toLowerCase().endsWith(".csv")) 
					e = new EntradaFicheroCSV(f);
				 else if (f.toLowerCase().endsWith(".txt")) 
					e = new EntradaFicheroTXT(f);
				 
					
			}
		}		
		
		// The returned instance has already loaded its data, because both subclass constructors
		// call cargar().
		return e;
	}
	
	/**
	 * Crear una entrada a partir de un tipo de stream (sf) y su informacion (nombre del fichero, por ejemplo)
	 * @param tipo Tipo del stream
	 * @param param0 Informacion del fuente de datos
	 * @return Una instancia de entrada, o null si el tipo o el fichero no se reconocen
	 * @throws IOException En caso de que la entrada produzca un error
	 */
	public static Entrada creaEntrada(String tipo, String param0) throws IOException{
		// Wraps a single argument so both overloads share the same validation; a null param0 is
		// added as an element and fails later at replace.
		Vector<String> info = new Vector<String>();
		info.add(param0);
		return creaEntrada(tipo, info);
	}
	
	/**
	 * Cargar todas las respuestas
	 * @throws IOException Si se produce un error
	 */
	public abstract void cargar () throws IOException;
	
	/**
	 * Obtener el vector de lineas de respuestas
	 * @return El vector de respuestas
	 */
	public Vector<Analisis> getLineas() {
		// Returns the live vector, not a copy, so callers see and can alter the loaded data.
		return analisis;
	}
}
