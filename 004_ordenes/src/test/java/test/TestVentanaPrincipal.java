/*
 * Each test gets a new temporary folder and a window that is built and shown on the event thread.
 * tearDown stops the responder loop and then disposes of every window, dialogs included. Because
 * the responder answers dialogs asynchronously, a test sets fichero before it presses a button
 * that opens a chooser, and it reads the messages by their index in mensajes, starting at 0. A
 * pressed button's handler finishes before pulsar returns, but work that goes on in the background
 * is awaited with esperar.
 */
package test;

import GUI.VentanaCalibracion;
import GUI.VentanaPrincipal;
import GUI.VentanaRealimentacion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * The window's jobs, run through its menus and buttons. A helper thread answers the dialogs the
 * window opens: file choosers get {@link #fichero}, message boxes are closed and their messages
 * kept.
 */
public class TestVentanaPrincipal extends TestCase {

	private static final String RESPUESTAS = "ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,"
			+ "ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac,bd,ac";

	private VentanaPrincipal ventana;
	private File dir;
	/**
	 * Volatile because the responder thread reads it while the test thread changes it between
	 * presses.
	 */
	private volatile File fichero;
	/**
	 * Copy-on-write, so the test thread can read and index the list while the responder appends to
	 * it.
	 */
	private final List<String> mensajes = new CopyOnWriteArrayList<String>();
	/**
	 * tearDown clears this to end the loop; the thread is a daemon, so a loop still asleep does
	 * not keep the JVM alive.
	 */
	private volatile boolean respondiendo = true;

	protected void setUp() throws Exception {
		dir = Files.createTempDirectory("Ventana").toFile();
		SwingUtilities.invokeAndWait(() -> {
			ventana = new VentanaPrincipal();
			ventana.setVisible(true);
		});
		Thread respondedor = new Thread(this::responder);
		respondedor.setDaemon(true);
		respondedor.start();
	}

	protected void tearDown() throws Exception {
		respondiendo = false;
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	private void responder() {
		// Holds the dialogs already answered, so a dialog that still shows while its answer waits
		// on the event thread gets only one answer.
		Set<Window> atendidas = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
		while (respondiendo) {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing() || !atendidas.add(w))
					continue;
				JFileChooser fc = buscar(w, JFileChooser.class, null);
				JOptionPane op = buscar(w, JOptionPane.class, null);
				// The chooser is changed only on the event thread; approveSelection closes it with
				// the approve result.
				if (fc != null)
					SwingUtilities.invokeLater(() -> {
						fc.setSelectedFile(fichero);
						fc.approveSelection();
					});
				else if (op != null) {
					// The message goes into the list before the pane is closed, so it is there by
					// the time the modal dialog returns and a test may read it right after pulsar.
					mensajes.add(String.valueOf(op.getMessage()));
					// Setting the value closes a dialog built by JOptionPane, as pressing OK
					// would.
					SwingUtilities.invokeLater(() -> op.setValue(JOptionPane.OK_OPTION));
				} else
					atendidas.remove(w);
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Depth-first search for the first component of the given type whose text starts with texto; a
	 * null texto matches any text, and the result is null when nothing matches. texto is given
	 * only with button or label types, because texto() casts everything else to JLabel.
	 */
	private static <T> T buscar(Component c, Class<T> tipo, String texto) {
		if (tipo.isInstance(c) && (texto == null || texto(c).startsWith(texto)))
			return tipo.cast(c);
		List<Component> hijos = new ArrayList<Component>();
		// The items of a menu live in its popup, not among the menu's own children, so they are
		// added explicitly.
		if (c instanceof JMenu)
			Collections.addAll(hijos, ((JMenu) c).getMenuComponents());
		if (c instanceof Container)
			Collections.addAll(hijos, ((Container) c).getComponents());
		for (Component h : hijos) {
			T t = buscar(h, tipo, texto);
			if (t != null)
				return t;
		}
		return null;
	}

	private static String texto(Component c) {
		return c instanceof AbstractButton ? ((AbstractButton) c).getText() : ((JLabel) c).getText();
	}

	private void pulsar(Container c, String texto) throws Exception {
		AbstractButton b = buscar(c, AbstractButton.class, texto);
		// invokeAndWait returns only when the click's handler is done, including any modal dialog
		// it shows and the responder closes.
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** The text field that follows the label in its panel. */
	private JTextField campo(String etiqueta) {
		JLabel l = buscar(ventana, JLabel.class, etiqueta);
		List<Component> hermanos = List.of(l.getParent().getComponents());
		// The field must be the label's very next sibling; any other component there fails the
		// cast.
		return (JTextField) hermanos.get(hermanos.indexOf(l) + 1);
	}

	private boolean visible(String boton) {
		AbstractButton b = buscar(ventana.getContentPane(), AbstractButton.class, boton);
		// isShowing rather than isVisible, so a button on a panel that is not on screen counts as
		// absent.
		return b != null && b.isShowing();
	}

	/**
	 * Polls every 100 ms for up to 600 rounds, about a minute, then checks once more, so a
	 * condition that is never met fails the test.
	 */
	private static void esperar(BooleanSupplier condicion) throws InterruptedException {
		for (int i = 0; i < 600 && !condicion.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(condicion.getAsBoolean());
	}

	/** Whether the feedback window of a task in the background still shows. */
	private static boolean trabajando() {
		for (Window w : Window.getWindows())
			if (w instanceof VentanaRealimentacion && w.isShowing())
				return true;
		return false;
	}

	public void testCambiarPanel() throws Exception {
		assertFalse(visible("Guardar") || visible("Analizar") || visible("Corregir"));
		pulsar(ventana, "Plantilla");
		assertTrue(visible("Guardar"));
		// Pressing the key A on the window is expected to switch to the analysis panel, as its
		// button would.
		SwingUtilities.invokeAndWait(() -> ventana.dispatchEvent(
				new KeyEvent(ventana, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a')));
		assertTrue(visible("Analizar"));
		pulsar(ventana, "Corrección");
		assertTrue(visible("Corregir"));
		pulsar(ventana, "Salir");
		assertFalse(ventana.isDisplayable());
	}

	private VentanaCalibracion abrirCalibracion() throws Exception {
		AbstractButton item = buscar(ventana, AbstractButton.class, "Configuración");
		// The click is queued without waiting for it, and the dialog is then found by polling the
		// open windows; the responder leaves it alone because it holds no chooser or message pane.
		SwingUtilities.invokeLater(item::doClick);
		// A one-element array lets the lambda hand the found window back.
		VentanaCalibracion[] v = new VentanaCalibracion[1];
		esperar(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof VentanaCalibracion && w.isShowing())
					v[0] = (VentanaCalibracion) w;
			return v[0] != null;
		});
		return v[0];
	}

	/** The fields of the calibration dialog: black and white, ID, answers, model. */
	private static List<JTextField> campos(VentanaCalibracion v) {
		List<JTextField> campos = new ArrayList<JTextField>();
		// Walks exactly three levels below the content pane in component order, so the field
		// indices depend on the dialog's layout.
		for (Component panel : v.getContentPane().getComponents())
			for (Component p : ((Container) panel).getComponents())
				for (Component c : ((Container) p).getComponents())
					if (c instanceof JTextField)
						campos.add((JTextField) c);
		return campos;
	}

	public void testCalibracion() throws Exception {
		// The properties file is copied and written back in finally, so values the dialog stores
		// do not outlast the test.
		File config = new File("ConfigAnalisis.properties");
		byte[] original = Files.readAllBytes(config.toPath());
		try {
			VentanaCalibracion v = abrirCalibracion();
			assertEquals("30.0", campos(v).get(1).getText());
			SwingUtilities.invokeAndWait(() -> campos(v).get(1).setText("42.5"));
			pulsar(v, "Aceptar");
			assertFalse(v.isShowing());
			assertEquals(42.5, analisis.util.AlmacenPropiedades.getInstancia().getPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_ID"));
			assertEquals(249, analisis.util.AlmacenPropiedades.getInstancia().getIntPropiedad("GRADO_PASAR_BN"));

			VentanaCalibracion otra = abrirCalibracion();
			assertEquals("42.5", campos(otra).get(1).getText());
			// Restablecer is expected to refill the fields with the defaults 98.0 and 30.0.
			pulsar(otra, "Restablecer");
			assertEquals("98.0", campos(otra).get(0).getText());
			assertEquals("30.0", campos(otra).get(1).getText());
			JTextField bn = campos(otra).get(0);
			SwingUtilities.invokeAndWait(() -> {
				// A number still being typed, ending in a point, is expected to be left as it is
				// after the key release.
				bn.setText("97.");
				bn.dispatchEvent(new KeyEvent(bn, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_PERIOD, '.'));
			});
			assertEquals("97.", bn.getText());
			pulsar(otra, "Cancelar");
			assertEquals(42.5, analisis.util.AlmacenPropiedades.getInstancia().getPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_ID"));
		} finally {
			Files.write(config.toPath(), original);
		}
	}

	public void testGuardarPlantilla() throws Exception {
		pulsar(ventana, "Plantilla");
		// No extension is given; the window is expected to add .jpg, as the check of jpg below
		// shows.
		fichero = new File(dir, "plantilla");
		// 60 is above the limit of 50, so the first message is the validation error.
		campo("Número de preguntas").setText("60");
		pulsar(ventana, "Guardar");
		assertEquals("Número de preguntas inválido. Debe ser un número entre 1 y 50", mensajes.get(0));

		campo("Número de preguntas").setText("50");
		pulsar(ventana, "Guardar");
		File jpg = new File(dir, "plantilla.jpg");
		// Saving runs in the background behind a feedback window, so the test waits both for the
		// second message and for that window to close.
		esperar(() -> mensajes.size() == 2 && !trabajando());
		assertEquals(jpg + " generada correctamente", mensajes.get(1));
		BufferedImage img = ImageIO.read(jpg);
		assertEquals(1652, img.getWidth());
		assertEquals(2338, img.getHeight());

		fichero = new File(dir, "falta/plantilla.jpg");
		pulsar(ventana, "Guardar");
		esperar(() -> mensajes.size() >= 3 && !trabajando());
		// The pause lets any further message arrive, so the check that exactly one error followed
		// means something.
		Thread.sleep(500);
		assertEquals(List.of("La ruta seleccionada no existe"), mensajes.subList(2, mensajes.size()));
	}

	public void testAnalizar() throws Exception {
		pulsar(ventana, "Análisis");
		ventana.getJTextUbicacionExamenes().setText(new File("acbd.jpeg").getAbsolutePath());
		fichero = new File(dir, "analisis.csv");
		pulsar(ventana, "Analizar");
		esperar(() -> mensajes.contains("Analisis Finalizado"));
		String fila = Files.readAllLines(fichero.toPath()).get(1);
		// The row is expected to have an empty model column and only the first 29 characters of
		// the answers, which is ten questions.
		assertTrue(fila, fila.startsWith("01234567;") && fila.endsWith("acbd.jpeg;;" + RESPUESTAS.substring(0, 29)));
	}

	public void testCorregir() throws Exception {
		File resultados = new File(dir, "analisis.csv");
		Files.write(resultados.toPath(), List.of("ID;Ruta de la imagen;Modelo;Respuestas", "01234567;acbd.jpeg;0;" + RESPUESTAS));
		pulsar(ventana, "Corrección");
		ventana.getJTextUbicacionResultados().setText(resultados.getPath());
		fichero = new File(dir, "notas.csv");
		pulsar(ventana, "Corregir");
		// Without a key for model 0, the window reports the missing key instead of grading.
		assertEquals("No se ha definido la clave del modelo 0", mensajes.get(0));

		campo("Clave del modelo 0").setText(RESPUESTAS);
		pulsar(ventana, "Corregir");
		assertEquals("Corrección Finalizada", mensajes.get(1));
		assertEquals(List.of("ID;correctas;incorrectas;en blanco", "01234567;50;0;0"), Files.readAllLines(fichero.toPath()));
	}
}
