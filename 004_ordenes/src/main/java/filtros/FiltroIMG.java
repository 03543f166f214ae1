package filtros;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del selector de ficheros que muestra las carpetas y las imágenes JPG
 */
public class FiltroIMG extends FileFilter
{
    @Override
    public boolean accept(File f)
    {
        String nombre = f.getName().toLowerCase();
        // Only .jpg and .jpeg pass, in any case; folders pass so they can be opened.
        return f.isDirectory() || nombre.endsWith(".jpg") || nombre.endsWith(".jpeg");
    }

    @Override
    public String getDescription()
    {
        return "Imágenes JPG (*.jpg, *.jpeg)";
    }
}
