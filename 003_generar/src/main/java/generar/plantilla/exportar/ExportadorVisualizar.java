/*
 * Shows the template image on screen instead of writing it anywhere. exportar casts the image to
 * RenderedImage and wraps it as a PlanarImage in a DisplayJAI component inside a scroll pane. It
 * then opens a maximized frame and returns at once, without waiting for the window to close.
 */
package generar.plantilla.exportar;

import com.sun.media.jai.widget.DisplayJAI;

import generar.plantilla.PlantillaExamen;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.media.jai.PlanarImage;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Clase que, en vez de exportar la plantilla, la visualiza.
 * 
 */
public class ExportadorVisualizar extends Exportador {

	/* (non-Javadoc)
	 * @see generar.plantilla.exportar.Exportador#exportar(generar.plantilla.PlantillaExamen)
	 */
	public void exportar(PlantillaExamen ex) throws IOException {
		
		JFrame frame = new JFrame();
		
		Container contentPane = frame.getContentPane();
		contentPane.setLayout(new BorderLayout());
		DisplayJAI dj = new DisplayJAI(
				PlanarImage.wrapRenderedImage((RenderedImage)ex.getImage()));
		contentPane.add(new JScrollPane(dj), BorderLayout.CENTER);
		
		frame.setTitle("COETEST_Genera - Plantilla");
		// Closing the window disposes only this frame, so the rest of the program keeps running.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frame.setVisible(true);
	}
}
