package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Classe che rappresenta un Quadro non compilabile con immobili sequestrati/confiscati/esenti
 * 
 */
public class QuadroNonCompilabileConImmobiliSeqEsenti extends Quadro implements CostantiIRAP {

	/**
	 * @param d Trace
	 * @param doc Contenuto documento
	 * @param quadro Quadro letto
	 * @param quadroDaLiquidare Quadro da liquidare
	 */
	public QuadroNonCompilabileConImmobiliSeqEsenti(Trace d, ContenutoDocumento doc, String quadro,String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	/**
	 * Liquida il componente
	 */
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		controllaImmobiliSequestratiEsenti();
	}

	/**
	 * Liquida la congruenza
	 * @param rc Severità errore
	 */
	protected void liquidaCongruenza(int rc) {
		controllaImmobiliSequestratiEsenti();
	}

	/**
	 * Metodo per controllare la presenza di immobili sequestrati esenti
	 */
	protected void controllaImmobiliSequestratiEsenti() {
		// The result is discarded, and the base implementation always returns false, so this
		// raises nothing unless a subclass overrides it.
		hasImmobiliSequestratiEsenti();
	}

	/**
	 * Ritorna la presenza di immobili sequestrati esenti
	 * @return 'true' se ci sono immobili sequestrati esenti, 'false' senza
	 */
	protected boolean hasImmobiliSequestratiEsenti() {
		return false;
	}
}
