/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here. It holds only
 * the members this project calls and does the image work with java.awt.image.
 */
package javax.media.jai;

/**
 * A table that maps each 8-bit sample value to a new one.
 */
public class LookupTableJAI {

	private final byte[] tabla;

	public LookupTableJAI(byte[] tabla) {
		this.tabla = tabla;
	}

	int buscar(int muestra) {
		return tabla[muestra] & 0xff;
	}
}
