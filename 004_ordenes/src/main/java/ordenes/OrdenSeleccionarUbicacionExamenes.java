package ordenes;

import GUI.VentanaPrincipal;

import filtros.FiltroIMG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Genera un FileChooser que busca datos de imagenes y luego pone la ubicación
 * en el campo de texto asociado
 */
public class OrdenSeleccionarUbicacionExamenes implements ActionListener
{
    //-----[ Atributos ]--------------------------------------------------------
    
    private VentanaPrincipal ventana;
    /**
     * Static, so the last folder chosen is shared by every instance and survives between clicks;
     * null makes the chooser open in the platform default folder.
     */
    private static String directorio=null;
    
    //-----[ Operaciones ]------------------------------------------------------
    
    /**
     * Construye un nuevo OrdenSeleccionarUbicacionExamenes. Este usará el campo
     * de texto de la ventana para facilitar la introducción de la ubicación
     * @param ventana La ventana cuyo campo de texto mostrará la ubicacion elegida
     */
    public OrdenSeleccionarUbicacionExamenes(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenSeleccionarUbicacionExamenes */
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JFileChooser fc = new JFileChooser(directorio);
        // Both files and folders are accepted, so either one image or a whole folder of images can
        // be named.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fc.setFileFilter(new FiltroIMG());

        //Mostramos el dialogo
        int respuesta = fc.showOpenDialog(ventana);

        //Ponemos la ubicacion
        if (respuesta == JFileChooser.APPROVE_OPTION)
        {
            // The full path goes into the text field; the remembered folder is the file's parent,
            // or the folder itself when a folder was picked.
            ventana.getJTextUbicacionExamenes().setText(fc.getSelectedFile().getAbsolutePath());
            if (fc.getSelectedFile().isFile())
                directorio = fc.getSelectedFile().getParent();
            else
                directorio = fc.getSelectedFile().getAbsolutePath();
        } /* if */
    } /* actionPerformed */

} /* OrdenSeleccionarUbicacionExamenes */
