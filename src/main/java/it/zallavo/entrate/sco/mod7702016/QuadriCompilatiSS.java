/*
 * Sets the SS entry among a document's compiled-section flags and reports values that do not
 * match, acting only on the last send of a sequence. The shorter constructors pass defaults down
 * the chain. liquidaComponente picks the field code, writes 1 or 0 depending on whether an SS
 * section exists, then re-reads the field and raises 1321 or 1322 through DIA with the
 * BLOCCANTE_NO_BP severity.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadriCompilatiSS  extends Sezione {
	
	/**
	 * Compared in liquidaComponente; nothing is done unless the two are equal.
	 */
	private int prog_invio, num_invio;

	private String casella_integrativa;
	private String quadro_maschera;

	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, int prog_invio, int num_invio) {
		this(d, doc, quadro, primoCampo, ultimoCampo, prog_invio, num_invio, "");
	}
	
	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, int prog_invio, int num_invio, String casella_integrativa) {
		// Defaults the mask prefix to "MX"; the previous constructor defaults casella_integrativa
		// to an empty string.
		this(d, doc, quadro, primoCampo, ultimoCampo, prog_invio, num_invio, casella_integrativa, "MX");
	}
	
	public QuadriCompilatiSS(Trace d, ContenutoDocumento doc, String quadro, int primoCampo, int ultimoCampo, int prog_invio, int num_invio, String casella_integrativa, String quadro_maschera) {
		super(d, doc, quadro, primoCampo, ultimoCampo);
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
		this.casella_integrativa = casella_integrativa;
		this.quadro_maschera = quadro_maschera;
	}

	protected void liquidaComponente() {
		// Any send whose progressive differs from the total leaves the document untouched.
		if (prog_invio == num_invio) {
		// Il campo dei quadri compilati relativo a SS vale 1 se il quadro SS
		// e' presente, 0 altrimenti; valori incoerenti vengono segnalati.
		
		String codice = "B" + primaRiga;
		// With ASSISTENZA set and casella_integrativa reading 1, the B-prefixed code is replaced
		// by quadro_maschera, primaRiga formatted to width 6 and a fixed suffix.
		if (d.getInf().ASSISTENZA && 
				L(casella_integrativa) == 1L) {
			codice = quadro_maschera + Util.formNum(6, primaRiga) + "00000001";
		}
		
		boolean quadro_presente = doc.esisteQuadro("SS") ? true : false;
		
		// A present section writes 1 unless the field already reads 2, and an absent one writes 0
		// unless it reads 3, so those two values survive.
		if (quadro_presente && L(codice) != 2L) {
			inserisciCampo(codice, "1");
		}
		if (! quadro_presente && L(codice) != 3L) {
			inserisciCampo(codice, "0");
		}
	
		// Runs after the writes: with SS present any value other than 1 or 2 gives 1322, and with
		// SS absent a 1 or 2 gives 1321.
		if (L(codice) != 1L && L(codice) != 2L && quadro_presente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo("XX" + codice), S(codice));
		}
		if ((L(codice) == 1L || L(codice) == 2L) && !quadro_presente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo("XX" + codice), S(codice));			
		}
		}
						
	}

}
