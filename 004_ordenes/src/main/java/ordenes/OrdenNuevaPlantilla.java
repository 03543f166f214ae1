package ordenes;

import GUI.VentanaPrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Le ordena a la ventana principal a mostrar las herramientas para generar
 * plantillas.
 */
public class OrdenNuevaPlantilla implements ActionListener
{
    /**
     * Target window, fixed at construction.
     */
    private VentanaPrincipal ventana;
    
    public OrdenNuevaPlantilla(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenNuevaPlantilla */
    
    @Override
    public void actionPerformed(ActionEvent evento)
    {
        // Switches the main window to template generation; the event is unused and may be null.
        ventana.activarPanelGenerar();
    } /* actionPerformed */
    
} /* OrdenNuevaPlantilla */
