package alridor.houghTransform;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.util.Vector;

// ----------------------------------------------------------------------------
/**
 * Finds the straight lines of an image with the Hough transform. The image is expected
 * thresholded and inverted, so that the strokes are bright on a dark background.
 */
public class HoughTransform {

	/** Number of angle steps over [0, pi): one per degree */
	private static final int PASOS_THETA = 180;

	/**
	 * Every bright sample votes for the lines (theta, r) through it, with
	 * r = (x - w/2)cos(theta) + (y - h/2)sin(theta) + hough_h, as HoughLine steps a line. Each local
	 * maximum of the votes with at least a quarter of the image's smaller side is a line.
	 * @param img the thresholded, inverted image
	 * @return the lines found, none for an image without strokes
	 */
	public static Vector<HoughLine> getLines(BufferedImage img) {
		int w = img.getWidth();
		int h = img.getHeight();
		// Half the diagonal of a square on the larger side bounds |r|, and the row's extra cell
		// takes the truncation and rounding. For 826 x 1169, hough_h = 826 and each row has 1654
		// cells.
		int hough_h = (int) ((Math.sqrt(2) * Math.max(w, h) / 2));
		// Integer division: an odd size puts the centre half a pixel left or up.
		float centerX = w / 2, centerY = h / 2;
		int[][] votos = new int[PASOS_THETA][2 * hough_h + 2];
		double[] senos = new double[PASOS_THETA], cosenos = new double[PASOS_THETA];
		for (int t = 0; t < PASOS_THETA; t++) {
			senos[t] = Math.sin(Math.toRadians(t));
			cosenos[t] = Math.cos(Math.toRadians(t));
		}

		Raster raster = img.getData();
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				if (raster.getSample(x, y, 0) > 128)
					for (int t = 0; t < PASOS_THETA; t++)
						votos[t][(int) Math.round((x - centerX) * cosenos[t] + (y - centerY) * senos[t] + hough_h)]++;

		// At least one vote, so empty cells never count; an 826 x 1169 image needs 206.
		int minimo = Math.max(1, Math.min(w, h) / 4);
		Vector<HoughLine> lineas = new Vector<HoughLine>();
		for (int t = 0; t < PASOS_THETA; t++)
			for (int r = 0; r < votos[t].length; r++)
				if (votos[t][r] >= minimo && esMaximoLocal(votos, t, r))
					lineas.add(new HoughLine(Math.toRadians(t), r));
		return lineas;
	}

	/**
	 * A cell is a local maximum when no neighbour has more votes; of equal neighbours only the
	 * first in scan order counts, so a plateau gives one line.
	 */
	private static boolean esMaximoLocal(int[][] votos, int t, int r) {
		for (int dt = -1; dt <= 1; dt++)
			for (int dr = -1; dr <= 1; dr++) {
				int tt = t + dt, rr = r + dr;
				if ((dt == 0 && dr == 0) || tt < 0 || tt >= votos.length || rr < 0 || rr >= votos[tt].length)
					continue;
				// Cells scanned before this one (lower t, or the same t and lower r) win ties.
				boolean anterior = dt < 0 || (dt == 0 && dr < 0);
				if (votos[tt][rr] > votos[t][r] || (anterior && votos[tt][rr] == votos[t][r]))
					return false;
			}
		return true;
	}
}
// ----------------------------------------------------------------------------
