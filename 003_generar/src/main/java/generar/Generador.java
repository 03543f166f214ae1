package generar;

import exception.FaltaPropiedadException;
import exception.ValorFueraDeRangoException;

import generar.plantilla.Cabecera;
import generar.plantilla.CabeceraTexto;
import generar.plantilla.LineaTexto;
import generar.plantilla.PlantillaExamen;
import generar.plantilla.exportar.Exportador;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class Generador {
	private static String[] opcionesValidas={"s","sf","djpg","m","cabtxt"};
	
	private static void mostrarAyuda(){
		StringBuffer sb=new StringBuffer();
		sb.append("Uso: java -jar coetest_genera.jar RESOLUCION NUM_PREGUNTAS NUM_RESPUESTAS\n");
		sb.append("\tNUM_CASILLASID [OPCIONES]\n");
		sb.append("\n");
		sb.append("Genera y muestra una plantilla de examen a la RESOLUCION indicada, con un\n");
		sb.append("número de preguntas NUM_PREGUNTAS, un número de respuestas posibles a cada\n");
		sb.append("pregunta NUM_RESPUESTAS y con NUM_CASILLASID casillas de identificación\n");
		sb.append("\n");
		sb.append("   -m NUM_MODELOS \tAgrega a la plantilla casillas para identificar\n");
		sb.append("\t\t\tNUM_MODELOS modelos.\n");
		sb.append("   -djpg DESTINO \tGuarda la imagen generada en la ruta DESTINO\n");
		sb.append("   -cabtxt <args> \tAgrega a la plantilla una cabecera formada por líneas\n");
		sb.append("\t\t\tde texto. Los argumentos constan de una serie de\n");
		sb.append("\t\t\tconjuntos TEXTO FUENTE TAMANO; cada conjunto representa\n");
		sb.append("\t\t\tuna línea de texto\n");
		sb.append("          TEXTO \tEspecifica el texto que se va a escribir\n");
		sb.append("          FUENTE \tEspecifica el tipo de fuente del texto\n");
		sb.append("          TAMANO \tEspecifica el tamano del texto\n");
		sb.append("\n");
		sb.append("\n");
		sb.append("Proyecto desarrollado por: Pedro Ruiz Gómez\n");
		sb.append("Dirigido por: Ana López Martín\n");
		sb.append("Escuela de Ingeniería Informática\n");
		sb.append("Copyright © Universidad Ejemplo, 2010\n");
		sb.append("Contacto: contacto@proyecto.example\n");
		sb.append("http://www.proyecto.example/coetest\n");

		
		System.out.println(sb.toString());
	}
	
	public static void main(String[] args){
		if(args.length==1 && args[0].equals("--help"))mostrarAyuda();
		else new Generador().run(args);
	}
	
	public void run(String [] args) {
		try{
			comprobarSintaxis(args);
			int resolucion=Integer.parseInt(args[0]);
			int npreguntas=Integer.parseInt(args[1]);
			int nrespuestas=Integer.parseInt(args[2]);
			int ncasillasID=Integer.parseInt(args[3]);
			Vector<Opcion> op=getOpciones(args);
			comprobarParametros(resolucion, npreguntas, nrespuestas, ncasillasID, getMods(op));
			
			System.out.println("Generando...");
			
			// The page size is the resolution times 8.26 by 11.69. For example, 100 gives a header
			// area computed on 826 by 1169.
			generar(resolucion, npreguntas, nrespuestas, ncasillasID, getMods(op),
					getCabecera(op, (int)(resolucion*8.26), (int)(resolucion*11.69)),
					getExportador(op));
			System.out.println("Plantilla generada correctamente");
			
		}catch(IllegalArgumentException e){
			System.err.println(e.getMessage());
			System.err.println("Pruebe 'coetest_genera.jar --help' para mas informacion");
			System.exit(1);
		}catch(ValorFueraDeRangoException e){
			System.err.println(e.getMessage());
			System.exit(2);
		}catch(IOException e){
			//catch de las excepciones de entrada salida
			System.err.println(e.getMessage());
			System.exit(3);
		}
	}
	
	/**
	 * Operacion principal de la clase que compone una plantilla y la exporta. (Interfaz pública)
	 * 
	 * @param resolucion Resolución de la plantilla.
	 * @param npreguntas Número de preguntas.
	 * @param nrespuestas Número de respuestas posible por cada pregunta.
	 * @param ncasillasID Número de casillas de identificación.
	 * @param nmodelos Número de modelos.
	 * @param cabecera Cabecera que se agrega a la plantilla.
	 * @param exportador Exportador con el método específico para guardar la plantilla en el formato deseado.
	 * @throws FaltaPropiedadException
	 * @throws ValorFueraDeRangoException Si alguno de los parametros proporcionados se sale de su rango
	 * @throws IOException Error al exportar la plantilla al medio de salida
	 */
	
	public void generar(int resolucion, int npreguntas, int nrespuestas, int ncasillasID, int nmodelos,
			Cabecera cabecera, Exportador exportador) throws FaltaPropiedadException,
			ValorFueraDeRangoException, IOException {
		// The check is repeated here because generar is public and may be called without going
		// through run.
		comprobarParametros(resolucion, npreguntas, nrespuestas, ncasillasID, nmodelos);
		PlantillaExamen plantilla=new PlantillaExamen(resolucion, npreguntas, nrespuestas, ncasillasID, nmodelos);
		plantilla.setCabecera(cabecera);
		plantilla.dibujar();
		exportador.exportar(plantilla);
	}
	
	private void comprobarParametros(int resolucion, int npreguntas, int nrespuestas, int ncasillasID, int nmodelos) throws ValorFueraDeRangoException {
		// Comprobar que los números están en su rango
		if (resolucion < 100 || resolucion > 800)
			throw new ValorFueraDeRangoException("RESOLUCION", 100, 800);
		if (npreguntas < 1 || npreguntas > 50)
			throw new ValorFueraDeRangoException("NUM_PREGUNTAS", 1, 50);
		if (nrespuestas < 1 || nrespuestas > 6)
			throw new ValorFueraDeRangoException("NUM_RESPUESTAS", 1, 6);
		if (ncasillasID < 4 || ncasillasID > 10)
			throw new ValorFueraDeRangoException("NUM_CASILLASID", 4, 10);
		if (nmodelos < 0 || nmodelos > 4)
			throw new ValorFueraDeRangoException("NUM_MODELOS", 1, 4);
	}

	private static Vector<Opcion> getOpciones(String [] args){
		Opcion op=null;
		String param;
		Vector<Opcion> v=new Vector<Opcion>();
		// Parsing starts at index 4 because the first four arguments are the positional
		// RESOLUCION, NUM_PREGUNTAS, NUM_RESPUESTAS and NUM_CASILLASID.
		for(int i=4;i<args.length;i++){
			if(args[i].startsWith("-")){ //empieza una diferente
				if(op!=null) v.add(op);
				op=new Opcion(args[i].substring(1));
			}else if(args[i].startsWith("\"")){ //es un parametro con espacios
				param=args[i];
				// Joined to the following arguments, with a space between them, until one ends
				// with a quote; an unclosed quote runs past the end of args, a syntax error.
				if(!args[i].endsWith("\""))
					do{
						param+=" "+args[++i];
					}while(!args[i].endsWith("\""));
				op.addParametro(param);
			}else{
				op.addParametro(args[i]);
			}
		}
		// The last option is added here because the loop only stores an option when the next one
		// begins.
		if(op!=null && !v.contains(op)) v.add(op);
		return v;
	}
	
	private Exportador getExportador(Vector<Opcion> opciones){
		String nombre=null;
		Vector<String> params=null;
		if(opciones!=null){ //comprobamos si ya ha especificado un exportador
			for(Opcion op:opciones){
				//por ahora solo tenemos la opcion -djpg
				if (op.getNombre().equalsIgnoreCase("djpg")){
						// If -djpg is repeated, the last one wins. If there is no -djpg, a null
						// name and null parameters are passed to crearExportador.
						nombre=op.getNombre();
						params=op.getParametros();
						if(params.size()!=1) throw new IllegalArgumentException("Error de sintaxis en la opción -djpg");
					}
			}
		}
		return Exportador.crearExportador(nombre, params);
	}
	
	private int getMods(Vector<Opcion> opciones){
		if (opciones!=null){
			for (Opcion op:opciones){
				// Only the first -m option is used.
				if (op.getNombre().equalsIgnoreCase("m")){
					if(op.getParametros().size()!=1)throw new IllegalArgumentException("Error de sintaxis en la opción -m");
					try{
						int modelos=Integer.parseInt(op.getParametros().get(0));
						// Values outside 0 to 4, and values that cannot be parsed, both become 0.
						// Because of this, the range check never rejects the model count coming
						// from the command line.
						if (modelos >=0 && modelos<=4)
							return modelos;
						return 0;
					}catch (Exception e){
						//hubo algun error de formato al parsear
						return 0;
					}
				}
			}
		}
		return 0;
	}
	
	private Cabecera getCabecera(Vector<Opcion> opciones, int w, int h) throws FaltaPropiedadException, IOException{
		if(opciones!=null){
			// The property values are percentages of the page size. For example, w=826 and
			// X0_CABECERA=10 give x0=82.
			int x0=(w*AlmacenPropiedades.getInstancia().getIntPropiedad("X0_CABECERA"))/100;
			int x1=(w*AlmacenPropiedades.getInstancia().getIntPropiedad("XN_CABECERA"))/100;
			int y0=(h*AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_CABECERA"))/100;
			int y1=(h*AlmacenPropiedades.getInstancia().getIntPropiedad("YN_CABECERA"))/100;
			for(Opcion op:opciones){
				if(op.getNombre().equalsIgnoreCase("cabtxt")){
					// The parameters must come in TEXTO FUENTE TAMANO triplets, so a count that is
					// not a multiple of 3 is a syntax error.
					if(op.getParametros().size()%3!=0)throw new IllegalArgumentException("Error de sintaxis en la opción -cabtxt");
					
					Vector<String> params= op.getParametros();
					Vector<LineaTexto> lineas=new Vector<LineaTexto>();
					int i=0;
					while(i<params.size()){
						//comprobamos que tamano sea un entero
						try{
							lineas.add(new LineaTexto(params.get(i),params.get(i+1),Integer.parseInt(params.get(i+2))));
						}catch(NumberFormatException e){
							throw new IllegalArgumentException(params.get(i+2)+" no es un tamaño de fuente válido");
						}
						i+=3;
					}
					return new CabeceraTexto(x1-x0,y1-y0,lineas);
				}
			}
		}
		// This returns null when there are no options or no -cabtxt option. In that case the
		// template gets no header.
		return null;
	}
	
	private static void comprobarSintaxis(String [] args){
		// At least the four positional numbers are required, and each must parse as an integer.
		// Option names are compared without regard to case.
		if(args.length<4) throw new IllegalArgumentException("Error de sintaxis.");
		try{
			for(int i=0;i<4;i++){
				Integer.parseInt(args[i]);
			}
		}catch(NumberFormatException e){
			throw new IllegalArgumentException("Error de formato de parámetros.");
		}
		Vector<Opcion> opciones;
		// A value before the first option, or an unclosed quote, is a syntax error.
		try{
			opciones=getOpciones(args);
		}catch(NullPointerException | ArrayIndexOutOfBoundsException e){
			throw new IllegalArgumentException("Error de sintaxis.");
		}
		for(Opcion op:opciones){
			boolean valida=false;
			for(String o:opcionesValidas){
				if (o.equalsIgnoreCase(op.getNombre())){
					valida=true;
					break;
				}
			}
			if(!valida)
				throw new IllegalArgumentException("Opcion no válida: "+op.getNombre());
		}
	}

	}
