/*
 * Quadro whose liquidation pass and congruence pass both call controllaImmobiliSequestratiEsenti,
 * which calls hasImmobiliSequestratiEsenti. Here that method returns false and the caller ignores
 * the result, so neither pass adds diagnostics beyond the superclass liquidation. Subclasses can
 * override the two protected hooks to supply an actual check.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroNonCompilabileConImmobiliSeqEsenti extends Quadro implements CostantiIRAP {

	public QuadroNonCompilabileConImmobiliSeqEsenti(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);				
	}

	@Override // solo calcoli/controlli di macroquadro multimodulari
	protected void liquidaComponente(){
		super.liquidaComponente();
		controllaImmobiliSequestratiEsenti();
	}
	
	// solo controlli di congruenza
	protected void liquidaCongruenza(int rc) {
		controllaImmobiliSequestratiEsenti();
	}
	
	// :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	// :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	protected void controllaImmobiliSequestratiEsenti() {				
		hasImmobiliSequestratiEsenti();
	}
	// -------------------------------------------------------------------------------
	protected boolean hasImmobiliSequestratiEsenti() {
		return false;
	}
}
