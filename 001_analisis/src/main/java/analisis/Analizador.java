/*
 * Runs the coetest_analiza command: it validates the arguments, groups everything after the first
 * three numbers into named options, builds image loaders for the source and an exporter for the
 * destination, and then analyzes every loaded image as an exam. Control goes from main to run. Run
 * checks the syntax, attaches the log file and reads the counts and options. It then validates the
 * ranges and calls analiza. The static logger is shared: inicializarLogger appends its output to
 * LogAnalisis.txt. Syntax errors end the process with exit code 1, out-of-range values with 2 and
 * I/O failures with 3.
 */
package analisis;

import analisis.cargarimg.CargadorImagen;
import analisis.cargarimg.ConstructorCargadores;
import analisis.examen.Examen;
import analisis.exportar.ExportadorExamen;

import exception.InsuficientesMarcasException;
import exception.LoggerException;
import exception.ValorFueraDeRangoException;

import java.awt.Image;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Es el resultado final del examinador de los programas del paquete 
 * <code>analisis</code>.
 * <p>Ejecuta el comando coetest_analiza y analiza los formularios 
 * del alumnado.
 *
 */
public class Analizador {

	/** Es el logger utilizado para la generación del log*/
	public static Logger logger = Logger.getLogger("LoggerAnalizar");
	
	/** Opciones válidas al ejecutar coetest_analiza*/
	private static String opcionesValidas[] = {"m", "d", "df", "s", "sf"};
	
	/**
	 * Muestra en la salida estándar la ayuda del comando coetest_analiza 
	 */
	private static void mostrarAyuda() {

		StringBuffer sb = new StringBuffer();

		sb.append("Uso: java -jar coetest_analiza.jar NUM_PREGUNTAS " +
				"NUM_RESPUESTAS \n");
		sb.append("\tNUM_CASILLASID -s FUENTE [OPCIONES]\n");
		sb.append("\n");
		sb.append("Analiza un formulario de examen que ha sido realizado " +
				"por un alumno,\n");
		sb.append("conociendo el número de preguntas NUM_PREGUNTAS, el " +
				"número de\n");
		sb.append("respuestas NUM_RESPUESTAS y que el formulario tiene " +
				"NUM_CASILLASID\n");
		sb.append("detecta ópticamente las casillas marcadas en las" +
				" imágenes localizadas");
		sb.append("en la ruta FUENTE");
		sb.append("\n\n");
		sb.append("   -m NUM_MODELOS \tAgrega la detección de modelos " +
				"habiendo tNUM_MODELOS\n");
		sb.append("\t\t\tmodelos distintos.\n");
		sb.append("   -d DESTINO \t\tGuarda los resultados de la imagen en " +
				"el fichero \n");
		sb.append("\t\t\tlocalizado en la ruta DESTINO. \n");
		sb.append("\t\t\tSoporta formatos .txt y " +
				".csv (recomendado)\n");
		sb.append("\n");
		sb.append("\n");
		
		sb.append("Proyecto desarrollado por: Autor Ejemplo\n");
		sb.append("Dirigido por: Director Ejemplo\n");
		sb.append("Escuela de Ingeniería Informática\n");
		sb.append("Copyright © Universidad Ejemplo, 2010\n");
		sb.append("Contacto: contacto@proyecto.example\n");
		sb.append("http://proyecto.example/coetest\n");
		System.out.println(sb.toString());
	}
	
	/**
	 * Inicia el examinador
	 * @param args Son los argumentos
	 */
	public static void main(String[] args) {

		// Help is shown only when "--help" is the single argument; any other input, including
		// none, goes to run.
		if (args.length == 1 && args[0].equals("--help")) {
			mostrarAyuda();
		}

		else {
			new Analizador().run(args);
		}


	}

