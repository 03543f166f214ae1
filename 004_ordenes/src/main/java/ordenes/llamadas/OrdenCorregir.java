/*
 * Grades results in bulk. It asks where to save the grades and builds one Solucion per model key
 * from the main window. It then reads the results location through an Entrada, grades with
 * Calificador and writes the grades through an Exportador. The whole run happens inside the
 * listener call, and any failure is shown in a dialog.
 */
package ordenes.llamadas;

import GUI.VentanaPrincipal;

import califica.Calificador;
import califica.CriterioCorreccion;
import califica.Solucion;
import califica.io.Entrada;
import califica.io.Exportador;

import exception.LoggerException;

import filtros.FiltroCSV;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Corrige masivamente los resultados especificados por el examinador y exporta
 * las notas a un fichero csv
 */
public class OrdenCorregir implements ActionListener
{
    private VentanaPrincipal ventana;
    
    public OrdenCorregir(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new FiltroCSV());//NOI18N
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

            int respuesta = fc.showSaveDialog(ventana);

            if (respuesta!=JFileChooser.APPROVE_OPTION)
                return;

            String fuente = ventana.getUbicacionResultados();
            // A path with no dot gets ".csv" added, so "notas" becomes "notas.csv"; a dot anywhere
            // in the path, even in a folder name, skips this.
            if (fuente.indexOf('.')==-1) fuente+=".csv";
            int respuestas = ventana.getMaxRespClave();
            String[] claves = ventana.getClaves();
            // Model numbers are the array indices, so the first key is model 0.
            Solucion[] soluciones = new Solucion[claves.length];
            for (int i=0;i<soluciones.length;i++)
            {
                // An empty key stops the run before any file is opened. It is caught by the
                // generic handler below.
                if (claves[i].length()==0) throw new Exception("No se ha definido la clave del modelo "+i);
                soluciones[i] = new Solucion(i,claves[i],respuestas);
            } /* for */
            String destino = fc.getSelectedFile().getAbsolutePath();
            //Ponemos la extensión si no la tiene (por si la borramos)
            if (destino.indexOf('.')==-1) destino+=".csv";//NOI18N

            CriterioCorreccion criterio = CriterioCorreccion.getCriterioCorreccion(null);
            Entrada entrada = Entrada.creaEntrada("s", fuente);
            Exportador export = Exportador.crearExportador("d", (destino));
            new Calificador().calificar(soluciones, criterio, entrada, export);
            JOptionPane.showMessageDialog(ventana,"Corrección Finalizada");
        }   catch (IllegalArgumentException ex)
            {JOptionPane.showMessageDialog(ventana,ex.getMessage());}
            catch (LoggerException ex)
            {JOptionPane.showMessageDialog(ventana,ex.getMessage());}
            catch(Exception ex)
            {
                // General failures, such as an empty key, are shown and also logged as severe.
                JOptionPane.showMessageDialog(ventana,ex.getMessage());
                Calificador.logger.log(Level.SEVERE, ex.getMessage());
            }
    }
}
