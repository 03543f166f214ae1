/*
 * Presents a modal dialog for editing four image-analysis thresholds read from AlmacenPropiedades.
 * One is the black/white conversion cut-off; the other three are the minimum percentages of black
 * points for the ID, answer and model marks. Each threshold pairs a text field holding a
 * percentage with a slider on a 0..1000 scale in tenths of a percent. Typing a complete number
 * moves the slider, and moving the slider rewrites the field. The Aceptar, Cancelar and
 * Restablecer buttons hand this dialog to command objects, which can use the public getters, which
 * validate the 0..100 range, and reestablecer.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ordenes.calibracion.CambioSlider;
import ordenes.calibracion.OrdenAceptar;
import ordenes.calibracion.OrdenCerrar;
import ordenes.calibracion.OrdenReestablecer;

/**
 * Ventana que permite cambiar y guardar los ajustes a la aplicación.
 */
public class VentanaCalibracion extends JDialog {
	
	private int FRAME_WIDTH = 335;
	private int FRAME_HEIGHT = 480;

	private static final long serialVersionUID = 1L;
	
	private JPanel jPanelContenido;
	private JButton jButtonAceptarOpciones;
	private JButton jButtonCancelarOpciones;
	private JLabel jLabelPID;
	private JTextField jTextFieldPID;
	
	/**
	 * Instancia que lanza la ventana.
	 */
	private VentanaPrincipal padre;
	private JLabel jLabelPResp;
	private JTextField jTextFieldPResp;
	private JLabel jLabelPModelo;
	private JSlider jSliderPNegro;
	private JSlider jSliderModelo;
	private JSlider jSliderRespuestas;
	private JSlider jSliderID;
	private JTextField jTextFieldPModelo;
	private JTextField jTextFieldBN;
	
	/**
	 * Etiquetas para los sliders.
	 */
	private Dictionary<Integer, JLabel> sliderLabels;
	private JPanel jPanelConversionBN;
	private JLabel jLabelBNL1;
	private JLabel jLabelBNL2;
	private JPanel jPanelDeteccionMarcas;
	private JLabel jLabelDML1;
	private JLabel jLabelDML2;
	private JButton jButtonRestablecerOpciones;
	
	/**
	 * Constructor de la clase.
	 * @param padre
	 */
	public VentanaCalibracion(VentanaPrincipal padre){
		this.padre = padre;
		initGUI();
	}
	
