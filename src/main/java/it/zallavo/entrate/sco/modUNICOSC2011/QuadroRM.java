package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Classe per la liquidazione del quadro RM.
 * 
 * Il calcolo delle imposte dipende dal trust e dalla trasparenza
 */
public class QuadroRM extends Quadro {

	/**
	 * Liquidates the RM rows 1-4 of every module and totals column 6 into RM005 col. 1. When the
	 * return is not transparent, it then derives debit or credit into RM005 cols. 5 and 6.
	 */
	protected void liquidaComponente() {

		double calcolato = 0;

		// imposta portata al rigo RM005 colonna 1
		long impostaDovuta = 0;

		String nRiga;
		String modulo;
		String codice;

		// gestisci separatamente i trust trasparenti
		boolean trasparente = (Inf.TRUST == 2 || Inf.TRUST == 3
				|| Inf.TRASPARENZA);

		// ciclo sui moduli
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			modulo = Util.formNum(8, mm);

			// ciclo sulle righe
			for (int rr = 1; rr <= 4; rr++) {
				nRiga = Util.formNum(3, rr);

				// inizializza i calcolati
				inserisciCampo(quadro + nRiga + "004" + modulo, 0.0);
				inserisciCampo(quadro + nRiga + "006" + modulo, 0.0);
				if (doc.dich.esisteQuadroRigaModello(quadro + nRiga + modulo)) {

					if (!doc.dich.esisteCampo(quadro + nRiga + "001" + modulo))
						DIA(Costanti.CONFERMA, "1016", quadro + nRiga + "001" + modulo,
								"", "");

					if (!doc.dich.esisteCampo(quadro + nRiga + "002" + modulo))
						DIA(Costanti.CONFERMA, "1016", quadro + nRiga + "002" + modulo,
								"", "");

					codice = quadro + nRiga + "003" + modulo;
					if (!trasparente && !doc.dich.esisteCampo(codice))
						DIA(Costanti.CONFERMA, "1016", codice, "");

					// aliquota robin
					double ALIQUOTA_ROBIN = 0;
					if (Inf.ADDIZIONALE_IRES) {

						// The surcharge rate is the ratio RQ043 col. 9 / col. 8 as a percentage.
						// For example, 650 / 10000 * 100 = 6.5. When col. 9 is not positive, it
						// falls back to 6.5.
						if (L("RQ04300900000001") > 0)
							ALIQUOTA_ROBIN = D("RQ04300900000001")
									/ D("RQ04300800000001") * 100;
						else
							ALIQUOTA_ROBIN = 6.5;

					}

					// controlla e liquida l'aliquota
					if (Inf.CONSOLIDATO) {
						if (D(codice) < 27.5 + ALIQUOTA_ROBIN)
							DIA(Costanti.CONFERMA, "5415", codice, S(codice),
									27.5 + ALIQUOTA_ROBIN);
					} else if (!Inf.TRASPARENZA
							&& (Inf.TRUST == 0 || Inf.TRUST == 1)) {
						// The effective rate is (RN007 + RN008) / RN006 col. 2 * 100 plus the
						// surcharge, rounded to 2 decimals and floored at 27. A zero RN006 col. 2
						// gives 0 before the floor.
						if (D("RN00700100000001") > 0) {
							if (D("RN00600200000001") != 0)
								calcolato = (D("RN00700100000001") + D("RN00800100000001"))
										/ D("RN00600200000001") * 100;
							else
								calcolato = 0;

							// somma la maggiorazione robin
							calcolato = calcolato + ALIQUOTA_ROBIN;
							// arrotonda al secondo decimale
							calcolato = Util.valoreDouble(Util
									.arrotondaDecimali(Util.format(calcolato),
											2));
							calcolato = Math.max(27, calcolato);
							inserisciCampo(codice, Util.format(calcolato));
							// Up to 1 percentage point of difference from the declared rate is
							// tolerated.
							if (Math.abs(D(codice) - calcolato) > 1)
								DIA(Costanti.CONFERMA, "1018", codice, S(codice),
										calcolato);

						} else if (D(codice) < 27.5 + ALIQUOTA_ROBIN)
							DIA(Costanti.CONFERMA, "5415", codice, S(codice),
									27.5 + ALIQUOTA_ROBIN);

					}

					// calcola la colonna 4
					codice = quadro + nRiga + "004" + modulo;
					// Column 4 = round(col. 2 * rate / 100). For example, 10000 at 27.5 gives
					// 2750.
					calcolato = Math.round(D(quadro + nRiga + "002" + modulo)
							* D(quadro + nRiga + "003" + modulo) / 100);
					inserisciCampo(codice, calcolato);

					if (!trasparente && !doc.dich.esisteCampo(codice))
						DIA(Costanti.CONFERMA, "1016", codice, "", "");

					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);

					// controlla che la colonna 5 non sia più grande della 4
					String diagn = "1027";
					if (Costanti.ASSISTENZA)
						diagn = "5498";

					// Transparent returns cap column 5 by column 2, because column 4 is not
					// required for them.
					if (!trasparente)
						calcolato = D(quadro + nRiga + "004" + modulo);
					else
						calcolato = D(quadro + nRiga + "002" + modulo);

					if (D(quadro + nRiga + "005" + modulo) > calcolato)
						DIA(Costanti.CONFERMA, diagn, quadro + nRiga + "005" + modulo,
								S(quadro + nRiga + "005" + modulo), calcolato);

					// liquida la colonna 6
					codice = quadro + nRiga + "006" + modulo;
					if (!trasparente) {
						calcolato = D(quadro + nRiga + "004" + modulo)
								- D(quadro + nRiga + "005" + modulo);
						// Column 6 never goes negative. When column 5 exceeds column 4, the tax
						// due is 0.
						if (calcolato < 0)
							calcolato = 0;
						inserisciCampo(quadro + nRiga + "006" + modulo,
								calcolato);
						controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
					}

					// accumula imposta dovuta
					impostaDovuta += L(quadro + nRiga + "006" + modulo);
				} // fine verifica esistenza riga

			} // fine ciclo sulle righe

		} // fine ciclo sui moduli

		// controlli sull'imposta dovuta
		modulo = Util.formNum(8, 1);
		codice = quadro + "005001" + modulo;
		inserisciCampo(codice, impostaDovuta);

		if (D(codice) != impostaDovuta)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), impostaDovuta);

		// calcola saldo a debito o a credito
		if (!trasparente) {

			double credito = 0;
			double debito = 0;

			// Calcola saldo finale
			calcolato = D(quadro + "005001" + modulo) // RM005 col.1
					- D(quadro + "005002" + modulo) // RM005 col.2
					+ D(quadro + "005003" + modulo) // RM005 col.3
					- D(quadro + "005004" + modulo); // RM005 col.4

			// sottrai (solo se consolidato) gli importi del quadro RS
			if (Inf.CONSOLIDATO) {

				for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {
					calcolato = calcolato
							- D("RS114011" + Util.formNum(8, m)) // RS114 col.1
							- D("RS114012" + Util.formNum(8, m)) // RS114 col.2
							- D("RS115011" + Util.formNum(8, m)) // RS115 col.1
							- D("RS115012" + Util.formNum(8, m)); // RS115 col.2
				}

			}

			// Exactly one of debit or credit is non-zero. A zero balance leaves both at 0.
			if (calcolato > 0)
				debito = calcolato;
			else
				credito = Math.abs(calcolato);

			inserisciCampo(quadro + "005005" + modulo, debito);
			inserisciCampo(quadro + "005006" + modulo, credito);

			if (D(quadro + "005005" + modulo) != debito)
				DIA(Costanti.CONFERMA, "1018", quadro + "005005" + modulo,
						S(quadro + "005005" + modulo), debito);
			if (D(quadro + "005006" + modulo) != credito)
				DIA(Costanti.CONFERMA, "1018", quadro + "005006" + modulo,
						S(quadro + "005006" + modulo), credito);

		} // fine controllo trasparenza

	} // fine liquidaComponente()

	public QuadroRM(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RM", quadroDaLiquidare);
	}

} // fine classe
