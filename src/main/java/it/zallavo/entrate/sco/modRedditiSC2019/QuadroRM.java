package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale{
	
	/**
	 * Costruttore essenziale che inizializza la classe con i parametri esterni.
	 * 
	 * @param d                 Registro diagnostici
	 * @param doc               Documento dichiarativo
	 * @param quadroDaLiquidare Sigla del quadro da trattare
	 * @param usaWarning        Indica se usare i warning
	 */
	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Permette l'acquisizione dei parametri. Inizializza le strutture dati
	 * necessarie.
	 *
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * @see it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroRMGenerale#liquidaCalcolati()
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	/**
	 * Permette la liquidazione del quadro preso in esame.                              
	 *
	 */
	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 1; rigaI <= 4; rigaI++) {
				riga = getRiga(rigaI);

				//1. a.
				codiceCampo = "RM" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod)
						&& checkAssente(L("RM" + riga + "007" + mod))) {
					controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);

				}

				//1. 	controlli di presenza
				//Reddito imponibile
				codiceCampo = "RM" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}

				//2. 	Aliquota (numerico decimale)

				//2.a. Se B18 e B19 sono assenti e B12 è compreso tra 0 e 1:
				//     con RN007001 presente deve essere compresa tra ALIQUOTA1 + ADD_IRES e ALIQUOTA1 + ADD_IRES + 10,5,
				//     altrimenti tra ALIQUOTA2 + ADD_IRES e ALIQUOTA2 + ADD_IRES + 10,5

				//2.b. Se B18 è presente deve essere compresa tra ALIQUOTA2 + ADD_IRES e ALIQUOTA2 + ADD_IRES + 10,5

				codiceCampo = "RM" + riga + "003" + mod;
				//ALIQUOTA1 = massimo tra 24 e l'aliquota media
				//ALIQUOTA2 = 24
				double ALIQUOTA_MEDIA = D("RN00601100000001") != 0D
						? D("RN00900100000001") / D("RN00601100000001") * 100D : 0D;
				double ADD_IRES = 0D;
				// B20 equal to 1 lifts both range bounds by 3.5; e.g. with ALIQUOTA2 the range
				// becomes 27.5 to 38.
				if (L("B20") == 1L) {//se B20 vale 1, la maggiorazione è a 3 decimi e mezzo
					ADD_IRES = 3.5D;
				}
				double ALIQUOTA1 = this.max(24, ALIQUOTA_MEDIA);
				double ALIQUOTA2 = 24D;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// When B19 is set, or B12 lies outside 0-1 without B18, the rate is not
					// checked at all.
					if (checkAssente(L("B18")) && checkAssente(L("B19")) && range(D("B12"), 0D, 1D)) { //2.a
						if (checkPresente(D("RN00700100000001"))) {
							controllaCampoInclusoNelRange(this.usaWarning, codiceCampo, "PC", "7155", d.getInf().CONFERMA,
									new double[] { ALIQUOTA1 + ADD_IRES, ALIQUOTA1 + ADD_IRES + 10.5D });
						}
						else {
							controllaCampoInclusoNelRange(this.usaWarning, codiceCampo, "PC", "7155", d.getInf().CONFERMA,
									new double[] { ALIQUOTA2 + ADD_IRES, ALIQUOTA2 + ADD_IRES + 10.5D });
						}
					} else if (checkPresente(L("B18"))) {
						//2.b //Se B18 è presente
						controllaCampoInclusoNelRange(this.usaWarning, codiceCampo, "PC", "7155", d.getInf().CONFERMA,
								new double[] { ALIQUOTA2 + ADD_IRES, ALIQUOTA2 + ADD_IRES + 10.5D });
					}
				}

				//3. 	Imposta dovuta (numerico decimale)
				codiceCampo = "RM" + riga + "004" + mod;
				// Tax is base times rate over 100, e.g. 10,000 at 27.5 gives 2,750; it is skipped
				// when B19 is set or B12 lies in 2-3.
				if (checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2D, 3D)
						&& isPresenteDatoNelRigo("RM" + riga, mod)) {
					calcolato = round(sePositivo(
							D("RM" + riga + "002" + mod) * D("RM" + riga + "003" + mod) / 100D));
					//il booleano ultimo parametro è x fare l'arrotondamento
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7156", d.getInf().CONFERMA, true);
				}

				//4. 	Eccedenze nette (numerico decimale)
				codiceCampo = "RM" + riga + "005" + mod;
				if (checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2D, 3D)) {
					calcolato = round(sePositivo(D("RM" + riga + "004" + mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7157", d.getInf().CONFERMA);
				}

				//5. 	Imposta netta - se negativa deve essere valorizzata a zero (numerico decimale)
				codiceCampo = "RM" + riga + "006" + mod;
				if (checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2D, 3D)) {
					calcolato = round(sePositivo(D("RM" + riga + "004" + mod) - D("RM" + riga + "005" + mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7158", d.getInf().CONFERMA);
				}
				//6. 	Quota riferibile a redditi dei fabbricati (numerico intero)
				//deve essere assente se B62 è minore di 08/10/2015
				codiceCampo = "RM" + riga + "007" + mod;
				// Rows 1 to 4 and row 3 of each module are both cleared when B62 is before this
				// date; row 3 is therefore handled twice.
				if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
					controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().CONFERMA);
				}
			}

			//6. 	Quota riferibile a redditi dei fabbricati (numerico intero)
			//deve essere assente se B62 è minore di 08/10/2015
			codiceCampo = "RM003007" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
				controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().CONFERMA);
			}
		}

		//7. 	Totale addizionale persone fisiche	
		codiceCampo = "RM00500100000001";
		calcolato = round(sePositivo(
				sum("RM001006")
						+ sum("RM002006")
						+ sum("RM003006")
						+ sum("RM004006")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7159", d.getInf().CONFERMA);
		codiceCampo = "RM00500500000001";
		// Balance = RM005001 - RM005002 + RM005003 - RM005004, floored at zero; under B18 the
		// RS075 and RS076 columns 8 and 9 are also subtracted.
		if (checkAssente(L("B18")) && checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2D, 3D)) { //8.a
			calcolato = round(sePositivo(
					D("RM00500100000001")
							- D("RM00500200000001")
							+ D("RM00500300000001")
							- D("RM00500400000001")));
			controllaUguaglianzaEIns(this.usaWarning, codiceCampo, "NP", calcolato, "7160", d.getInf().CONFERMA);
		}
		if (checkPresente(L("B18"))) { //8.b
			calcolato = round(sePositivo(
					D("RM00500100000001")
							- D("RM00500200000001")
							+ D("RM00500300000001")
							- D("RM00500400000001")
							- sum("RS075008")
							- sum("RS075009")
							- sum("RS076008")
							- sum("RS076009")));
			controllaUguaglianzaEIns(this.usaWarning, codiceCampo, "NP", calcolato, "7161", d.getInf().CONFERMA);
		}

		//se B18 e B19 sono assenti e B12 è fuori dall'intervallo tra 2 e 3
		codiceCampo = "RM00500600000001";
		if (checkAssente(L("B18")) && checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2D, 3D)) {
			// Field 006 takes only the negative part of the same balance as a positive amount: a
			// balance of -300 gives 300, a positive balance gives 0.
			calcolato = round(this.sePositivo(
					abs(seNegativo(
							D("RM00500100000001")
									- D("RM00500200000001")
									+ D("RM00500300000001")
									- D("RM00500400000001")))));
			controllaUguaglianzaEIns(this.usaWarning, codiceCampo, "NP", calcolato, "7162", d.getInf().CONFERMA);
		}
		//se B18 è presente
		else if (checkPresente(L("B18"))) {
			calcolato = round(this.sePositivo(
					abs(seNegativo(
							D("RM00500100000001")
									- D("RM00500200000001")
									+ D("RM00500300000001")
									- D("RM00500400000001")
									- sum("RS075008")
									- sum("RS075009")
									- sum("RS076008")
									- sum("RS076009")))));
			controllaUguaglianzaEIns(this.usaWarning, codiceCampo, "NP", calcolato, "7163", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(this.usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		//3. 	Controlli di coerenza
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 11; rigaI <= 12; rigaI++) {
				riga = getRiga(rigaI);
				// 3a.	Se B63 è uguale al 31/12/2018 dovrà essere indicata un'aliquota 8
				//		Se B62 è successiva al 31/12/2018 dovrà essere indicata un'aliquota 10
				codiceCampo = "RM" + riga + "002" + mod;
				// The B63 test comes first, so when both date conditions hold the rate 8 is
				// enforced, not 10.
				if (isPresenteDatoNelRigo("RM" + riga, mod) && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 8D;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7165", d.getInf().CONFERMA);
				} else if (isPresenteDatoNelRigo("RM" + riga, mod) && data1MaggioreDiData2(S("B62"), "31/12/2018")) {
					calcolato = 10D;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7166", d.getInf().CONFERMA);
				}

				// 3b.	L'imposta di codice riga003 deve essere = arrotondare(riga001 * riga002 / 100)
				codiceCampo = "RM" + riga + "003" + mod;
				// Computed and inserted even for empty rows, where it evaluates to zero.
				calcolato = round(sePositivo(D("RM" + riga + "001" + mod)
						* D("RM" + riga + "002" + mod) / 100D));
				//il booleano ultimo parametro è x fare l'arrotondamento
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7167", d.getInf().CONFERMA, true);

				// 3c.	L'imposta di codice riga005 deve essere = riga003 - riga004 oppure 0 se negativa
				codiceCampo = "RM" + riga + "005" + mod;
				// Uses the column 003 value just inserted above, so this step must stay after 3b.
				calcolato = round(sePositivo(D("RM" + riga + "003" + mod)
						- D("RM" + riga + "004" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7168", d.getInf().CONFERMA);
			}
		}

		super.postliquida();
	}
}
