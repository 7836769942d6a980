package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Checks one DB row per module. Every check runs whatever earlier ones found, so all findings for
 * the row are reported.
 */
public class SezioneDBtfrPrestDal112007 extends Quadri77S {
	
	/**
	 * Both false means field 488 is mandatory for every row.
	 */
	private boolean isPrestazioni31_12_2000 = false;
	private boolean isPrestazioni1_1_2001_al_31_12_2006 = false;

/**
 * The two flags are fixed for the instance and only change whether a missing 488 is reported.
 */
protected SezioneDBtfrPrestDal112007(String codFiscDichiarante,
			int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza,boolean controlli, int codErrore, String cfDip, int numMaxRighi,
			boolean isPrestazioni31_12_2000, boolean isPrestazioni1_1_2001_al_31_12_2006) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich,recordA, 
				 recordB, codGravConferma, d, assistenza,controlli, codErrore, cfDip, numMaxRighi);
		this.isPrestazioni1_1_2001_al_31_12_2006 = isPrestazioni1_1_2001_al_31_12_2006;
		this.isPrestazioni31_12_2000 = isPrestazioni31_12_2000;
	}


protected int liquidaComponente(String modulo, String riga) {
	String quadro = "DB";
	// Overwrites the inherited cfDip for each module, so every report below carries the DA001001
	// value of that same module.
	cfDip = S("DA001001" + modulo);

	// Each d.DIA call takes rc and its result replaces it, so rc carries the outcome of all checks
	// to the caller.
	int  rc = 0;

	
	// Controllo campi obbligatori: almeno uno tra C87 e D87
	if (!dich.esisteCampo(quadro, riga, "C87", modulo) && 
	    !dich.esisteCampo(quadro, riga, "D87", modulo))
		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", 
				quadro + riga + "C87" + modulo, "",
				"", "", cfDip);

	//-- se Prestazione antergiore al 1/1/2007 il 488 deve essere spoto altrimenti dovuto 
	// a meno che non ci sia anche il check proroga a rimborso del 75%
	if (!dich.esisteCampo(quadro, riga, "488", modulo))
	{
		// A missing 488 is always reported when neither flag is set. With only the 2001–2006 flag
		// it is reported just when 490 is present and 486 absent. With only the pre-2001 flag it
		// is never reported here.
		if (!isPrestazioni31_12_2000 && !isPrestazioni1_1_2001_al_31_12_2006)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", 
					quadro + riga + "488" + modulo, 
					S(quadro + riga + "488" + modulo),
					 "", "", cfDip);
	// la check proroga a rimborso 75% può non essere valorizzata 
		if (isPrestazioni1_1_2001_al_31_12_2006 && 
		    !dich.esisteCampo(quadro + riga + "486" + modulo) && 
		    dich.esisteCampo(quadro + riga + "490" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", 
					quadro + riga + "488" + modulo, 
					S(quadro + riga + "488" + modulo),
					 "", "", cfDip);
	}
	
	
	//-- Se Iscritto al Fondo ex L. 662/96 deve essere presente il gettito percepito
	if (dich.esisteCampo(quadro, riga, "489", modulo) && 
		!dich.esisteCampo(quadro, riga, "488", modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", 
					quadro + riga + "489" + modulo, 
					S(quadro + riga + "489" + modulo),
					 "", "", cfDip);			
	//-- se gettito percepito presente deve essere verificato il check iscritto al fondo ex L. 
	//-- 662/96 dal mod. CU
	if (!dich.esisteCampo(quadro, riga, "489", modulo) && 
			dich.esisteCampo(quadro, riga, "488", modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", 
						quadro + riga + "489" + modulo, 
						S(quadro + riga + "489" + modulo),
						 "", "", cfDip);		
//-- proroga a rimborso del 75% e exc
	if (dich.esisteCampo(quadro, riga, "490", modulo) && 
			dich.esisteCampo(quadro, riga, "486", modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6388", 
						quadro + riga + "490" + modulo, 
						S(quadro + riga + "490" + modulo),
						 "", "", cfDip);	
	
	
	return rc;
	}
}
