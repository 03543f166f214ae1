package analisis.cargarimg;

import java.awt.Image;
import java.util.Vector;

/**
 * Un cargador de imágenes en un fichero.
 * 
 *
 */
public class CargadorImagenFichero extends CargadorImagen {

	/** Contiene la ruta del fichero con la imagen*/
	protected String path;
	
	/**
	 * Genera un cargador de imágenes desde un fichero con la ruta path
	 * @param path Ruta del fichero a cargar
	 */
	public CargadorImagenFichero(String path) {
		this.path = path;
	}
	
	/* (non-Javadoc)
	 * @see analisis.cargarimg.CargadorImagen#cargar()
	 */
	public Vector<Image> cargar() {
		// The base file loader yields null rather than an empty vector, so callers that iterate it
		// need a subclass that loads.
		return null;
	}

	/* (non-Javadoc)
	 * @see analisis.cargarimg.CargadorImagen#getPath()
	 */
	public String getPath() {
		return this.path;
	}

}
