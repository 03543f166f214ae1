package generar.plantilla.exportar;

import generar.plantilla.PlantillaExamen;

import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Exportador a formato JPG.
 * 
 */
public class ExportadorJPG extends Exportador {
	protected String path;
	
	/**
	 * @param path Path completo donde se exportará el archivo.
	 */
	public ExportadorJPG(String path) {
		this.path = path;
	}
	
	/* (non-Javadoc)
	 * @see generar.plantilla.exportar.Exportador#exportar(generar.plantilla.PlantillaExamen)
	 */
	public void exportar(PlantillaExamen ex) throws IOException {
		File f = new File(path);
		// The absolute form is needed because a bare file name has no parent of its own. Without
		// it getParentFile() would return null here.
		if (!f.getAbsoluteFile().getParentFile().exists())
			throw new IOException("La ruta seleccionada no existe");
		// The image returned by getImage() is cast to RenderedImage. Any other kind fails with
		// ClassCastException.
		ImageIO.write((RenderedImage)ex.getImage(), "JPG", f);
	}
}
