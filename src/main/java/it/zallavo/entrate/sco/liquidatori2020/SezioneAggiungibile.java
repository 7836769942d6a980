/*
 * Decides once, in the constructor, whether a section of one module counts as "aggiungibile". It
 * is forced true for a mandatory section. Otherwise it becomes true when at least one row from
 * primaRiga to ultimaRiga exists in the module, leaving out the rows listed in righe_da_saltare.
 */
package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** 
* controllo per sezioni aggiungibili dell'utente<br/>
*/ 
public class SezioneAggiungibile extends Sezione {
	/**
	 * Row numbers left out of the existence scan; the constructor assigns it and rigaDaSaltare
	 * reads it.
	 */
	int[] righe_da_saltare;
	
	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro, long numMod,
							   int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMod, primaRiga, ultimaRiga, false);
	}

	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro, long numMod,
							   int primaRiga, int ultimaRiga, boolean sezione_obbligatoria) {
		// The default skip list {0} leaves out only row number 0.
		this(d, doc, quadro, numMod, primaRiga, ultimaRiga, sezione_obbligatoria, new int[]{0});
	}
	
	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro, long numMod,
							   int primaRiga, int ultimaRiga, int[] righe_da_saltare) {
		this(d, doc, quadro, numMod, primaRiga, ultimaRiga, false, righe_da_saltare);
	}

	// isAggiungibile is set true if the section is mandatory or if a row between
	// primaRiga and ultimaRiga, not listed in righe_da_saltare, exists in the module.
	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro, long numMod,
								 int primaRiga, int ultimaRiga, boolean sezione_obbligatoria, int[] righe_da_saltare) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		// This must be assigned before the loop below, because rigaDaSaltare reads it; a null
		// array would throw there.
		this.righe_da_saltare = righe_da_saltare;
		int indriga;
		String modulo;

		modulo = Util.formNum(8, numMod);
		
		isAggiungibile = sezione_obbligatoria;
		// The isAggiungibile == false test ends the scan at the first qualifying row, so a
		// mandatory section does no lookups at all.
		for (indriga = primaRiga; indriga <= ultimaRiga && isAggiungibile == false; indriga++)
			if ((!rigaDaSaltare(indriga)) && doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modulo))
				isAggiungibile = true;

	}
	
	/** Check if riga r is present in righe_da_saltare */
	private boolean rigaDaSaltare(int r)
	{
		int i;
		boolean salta;
		salta = false;
		// Linear scan with no early exit, so duplicate entries in the list are harmless.
		for (i = 0; i < righe_da_saltare.length; i++)
			if (righe_da_saltare[i] == r)
				salta = true;
		return salta;
	}
}
