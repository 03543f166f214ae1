/*
 * Restores the calibration window to fixed values kept in static fields shared by every instance.
 */
package ordenes.calibracion;

import GUI.VentanaCalibracion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OrdenReestablecer implements ActionListener
{
    private static double bn=98;
    private static double id=30;
    private static double respuestas=10;
    private static double modelos=30;
    private VentanaCalibracion ventana;
    
    public OrdenReestablecer(VentanaCalibracion ventana)
    {
        this.ventana=ventana;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Arguments go in the order bn, id, respuestas, modelos, that is 98, 30, 10 and 30.
        ventana.reestablecer(bn,id,respuestas,modelos);
    }
}
