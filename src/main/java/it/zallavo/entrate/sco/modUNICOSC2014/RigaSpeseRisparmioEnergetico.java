/*
 * Checks one row of a quadro in every module from 1 to nMod. Field codes are built as quadro +
 * three-digit row + three-digit column + eight-digit module. Columns 1, 2 and 4 form the
 * energy-saving group and columns 5, 6 and 7 the seismic-zone group. Each group is checked
 * independently, and only when at least one of its fields exists in that module.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Controlli sulla riga delle spese per risparmio energetico e per interventi
 * in zone sismiche, ripetuti per ogni modulo.
 */
public class RigaSpeseRisparmioEnergetico extends Riga {

	//per inizializzare l'oggetto
	public RigaSpeseRisparmioEnergetico(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long _nMod) {
		super(d, doc, quadro, _nRiga, _nMod);
	}

	/**
	 * The field is required when either of the two companion fields is positive in the same
	 * module.
	 */
	protected void controllaZoneSismiche(String codiceCampo, String param1, String param2, int codErrore,
			String modulo) {
		//		zone sismiche è obbligatorio
		if (L(codiceCampo + modulo) == 0 &&
				(L(param1 + modulo) > 0 || (L(param2 + modulo) > 0))) {
			DIA(codErrore, "1016", codiceCampo + modulo, S(codiceCampo + modulo));
		}
	}

	protected void controllaPeriodo(String codiceCampo, String codiceAnnoDiRiferimento, int codErrore, String modulo) {
		long annoDiRiferimento = L(codiceAnnoDiRiferimento + modulo);
		// A positive amount is accepted only when the reference year equals ANNO_MODELLO - 1.
		if (L(codiceCampo + modulo) > 0 && annoDiRiferimento != ((InfUnico) d.getInf()).ANNO_MODELLO - 1) {
			DIA(codErrore, "5638", codiceCampo + modulo, S(codiceCampo + modulo));
		}
	}

	protected void liquidaComponente() {

		String codice = null;

		String riga = null;

		String annoDiRiferimento = null;
		String param1 = null;
		String param2 = null;

		String modulo = null;

		long limite = 0;

		//		spese per risparmio energetico
		riga = Util.formNum(3, nRiga); //es. per 60 -> 060
		boolean esisteAlmenoUnCampo = false;
		// Module numbers run from 1 to nMod inclusive; with nMod 0 nothing is checked.
		for (int m = 1; m <= nMod; m++) {
			modulo = Util.formNum(8, m); //es. per 1 -> 00000001

			String[] arrayCampi = new String[] {
					quadro + riga + "001",
					quadro + riga + "002",
					quadro + riga + "004",
			};
			esisteAlmenoUnCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCampi);
			if (esisteAlmenoUnCampo) {
				controllaCampiObbligatori(modulo, arrayCampi);
				codice = quadro + riga + "002" + modulo;
				// The year column is checked for existence separately from the mandatory-field
				// check.
				if (!doc.esisteCampo(codice))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				// Col.1 code 5 requires a col.2 year of 2012 or later.
				if (L(quadro + riga + "001" + modulo) == 5
						&& L(codice) < 2012) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "4214", codice, S(codice));
				}

				// Codes passed to controllaPeriodo omit the module suffix because that method
				// appends it.
				codice = quadro + riga + "003";
				annoDiRiferimento = quadro + riga + "002";
				controllaPeriodo(codice, annoDiRiferimento, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, modulo);

				// limite dell'importo in base al codice della colonna 1
				codice = quadro + riga + "004" + modulo;
				// The col.4 cap depends on the col.1 code: 1 gives 181818, other codes below 4
				// give 109091, and 4 or 5 give 54545. For example, code 2 with an amount of 120000
				// raises 1027.
				if (L(quadro + riga + "001" + modulo) == 1) {
					limite = 181818;
				} else if (L(quadro + riga + "001" + modulo) < 4) {
					limite = 109091;
				} else if (L(quadro + riga + "001" + modulo) == 4 ||
						L(quadro + riga + "001" + modulo) == 5) {
					limite = 54545;
				}
				if (L(codice) > limite) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), limite);
				}

			}

			String[] arrayCampi2 = new String[] {
					quadro + riga + "005",
					quadro + riga + "006",
					quadro + riga + "007",
			};
			esisteAlmenoUnCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCampi2);
			if (esisteAlmenoUnCampo) {
				// Col.6 belongs to the group but is not mandatory; only columns 5 and 7 are.
				controllaCampiObbligatori(modulo, new String[] {
						quadro + riga + "005",
						quadro + riga + "007",
				});

				codice = quadro + riga + "005";
				param1 = quadro + riga + "006";
				param2 = quadro + riga + "007";
				// Columns 5 and 7 each become required when either of the other two seismic
				// columns is positive.
				controllaZoneSismiche(codice, param1, param2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, modulo);

				codice = quadro + riga + "006";
				annoDiRiferimento = quadro + riga + "005";
				controllaPeriodo(codice, annoDiRiferimento, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, modulo);

				codice = quadro + riga + "007";
				param1 = quadro + riga + "005";
				param2 = quadro + riga + "006";
				controllaZoneSismiche(codice, param1, param2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, modulo);

			}


		}

	}

}
