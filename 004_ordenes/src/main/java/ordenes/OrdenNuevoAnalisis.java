package ordenes;

import GUI.VentanaPrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Le indica a la VentanaPrincipal que muestre el panel para realizar un análisis.
 */
public class OrdenNuevoAnalisis implements ActionListener
{
    /**
     * Target window, fixed at construction.
     */
    private VentanaPrincipal ventana;
    
    public OrdenNuevoAnalisis(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenNuevoAnalisis */
    
    @Override
    public void actionPerformed(ActionEvent evento)
    {
        // Switches the main window to the analysis panel; the event is unused and may be null.
        ventana.activarPanelAnalizar();
    } /* actionPerformed */
    
} /* OrdenNuevoAnalisis */
