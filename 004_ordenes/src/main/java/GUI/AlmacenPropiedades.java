package GUI;

import exception.FaltaPropiedadException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Contiene las propiedades del fichero de configuración ConfigAnalisis.properties.
 */
public class AlmacenPropiedades {
	
	/**
	 * Nombre del fichero que contiene las propiedades mencionadas.
	 */
	private static String FICHERO_CONFIGURACION = "ConfigAnalisis.properties";
	
	/**
	 * Propiedades de la aplicación recogidas del fichero de
	 * propiedades de configuración.
	 * Se guardan en un {@link HashMap} para acceso rápido.
	 */
	private static HashMap propiedades;
	
	private static AlmacenPropiedades instancia;
	
	/**
	 * Created on first use and kept until setPropiedad clears it, so the next call rebuilds it
	 * from the file.
	 */
	public static AlmacenPropiedades getInstancia() throws IOException{
		if(instancia == null){
			instancia = new AlmacenPropiedades();
		}
		return instancia;
	}
	
	/**
	 * Carga los datos de las propiedades al almacén.
	 * @throws IOException si no se puede cargar el fichero
	 */
	private AlmacenPropiedades() throws IOException{
		// The file name is relative, so it is looked up in the process working directory.
		try(InputStream is = new FileInputStream(FICHERO_CONFIGURACION)){
			Properties propiedadesTemp = new Properties();
			propiedadesTemp.load(is);
			propiedades = new HashMap(propiedadesTemp);
		}catch(FileNotFoundException e){
			// A missing file is reported as a plain IOException naming the file, so callers need
			// only one catch.
			throw new IOException("No se encontró el fichero de propiedades " + FICHERO_CONFIGURACION);
		}catch(IOException e){ //excepción genérica de entrada / salida.
			throw new IOException("Error de entrada salida al intentar cargar el fichero " +
					FICHERO_CONFIGURACION);
		}
	}
	
	/**
	 * Recibe una propiedad y devuelve su valor. La propiedad buscada
	 * debe exisitir en el fichero de configuración.
	 */
	public String getPropiedad(String propiedad) throws IOException{
		//actualizamos las propiedades
		// The file is read again on every lookup, so edits made since the store was built are seen
		// without rebuilding it.
		Properties propiedadesTemp = new Properties();
		try(InputStream is = new FileInputStream(FICHERO_CONFIGURACION)){
			propiedadesTemp.load(is);
		}
		propiedades = new HashMap(propiedadesTemp);
		String p = (String) propiedades.get(propiedad);
		if(p == null){
			// A key absent from the file is an error, never a null return.
			throw new FaltaPropiedadException(propiedad);
		}
		return p;
	}
	
	/**
	 * Permite establecer el valor de una propiedad a una nueva cadena.
	 * @param propiedad
	 * @param valor
	 */
	public void setPropiedad(String propiedad, String valor) throws IOException{
		Properties prop = new Properties();
		try(InputStream is = new FileInputStream(FICHERO_CONFIGURACION)){
			prop.load(is);
		}
		prop.setProperty(propiedad, valor);
		// The whole file is rewritten from the loaded properties plus the one changed key.
		try(FileOutputStream os = new FileOutputStream(FICHERO_CONFIGURACION)){
			prop.store(os, null);
		}
		// Clearing the shared instance makes the next getInstancia rebuild it from the file just
		// written.
		instancia = null;
	}
	
	/**
	 * Permite establecer el valor de una propiedad para un double.
	 * @param propiedad
	 * @param valor
	 */
	public void setPropiedadDouble(String propiedad, double valor) throws IOException{
		setPropiedad(propiedad, String.valueOf(valor));
	}
	
	/**
	 * Permite establecer el valor de una propiedad para un entero.
	 * @param propiedad
	 * @param valor
	 */
	public void setPropiedadInt(String propiedad, int valor) throws IOException{
		setPropiedad(propiedad, String.valueOf(valor));
	}
	
	/**
	 * Recibe una propiedad y devuelve su valor como entero. La propiedad buscada
	 * debe exisitir en el fichero de configuración.
	 * @param propiedad
	 * @return el valor de la propiedad
	 * @throws NumberFormatException
	 * @throws IOException
	 */
	public int getIntPropiedad(String propiedad) throws NumberFormatException, IOException{
		// Text that is not a whole number, such as "12.5", throws NumberFormatException.
		return Integer.parseInt(getPropiedad(propiedad));
	}
	
	public double getPropiedadDouble(String propiedad) throws NumberFormatException, IOException{
		return Double.parseDouble(getPropiedad(propiedad));
	}
}
