package califica;

/**
 * One analysed exam as read from the source: its id, the path it came from, its model number and
 * its raw answer string.
 */
public class Analisis {
	
	/** Identificador del examen */
	private String id;
	
	/** Ruta del examen sobre la que se ha hecho el análisis */
	private String path;
	
	/** Modelo del examen */
	private int modelo;
	
	/** Cadena con las respuestas que establecen la solucion */
	private String cadRespuestas;

	
	/**
	 * The fields are stored as given, without checks. Solucion validates cadRespuestas later, and
	 * the model is matched against the keys only during grading.
	 */
	public Analisis(String id, String path, int modelo, String cadRespuestas) {
		super();
		this.id = id;
		this.path = path;
		this.modelo = modelo;
		this.cadRespuestas = cadRespuestas;
	}


	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}


	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}


	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}


	/**
	 * @return the modelo
	 */
	public int getModelo() {
		return modelo;
	}


	/**
	 * @param modelo the modelo to set
	 */
	public void setModelo(int modelo) {
		this.modelo = modelo;
	}


	/**
	 * @return the cadRespuestas
	 */
	public String getCadRespuestas() {
		return cadRespuestas;
	}


	/**
	 * @param cadRespuestas the cadRespuestas to set
	 */
	public void setCadRespuestas(String cadRespuestas) {
		this.cadRespuestas = cadRespuestas;
	}
	
}
