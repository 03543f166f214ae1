package analisis.cargarimg;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Construye todos los tipos de cargadores de imágenes 
 * posibles desde una fuente de datos específica.
 *
 */
public class ConstructorCargadores {

	/** Es el vector final con todos los cargadores de imágenes posibles*/
	protected Vector<CargadorImagen> v;

	/**
	 * Genera un nuevo constructor con el vector con todos los cargadores
	 * vacíos.
	 *
	 */	
	public ConstructorCargadores() {
		v = new Vector<CargadorImagen>();
	}
	
	/**
	 * Obtiene el conjunto de cargadores de imágenes desde una opción y una 
	 * fuente de datos determinada
	 * @param opcion Es la opción en el cual está la ruta ("s" o "sf")
	 * @param src Es un vector que debe contener una única ruta de la fuente de datos
	 * @return Un nuevo vector con todos los cargadores asociados a dicha fuente de datos,
	 * o null si la opción no es de fuente de datos
	 */
	public Vector<CargadorImagen> construirCargadoresImagen(String opcion, Vector<String> src) throws IOException {
		if (opcion.equalsIgnoreCase("sf") || opcion.equalsIgnoreCase("s")) {
			// Exactly one path is required. Extra words after the source option, or a source with
			// no value, are rejected here.
			if (src.size() != 1)
				throw new IllegalArgumentException("Error en el formato del parámetro " + opcion);
			// Every quote character is removed, not only surrounding ones, before the path is
			// resolved.
			String file = src.get(0).replace("\"", "");
			crearCargadoresImagenFichero(file);
			return v;
			}
		// Any other option name yields null instead of throwing.
		return null;
	}
	
	/**
	 * Obtiene el conjunto de cargadores de imágenes desde una opción y una 
	 * única ruta
	 * @param opcion Es la opción en el cual está la ruta
	 * @param ruta Es la ruta de la fuente de datos
	 * @return Un nuevo vector con todos los cargadores asociados a dicha ruta
	 */
	public Vector<CargadorImagen> construirCargadoresImagen(String opcion, String ruta) throws IOException {
		Vector<String> src = new Vector<String>();
		src.add(ruta);
		return construirCargadoresImagen(opcion, src);
	}
	
	/**
	 * Genera todos los cargadores de imágenes asociado a la fuente de datos src.
	 * <p>Siendo <code>src</code> un fichero JPG, se creará un <code>CargadorImagenFichero
	 * </code> con la ruta de ese fichero.
	 * <p>En caso de ser una carpeta, se recorrerá de manera recursiva creando 
	 * cargadores para cada uno de los ficheros que encontrase.
	 * 
	 * @param src Es la ruta de la fuente de datos: fichero o carpeta
	 * @throws IOException Se lanza esta excepción cuando el fichero no existe 
	 * o no se puede acceder a él
	 */
	private void crearCargadoresImagenFichero(String src) throws IOException {
		File file = new File(src);
		if (!file.exists())
			throw new IOException("El fichero " + src
					+ " no existe o es inválido");
		if (!file.isFile()) {
			try {
				// listFiles returns null for a directory that cannot be read; that null is turned
				// into an IOException for this path. Subfolders are walked recursively.
				for (File hijo : file.listFiles())
					crearCargadoresImagenFichero(hijo.getAbsolutePath());
			} catch (NullPointerException npe) {
				throw new IOException("No se puede acceder al fichero " + src);
			}
		} else {
			CargadorImagenFichero ci = construirCargadorEspecifico(file);
			// Files that are not JPG are silently skipped, so a folder with no JPGs gives an empty
			// loader list and nothing is analysed.
			if (ci != null)
				v.add(ci);
		}
	}
	
	private CargadorImagenFichero construirCargadorEspecifico(File file) {

		Character c = new Character('\0');
		// Dots are replaced with a NUL character and the name is split on it, so the last piece is
		// the extension. For example, "a.b.JPG" gives "JPG". A name with no dot gives the whole
		// name, which matches only if the file is literally named JPG or JPEG.
		String nombre = file.getName().replace('.', c.charValue());
		String split[] = nombre.split(c.toString());
		String ext = split[split.length - 1];
		if (ext.equalsIgnoreCase("JPG")
				|| ext.equalsIgnoreCase("JPEG")) {
			return new CargadorImagenFicheroJPG(file.getPath());
		}
		return null;
	}
}
