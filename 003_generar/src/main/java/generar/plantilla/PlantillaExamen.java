/*
 * Builds a full exam answer sheet on a page image with A4 proportions. dibujar paints, in order,
 * the alignment marks, the ID grid, the answer grid, the model selector if there is one, and the
 * header if there is one. Each part is built as its own component image and then copied into a
 * region of the page. Each region's position and size is read from AlmacenPropiedades as a
 * percentage of page width or height. All painting goes through the single Graphics g taken from
 * the page image.
 */
package generar.plantilla;

import exception.FaltaPropiedadException;

import generar.AlmacenPropiedades;

import java.awt.Graphics;
import java.io.IOException;

public class PlantillaExamen extends ComponentePlantilla {
	protected int npreguntas, nrespuestas, ncasillasID;
	protected int nmodelos;
	protected Cabecera cabecera;
	/**
	 * Taken once from the page image so that every dibujar step draws onto the same page.
	 */
	protected Graphics g;
	
	public PlantillaExamen(int resolucion, int npreguntas, int nrespuestas, int ncasillasID){
		// Page size is resolution times the A4 size in inches: resolution 100 gives 826×1169
		// pixels, and the cast truncates.
		super(( int) (resolucion * 8.26),( int) (resolucion*11.69));
		this.npreguntas = npreguntas;
		this.nrespuestas = nrespuestas;
		this.ncasillasID = ncasillasID;
		this.g = img.getGraphics();
	}
	
	public PlantillaExamen(int resolucion, int npreguntas, int nrespuestas, int ncasillasID, Cabecera cab) throws FaltaPropiedadException{
		this(resolucion, npreguntas, nrespuestas, ncasillasID);
		this.cabecera = cab;
	}
	
	/**
	 * The constructors without nmodelos leave it at 0, so no model block is drawn.
	 */
	public PlantillaExamen(int resolucion, int npreguntas, int nrespuestas, int ncasillasID, int nmodelos) throws FaltaPropiedadException{
		this(resolucion, npreguntas, nrespuestas, ncasillasID);
		this.nmodelos = nmodelos;
	}
	
	public PlantillaExamen(int resolucion, int npreguntas, int nrespuestas, int ncasillasID, int nmodelos, Cabecera cab) throws FaltaPropiedadException{
		this(resolucion, npreguntas, nrespuestas, ncasillasID);
		this.nmodelos = nmodelos;
		this.cabecera = cab;
	}
	
	public void dibujar() throws FaltaPropiedadException, IOException {
		this.dibujarMarcas();
		this.dibujarID();
		this.dibujarRes();
		this.dibujarModelo();
		this.dibujarCabecera();
	}
	
	public void dibujarModelo() throws FaltaPropiedadException, IOException{
		// At 0 the block is skipped. PlantillaModelo draws nothing unless there are at least two
		// models, so exactly one model leaves a blank white area.
		if (nmodelos > 0){
			// Percentages become pixels: X0_MODELO 10 on an 826-pixel-wide page gives 82.
			int x0_modelo = AlmacenPropiedades.getInstancia().getIntPropiedad("X0_MODELO") * w / 100;
			int xn_modelo = AlmacenPropiedades.getInstancia().getIntPropiedad("XN_MODELO") * w / 100;
			int y0_modelo = AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_MODELO") * h / 100;
			int yn_modelo = AlmacenPropiedades.getInstancia().getIntPropiedad("YN_MODELO") * h / 100;
			
			PlantillaModelo pm = new PlantillaModelo(xn_modelo-x0_modelo, yn_modelo-y0_modelo, nmodelos);
			pm.dibujar();
			
			// Maps the component's source rectangle onto the page corners and scales it to fill
			// the configured region.
			g.drawImage(pm.getImage(), x0_modelo, y0_modelo, xn_modelo, yn_modelo, 0, 0, xn_modelo-x0_modelo-1, yn_modelo-y0_modelo-1, null);
		}
	}
	
