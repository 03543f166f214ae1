/*
 * Reads one scanned answer sheet. The constructor straightens the image, crops it to the rectangle
 * given by the corner marks, then gives that crop to an answer table, an ID table and, unless
 * nmodelos is 0, a model table. The getters ask those tables which boxes are dark, fetching each
 * threshold from AlmacenPropiedades, and build a boolean grid, an ID string and a model character.
 */
package analisis.examen;

import analisis.util.AlmacenPropiedades;
import analisis.util.UtilidadesImagenes;
import analisis.util.UtilidadesImagenesJAI;

import alridor.BuscadorMarcas;
import alridor.Enderezador;
import alridor.Punto;
import alridor.Region;

import exception.InsuficientesMarcasException;

import java.awt.Image;
import java.io.IOException;

public class Examen {
	private Image img;
	private String path;
	private TablaRespuestas tResultados;
	private TablaID tID;
	private TablaModelo tModelo;
	
	/**
	 * Straightening runs before seccionar because the marks are searched for on the straightened
	 * image; the tables are built last since each one reads this.img.
	 */
	public Examen(Image img, String path, int npreguntas, int nrespuestas, int ncasillas, int nmodelos) throws InsuficientesMarcasException, IOException  {
		this.img = img;
		this.path = path;
		enderezar();
		seccionar();
		tResultados = new TablaRespuestas(this.img, npreguntas, nrespuestas);
		tID = new TablaID(this.img, ncasillas);
		if (nmodelos != 0) 
			tModelo = new TablaModelo(this.img, nmodelos);
	}

	public boolean[][] getResultados() throws IOException {
		boolean[][] resultados = new boolean[tResultados.getNPreguntas()][tResultados.getNRespuestas()];
		for (int i = 0; i < tResultados.getNPreguntas(); i++) {
			for (int j = 0; j < tResultados.getNRespuestas(); j++) {
				if (tResultados.estaMarcada( i, j, AlmacenPropiedades.getInstancia().getPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_RESPUESTAS") )) {
					resultados[i][j] = true;
				}
			}
		}
		return resultados;
	}
	
	public String getID() throws IOException {
		StringBuilder sb = new StringBuilder();
		int valoresEncontrados;
		int valor;
		for (int i = 0; i < tID.getNCasillasID(); i++) {
			valoresEncontrados = 0;
			valor = -1;
			for (int j = 0; j < 10; j++) {
				// Row j is the digit and column i the position, so each column gives one
				// character. It is the digit if exactly one box is dark, '-' if none is and 'X' if
				// several are, so columns reading 1, 2, nothing and two digits give "12-X".
				if (tID.estaMarcada(j, i, AlmacenPropiedades.getInstancia().getPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_ID"))) {
					valoresEncontrados++;
					valor= j;
				}
			}
			if (valoresEncontrados < 1) sb.append("-");
			else
				if (valoresEncontrados > 1) sb.append("X");
				else sb.append(valor);
		}
		return sb.toString();
	}
	
	public char getModelo() throws IOException {
		// Without a model table this returns the char with value 0. Otherwise it returns '-' for
		// no mark, 'X' as soon as a second mark is seen, or the index as a digit, so box 2 gives
		// '2'.
		if (tModelo == null)
			return 0;
		int marcada = -1;
		for (int i=0; i < tModelo.getNModelos(); ++i) {
			if (tModelo.estaMarcada(0,i, AlmacenPropiedades.getInstancia().getPropiedadDouble("PORCENTAJE_NEGRO_MINIMO_MODELO"))) {
				if (marcada != -1) {
					return 'X';
				}
				marcada = i;
			}
		}
		if (marcada == -1) return '-';
		return Integer.toString(marcada).charAt(0);
	}
	
	public void seccionar() throws InsuficientesMarcasException, IOException {
		BuscadorMarcas bm = new BuscadorMarcas(img);
		if (bm.getNMarcasEncontradas() < 3) throw new InsuficientesMarcasException("No se encontraron suficientes marcas de identificación en el examen");
		Punto[] puntos = bm.getMarcas();
		// The fill rules treat entry 0 as sharing its row with 1 and its column with 2, with 3
		// opposite. Entry 0 is rebuilt first, so the fills for 1 and 2 can rely on it. The crop
		// spans from entry 0 to the x of entry 1 and the y of entry 2.
		if ( puntos[0] == null) puntos[0] = new Punto(puntos[2].getX(), puntos[1].getY());
		if ( puntos[1] == null) puntos[1] = new Punto(puntos[3].getX(), puntos[0].getY());
		if ( puntos[2] == null) puntos[2] = new Punto(puntos[0].getX(), puntos[3].getY());
		UtilidadesImagenes ui = new UtilidadesImagenesJAI();
		Region r = new Region(puntos[0].getX(), puntos[0].getY(), puntos[1].getX() - puntos[0].getX(), puntos[2].getY() - puntos[0].getY());
		img = ui.recortar(img, r);
	}
	
	private void enderezar() throws InsuficientesMarcasException, IOException {
		img = Enderezador.getInstancia().enderezar(img);
	}

	public String getPath() {
		return path;
	}
}
