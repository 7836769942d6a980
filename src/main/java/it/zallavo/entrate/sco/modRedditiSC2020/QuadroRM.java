package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * QuadroRM
 */

public class QuadroRM extends QuadroRMGenerale {

	/**
	 * @param d     oggetto per tracciatura informazioni
	 * @param doc   contenuto del documento
	 * @param quadroDaLiquidare quadro da liquidare
	 * @param usaWarning variabile di supporto per vecchi controlli
	 */
	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Stores the flag on this class too, because the aliquota and taxable-income checks pass
		// usaWarning as their first argument.
		this.usaWarning = usaWarning;
	}

	/**
	 * programma di preliquidazione
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * programma di liquidazione campi calcolati
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
	}

	/**
	 * programma di liquidazione
	 */
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// codice modulo
			mod = Util.formNum(8, m);

			/* RM prospetto di determinazione del reddito imponibile art. 36 comma 9 e art.89 */
			rigaI = 1;
			// Rows 1 to 4 of each module form the art. 36 comma 9 block; rows 11 and 12 are
			// handled in a separate loop further down.
			while (rigaI<=4) {
				riga = getRiga(rigaI);
				// Anno di realizzazione
				codiceCampo = ("RM" + riga + "001" + mod);
				if (isPresenteDatoNelRigo("RM" + riga, mod)
						&& (checkAssente(L("RM" + riga + "007" + mod)))) {
					controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
				}
				// Utile netto dichiarato
				codiceCampo = ("RM" + riga + "002" + mod);
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				// Aliquota
				codiceCampo = ("RM" + riga + "003" + mod);
				// Average rate as a percentage of RN009 over RN006; with a zero RN006 it is 0, and
				// max(24, ...) then decides the lower bound.
				double ALIQUOTA_MEDIA = D("RN00601100000001") != 0
						? (D("RN00900100000001") / D("RN00601100000001")) * 100 : 0;
				double ADD_IRES = 0; // maggiorazione di 3.5 se B20 è valorizzato
				if (D("B20") > 0) {
					ADD_IRES = 3.5;
				}
				// Worked range: an average of 20 with B20 set gives 24 + 3.5 = 27.5 up to 38.0; an
				// average of 26 gives 29.5 up to 40.0.
				double ALIQUOTA1 = max(24, ALIQUOTA_MEDIA); //  24% è il minimo
				double ALIQUOTA2 = 24; // default
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// Se soggetto IRES non ha comunicato la volontà di optare per l'applicazione dell'aliquota piena
					if (checkAssente(L("B18")) && checkAssente(L("B19")) && range(D("B12"), 0, 1)) {
						if (checkPresente(D("RN00700100000001"))) {
							controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7183", d.getInf().CONFERMA,
									new double[] { ALIQUOTA1 + ADD_IRES, ALIQUOTA1 + ADD_IRES + 10.5 });
						} else {
							controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7183", d.getInf().CONFERMA,
									new double[] { ALIQUOTA2 + ADD_IRES, ALIQUOTA2 + ADD_IRES + 10.5 });
						}
					}
					// Se soggetto IRES ha comunicato la volontà di optare per l'applicazione dell'aliquota piena
					else if (checkPresente(L("B18"))) {
						controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7183", d.getInf().CONFERMA,
								new double[] { ALIQUOTA2 + ADD_IRES, ALIQUOTA2 + ADD_IRES + 10.5 });
					}
				}
				// Imposta figurativa
				codiceCampo = ("RM" + riga + "004" + mod);
				if (checkAssente(L("B19"))
						&& esclusoDalRange(D("B12"), 2, 3)
						&& isPresenteDatoNelRigo("RM" + riga, mod)) {
					// Figurative tax = net profit × rate / 100, e.g. 10000 at 27.5 gives 2750.
					calcolato = round(sePositivo(D("RM" + riga + "002" + mod) * D("RM" + riga + "003" + mod) / 100));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7184", d.getInf().CONFERMA, true);
				}
				// Imposta figurativa riportabile
				codiceCampo = ("RM" + riga + "005" + mod);
				// The carried-forward amount may not exceed column 4 of the same row.
				if (checkAssente(L("B19"))
						&& esclusoDalRange(D("B12"), 2, 3)) {
					calcolato = round(sePositivo(D("RM" + riga + "004" + mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7185", d.getInf().CONFERMA);
				}
				// Imposta figurativa utilizzata in dichiarazioni precedenti e/o utilizzabile nella presente
				codiceCampo = ("RM" + riga + "006" + mod);
				if (checkAssente(L("B19"))
						&& esclusoDalRange(D("B12"), 2, 3)) {
					// Column 6 is what is left of column 4 after column 5, floored at zero.
					calcolato = round(sePositivo(D("RM" + riga + "004" + mod) - D("RM" + riga + "005" + mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7186", d.getInf().CONFERMA);
				}
				rigaI++;
			}
		}
		
		// Imposta figurativa totale
		codiceCampo = "RM00500100000001";
		calcolato = round(sePositivo(sum("RM001006") + sum("RM002006") + sum("RM003006") + sum("RM004006")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7187", d.getInf().CONFERMA);
		// Reddito imponibile RN1
		codiceCampo = "RM00500500000001";
		// This and the B18 block that follows both set the same field; the B18 variant also
		// subtracts RS075/RS076 columns 8 and 9 summed across modules.
		if (checkAssente(L("B18"))
				&& checkAssente(L("B19"))
				&& esclusoDalRange(D("B12"), 2, 3)) {
			calcolato = round(sePositivo(
					D("RM00500100000001")
					- D("RM00500200000001")
					+ D("RM00500300000001")
					- D("RM00500400000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7188", d.getInf().CONFERMA);
		}
		 
				
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(
					D("RM00500100000001")
					- D("RM00500200000001")
					+ D("RM00500300000001")
					- D("RM00500400000001")
					- sum("RS075008")
					- sum("RS075009")
					- sum("RS076008")
					- sum("RS076009")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7189", d.getInf().CONFERMA);
		}
		// Eccedenza (parte negativa del reddito imponibile)
		codiceCampo = "RM00500600000001";
		if (checkAssente(L("B18"))
				&& checkAssente(L("B19"))
				&& esclusoDalRange(D("B12"), 2, 3)) {
			// Only the negative part is kept and turned positive: a result of -500 gives 500, a
			// positive result gives 0.
			calcolato = round(sePositivo(abs(seNegativo(
					D("RM00500100000001") 
					- D("RM00500200000001")
					+ D("RM00500300000001")
					- D("RM00500400000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7190", d.getInf().CONFERMA);
		}
		else if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(abs(seNegativo(
					D("RM00500100000001") 
					- D("RM00500200000001")
					+ D("RM00500300000001")
					- D("RM00500400000001")
					- sum("RS075008")
					- sum("RS075009")
					- sum("RS076008")
					- sum("RS076009")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7191", d.getInf().CONFERMA);
		}
		else {
			// With B19 set or B12 in 2..3 and no B18, the excess field must be empty.
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);		
		}
		
		/* RM prospetto di determinazione del reddito imponibile art. 36 comma 10 e art.89 */
		for (int m = 1; m <= getNumMaxMod(); m++) {
			//  codice modulo
			mod = Util.formNum(8, m);

			rigaI = 11;
			while (rigaI<=12) {
				riga = getRiga (rigaI);
				// Periodo di fruizione
				codiceCampo = ("RM" + riga + "002" + mod);
				// The 10 and 11 checks depend on different dates (B63 equal to, B62 after the year
				// end), so both can apply to the same row.
				if (isPresenteDatoNelRigo("RM" + riga, mod)
						&& data1UgualeAData2(S("B63"), "31/12/2019")) {
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7193", d.getInf().CONFERMA);
				}
				if (isPresenteDatoNelRigo("RM" + riga, mod)
						&& data1MaggioreDiData2(S("B62"), "31/12/2019")) {
					calcolato = 11;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7194", d.getInf().CONFERMA);
				}
				// Imposta figurativa
				codiceCampo = ("RM" + riga + "003" + mod);
				// Rows 11 and 12 are computed for every module, whether or not the row has data;
				// an empty row gives 0.
				calcolato = round(sePositivo((D("RM" + riga + "001" + mod) * D("RM" + riga + "002" + mod) / 100)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7195", d.getInf().CONFERMA, true );
				// Imposta figurativa eccedente credito Ires
				codiceCampo = ("RM" + riga + "005" + mod);
				calcolato = round(sePositivo(D("RM" + riga + "003" + mod) - D("RM" + riga + "004" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7196", d.getInf().CONFERMA);
				rigaI++;
			}
		}
			
		super.postliquida();
	}
}
