/*
 * Writes the four values read from the calibration window into the shared property store and then
 * closes the window. If a write throws IOException, its message is shown in a dialog and the
 * window stays open.
 */
package ordenes.calibracion;

import GUI.AlmacenPropiedades;
import GUI.VentanaCalibracion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Aplica los cambios y le pide a la ventana que se cierre
 */
public class OrdenAceptar implements ActionListener
{
    private VentanaCalibracion ventana;
    
    public OrdenAceptar(VentanaCalibracion ventana)
    {
        this.ventana=ventana;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            AlmacenPropiedades propiedades = AlmacenPropiedades.getInstancia();
            // The three minimum black percentages are stored as doubles and the black-and-white
            // grade as an int; a failure partway leaves the earlier keys already set.
            propiedades.setPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_ID",ventana.getPID());
            propiedades.setPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_RESPUESTAS",ventana.getPRespuestas());
            propiedades.setPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_MODELO",ventana.getPModelo());
            propiedades.setPropiedadInt("GRADO_PASAR_BN",ventana.getBN());
            // Closing happens only after all four writes succeed.
            ventana.dispose();
            ventana.setVisible(false);
        } catch (IOException ex){JOptionPane.showMessageDialog(ventana,ex.getMessage());}
    }
}
