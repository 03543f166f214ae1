/*
 * Loads key-value settings from ConfigAnalisis.properties and returns them as strings, ints or
 * doubles. getInstancia lazily builds one shared instance, whose constructor fills the static map.
 * Each getPropiedad rereads the file, so edits made on disk are seen at the next lookup. The
 * setters load the whole file, change one key, write it all back and drop the instance so that the
 * next getInstancia reloads.
 */
package analisis.util;

import exception.FaltaPropiedadException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Almacena en una tabla hash las propiedades de analisis leídas de un fichero
 */
public class AlmacenPropiedades
{
    /**
     * Relative name, so it resolves against the process working directory.
     */
    private static String FICHERO_CONFIGURACION = "ConfigAnalisis.properties";
    /**
     * Static map shared through the class; it is replaced whole at construction and on every
     * getPropiedad.
     */
    private static HashMap propiedades;
    private static AlmacenPropiedades instancia;


    /**
     * Creates and loads on first use, or again after a setter has cleared the instance.
     */
    public static AlmacenPropiedades getInstancia() throws IOException
    {
        if(instancia == null)
            instancia = new AlmacenPropiedades();
        return instancia;
    }

    private AlmacenPropiedades() throws IOException
    {
        try (InputStream is = new FileInputStream(FICHERO_CONFIGURACION))
        {
            Properties propiedadesTemp = new Properties();
            propiedadesTemp.load(is);
            propiedades = new HashMap(propiedadesTemp);
        }
        catch(FileNotFoundException e)
        {
            // Reports the absolute path, which shows the directory that was searched.
            throw new IOException("No se encontr\u00f3 el fichero de propiedades " + 
                                  new File(FICHERO_CONFIGURACION).getAbsolutePath());
        }
        catch(IOException e)
        {
            // Any other read failure is rethrown with only the file name in the message.
            throw new IOException("Error de entrada salida al intentar cargar el fichero " + 
                                  FICHERO_CONFIGURACION);
        }
    }

    public String getPropiedad(String propiedad) throws IOException
    {
        // Reading anew here means values follow the current file, not what was loaded at
        // construction.
        Properties propiedadesTemp = new Properties();
        try (InputStream is = new FileInputStream(FICHERO_CONFIGURACION)) {
            propiedadesTemp.load(is);
        }
        propiedades = new HashMap(propiedadesTemp);
        String p = (String)propiedades.get(propiedad);
        // A missing key raises FaltaPropiedadException with the key name instead of returning
        // null.
        if(p == null)
            throw new FaltaPropiedadException(propiedad);
        else
            return p;
    }

    public void setPropiedad(String propiedad, String valor) throws IOException
    {
        Properties prop = new Properties();
        try (InputStream is = new FileInputStream(FICHERO_CONFIGURACION)) {
            prop.load(is);
        }

        // All existing keys were loaded first, so storing keeps them alongside the changed one.
        prop.setProperty(propiedad, valor);
        try (FileOutputStream os = new FileOutputStream(FICHERO_CONFIGURACION)) {
            prop.store(os, null);
        }
        // Forces the next getInstancia to rebuild from the rewritten file.
        instancia = null;
    }

    public void setPropiedadDouble(String propiedad, double valor) throws IOException{
        Properties prop = new Properties();
        try (InputStream is = new FileInputStream(FICHERO_CONFIGURACION)) {
            prop.load(is);
        }

        // Same cycle as setPropiedad; for example 0.5 is stored as "0.5".
        prop.setProperty(propiedad, String.valueOf(valor));
        try (FileOutputStream os = new FileOutputStream(FICHERO_CONFIGURACION)) {
            prop.store(os, null);
        }
        instancia = null;
    }

    public void setPropiedadInt(String propiedad, int valor) throws IOException{
        Properties prop = new Properties();
        try (InputStream is = new FileInputStream(FICHERO_CONFIGURACION)) {
            prop.load(is);
        }

        // For example 15 is stored as "15".
        prop.setProperty(propiedad, String.valueOf(valor));
        try (FileOutputStream os = new FileOutputStream(FICHERO_CONFIGURACION)) {
            prop.store(os, null);
        }
        instancia = null;
    }

    /**Devuelve la propiedad del analisis como un entero
     *
     * @param propiedad el nombre de la propiedad
     * @return el valor leido en el fichero de configuración
     * @throws NumberFormatException
     * @throws IOException
     */
    public int getIntPropiedad(String propiedad)throws NumberFormatException, IOException
    {
        // "15" gives 15, while "15.0" throws NumberFormatException.
        return Integer.parseInt(getPropiedad(propiedad));
    }

    /**Devuelve la propiedad como un double
     *
     * @param propiedad el nombre de la propiedad
     * @return el valor leido en el fichero de configuración
     * @throws NumberFormatException
     * @throws IOException
     */
    public double getPropiedadDouble(String propiedad) throws NumberFormatException, IOException
    {
        // "0.5" gives 0.5; text that is not a number throws NumberFormatException.
        return Double.parseDouble(getPropiedad(propiedad));
    }
}
