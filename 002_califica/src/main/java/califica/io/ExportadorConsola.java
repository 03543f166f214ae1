/*
 * Prints each result to standard output as the id, a colon and the result's own text; errors print
 * nothing.
 */
package califica.io;

import califica.ResultadoCorreccion;

import java.io.IOException;

public class ExportadorConsola extends Exportador {

	@Override
	public void exportar(String id, ResultadoCorreccion resultado) {
		System.out.println(id + ": " + resultado.toString());
	}

	@Override
	public void exportarError(String id, String msg) throws IOException {
		//No se envian por pantalla los errores
		
	}

}
