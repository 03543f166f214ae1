/*
 * Builds the application's main frame and switches between a welcome panel and three work panels
 * (generate, analyze, correct), which all sit in one null-layout container with only one of them
 * shown at a time. The menu items and buttons are wired to listeners that are each given this
 * window. The public getters parse and range-check the form fields. On bad input they focus the
 * offending field and throw an IllegalArgumentException that carries the message to show. One
 * exam-data panel is shared and moved by the activar methods into the generate or analyze panel,
 * and the number of visible answer-key rows follows the models spinner through setNumeroClaves.
 */
package GUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultEditorKit;

import ordenes.AccionMarcarCheckBoxModelo;
import ordenes.ControlTeclado;
import ordenes.OrdenNuevaCorreccion;
import ordenes.OrdenNuevaPlantilla;
import ordenes.OrdenNuevoAnalisis;
import ordenes.OrdenOpciones;
import ordenes.OrdenSeleccionarUbicacionExamenes;
import ordenes.OrdenSeleccionarUbicacionResultados;
import ordenes.llamadas.OrdenAnalizar;
import ordenes.llamadas.OrdenCorregir;
import ordenes.llamadas.OrdenGenerar;
import ordenes.llamadas.OrdenVer;

/**
 * Ventana principal de la aplicación. Según la opción elegida en el menú
 * muestra el panel de bienvenida o el de generar, analizar o corregir, con
 * los parámetros necesarios para cada acción.
 */
