package alridor;

import analisis.util.AlmacenPropiedades;
import analisis.util.UtilidadesImagenes;
import analisis.util.UtilidadesImagenesJAI;

import alridor.houghTransform.HoughLine;
import alridor.houghTransform.HoughTransform;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Busca las marcas de impresión en una imagen
 */
public class BuscadorMarcas
{
    private UtilidadesImagenes ui;
    private int nmarcasEncontradas;
    private Punto[] marcas;

    /**
     * Crea el buscador con la imagen y le busca las marcas
     */
    public BuscadorMarcas(Image img) throws IOException
    {
        ui = new UtilidadesImagenesJAI();
        nmarcasEncontradas = 0;
        // Fixed-size array of 4 entries; a mark that was not found stays null.
        marcas = detectarMarcas(img);
    }

    /**
     * Detecta las marcas en la imagen que se le pasa
     *
     * @param img la imagen sobre la que se trabaja
     * @return un array de marcas encontradas
     */
    private Punto[] detectarMarcas(Image img) throws IOException{
        // Vamos a suponer que siempre habrá 4 marcas de impresión en cada imagen
        Punto[] puntos = new Punto[4];

        Image[] imgs = new Image[4];

        for(int i=0; i<imgs.length; i++){
            // Configured positions and sizes are percentages of the image. For example,
            // X0_MARCA0=5 on an 800 px wide image gives x=40.
            int x = AlmacenPropiedades.getInstancia().getIntPropiedad("X0_MARCA"+i)*img.getWidth(null)/100;
            int y = AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_MARCA"+i)*img.getHeight(null)/100;
            int dx = AlmacenPropiedades.getInstancia().getIntPropiedad("DX_MARCA")*img.getWidth(null)/100;
            int dy = AlmacenPropiedades.getInstancia().getIntPropiedad("DY_MARCA")*img.getHeight(null)/100;
            Region r = new Region(x, y, dx, dy);
            imgs[i] = ui.recortar(img, r);
            // The point is in crop coordinates, so the crop origin is added to get full-image
            // coordinates.
            Punto p = getPuntoCorte(imgs[i]);
            if(p != null) {
                p.addX(r.getX());
                p.addY(r.getY());
                puntos[i] = new Punto(p.getX(),p.getY());
                // Counts only the marks found; the returned array keeps null entries in the other
                // positions.
                nmarcasEncontradas++;
            }
        }
        return puntos;
    }

    /**
     * Devuelve el número de marcas encontradas
     *
     * @return el número de marcas encontradas
     */
    public int getNMarcasEncontradas() {
        return nmarcasEncontradas;
    }

    /**
     * Devuelve las marcas encontradas
     *
     * @return las marcas encontradas
     */
    public Punto[] getMarcas() {
        return marcas;
    }
    
    /**
     * Obtiene el posible punto de corte de la imagen, resultante de visualizar el resultado de la transformada de Hough
     *
     * @param img la imagen a analizar, recortada, en escala de grises
     * @return el punto de corte, null si no ha encontrado ninguno
     */
    private Punto getPuntoCorte(Image img) throws IOException
    {
        BufferedImage bi = (BufferedImage)img;

        // Pasamos la imagen a blanco y negro
        bi = (BufferedImage)ui.convertirBN(bi, AlmacenPropiedades.getInstancia().getIntPropiedad("GRADO_PASAR_BN"));
        // Invertimos los colores (para aplicar la transformada de Hough)
        bi = (BufferedImage)ui.invertir(bi);

        // Fewer than two lines cannot cross, so there is no candidate point.
        Vector<HoughLine> v = HoughTransform.getLines(bi);

        // Buscamos el punto de corte
        // Como podrán ser mas de 2 líneas se verán en la transformada identificando dos veces cada punto
        if(v.size()<=1)
            return null;

        // The same intersection can come from several line pairs. contains and indexOf rely on
        // Punto's equals to merge them and count repeats.
        List<PuntoContable> points = new LinkedList<PuntoContable>();
        for(int i=0; i<v.size(); i++)
            for(int j=i+1; j<v.size(); j++)
                // Dos lineas perpendiculares se cortan en un punto en la imagen
                if(v.get(i).esPerpendicular(v.get(j))){
                    Punto p = v.get(i).getPuntoCorte(v.get(j),bi.getWidth(),bi.getHeight());
                    if(p != null){
                        // Si ya se había visto ese punto lo contamos
                        if(points.contains(new PuntoContable(p))){
                            PuntoContable pc = points.get(points.indexOf(new PuntoContable(p)));
                            pc.inc();               
                        }
                        else
                            points.add(new PuntoContable(p));
                    }
                }

        // Una vez contadas las apariciones, probamos los puntos de más a menos vistos
        Collections.sort(points);
        // The sort is ascending by count, so reversing it tries the most frequently seen point
        // first.
        Collections.reverse(points);
        Iterator<PuntoContable> iterator = points.iterator();

        PuntoContable pc;
        while(iterator.hasNext()){
            pc = iterator.next();
            // The check runs on the thresholded, inverted copy, where the strokes are the bright
            // pixels.
            if(esPuntoValido(pc, bi))
                return pc;
        }

        return null;
    }

    /**
     * Averigua si el punto es válido, para ser válido tiene que haber líneas en los 4 cuadrantes alrededor del punto
     *
     * @param p el punto a analizar
     * @param img la imagen sobre la que se está trabajando
     * @return verdadero si ha pasado todas las pruebas (tiene líneas en los 4 cuadrantes), false cualquier otro caso
     */
    private boolean esPuntoValido(Punto p, Image img){
        BufferedImage bi = (BufferedImage)img;
        // Requires a bright pixel in each of four 90-degree sectors around the point, as expected
        // where two strokes cross.
        if(cortaEnSector(p, bi, -45, 45) &&
           cortaEnSector(p, bi, 45, 135) &&
           cortaEnSector(p, bi, 135, 225) &&
           cortaEnSector(p, bi, 225, 315))
            return true;
        else
            return false;
    }

    /**
     * Comprueba si en el arco de circunferencia alrededor del punto, entre los ángulos alpha0 y alphan,
     * hay algún píxel claro
     *
     * @param p el centro de la circunferencia
     * @param img la imagen sobre la que se está trabajando
     * @param alpha0 el ángulo inicial, en grados
     * @param alphan el ángulo final, en grados
     * @return verdadero si algún píxel del arco supera el valor 128, false en cualquier otro caso
     */
    private boolean cortaEnSector(Punto p, Image img, int alpha0, int alphan){
        BufferedImage bi = (BufferedImage)img;
        Raster r = bi.getData();

        // Samples a circle of fixed radius 10 px at 1-degree steps. Pixels outside the image are
        // skipped, so points near the edge fail more easily.
        int radius = 10;
        int xi, yi, xc = p.getX(), yc = p.getY();

        // Recorremos el circulo y detectamos color
        for(int i=alpha0; i<alphan; i++){
            xi = xc+(int)(radius*Math.cos(Math.toRadians(i)));
            yi = yc+(int)(radius*Math.sin(Math.toRadians(i)));
            if(xi>=0 && xi<bi.getWidth() && yi>=0 && yi<bi.getHeight())
                if(r.getPixel(xi, yi, (int[])null)[0] > 128)
                    return true;
        }
        return false;
    }
}
