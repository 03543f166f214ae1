package ordenes;

import GUI.VentanaPrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Le indica a la VentanaPrincipal que muestre las herramientas de Corrección.
 */
public class OrdenNuevaCorreccion implements ActionListener
{
    /**
     * Target window, fixed at construction.
     */
    private VentanaPrincipal ventana;
    
    public OrdenNuevaCorreccion(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenNuevaCorreccion */
    
    @Override
    public void actionPerformed(ActionEvent evento)
    {
        // Switches the main window to the correction tools; the event is unused and may be null.
        ventana.activarPanelCorregir();
    } /* actionPerformed */
    
} /* OrdenNuevaCorreccion */
