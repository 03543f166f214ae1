package analisis.util;

import alridor.Region;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.BorderExtender;
import javax.media.jai.JAI;
import javax.media.jai.LookupTableJAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;

/**
 * Implementación de UtilidadesImagenes usando la API Java Advanced Imaging
 */
public class UtilidadesImagenesJAI implements UtilidadesImagenes
{
    /**
     * {@inheritDoc }
     */
    @Override
    public Image rotar(Image img, double radianes)
    {
        // Assumes the Image is also a RenderedImage, such as a BufferedImage; any other type fails
        // with ClassCastException.
        PlanarImage pi = PlanarImage.wrapRenderedImage((RenderedImage)img);

        // Dimensiones originales
        int h1 = pi.getHeight();
        int w1 = pi.getWidth();
        // Añadimos bordes
        pi = addBorde(pi);
        // Rotamos la imagen
        PlanarImage r = rotar(pi, (float)radianes, 0, 0);

        // Nuevas dimensiones
        int h2 = r.getHeight();
        int w2 = r.getWidth();

        // Creamos una nueva imagen de 2 veces el tamaño original
        BufferedImage nueva = new BufferedImage(w1*2, h1*2, BufferedImage.TYPE_BYTE_GRAY);
        Graphics g = nueva.getGraphics();
        // The rotated result is centred on the canvas and a w1 x h1 window is cropped at the
        // centre, so the output keeps the input size even when the result is narrower or shorter.
        g.drawImage(r.getAsBufferedImage(), w1-w2/2, h1-h2/2, null);
        Region reg = new Region(w1/2,h1/2,w1,h1);
        r = PlanarImage.wrapRenderedImage((RenderedImage)recortar(nueva, reg));

        return r.getAsBufferedImage();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Image convertirBN(Image img, int v)
    {
        BufferedImage bi = (BufferedImage)img;
        Raster r = bi.getData();
        for(int i=0; i<bi.getHeight(); i++){
            for(int j=0; j<bi.getWidth(); j++){
                int[] p = r.getPixel(j,i, (int[])null);
                // Only band 0 is tested, so the image is expected to be grey. A value equal to v
                // becomes black.
                if(p[0] > v)
                    bi.setRGB(j,i, Color.WHITE.getRGB());
                else
                    bi.setRGB(j, i, Color.BLACK.getRGB());
            }
        }
        return bi;
    }
    
    /**
     * {@inheritDoc }
     */
    @Override
    public Image recortar(Image img, Region region)
    {
        PlanarImage pi = PlanarImage.wrapRenderedImage((RenderedImage)img);

        // Se crea un objeto ParameterBlock con el origen
        // de la imagen y los parametros de corte
        ParameterBlock pb = new ParameterBlock();
        pb.addSource(pi);
        // The crop operator takes x, y, width and height as floats. The region must lie inside the
        // image bounds.
        pb.add((float)region.getX());
        pb.add((float)region.getY());
        pb.add((float)region.getDx());
        pb.add((float)region.getDy());
        return JAI.create("crop", pb).getAsBufferedImage();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Image invertir(Image img)
    {
        return JAI.create("invert", PlanarImage.wrapRenderedImage((RenderedImage)img)).getAsBufferedImage();    
    }

    /**
     * Rota una imagen alrededor del punto (x;y)
     * 
     * @param img la imagen a rotar
     * @param radianes el ángulo de rotación, en radianes
     * @param x la coordenada x del centro de rotación
     * @param y la coordenada y del centro de rotación
     * @return la imagen rotada
     */
    private PlanarImage rotar(PlanarImage img, float radianes, float x, float y){

        // The rotate operator's parameters are the centre x, the centre y and the angle in
        // radians, in that order.
        ParameterBlock pb = new ParameterBlock();
        pb.addSource(img);
        pb.add(x);
        pb.add(y);
        pb.add(radianes);

        return JAI.create("rotate", pb);
    }

    private PlanarImage addBorde(PlanarImage img){

        WritableRaster r = img.getAsBufferedImage().getRaster();
        BorderExtender be = BorderExtender.createInstance(BorderExtender.BORDER_CONST);
        img.copyExtendedData(r, be);
        return img;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public double valorMedio(Image img){
        ParameterBlock pb = new ParameterBlock();

        pb.addSource(img);
        // A null ROI means the whole image is used; the two 1 values are the horizontal and
        // vertical sampling periods, so every pixel counts.
        pb.add(null);
        pb.add(1);
        pb.add(1);
        RenderedImage meanImage = JAI.create("mean", pb, null);
        // The "mean" property holds one value per band; only band 0 is returned.
        double[] mean = (double[]) meanImage.getProperty("mean");

        return mean[0];
    }

    /**
     * Transforma a escala de grises una imagen
     *
     * @param img la imagen a transformar
     * @return la imagen transformada
     */
    private PlanarImage pasarBN(PlanarImage img)
    {
        // One output band is built as the weighted sum 0.114*b0 + 0.587*b1 + 0.299*b2 +
        // 0*constant. The weights sum to 1, so the range stays 0-255.
        double[][] matrix =
            {{ 0.114,  0.587,  0.299, 0.0 }};

        // Comprobamos que la imagen tiene 3 bandas
        if (img.getSampleModel().getNumBands() != 3){
            throw new IllegalArgumentException ("Image # bands <> 3");
        }

        ParameterBlock pb = new ParameterBlock ();

        pb.addSource (img);
        pb.add (matrix);
        return JAI.create("bandcombine", pb, null);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Image convertirEscalaDeGrises(Image img)
    {
        return pasarBN(PlanarImage.wrapRenderedImage((RenderedImage)img)).getAsBufferedImage();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Image setContrast(Image img, int ipParam){

        ParameterBlock mPB = new ParameterBlock();
        mPB.addSource(img);

        // Builds a 256-entry table mapping each level j to j+ipParam, clamped. For example, with
        // ipParam=20, 240 maps to 255 and 10 maps to 30. A negative ipParam darkens the image.
        byte lutData[] = new byte[256];		
        for (int j=0; j<256; j++)
            lutData[j] = clampByte(j + ipParam);

        LookupTableJAI mLookup = new LookupTableJAI(lutData);

        mPB.add(mLookup);
        RenderedOp mRenOp = JAI.create("lookup", mPB, null);

        return mRenOp.getAsBufferedImage();
    }

    /**
     * Método de ayuda para setContrast: limita el valor al rango 0-255
     */
    private final byte clampByte(int i) 
    {
        // Values above 255 clamp to 255 and values below 0 clamp to 0, so the table never wraps
        // around.
        if (i > 255)
            return (byte) 0xff;
        else if (i < 0)
            return 0;
        else
            return (byte) i;
    }
}
