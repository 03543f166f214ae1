/*
 * Builds an answer-sheet generation request from the main window's settings when an action fires,
 * then runs the generator on a SwingWorker so the event thread stays free. actionPerformed reads
 * counts and header text from the window, sizes the header box from percentage properties of an A4
 * page, and starts a Task with everything it needs. The shared ventanaRealimentacion field is
 * assigned before the Task starts, because the Task's done hides it. Errors in either phase are
 * reported in message dialogs on the event thread.
 */
package ordenes.llamadas;

import GUI.VentanaPrincipal;
import GUI.VentanaRealimentacion;

import generar.AlmacenPropiedades;
import generar.Generador;
import generar.plantilla.Cabecera;
import generar.plantilla.CabeceraTexto;
import generar.plantilla.LineaTexto;
import generar.plantilla.exportar.Exportador;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class OrdenVer implements ActionListener{
	private VentanaPrincipal ventana;
	private VentanaRealimentacion ventanaRealimentacion;

	/**
	 * Holds copies of the gathered settings so the background run never reads the window.
	 */
	class Task extends SwingWorker<Void, Void> {
		private int resolucion;
		private int npreguntas;
		private int nrespuestas;
		private int ncasillasID;
		private int nmodelos;
		private Cabecera cabecera;
		private Exportador exportador;

		public Task(int resolucion, int npreguntas, int nrespuestas, int ncasillasID, int nmodelos, Cabecera cabecera, Exportador exportador){
			this.resolucion=resolucion;
			this.npreguntas=npreguntas;
			this.nrespuestas=nrespuestas;
			this.ncasillasID=ncasillasID;
			this.nmodelos=nmodelos;
			this.cabecera=cabecera;
			this.exportador=exportador;
		}

		public Void doInBackground(){
			try {
				Generador generador = new Generador();
				generador.generar(resolucion, npreguntas, nrespuestas, ncasillasID, nmodelos, cabecera, exportador);
			} catch(IllegalArgumentException e) {
				// The dialog is raised on the event thread, not on this worker thread.
				SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ventana, e.getMessage()));
			} catch(IOException e) {
				SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ventana, e.getMessage()));
			}
			return null;
		}

		/**
		 * SwingWorker calls this on the event thread after doInBackground returns, including after
		 * a caught error, so the feedback window is hidden in every case.
		 */
		public void done(){
			Toolkit.getDefaultToolkit().beep();
			ventanaRealimentacion.setVisible(false);
		}
	}

	public OrdenVer(VentanaPrincipal ventana){
		this.ventana=ventana;
	}

	public void actionPerformed(ActionEvent evento){
		try{

			int resolucion=ventana.getResolucion();
			int npreguntas=ventana.getNPreguntas();
			int nrespuestas=ventana.getNRespuestas();
			int ncasillasID=ventana.getNCasillasID();

			int nmodelos=0;
			if (ventana.hayModelos()){
				nmodelos=ventana.getNModelos();
			}

			AlmacenPropiedades alm = AlmacenPropiedades.getInstancia();


			//Dimensiones de la cabecera sobre una pagina A4 (en pulgadas por la resolucion)
			int w = (int) (resolucion*8.26);
			// At resolucion 100 this gives w=826 and h=1169.
			int h = (int) (resolucion*11.69);

			// Multiplying before dividing keeps integer precision: a property of 10 at w=826 gives
			// 8260/100 = 82.
			int x0 = alm.getIntPropiedad("X0_CABECERA")*w/100;
			int xn = alm.getIntPropiedad("XN_CABECERA")*w/100;

			int y0 = alm.getIntPropiedad("Y0_CABECERA")*h/100;
			int yn = alm.getIntPropiedad("YN_CABECERA")*h/100;

			Vector<LineaTexto> lineas = new Vector<LineaTexto>();


			
			// The four header lines become five entries, because an empty spacer of height
			// resolucion/5 (20 at resolution 100) is inserted before the fourth.
			for(int i=0; i<4; i++){
				if (i==3){
					lineas.add(new LineaTexto("", "Arial", resolucion/5));
				}
				// A non-numeric size makes parseInt throw NumberFormatException, a subclass of
				// IllegalArgumentException, so it reaches the dialog below.
				lineas.add(new LineaTexto(ventana.getLineasCabecera()[i], "Arial", Integer.parseInt(ventana.getTamCabecera()[i])));
			}
			CabeceraTexto cabecera = new CabeceraTexto(xn-x0, yn-y0, lineas);

			Exportador exportador = Exportador.crearExportador(null, (String) null);
			
			// Assigned before execute, since done reads this field.
			ventanaRealimentacion = new VentanaRealimentacion(ventana, "Generando");

			Task task = new Task(resolucion, npreguntas, nrespuestas, ncasillasID, nmodelos, cabecera, exportador);
			task.execute();

    	} catch(IllegalArgumentException e) {
			JOptionPane.showMessageDialog(ventana, e.getMessage());
    	} catch (IOException e) {
    		JOptionPane.showMessageDialog(ventana, e.getMessage());
    	}
	}
}
