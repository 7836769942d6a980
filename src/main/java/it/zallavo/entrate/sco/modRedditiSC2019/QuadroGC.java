/*
 * Validates the GC section of a declaration one field at a time. For each check it sets
 * codiceCampo to a 16-character code (GC, a row, a column, then a module suffix) and puts the
 * comparison value in calcolato. It then calls an inherited check method with a type tag, an error
 * code and a severity taken from d.getInf(). Fixed single-module fields come first; three loops up
 * to getNumMaxMod() then cover the repeating rows 016, 027 to 034 and 038 to 040. Every GC-to-GN
 * comparison passes severity CONFERMA, and the run ends with super.postliquida().
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroGCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Holds no fields of its own: codiceCampo, calcolato, rigaI, riga and usaWarning are inherited
 * state that every check below overwrites in turn.
 */
public class QuadroGC extends QuadroGCGenerale {

	public QuadroGC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Sets usaWarning again after the superclass constructor, so the field ends up holding
		// this argument whatever the superclass did with it.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Resets shared variables after the inherited computed values. Because liquidaComponente
		// calls this method and then resets again itself, the reset runs twice there.
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		// The order matters: computed values first, then the inherited checks, then a reset, and
		// only then the GC-specific checks that read codiceCampo and calcolato fresh.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		codiceCampo = "GC00000200000001";
		// The GC row 000 column 002 field is required only when the GC section is present at all.
		if (checkQuadroPresente("GC")) {
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "GC001A0100000001";
		// Compares column A01 of row 001 with column B01 of the same row. This is a blocking
		// check, unlike the GN comparisons that follow.
		calcolato = round(sePositivo(D("GC001B0100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7053", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GC001A0100000001";
		calcolato = round(sePositivo(D("GN001A0100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7054", d.getInf().CONFERMA);

		codiceCampo = "GC001B0100000001";
		calcolato = round(sePositivo(D("GN001B0100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7055", d.getInf().CONFERMA);

		codiceCampo = "GC00300100000001";
		calcolato = round(sePositivo(D("GN00300300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7056", d.getInf().CONFERMA);

		codiceCampo = "GC00300200000001";
		calcolato = round(sePositivo(D("GN00300200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7057", d.getInf().CONFERMA);

		codiceCampo = "GC00300300000001";
		// The expected total is the sum of columns 001 and 002 of row 003. For example, 100 and 50
		// give calcolato 150, and the method name suggests the value may also be inserted into
		// column 003.
		calcolato = round(sePositivo(D("GC00300100000001") + D("GC00300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7058", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GC00600100000001";
		calcolato = round(sePositivo(D("GN00600100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7059", d.getInf().CONFERMA);

		codiceCampo = "GC00600500000001";
		calcolato = round(sePositivo(D("GN00600500000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7060", d.getInf().CONFERMA);

		codiceCampo = "GC00700100000001";
		calcolato = round(sePositivo(D("GN00700100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7061", d.getInf().CONFERMA);

		codiceCampo = "GC00800100000001";
		calcolato = round(sePositivo(D("GN00800100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7062", d.getInf().CONFERMA);

		codiceCampo = "GC01000100000001";
		calcolato = round(sePositivo(D("GN01000100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7063", d.getInf().CONFERMA);

		// still on GC01000100000001
		calcolato = round(sePositivo(D("GC00700100000001") - D("GC00800100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7064", d.getInf().CONFERMA);

		codiceCampo = "GC01100100000001";
		// Row 011 is expected to equal row 007 minus rows 008 and 010. For example, 1000 - 300 -
		// 200 gives 500.
		calcolato = round(sePositivo(D("GC00700100000001") - D("GC00800100000001") - D("GC01000100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7065", d.getInf().CONFERMA);

		calcolato = round(sePositivo(D("GN01100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7066", d.getInf().CONFERMA);

		codiceCampo = "GC01500100000001";
		calcolato = round(sePositivo(D("GN01500100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7067", d.getInf().CONFERMA);

		codiceCampo = "GC01500200000001";
		calcolato = round(sePositivo(D("GN01500200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7068", d.getInf().CONFERMA);

		codiceCampo = "GC01500300000001";
		calcolato = round(sePositivo(D("GN01500300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7069", d.getInf().CONFERMA);

		String mod = null;
		StringBuilder sb;
		// VER;CICLO;inizio=1;fine=numMaxMod
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// mod is the module suffix for m; every loop field code is a prefix plus this suffix.
			mod = Util.formNum(8, m);

			sb = new StringBuilder();
			sb.append("GC016002");
			sb.append(mod);
			codiceCampo = sb.toString();
			// This check runs only when B63 matches the fixed date literal. The constant is then
			// passed to controllaCampoDiversoDa for GC016002.
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			// the following checks stay on GC016002, driven by GC016001
			sb = new StringBuilder();
			sb.append("GC016001");
			sb.append(mod);
			// codiceCampo is still GC016002, because sb here only names the driver field GC016001.
			// Its value picks one constant per branch: 5, 6 or 7, 8, or 9. Any other value,
			// including an absent one, triggers none of these checks.
			if (D(sb.toString()) == 5) {
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
			}

			if (D(sb.toString()) == 6 || D(sb.toString()) == 7) {
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
			}

			if (D(sb.toString()) == 8) {
				calcolato = 2016;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7070", d.getInf().BLOCCANTE_NO_BP);
			}

			if (D(sb.toString()) == 9) {
				calcolato = 2018;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
			}

			sb = new StringBuilder();
			sb.append("GC016003");
			sb.append(mod);
			codiceCampo = sb.toString();
			// The allowed values for GC016003 depend on GC016002. The value 2017 allows {0,2,3}
			// and 2013 allows {0,1}. Anything from 2018 up allows {0,2,3,4}; for example, 2020
			// reaches this third branch. Every other value goes to controllaAssenzaEIns.
			if (L("GC016002" + mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});
				}
			else if (L("GC016002" + mod) == 2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
				}
			else if (L("GC016002" + mod) >= 2018) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3,4});
			}
			else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			sb = new StringBuilder();
			sb.append("GC016005");
			sb.append(mod);
			codiceCampo = sb.toString();
			// The comparison for GC016005 runs only when GC016004 is present. That value becomes
			// the bound passed to controllaMinore.
			if (checkPresente(D("GC016004" + mod))) {
				calcolato = round(sePositivo(D("GC016004"+mod)));
				controllaMinore(false, codiceCampo, "NP", calcolato, "7071", d.getInf().BLOCCANTE_NO_BP);
			}

			sb = new StringBuilder();
			sb.append("GC016006");
			sb.append(mod);
			codiceCampo = sb.toString();
			// Together with the check on GC016009 further down, this ties the two fields: when
			// GC016009 is present GC016006 is checked for presence, and when GC016006 is present
			// GC016009 is.
			if (checkPresente(D("GC016009" + mod))) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			sb = new StringBuilder();
			sb.append("GC016007");
			sb.append(mod);
			codiceCampo = sb.toString();
			// A GC016006 value below 2017 sends GC016007 to the absence check, and exactly 2017
			// limits it to 1 through 6. Values above 2017 get no check on GC016007.
			if (L("GC016006"+mod) < 2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (L("GC016006"+mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7072", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2,3,4,5,6});
			}

			sb = new StringBuilder();
			sb.append("GC016009");
			sb.append(mod);
			codiceCampo = sb.toString();
			if (checkPresente(L("GC016006"+mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			// still on GC016009, compared with GC016008
			if (checkPresente(D("GC016008" + mod))) {
				calcolato = round(sePositivo(D("GC016008"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7073", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// After the row 016 loop, the single-module GC-to-GN comparisons resume with row 017.
		codiceCampo = "GC01700100000001";
		calcolato = round(sePositivo(D("GN01700100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7074", d.getInf().CONFERMA);

		codiceCampo = "GC01800100000001";
		calcolato = round(sePositivo(D("GN01800100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7075", d.getInf().CONFERMA);

		codiceCampo = "GC01800200000001";
		calcolato = round(sePositivo(D("GN01800200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7076", d.getInf().CONFERMA);

		codiceCampo = "GC01900100000001";
		calcolato = round(sePositivo(D("GN01900100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7077", d.getInf().CONFERMA);

		codiceCampo = "GC02100100000001";
		calcolato = round(sePositivo(D("GN02100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7078", d.getInf().CONFERMA);

		codiceCampo = "GC02100200000001";
		calcolato = round(sePositivo(D("GN02100200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7079", d.getInf().CONFERMA);

		codiceCampo = "GC02100300000001";
		calcolato = round(sePositivo(D("GN02100300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7080", d.getInf().CONFERMA);

		codiceCampo = "GC02100500000001";
		// Column 005 of row 021 is expected to equal columns 001 + 002 - 003 + 004. For example,
		// 100 + 200 - 50 + 30 gives 280.
		calcolato = round(sePositivo(D("GC02100100000001") + D("GC02100200000001") - D("GC02100300000001") + D("GC02100400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7081", d.getInf().CONFERMA);

		calcolato = round(sePositivo(D("GN02100400000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7082", d.getInf().CONFERMA);

		codiceCampo = "GC02200100000001";
		calcolato = round(sePositivo(D("GN02200100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7083", d.getInf().CONFERMA);

		codiceCampo = "GC02200200000001";
		calcolato = round(sePositivo(D("GN02200200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7084", d.getInf().CONFERMA);

		codiceCampo = "GC02200300000001";
		calcolato = round(sePositivo(D("GN02200300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7085", d.getInf().CONFERMA);

		// VER;CICLO;inizio=1;fine=numMaxMod
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// VER;CICLO;inizio=27;fine=29
			for (rigaI=27; rigaI<=29; rigaI++) {
				riga = getRiga(rigaI);
				
				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("001");
				sb.append(mod);
				codiceCampo = sb.toString();
				// Columns 001 and 002 are checked for presence only when isPresenteDatoNelRigo
				// reports data in the row for this module.
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("002");
				sb.append(mod);
				codiceCampo = sb.toString();
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("004");
				sb.append(mod);
				codiceCampo = sb.toString();
				// Unlike the columns above, the column 004 against column 005 comparison runs on
				// every row with no presence guard.
				calcolato = round(sePositivo(D("GC" + riga + "005"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7086", d.getInf().CONFERMA);
															
			}

			// VER;CICLO;inizio=30;fine=34
			for (rigaI=30; rigaI<=34; rigaI++) {
				riga = getRiga(rigaI);

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("001");
				sb.append(mod);
				codiceCampo = sb.toString();
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("002");
				sb.append(mod);
				codiceCampo = sb.toString();
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("003");
				sb.append(mod);
				codiceCampo = sb.toString();
				// Taken with the check on column 004 below, a row that has data must fill column
				// 003 or column 004. Each is checked for presence only when the other is absent.
				if (isPresenteDatoNelRigo("GC" + riga, mod) && checkAssente(D("GC" + riga + "004"+mod))) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("003");
				sb.append(mod);
				codiceCampo = sb.toString();
				// Builds the same column 003 code again. The bound passed to
				// controllaMaggioreUguale comes from sommaCondizionata over the GN30 to GN34
				// range, given this row's column 001 value under key 1 and its column 002 value
				// under key 2.
				calcolato = round(sommaCondizionata(3, "GN30", "GN34", 1, L("GC" + riga + "001"+mod), 2, D("GC" + riga + "002"+mod)));
				controllaMaggioreUguale(false, codiceCampo, "NU", calcolato, "7087", d.getInf().CONFERMA);

				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("004");
				sb.append(mod);
				codiceCampo = sb.toString();
				if (isPresenteDatoNelRigo("GC" + riga, mod) && checkAssente(D("GC" + riga + "003"+mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		codiceCampo = "GC03500100000001";
		calcolato = round(sePositivo(D("GN03500100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7088", d.getInf().CONFERMA);

		codiceCampo = "GC03500200000001";
		calcolato = round(sePositivo(D("GN03500200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7089", d.getInf().CONFERMA);

		codiceCampo = "GC03600100000001";
		calcolato = round(sePositivo(D("GN03600100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7090", d.getInf().CONFERMA);

		codiceCampo = "GC03600200000001";
		calcolato = round(sePositivo(D("GN03600200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7091", d.getInf().CONFERMA);

		codiceCampo = "GC03700100000001";
		calcolato = round(sePositivo(D("GN03700100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7092", d.getInf().CONFERMA);

		codiceCampo = "GC03700200000001";
		calcolato = round(sePositivo(D("GN03700200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7093", d.getInf().CONFERMA);

		// VER;CICLO;inizio=1;fine=numMaxMod
   		for (int m = 1; m <= getNumMaxMod(); m++) {
	   		mod = Util.formNum(8, m);

	   		// VER;CICLO;inizio=38;fine=40
			for (rigaI=38; rigaI<=40; rigaI++) {
				riga = getRiga(rigaI);
					
				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("001");
				sb.append(mod);
				codiceCampo = sb.toString();
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
					
				sb = new StringBuilder();
				sb.append("GC");
				sb.append(riga);
				sb.append("002");
				sb.append(mod);
				codiceCampo = sb.toString();
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					// Column 002 is checked, under type DT, for lying between the B62 and B63
					// values. The check runs only for rows that hold data.
					controllaCampoCompresoTra(false, codiceCampo, "DT", "7094", d.getInf().BLOCCANTE_NO_BP, S("B62"), S("B63"));
				}
			}
   		}
   
		// Runs after every GC check, so it sees the values left by controllaUguaglianzaEIns and
		// controllaAssenzaEIns.
		super.postliquida();
	} 
}
