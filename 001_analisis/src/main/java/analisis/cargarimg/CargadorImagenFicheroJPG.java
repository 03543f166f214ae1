package analisis.cargarimg;

import java.awt.Image;
import java.util.Vector;

import javax.media.jai.JAI;

/**
 * Genera un cargador de imagen para ficheros JPG.
 *
 */
public class CargadorImagenFicheroJPG extends CargadorImagenFichero {

	/**
	 * Crea un cargador de imágenes JPG con una ruta determinada
	 * @param path Ruta del fichero JPG asociado al cargador de imágenes.
	 */
	protected CargadorImagenFicheroJPG(String path) {
		super(path);
	}
	
	/* (non-Javadoc)
	 * @see analisis.cargarimg.CargadorImagenFichero#cargar()
	 */
	public Vector<Image> cargar() {
		Vector<Image> v = new Vector<Image>();
		// Exactly one image per file; a file JAI cannot read fails here rather than being skipped.
		Image img = JAI.create("fileload", this.path).getAsBufferedImage();
		v.add(img);
		return v;
	}

}
