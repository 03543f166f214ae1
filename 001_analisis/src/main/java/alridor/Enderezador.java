package alridor;

import analisis.util.UtilidadesImagenes;
import analisis.util.UtilidadesImagenesJAI;

import exception.InsuficientesMarcasException;

import java.awt.Image;
import java.io.IOException;

/**
 * Clase con los métodos necesarios para enderezar una imagen
 */
public class Enderezador
{
    private UtilidadesImagenes ui;
    /**
     * Created eagerly, so a single shared instance exists from class load onward.
     */
    private static Enderezador instancia = new Enderezador();

    public static Enderezador getInstancia(){
        return instancia;
    }

    /** Crea el enderezador de imágenes*/
    private Enderezador()
    {
        ui = new UtilidadesImagenesJAI();
    }

    /**
     * Endereza la imagen img dada la posición de 4 marcas
     *
     * @param img la imagen a enderezar
     * @return la imagen enderezada
     * @throws exception.InsuficientesMarcasException en el caso de que no se haya podido enderezar
     */
    public Image enderezar(Image img) throws InsuficientesMarcasException, IOException{

        // Si la imagen es muy oscura no se puede encontrar la marca de impresión porque hay mucho ruido
        // Subimos el contraste hasta encontrar la imagen clara
        while(ui.valorMedio(img)<250){
            img = ui.setContrast(img, 20);
        }

        // Buscamos las marcas de impresión
        BuscadorMarcas bm = new BuscadorMarcas(img);
        // Comprobamos si hemos encontrado suficientes marcas como para enderezar la imagen
        if(bm.getNMarcasEncontradas()<2)
            throw new InsuficientesMarcasException("No se encontraron suficientes marcas para alridor la imagen");

        // Detectamos el ángulo de desviación
        double angle = calcularAngulo(bm.getMarcas());

        // Rotamos la imagen
        if(Math.abs(Math.toDegrees(angle))>0.3)
            return ui.rotar(img, angle);
        else
            return img;
    }

    /**
     * Averigua el ángulo de inclinación a partir de la posición de las marcas de impresión
     *
     * @param puntos los puntos donde se han detectado las marcas (en caso de no haberse detectado
     * ninguna marca en un vértice, este será null
     * @return el ángulo medio calculado
     */
    public double calcularAngulo(Punto[] puntos){

        // Averages one estimate per pair of marks found. Positions 0-1 and 2-3 are horizontal
        // pairs, 0-2 and 1-3 are vertical pairs, and 0-3 and 1-2 are diagonals. With no pair, the
        // result is 0/0, which is NaN.
        double angulo = 0;
        int nCalculos=0;

        if(puntos[0] != null && puntos[1] != null){
            angulo+=calcularAnguloHorizontal(puntos[0],puntos[1]);
            nCalculos++;
        }
        if(puntos[0] != null && puntos[2] != null){
            angulo+=calcularAnguloVertical(puntos[0],puntos[2]);
            nCalculos++;
        }
        if(puntos[0] != null && puntos[3] != null){
            angulo+=calcularAnguloDiagonal(puntos[0],puntos[3]);
            nCalculos++;
        }


        if(puntos[1] != null && puntos[2] != null){
            angulo+=calcularAnguloDiagonal(puntos[1],puntos[2]);
            nCalculos++;  
        }
        if(puntos[1] != null && puntos[3] != null){
            angulo+=calcularAnguloVertical(puntos[1],puntos[3]);
            nCalculos++;
        }


        if(puntos[2] != null && puntos[3] != null){
            angulo+=calcularAnguloHorizontal(puntos[2],puntos[3]);
            nCalculos++;
        }

        return angulo/nCalculos;
    }

    /**
     * Calcula el ángulo de la recta con la vertical del eje de coordenadas
     *
     * @param p1 uno de los extremos de la recta
     * @param p2 el otro extremo de la recta
     * @return el angulo positivo si la gradiente es positiva y negativo si la gradiente es negativa
     */
    private double calcularAnguloVertical(Punto p1, Punto p2){
        // When both points share a y, the division gives ±infinity and atan gives π/2. The sign is
        // taken from the x difference alone.
        double opuesto = p2.getX()-p1.getX(), adyacente = p2.getY()-p1.getY();

        double abs = Math.abs(Math.atan(opuesto/adyacente));

        // Comprobamos si es pendiente negativa o positiva
        if(opuesto<0)
            return -abs;
        else
            return abs;
    }

    /**
     * Calcula el ángulo de la recta con la horizontal del eje de coordenadas
     *
     * @param p1 uno de los extremos de la recta
     * @param p2 el otro extremo de la recta
     * @return el angulo positivo si la gradiente es negativa y negativo si la gradiente es positiva
     */
    private double calcularAnguloHorizontal(Punto p1, Punto p2){
        double opuesto = p2.getY()-p1.getY(), adyacente = p2.getX()-p1.getX();

        // The result is negated when p2 lies lower than p1 in image coordinates, where y grows
        // downwards.
        double abs = Math.abs(Math.atan(opuesto/adyacente));

        // Comprobamos si es pendiente positiva o negativa
        if(opuesto>0)
            return -abs;
        else
            return abs;
    }

    /**
     * Calcula la desviación de la recta respecto a una diagonal de 55.9 grados con la horizontal
     *
     * @param p1 uno de los extremos de la recta
     * @param p2 el otro extremo de la recta
     * @return el angulo negativo si la imagen está girada en el sentido de las agujas del reloj,
     * positivo en otro caso
     */
    private double calcularAnguloDiagonal(Punto p1, Punto p2){
        double opuesto = p2.getY()-p1.getY(), adyacente = p2.getX()-p1.getX();

        double angle = Math.atan(opuesto/adyacente);

        // Measures the difference from a fixed 55.9 degree diagonal, so the estimate assumes the
        // marks keep that layout. Turning the sheet clockwise steepens the 0-3 diagonal and
        // flattens the 1-2 one.
        double desviacion = Math.toRadians(55.9)-Math.abs(angle);

        // Comprobamos si es pendiente positiva o negativa
        if(angle<0)
            return -desviacion;
        else
            return desviacion;
    }
}
