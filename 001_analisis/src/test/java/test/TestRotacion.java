/*
 * Loads one image and rotates it by minus three degrees through UtilidadesImagenesJAI; the result
 * of rotar is not kept.
 */
package test;

import analisis.util.UtilidadesImagenes;
import analisis.util.UtilidadesImagenesJAI;

import javax.media.jai.JAI;

public class TestRotacion {

	public static void main(String[] args) {
		new TestRotacion().run();
	}

	private void run() {
		String src = "C:/Users/usuario/Desktop/PFC - Tanda 2/20101007141257_00004.jpg";
		double angle = -3.0;
		UtilidadesImagenes ui = new UtilidadesImagenesJAI();
		ui.rotar(JAI.create("fileload", src).getAsBufferedImage(), Math.toRadians(angle));
	}
	
}
