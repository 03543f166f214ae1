/*
 * Builds and shows an information dialog for the program: a logo image on the left, a column of
 * fixed text labels to its right, and an Aceptar button that closes it. Every component is placed
 * with absolute bounds on a panel with no layout manager. Constructing the dialog is enough to
 * display it, centred on the calling main window.
 */
package GUI;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ordenes.calibracion.OrdenCerrar;

/**
 * Ventana que muestra información acerca del programa: su nombre
 * Versión e información de derechos de autor, instituciones
 * relacionadas con el programa, autor, etc.
 */
public class VentanaAbout extends JDialog{
	private static final long serialVersionUID = 1L;

	private static final int FRAME_WIDTH = 500;
	private static final int FRAME_HEIGHT = 300;
	
	private JPanel jPanelContenido;
	private JLabel jLabelLogo;
	private JLabel jLabelCOETEST;
	private JLabel jLabelEII;
	private JLabel jLabelUniovi;
	private JLabel jLabelRealizado;
	private JLabel jLabelDirigido;
	private JLabel jLabelContacto;
	private JLabel jLabelPagina;
	private JButton jButtonAceptar;
	
	/**
	 * Instancia que llama a esta ventana.
	 */
	private VentanaPrincipal padre;
	
	/**
	 * Constructor de la clase para crear un nuevo objeto.
	 * @param padre instancia que lo llama.
	 */
	public VentanaAbout(VentanaPrincipal padre){
		// The parent must be stored before initGUI runs, because initGUI ends by centring the
		// dialog on it.
		this.padre = padre;
		initGUI();
	}
	
	/**
	 * Prepara la interfaz gráfica.
	 */
	private void initGUI(){
		jPanelContenido = new JPanel();
		getContentPane().add(jPanelContenido);
		jPanelContenido.setSize(FRAME_WIDTH, FRAME_WIDTH);
		// With no layout manager, a component added without setBounds has zero size and is not
		// seen, so each label and the button below gets explicit bounds.
		jPanelContenido.setLayout(null);
		setTitle("Acerca de COETEST");
		
		jLabelLogo = new JLabel();
		jPanelContenido.add(jLabelLogo);
		// The image path is relative, so it is resolved against the process working directory, not
		// the class path.
		ImageIcon logo = new ImageIcon("img/coetest_logo_about.png");
		jLabelLogo.setIcon(logo);
		// The logo label is sized to whatever icon was loaded and starts at the origin. This is
		// why every text label starts at x = 160.
		jLabelLogo.setBounds(0, 0, logo.getIconWidth(), logo.getIconHeight());
		
		jLabelCOETEST = new JLabel();
		jPanelContenido.add(jLabelCOETEST);
		jLabelCOETEST.setText("COETEST 1.0: Corrección Óptica de Exámenes Test");
		jLabelCOETEST.setBounds(160, 10, 500, 25);
		
		jLabelEII = new JLabel();
		jPanelContenido.add(jLabelEII);
		jLabelEII.setText("Escuela de Ingeniería Informática de Oviedo");
		jLabelEII.setBounds(160, 50, 500, 25);

		jLabelUniovi = new JLabel();
		jPanelContenido.add(jLabelUniovi);
		jLabelUniovi.setText("Copyright \u00A9 Universidad de Oviedo, 2010");
		jLabelUniovi.setBounds(160, 70, 500, 25);
		
		jLabelRealizado = new JLabel();
		jPanelContenido.add(jLabelRealizado);
		jLabelRealizado.setText("Realizado por: Marta Pérez Ruiz");
		jLabelRealizado.setBounds(160, 110, 500, 25);
		
		jLabelDirigido = new JLabel();
		jPanelContenido.add(jLabelDirigido);
		jLabelDirigido.setText("Dirigido por: Jorge Fernández Gil");
		jLabelDirigido.setBounds(160, 130, 500, 25);
		
		jLabelContacto = new JLabel();
		jPanelContenido.add(jLabelContacto);
		jLabelContacto.setText("Contacto: contacto@coetest.example");
		jLabelContacto.setBounds(160, 150, 500, 25);
		
		jLabelPagina = new JLabel();
		jPanelContenido.add(jLabelPagina);
		jLabelPagina.setText("http://www.coetest.example/coetest");
		jLabelPagina.setBounds(160, 170, 500, 25);
		
		jButtonAceptar = new JButton();
		jPanelContenido.add(jButtonAceptar);
		jButtonAceptar.setText("Aceptar");
		jButtonAceptar.setBounds(360, 220, 100, 25);
		// The close behaviour lives in OrdenCerrar, which is given this dialog as its target.
		jButtonAceptar.addActionListener(new OrdenCerrar(this));
		
		setSize(FRAME_WIDTH, FRAME_HEIGHT);
		// The size is set first because centring on the parent uses the dialog's current size.
		setLocationRelativeTo(padre);
		// Showing the dialog from inside the constructor means that creating one both builds it
		// and displays it.
		setVisible(true);
	}
}