	/**
	 * Inicia la interfaz gráfica.
	 */
	private void initGUI(){
		try {
			// Because the dialog is modal and setVisible(true) is the last step of initGUI, the
			// constructor does not return until the user closes the dialog.
			setModal(true);
			setLocationRelativeTo(padre);
			// If the properties file cannot be loaded, this throws IOException. Control then jumps
			// to the catch at the end, a message is shown and the dialog is never made visible.
			AlmacenPropiedades propiedades = AlmacenPropiedades.getInstancia();
			//preparamos el panel general que aparece al seleccionar esta ventana.
			jPanelContenido = new JPanel();
			{
				getContentPane().add(jPanelContenido);
				jPanelContenido.setLayout(null);
				jPanelContenido.setPreferredSize(new Dimension(492, 280));
				setTitle("Calibración");
				{
					jPanelConversionBN = new JPanel();
					jPanelConversionBN.setBorder(new TitledBorder(new LineBorder(Color.GRAY,
							1, false), "Conversión B/N", TitledBorder.LEFT,
							TitledBorder.ABOVE_TOP));
					jPanelContenido.add(jPanelConversionBN);
					jPanelConversionBN.setBounds(10, 10, 310, 140);
					jPanelConversionBN.setLayout(null);
					{
						jTextFieldBN = new JTextField();
						jTextFieldBN.setBounds(240, 35, 50, 25);
						jPanelConversionBN.add(jTextFieldBN);
						// The stored value is on a 0..255 scale but the field shows a percentage,
						// rounded up to a tenth so that getBN gives the same value back: 128 is
						// shown as 50.2.
						jTextFieldBN.setText(String.valueOf(Math.ceil(propiedades.getIntPropiedad("GRADO_PASAR_BN")*1000/255.0)/10));
						// Keeps the slider in step with the field after each keystroke, but only
						// once the text is a complete non-negative number.
						jTextFieldBN.addKeyListener(new KeyAdapter() {
							public void keyReleased(KeyEvent evt) {
								String typed = jTextFieldBN.getText();
								// The pattern accepts digits optionally followed by a dot and more
								// digits. An empty field, a minus sign, a leading dot or letters
								// leave the slider where it is.
								if (!typed.matches("\\d+(\\.\\d*)?")) return;
								// A text such as "50." passes the pattern but is skipped until a
								// decimal is typed. Moving the slider could fire its listener,
								// which rewrites the field while the user is still typing.
								if (typed.endsWith(".")) return;
								// Converts to slider units: "50.2" becomes 502.
								double value = Double.parseDouble(typed)*10;
								// JSlider clamps values outside 0..1000. For example, typing 150
								// puts the slider at 1000 while the field still shows 150, which
								// getBN later rejects.
								jSliderPNegro.setValue((int) value);
							}
						});
					}
					{
						// Only the two ends of the conversion slider are labelled, marking the
						// dark and light extremes.
						Hashtable<Integer, JLabel> labelTable = new Hashtable<Integer, JLabel>();
						labelTable.put(Integer.valueOf(0), new JLabel("Oscuro") );
						labelTable.put(Integer.valueOf(1000), new JLabel("Claro") );
						// The starting position is read back from the field text set just above,
						// so the field must be created and filled before this slider.
						jSliderPNegro = new JSlider(0, 1000, (int) Double.parseDouble(jTextFieldBN.getText())*10);
						jPanelConversionBN.add(jSliderPNegro);
						jSliderPNegro.setBounds(30, 30, 200, 61);
						jSliderPNegro.setMajorTickSpacing(250);
						jSliderPNegro.setPaintTicks(true);
						jSliderPNegro.setPaintLabels(true);
						jSliderPNegro.addChangeListener(new ChangeListener() {
							public void stateChanged(ChangeEvent e){
								// Slider units are tenths of a percent, so 502 is written to the
								// field as 50.2.
								double valor = jSliderPNegro.getValue();
								// The caret is saved so that rewriting the text does not move the
								// user's typing position. If the new text is shorter than the
								// saved position, setCaretPosition throws and the caret goes to 0
								// instead.
								int cursor = jTextFieldBN.getCaretPosition();
								jTextFieldBN.setText(String.valueOf(valor/10));
								try {
									jTextFieldBN.setCaretPosition(cursor);
								} catch (IllegalArgumentException e1) {
									jTextFieldBN.setCaretPosition(0);
								}
							}
						});
						jSliderPNegro.setLabelTable(labelTable);
					}
					{
						jLabelBNL1 = new JLabel();
						jLabelBNL1.setText("Umbral de oscuridad de un punto para considerarlo");
						jPanelConversionBN.add(jLabelBNL1);
						jLabelBNL1.setBounds(10, 90, 300, 25);
					}
					{
						jLabelBNL2 = new JLabel();
						jLabelBNL2.setText("negro en la conversión");
						jPanelConversionBN.add(jLabelBNL2);
						jLabelBNL2.setBounds(10, 110, 300, 25);
					}
				}
				{
					jPanelDeteccionMarcas = new JPanel();
					jPanelDeteccionMarcas.setBorder(new TitledBorder(new LineBorder(Color.GRAY,
							1, false), "Detección de marcas", TitledBorder.LEFT,
							TitledBorder.ABOVE_TOP));
					jPanelContenido.add(jPanelDeteccionMarcas);
					jPanelDeteccionMarcas.setBounds(10, 160, 310, 230);
					jPanelDeteccionMarcas.setLayout(null);
					// A single label table, marking 0, 50 and 100 percent at slider positions 0,
					// 500 and 1000, is shared by the three mark-detection sliders.
					Hashtable<Integer, JLabel> labelTable1 = new Hashtable<Integer, JLabel>();
					labelTable1.put(Integer.valueOf(0), new JLabel("0"));
					labelTable1.put(Integer.valueOf(500), new JLabel("50"));
					labelTable1.put(Integer.valueOf(1000), new JLabel("100"));
					sliderLabels = labelTable1;
					{
						jLabelPID = new JLabel();
						jLabelPID.setText("ID");
						jPanelDeteccionMarcas.add(jLabelPID);
						jLabelPID.setBounds(40, 35, 200, 25);
					}
					{
						jTextFieldPID = new JTextField();
						jTextFieldPID.setBounds(250, 35, 50, 25);
						jPanelDeteccionMarcas.add(jTextFieldPID);
						// The stored string is shown as is. A missing key makes getPropiedad
						// throw, and one of the catches at the end of initGUI handles it.
						jTextFieldPID.setText(propiedades.getPropiedad("PORCENTAJE_NEGRO_MINIMO_ID"));
						jTextFieldPID.addKeyListener(new KeyAdapter() {
							public void keyReleased(KeyEvent evt) {
								String typed = jTextFieldPID.getText();
								if (!typed.matches("\\d+(\\.\\d*)?")) return;
								if (typed.endsWith(".")) return;
								// The caret position is saved before the slider is updated and
								// restored afterwards, so the slider's listener does not displace
								// the user's typing point.
								int cursor = jTextFieldPID.getCaretPosition();
								double value = Double.parseDouble(typed)*10;
								jSliderID.setValue((int) value);
					            jTextFieldPID.setCaretPosition(cursor);
							}
						});
					}
					{
						// As with the conversion slider, the starting value comes from the field
						// text. A stored value that is not a number makes parseDouble throw, which
						// ends in the generic catch below.
						jSliderID = new JSlider(0, 1000, (int) Double.parseDouble(jTextFieldPID.getText())*10);
						jPanelDeteccionMarcas.add(jSliderID);
						jSliderID.setBounds(80, 25, 160, 61);
						jSliderID.setMajorTickSpacing(250);
						jSliderID.setPaintTicks(true);
						// The listener uses the same factor of 10 that the field's key listener
						// uses to convert between percent and slider units.
						jSliderID.addChangeListener(new CambioSlider(jTextFieldPID, 10));
						jSliderID.setLabelTable(sliderLabels);
					}
					{
						jLabelPResp = new JLabel();
						jLabelPResp.setText("Respuestas");
						jPanelDeteccionMarcas.add(jLabelPResp);
						jLabelPResp.setBounds(10, 80, 200, 25);
					}
					{
						jTextFieldPResp = new JTextField();
						jTextFieldPResp.setBounds(250, 80, 50, 25);
						jPanelDeteccionMarcas.add(jTextFieldPResp);
						jTextFieldPResp.setText(propiedades.getPropiedad("PORCENTAJE_NEGRO_MINIMO_RESPUESTAS"));
						jTextFieldPResp.addKeyListener(new KeyAdapter() {
							public void keyReleased(KeyEvent evt) {
								String typed = jTextFieldPResp.getText();
								if (!typed.matches("\\d+(\\.\\d*)?")) return;
								if (typed.endsWith(".")) return;
								double value = Double.parseDouble(typed)*10;
								jSliderRespuestas.setValue((int) value);
							}
						});
					}
					{
						// Follows the same field-then-slider order and the same scaling as the ID
						// pair.
						jSliderRespuestas = new JSlider(0, 1000, (int) Double.parseDouble(jTextFieldPResp.getText())*10);
						jPanelDeteccionMarcas.add(jSliderRespuestas);
						jSliderRespuestas.setBounds(80, 70, 160, 61);
						jSliderRespuestas.setMajorTickSpacing(250);
						jSliderRespuestas.setPaintTicks(true);
						jSliderRespuestas.setPaintLabels(true);
						jSliderRespuestas.addChangeListener(new CambioSlider(jTextFieldPResp, 10));
						jSliderRespuestas.setLabelTable(sliderLabels);
					}
					{
						jLabelPModelo = new JLabel();
						jLabelPModelo.setText("Modelo");
						jPanelDeteccionMarcas.add(jLabelPModelo);
						jLabelPModelo.setBounds(10, 125, 200, 25);
					}
					{
						jTextFieldPModelo = new JTextField();
						jTextFieldPModelo.setBounds(250, 125, 50, 25);
						jPanelDeteccionMarcas.add(jTextFieldPModelo);
						jTextFieldPModelo.setText(propiedades.getPropiedad("PORCENTAJE_NEGRO_MINIMO_MODELO"));
						jTextFieldPModelo.addKeyListener(new KeyAdapter() {
							public void keyReleased(KeyEvent evt) {
								String typed = jTextFieldPModelo.getText();
								if (!typed.matches("\\d+(\\.\\d*)?")) return;
								if (typed.endsWith(".")) return;
								double value = Double.parseDouble(typed)*10;
								jSliderModelo.setValue((int) value);
							}
						});
					}
					{
						// Follows the same field-then-slider order and the same scaling as the ID
						// pair.
						jSliderModelo = new JSlider(0, 1000, (int) Double.parseDouble(jTextFieldPModelo.getText())*10);
						jPanelDeteccionMarcas.add(jSliderModelo);
						jSliderModelo.setBounds(80, 115, 160, 61);
						jSliderModelo.setMajorTickSpacing(250);
						jSliderModelo.setPaintTicks(true);
						jSliderModelo.setPaintLabels(true);
						jSliderModelo.addChangeListener(new CambioSlider(jTextFieldPModelo, 10));
						jSliderModelo.setLabelTable(sliderLabels);
					}
					{
						jLabelDML1 = new JLabel();
						jLabelDML1.setText("Porcentaje mínimo de puntos negros para deter-");
						jPanelDeteccionMarcas.add(jLabelDML1);
						jLabelDML1.setBounds(10, 170, 300, 25);
					}
					{
						jLabelDML2 = new JLabel();
						jLabelDML2.setText("minar que una casilla está marcada");
						jPanelDeteccionMarcas.add(jLabelDML2);
						jLabelDML2.setBounds(10, 190, 300, 25);
					}
				}
				{
					jButtonCancelarOpciones = new JButton();
					jPanelContenido.add(jButtonCancelarOpciones);
					jButtonCancelarOpciones.setText("Cancelar");
					jButtonCancelarOpciones.setBounds(230, 400, 88, 27);
					// Each button delegates to a command object that receives this dialog, so the
					// buttons themselves hold no logic.
					jButtonCancelarOpciones.addActionListener(new OrdenCerrar(this));
				}
				{
					jButtonAceptarOpciones = new JButton();
					jPanelContenido.add(jButtonAceptarOpciones);
					jButtonAceptarOpciones.setText("Aceptar");
					jButtonAceptarOpciones.setBounds(130, 400, 88, 27);
					jButtonAceptarOpciones.addActionListener(new OrdenAceptar(this));	
				}
				{
					jButtonRestablecerOpciones = new JButton();
					jPanelContenido.add(jButtonRestablecerOpciones);
					jButtonRestablecerOpciones.setText("Restablecer");
					jButtonRestablecerOpciones.setToolTipText("Restablece la configuración predeterminada");
					jButtonRestablecerOpciones.setBounds(12, 400, 110, 27);
					jButtonRestablecerOpciones.addActionListener(new OrdenReestablecer(this));	
				}
				// The fixed size, with resizing disabled, matches the absolute bounds used above.
				// For example, the buttons sit at y = 400 inside a height of 480.
				setSize(FRAME_WIDTH, FRAME_HEIGHT);
				setResizable(false);
				setVisible(true);
			}
		}catch (IOException e) {
			//Problema al cargar el fichero de propiedades.
			JOptionPane.showMessageDialog(padre, e.getMessage());
		} catch (Exception e) {
			// Reached for failures other than I/O, such as a stored value that is not a number.
			// The stack trace is printed before the message is shown.
			e.printStackTrace();
			//todas las demás.
			JOptionPane.showMessageDialog(padre, e.getMessage());
		}
	}
	
