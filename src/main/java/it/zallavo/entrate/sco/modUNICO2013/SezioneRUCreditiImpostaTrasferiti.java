/*
 * Checks each present row of the transferred-credits block. The module count comes from the number
 * of RU modules in the document rather than from getNumMaxMod. ENC models use their own checks
 * tied to code "68", with the year taken from B63. Other models reuse the received-credit checks
 * from the parent.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaTrasferiti extends SezioneRUCreditiImpostaRicevuti {

	public SezioneRUCreditiImpostaTrasferiti(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti,  Trace d,ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
	}

	@Override
	protected void liquidaComponente() {

		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro("RU"); numMod++) {
			String modello = Util.formNum(8, numMod);
			for (int ind = primaRiga; ind <= ultimaRiga; ind++) {
				String miaRiga = Util.formNum(3, ind);
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {
					if(isModelloENC())
					{
						// For ENC, the code checked for presence is fixed at "68", and column 2 of
						// the row is passed along with it.
						controllaPresenzaCodiceCredito("68", getCodice(quadro, ind,2, modello));
						controllaCodiceCreditoENC(ind, numMod, 4);
						controllaCreditoAnnoENC(ind, numMod, false);			
					}else
					{
						controllaCodiceCredito(ind, numMod, 4);
						controllaCreditoAnno(ind, numMod, false);
						String codiceCredito = getCodice(ind,1);
						controllaPresenzaCodiceCredito(codiceCredito);
					}
				}
			}
		}

	}
	
	private void controllaCodiceCreditoENC(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);
		// When row 9 column 1 of the same module is absent, error 4866 is raised on column 2 of
		// the current row.
		boolean esisteCeduto = doc.dich.esisteCampo("RU009001" + modello);
				if (!esisteCeduto)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4866","RU"+riga+"00"+2+modello, "", "");
		
		// Columns from 2 up to the limit must exist, except column 3 in the five rows starting at
		// primaRigaTrasferitiRU, which the empty branch skips.
		for (int colonna = 2; colonna <= ultima_colonna_obbligatoria; colonna++) 
			if (colonna==3 && r>=primaRigaTrasferitiRU && r<=primaRigaTrasferitiRU+4)
			{} else if (!doc.dich.esisteCampo("RU"+riga+"00"+colonna+modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016","RU"+riga+"00"+colonna+modello, "", "");
		}
	
	protected void controllaCreditoAnnoENC(int r, int m, boolean presenza_annoFormazione) {
		// Unlike the parent, the year always comes from B63, and RigaCreditoAnno receives the
		// extra code "68".
		int anno_riferimento = Integer.parseInt(S("B63").substring(4, 8));
		Riga riga_credito_anno = new RigaCreditoAnno(d, doc, quadro, r, m, anno_riferimento, presenza_annoFormazione,"68");
		riga_credito_anno.liquida();
	}	
}
