/*
 * Computes the CS contribution. preliquidaComponente zeroes the fields it will compute.
 * liquidaComponente adds RN and RC income, does nothing more when the total is at most 300000, and
 * otherwise fills rows 001 and 002, comparing each computed value with the stored one. The net
 * amount then goes to SezioneImpostaDebitoCredito for columns 005 and 006. Field codes are quadro
 * + 3-digit row + 3-digit column + 8-digit module.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCS extends Quadro {
	public QuadroCS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "CS", quadroDaLiquidare);
	}

	/**
	 * Zeroes exactly the fields written below or by SezioneImpostaDebitoCredito, so after an early
	 * return they hold 0.0; 002004 is input only and is left alone.
	 */
	protected void preliquidaComponente() {

		inserisciCampo(quadro + "001001" + "00000001", 0.0);
		inserisciCampo(quadro + "001002" + "00000001", 0.0);
		inserisciCampo(quadro + "001003" + "00000001", 0.0);
		
		inserisciCampo(quadro + "001004" + "00000001", 0.0);
		inserisciCampo(quadro + "001005" + "00000001", 0.0);
		
		inserisciCampo(quadro + "002001" + "00000001", 0.0);
		inserisciCampo(quadro + "002002" + "00000001", 0.0);
		inserisciCampo(quadro + "002005" + "00000001", 0.0);
		inserisciCampo(quadro + "002006" + "00000001", 0.0);		
	}

	protected void liquidaComponente() {

		Sezione sez;
		long lIMITE_CONTRIBUTO = 300000;

		long calcolato=0;
		
		// Under ASSISTENZA the RN total is recomputed before RN001005 is read.
		if (d.getInf().ASSISTENZA) {
			DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
			qn.calcolaComplessivo();			
		}

		// Example: RN001005 = 250000 and RC015002 = 40000 give 290000, which is not above the
		// limit, so the method returns.
		long reddito_complessivo = L("RN" + "001005" + "00000001") + L("RC" + "015002" + "00000001");
		
		
		
		// sotto il limite il contributo non si liquida
		if (reddito_complessivo + 0 <= lIMITE_CONTRIBUTO) {
			// Message 4291 is raised only when a CS quadro exists; the return happens either way.
			if (doc.esisteQuadro("CS")) {
				DIA(d.getInf().CONFERMA,"4291", "CS001001" , "");
			}
			return; //esce se la condizione e' verificata
		}		
	
		String codice;
		
		codice = quadro + "001001" + "00000001";
		calcolato = L("RN" + "001005" + "00000001");

		inserisciCampo(codice, calcolato);
		// Copied values report error 1017 on mismatch; derived totals report 1018.
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		codice = quadro + "001002" + "00000001";
		calcolato = L("RC" + "015002" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		codice = quadro + "001003" + "00000001";
		calcolato = L(quadro + "001001" + "00000001") + L(quadro + "001002" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

		codice = quadro + "001004" + "00000001";
		calcolato = L("RC" + "015001" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		codice = quadro + "001005" + "00000001";
		// Example: 001003 = 350000 and 001004 = 320000 give 30000. With 001004 = 100000 the 300000
		// floor applies, giving 50000. A negative result is clamped to 0.
		calcolato = L(quadro + "001003" + "00000001") - Math.max(lIMITE_CONTRIBUTO, L(quadro + "001004" + "00000001"));
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

		codice = quadro + "002001" + "00000001";
		// 50000 × 0.03 = 1500; 33333 × 0.03 = 999.99 rounds to 1000.
		calcolato = (long) Math.round(L(quadro + "001005" + "00000001") * 0.03); // aliquota del 3%
		inserisciCampo(codice, calcolato);		
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + "002002" + "00000001";
		calcolato = L("RC" + "015002" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		
		codice = quadro + "002004" + "00000001";
		// 002004 may be filled only when one of B21–B24 is nonzero; otherwise error 4209.
		if (I("B21") == 0
				&& I("B22") == 0
				&& I("B23") == 0
				&& I("B24") == 0
				&& doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4209", codice, S(codice), "");
		
		// Example: 1500 − 400 − 0 = 1100. It is handed over as the net debit or credit amount for
		// 002005/002006.
		calcolato = L(quadro + "002001" + "00000001") - L(quadro + "002002" + "00000001") - L(quadro + "002004" + "00000001");
		sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + "002005" + "00000001", quadro + "002006" + "00000001",
				calcolato);
		sez.liquida();
	}

}