	//----------- Métodos auxiliares ----------------

	/**
	 * Devuelve estrictamente el tanto por ciento en el intervalo [0..100].
	 * @return el valor seleccionado por el usuario
	 */
	public double getPID() {
		// An out-of-range value is sent through the same NumberFormatException path as text that
		// is not a number. As a result, "101" and "abc" both produce the same message.
		try{
			double id = Double.parseDouble(jTextFieldPID.getText());
			if(id < 0 || id > 100){
				throw new NumberFormatException();
			}else{
				return id;
			}
		}catch (NumberFormatException e){
			String msg = "Grado detección de Id inválido.";
			JOptionPane.showMessageDialog(this, msg);
			jTextFieldPID.requestFocus();
			// After the message is shown and focus moves to the bad field, the exception lets the
			// caller stop before using the value.
			throw new IllegalArgumentException(msg);
		}
	}

	/**
	 * @return devuelve el valor del panel "Respuestas".
	 */
	public double getPRespuestas(){
		// Uses the same parse, range check and error handling as getPID, applied to the answers
		// field.
		try{
			double respuestas = Double.parseDouble(jTextFieldPResp.getText());
			if(respuestas < 0 || respuestas > 100){
				throw new NumberFormatException();
			}else{
				return respuestas;
			}
		}catch (NumberFormatException e){
			String msg = "Grado detección respuestas inválido.";
			JOptionPane.showMessageDialog(this, msg);
			jTextFieldPResp.requestFocus();
			throw new IllegalArgumentException(msg);
		}
	}
	
