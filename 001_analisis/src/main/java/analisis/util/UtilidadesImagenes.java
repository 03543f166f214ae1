package analisis.util;

import alridor.Region;

import java.awt.Image;

/**
 * Interfaz que abstrae la tecnología usada para las transformaciones matemáticas a las imágenes
 */
public interface UtilidadesImagenes
{
    /**
     * Rota una imagen el ángulo indicado
     * @param img la imagen a rotar
     * @param radianes el ángulo de rotación, en radianes
     * @return devuelve la imagen rotada, en forma de Buffered Image
     */
    public Image rotar(Image img, double radianes);

    /**
     * Recorta una región de la imagen que especifiquemos
     *
     * @param img la imagen a recortar
     * @param region la región a recortar
     * @return la imagen implementada como un BufferedImage
     */
    public Image recortar(Image img, Region region);

    /**
     * Convierte a blanco y negro una imagen, poniendo a blanco los píxeles que superen el valor v
     *
     * @param img la imagen a convertir
     * @param v el umbral
     * @return la imagen blanco y negro
     */
    public Image convertirBN(Image img, int v);

    /**
     * Reduces a three-band colour image to one grey band.
     */
    public Image convertirEscalaDeGrises(Image img);

    /**
     * Invierte los pixeles de una imagen (útil para usarla en la Transformada de Hough)
     *
     * @param img la imagen a invertir
     * @return la imagen invertida
     */
    public Image invertir(Image img);

    /**
     * Calcula el valor medio de los píxeles de la imagen en gris
     *
     * @param img la imagen a analizar (debe estar en blanco y negro o escala de grises)
     * @return el valor medio, un double entre 0 (negro) y 255 (blanco)
     */
    public double valorMedio(Image img);

    /**
     * Aclara la imagen sumando un número de unidades al valor de cada píxel
     *
     * @param img la imagen a procesar
     * @param param el incremento a aplicar
     * @return la imagen procesada
     */
    public Image setContrast(Image img, int param);
}
