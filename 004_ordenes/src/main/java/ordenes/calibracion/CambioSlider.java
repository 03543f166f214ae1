/*
 * Mirrors the slider's integer position into a text field as a decimal divided by ratio; with
 * ratio 100, a value of 250 shows as "2.5".
 */
package ordenes.calibracion;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Pone el valor del slider, dividido por el ratio, en el JTextField asociado
 */
public class CambioSlider implements ChangeListener
{
    private JTextField jtext;
    private int ratio;
    
    public CambioSlider(JTextField jtext,int ratio)
    {
        this.jtext=jtext;
        this.ratio=ratio;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        if (e.getSource() instanceof JSlider)
        {
            JSlider js = (JSlider)e.getSource();
            double valor=(double)js.getValue()/ratio;
            // The caret is restored to its old position, but if the new text is shorter than that
            // position, the caret goes to the start.
            int cursor=jtext.getCaretPosition();
            jtext.setText(String.valueOf(valor));
            try{jtext.setCaretPosition(cursor);}
            catch (IllegalArgumentException ex){jtext.setCaretPosition(0);}
        }
    }
}
