/*
 * Base for RU sections tied to one credit code, which is fixed at construction and used by the
 * received-credit overload and by handleSezione.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

import java.util.Hashtable;

public abstract class SezioneRUConCodiceCredito extends SezioneRU {
	
	/**
	 * Credit code of this section; it is used as the key in both lookup tables passed to the
	 * constructor.
	 */
	public 	String CODICE_CREDITO;

	public SezioneRUConCodiceCredito(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod, primaRiga,
				ultimaRiga, tipoMod);
		CODICE_CREDITO=codiceCredito;
	}
	
	
	
	/**
	 * Uses this section's code for the four-argument form of the parent method.
	 */
	protected void liquidaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore) {
		liquidaCIRicevuto(valore_campo, campoFocus, codiceErrore, CODICE_CREDITO);
	}

	/**
	 * Settles the section when it is present or when its code appears among the received codes. It
	 * records the code in codiciSezioniPresenti only when the section itself exists. Either table
	 * may be null.
	 */
	public void handleSezione() {
		boolean esisteSezione = esisteSezione();
		boolean isCodiceRicevuti=(codiciRic!=null)&&codiciRic.containsKey(CODICE_CREDITO);
		if (esisteSezione || isCodiceRicevuti) {
			liquidaComponente();
			if ((esisteSezione)&&(codiciSezioniPresenti!=null))
				codiciSezioniPresenti.put(CODICE_CREDITO,CODICE_CREDITO);
		}
	}	
	

}
