/*
 * Decides in the constructor whether a section is addable, storing the answer in the inherited
 * isAggiungibile flag. The shorter constructors delegate to the full one, defaulting to a
 * non-mandatory section and to a skip list of new int[1]. A mandatory section is always addable;
 * otherwise at least one row that is present and not skipped is needed.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * - controlli generali alle righe di una sezione
 * - definisce se IS aggiungibile
 */
public class SezioneAggiungibile extends Sezione {

	int[] righe_da_saltare = null;

	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMod, primaRiga, ultimaRiga, false);
	}

	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga, boolean sezione_obbligatoria) {
		
		// A new int[1] holds a single 0, so by default only a row numbered 0 is skipped.
		this(d, doc, quadro, numMod, primaRiga, ultimaRiga, sezione_obbligatoria, new int[1]);
	}
	
	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga, int[] righe_da_saltare) {
		this(d, doc, quadro, numMod, primaRiga, ultimaRiga, false, righe_da_saltare);	
	}
	
	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga,
			boolean sezione_obbligatoria, int[] righe_da_saltare) {
		
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		
		this.righe_da_saltare = righe_da_saltare;
		
		String modulo = Util.formNum(8, numMod);
		
		super.isAggiungibile = sezione_obbligatoria;
		
		// la sezione e' aggiungibile se obbligatoria o se esiste almeno una riga non saltata
		for (int indriga = primaRiga; indriga <= ultimaRiga && !super.isAggiungibile; indriga++) {
			// Only module numMod is inspected, and the loop stops at the first present, unskipped
			// row.
			if(!rigaDaSaltare(indriga) && doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modulo)){
				super.isAggiungibile = true;
			}
		}
	}
	
	
	/**
	 * Linear scan of righe_da_saltare; duplicate entries in the array change nothing.
	 */
	private boolean rigaDaSaltare(int r) {
		for (int i = 0; i < righe_da_saltare.length; i++) {
			if(righe_da_saltare[i] == r){
				return true;
			}
		}
		return false;
	}

}
