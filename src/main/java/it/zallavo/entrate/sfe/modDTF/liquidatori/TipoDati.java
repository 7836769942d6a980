/*
 * Classifies a DTF declaration once, at construction, and exposes the result as public flags for
 * the other liquidators. Any non-empty or non-zero field among B8–B31 or B80 marks it DTE, and any
 * among B32–B55 or B81 marks it DTR; both can be true. A DTE declaration with an AA module whose
 * AA000Z02 reads "COR10" also sets isCOR, and a non-empty CC001001 sets isANN. liquidaComponente
 * reports the codes held in codErrors.
 */
package it.zallavo.entrate.sfe.modDTF.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.ArrayList;

public class TipoDati extends Liquidatore  {

	public boolean isDTE = false;
	public boolean isDTR = false;

	public boolean isANN = false;
	                    
    public boolean isCOR = false;

	/**
	 * Field code whose content alone decides isANN.
	 */
	String posANN = "CC001001";	

	/**
	 * Each code stored here is emitted by liquidaComponente as a level-16 diagnostic.
	 */
	ArrayList<String> codErrors = new ArrayList<String>();	//lista degli errori
	Dichiarazione dich = null;	//dichiarazione	
	  
	/**
	 * True when DTE, DTR or ANN was detected; isCOR alone does not set it.
	 */
	boolean init = false;
	 
	 
	public TipoDati(Trace d, ContenutoDocumento doc) {

		super(d, doc);

		// Order matters: valida branches on the flags that inizializzaVars sets.
		inizializzaVars();
		valida();
	}
	
	public void inizializzaVars() {

		this.dich = doc.dich;
		init = false;

		// B9, B31 and B80 are tested through L against zero; every other field counts as filled
		// when S returns any characters.
		if(this.L("B9") != 0L ||
				this.S("B8").length() > 0 ||
				this.S("B10").length() > 0 ||
				this.S("B11").length() > 0 ||
				this.S("B12").length() > 0 ||
				this.S("B13").length() > 0 ||
				this.S("B14").length() > 0 ||
				this.S("B15").length() > 0 ||
				this.S("B16").length() > 0 ||
				this.S("B17").length() > 0 ||
				this.S("B18").length() > 0 ||
				this.S("B19").length() > 0 ||
				this.S("B20").length() > 0 ||
				this.S("B21").length() > 0 ||
				this.S("B22").length() > 0 ||
				this.S("B23").length() > 0 ||
				this.S("B24").length() > 0 ||
				this.S("B25").length() > 0 ||
				this.S("B26").length() > 0 ||
				this.S("B27").length() > 0 ||
				this.S("B28").length() > 0 ||
				this.S("B29").length() > 0 ||
				this.S("B30").length() > 0 ||
				this.L("B31") != 0L ||
				this.L("B80") != 0L
				) {
			isDTE = true;
			init = true;
		}
		
		if(this.L("B33") != 0L ||
				this.S("B32").length() > 0 ||
				this.S("B34").length() > 0 ||
				this.S("B35").length() > 0 ||
				this.S("B36").length() > 0 ||
				this.S("B37").length() > 0 ||
				this.S("B38").length() > 0 ||
				this.S("B39").length() > 0 ||
				this.S("B40").length() > 0 ||
				this.S("B41").length() > 0 ||
				this.S("B42").length() > 0 ||
				this.S("B43").length() > 0 ||
				this.S("B44").length() > 0 ||
				this.S("B45").length() > 0 ||
				this.S("B46").length() > 0 ||
				this.S("B47").length() > 0 ||
				this.S("B48").length() > 0 ||
				this.S("B49").length() > 0 ||
				this.S("B50").length() > 0 ||
				this.S("B51").length() > 0 ||
				this.S("B52").length() > 0 ||
				this.S("B53").length() > 0 ||
				this.S("B54").length() > 0 ||
				this.L("B55") != 0L ||
				this.L("B81") != 0L
				) {
			isDTR = true;
			init = true;
		}

		// The COR10 scan runs only for DTE declarations and covers every AA module.
		if(this.isDTE) {

			int maxmod =  doc.dich.maxModuliDaQuadro("AA");
			
			String mod=null;
			
			for(int indmod=1; indmod<=maxmod; indmod++) {
				mod=Util.formNum(8,indmod);
				// One matching module is enough; the loop does not stop early and never clears
				// isCOR.
				if (this.S("AA000Z02" + mod).equals("COR10")) {
					isCOR = true;
				} 
			}
		}
		if(!"".equals(this.S(posANN.trim()))) {
			this.isANN = true;
			init = true;
		}
	}

	public boolean getInit() {
		return this.init;
	}
	
	/**
	 * Each detected kind gets its own validator, and a document can be several kinds at once.
	 */
	public void valida() {
		
		if (this.isDTE) validaDTE();
		if (this.isDTR) validaDTR();
		if (this.isANN) validaANN();
	}

	public void validaDTE() {
		
	}
	
	public void validaDTR() {
		
	}
	
	public void validaANN() {
		
	}
	
	public void liquidaComponente() {
		//riporta gli errori raccolti nella lista
		if(this.codErrors.size()>0) {
			for(String cod : this.codErrors) {
				DIA(16, cod, "","");
			}
			return;
		}
		
	}

}
