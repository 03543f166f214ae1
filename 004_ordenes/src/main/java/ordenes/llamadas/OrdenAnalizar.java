package ordenes.llamadas;

import GUI.VentanaPrincipal;
import GUI.VentanaRealimentacion;

import analisis.Analizador;
import analisis.cargarimg.CargadorImagen;
import analisis.cargarimg.ConstructorCargadores;
import analisis.exportar.ExportadorExamen;

import exception.LoggerException;

import filtros.FiltroCSV;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Genera un filechooser (no especificado al construir el lsitener) con el que
 * el usuario especificara donde guardar el examen, y lanza el proceso de analisis
 * en segundo plano
 */
public class OrdenAnalizar implements ActionListener
{
    //Atributos--------------------------------------------------------------
    
    class Task extends SwingWorker<Void,Void>
    {
        /**
         * Values are copied on the event thread so the background work never reads the window.
         */
        private int npreguntas;
        private int nrespuestas;
        private int ncasillasID;
        private int nmodelos;
        private Vector<CargadorImagen> cargadores;
        private ExportadorExamen exportador;
        
        /**
         * Construye una nueva Tarea que analiza en segundo plano.
         * @param npreguntas
         * @param nrespuestas
         * @param ncasillasID
         * @param nmodelos
         * @param cargadores
         * @param exportador 
         */
        public Task(int npreguntas,int nrespuestas,int ncasillasID,int nmodelos,Vector<CargadorImagen> cargadores,ExportadorExamen exportador)
        {
            this.npreguntas=npreguntas;
            this.nrespuestas=nrespuestas;
            this.ncasillasID=ncasillasID;
            this.nmodelos=nmodelos;
            this.cargadores=cargadores;
            this.exportador=exportador;
        } /* Task */
              
        @Override
        public Void doInBackground()
        {
            try
            {
                Analizador analizador= new Analizador();
                // Errors are shown from the worker thread and then swallowed, so done() still runs
                // and still reports the analysis as finished.
                analizador.analiza(npreguntas,nrespuestas,ncasillasID,nmodelos,cargadores,exportador);
            }catch (IllegalArgumentException e)
            {JOptionPane.showMessageDialog(ventana,e.getMessage());}
            catch (IOException e)
            {JOptionPane.showMessageDialog(ventana,e.getMessage());}
            return null;
        } /* doInBackground */
        
        @Override
        public void done()
        {
            Toolkit.getDefaultToolkit().beep();
            // done() runs on the event thread; the feedback window was set by the last
            // actionPerformed, so a second concurrent analysis would replace it.
            ventanaRealimentacion.setVisible(false);
            JOptionPane.showMessageDialog(ventana,"Analisis Finalizado");
        } /* done */
        
    } /* Task */
    
    
    private VentanaPrincipal ventana;
    private VentanaRealimentacion ventanaRealimentacion;
    /**
     * Static last save folder, shared across instances; null means the platform default.
     */
    private static String directorioInicial=null;
    
    //Operaciones------------------------------------------------------------
    
    /**
     * Construye una nueva OrdenAnalizar
     * @param ventana La ventana sobre la que lanzar el diálogo de selección de ubicación y la realimentación
     */
    public OrdenAnalizar(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenAnalizar */
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            //Pedimos donde guardar
            JFileChooser fc = new JFileChooser(directorioInicial);
            fc.setFileFilter(new FiltroCSV());//NOI18N
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

            int respuesta = fc.showSaveDialog(ventana);

            if (respuesta!=JFileChooser.APPROVE_OPTION)
                return;

            directorioInicial=fc.getSelectedFile().getParent();

            // The source path is wrapped in double quotes, presumably for the loader's argument
            // format.
            String fuente = "\""+ventana.getUbicacionExamenes()+"\"";
            // The closing quote goes after the extension, which is added when the name has none.
            String destino= "\""+fc.getSelectedFile().getAbsolutePath();

            //Ponemos la extensión si no la tiene (por si la borramos)
            if (destino.indexOf('.')==-1) destino+=".csv";//NOI18N
            destino+="\"";

            int npreguntas=ventana.getNPreguntas();
            int nrespuestas=ventana.getNRespuestas();
            int ncasillasID = ventana.getNCasillasID();
            int nmodelos=0;
            // Zero models means the sheets have no model boxes.
            if (ventana.hayModelos()) nmodelos=ventana.getNModelos();

            Vector<CargadorImagen> cargadores = new ConstructorCargadores().construirCargadoresImagen("s", fuente);
            ExportadorExamen export = ExportadorExamen.crearExportador("d", (destino));
            // The feedback window is created before the worker starts, so done() always has it to
            // hide.
            ventanaRealimentacion=new VentanaRealimentacion(ventana,"Analizando");//NOI18N
            Task t= new Task(npreguntas,nrespuestas,ncasillasID,nmodelos,cargadores,export);
            t.execute();
        } catch (IllegalArgumentException e1)
        {JOptionPane.showMessageDialog(ventana,e1.getMessage());}
        catch (LoggerException e1)
        {JOptionPane.showMessageDialog(ventana,e1.getMessage());}
        catch (NullPointerException e2)
        {e2.printStackTrace();}
        catch (Exception e1)
        {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(ventana,e1.getMessage());
            Analizador.logger.log(Level.SEVERE,e1.getMessage());
        }
    } /* actionPerformed */
    
} /* OrdenAnalizar */
