package ordenes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Una ActionListener para un JCheckBox.
 * Si se desmarca el JCheckBox se desahibilita un campo de texto y viceversa.
 */
public class AccionMarcarCheckBoxModelo implements ActionListener
{
    //----[ Atributos ]---------------------------------------------------------
    
    private JCheckBox checkBoxDisparador;
    /**
     * Both references are kept for the listener's lifetime and must be non-null before the first
     * click.
     */
    private JTextField textFieldAsociado;
    
    //----[ Operaciones ]-------------------------------------------------------
    
    /**
     * Construye una nueva AccionMarcarCheckBoxModelo
     * @param checkBoxDisparador El JCheckBox que disparara la accion
     * @param textFieldAsociado El JTextField que se verá afectado
     */
    public AccionMarcarCheckBoxModelo(JCheckBox checkBoxDisparador,JTextField textFieldAsociado)
    {
        this.checkBoxDisparador=checkBoxDisparador;
        this.textFieldAsociado=textFieldAsociado;
    } /* AccionMarcarCheckBoxModelo */
    
    @Override
    public void actionPerformed(ActionEvent evento)
    {
        // The field's enabled state mirrors the checkbox on every click; it is only updated here,
        // so a checkbox set in code without firing an action leaves the field out of sync.
        if (checkBoxDisparador.isSelected())
            textFieldAsociado.setEnabled(true);
        else
            textFieldAsociado.setEnabled(false);
    } /* actionPerformed */
    
} /* AccionMarcarCheckBoxModelo */
