package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Raises warning 8031 when the confirm flag is set while the return code is still below 8.
 */
public class VerificaFlagConferma extends Sezione {
	
	// costruttore
	public VerificaFlagConferma(Trace d, ContenutoDocumento doc, String quadro) {
		// The quadro passed here builds the flag key quadro + "999006" + "00000001", which is the
		// first module only.
		super(d, doc, quadro);
	}

	/**
	 * Runs only on the system with code 0. The percipient code is trimmed before being passed to
	 * DIA.
	 */
	@Override
	protected void liquidaComponente() {

		// esegue il controllo solo se il sistema corrente e' quello di codice 0
		if (this.d.getInf().currentSystem == 0) {
			// prende valore di flag confermato
			String flagConferma = this.doc.dich.prendiValoreCampo(this.quadro+"999006"+"00000001");
			// codice fiscale del percipiente
			String valueCfPerc = this.doc.dich.prendiValoreCampo("DA00200100000001").trim();
			// codice di ritorno inferiore a 8 e flag conferma impostato
			if (this.d.restituisciRC() < 8 && flagConferma.equals("1"))
				// confermato dati senza errori da validare
				DIA(this.d.getInf().WARNING_CONTROLLI, "8031", "", "", "", "", valueCfPerc);
		}
	}

// fine classe
}
