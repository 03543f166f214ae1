package ordenes;

import GUI.VentanaCalibracion;
import GUI.VentanaPrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Muestra las opciones para calibrar los parametros para los filtros de
 * procesamiento de imagenes.
 */
public class OrdenOpciones implements ActionListener
{
    /**
     * Owner window for the calibration dialog.
     */
    private VentanaPrincipal ventana;
    
   /**
    * Construye un nuevo OrdenOpciones para la ventana dada
     * @param ventana la ventana a la que se le mostraran las opciones
    */ 
    public OrdenOpciones(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenOpciones */
    
    /**
     * Muestra el panel de opciones
     * @param evento el evento que dispara la accion
     */
    @Override
    public void actionPerformed(ActionEvent evento)
    {
        // Every click creates a new calibration window owned by the main window; nothing here
        // stops several from being open at once.
        new VentanaCalibracion(ventana);
    } /* actionPerformed */
    
} /* OrdenOpciones */
