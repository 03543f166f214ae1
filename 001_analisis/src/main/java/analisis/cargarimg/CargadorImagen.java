package analisis.cargarimg;

import java.awt.Image;
import java.util.Vector;

/**
 * Tiene capacidades de leer todas las imágenes posible de una fuente de datos
 * asociada.
 *
 */
public abstract class CargadorImagen {

	
	/**
	 * Carga en un vector todas las imágenes posibles desde la fuente de 
	 * datos asociada.
	 * @return Vector con todas las posibles imágenes cargadas
	 */
	public abstract Vector<Image> cargar();	
	
	/**
	 * Obtiene la ruta de la fuente de datos asociada al cargador.
	 * @return Cadena con la ruta de la fuente de datos.
	 */
	public abstract String getPath();	
}
