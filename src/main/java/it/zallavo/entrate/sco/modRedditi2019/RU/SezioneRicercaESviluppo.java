package it.zallavo.entrate.sco.modRedditi2019.RU;

import it.zallavo.entrate.sco.modRedditi2020.RU.SezioneRU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * RU research and development section. Which rows may be filled depends on the codes found in
 * field row 1, column 1 across all modules.
 */
public class SezioneRicercaESviluppo extends SezioneRU {

	public SezioneRicercaESviluppo(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
	}

	protected String getCodiceCredito(String quadro, int riga, int colonna, String modulo) {
		// The field key is the quadro, then a 3-digit row, then a 3-digit column, then the module
		// id, e.g. "RU" + "005" + "003" + "00000001".
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
	}

	@Override
	protected void liquidaComponente() {

		String campo = null;
		boolean esisteCodiceB9 = false;
		boolean esisteCodiceF7 = false;
		
		//controllo se esista o meno un codice B9 o F7
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// Module ids are 8-digit zero-padded numbers, e.g. 1 becomes "00000001".
			String mod = Util.formNum(8, m);
			campo = getCodice(quadro, 1, 1, mod);

			// The comparison ignores case, so "b9" and "B9" count the same.
			if (S(campo).equalsIgnoreCase("B9")) {
				esisteCodiceB9 = true;
			}
			
			if (S(campo).equalsIgnoreCase("F7")) {
				esisteCodiceF7 = true;
			}
		}
		
		getCodice(quadro, 1, 1, "00000001");
		
		String codCampo = null;
		
		// Without B9, columns 1 to 6 of primaRiga in module 1 must be empty. Column 7 is checked
		// for absence separately below.
		if (!esisteCodiceB9) {
			//devono essere tutti vuoti, altrimenti DIA
			for (int col = 1; col <= 6; col++) {
				codCampo = quadro + Util.formNum(3 , primaRiga) + Util.formNum(3 , col) + "00000001";
				controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	
		
		
		//c3 <= c2
		codCampo = quadro + Util.formNum(3 , primaRiga)  + Util.formNum(3 , 3 ) + "00000001";
		String codCampoCol2 = quadro + Util.formNum(3 , primaRiga)  + Util.formNum(3 , 2) + "00000001";
	
		
		// The column 3 ≤ column 2 check runs only with B9 and a non-zero column 2. A column 2 of
		// zero is not checked.
		if (esisteCodiceB9 && L(codCampoCol2) != 0) { //se c'e' un b9 e il c2 e' valorizzato
			controllaMinoreUguale(codCampo, L(codCampoCol2), d.getInf().BLOCCANTE_NO_BP);
		}
		
		//c6 <= c5
		codCampo = quadro + Util.formNum(3 , primaRiga)  + Util.formNum(3 , 6) + "00000001";
		String codCampoCol5 = quadro + Util.formNum(3 , primaRiga)  + Util.formNum(3 , 5) + "00000001";
	
		
		if (esisteCodiceB9 && L(codCampoCol5) != 0) { //se c'e' un b9 e il c5 e' valorizzato
			controllaMinoreUguale(codCampo, L(codCampoCol5), d.getInf().BLOCCANTE_NO_BP);
		}
		
		//c7 da controllare che sia vuota
		codCampo = quadro + Util.formNum(3 , primaRiga)  + Util.formNum(3 , 7) + "00000001";
		codCampoCol5 = quadro + Util.formNum(3 , primaRiga)  + Util.formNum(3 , 5) + "00000001";
	
		
		if (!esisteCodiceB9) { //se non c'e' un b9
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
		}
		
		//riga 10 i controlli vanno fatti solo se esiste un codiceF7
		codCampo = quadro + Util.formNum(3 , primaRiga + 10)  + Util.formNum(3 , 1 ) + "00000001";
		if (!esisteCodiceF7) {
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);			
		}
		
		codCampo = quadro + Util.formNum(3 , primaRiga + 10)  + Util.formNum(3 , 2 ) + "00000001";
		if (!esisteCodiceF7) {
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);			
		}
	}
	
}
