/*
 * Validates the extraordinary-operations section across every module of the quadro. In row 035,
 * section and activity fields must be filled in pairs. Each compiled credit row needs both a tax
 * code and a credit received. The summed credits are written to the total row and compared with
 * it, with messages at CONFERMA level.
 */
package it.zallavo.entrate.sfe.modIRA2014.sezioni;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneOperazioniStraordinarie extends Sezione {

	public SezioneOperazioniStraordinarie(Trace d, ContenutoDocumento doc,
			String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
		
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		String codiceSezione;
		String codiceAtt;
		String codiceFiscale;
		String creditoRicevuto;
		String quadroRiga;
		String modulo;		
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Credits build up across all modules and rows, but the total is written to a single
		// module-1 field.
		long totaleCreditiSezX = 0;
	
		for (int j = 1; j < maxModuli + 1; j++) {
			modulo = Util.formNum(8, j);
			// --- Rigo 035: i campi sezione e attivita' vanno compilati a coppie
			for (int i = 1; i < 11; i = i + 2) {
				quadroRiga = quadro + "035";
				codiceSezione = quadroRiga + Util.formNum(3, i) + modulo;
				codiceAtt = quadroRiga + Util.formNum(3, (i + 1)) + modulo;
				// Columns 1, 3, 5, 7 and 9 hold sections and the next even column holds the
				// activity, so i=3 pairs 003 with 004. When both fields are zero, nothing is
				// raised.
				if (L(codiceSezione) == 0 && L(codiceAtt) != 0)
						DIA(d.getInf().CONFERMA, "1016", codiceSezione,"");

				if (L(codiceAtt) == 0 && L(codiceSezione) != 0)
						DIA(d.getInf().CONFERMA, "1016", codiceAtt,"");
			}
			
			// ultimaRiga is excluded because it holds the credit total.
			for (int k = primaRiga; k < ultimaRiga; k++) {
				codiceFiscale = quadro + Util.formNum(3,k) + Util.formNum(3, 1) + modulo;
				creditoRicevuto = quadro + Util.formNum(3, k) + Util.formNum(3, 2) + modulo;
				// Only rows with some field in this module are checked, so blank rows raise no
				// 1016.
				if (doc.dich.esisteQuadroRigaModello(quadro + Util.formNum(3, k)
						+ modulo)) {
					if (!doc.dich.esisteCampo(codiceFiscale)) {
						DIA(d.getInf().CONFERMA, "1016", codiceFiscale,"");
					}
					if (!doc.dich.esisteCampo(creditoRicevuto)) {
						DIA(d.getInf().CONFERMA, "1016", creditoRicevuto,"");

					}
					
					totaleCreditiSezX += L(creditoRicevuto);
				}
			}
		}
		// The total is column 001 of ultimaRiga in module 1 only, even though credits come from
		// every module.
		String totaleCreditoRicevuto = quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
		// Written before the comparison, as in the GEIE section.
		inserisciCampo(totaleCreditoRicevuto, totaleCreditiSezX);
		
		if (totaleCreditiSezX != L(totaleCreditoRicevuto)) {
				DIA(d.getInf().CONFERMA, "1018", totaleCreditoRicevuto, S(totaleCreditoRicevuto),  totaleCreditiSezX);			
		}	
	}
	


}
