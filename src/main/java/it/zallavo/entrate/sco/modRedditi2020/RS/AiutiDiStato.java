/*
 * Checks the state-aid section RS of an income return for a single row, repeated across modules,
 * and fills its computed column 017. liquidaComponente drives the work in a fixed order: it scans
 * RH codes (RPF returns only), then verificaCodiceAiuto decides from the other sections, the model
 * name and the RU credits which aid codes must or must not appear in RS, inserting missing ones.
 * It then validates each module's columns, rebuilds the per-code table and writes 017. Field keys
 * are built as section, three-digit row, three-digit column and eight-digit module, as in
 * "RS401001" + modulo. The start-up amounts, the credit totals and the RH flags are written during
 * the first phases and read in the final 017 loop.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class AiutiDiStato extends Sezione {
	/**
	 * Start-up deduction totals for codes 3 and 4, or -1 when none was found; set by
	 * verificaCodiceAiuto and compared with column 017 only when the model is RPF or RSP.
	 */
	long startUp1 = 0, startUp2 = 0;
	/**
	 * RU credit codes; the entry at index c belongs to aid code 50 + c, so "F5" is code 50 and
	 * "H5" is code 61.
	 */
	String[] codiciCredito = { "F5", "C4", "E3", "E5", "F7", "F3", "E4", "H1", "H3", "H6", "H7", "H5" };
	/**
	 * Values accepted in columns 008 and 010 when the aid code is 999.
	 */
	String[] valoriAmmessiEstensioni = new String[] { "BIS", "TER", "QUATER", "QUINQUIES", "SEXIES", "SEPTIES", "OCTIES",
			"NOVIES", "DECIES", "UNDECIES", "DUODECIES", "TERDECIES", "QUATERDECIES", "QUINQUIESDECIES",
			"SEXIESDECIES", "SEPTIESDECIES", "OCTIESDECIES", "NOVIESDECIES", "VICIES", "VICIESSEMEL", "VICIESBIS",
			"VICIESTER",
			"VICIESQUATER", "VICIESQUINQUIES", "VICIESSEXIES", "VICIESSEPTIES", "VICIESOCTIES", "VICIESNOVIES", "TRICIES",
			"TRICIESSEMEL", "ALTRO" };
	/**
	 * RU credit total for each entry of codiciCredito, with 0 when the credit is absent; filled by
	 * verificaCodiceAiuto before the 017 loop reads it.
	 */
	long[] crediti = new long[codiciCredito.length];
	/**
	 * Severity passed to DIA for every diagnostic about the presence or absence of an aid code.
	 */
	int rc = 0;
	/**
	 * Set by the RH scan in liquidaComponente: a value of 1 in RH column 011 requires aid code 14,
	 * and any other non-zero value requires code 15.
	 */
	boolean RHCod14 = false, RHCod15 = false;
	TabellaAiuti tabAiuti;
	/**
	 * Three-digit form of the row number given to the constructor; all field keys of this section
	 * use it.
	 */
	String riga;

	/**
	 * Aggregate for one aid code: whether exactly one module carries it, the sum of its column 029
	 * values, and the row and module where it first appears.
	 */
	protected class Aiuto {
		boolean esisteUnSoloModulo;
		long totale;
		String primaRigaAiuto;
		String primoModuloAiuto;

		protected boolean getEsisteUnSoloModulo() {
			return esisteUnSoloModulo;
		}
	}

	// Tabella per poter accedere ai dati del quadro RS a seconda del CodiceAiuto
	class TabellaAiuti extends OrderedHashtable<Integer, Aiuto> {
		/**
		 * Returns false when the code has no entry in the table.
		 */
		boolean getEsisteUnSoloModulo(int codiceAiuto) {
			Aiuto currAiuto = tabAiuti.get(codiceAiuto);
			if (currAiuto != null) {
				return currAiuto.esisteUnSoloModulo;
			}

			else {
				return false;
			}
		}
	}

	/**
	 * The steps run in order: RH flags, then code presence checks (which may insert codes into
	 * RS), then the per-module checks, then the 017 fill, which reads startUp1, startUp2 and
	 * crediti set in the earlier steps.
	 */
	protected void liquidaComponente() {
		tabAiuti = new TabellaAiuti();

		// Only RPF returns are scanned, RH rows 001 to 004 in every module.
		if (d.getInf().getNomeModello().startsWith("RPF")) {
			// lettura dei codici presenti nella colonna 011 dei righi del quadro RH
			for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("RH"); indmodulo++) {
				String modulo = Util.formNum(8, indmodulo);
				for (int indriga = 1; indriga <= 4; indriga++) {
					String rigaRH = Util.formNum(3, indriga);
					if (doc.esisteQuadroRigaModello("RH", rigaRH, modulo)) {
						if (L("RH" + rigaRH + "011" + modulo) == 1) {
							RHCod14 = true;
						} else if (L("RH" + rigaRH + "011" + modulo) != 0) {
							RHCod15 = true;
						}
					}
				}
			}
		}

		// Verifica se sono presenti i codici aiuto che sono richiesti da RS oppure dal
		// quadro RU
		verificaCodiceAiuto();

		// riempio la tabella per conoscere il totale del campo 029 nel caso di piu'
		// moduli
		// con lo stesso codice aiuto
		riempiTabellaCodiciAiuto();

		Enumeration<Integer> listaCodiciAiuto = tabAiuti.keys();

		while (listaCodiciAiuto.hasMoreElements()) {
			int codiceAiutoTab = (listaCodiciAiuto.nextElement()).intValue();
			Aiuto aiuto = tabAiuti.get(codiceAiutoTab);
		}

		// ciclo sui moduli
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			// esiste il rigo
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// Code 999 is the only code that admits columns 002 to 011; for every other code
				// those columns must be empty.
				int codiceAiuto = I(quadro + riga + "001" + modulo);
				int tipoNorma = I(quadro + riga + "004" + modulo);
				String codice = quadro + riga + "001" + modulo;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// Values 10 and 13 in column 001 are rejected here with 1012.
				if (isCampoUgualeAUnoDeiValori(codice, new long[] { 10, 13 }))
					// codici aiuto non ammessi
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
				if (codiceAiuto != 999) {
					// codice aiuto diverso da 999: i campi da 002 a 011 non vanno compilati
					for (int c = 2; c <= 11; c++) {
						codice = quadro + riga + Util.formNum(3, c) + modulo;
						if (doc.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "3531", codice, S(codice));
					}
				} else {
					// codice aiuto 999

					// il campo 002 va compilato solo se il tipo norma (campo 004) e' 4
					codice = quadro + riga + "002" + modulo;
					// A norm type of 4 in column 004 makes column 002 mandatory, and any other
					// type forbids it; on RPF a missing 002 raises both 1016 and 3533.
					if (tipoNorma != 4 && doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3532", codice, S(codice));
					if (tipoNorma == 4 && !doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					if (d.getInf().getNomeModello().startsWith("RPF") && tipoNorma == 4 && !doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3533", codice, "");

					codice = quadro + riga + "003" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					// Column 003 must name a section that is present in the return; RO and AC are
					// never accepted, and RV is accepted only on RPF.
					if (!doc.esisteQuadro(S(codice)))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3534", codice, "");
					// RO e AC non sono ammessi, RV solo per RPF
					if (isCampoUgualeAUnoDeiValori(codice, new String[] { "RO", "AC" }) || (S(codice).equals("RV") &&
							!d.getInf().getNomeModello().startsWith("RPF")))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
					codice = quadro + riga + "004" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "005" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "006" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "007" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "008" + modulo;
					if (doc.esisteCampo(codice) && !isCampoUgualeAUnoDeiValori(codice, valoriAmmessiEstensioni))
						// Estensione
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
					codice = quadro + riga + "009" + modulo;
					// Column 009 becomes mandatory when column 010 is filled, and column 011 may
					// only be filled when 009 is present.
					if (doc.esisteCampo(quadro + riga + "010" + modulo) && !doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "010" + modulo;
					if (doc.esisteCampo(codice) && !isCampoUgualeAUnoDeiValori(codice, valoriAmmessiEstensioni))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
					codice = quadro + riga + "011" + modulo;
					if (doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "009" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3530", codice, "");
				}
				codice = quadro + riga + "012" + modulo;
				// Columns 012 and 013 are required only on the first module.
				if (!doc.esisteCampo(codice) && indmodulo == 1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "013" + modulo;
				if (!doc.esisteCampo(codice) && indmodulo == 1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "014" + modulo;
				// Column 014 is required when any business-income section is present: RD, RE, RF,
				// RG, RJ or LM, or RC on RNC, or RH on RPF. This is the same set that triggers the
				// start-up checks in verificaCodiceAiuto.
				if (!doc.esisteCampo(codice) && (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") ||
						doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ") || doc.esisteQuadro("LM")
						|| (doc.esisteQuadro("RC") && d.getInf().getNomeModello().startsWith("RNC")) ||
						(doc.esisteQuadro("RH") && d.getInf().getNomeModello().startsWith("RPF"))))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "015" + modulo;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "016" + modulo;
				// Column 016 is required exactly when column 015 equals 3; otherwise
				// controllaAssenza is applied to it.
				if (!doc.esisteCampo(codice) && L(quadro + riga + "015" + modulo) == 3)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				if (doc.esisteCampo(codice) && L(quadro + riga + "015" + modulo) != 3)
					controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
				String dataInizio = quadro + riga + "018" + modulo;
				String dataFine = quadro + riga + "019" + modulo;
				// Start and end dates go together: if only one is set, the missing one gets 1352.
				// When both are set, the end must not precede the start.
				if (L(dataInizio) != 0 || L(dataFine) != 0) {
					if (L(dataInizio) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1352", dataInizio, "", "");
					if (L(dataFine) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1352", dataFine, "", "");
				}

				if (L(dataInizio) != 0 && L(dataFine) != 0 && !isDateCongruenti(S(dataInizio), S(dataFine)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1361", dataInizio, "", "");

				// A filled column 024 makes columns 020 and 021 mandatory.
				if (doc.esisteCampo(quadro + riga + "024" + modulo)) {
					codice = quadro + riga + "020" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "021" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				// Columns 022 to 024 are all or nothing. When all three are empty only codes 51,
				// 52 and 53 get a 1016 confirmation; when any one is filled each missing one is
				// blocking.
				if (!doc.esisteCampo(quadro + riga + "022" + modulo) && !doc.esisteCampo(quadro + riga + "023" + modulo)
						&& !doc.esisteCampo(quadro + riga + "024" + modulo)) {
					codice = quadro + riga + "024" + modulo;
					if (codiceAiuto == 51 || codiceAiuto == 52 || codiceAiuto == 53)
						DIA(d.getInf().CONFERMA, "1016", codice, "");
				} else {
					for (int c = 22; c <= 24; c++) {
						codice = quadro + riga + Util.formNum(3, c) + modulo;
						if (!doc.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				}

				codice = quadro + riga + "025" + modulo;
				// Column 025 is checked with controllaAssenza when column 024 is empty.
				if (!doc.esisteCampo(quadro + riga + "024" + modulo))
					controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);

				codice = quadro + riga + "026" + modulo;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "027" + modulo;
				// Column 027 may be omitted only when column 026 equals 20.
				if (!doc.esisteCampo(codice) && L(quadro + riga + "026" + modulo) != 20)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				codice = quadro + riga + "029" + modulo;
				// Column 029 is required for every code except 1; its values are the amounts that
				// riempiTabellaCodiciAiuto adds into each code's total.
				if (!doc.esisteCampo(codice) && codiceAiuto != 1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			}
		}

		// A new table is needed because riempiTabellaCodiciAiuto adds to existing entries:
		// refilling the old one would double every total and mark every code as occurring in more
		// than one module.
		tabAiuti = new TabellaAiuti();
		riempiTabellaCodiciAiuto();

		// ciclo sui moduli per il riempimento del campo 017
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro + riga + "017" + modulo;
				int codiceAiuto = I(quadro + riga + "001" + modulo);
				Aiuto currAiuto = tabAiuti.get(I(quadro + riga + "001" + modulo));
				long calcolato = 0;

				// Only the first module carrying a code gets the code's total; later modules get
				// 0. Example: code 2 in modules 1 and 3 with 029 values of 100 and 50 gives 150 in
				// module 1 and 0 in module 3.
				if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga)) {
					calcolato = currAiuto.totale;
				}

				// Rows with code 999 get no computed column 017.
				if (codiceAiuto != 999) {
					// The computed value is inserted first and then compared, so a value declared
					// in 017 that differs is reported as blocking.
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

					// For start-up codes 3 and 4 on RPF or RSP, the first module's 017 is compared
					// with the deduction total found by restituisciStartUp; a difference only asks
					// for confirmation.
					if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga)
							&& codiceAiuto == 3

							&& (d.getInf().getNomeModello().startsWith("RPF") ||
									d.getInf().getNomeModello().startsWith("RSP"))
							&& L(codice) != startUp1) {
						DIA(d.getInf().CONFERMA, "3538", codice, S(codice), startUp1);
					}

					if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga)
							&& codiceAiuto == 4

							&& (d.getInf().getNomeModello().startsWith("RPF") ||
									d.getInf().getNomeModello().startsWith("RSP"))
							&& L(codice) != startUp2) {
						DIA(d.getInf().CONFERMA, "3539", codice, S(codice), startUp2);
					}

					// Codes 50 and above are matched to the RU credits by offset: code 50 + c is
					// compared with crediti[c]. Example: code 51 is compared with the "C4" total,
					// and a difference gives confirmation 3592.
					if (currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga)
							&& codiceAiuto >= 50) {
						int c;
						for (c = 0; c < codiciCredito.length; c++)
							if (codiceAiuto == 50 + c && L(codice) != crediti[c])
								DIA(d.getInf().CONFERMA, "3592", codice, S(codice), crediti[c]);

					}

				} // chiude if codiceAiuto != 999
			}
		} // chiude for sui moduli di RS

	} // chiude liquidaComponente

	// costruttore
	public AiutiDiStato(Trace d, ContenutoDocumento doc, int nRiga, int rc) {
		// The section is always RS; nRiga picks the row and rc sets the severity used by the code
		// presence diagnostics.
		super(d, doc, "RS", nRiga);
		riga = Util.formNum(3, nRiga);
		this.rc = rc;
	}

	/**
	 * Riempie la tabella dei codici aiuto in modo da poter conoscere il totale del
	 * campo 029 nel caso di piu' moduli riguardanti lo stesso CodiceAiuto,
	 * conoscere per ogni CodiceAiuto se esiste solo un modulo in RS, conoscere il
	 * primo RS che contiene quel CodiceAiuto
	 */
	private void riempiTabellaCodiciAiuto() {
		// Modules are visited in ascending order, so the first module holding a code is the one
		// stored in primoModuloAiuto.
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro + riga + "001" + modulo;
				Aiuto currAiuto = tabAiuti.get(I(codice));
				if (currAiuto == null) {
					// e' il primo modulo per questo codice aiuto
					currAiuto = new Aiuto();
					currAiuto.esisteUnSoloModulo = true;
					currAiuto.primaRigaAiuto = riga;
					currAiuto.primoModuloAiuto = modulo;
					// aggiungo l'importo dell'aiuto
					currAiuto.totale = L(quadro + riga + "029" + modulo);
				} else {
					// A second module with the same code clears the single-module flag and adds
					// its column 029 value to the running total.
					currAiuto.esisteUnSoloModulo = false;
					currAiuto.totale += L(quadro + riga + "029" + modulo);
				}
				tabAiuti.put(I(codice), currAiuto);
			}
		}
	}

	/**
	 * restituisce l'indice del modulo in RS nel quale e' presente il codiceAiuto,
	 * se presente, altrimenti -1
	 */
	protected int esisteCodiceAiuto(String codiceAiuto) {

		// Returns the first matching module. Integer.parseInt throws on a non-numeric code, and
		// every caller in this class passes a numeric literal or 50 + c.
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)
					&& (I(quadro + riga + "001" + modulo) == Integer.parseInt(codiceAiuto))) {
				return (indmodulo);
			}
		}

		return -1;
	}

	/**
	 * Se il codiceAiuto non e' gia' presente, lo inserisce nel campo RS401001 del
	 * primo modulo libero
	 */
	protected void inserisciCodiceAiuto(String codiceAiuto) {

		boolean esisteCodice = false;
		int primoModLibero = 0;

		// Module 1 is visited even when RS has no modules, so an empty section still yields module
		// 1 as the free slot.
		for (int indmodulo = 1; indmodulo <= Math.max(1, doc.getMaxModulo(quadro)); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo) &&
					(I(quadro + riga + "001" + modulo) == Integer.parseInt(codiceAiuto)))
				esisteCodice = true;
			// The free slot is the first module whose RS401001 field is absent. When every module
			// is taken, the code goes into the module after the last one.
			if (!doc.dich.esisteCampo("RS401001" + modulo) && primoModLibero == 0)
				primoModLibero = indmodulo;
		}
		if (!esisteCodice) {
			if (primoModLibero == 0)
				primoModLibero = doc.getMaxModulo(quadro) + 1;
			int codiceAiutoN = Integer.parseInt(codiceAiuto);
			// The code is written in three-digit form, so "2" is stored as the padded value of
			// formNum(3, 2).
			inserisciCampo("RS401001" + Util.formNum(8, primoModLibero), Util.formNum(3, codiceAiutoN));
		}
	}

	/**
	 * Verifica l'eventuale presenza di tutti i codici aiuto secondo regole
	 * predefinite
	 */
	protected void verificaCodiceAiuto() {

		// Each code follows the same pattern: when its trigger is present the code is inserted and
		// its presence is then checked with esisteCodiceAiuto; when the trigger is absent,
		// controllaAssenzaCodiceAiuto reports the code if it appears in RS.
		String codiceAiuto = "1";
		if (doc.esisteQuadro("RJ")) {
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, "3541", "RS401001", "");
			}
		} else {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}

		codiceAiuto = "2";
		// Code 2 is triggered by code 67 in RF row 55, by code 35 in RG row 22, or by code 35 in
		// RC row 6 on RNC only.
		if (!verificaAltriComponenti("RF", 55, 67) && !verificaAltriComponenti("RG", 22, 35) &&
				(!verificaAltriComponenti("RC", 6, 35) || !d.getInf().getNomeModello().startsWith("RNC"))) {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		} else {

			String diagnostico = "3562";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				diagnostico = "3542";
			} else if (d.getInf().getNomeModello().startsWith("RNC")) {
				diagnostico = "3542";
			}
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		}

		// codici aiuto 3 e 4 (start-up)
		if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RF") ||
				doc.esisteQuadro("RG") || doc.esisteQuadro("LM") || doc.esisteQuadro("RJ") ||
				(doc.esisteQuadro("RC") && d.getInf().getNomeModello().startsWith("RNC"))
				|| (doc.esisteQuadro("RH") && d.getInf().getNomeModello().startsWith("RPF"))) {

			codiceAiuto = "3"; // start-up con codice 1
			String quadroS = "RS";
			int primaRiga = 160;
			int ultimaRiga = 162;
			int colonna = 3;
			int codiceStartup = 1;
			boolean nonObbligatorio = false;

			// RSP reads RS rows 121 to 123. RPF reads RP row 80 with the start-up code in column
			// 004, and when RH is present neither insertion nor absence is checked.
			if (d.getInf().getNomeModello().startsWith("RSP")) {
				primaRiga = 121;
				ultimaRiga = 123;
			} else if (d.getInf().getNomeModello().startsWith("RPF")) {
				quadroS = "RP";
				primaRiga = 80;
				ultimaRiga = 80;
				colonna = 4;
				if (doc.esisteQuadro("RH")) {
					nonObbligatorio = true;
				}
			}

			// A value of -1 means no deduction total was found, since restituisciStartUp turns a
			// zero sum into -1.
			startUp1 = restituisciStartUp(quadroS, primaRiga, ultimaRiga, colonna, codiceStartup);
			if (startUp1 != -1 && !nonObbligatorio) {
				String diagnostico = "3543";
				inserisciCodiceAiuto(codiceAiuto);
				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, diagnostico, "RS401001", "");
				}
			} else if (!nonObbligatorio) {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}

			codiceAiuto = "4"; // start-up con codice 2
			codiceStartup = 2;
			startUp2 = restituisciStartUp(quadroS, primaRiga, ultimaRiga, colonna, codiceStartup);
			if (startUp2 != -1 && !nonObbligatorio) {
				String diagnostico = "3544";
				inserisciCodiceAiuto(codiceAiuto);
				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, diagnostico, "RS401001", "");
				}
			} else if (!nonObbligatorio) {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}

		if (!d.getInf().getNomeModello().startsWith("RNC")) {

			// The vessel column is 004, or 006 on RSC. Code 5 is only checked, never inserted, and
			// is skipped entirely on RNC.
			String colonna_navi = "004";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				colonna_navi = "006";
			}

			codiceAiuto = "5";
			if (doc.esisteCampo("RF050" + colonna_navi + "00000001") ||
					doc.esisteCampo("RG023" + colonna_navi + "00000001") ||
					doc.esisteCampo("RJ00900200000001")) {
				String diagnostico = "3565";
				if (d.getInf().getNomeModello().startsWith("RSC")) {
					diagnostico = "3545";
				}

				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, diagnostico, "RS401001", "");
				}
			} else {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}

		codiceAiuto = "6";
		if (!verificaAltriComponenti("RF", 55, 66) && !verificaAltriComponenti("RG", 22, 33) &&
				(!verificaAltriComponenti("RC", 6, 33) || !d.getInf().getNomeModello().startsWith("RNC"))) {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		} else {
			String diagnostico = "3566";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				diagnostico = "3546";
			} else if (d.getInf().getNomeModello().startsWith("RNC")) {
				diagnostico = "3580";
			}
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		}

		codiceAiuto = "7";
		if (!verificaAltriComponenti("RF", 55, 70) && !verificaAltriComponenti("RG", 22, 40)) {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		} else {
			String diagnostico = "3567";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				diagnostico = "3547";
			}
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		}

		// Code 8 is skipped on RPF, and code 9 on both RPF and RSP; code 9 reads column 005
		// instead of 004.
		if (!d.getInf().getNomeModello().startsWith("RPF")) {

			String colonna_sociali = "004";

			codiceAiuto = "8";
			if (doc.esisteCampo("RF050" + colonna_sociali + "00000001") ||
					doc.esisteCampo("RG023" + colonna_sociali + "00000001")) {
				String diagnostico = "3548";
				inserisciCodiceAiuto(codiceAiuto);
				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, diagnostico, "RS401001", "");
				}
			} else {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}

			if (!d.getInf().getNomeModello().startsWith("RSP")) {

				colonna_sociali = "005";

				codiceAiuto = "9";
				if (doc.esisteCampo("RF050" + colonna_sociali + "00000001") ||
						doc.esisteCampo("RG023" + colonna_sociali + "00000001")) {
					String diagnostico = "3548";
					if (d.getInf().getNomeModello().startsWith("RNC")) {
						diagnostico = "3593";
					}

					inserisciCodiceAiuto(codiceAiuto);
					if (esisteCodiceAiuto(codiceAiuto) == -1) {
						DIA(rc, diagnostico, "RS401001", "");
					}
				} else {
					controllaAssenzaCodiceAiuto(codiceAiuto);
				}
			}
		}

		codiceAiuto = "10";
		if (!verificaAltriComponenti("RF", 55, 29) && !verificaAltriComponenti("RG", 10, 3) &&
				(!verificaAltriComponenti("RC", 6, 33) || !d.getInf().getNomeModello().startsWith("RNC"))) {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		} else {
			String diagnostico = "3570";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				diagnostico = "3550";
			} else if (d.getInf().getNomeModello().startsWith("RNC")) {
				diagnostico = "3581";
			}
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		}

		codiceAiuto = "11";
		// Code 11 is triggered by RP row 073 on RPF, or by a non-zero RN017026 on RSP; other
		// models can only have it reported as not allowed.
		if ((d.getInf().getNomeModello().startsWith("RPF") && doc.esisteQuadroRiga("RP", "073")) ||
				(d.getInf().getNomeModello().startsWith("RSP") && L("RN01702600000001") != 0)) {
			String diagnostico = "3551";
			if (d.getInf().getNomeModello().startsWith("RSP")) {
				diagnostico = "3552";
			}
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		} else {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}

		codiceAiuto = "12";
		if (verificaAltriComponenti("RF", 55, 78)) {
			String diagnostico = "3553";
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		} else {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}

		codiceAiuto = "13";
		if (verificaAltriComponenti("RF", 55, 77) || verificaAltriComponenti("RG", 26, 10)) {
			String diagnostico = "3574";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				diagnostico = "3554";
			}
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		} else {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}

		// Codes 14 and 15 apply only to RPF; their triggers include the flags from the RH scan in
		// liquidaComponente.
		if (d.getInf().getNomeModello().startsWith("RPF")) {

			codiceAiuto = "14";
			if (doc.esisteCampo("RE02100100000001") || RHCod14) {
				inserisciCodiceAiuto(codiceAiuto);
				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, "3555", "RS401001", "");
				}
			} else {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}

			codiceAiuto = "15";
			if (doc.esisteCampo("RE00000100000001") || doc.esisteCampo("RF00000200000001") ||
					doc.esisteCampo("RG00000200000001") || doc.esisteCampo("RD00000200000001") || RHCod15) {
				inserisciCodiceAiuto(codiceAiuto);
				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, "3556", "RS401001", "");
				}
			} else {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}

		codiceAiuto = "16";
		if (verificaAltriComponenti("RF", 55, 71) || verificaAltriComponenti("RG", 22, 41) ||
				(d.getInf().getNomeModello().startsWith("RNC") && verificaAltriComponenti("RC", 6, 41))) {
			String diagnostico = "3577";
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				diagnostico = "3557";
			} else if (d.getInf().getNomeModello().startsWith("RNC")) {
				diagnostico = "3582";
			}

			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		} else {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}

		codiceAiuto = "17";

		boolean aiutiImpresa = false;

		// On RPF, code 17 is required when any module of the sample section has a value from 10 to
		// 12 in column 001. Elsewhere the mere presence of the sample row is enough. Unlike the
		// other codes, a missing trigger is not followed by an absence check.
		if (d.getInf().getNomeModello().startsWith("RPF")) {
			for (int indmodulo = 1; indmodulo <= doc
					.getMaxModulo(((InfRedditi) d.getInf()).QUADRO_CAMPIONE); indmodulo++) {
				String codiceCampoAiuti = ((InfRedditi) d.getInf()).QUADRO_CAMPIONE
						+ Util.formNum(3, Util.formNum(3, ((InfRedditi) d.getInf()).RIGO_CAMPIONE))
						+ "001" + Util.formNum(8, indmodulo);
				if (L(codiceCampoAiuti) > 9 && L(codiceCampoAiuti) <= 12) {
					aiutiImpresa = true;
				}
			}
		} else {
			if (doc.esisteQuadroRiga(((InfRedditi) d.getInf()).QUADRO_CAMPIONE,
					Util.formNum(3, Util.formNum(3, ((InfRedditi) d.getInf()).RIGO_CAMPIONE)))) {
				aiutiImpresa = true;
			}

		}

		if (aiutiImpresa) {
			String diagnostico = "3558";
			inserisciCodiceAiuto(codiceAiuto);
			if (esisteCodiceAiuto(codiceAiuto) == -1) {
				DIA(rc, diagnostico, "RS401001", "");
			}
		}

		// The credit loop covers codes 50 to 61 with diagnostics 3626 to 3637. Example: c = 2
		// checks RU credit "E3", code "52" and diagnostic "3628".
		for (int c = 0; c < codiciCredito.length; c++) {
			codiceAiuto = Integer.toString(50 + c);
			String diagnostico = Integer.toString(3626 + c);
			// importo del credito indicato nel quadro RU
			crediti[c] = restituisciCreditoRU(
					codiciCredito[c]);
			if (crediti[c] != -1) {
				inserisciCodiceAiuto(codiceAiuto);
				if (esisteCodiceAiuto(codiceAiuto) == -1) {
					DIA(rc, diagnostico, "RS401001", "");
				}
			} else {
				controllaAssenzaCodiceAiuto(codiceAiuto);
				// A missing credit is stored as 0, and this is the value column 017 is later
				// compared with.
				crediti[c] = 0;
			}
		}

	}

	/**
	 * Verifica che il codice aiuto dato non sia presente in RS
	 */
	private void controllaAssenzaCodiceAiuto(String codiceAiuto) {

		// Si espone un messaggio di errore sul primo modulo del quadro RS401 nel quale
		// il Contribuente ha indicato il codice aiuto
		int m = esisteCodiceAiuto(codiceAiuto);
		// When m is -1 the formatted module is not used and nothing is reported; otherwise the
		// diagnostic points at the first module holding the code.
		String modulo = Util.formNum(8, m);
		if (m != -1) {
			DIA(rc, "3540", "RS401001" + modulo, S("RS401001" + modulo));
		}

	}

	/**
	 * Verifica se il codice dato e' presente, con un importo, nel rigo del quadro
	 * dato
	 *
	 */

	private boolean verificaAltriComponenti(String quadro, int nRiga, int codiceDaCercare) {
		String codice = null;
		String valore = null;

		// Scans the first module of the row as 50 code/amount pairs in columns 001/002, 003/004
		// and so on up to 099/100. Example: i = 2 reads the code from column 005 and the amount
		// from column 006. A match counts only when the amount field exists.
		for (int i = 0; i < 50; i++) {
			// coppie codice/importo del rigo

			codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 1) + "00000001";
			valore = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 2) + "00000001";

			if (doc.esisteCampo(valore) && L(codice) == codiceDaCercare) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Se nei quadri dati contiene un start up 1 o 2 (in base al codice), ritorna
	 * l'ammontare dell'importo altrimenti ritorna -1
	 * 
	 */
	private long restituisciStartUp(String quadro, int primaRiga, int ultimaRiga, int colonna, int codiceStartup) {
		// The deduction column is 005, or 006 on RSP. Amounts are added for each row in range
		// whose code column equals codeStartup, across all modules of the given section.
		String colonna_detrazione = "005";
		if (d.getInf().getNomeModello().startsWith("RSP")) {
			colonna_detrazione = "006";
		}
		long calcolato = 0;
		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				Util.formNum(3, r);
				if (L(quadro + Util.formNum(3, r) + Util.formNum(3, colonna) + modulo) == codiceStartup) {
					calcolato += L(quadro + Util.formNum(3, r) + colonna_detrazione + modulo);
				}
			}
		}

		// A sum of zero is reported as -1, so a start-up with only zero amounts is treated the
		// same as one that is absent.
		if (calcolato == 0) {
			calcolato = -1;
		}
		return calcolato;
	}

	/**
	 * Se nel RU c'e' il codice del credito, allora sommo l'importo e ritorno il
	 * totale altrimenti restituisco -1
	 * 
	 */
	private long restituisciCreditoRU(String codiceCredito) {
		// Stays -1 unless some module has the credit code in RU001001 and a non-zero RU005003;
		// zero amounts are skipped, so they never turn -1 into 0.
		long calcolato = -1;

		for (int indmodulo = 1; indmodulo <= doc.getMaxModulo("RU"); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if (S("RU001001" + modulo).equals(codiceCredito) && L("RU005003" + modulo) != 0) {
				if (calcolato == -1) {
					calcolato = 0;
				}
				calcolato += L("RU005003" + modulo);

			}
		}

		return calcolato;
	}

	/**
	 * restituisce un boolean che indica se la data di fine e' uguale o
	 * successiva a quella di inizio
	 */
	private boolean isDateCongruenti(String data1, String data2) {

		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			// Rearranges the eight-character date into an integer with the last four characters
			// first, then the middle two, then the first two. Example: "31122019" becomes 20191231
			// and "01012020" becomes 20200101, so the pair is congruent. A string that is not
			// eight characters long counts as 0.
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}

		return dataFine >= dataInizio;
	}
}