	/**
	 * @return devuelve el valor del panel "Modelo".
	 */
	public double getPModelo(){
		// Uses the same parse, range check and error handling as getPID, applied to the model
		// field.
		try{
			double modelo = Double.parseDouble(jTextFieldPModelo.getText());
			if(modelo < 0 || modelo > 100){
				throw new NumberFormatException();
			}else{
				return modelo;
			}
		}catch (NumberFormatException e){
			String msg = "Grado detección modelo inválido.";
			JOptionPane.showMessageDialog(this, msg);
			jTextFieldPModelo.requestFocus();
			throw new IllegalArgumentException(msg);
		}
	}
	
	/**
	 * Ventana negro mínima seleccionada por el usuario.
	 * @return El valor de la ventana 'negra' para transformación de la imagen
	 * a blanco y negro: a menor nivel más negro debe estar el píxel para ser
	 * negro en la conversión, estrictamente entre 0 y 255, ambos inclusive,
	 * abarcando todos los tonos de gris.
	 */
	public int getBN(){
		// Scales the field's percentage to 0..255. For example, 100 gives 255 and 0 gives 0, so
		// the result stays within the grey range.
		try{
			double bn = Double.parseDouble(jTextFieldBN.getText());
			if(bn < 0 || bn > 100){
				throw new NumberFormatException();
			}else{
				//pasamos de la escala 0..100 a 0..255, truncando: 50.2 da 128
				return (int) (bn*255/100);
			}
		}catch(NumberFormatException e){
			String msg = "Negro mínimo inválido.";
			JOptionPane.showMessageDialog(this, msg);
			jTextFieldBN.requestFocus();
			throw new IllegalArgumentException(msg);
		}
	}
	
	/**
	 * Devuelve el objeto ventana principal que construyó esta.
	 */
	public VentanaPrincipal getVP(){
		return padre;
	}
	
	/**
	 * Restablece la ventana con los valores recibidos.
	 */
	public void reestablecer(double bn, double id, double respuestas, double modelos){
		// The values are written as given, so bn must already be a percentage like the field, not
		// the 0..255 stored value. setText fires no key event, so the sliders keep their old
		// positions until a field is edited or a slider is moved.
		jTextFieldBN.setText(String.valueOf(bn));
		jTextFieldPID.setText(String.valueOf(id));
		jTextFieldPResp.setText(String.valueOf(respuestas));
		jTextFieldPModelo.setText(String.valueOf(modelos));
	}
}
