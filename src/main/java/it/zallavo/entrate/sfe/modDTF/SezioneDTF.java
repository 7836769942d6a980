package it.zallavo.entrate.sfe.modDTF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** Classe Sezione del modello DTF.
 * E' delimitata da una prima e un'ultima riga del quadro
 *
 */
public class SezioneDTF extends LiquidatoreDTF{
	protected String quadro;
	protected int primaRiga;
	protected int ultimaRiga;
	private long numMaxMod;
	protected boolean usaWarning=true;		// default
	
	/**
	 * Builds a complete liquidator tree (frontespizio and quadri). quadro, row bounds and
	 * numMaxMod stay at their defaults.
	 */
	public SezioneDTF(ModelloDTF17 modello,Trace d,ContenutoDocumento doc, String quadroDaLiquidare){
		super(modello,d,doc,quadroDaLiquidare);
	}
	
	public SezioneDTF(Trace d,ContenutoDocumento doc){
		super(d,doc);
	}
	
	/**
	 * Same full tree for a supplier, with no quadro selected. quadro, row bounds and numMaxMod
	 * stay unset.
	 */
	public SezioneDTF(ModelloDTF17 modello, Trace d,ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore){
		super(modello,d,doc,tipo_fornitore,cf_fornitore);
	}
	
	public SezioneDTF(Trace d,ContenutoDocumento doc,String quadro){
		// Defaults are one module and rows 0/0.
		this(d,doc,quadro,0,0);
	}

	public SezioneDTF(Trace d,ContenutoDocumento doc,String quadro,int primaRiga){
		this(d,doc,quadro,primaRiga,0);
	}
	
	public SezioneDTF(Trace d,ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga){
		// When numMaxMod is not given it is 1, not the count of modules in the document.
		this(d,doc,quadro,1L,primaRiga,ultimaRiga);
	}
	
	public SezioneDTF(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod){
		this(d,doc,quadro,numMaxMod,0,0);
	}

	public SezioneDTF(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga){
		this(d,doc,quadro,numMaxMod,primaRiga,0);
	}

	/**
	 * Builds no child sections. It only records the quadro and the row range from primaRiga to
	 * ultimaRiga, where 0 means not set.
	 */
	public SezioneDTF(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga){
		super(d,doc);
		this.quadro=quadro;
		this.numMaxMod=numMaxMod;
		this.primaRiga=primaRiga;
		this.ultimaRiga=ultimaRiga;
	} // fine costruttore SezioneDTF
	
	/** Rende il numero massimo di moduli per quadro
	 * @return
	 */
	public long getNumMaxMod(){
		return numMaxMod;
	} // fine metodo getNumMaxMod
	
	/** Rende il quadro liquidato
	 * @return la stringa di identificazione del quadro
	 */
	public String getQuadro(){
		return quadro;
	} // fine metodo getQuadro
	
	/** Rende la prima riga per il quadro
	 * @return value
	 */
	public int getPrimaRiga(){
		return primaRiga;
	} // fine metodo getPrimaRiga

	/** Rende l'ultima riga per il quadro
	 * @return value
	 */
	public int getUltimaRiga(){
		return ultimaRiga;
	} // fine metodo getUltimaRiga
	
	/** Rende true se viene usato il warning
	 * @return true/false
	 */
	public boolean isUsaWarning(){
		return usaWarning;
	} // fine metodo isUsaWarning
	
	/** Imposta l'uso del warning
	 * @param usaWarning
	 */
	public void setUsaWarning(boolean usaWarning){
		this.usaWarning=usaWarning;
	} // fine metodo setUsaWarning
} // fine classe SezioneDTF
