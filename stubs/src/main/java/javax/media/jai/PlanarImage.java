/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here. It holds only
 * the members this project calls and does the image work with java.awt.image.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

/**
 * An image held in a BufferedImage whose pixels start at (0, 0).
 */
public class PlanarImage implements RenderedImage {

	protected final BufferedImage imagen;

	protected PlanarImage(BufferedImage imagen) {
		this.imagen = imagen;
	}

	public static PlanarImage wrapRenderedImage(RenderedImage img) {
		if (img instanceof PlanarImage)
			return (PlanarImage) img;
		if (img instanceof BufferedImage)
			return new PlanarImage((BufferedImage) img);
		return new PlanarImage(aBufferedImage(img));
	}

	/**
	 * Copies any rendered image into a new BufferedImage of the same colour model.
	 */
	static BufferedImage aBufferedImage(RenderedImage img) {
		ColorModel cm = img.getColorModel();
		WritableRaster r = cm.createCompatibleWritableRaster(img.getWidth(), img.getHeight());
		r.setRect(-img.getMinX(), -img.getMinY(), img.getData());
		return new BufferedImage(cm, r, cm.isAlphaPremultiplied(), null);
	}

	/**
	 * Always a new copy, so changing it never changes this image.
	 */
	public BufferedImage getAsBufferedImage() {
		return aBufferedImage(imagen);
	}

	/**
	 * Fills the raster with this image's samples where they overlap and with the extender's
	 * value beyond the image's edges.
	 */
	public void copyExtendedData(WritableRaster dest, BorderExtender extender) {
		for (int y = dest.getMinY(); y < dest.getMinY() + dest.getHeight(); y++)
			for (int x = dest.getMinX(); x < dest.getMinX() + dest.getWidth(); x++)
				for (int b = 0; b < dest.getNumBands(); b++) {
					boolean dentro = x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
					// Any pixel outside the image gets the extender's single value, even where a
					// JAI copy, reflect or wrap extender would repeat image pixels.
					dest.setSample(x, y, b, dentro ? imagen.getRaster().getSample(x, y, b) : extender.getValor());
				}
	}

	public Vector<RenderedImage> getSources() {
		return null;
	}

	public Object getProperty(String name) {
		return imagen.getProperty(name);
	}

	public String[] getPropertyNames() {
		return imagen.getPropertyNames();
	}

	public ColorModel getColorModel() {
		return imagen.getColorModel();
	}

	public SampleModel getSampleModel() {
		return imagen.getSampleModel();
	}

	public int getWidth() {
		return imagen.getWidth();
	}

	public int getHeight() {
		return imagen.getHeight();
	}

	public int getMinX() {
		return 0;
	}

	public int getMinY() {
		return 0;
	}

	public int getNumXTiles() {
		return 1;
	}

	public int getNumYTiles() {
		return 1;
	}

	public int getMinTileX() {
		return 0;
	}

	public int getMinTileY() {
		return 0;
	}

	public int getTileWidth() {
		return getWidth();
	}

	public int getTileHeight() {
		return getHeight();
	}

	public int getTileGridXOffset() {
		return 0;
	}

	public int getTileGridYOffset() {
		return 0;
	}

	public Raster getTile(int tileX, int tileY) {
		return imagen.getRaster();
	}

	public Raster getData() {
		return imagen.getData();
	}

	public Raster getData(Rectangle rect) {
		return imagen.getData(rect);
	}

	public WritableRaster copyData(WritableRaster raster) {
		return imagen.copyData(raster);
	}
}