public class VentanaPrincipal extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * The frame is given this fixed size after pack; FRAME_WIDTH also sizes the content container
	 * and the shared exam-data panel.
	 */
	private static final int FRAME_WIDTH = 550;
	private static final int FRAME_HEIGHT = 450;
	private JMenu jMenuArchivo;
	private JMenu jMenuNuevo;
	private JMenu jMenuOpciones;
	private JButton jButtonUbicacionExaminar;
	private JButton jButtonUbicacionExaminarResultados;
	private JTextField jTextFieldUbicacion;
	private JLabel jLabelUbicacion;
	private JLabel jLabelUbicacionResultados;
	private JButton jButtonVerPlantilla;
	private JButton jButtonGuardarPlantilla;
	private JButton jButtonGuardarAnalisis;
	private JButton jButtonCorregir;
	private JTextField jTextFieldUbicacionResultados;
	private JTextField jTextFieldModelos;
	private JCheckBox jCheckBoxModelos;
	private JLabel jLabelNCasillasID;
	private JLabel jLabelNClaves;
	private JLabel jLabelNPreguntas;
	private JTextField jTextFieldResolucion;
	private JTextField jTextFieldNRespuestas;
	private JTextField jTextFieldNPreguntas;
	private JTextField jTextFieldNCasillasID;
	private JLabel jLabelNRespuestas;
	private JLabel jLabelResolucion;
	private JPanel jPanelContenido;
	private JPanel jPanelContenidoGenerar;
	private JPanel jPanelContenidoAnalizar;
	private JPanel jPanelDatosExamen;
	private JPanel jPanelContenidoCorregir;
	private JMenuItem jMenuItemAcercaDe;
	private JMenu jMenuAyuda;
	private JMenuItem jMenuItemConfiguración;
	private JMenuItem jMenuItemCorrección;
	private JMenuItem jMenuItemCortar;
	private JMenuItem jMenuItemPegar;
	private JMenuItem jMenuItemSalir;
	private JMenuItem jMenuItemCopiar;
	private JMenu jMenuEditar;
	private JMenuItem jMenuItemAnalisis;
	private JMenuItem jMenuItemPlantilla;
	private JMenuBar jMenuBar;
	/**
	 * Indexed in step with jTextFieldClaves: row i holds the label and key field for model i. The
	 * four rows match the spinner's maximum of 4, so setNumeroClaves and getClaves stay inside
	 * both arrays.
	 */
	private JLabel[] jLabelsClaves = new JLabel[4];
	private JTextField[] jTextFieldClaves = new JTextField[4];

	private JSpinner spinnerClaves;
	private JPanel jPanelClaves;
	private JPanel jPanelBienvenida;
	private JLabel jLabelLogo;
	/**
	 * Kept as a field so the spinner's change listener can read the current count; it runs from 1
	 * to 4 in steps of 1 and starts at 1.
	 */
	private SpinnerNumberModel model;
	private JLabel jLabelRespClave;
	private JTextField jTextFieldNRespuestasClave;
	private JLabel jLabelC;
	private JLabel jLabelP;
	private JLabel jLabelDescripcion;
	private JPanel jPanelCabecera;
	private JLabel jLabelNLineasCabecera;
	private JLabel jLabelFuenteCabecera;
	/**
	 * Four header lines, each paired by index with a font-size box in jComboBoxFuente;
	 * getLineasCabecera and getTamCabecera read them in the same row order.
	 */
	private JTextField[] jTextFieldCabecera;
	private JComboBox[] jComboBoxFuente;

	/**
	 * Main method to display this JFrame
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread; passing null to
		// setLocationRelativeTo centers it on the screen.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				VentanaPrincipal inst = new VentanaPrincipal();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}

	/**
	 * initGUI adds all four panels in their default visible state, and they overlap in the same
	 * area, so every panel but the welcome one is hidden here. setNumeroClaves(1) matches the key
	 * rows to the spinner's starting value of 1, which leaves only row 0 shown.
	 */
	public VentanaPrincipal() {
		initGUI();
		jPanelBienvenida.setVisible(true);
		jPanelContenidoGenerar.setVisible(false);
		jPanelContenidoAnalizar.setVisible(false);
		jPanelContenidoCorregir.setVisible(false);
		setNumeroClaves(1);
	}

	/**
	 * Builds every component in one pass with absolute positions, and the nested blocks mirror the
	 * container tree. Any exception during construction is printed and not rethrown, so the
	 * constructor goes on to set panel visibility.
	 */
	private void initGUI() {
		try {
			setTitle("COETEST v1.0");
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			getContentPane().setLayout(new BorderLayout());
			{
				jPanelContenido = new JPanel();
				getContentPane().add(jPanelContenido);
				jPanelContenido.setSize(FRAME_WIDTH, FRAME_WIDTH);
				// With a null layout each child must be given its bounds explicitly; the panels
				// share the same rectangle, and visibility decides which one is seen.
				jPanelContenido.setLayout(null);
				{
					jPanelBienvenida = new JPanel();
					jPanelContenido.add(jPanelBienvenida);
					jPanelBienvenida.setBounds(jPanelContenido.getBounds());
					jPanelBienvenida.setLayout(null);
					{
						jLabelLogo = new JLabel();
						jPanelBienvenida.add(jLabelLogo);
						// The image is loaded from a path relative to the working directory, and
						// the label is sized to the image's own width and height.
						ImageIcon logo = new ImageIcon("img/coetest_logo.png");
						jLabelLogo.setIcon(logo);
						jLabelLogo.setBounds(160, 40, logo.getIconWidth(), logo
								.getIconHeight());
					}
					{
						jLabelDescripcion = new JLabel();
						jPanelBienvenida.add(jLabelDescripcion);
						ImageIcon sublogo = new ImageIcon("img/sublogo.png");
						jLabelDescripcion.setIcon(sublogo);
						jLabelDescripcion.setBounds(70, 230, sublogo
								.getIconWidth(), sublogo.getIconHeight());
					}
					{
						jLabelP = new JLabel();
						jPanelBienvenida.add(jLabelP);
						jLabelP.setText("http://proyecto.example/coetest");
						jLabelP.setBounds(150, 340, 400, 25);
					}
					{
						jLabelC = new JLabel();
						jPanelBienvenida.add(jLabelC);
						jLabelC.setText("Copyright © Centro Ejemplo, 2010");
						jLabelC.setBounds(155, 360, 300, 25);
					}
				}
				{
					// Panel Analizar
					jPanelContenidoAnalizar = new JPanel();
					jPanelContenido.add(jPanelContenidoAnalizar);
					// Takes the container's bounds set just above, so this panel covers the same
					// area as the other panels.
					jPanelContenidoAnalizar.setBounds(jPanelContenido
							.getBounds());
					jPanelContenidoAnalizar.setLayout(null);

					{
						jLabelUbicacion = new JLabel();
						jPanelContenidoAnalizar.add(jLabelUbicacion);
						jLabelUbicacion.setText("Ubicación de los exámenes");
						jLabelUbicacion.setBounds(12, 12, 184, 25);
					}
					{
						jTextFieldUbicacion = new JTextField();
						jPanelContenidoAnalizar.add(jTextFieldUbicacion);
						jTextFieldUbicacion.setBounds(12, 34, 393, 25);
					}
					{
						jButtonUbicacionExaminar = new JButton();
						jPanelContenidoAnalizar.add(jButtonUbicacionExaminar);
						jButtonUbicacionExaminar.setText("Examinar...");
						jButtonUbicacionExaminar.setBounds(411, 34, 99, 25);
						// The listener is given this whole window rather than only the text field
						// beside the button.
						jButtonUbicacionExaminar
								.addActionListener(new OrdenSeleccionarUbicacionExamenes(
										this));
					}

					{
						jButtonGuardarAnalisis = new JButton();
						jPanelContenidoAnalizar.add(jButtonGuardarAnalisis);
						jButtonGuardarAnalisis.setText("Analizar");
						jButtonGuardarAnalisis.setBounds(426, 350, 84, 28);
						jButtonGuardarAnalisis
								.addActionListener(new OrdenAnalizar(this));
					}
				}
				{
					jPanelContenidoGenerar = new JPanel();
					jPanelContenido.add(jPanelContenidoGenerar);
					jPanelContenidoGenerar.setSize(jPanelContenido.getSize());
					jPanelContenidoGenerar.setLayout(null);
					{
						jLabelResolucion = new JLabel();
						jPanelContenidoGenerar.add(jLabelResolucion);
						jLabelResolucion.setText("Resolución (en ppp)");
						jLabelResolucion.setBounds(12, 32, 140, 25);
					}
					{
						// A formatted field seeded with the Integer 200; setText below puts the
						// same value in the visible text, which getResolucion parses.
						jTextFieldResolucion = new JFormattedTextField(
								new Integer(200));
						jPanelContenidoGenerar.add(jTextFieldResolucion);
						jTextFieldResolucion.setBounds(190, 32, 50, 25);
						jTextFieldResolucion.setText("200");
					}

					{
						jButtonGuardarPlantilla = new JButton();
						jPanelContenidoGenerar.add(jButtonGuardarPlantilla);
						jButtonGuardarPlantilla.setText("Guardar");
						jButtonGuardarPlantilla.setBounds(426, 350, 84, 28);
						jButtonGuardarPlantilla
								.addActionListener(new OrdenGenerar(this));
					}
					{
						jButtonVerPlantilla = new JButton();
						jPanelContenidoGenerar.add(jButtonVerPlantilla);
						jButtonVerPlantilla.setText("Ver");
						jButtonVerPlantilla.setBounds(340, 350, 75, 28);
						jButtonVerPlantilla.addActionListener(new OrdenVer(this));
					}
		
					{
						//CABECERA
						jPanelCabecera = new JPanel();
						jPanelCabecera.setBorder(new TitledBorder(new LineBorder(
								Color.GRAY, 1, false), "Cabecera", TitledBorder.LEFT,
								TitledBorder.ABOVE_TOP));
						jPanelContenidoGenerar.add(jPanelCabecera);
						// Placed below the area where activarPanelGenerar puts the shared
						// exam-data panel (y 75 to 175), and above the buttons at y 350.
						jPanelCabecera.setBounds(15, 150, 500, 180);
						jPanelCabecera.setLayout(null);
						{
							jLabelNLineasCabecera = new JLabel();
							jLabelNLineasCabecera.setText("Texto");
							jLabelNLineasCabecera.setBounds(10, 25, 150, 25);
							jPanelCabecera.add(jLabelNLineasCabecera);
						}
						
						{
							jLabelFuenteCabecera = new JLabel();
							jLabelFuenteCabecera.setText("Tamaño de fuente");
							jLabelFuenteCabecera.setBounds(380, 25, 150, 25);
							jPanelCabecera.add(jLabelFuenteCabecera);
						}
						
						// The selectable font sizes are kept as strings, so getTamCabecera returns
						// the chosen size as text, not as a number.
						String[] tamaños = {"8","10","12","14","16","18","20","22","24","28","32","40","42","50","58","64","72"};
						
						jTextFieldCabecera = new JTextField[4];
						jComboBoxFuente = new JComboBox[4];
						// Creates the four header rows 30 pixels apart. Row i sits at y = 50 +
						// 30*i, so the rows start at 50, 80, 110 and 140, and the last one ends at
						// 165, inside the 180-high header panel.
						for (int i = 0 ; i < 4 ; i++){
							jTextFieldCabecera[i] = new JTextField();
							jTextFieldCabecera[i].setBounds(10, 50+i*30, 360, 25);
							jPanelCabecera.add(jTextFieldCabecera[i]);
							
							jComboBoxFuente[i] = new JComboBox(tamaños);
							jComboBoxFuente[i].setBounds(400, 50+i*30, 50, 25);
							jPanelCabecera.add(jComboBoxFuente[i]);
							// Index 6 of tamaños selects "20" as the default size for every line.
							jComboBoxFuente[i].setSelectedIndex(6);
						}
					}
				}
				{
					// Panel Corregir
					jPanelContenidoCorregir = new JPanel();
					jPanelContenido.add(jPanelContenidoCorregir);
					jPanelContenidoCorregir.setSize(jPanelContenido.getSize());
					jPanelContenidoCorregir.setLayout(null);
					{
						jLabelUbicacionResultados = new JLabel();
						jPanelContenidoCorregir.add(jLabelUbicacionResultados);
						jLabelUbicacionResultados
								.setText("Ubicación de los resultados");
						jLabelUbicacionResultados.setBounds(12, 12, 184, 25);
					}
					{
						jTextFieldUbicacionResultados = new JTextField();
						jPanelContenidoCorregir
								.add(jTextFieldUbicacionResultados);
						jTextFieldUbicacionResultados.setBounds(12, 34, 393, 25);
					}
					{
						jButtonUbicacionExaminarResultados = new JButton();
						jPanelContenidoCorregir
								.add(jButtonUbicacionExaminarResultados);
						jButtonUbicacionExaminarResultados
								.setText("Examinar...");
						jButtonUbicacionExaminarResultados.setBounds(411, 34,
								99, 25);
						jButtonUbicacionExaminarResultados
								.addActionListener(new OrdenSeleccionarUbicacionResultados(
										this));
					}
					{
						jLabelNClaves = new JLabel();
						jPanelContenidoCorregir.add(jLabelNClaves);
						jLabelNClaves.setText("Número de modelos");
						jLabelNClaves.setBounds(12, 70, 140, 25);
					}
					{
						// Value 1, minimum 1, maximum 4, step 1. The maximum must not exceed the
						// four key rows built below, because getClaves indexes jTextFieldClaves up
						// to this value.
						model = new SpinnerNumberModel(1, 1, 4, 1); 
						spinnerClaves = new JSpinner(model);
						jPanelContenidoCorregir.add(spinnerClaves);
						spinnerClaves.setBounds(160, 70, 50, 25);
						// Each change shows exactly as many key rows as the spinner's new value
						// and hides the rest.
						spinnerClaves.addChangeListener(new ChangeListener() {
							public void stateChanged(ChangeEvent e) {
								int valor = (Integer) model.getValue();
								setNumeroClaves(valor);
							}
						});
					}
					{
						jLabelRespClave = new JLabel();
						jPanelContenidoCorregir.add(jLabelRespClave);
						jLabelRespClave.setText("Número de respuestas");
						jLabelRespClave.setBounds(275, 70, 140, 25);
					}
					{
						// Seeded with 4; getMaxRespClave reads this field, which is separate from
						// jTextFieldNRespuestas in the shared exam-data panel.
						jTextFieldNRespuestasClave = new JFormattedTextField(
								new Integer(4));
						jPanelContenidoCorregir.add(jTextFieldNRespuestasClave);
						jTextFieldNRespuestasClave.setBounds(450, 70, 50, 25);
					}

					{
						jButtonCorregir = new JButton();
						jPanelContenidoCorregir.add(jButtonCorregir);
						jButtonCorregir.setText("Corregir");
						jButtonCorregir.setBounds(426, 350, 84, 28);
						jButtonCorregir.addActionListener(new OrdenCorregir(
								this));
					}
					{
						// Four fixed label and field rows 35 pixels apart (y = 0, 35, 70, 105);
						// setNumeroClaves hides the rows beyond the chosen model count.
						jPanelClaves = new JPanel();
						jPanelClaves.setBounds(12, 130, 500, 200);
						jPanelContenidoCorregir.add(jPanelClaves);
						jPanelClaves.setLayout(null);
						{
							jLabelsClaves[0] = new JLabel();
							jLabelsClaves[0].setText("Clave del modelo 0:");
							jLabelsClaves[0].setBounds(0, 0, 120, 30);
							jPanelClaves.add(jLabelsClaves[0]);
						}
						{
							jTextFieldClaves[0] = new JTextField();
							jTextFieldClaves[0].setBounds(150, 0, 350, 30);
							jPanelClaves.add(jTextFieldClaves[0]);
						}
						{
							jLabelsClaves[1] = new JLabel();
							jLabelsClaves[1].setText("Clave del modelo 1:");
							jLabelsClaves[1].setBounds(0, 35, 120, 30);
							jPanelClaves.add(jLabelsClaves[1]);
						}
						{
							jTextFieldClaves[1] = new JTextField();
							jTextFieldClaves[1].setBounds(150, 35, 350, 30);
							jPanelClaves.add(jTextFieldClaves[1]);
						}
						{
							jLabelsClaves[2] = new JLabel();
							jLabelsClaves[2].setText("Clave del modelo 2:");
							jLabelsClaves[2].setBounds(0, 70, 120, 30);
							jPanelClaves.add(jLabelsClaves[2]);
						}
						{
							jTextFieldClaves[2] = new JTextField();
							jTextFieldClaves[2].setBounds(150, 70, 350, 30);
							jPanelClaves.add(jTextFieldClaves[2]);
						}
						{
							jLabelsClaves[3] = new JLabel();
							jLabelsClaves[3].setText("Clave del modelo 3:");
							jLabelsClaves[3].setBounds(0, 105, 120, 30);
							jPanelClaves.add(jLabelsClaves[3]);
						}
						{
							jTextFieldClaves[3] = new JTextField();
							jTextFieldClaves[3].setBounds(150, 105, 350, 30);
							jPanelClaves.add(jTextFieldClaves[3]);
						}
					}
				}
				{
					// Built without a parent here. activarPanelGenerar and activarPanelAnalizar
					// add this single instance to their panel, and because a Swing component has
					// only one parent, each add moves it from wherever it was before.
					jPanelDatosExamen = new JPanel();
					jPanelDatosExamen.setBounds(0, 75, FRAME_WIDTH, 100);
					jPanelDatosExamen.setLayout(null);
					{
						jLabelNPreguntas = new JLabel();
						jPanelDatosExamen.add(jLabelNPreguntas);
						jLabelNPreguntas.setText("Número de preguntas");
						jLabelNPreguntas.setBounds(12, 0, 140, 25);
					}
					{
						jTextFieldNPreguntas = new JFormattedTextField(
								new Integer(10));
						jPanelDatosExamen.add(jTextFieldNPreguntas);
						jTextFieldNPreguntas.setBounds(190, 0, 50, 25);
					}
					{
						jLabelNRespuestas = new JLabel();
						jPanelDatosExamen.add(jLabelNRespuestas);
						jLabelNRespuestas.setText("Número de respuestas");
						jLabelNRespuestas.setBounds(275, 0, 140, 25);
					}
					{
						jTextFieldNRespuestas = new JFormattedTextField(
								new Integer(4));
						jPanelDatosExamen.add(jTextFieldNRespuestas);
						jTextFieldNRespuestas.setBounds(450, 0, 50, 25);
					}
					{
						jLabelNCasillasID = new JLabel();
						jPanelDatosExamen.add(jLabelNCasillasID);
						jLabelNCasillasID.setText("Nº casillas identificación");
						jLabelNCasillasID.setBounds(275, 40, 140, 25);
					}
					{
						jTextFieldNCasillasID = new JFormattedTextField(
								new Integer(8));
						jPanelDatosExamen.add(jTextFieldNCasillasID);
						jTextFieldNCasillasID.setBounds(450, 40, 50, 25);
					}
					{
						// Starts disabled; getNModelos reads it, and the checkbox below hands both
						// itself and this field to its listener.
						jTextFieldModelos = new JTextField();
						jPanelDatosExamen.add(jTextFieldModelos);
						jTextFieldModelos.setBounds(190, 40, 50, 25);
						jTextFieldModelos.setEnabled(false);
					}
					{
						// Its selected state is what hayModelos reports.
						jCheckBoxModelos = new JCheckBox();
						jPanelDatosExamen.add(jCheckBoxModelos);
						jCheckBoxModelos.setText("Número de modelos");
						jCheckBoxModelos.setBounds(12, 40, 161, 20);
						jCheckBoxModelos
								.addActionListener(new AccionMarcarCheckBoxModelo(
										jCheckBoxModelos, jTextFieldModelos));
					}
				}
			
				{
					jMenuBar = new JMenuBar();
					setJMenuBar(jMenuBar);
					{
						jMenuArchivo = new JMenu();
						jMenuBar.add(jMenuArchivo);
						jMenuArchivo.setText("Archivo");
						{
							jMenuNuevo = new JMenu();
							jMenuArchivo.add(jMenuNuevo);
							jMenuNuevo.setText("Nuevo");
							{
								jMenuItemCorrección = new JMenuItem();
								jMenuNuevo.add(jMenuItemCorrección);
								jMenuItemCorrección.setText("Corrección              C");
								jMenuItemCorrección
										.addActionListener(new OrdenNuevaCorreccion(this));
							}
							{
								jMenuItemAnalisis = new JMenuItem();
								jMenuNuevo.add(jMenuItemAnalisis);
								jMenuItemAnalisis.setText("Análisis                    A");
								jMenuItemAnalisis
								.addActionListener(new OrdenNuevoAnalisis(this));
							}
							{
								jMenuItemPlantilla = new JMenuItem();
								jMenuNuevo.add(jMenuItemPlantilla);
								jMenuItemPlantilla.setText("Plantilla                    G");
								jMenuItemPlantilla
								.addActionListener(new OrdenNuevaPlantilla(this));
								
								//Ctrl+G generar plantilla
								KeyStroke keyGenerar = KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK);
								// As the item's accelerator the keystroke works anywhere in the
								// window and runs the item's listener.
								jMenuItemPlantilla.setAccelerator(keyGenerar);

							}
						}
						{
							jMenuItemSalir = new JMenuItem();
							jMenuArchivo.add(jMenuItemSalir);
							jMenuItemSalir.setText("Salir                       Esc");
							// Closes the window as Esc does in ControlTeclado.
							jMenuItemSalir.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									setVisible(false);
									dispose();
								}
							});
						}
					}
					{
						jMenuEditar = new JMenu();
						jMenuBar.add(jMenuEditar);
						jMenuEditar.setText("Edición");
						{
							jMenuItemCopiar = new JMenuItem();
							jMenuEditar.add(jMenuItemCopiar);
							 jMenuItemCopiar.setText("Copiar                Ctrl+C");
						     KeyStroke keyCopiar = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK);
						     // The keystroke goes into the menu item's own input map under the
						     // standard text action name; the cut and paste items below follow the
						     // same pattern.
						     jMenuItemCopiar.getInputMap().put(keyCopiar, "copy-to-clipboard");
						     // The stock text action works on the text field that has the focus.
						     jMenuItemCopiar.addActionListener(new DefaultEditorKit.CopyAction());
						}
						{
							jMenuItemCortar = new JMenuItem();
							jMenuEditar.add(jMenuItemCortar);
							jMenuItemCortar.setText("Cortar                Ctrl+X");
						     KeyStroke keyCortar = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK);
						     jMenuItemCortar.getInputMap().put(keyCortar, "cut-to-clipboard");
						     jMenuItemCortar.addActionListener(new DefaultEditorKit.CutAction());
						}
						{
							jMenuItemPegar = new JMenuItem();
							jMenuEditar.add(jMenuItemPegar);
							jMenuItemPegar.setText("Pegar                 Ctrl+V");
						     KeyStroke keyPegar = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK);
						     jMenuItemPegar.getInputMap().put(keyPegar, "paste-from-clipboard");
						     jMenuItemPegar.addActionListener(new DefaultEditorKit.PasteAction());
						}
					}
					{
						jMenuOpciones = new JMenu();
						jMenuBar.add(jMenuOpciones);
						jMenuOpciones.setText("Opciones");
						{
							jMenuItemConfiguración = new JMenuItem();
							jMenuOpciones.add(jMenuItemConfiguración);
							jMenuItemConfiguración.setText("Configuración");
							jMenuItemConfiguración
									.addActionListener(new OrdenOpciones(this));
						}
					}
					{
						jMenuAyuda = new JMenu();
						jMenuBar.add(jMenuAyuda);
						jMenuAyuda.setText("Ayuda");
						{
							jMenuItemAcercaDe = new JMenuItem();
							jMenuAyuda.add(jMenuItemAcercaDe);
							jMenuItemAcercaDe
									.setText("Acerca De");
							// Each click opens a new About window owned by this frame.
							jMenuItemAcercaDe.addActionListener(new AbrirVentanaAbout(this));
						}
					}
						{
							// The frame cannot be resized, because the absolutely positioned
							// components would not reflow to a new size.
							setResizable(false);
							addKeyListener(new ControlTeclado(this));

						}
				}
			}
			// pack makes the frame displayable, and setSize then replaces the packed size with the
			// fixed FRAME_WIDTH by FRAME_HEIGHT.
			pack();
			setSize(FRAME_WIDTH, FRAME_HEIGHT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides the other panels, moves the shared exam-data panel into the generate panel, shows that
	 * panel, and brings back the ID-box count fields that activarPanelCorregir hides.
	 */
	public void activarPanelGenerar() {
		jPanelBienvenida.setVisible(false);
		jPanelContenidoAnalizar.setVisible(false);
		jPanelContenidoCorregir.setVisible(false);
		jPanelContenidoGenerar.add(jPanelDatosExamen);
		jPanelContenidoGenerar.setVisible(true);
		jLabelNCasillasID.setVisible(true);
		jTextFieldNCasillasID.setVisible(true);
	}

	/**
	 * Shows the correction panel, which has its own key and answer-count fields. The shared
	 * exam-data panel is not added here; only its ID-box count label and field are hidden.
	 */
	public void activarPanelCorregir() {
		jPanelBienvenida.setVisible(false);
		jPanelContenidoAnalizar.setVisible(false);
		jPanelContenidoGenerar.setVisible(false);
		jPanelContenidoCorregir.setVisible(true);
		jLabelNCasillasID.setVisible(false);
		jTextFieldNCasillasID.setVisible(false);
	}

	/**
	 * Same steps as activarPanelGenerar, but the shared exam-data panel moves into the analyze
	 * panel, so its field values carry over between the two modes.
	 */
	public void activarPanelAnalizar() {
		jPanelBienvenida.setVisible(false);
		jPanelContenidoGenerar.setVisible(false);
		jPanelContenidoCorregir.setVisible(false);
		jPanelContenidoAnalizar.add(jPanelDatosExamen);
		jPanelContenidoAnalizar.setVisible(true);
		jLabelNCasillasID.setVisible(true);
		jTextFieldNCasillasID.setVisible(true);
	}

	/**
	 * When the field yields null, the method focuses the field, shows a dialog and throws an
	 * IllegalArgumentException with no message. Otherwise it returns the text unchanged.
	 */
	public String getUbicacionResultados() throws IllegalArgumentException {
		if (jTextFieldUbicacionResultados.getText() == null) {
			final String msg = "Ubicación de resultados inválida.";
			jTextFieldUbicacionResultados.requestFocus();
			JOptionPane.showMessageDialog(this, msg);
			throw new IllegalArgumentException();
		}
		return jTextFieldUbicacionResultados.getText();
	}

	/**
	 * Accepts 1 to 50. Out-of-range values are thrown as NumberFormatException so that they share
	 * the catch path with non-numeric text. For example, "0" and "abc" both focus the field and
	 * end in IllegalArgumentException with the range message, while "10" returns 10.
	 */
	public int getNPreguntas() throws IllegalArgumentException {
		try {
			int npreguntas = Integer.parseInt(jTextFieldNPreguntas.getText());
			if ((npreguntas < 1) || (npreguntas > 50))
				throw new NumberFormatException();
			return npreguntas;
		} catch (NumberFormatException e) {
			jTextFieldNPreguntas.requestFocus();
			throw new IllegalArgumentException(
					"Número de preguntas inválido. Debe ser un número entre 1 y 50");
		}

	}
	
	/**
	 * Same pattern as getNPreguntas with the range 1 to 6: "7" or an empty field focuses the field
	 * and throws, while "4" returns 4.
	 */
	public int getNRespuestas() {
		try {
			int nrespuestas = Integer.parseInt(jTextFieldNRespuestas.getText());
			if ((nrespuestas < 1) || (nrespuestas > 6))
				throw new NumberFormatException();
			return nrespuestas;
		} catch (NumberFormatException e) {
			jTextFieldNRespuestas.requestFocus();
			throw new IllegalArgumentException(
					"Número de respuestas inválido. Debe ser un número entre 1 y 6");
		}
	}
	
	/**
	 * Reports whether the models checkbox is ticked.
	 */
	public boolean hayModelos() {
		return jCheckBoxModelos.isSelected();
	}
	
	/**
	 * Parses the field whatever the checkbox state, so while the checkbox is clear and the field
	 * empty this method throws. The accepted range is 1 to 4.
	 */
	public int getNModelos() {
		try {
			int nmodelos = Integer.parseInt(jTextFieldModelos.getText());
			if ((nmodelos < 1) || (nmodelos > 4))
				throw new NumberFormatException();
			return nmodelos;
		} catch (NumberFormatException e) {
			jTextFieldModelos.requestFocus();
			throw new IllegalArgumentException(
					"Número de modelos inválido. Debe ser un número entre 1 y 4");
		}
	}
	
	/**
	 * Accepts 4 to 10, and the field starts at 8. For example, "3" or "11" focuses the field and
	 * throws with the range message.
	 */
	public int getNCasillasID() {
		try {
			int nCasillasID = Integer.parseInt(jTextFieldNCasillasID.getText());
			if ((nCasillasID < 4) || (nCasillasID > 10))
				throw new NumberFormatException();
			return nCasillasID;
		} catch (NumberFormatException e) {
			jTextFieldNCasillasID.requestFocus();
			throw new IllegalArgumentException(
					"Número de casillas de identificación inválido. Debe ser un número entre 4 y 10");
		}
	}
	
	/**
	 * Same check as getUbicacionResultados, applied to the exam location field on the analyze
	 * panel.
	 */
	public String getUbicacionExamenes() {
		if (jTextFieldUbicacion.getText() == null) {
			final String msg = "Ubicación de exámenes inválida.";
			jTextFieldUbicacion.requestFocus();
			JOptionPane.showMessageDialog(this, msg);
			throw new IllegalArgumentException();
		}
		return jTextFieldUbicacion.getText();

	}

	/**
	 * Only parses the text, with no range check, so any integer is returned. Non-numeric text
	 * focuses the field and throws an IllegalArgumentException with a short message.
	 */
	public int getResolucion() {
		try {
			return Integer.parseInt(jTextFieldResolucion.getText());
		} catch (NumberFormatException e) {
			jTextFieldResolucion.requestFocus();
			throw new IllegalArgumentException("Resolución inválida.");
		}

	}

	/**
	 * Returns the live field itself, so a caller can read it or write a chosen path into it.
	 */
	public JTextField getJTextUbicacionExamenes() {
		return jTextFieldUbicacion;
	}

	public JTextField getJTextUbicacionResultados() {
		return jTextFieldUbicacionResultados;
	}

	/**
	 * The array length equals the spinner value (1 to 4), and only the first that many key fields
	 * are read; text left in hidden rows is ignored. For example, with the spinner at 2 the result
	 * holds the text of fields 0 and 1.
	 */
	public String[] getClaves() {
		final int nclaves = (Integer)spinnerClaves.getValue();
		String[] claves = new String[nclaves];
		for (int i = 0; i < nclaves; i++)
			claves[i] = jTextFieldClaves[i].getText();
		return claves;
	}
	
	/**
	 * Returns exactly four entries in row order; a blank line comes back as an empty string, not
	 * null.
	 */
	public String[] getLineasCabecera() {
		String[] lineas = new String[4];
		for (int i = 0; i < 4; i++)
			lineas[i] = jTextFieldCabecera[i].getText();
		return lineas;
	}
	/**
	 * Returns each row's selected size as text, in the same order as getLineasCabecera, so index i
	 * of both arrays describes one header line.
	 */
	public String[] getTamCabecera() {
		String[] tams = new String[4];
		for (int i = 0; i < 4; i++)
			tams[i] = jComboBoxFuente[i].getSelectedItem().toString();
		return tams;
	}

	/**
	 * Compares the 1-based row number i + 1 with the count. For example, with nclaves = 2, rows 0
	 * and 1 are shown and rows 2 and 3 are hidden; a count of 4 shows all rows.
	 */
	private void setNumeroClaves(int nclaves) {
		for (int i = 0; i < 4; i++) {
			if (i + 1 <= nclaves) {
				jLabelsClaves[i].setVisible(true);
				jTextFieldClaves[i].setVisible(true);
			} else {
				jLabelsClaves[i].setVisible(false);
				jTextFieldClaves[i].setVisible(false);
			}
		}
	}



	/**
	 * Only parses the correction panel's answer-count field, with no range check. Non-numeric text
	 * focuses the field and throws an IllegalArgumentException.
	 */
	public int getMaxRespClave() {
		try {
			return Integer.parseInt(jTextFieldNRespuestasClave.getText());
		} catch (NumberFormatException e) {
			jTextFieldNRespuestasClave.requestFocus();
			throw new IllegalArgumentException("Número de respuestas inválido");
		}

	}
	
	
	
	/**
	 * Listener for the About menu item. It keeps the frame it was given and opens a new
	 * VentanaAbout for it on every action.
	 */
	class AbrirVentanaAbout implements ActionListener{
		private VentanaPrincipal ventana;
		
		public AbrirVentanaAbout(VentanaPrincipal ventana) {
			this.ventana = ventana;
		}
		
		public void actionPerformed(ActionEvent e) {
			new VentanaAbout(ventana);
		}
	}
}
