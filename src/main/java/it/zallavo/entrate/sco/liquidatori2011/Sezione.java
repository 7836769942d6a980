/*
 * Base for a section, holding its quadro code, first and last row and the maximum module count
 * that subclasses read back through the getters.
 */
package it.zallavo.entrate.sco.liquidatori2011;

public class Sezione extends Liquidatore {
	protected String quadro;
	protected int primaRiga;
	protected int ultimaRiga;
	private long numMaxMod;
	
	public Sezione(ContenutoDocumento d, String q) {this(d,q,0,0);}
	public Sezione(ContenutoDocumento d, String q, int r) {this(d,q,r,0);}
	/**
	 * Row-based constructors fix numMaxMod at 1; an int third argument selects these, so pass a
	 * long to set the module count instead.
	 */
	public Sezione(ContenutoDocumento d, String q, int r, int ultimaRiga) {this(d,q,1,r,ultimaRiga);}
	
	public Sezione(ContenutoDocumento d, String q, long numMaxMod) {this(d,q,numMaxMod,0,0);}
	public Sezione(ContenutoDocumento d, String q, long numMaxMod, int r) {this(d,q,numMaxMod, r, 0);}
	public Sezione(ContenutoDocumento d, String q, long numMaxMod, int r, int ultimaRiga) {
		super(d);
		quadro = q;
		this.numMaxMod = numMaxMod;
		primaRiga = r;
		this.ultimaRiga = ultimaRiga;
	}
	
	public long getNumMaxMod(){
		return numMaxMod;
	}
	
	public String getQuadro(){
		return quadro;
	}
	
	public int getPrimaRiga(){
		return primaRiga;
	}
	
	public int getUltimaRiga(){
		return ultimaRiga;
	}
	
	
	
}
