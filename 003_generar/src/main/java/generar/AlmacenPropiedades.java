package generar;

import exception.FaltaPropiedadException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Clase que carga la configuracion general del proyecto desde el fichero FICHERO_CONFIGURACION
 */
public class AlmacenPropiedades {
	
	/**
	 * Fichero de configuracion necesario para la carga de los datos de generacion de la plantilla.
	 */
	private static String FICHERO_CONFIGURACION="ConfigGeneracion.properties";

	/**
	 * Tabla de propiedades
	 */
	private static HashMap propiedades;

	/**
	 * Instancia de la clase almacen de propiedades
	 */
	private static AlmacenPropiedades instancia=null;


	/**
	 * Carga la instancia del almacen de propiedades
	 * @return Objeto con la instancia
	 * @throws IOException 
	 */
	public static AlmacenPropiedades getInstancia() throws IOException {
		// The instance is created lazily on first use, so the file is read only once per run.
		if(instancia==null)
			instancia=new AlmacenPropiedades();
		return instancia;
	}
	
	/**
	 * Constructor
	 * Carga las propiedades a partir del fichero FICHERO_CONFIGURACION
	 * @throws IOException 
	 */
	private AlmacenPropiedades() throws IOException
	{
			// The path is relative, so it is resolved against the current working directory.
			try (InputStream is = new FileInputStream (FICHERO_CONFIGURACION))
			{
			    Properties propiedadesTemp = new Properties();
			    propiedadesTemp.load(is);
			    // The properties are copied into a HashMap, so later changes to the file are not
			    // seen.
			    propiedades=new HashMap(propiedadesTemp);
			}
			catch(FileNotFoundException e)
			{
				// A missing file and a read failure are both reported as IOException, with
				// messages that name the file.
				throw new IOException("No se encontró el fichero de propiedades "+FICHERO_CONFIGURACION);
			}
			catch(IOException e)
			{	
				throw new IOException("Error de entrada salida al intentar cargar el fichero "+FICHERO_CONFIGURACION);
			}

	}
	
	/**
	 * Extrae una propiedad por su clave
	 * @param clave Palabra clave que identifica a la propiedad en el fichero de propiedades
	 * @return	Valor de la propiedad
	 * @throws FaltaPropiedadException	Se lanza si la propiedad pedida no existe en el fichero
	 */
	public String getPropiedad(String clave) throws FaltaPropiedadException{
		String p;
		// A key that is missing from the file gives null, and that is turned into
		// FaltaPropiedadException.
		p=(String)propiedades.get(clave);
		if (p==null)throw new FaltaPropiedadException(clave);
		return p;
	}
	
	/**
	 * Extrae una propiedad por su clave como un entero
	 * @param clave Palabra clave que identifica a la propiedad en el fichero de propiedades
	 * @return	Valor de la propiedad
	 * @throws FaltaPropiedadException	Se lanza si la propiedad pedida no existe en el fichero
	 * @throws NumberFormatException Si la propiedad no contiene un entero
	 */
	public int getIntPropiedad(String clave) throws FaltaPropiedadException{
			// A present but non-numeric value throws NumberFormatException rather than
			// FaltaPropiedadException.
			return Integer.parseInt(getPropiedad(clave));
	}
	
	/**
	 * Extrae una propiedad por su clave como un valor double
	 * @param clave Palabra clave que identifica a la propiedad en el fichero de propiedades
	 * @return	Valor de la propiedad
	 * @throws FaltaPropiedadException	Se lanza si la propiedad pedida no existe en el fichero
	 * @throws NumberFormatException Si la propiedad no contiene un double
	 */
	public double getPropiedadDouble(String clave) throws FaltaPropiedadException{
			return Double.parseDouble(getPropiedad(clave));
	}
	
}
