package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.liquidatori.v3.Quadro;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

/**
 * Quadro whose congruence hook only calls a check that always answers false, so it raises no
 * diagnostics.
 */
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
		// The result is discarded; subclasses may override either method.
		hasImmobiliSequestratiEsenti();
	}
	// -------------------------------------------------------------------------------
	protected boolean hasImmobiliSequestratiEsenti() {
		return false;
	}
}
