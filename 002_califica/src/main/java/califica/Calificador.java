/*
 * Command-line grader. run checks the arguments, groups them into options, and builds four things
 * from them: the answer keys from -r, the correction criterion from -c, a source of analysed exams
 * from -s, and an exporter from -d (the console when -d is absent). calificar then corrects every
 * exam line against those keys. The arguments are parsed twice: once by comprobarSintaxis to
 * validate them, and again in run to read their values. Argument errors end the process with exit
 * status 1 and I/O errors with status 3, while an invalid model or answer string in one exam is
 * exported as an error for that exam only.
 */
package califica;

import califica.io.Entrada;
import califica.io.Exportador;

import exception.ClaveInvalidaException;
import exception.LoggerException;
import exception.ModeloInvalidoException;

import java.io.IOException;
import java.util.Vector;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class Calificador {

	/**
	 * Option names accepted by comprobarSintaxis, matched case-insensitively against the name
	 * without its leading dash.
	 */
	private static String[] opcionesValidas = { "s", "d", "r", "c" };

	/**
	 * Shared by the whole run; inicializarLogger attaches an appending file handler to it and
	 * enables every level.
	 */
	public static Logger logger = Logger.getLogger("LoggerCalificar");

	/**
	 * Prints usage to standard output; main reaches it only when --help is the one and only
	 * argument.
	 */
	private static void mostrarAyuda() {
		StringBuffer sb = new StringBuffer();
		sb.append("Uso: java -jar coetest_califica.jar -s RUTA_ORIGEN\n");
		sb.append("\t-r NUM_RESPUESTAS <CLAVES...> [OPCIONES]\n");
		sb.append("\n");
		sb.append("Establece una calificación para los resultados de un examen.\n");
		sb.append("Conociendo la RUTA_ORIGEN de los resultados de un análisis y las\n");
		sb.append("CLAVES del examen para cada modelo y las NUM_RESPUESTAS respuestas\n");
		sb.append("distintas posibles, indica el número de respuestas correctas, en blanco\n");
		sb.append("e incorrectas que hay en cada examen.");
		sb.append("\n\n");
		
		sb.append("   -c CRITERIO \tIndica el criterio de corrección que se va a seguir.\n");
		sb.append("\t\tActualmente únicamente soporta el valor 'respuestaunica'\n");
		sb.append("\t\t(por defecto).\n");
		sb.append("   -d DESTINO \tGuarda los resultados de la imagen en el fichero \n");
		sb.append("\t\tlocalizado en la ruta DESTINO. \n");
		sb.append("\t\tSoporta formatos .txt y .csv (recomendado)\n");
		sb.append("\n");
		sb.append("\n");

		sb.append("Proyecto desarrollado por: Pedro García López\n");
		sb.append("Dirigido por: Marta Sánchez Ruiz\n");
		sb.append("Escuela de Ingeniería Informática\n");
		sb.append("Copyright © Universidad Ejemplo, 2010\n");
		sb.append("Contacto: contacto@coetest.example\n");
		sb.append("http://coetest.example/\n");

		System.out.println(sb.toString());
	}

	public static void main(String[] args) {

		if (args.length == 1 && args[0].equals("--help")) {
			mostrarAyuda();
			return;
		}

		new Calificador().run(args);
	}

	public void run(String[] args) {

		try {

			// Comprobar entrada
			this.comprobarSintaxis(args);

			// Cargar logger
			Calificador.inicializarLogger();

			// Inicializar datos
			Vector<Opcion> opciones = Calificador.getOpciones(args);

			Solucion[] claves = getClaves(opciones);

			// getParams returns null when -c is absent, and getCriterioCorreccion turns that into
			// the single-answer criterion.
			CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(Calificador.getParams(opciones, "c"));

			Opcion src = Calificador.getSrc(opciones);
			// getSrc throws IllegalArgumentException when no -s was given, which ends the run with
			// exit status 1.
			Entrada origen = Entrada.creaEntrada(src.getNombre(), src.getParametros());

			Opcion dst = Calificador.getDst(opciones);

			if (dst == null) {
				dst = new Opcion("cmd", null);
			}

			Exportador exportador = Exportador.crearExportador(dst.getNombre(), dst.getParametros());

			// Lanzar ejecución
			calificar(claves, criterio, origen, exportador);

		} catch (IllegalArgumentException iae) {
			System.err.println(iae.getMessage());
			System.err.println("Pruebe 'coetest_califica.jar --help' para más" + " información");
			System.exit(1);
		} catch (IOException e) {
			System.err.println(e.getMessage());
			System.exit(3);
		} catch (ClaveInvalidaException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}

	}

	/**
	 * Each exam's answer string is parsed with the answer count of the first key, which is why the
	 * keys are checked first. An exam whose model matches no key, or whose string holds letters
	 * beyond that count, is exported as an error, and the remaining exams still run.
	 */
	public void calificar(Solucion[] claves, CriterioCorreccion criterio, Entrada origen, Exportador export)
			throws IOException, ClaveInvalidaException {

		comprobarClaves(claves);

		for (Analisis a : origen.getLineas()) {

			try {
				Solucion solucion = new Solucion(a.getModelo(), a.getCadRespuestas(), claves[0].getMaxResp());

				ResultadoCorreccion rc = criterio.corregir(claves, solucion);
				
				export.exportar(a.getId(), rc);
			} catch (ModeloInvalidoException e) {
				export.exportarError(a.getId(), e.getMessage());
			} catch (ClaveInvalidaException e) {
				export.exportarError(a.getId(), e.getMessage());
			}

		}
	}

	/**
	 * Rejects an empty key set and keys with different question counts; for example, keys of 10
	 * and 9 questions throw.
	 */
	private void comprobarClaves(Solucion[] claves) {
		// Comprobar el número mínimo de claves
		if (claves.length < 1)
			throw new IllegalArgumentException("Se debe definir al menos una clave" + " de corrección");

		int numPreguntas = claves[0].getLength();

		for (int i = 1; i < claves.length; i++) {
			if (claves[i].getLength() != numPreguntas) {
				throw new IllegalArgumentException("Todas las claves deben tener el" + " mismo tamaño");
			}
		}
	}

	/**
	 * Copies the parameters of the first option whose name matches case-insensitively into a new
	 * array, so reassigning its elements leaves the option's Vector untouched; returns null when
	 * no option matches.
	 */
	private static String[] getParams(Vector<Opcion> opciones, String nombreOpcion) {
		if (opciones != null)
			for (Opcion op : opciones) {
				if (op.getNombre().equalsIgnoreCase(nombreOpcion)) {
					String[] s = new String[op.getParametros().size()];
					for (int i = 0; i < s.length; i++)
						s[i] = op.getParametros().get(i);

					return s;
				}
			}
		return null;
	}

	/**
	 * A -d or df option is returned as it is; otherwise a console option named cmd with no
	 * parameters is created.
	 */
	private static Opcion getDst(Vector<Opcion> opciones) {
		if (opciones != null) {
			for (Opcion op : opciones)
				if (op.getNombre().equalsIgnoreCase("d") || op.getNombre().equalsIgnoreCase("df")) {
					return op;
				}
		}

		// Si no aparece ninguna opción de destino, se usa la consola
		return new Opcion("cmd", null);
	}

	private static Opcion getSrc(Vector<Opcion> opciones) {
		if (opciones != null)
			for (Opcion op : opciones)
				if (op.getNombre().equalsIgnoreCase("sf") || op.getNombre().equalsIgnoreCase("s")) {
					return op;
				}

		throw new IllegalArgumentException("La opción -s es obligatoria");
	}

	/**
	 * The first -r parameter is the number of possible answers, each later one is a key, and key i
	 * gets model i. For example, -r 4 a,b,c b,a,d gives keys for models 0 and 1, each with columns
	 * a to d and three questions. Number and key errors are rethrown as a generic syntax error.
	 */
	public Solucion[] getClaves(Vector<Opcion> opciones) {

		if (opciones != null) {
			String[] r = getParams(opciones, "r");

			if (r == null)
				throw new IllegalArgumentException("La opción -r es obligatoria");

			try {
				comprobarClaves(r);

				Solucion[] claves = new Solucion[r.length - 1];

				for (int i = 0; i < claves.length; i++) {
					claves[i] = new Solucion(i, r[i + 1], Integer.parseInt(r[0]));
				}

				return claves;

			} catch (NumberFormatException nfe) {
				throw new IllegalArgumentException("Error de sintaxis");
			} catch (ClaveInvalidaException e) {
				throw new IllegalArgumentException("Error de sintaxis");
			}
		} else
			throw new IllegalArgumentException("Error de sintaxis");
	}

	/**
	 * Checks and normalises the raw -r parameters in place, stripping spaces and quotes from every
	 * key. With a count of 4, only commas and the letters a to d pass; more than four keys, or
	 * stripped keys of unequal text length, are rejected.
	 */
	private void comprobarClaves(String[] claves) {
		int resp = 0;
		int i = 0;

		// Comprobar que la primera clave sea un número (num resp)
		try {
			resp = Integer.parseInt(claves[i++]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Número de respuestas de cada clave inválido");
		}

		// Comprobar que el resto de claves contengan solo los caracteres
		// posibles
		for (; i < claves.length; i++) {
			claves[i] = claves[i].replaceAll(" ", "");
			claves[i] = claves[i].replaceAll("\"", "");

			for (char c : claves[i].toCharArray())
				if ((c != ',') && (c - 97 >= resp || c < 97)) {
					throw new IllegalArgumentException("'" + c + "' no es una respuesta válida");
				}
		}

		if (claves.length > 2) {
			if (claves.length > 5) {
				throw new IllegalArgumentException("El número máximo de claves que se" + " pueden definir es 4");
			}

			// Comprobar que todas las claves tienen la misma longitud
			for (i = 2; i < claves.length; i++)
				if (claves[i].length() != claves[i - 1].length()) {
					throw new IllegalArgumentException("Todas las claves deben definir" + " el mismo número de" + " respuestas");
				}
		}
	}

	/**
	 * Groups the arguments into options. A token starting with "-" opens a new option, and every
	 * later token becomes one of its parameters. A quoted token is joined with the following
	 * tokens, with a space between them, until one ends with a quote.
	 */
	private static Vector<Opcion> getOpciones(String[] args) {
		Opcion op = null;
		Vector<Opcion> v = new Vector<Opcion>();
		String param;

		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-")) {
				if (op != null)
					v.add(op);
				op = new Opcion(args[i].substring(1));

			} else if (args[i].startsWith("\"")) {
				// Unir los argumentos entre comillas en un único parámetro
				param = args[i];
				// For example, the tokens "mi and fichero.csv" become the single parameter "mi
				// fichero.csv", with the quotes kept.
				if (!args[i].endsWith("\""))
					do {
						// An unterminated quote runs past the end of args and throws
						// ArrayIndexOutOfBoundsException, a syntax error for comprobarSintaxis.
						param += " " + args[++i];
					} while (!args[i].endsWith("\""));

				op.addParametro(param);
			} else {
				op.addParametro(args[i]);
			}
		}

		// Vector.contains calls Opcion.equals, which compares names, so the last option is stored
		// unless an earlier one has the same name. With no arguments, op stays null and the list
		// holds a single null, which comprobarSintaxis rejects for having fewer than two options.
		if (!v.contains(op))
			v.add(op);

		return v;
	}

	/**
	 * Inicializa los logger de logueo de la aplicación
	 * 
	 * @throws LoggerException
	 */
	private static void inicializarLogger() throws LoggerException {
		FileHandler fh = null;

		// Contruir el logger
		try {
			// Appends to LogCalificar.txt in the working directory instead of replacing it;
			// security and I/O failures are rethrown as LoggerException.
			fh = new FileHandler("LogCalificar.txt", true);
		} catch (SecurityException e1) {
			throw new LoggerException("Excepción de seguridad al crear el fichero" + " de log");
		} catch (IOException e1) {
			throw new LoggerException("No se pudo crear el fichero de log");
		}

		logger.addHandler(fh);
		logger.setLevel(Level.ALL);

		SimpleFormatter formatter = new SimpleFormatter();
		fh.setFormatter(formatter);
	}

	/**
	 * Requires at least two options, each named s, d, r or c, but does not check which ones
	 * appear; a missing -s or -r is caught later by getSrc or getClaves.
	 */
	private void comprobarSintaxis(String[] args) {
		Vector<Opcion> opciones;
		// A value before the first option, or an unclosed quote, is a syntax error.
		try {
			opciones = Calificador.getOpciones(args);
		} catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Sintaxis incorrecta");
		}

		if (opciones.size() < 2)
			throw new IllegalArgumentException("Sintaxis incorrecta");

		boolean valida;
		for (Opcion op : opciones) {
			valida = false;

			for (String o : opcionesValidas) {
				if (o.equalsIgnoreCase(op.getNombre())) {
					valida = true;
					break;
				}
			}

			if (!valida)
				throw new IllegalArgumentException("Opcion no válida: " + op.getNombre());
		}
	}
}
