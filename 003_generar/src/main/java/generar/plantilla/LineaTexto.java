/*
 * Pairs a text string with the font it is drawn in and gives a rough width for centring it.
 */
package generar.plantilla;

import java.awt.Font;

public class LineaTexto {
	
	private String texto;
	private Font fuente;
	
	public LineaTexto(String texto, Font fuente){
		this.texto = texto;
		this.fuente = fuente;
	} 
	
	public LineaTexto(String texto, String tipo_fuente, int size){
		this(texto, new Font(tipo_fuente, Font.PLAIN, size));
	}

	public String getTexto(){
		return this.texto;
	}
	
	public Font getFuente(){
		return this.fuente;
	}
	
	/**
	 * Treats each character as half the font size wide: 10 characters at size 20 give 100 pixels,
	 * and integer division truncates.
	 */
	public int getLength(){
		return (fuente.getSize()*texto.length()/2);	
	}
	
}
