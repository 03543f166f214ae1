package ordenes.llamadas;

import GUI.VentanaPrincipal;
import GUI.VentanaRealimentacion;

import filtros.FiltroIMG;

import generar.AlmacenPropiedades;
import generar.Generador;
import generar.plantilla.Cabecera;
import generar.plantilla.CabeceraTexto;
import generar.plantilla.LineaTexto;
import generar.plantilla.exportar.Exportador;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Genera un filechooser (no especificado al construir el lsitener) con el que
 * el usuario especificara donde guardar la plantilla
 */
public class OrdenGenerar implements ActionListener
{
    /**
     * Generates the template off the event thread using values gathered beforehand.
     */
    class Task extends SwingWorker<Void,Void>
    {
        private int resolucion;
        private int npreguntas;
        private int nrespuestas;
        private int ncasillasID;
        private int nmodelos;
        private Cabecera cabecera;
        private Exportador exportador;
        private boolean generada=false;
        
        /**
         * Construye una nueva Tarea que genera la plantilla en segundo plano.
         * @param resolucion
         * @param npreguntas
         * @param nrespuestas
         * @param ncasillasID
         * @param nmodelos
         * @param cabecera
         * @param exportador 
         */
        public Task(int resolucion,int npreguntas,int nrespuestas,int ncasillasID,int nmodelos,Cabecera cabecera,Exportador exportador)
        {
            this.resolucion=resolucion;
            this.npreguntas=npreguntas;
            this.nrespuestas=nrespuestas;
            this.ncasillasID=ncasillasID;
            this.nmodelos=nmodelos;
            this.cabecera=cabecera;
            this.exportador=exportador;
        } /* Task */
              
        @Override
        public Void doInBackground()
        {
            try
            {
                Generador generador=new Generador();
                generador.generar(resolucion, npreguntas, nrespuestas, ncasillasID, nmodelos, cabecera, exportador);
                generada=true;
            }catch (IllegalArgumentException e)
            {SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ventana,e.getMessage()));}
            catch (IOException e)
            {SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ventana,e.getMessage()));}
            // Errors are shown on the event thread and swallowed, so done() always runs.
            return null;
        } /* doInBackground */
        
        @Override
        public void done()
        {
            Toolkit.getDefaultToolkit().beep();
            ventanaRealimentacion.setVisible(false);
            // Success is reported only once the template has been written.
            if (generada) JOptionPane.showMessageDialog(ventana,destino+" generada correctamente");//NOI18N
        } /* done */
        
    } /* Task */
    
    private VentanaPrincipal ventana;
    private VentanaRealimentacion ventanaRealimentacion;
    private String destino;
    
    /**
     * Construye una nueva OrdenGenerar
     * @param ventana La ventana sobre la que lanzar el diálogo de selección de ubicación y la realimentación
     */
    public OrdenGenerar(VentanaPrincipal ventana)
    {
        this.ventana=ventana;
    } /* OrdenGenerar */
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            //Pedimos donde guardar
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new FiltroIMG());

            int respuesta = fc.showSaveDialog(ventana);

            if (respuesta!=JFileChooser.APPROVE_OPTION)
                return;


            destino= fc.getSelectedFile().getAbsolutePath();

            //Ponemos la extension si no la tiene (por si la borramos)
            if (destino.indexOf('.')==-1) destino+=".jpg";

            int resolucion=ventana.getResolucion();
            int npreguntas=ventana.getNPreguntas();
            int nrespuestas=ventana.getNRespuestas();
            int ncasillasID = ventana.getNCasillasID();
            int nmodelos=0;
            if (ventana.hayModelos()) nmodelos=ventana.getNModelos();

            AlmacenPropiedades alm=AlmacenPropiedades.getInstancia();

            // Page size in pixels: DIN A4 inches times dots per inch; at 100 that gives 826 by
            // 1169.
            int w=(int)(resolucion*8.26);
            int h=(int)(resolucion*11.69);
            // Header bounds are stored as percentages of the page; with w=826 and X0=10, x0 is 82.
            // Integer division truncates.
            int x0=(alm.getIntPropiedad("X0_CABECERA")*w)/100;
            int xn=(alm.getIntPropiedad("XN_CABECERA")*w)/100;
            int y0=(alm.getIntPropiedad("Y0_CABECERA")*h)/100;
            int yn=(alm.getIntPropiedad("YN_CABECERA")*h)/100;

            Vector<LineaTexto> lineas = new Vector<LineaTexto>();

            // Four header lines are taken; just before the fourth, an empty spacer line of height
            // resolucion/5 is added, so lineas holds five entries.
            for (int i=0;i<4;i++)
            {
                if (i==3)lineas.add(new LineaTexto("","Arial",resolucion/5));
                // Sizes are parsed from text; a non-numeric size throws NumberFormatException,
                // which is not caught here.
                lineas.add(new LineaTexto(ventana.getLineasCabecera()[i],"Arial",Integer.parseInt(ventana.getTamCabecera()[i])));//NOI18N
            }

            CabeceraTexto cabecera = new CabeceraTexto(xn-x0, yn-y0, lineas);

            Exportador exportador = Exportador.crearExportador("djpg", destino);
            ventanaRealimentacion=new VentanaRealimentacion(ventana,"Generando");//NOI18N
            Task t= new Task(resolucion,npreguntas,nrespuestas,ncasillasID,nmodelos,cabecera,exportador);
            t.execute();
        } catch (IllegalArgumentException e1)
        {JOptionPane.showMessageDialog(ventana,e1.getMessage());}
        catch (IOException e1)
        {JOptionPane.showMessageDialog(ventana,e1.getMessage());}
    } /* actionPerformed */
    
} /* OrdenGenerar */