	/**
	 * Turns every malformed command line into an IllegalArgumentException, so that run reports it
	 * with exit code 1.
	 */
	private void comprobarSintaxis(String args[]) {

		int i = 0;
		
		try {
			// The first three arguments must parse as integers; with fewer than three, the array
			// index error is also reported as a syntax error.
			for (i = 0; i < 3; i++) {
				Integer.parseInt(args[i]);
			}
		}
		catch (NumberFormatException e) {
			throw new IllegalArgumentException("Error de sintaxis de los parámetros");
		}
		catch (ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Error de sintaxis de los parámetros");
		}
		try {
			// Option names are matched ignoring case, here and in getSrc, getDst and getMods.
			Vector<Opcion> opciones = getOpciones(args);
			for (Opcion op : opciones) {
				boolean valida = false;
				for (String o : opcionesValidas)
					if (o.equalsIgnoreCase(op.getNombre())) {
						valida = true;
						break;
					}
				if (!valida)
					throw new IllegalArgumentException("Opcion no válida: " + op.getNombre());
			}
		}
		catch (NullPointerException | ArrayIndexOutOfBoundsException npe) {
			// getOpciones throws NullPointerException when the fourth argument does not start with
			// "-" or when there are no options at all, and ArrayIndexOutOfBoundsException on an
			// unclosed quote.
			throw new IllegalArgumentException("Error de sintaxis de los parámetros");
		}
	}
	
