/*
 * Closes the given dialog by disposing and hiding it, without storing anything.
 */
package ordenes.calibracion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

public class OrdenCerrar implements ActionListener
{
    private JDialog ventana;
    
    public OrdenCerrar(JDialog ventana)
    {
        this.ventana=ventana;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        ventana.dispose();
        ventana.setVisible(false);
    }
}
