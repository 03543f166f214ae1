/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here. It holds only
 * the members this project calls and does the image work with java.awt.image.
 */
package javax.media.jai;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Runs the named operations: fileload, crop, invert, rotate, mean, bandcombine and lookup.
 */
public final class JAI {

	/** Maps every sample to 255 minus itself */
	private static final LookupTableJAI INVERSA;
	static {
		byte[] tabla = new byte[256];
		for (int j = 0; j < 256; j++)
			tabla[j] = (byte) (255 - j);
		INVERSA = new LookupTableJAI(tabla);
	}

	private JAI() {
	}

	public static RenderedOp create(String operacion, Object parametro) {
		ParameterBlock pb = new ParameterBlock();
		if (parametro instanceof RenderedImage)
			pb.addSource(parametro);
		else
			pb.add(parametro);
		return create(operacion, pb);
	}

	/**
	 * The hints are dropped in this stub, unlike JAI, which reads settings such as the image
	 * layout and the border extender from them.
	 */
	public static RenderedOp create(String operacion, ParameterBlock pb, RenderingHints hints) {
		return create(operacion, pb);
	}

	public static RenderedOp create(String operacion, ParameterBlock pb) {
		if ("fileload".equalsIgnoreCase(operacion))
			return new RenderedOp(cargar((String) pb.getObjectParameter(0)));
		PlanarImage fuente = PlanarImage.wrapRenderedImage((RenderedImage) pb.getSource(0));
		BufferedImage src = fuente.imagen;
		// The crop here starts at (0, 0); in JAI the cropped image keeps its position in the
		// source's coordinates.
		if ("crop".equalsIgnoreCase(operacion))
			return new RenderedOp(src.getSubimage(Math.round(pb.getFloatParameter(0)), Math.round(pb.getFloatParameter(1)),
					Math.round(pb.getFloatParameter(2)), Math.round(pb.getFloatParameter(3))));
		if ("invert".equalsIgnoreCase(operacion))
			return new RenderedOp(buscar(fuente.getAsBufferedImage(), INVERSA));
		if ("rotate".equalsIgnoreCase(operacion))
			return new RenderedOp(rotar(src, pb.getFloatParameter(0), pb.getFloatParameter(1), pb.getFloatParameter(2)));
		if ("mean".equalsIgnoreCase(operacion)) {
			RenderedOp op = new RenderedOp(src);
			// The region of interest, parameter 0, is ignored in this stub, so every sampled pixel
			// counts; JAI averages only inside a region when one is given.
			op.setProperty("mean", media(src.getRaster(), pb.getIntParameter(1), pb.getIntParameter(2)));
			return op;
		}
		if ("bandcombine".equalsIgnoreCase(operacion))
			return new RenderedOp(combinarBandas(src.getRaster(), (double[][]) pb.getObjectParameter(0)));
		if ("lookup".equalsIgnoreCase(operacion))
			return new RenderedOp(buscar(fuente.getAsBufferedImage(), (LookupTableJAI) pb.getObjectParameter(0)));
		throw new IllegalArgumentException("Operación no disponible: " + operacion);
	}

	private static BufferedImage cargar(String ruta) {
		try {
			BufferedImage img = ImageIO.read(new File(ruta));
			if (img == null)
				throw new IllegalArgumentException("No se puede leer la imagen " + ruta);
			return img;
		} catch (IOException e) {
			throw new IllegalArgumentException("No se puede leer la imagen " + ruta);
		}
	}

	private static BufferedImage buscar(BufferedImage img, LookupTableJAI tabla) {
		WritableRaster r = img.getRaster();
		for (int y = 0; y < r.getHeight(); y++)
			for (int x = 0; x < r.getWidth(); x++)
				for (int b = 0; b < r.getNumBands(); b++)
					r.setSample(x, y, b, tabla.buscar(r.getSample(x, y, b)));
		return img;
	}

	/**
	 * Turns the image about (x, y) as AffineTransform.getRotateInstance(angulo, x, y) turns image
	 * coordinates, onto a black image sized to the bounding box of the turned image.
	 */
	private static BufferedImage rotar(BufferedImage img, float x, float y, float angulo) {
		AffineTransform giro = AffineTransform.getRotateInstance(angulo, x, y);
		Rectangle2D caja = giro.createTransformedShape(new Rectangle2D.Double(0, 0, img.getWidth(), img.getHeight())).getBounds2D();
		ColorModel cm = img.getColorModel();
		WritableRaster r = cm.createCompatibleWritableRaster((int) Math.round(caja.getWidth()), (int) Math.round(caja.getHeight()));
		BufferedImage destino = new BufferedImage(cm, r, cm.isAlphaPremultiplied(), null);
		Graphics2D g = destino.createGraphics();
		// Moving the box to (0, 0) differs from JAI, whose rotated image keeps the box's own
		// origin, which may be negative.
		g.translate(-caja.getX(), -caja.getY());
		g.drawImage(img, giro, null);
		g.dispose();
		return destino;
	}

	private static double[] media(Raster r, int periodoX, int periodoY) {
		double[] medias = new double[r.getNumBands()];
		int n = 0;
		for (int y = 0; y < r.getHeight(); y += periodoY)
			for (int x = 0; x < r.getWidth(); x += periodoX, n++)
				for (int b = 0; b < medias.length; b++)
					medias[b] += r.getSample(x, y, b);
		for (int b = 0; b < medias.length; b++)
			medias[b] /= n;
		return medias;
	}

	/**
	 * Each output band is a row of the matrix: the weighted sum of the source bands plus the
	 * row's last value.
	 */
	private static BufferedImage combinarBandas(Raster r, double[][] matriz) {
		WritableRaster salida = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, r.getWidth(), r.getHeight(), matriz.length, null);
		for (int y = 0; y < r.getHeight(); y++)
			for (int x = 0; x < r.getWidth(); x++)
				for (int fila = 0; fila < matriz.length; fila++) {
					double valor = matriz[fila][r.getNumBands()];
					for (int b = 0; b < r.getNumBands(); b++)
						valor += matriz[fila][b] * r.getSample(x, y, b);
					salida.setSample(x, y, fila, Math.max(0, Math.min(255, (int) Math.round(valor))));
				}
		ColorSpace cs = ColorSpace.getInstance(matriz.length == 1 ? ColorSpace.CS_GRAY : ColorSpace.CS_sRGB);
		ColorModel cm = new ComponentColorModel(cs, false, false, ColorModel.OPAQUE, DataBuffer.TYPE_BYTE);
		return new BufferedImage(cm, salida, false, null);
	}
}
