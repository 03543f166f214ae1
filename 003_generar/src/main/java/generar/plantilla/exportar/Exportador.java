package generar.plantilla.exportar;

import generar.plantilla.PlantillaExamen;

import java.io.IOException;
import java.util.Vector;

/**
 * Clase capaz de exportar una plantilla en algún formato concreto.
 * 
 */
public abstract class Exportador {
	/**
	 * Exporta una plantilla.
	 * 
	 * @param ex La plantilla a exportar.
	 * @throws IOException Si se produce algún error en la exportación.
	 */
	public abstract void exportar(PlantillaExamen ex) throws IOException;
	
	/**
	 * Crear una instancia de exportador a partir de su tipo y de sus parámetros.
	 * 
	 * @param tipo Una cadena indicando el tipo de exportador a crear. Actualmente "d" y "djpg" son tipos válidos.
	 * @param params Los parámetros de creación. Para los tipos "d" y "djpg" el primero es la ruta del archivo.
	 * @return Un exportador válido. Si el tipo de exportador no existe o es nulo entonces se devuelve un exportador
	 *         que visualiza el resultado en vez de exportarlo.
	 */
	public static Exportador crearExportador(String tipo, Vector<String> params) {
		// Type matching ignores case, so "D" and "DJPG" also select the JPG exporter. Any other
		// non-null string falls back to on-screen display, just as null does.
		Exportador e;
		if (tipo == null)
			e = new ExportadorVisualizar();
		else if ("d".equalsIgnoreCase(tipo) || "djpg".equalsIgnoreCase(tipo) )
			e = new ExportadorJPG(params.get(0));
		else
			e = new ExportadorVisualizar();
		return e;
	}
	
	/**
	 * Equivalente a {@linkplain #crearExportador(String, Vector)} pero con un sólo parámetro.
	 * 
	 * @param tipo Una cadena indicando el tipo de exportador a crear. Actualmente "d" y "djpg" son tipos válidos.
	 * @param parametro Una cadena con el único parámetro.
	 * @return Un exportador válido. Si el tipo de exportador no existe o es nulo entonces se devuelve un exportador
	 *         que visualiza el resultado en vez de exportarlo.
	 */
	public static Exportador crearExportador(String tipo, String parametro) {
		// Wraps the single value so both overloads share one creation path. A null parametro still
		// goes in as element 0.
		Vector<String> params = new Vector<String>();
		params.add(parametro);
		return crearExportador(tipo, params);
	}
}
