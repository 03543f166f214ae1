/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here. It holds only
 * the members this project calls and does the image work with java.awt.image.
 */
package javax.media.jai;

/**
 * Says what samples lie beyond an image's edges: here a constant 0.
 */
public class BorderExtender {

	public static final int BORDER_CONST = 1;

	private BorderExtender() {
	}

	public static BorderExtender createInstance(int tipo) {
		// The type is ignored and every border is zero in this stub, unlike JAI, where the type
		// picks the extension.
		return new BorderExtender();
	}

	int getValor() {
		return 0;
	}
}
