package filtros;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del selector de ficheros que muestra las carpetas y los ficheros CSV
 */
public class FiltroCSV extends FileFilter
{
    @Override
    public boolean accept(File f)
    {
        // Folders pass so the user can open them; the extension check ignores case.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
    }

    @Override
    public String getDescription()
    {
        return "Ficheros CSV (*.csv)";
    }
}
