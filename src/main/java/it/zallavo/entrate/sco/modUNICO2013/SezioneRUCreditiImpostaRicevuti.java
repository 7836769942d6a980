/*
 * Checks each present row of a received-credits block, module by module and row by row between
 * primaRiga and ultimaRiga. For each row it checks the required columns, then the credit-year row
 * logic in RigaCreditoAnno, then whether the row's credit code is present. The transferred-credits
 * subclass reuses the column and year checks.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaRicevuti extends SezioneRU {

	public SezioneRUCreditiImpostaRicevuti(Hashtable<String, String> codiciRic, Hashtable<String,String> codiciSezioniPresenti,  Trace d,ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
	}
	@Override
	protected void liquidaComponente() {
		String modello = "";
		String miaRiga="";
		// Only rows that exist in a given module are checked; missing rows are skipped silently.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				miaRiga=Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {
					controllaCodiceCredito(r, m, 4);
					controllaCreditoAnno(r, m, false);
					String codiceCredito = getCodice(r,1);
					controllaPresenzaCodiceCredito(codiceCredito);
				}
			}
		}
	}
	
	/**
	 * Field codes are "RU" + row + "00" + column + module, so the column must stay a single digit
	 * (at most 9). Columns 1 to ultima_colonna_obbligatoria must exist, with error 1016 otherwise.
	 * For USP, column 3 in the five rows starting at primaRigaTrasferitiRU may be missing. If it
	 * is present, column 1 must hold one of the listed codes, or error 4866 is raised.
	 */
	protected void controllaCodiceCredito(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);
		String elenco_codici[] = {"41","42","43","44","45","57","58","59","60","69","70","71","72","73"};
		
		
		for (int colonna = 1; colonna <= ultima_colonna_obbligatoria; colonna++) 
			if (isModelloUSP() && colonna==3 && r>=primaRigaTrasferitiRU && r<=primaRigaTrasferitiRU+4)
			{
				if (doc.dich.esisteCampo("RU"+riga+"00"+colonna+modello))
					if (!codice_compreso(S("RU"+riga+"001"+modello),elenco_codici))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4866","RU"+riga+"00"+colonna+modello, "", "");
			}else if (!doc.dich.esisteCampo("RU"+riga+"00"+colonna+modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016","RU"+riga+"00"+colonna+modello, "", "");
		}
	
	protected void controllaCreditoAnno(int r, int m, boolean presenza_annoFormazione) {
		int anno_riferimento=d.getInf().ANNO_RIFERIMENTO;
		 // USC and ENC take the year from characters 4 to 8 of field B63; parseInt throws if that
		 // text is not numeric.
		 if (isModelloUSC() || isModelloENC())
			 anno_riferimento = Integer.parseInt(S("B63").substring(4, 8));
		Riga riga_credito_anno = new RigaCreditoAnno(d, doc, quadro, r, m, anno_riferimento, presenza_annoFormazione);
		riga_credito_anno.liquida();
	}
	
	/**
	 * Exact linear match; a null code never matches because equals(null) is false.
	 */
	private boolean codice_compreso(String codice,String[] elenco_codici)
	{
		for (int i=0;i<elenco_codici.length;i++)
			if (elenco_codici[i].equals(codice))
				return true;
		return false;
	}
}