	public void run(String[] args) {

		try {
			comprobarSintaxis(args);
			inicializarLogger();
			
			Vector<Opcion> opciones = Analizador.getOpciones(args);
			int npreguntas = Integer.parseInt(args[0]);  
			int nrespuestas = Integer.parseInt(args[1]);
			int ncasillasID = Integer.parseInt(args[2]);
			// A missing or non-numeric -m gives 0 models, which comprobarParametros accepts.
			int modelo = getMods(opciones);
			Opcion src = getSrc(opciones);
			Opcion dst = getDst(opciones);
			
			ConstructorCargadores cgg = new ConstructorCargadores();
			Vector<CargadorImagen> cargadores = cgg.construirCargadoresImagen(src.getNombre(), src.getParametros());
			ExportadorExamen export = ExportadorExamen.crearExportador(dst.getNombre(), dst.getParametros());
			// This range check runs after the loaders are built, so a missing source path is
			// reported as an I/O error before any range error.
			comprobarParametros(npreguntas, nrespuestas, ncasillasID, modelo);
			
			System.out.println("Analizando...");
			analiza(npreguntas, nrespuestas, ncasillasID, modelo, cargadores, export);
			
		} 
		catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.err.println("Pruebe \'coetest_analiza.jar --help\' " +
					"para más información");
			System.exit(1);
		}
		catch (ValorFueraDeRangoException e) {
			System.err.println(e.getMessage());
			System.exit(2);
		}
		catch (IOException e) {
			System.err.println(e.getMessage());
			System.exit(3);
		}
	}
	
	public void analiza
	(int npreguntas, int nrespuestas, int ncasillasID, int modelos, Vector<CargadorImagen> cargadores, ExportadorExamen export) throws IOException {
		// Repeats the range check because analiza is public and can be called without run.
		comprobarParametros(npreguntas, nrespuestas, ncasillasID,
				modelos);
		for (CargadorImagen ci : cargadores)
			for (Image img : ci.cargar()) {
				try {
					Examen ex = new Examen(img, ci.getPath(), npreguntas, nrespuestas, ncasillasID, modelos);
					export.exportar(ex);
					img = null;
				}
				catch (InsuficientesMarcasException e) {
					// An image without enough marks is recorded as an error for its path and
					// logged as a warning, and the loop continues with the next image.
					export.error(ci.getPath());
					Logger.getLogger("LoggerAnalizar").log(Level.WARNING, ci.getPath() + ": " + e.getMessage());
				}
			}
	}
	
	private void comprobarParametros(int npreguntas, int nrespuestas, int ncasillasID, int nmodelos)
			throws ValorFueraDeRangoException {

		if (npreguntas < 1 || npreguntas > 50)
			throw new ValorFueraDeRangoException("NUM_PREGUNTAS", 1, 50);
		if (nrespuestas < 1 || nrespuestas > 6)
			throw new ValorFueraDeRangoException("NUM_RESPUESTAS", 1, 6);
		if (ncasillasID < 4 || ncasillasID > 10)
			throw new ValorFueraDeRangoException("NUM_CASILLASID", 4, 10);
		// Zero is accepted here, so the absence of -m passes this check.
		if (nmodelos <  0 || nmodelos > 4)
			throw new ValorFueraDeRangoException("NUM_MODELOS", 1, 4);
	}

	private static void inicializarLogger() throws LoggerException {
		FileHandler fh = null;
		try {
			fh = new FileHandler("LogAnalisis.txt", true);

		} catch (SecurityException e1) {
			throw new LoggerException("Excepción de seguridad al crear el fichero de log");
		} catch (IOException e1) {
			throw new LoggerException("No se pudo crear el fichero de log");
		}
		Analizador.logger.addHandler(fh);
		Analizador.logger.setLevel(Level.ALL);
		SimpleFormatter formatter = new SimpleFormatter();  
		fh.setFormatter(formatter);  
	}
	
	/**
	 * Every argument starting with "-" begins a new option, and the arguments after it become its
	 * parameters. For example, "-s a b -d out.csv" gives s:[a, b] and d:[out.csv].
	 */
	private static Vector<Opcion> getOpciones(String[] args) {
		Opcion op = null;
		Vector<Opcion> v = new Vector<Opcion>();
		for (int i = 3; i < args.length; i++) {
			if (args[i].startsWith("-")) {
				if (op != null)
					v.add(op);
				op = new Opcion(args[i].substring(1));
			}
			else if (args[i].startsWith("\"")) {
				// For example, the arguments "\"my" and "dir\"" become the single parameter "\"my
				// dir\"", with the quotes kept; ConstructorCargadores strips them later.
				String param = args[i];
				if (!args[i].endsWith("\"")) {
					// A parameter that starts with a quote but does not end with one is joined to
					// the following arguments, with a space between them, until one ends with a
					// quote. An unclosed quote runs past the end of args, a syntax error.
					do {
						param += " " + args[++i];
					}
					while (!args[i].endsWith("\""));
				}
				op.addParametro(param);
			}
			else op.addParametro(args[i]);
		}
		// Opcion.equals compares names, so a last option with the same name as an earlier one is
		// dropped. With no options at all, op is null and null is added.
		if (!v.contains(op))
			v.add(op);
		return v;
	}
	
	/**
	 * The first -d or -df option wins. Without one, an option with a null name and null parameters
	 * is returned.
	 */
	private Opcion getDst(Vector<Opcion> opciones) {
		if (opciones != null)
			for (Opcion op : opciones)
				if (op.getNombre().equalsIgnoreCase("d") || op.getNombre().equalsIgnoreCase("df"))
					return op;
		return new Opcion(null, null);
	}
	
	private int getMods(Vector<Opcion> opciones) {
		if (opciones != null)
			for (Opcion op : opciones)
				if (op.getNombre().equalsIgnoreCase("m")) {
					try {
						// Only the first parameter of the first -m option is used; a missing or
						// non-numeric parameter yields 0.
						return Integer.parseInt(op.getParametros().get(0));
					}
					catch (Exception e) {
						return 0;
					}
				}
		return 0;
	}

	/**
	 * The first -s or -sf option is used. A source is required, so without one a syntax error is
	 * raised.
	 */
	private Opcion getSrc(Vector<Opcion> opciones) {
		if (opciones != null)
			for (Opcion op : opciones)
				if (op.getNombre().equalsIgnoreCase("sf") || op.getNombre().equalsIgnoreCase("s"))
					return op;
		throw new IllegalArgumentException("Se debe especificar una fuente de datos");
	}
}
