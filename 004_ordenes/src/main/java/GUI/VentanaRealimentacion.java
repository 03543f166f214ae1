package GUI;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Ventana que muestra un mensaje al usuario con una barra de progreso indeterminada.
 */
public class VentanaRealimentacion extends JDialog {
	private static final long serialVersionUID = 1L;

	private static final int FRAME_WIDTH = 300;
	private static final int FRAME_HEIGHT = 150;
	
	private JPanel jPanelContenido;
	private JLabel jLabelMSG;
	private JProgressBar progressBar;
	
	/**
	 * Constructor.
	 * @param padre ventana que lo invoca
	 * @param msg el mensaje que se va a mostrar.
	 */
	public VentanaRealimentacion(JFrame padre, String msg) {
		// The dialog is laid out and shown first, then moved to be centred over the parent.
		initGUI(msg);
		setLocationRelativeTo(padre);
	}
	
	/**
	 * Inicia la interfaz gráfica.
	 * @param msg el mensaje que se va a mostrar.
	 */
	private void initGUI(String msg) {
		setTitle(msg);
		jPanelContenido = new JPanel();
		getContentPane().add(jPanelContenido);
		jPanelContenido.setSize(FRAME_WIDTH, FRAME_WIDTH);
		jPanelContenido.setLayout(null);
		
		jLabelMSG = new JLabel();
		jPanelContenido.add(jLabelMSG);
		jLabelMSG.setText(msg);
		//centra aproximadamente el texto según su longitud
		jLabelMSG.setBounds(150 - (msg.length()/2)*8, 10, 280, 25);
		
		// The range does not matter, because an indeterminate bar only shows activity, not
		// progress.
		progressBar = new JProgressBar(0, 1);
		jPanelContenido.add(progressBar);
		progressBar.setBounds(10, 50, 250, 20);
		progressBar.setIndeterminate(true);
		
		setSize(FRAME_WIDTH, FRAME_HEIGHT);
		// The dialog is not modal, so showing it returns at once and the caller can carry on with
		// the work.
		setVisible(true);
	}
}
