/*
 * Maps key presses on the main window to actions. Escape hides and disposes the window. A, G and C
 * open the analysis, template and correction panels by building the matching order and calling it
 * directly with a null event. Only events whose source equals the window are handled, and key
 * release and key typed events are ignored.
 */
package ordenes;

import GUI.VentanaPrincipal;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class ControlTeclado implements KeyListener
{
    private VentanaPrincipal ventana;
    
    /**
     * Construye un nuevo ControlTeclado que dirija el comportamiento del teclado
     * para la VentanaPrincipal
     * @param ventana La VentanaPrincipal a la que asignar el ControlTeclado
     */
    public ControlTeclado(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* ControlTeclado */
    
    @Override
    public void keyPressed(KeyEvent k)
    {
        // Presses made while a child component has focus carry that component as source, so they
        // fall through and do nothing.
        if (k.getSource().equals(ventana))
            switch (k.getKeyCode())
            {
                case KeyEvent.VK_ESCAPE:
                {
                    ventana.setVisible(false);
                    ventana.dispose();
                    break;
                }
                case KeyEvent.VK_A:
                {
                    // The order never reads its event argument, so a null event is accepted.
                    new OrdenNuevoAnalisis(ventana).actionPerformed(null);
                    break;
                }
                case KeyEvent.VK_G:
                {
                    new OrdenNuevaPlantilla(ventana).actionPerformed(null);
                    break;
                }
                case KeyEvent.VK_C:
                {
                    new OrdenNuevaCorreccion(ventana).actionPerformed(null);
                    break;
                }
            }        
    } /* keyPressed */

    @Override
    public void keyReleased(KeyEvent evento)
    {}

    @Override
    public void keyTyped(KeyEvent evento)
    {}
    
} /* ControlTeclado */
