package ordenes;

import GUI.VentanaPrincipal;

import filtros.FiltroCSV;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Genera un FileChooser que busca ficheros de resultados (csv) y luego pone la
 * ubicación en el campo de texto asociado
 */
public class OrdenSeleccionarUbicacionResultados implements ActionListener
{
    //-----[ Atributos ]--------------------------------------------------------
    
    private VentanaPrincipal ventana;
    /**
     * Static, so the last folder chosen is shared by every instance and persists between clicks;
     * null opens the chooser in the platform default folder.
     */
    private static String directorio=null;
    
    //-----[ Operaciones ]------------------------------------------------------
    
    /**
     * Construye un nuevo OrdenSeleccionarUbicacionResultados. Este usará el campo
     * de texto de la ventana para facilitar la introducción de la ubicación
     * @param ventana La ventana cuyo campo de texto mostrará la ubicacion elegida
     */
    public OrdenSeleccionarUbicacionResultados(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenSeleccionarUbicacionResultados */
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JFileChooser fc = new JFileChooser(directorio);
        // Both files and folders may be chosen; the filter only limits which files are listed.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fc.setFileFilter(new FiltroCSV());

        //Mostramos el dialogo
        int respuesta = fc.showOpenDialog(ventana);

        //Ponemos la ubicacion
        if (respuesta == JFileChooser.APPROVE_OPTION)
        {
            // The full path is written to the results field; the next dialog opens in the parent
            // of a file, or inside a chosen folder.
            ventana.getJTextUbicacionResultados().setText(fc.getSelectedFile().getAbsolutePath());
            if (fc.getSelectedFile().isFile())
                directorio = fc.getSelectedFile().getParent();
            else
                directorio = fc.getSelectedFile().getAbsolutePath();
        } /* if */     
    } /* actionPerformed */

} /* OrdenSeleccionarUbicacionResultados */
