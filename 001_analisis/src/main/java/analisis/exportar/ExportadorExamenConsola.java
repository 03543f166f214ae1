/*
 * Prints each exam to standard output as ID, path, model and answers separated by " ; ", one line
 * per exam; error prints nothing, so failed images leave no output here.
 */
package analisis.exportar;

import analisis.examen.Examen;

import exception.FaltaPropiedadException;

import java.io.IOException;

public class ExportadorExamenConsola extends ExportadorExamen {

	@Override
	public void exportar(Examen ex) throws IOException, FaltaPropiedadException {
		String separador = " ; ";
		System.out.print(ex.getID());
		System.out.print(separador + ex.getPath());
		System.out.print(separador + ex.getModelo());
		System.out.print(separador + respuestasATxt(ex.getResultados()) + "\n");
	}

	@Override
	public void error(String path) throws IOException {
	}
	
}
