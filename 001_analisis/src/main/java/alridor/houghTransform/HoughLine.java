package alridor.houghTransform;

import alridor.Punto;

import java.awt.image.BufferedImage;

// ----------------------------------------------------------------------------
/**
 * A class that represents a line found by the Hough space analyzer
 */
public class HoughLine {

	protected double theta, r;

	/**
	 * Constructor
	 * @param theta angle of the segment
	 * @param r radius of the segment
	 */
	public HoughLine(double theta, double r) {
		this.theta = theta;
		this.r = r;
	}

	/**
	 * Draws the line on an image-- typically the input image file.
	 * @param input Where on to draw the line
	 * @param color What color we would like to use to draw the line (0x00RRGGBB format)
	 */
	public void draw(BufferedImage input, int color) {
		int height = input.getHeight();
		int width = input.getWidth();
		// Offset subtracted from r, so r is measured from a shifted origin; for a 1000x800 image
		// it is (int)(1.4142*1000/2) = 707.
		int hough_h = (int) ((Math.sqrt(2) * Math.max(width, height) / 2));
		float centerX = width / 2, centerY = height / 2;
		double tsin = Math.sin(theta), tcos = Math.cos(theta);

		// Lines near vertical (theta under 45 or over 135 degrees) are stepped along y and solved
		// for x, so tcos is never near zero; the others step along x and divide by tsin.
		if (theta < Math.PI * (0.25) || theta > Math.PI * (0.75)) {
			for (int y = 0; y < height; y++) {
				int x = (int) ((((r - hough_h) - ((y - centerY) * tsin)) / tcos) + centerX);
				// Pixels outside the image are skipped, so a line that leaves the image is drawn
				// only in part.
				if (x < width && x >= 0) {
					input.setRGB(x, y, color);
				}
			}
		}
		else {
			for (int x = 0; x < width; x++) {
				int y = (int) ((((r - hough_h) - ((x - centerX) * tcos)) / tsin) + centerY);
				if (y < height && y >= 0) {
					input.setRGB(x, y, color);
				}
			}
		}
	}

	
	/**
	 * Devuelve si son aprox. perpendiculares (error de +-3 grados) 
	 * @param d recta con la que se compara
	 * @return true si son aproximadamente perpendiculares
	 */
	public boolean esPerpendicular(HoughLine d) {
		// The difference is not reduced modulo pi, so two lines whose angles differ by about 270
		// degrees do not count as perpendicular.
		double ang = Math.abs(theta-d.getTheta());
		if (ang<Math.toRadians(93) && ang>Math.toRadians(87)) return true;
		return false;
	}
	
	
	/**
	 * Calcula el punto donde se cortan las rectas. Si se encuentra, la devuelve, si no, devuelve null.
	 * (Aplicado sobre el contorno)
	 * @param d recta con la que se busca el corte
	 * @param w ancho de la imagen
	 * @param h alto de la imagen
	 * @return punto de corte, o null si no se encuentra
	 */
	public Punto getPuntoCorte(HoughLine d, int w, int h) {
		
		// Lines whose angles differ by strictly between 0 and 45 degrees are rejected; equal
		// angles pass this test and go on to the search.
		if ((Math.toDegrees(theta) - Math.toDegrees(d.getTheta()) < 45 && (Math.toDegrees(theta) - Math.toDegrees(d.getTheta()) > 0)) ||
			(Math.toDegrees(d.getTheta()) - Math.toDegrees(theta) < 45 && (Math.toDegrees(d.getTheta()) - Math.toDegrees(theta) > 0))) {
			return null;
		}
		
		float centerX = w/2;
		float centerY = h/2;
		double tsin = Math.sin(theta), tcos = Math.cos(theta);
		int hough_h = (int) ((Math.sqrt(2) * Math.max(w, h) / 2));
		
		// Same stepping rule as draw; only the first matching pixel is returned, checking x and
		// x+1 to allow for truncation.
		if (theta < Math.PI*(0.25) || theta > Math.PI*(0.75)) {
			for (int y = 0; y < h; y++) {
				int x = (int) ((((r-hough_h) - ((y-centerY)*tsin)) / tcos) + centerX);
				// Note the argument order of pasaPor is x, y, h, w.
				if (d.pasaPor(x,y,h,w) || d.pasaPor(x+1,y,h,w)) return new Punto(x,y);
			}
		}
		else {
			for (int x = 0; x < w; x++) {
				int y = (int) ((((r-hough_h) - ((x-centerX)*tcos)) / tsin) + centerY);
				if (d.pasaPor(x,y,h,w) || d.pasaPor(x+1,y,h,w)) return new Punto(x,y);
			}
		}
		// Reached when no stepped pixel of this line lies on d inside the image.
		return null;
	}


	/**
	 * Indica si la recta pasa por el punto (x1, y1) dentro de la imagen.
	 * @param x1 coordenada x del punto
	 * @param y1 coordenada y del punto
	 * @param h alto de la imagen
	 * @param w ancho de la imagen
	 * @return true si la recta pasa por el punto
	 */
	public boolean pasaPor(int x1, int y1, int h, int w) {
		// The centre and offset must match getPuntoCorte and draw exactly, or points that lie on
		// the line will not match.
		int hough_h = (int) ((Math.sqrt(2) * Math.max(w, h) / 2));
		float centerX = w/2;
		float centerY = h/2;
		double tsin = Math.sin(theta), tcos = Math.cos(theta);
		
		if (theta < Math.PI*(0.25) || theta > Math.PI*(0.75)) {
			for (int y = 0; y < h; y++) {
				int x = (int) ((((r-hough_h) - ((y-centerY)*tsin)) / tcos) + centerX);
				// The point must be hit by an integer step of this line; nearby points one pixel
				// off return false.
				if (x < w && x >= 0 && x==x1 && y==y1) return true;
			}
			return false;
		}
		else {
			for (int x = 0; x < w; x++) {
				int y = (int) ((((r-hough_h) - ((x-centerX)*tcos)) / tsin) + centerY);
				if (y < h && y >= 0 && x==x1 && y==y1) return true;
			}
			return false;
		}
		
	}


	/**
	 * @return the theta
	 */
	public double getTheta() {
		return theta;
	}

	/**
	 * @return the r
	 */
	public double getRadius() {
		return r;
	}
	
	
	
}
// ----------------------------------------------------------------------------