	public void dibujarCabecera() throws FaltaPropiedadException, IOException{
		if (cabecera != null){
			int x0_cab = AlmacenPropiedades.getInstancia().getIntPropiedad("X0_CABECERA") * w / 100;
			int xn_cab = AlmacenPropiedades.getInstancia().getIntPropiedad("XN_CABECERA") * w / 100;
			int y0_cab = AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_CABECERA") * h / 100;
		    int yn_cab = AlmacenPropiedades.getInstancia().getIntPropiedad("YN_CABECERA") * h / 100;
			
		    // Headers are drawn only here, when they are placed, not when they are built.
		    cabecera.dibujar();
			
		   	g.drawImage(cabecera.getImage(), x0_cab, y0_cab, xn_cab, yn_cab, 0, 0, xn_cab-x0_cab-1, yn_cab-y0_cab-1, null);
		}
	}
	
	protected void dibujarMarcas() throws FaltaPropiedadException, IOException{
		int dx = AlmacenPropiedades.getInstancia().getIntPropiedad("DX_MARCA") * w / 100;
		int dy = AlmacenPropiedades.getInstancia().getIntPropiedad("DY_MARCA") * h / 100;
		int num_marcas = AlmacenPropiedades.getInstancia().getIntPropiedad("NUM_MARCAS_ID");
		
		int x0,y0;
				
		// A single mark image is reused for every position.
		MarcaIdentificativa m = new MarcaIdentificativa(dx, dy);
		
		// Positions are read per index, X0_MARCA_0, X0_MARCA_1 and so on, up to NUM_MARCAS_ID-1.
		for (int i = 0; i < num_marcas; i++){
			x0 = AlmacenPropiedades.getInstancia().getIntPropiedad("X0_MARCA_"+i) * w / 100;
			y0 = AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_MARCA_"+i) * h / 100;
			g.drawImage(m.getImage(), x0, y0, x0+dx, y0+dy, 0, 0, dx-1, dy-1, null);
		} 
		
	}
	
	protected void dibujarID()  throws FaltaPropiedadException, IOException{
		int dx = AlmacenPropiedades.getInstancia().getIntPropiedad("WIDTH_ID") * w / 100;
		int dy = AlmacenPropiedades.getInstancia().getIntPropiedad("HEIGHT_ID") * h / 100;
		int x0 = AlmacenPropiedades.getInstancia().getIntPropiedad("X0_ID") * w / 100;
		int y0 = AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_ID") * h / 100;
		
		// PlantillaID paints itself while it is being built, so it needs no dibujar call here.
		PlantillaID pid = new PlantillaID(dx, dy, ncasillasID);
		
		g.drawImage(pid.getImage(), x0, y0, x0+dx, y0+dy, 0, 0, dx-1, dy-1, null);
	}
	
	protected void dibujarRes() throws FaltaPropiedadException, IOException{
		
		int x0_res = AlmacenPropiedades.getInstancia().getIntPropiedad("X0_RESULTADOS") * w / 100;
		int xn_res = AlmacenPropiedades.getInstancia().getIntPropiedad("XN_RESULTADOS") * w / 100;
		int y0_res = AlmacenPropiedades.getInstancia().getIntPropiedad("Y0_RESULTADOS") * h / 100;
		int yn_res = AlmacenPropiedades.getInstancia().getIntPropiedad("YN_RESULTADOS") * h / 100;
		
		// This also paints during construction and uses the region's pixel size as its own size.
		PlantillaRespuestas pr = new PlantillaRespuestas(xn_res-x0_res, yn_res-y0_res, npreguntas, nrespuestas);
		
		g.drawImage(pr.getImage(), x0_res, y0_res, xn_res, yn_res, 0, 0, xn_res-x0_res-1, yn_res-y0_res-1, null);	
		

	}
	
	/**
	 * The setters take effect at the next call to dibujar.
	 */
	public void setNModelos(int nmodelos){
		this.nmodelos = nmodelos;
	}
	
	public void setCabecera(Cabecera cab){
		this.cabecera = cab;
	}
	
	

}
