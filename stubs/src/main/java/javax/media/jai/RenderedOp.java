/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here. It holds only
 * the members this project calls and does the image work with java.awt.image.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * The result of a JAI operation, with the properties the operation computed (such as "mean").
 */
public class RenderedOp extends PlanarImage {

	private final Map<String, Object> propiedades = new HashMap<String, Object>();

	/**
	 * Already rendered, unlike JAI's deferred RenderedOp.
	 */
	RenderedOp(BufferedImage imagen) {
		super(imagen);
	}

	void setProperty(String name, Object valor) {
		propiedades.put(name, valor);
	}

	@Override
	public Object getProperty(String name) {
		if (propiedades.containsKey(name))
			return propiedades.get(name);
		return super.getProperty(name);
	}
}
