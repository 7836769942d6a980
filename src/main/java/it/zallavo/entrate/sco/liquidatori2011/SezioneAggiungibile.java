/*
 * Decides at construction whether the section is added. This is the case if it is mandatory, or if
 * any row from p to d1 that is not listed as skipped exists in module numMod.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneAggiungibile extends Sezione {
	int[] righe_da_saltare;

	public SezioneAggiungibile(ContenutoDocumento d, String q, long numMod, int p, int d1) {
		this(d, q, numMod, p, d1, false);
	} 

	public SezioneAggiungibile(ContenutoDocumento d, String q, long numMod, int p, int d1, boolean sezione_obbligatoria) {
		// The default new int[1] holds a single 0, so only a row numbered 0 is skipped.
		this(d, q, numMod, p, d1, sezione_obbligatoria, new int[1]);

	} 
	
	public SezioneAggiungibile(ContenutoDocumento d, String q, long numMod, int p, int d1, int[] righe_da_saltare) {
		this(d, q, numMod, p, d1, false, righe_da_saltare);

	} 

	public SezioneAggiungibile(ContenutoDocumento d, String q, long numMod, int p, int d1, boolean sezione_obbligatoria, int[] righe_da_saltare) {
		super(d, q, numMod, p, d1);
		this.righe_da_saltare = righe_da_saltare;
		String modulo = Util.formNum(8, numMod);
		isAggiungibile = sezione_obbligatoria;
		// The loop stops at the first existing row because it tests !isAggiungibile; a mandatory
		// section skips it entirely.
		for (int indriga = p; indriga <= d1 && !isAggiungibile; indriga++) 
			if (!rigaDaSaltare(indriga))
				if (d.dich.esisteQuadroRigaModello(q, Util.formNum(3, indriga), modulo))
					isAggiungibile = true; 		
	}

	/**
	 * Linear scan; duplicates in the array are harmless.
	 */
	private boolean rigaDaSaltare(int r){
		for (int i = 0; i < righe_da_saltare.length; i++) 
			if (righe_da_saltare[i] == r) return true;
		return false; 
	}
	
}
