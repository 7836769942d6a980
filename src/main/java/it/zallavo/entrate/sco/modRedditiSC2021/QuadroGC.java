/*
 * Runs the GC quadro's field checks for one document on top of QuadroGCGenerale. liquidaComponente
 * first runs the calculated-field step and the parent's component step, then walks the GC fields
 * in a fixed order. For each check it sets the shared fields codiceCampo and calcolato and hands
 * them to an inherited controlla... method, together with a check code and a severity from
 * d.getInf(). Single fields compare a GC value with another GC value or a GN value, while rows
 * 12-14, 16, 27-34 and 38-40 are checked for every module from 1 to getNumMaxMod(). Field keys
 * join "GC", a row part, a three-digit column and a module part; the literal keys use 00000001 as
 * the module part.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroGCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * Every check reads the inherited codiceCampo and calcolato, so each check's key and expected
 * value must be set just before its call; a key left over from the previous block silently applies
 * the next check to that older field.
 */
public class QuadroGC extends QuadroGCGenerale {

	/**
	 * Passes all four arguments to the parent and also stores usaWarning in the inherited field of
	 * that name.
	 */
	public QuadroGC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds nothing to the parent's preliquidation step and only delegates to it.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();

	}

	/**
	 * Runs the parent's calculated-field step first, then inizializzaVariabili, so the reset comes
	 * after whatever the parent computes here.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		// This call resolves to the override above, so the parent's calculated fields and one
		// reset both happen before the parent's component checks run.
		liquidaCalcolati();
		super.liquidaComponente();

		// Resets again after the parent's checks, so the GC checks below start from the state
		// inizializzaVariabili sets.
		inizializzaVariabili();

		// The GC000002 field must be present only when checkQuadroPresente reports the GC quadro.
		codiceCampo = "GC00000200000001";
		if (checkQuadroPresente("GC"))
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

		// 7066
		codiceCampo = "GC00100100000001";
		// 7066 is a blocking upper bound on GC row 1 column 1 taken from row 1 column 2, while
		// 7067 just below puts a lower bound on the same field from GN row 1 column 1 with
		// CONFERMA severity.
		calcolato = round(sePositivo(D("GC00100200000001"))); // va al col2
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7066", d.getInf().BLOCCANTE_NO_BP);
		// 7067
		codiceCampo = "GC00100100000001";
		calcolato = round(sePositivo(D("GN00100100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7067", d.getInf().CONFERMA);

		// 7068
		codiceCampo = "GC00100200000001";
		calcolato = round(sePositivo(D("GN00100200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7068", d.getInf().CONFERMA);

		// 7069
		codiceCampo = "GC00300100000001";
		// 7069 pairs GC row 3 column 1 with GN row 3 column 3, not column 1; 7070 then pairs
		// column 2 with column 2.
		calcolato = round(sePositivo(D("GN00300300000001"))); // col3 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7069", d.getInf().CONFERMA);

		// 7070
		codiceCampo = "GC00300200000001";
		calcolato = round(sePositivo(D("GN00300200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7070", d.getInf().CONFERMA);

		// 7071
		codiceCampo = "GC00300300000001";
		// 7071 checks column 3 against column 1 plus column 2 with controllaUguaglianzaEIns; for
		// 100 and 50 the sum handed to sePositivo is 150.
		calcolato = round(sePositivo(D("GC00300100000001") + D("GC00300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7071", d.getInf().BLOCCANTE_NO_BP);

		// 7072
		codiceCampo = "GC00600100000001";
		calcolato = round(sePositivo(D("GN00600100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7072", d.getInf().CONFERMA);

		// 7073
		codiceCampo = "GC00600500000001";
		calcolato = round(sePositivo(D("GN00600500000001"))); // col5 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7073", d.getInf().CONFERMA);

		// 7074
		codiceCampo = "GC00700100000001";
		calcolato = round(sePositivo(D("GN00700100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7074", d.getInf().CONFERMA);

		// 7075
		codiceCampo = "GC00800100000001";
		calcolato = round(sePositivo(D("GN00800100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7075", d.getInf().CONFERMA);

		// 7076
		codiceCampo = "GC01000100000001";
		calcolato = round(sePositivo(D("GN01000100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7076", d.getInf().CONFERMA);

		// 7077
		calcolato = round(sePositivo(D("GC00700100000001") - D("GC00800100000001")));
		// codiceCampo still holds GC01000100000001 from the 7076 block, so 7077 bounds row 10
		// column 1 from above by row 7 minus row 8; with 500 and 200 the value passed to
		// sePositivo is 300.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7077", d.getInf().CONFERMA);

		// 7078
		codiceCampo = "GC01100100000001";
		// 7078 checks row 11 column 1 against row 7 minus row 8 minus row 10; with 500, 200 and
		// 100 the difference is 200.
		calcolato = round(
				sePositivo(D("GC00700100000001") - D("GC00800100000001") - D("GC01000100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7078", d.getInf().CONFERMA);

		// 7079
		calcolato = round(sePositivo(D("GN01100100000001"))); // col1 di GN
		// codiceCampo keeps GC01100100000001 from 7078, so 7079 adds a lower bound on that same
		// field from GN row 11 column 1.
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7079", d.getInf().CONFERMA);

		// righi 12-14 su tutti i moduli
		codiciUnici = new Hashtable<>();
		// The single codiciUnici table created just above is handed to every 7026 call for all
		// modules and rows 12 to 14, so the check shares one table across all of them rather than
		// one per row or module.
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// riga and rigaI are inherited fields, so these counters are shared state;
			// getRiga(rigaI) supplies the row part placed between GC and the column.
			for (rigaI = 12; rigaI <= 14; rigaI++) {
				riga = getRiga(rigaI);

				// col1
				codiceCampo = new StringBuilder("GC").append(riga).append("001").append(mod).toString();
				// Column 1 is required only when isPresenteDatoNelRigo finds data for this row and
				// module, and the same test gates the 7026 check and the column 2 presence check.
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "N4", d.getInf().BLOCCANTE_NO_BP);

				// 7026
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaValoreUnico(false, codiceCampo, "N4", "7026", d.getInf().BLOCCANTE_NO_BP,
							codiciUnici);

				// col2
				codiceCampo = new StringBuilder("GC").append(riga).append("002").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				// 7080
				codiceCampo = new StringBuilder("GC").append(riga).append("002").append(mod).toString();
				// 7080 passes sommaCondizionata the numbers 2 and 1, the GN row bounds GN12 and
				// GN14, and this row's column 1 value; the rounded result is a lower bound on
				// column 2.
				calcolato = round(sePositivo(sommaCondizionata(2, "GN12", "GN14", 1,
						D(new StringBuilder("GC").append(riga).append("001").append(mod).toString()))));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7080", d.getInf().CONFERMA);
			}
		}

		// 7081
		codiceCampo = "GC01500100000001";
		// Rows 15, 17-19, 21-22 and 35-37 follow the plain pattern of a module-1 GC field checked
		// against the GN field of the same row and column.
		calcolato = round(sePositivo(D("GN01500100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7081", d.getInf().CONFERMA);

		// 7082
		codiceCampo = "GC01500200000001";
		calcolato = round(sePositivo(D("GN01500200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7082", d.getInf().CONFERMA);

		// 7083
		codiceCampo = "GC01500300000001";
		calcolato = round(sePositivo(D("GN01500300000001"))); // col3 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7083", d.getInf().CONFERMA);

		// rigo 16 su tutti i moduli
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);
			// The column 2 checks below are separate ifs, but column 1 can match at most one of 5,
			// 6 or 7, 8, 9 or above 9, so at most one year check fires; any other column 1 value
			// leaves only the 7029 check.
			codiceCampo = new StringBuilder("GC016002").append(mod).toString();
			// 7029 applies to column 2 whenever S("B63") matches the literal date, whatever column
			// 1 holds, with 2021 as the value passed to controllaCampoDiversoDa.
			if (data1UgualeAData2(S("B63"), "31/12/2020"))
			{
				calcolato = 2021; 
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029",
						d.getInf().BLOCCANTE_NO_BP);
			}
			if (D(new StringBuilder("GC016001").append(mod).toString()) == 5) {
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030",
						d.getInf().BLOCCANTE_NO_BP);
			}
			if (D(new StringBuilder("GC016001").append(mod).toString()) == 6
					|| D(new StringBuilder("GC016001").append(mod).toString()) == 7) {
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031",
						d.getInf().BLOCCANTE_NO_BP);
			}
			// Value 8 is the only case using controllaUguaglianzaEIns, pinning column 2 to 2016
			// instead of setting a minimum year.
			if (D(new StringBuilder("GC016001").append(mod).toString()) == 8) {
				calcolato = 2016;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7084",
						d.getInf().BLOCCANTE_NO_BP);
			}
			if (D(new StringBuilder("GC016001").append(mod).toString()) == 9) {
				calcolato = 2018;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033",
						d.getInf().BLOCCANTE_NO_BP);
			}
			// Any column 1 value above 9, for example 10, sets the minimum year to 2020.
			if (D(new StringBuilder("GC016001").append(mod).toString()) > 9) {
				calcolato = 2020;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7034",
						d.getInf().BLOCCANTE_NO_BP);
			}

			// col3
			codiceCampo = new StringBuilder("GC016003").append(mod).toString();
			// The branches are tested in order and the first match wins; a year of 2020 or later
			// in column 2 gets the longer list. Any year outside the listed cases, including an
			// absent one, requires column 3 to be empty.
			if (L(new StringBuilder("GC016002").append(mod).toString()) == 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3 });
			else if (L(new StringBuilder("GC016002").append(mod).toString()) == 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1 });
			else if (L(new StringBuilder("GC016002").append(mod).toString()) >= 2018&& L(new StringBuilder("GC016002").append(mod).toString()) < 2020)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7037", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 4 });
			else if (L(new StringBuilder("GC016002").append(mod).toString()) >= 2020)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 4, 5, 6 });
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			// col5
			codiceCampo = new StringBuilder("GC016005").append(mod).toString();
			// Column 5 is required whenever column 2 is present.
			if (checkPresente(L(new StringBuilder("GC016002").append(mod).toString())))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// 7085
			if (checkPresente(D(new StringBuilder("GC016004").append(mod).toString()))) {
				// 7085 runs only when column 4 is present and uses controllaMinore, a strict
				// bound, while the matching 7086 on columns 9 and 8 uses controllaMinoreUguale.
				calcolato = round(sePositivo(D(new StringBuilder("GC016004").append(mod).toString())));
				controllaMinore(false, codiceCampo, "NP", calcolato, "7085", d.getInf().BLOCCANTE_NO_BP);
			}

			// col6
			codiceCampo = new StringBuilder("GC016006").append(mod).toString();
			// Columns 6 and 9 depend on each other: column 6 is required when column 9 is present,
			// and column 9 is required when column 6 is present.
			if (checkPresente(D(new StringBuilder("GC016009").append(mod).toString())))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

			// 7029
			if (data1UgualeAData2(S("B63"), "31/12/2020"))
			{
				// A second 7029 check, now on column 6, with the same condition and the same value
				// 2021 as the one on column 2.
				calcolato = 2021; 
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029",
						d.getInf().BLOCCANTE_NO_BP);
			}

			// col7
			codiceCampo = new StringBuilder("GC016007").append(mod).toString();
			// Column 7 depends on the year in column 6: below 2017 it must be absent, 2017 allows
			// up to 6, above 2017 and below 2020 up to 8, and 2020 onward up to 11; column 6 at
			// 2019 takes the third branch with 8.
			if (L(new StringBuilder("GC016006").append(mod).toString()) < 2017)
				controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			else if (L(new StringBuilder("GC016006").append(mod).toString()) == 2017) {
				calcolato = 6;
				controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7040",
						d.getInf().BLOCCANTE_NO_BP);
			} else if (L(new StringBuilder("GC016006").append(mod).toString()) > 2017
					&& L(new StringBuilder("GC016006").append(mod).toString()) < 2020) {
				calcolato = 8;
				controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7041",
						d.getInf().BLOCCANTE_NO_BP);
			} else if (L(new StringBuilder("GC016006").append(mod).toString()) >= 2020) {
				calcolato = 11;
				controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7042",
						d.getInf().BLOCCANTE_NO_BP);
			}

			// col9
			codiceCampo = new StringBuilder("GC016009").append(mod).toString();
			if (checkPresente(L(new StringBuilder("GC016006").append(mod).toString())))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// 7086
			if (checkPresente(D(new StringBuilder("GC016008").append(mod).toString()))) {
				calcolato = round(sePositivo(D(new StringBuilder("GC016008").append(mod).toString())));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7086", d.getInf().BLOCCANTE_NO_BP);
			}

			// col10
			codiceCampo = new StringBuilder("GC016010").append(mod).toString();
			// Column 10 is required when column 12 is present; column 11 must be absent when
			// column 10 is absent.
			if (checkPresente(D(new StringBuilder("GC016012").append(mod).toString())))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

			// col11
			codiceCampo = new StringBuilder("GC016011").append(mod).toString();
			if (checkAssente(L(new StringBuilder("GC016010").append(mod).toString())))
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			// Called once per module with no arguments, between the column 11 and column 13
			// checks.
			controllaRicaricaVeicoliElettriciSpesaS_GC016012();

		
			// col13
			codiceCampo = new StringBuilder("GC016013").append(mod).toString();
			// Column 13 is required when column 10 is present, and the checks below bound it by
			// column 10's year: 2019 fixes it at 1, 2020 allows up to 2, later years up to 5,
			// earlier years add no bound. The ifs are separate, but their conditions exclude each
			// other.
			if (checkPresente(L(new StringBuilder("GC016010").append(mod).toString())))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			// 7044
			if (L(new StringBuilder("GC016010").append(mod).toString()) == 2019) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}
			// 7045
			if (L(new StringBuilder("GC016010").append(mod).toString()) == 2020) {
				calcolato = 2;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7045", d.getInf().BLOCCANTE_NO_BP);
			}
			// 7046
			if (L(new StringBuilder("GC016010").append(mod).toString()) > 2020) {
				calcolato = 5;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7046", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// 7087
		codiceCampo = "GC01700100000001";
		calcolato = round(sePositivo(D("GN01700100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7087", d.getInf().CONFERMA);

		// 7088
		codiceCampo = "GC01800100000001";
		calcolato = round(sePositivo(D("GN01800100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7088", d.getInf().CONFERMA);

		// 7089
		codiceCampo = "GC01800200000001";
		calcolato = round(sePositivo(D("GN01800200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7089", d.getInf().CONFERMA);

		// 7090
		codiceCampo = "GC01800300000001";
		calcolato = round(sePositivo(D("GN01800300000001"))); // col3 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7090", d.getInf().CONFERMA);

		// 7091
		codiceCampo = "GC01900100000001";
		calcolato = round(sePositivo(D("GN01900100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7091", d.getInf().CONFERMA);

		// 7092
		codiceCampo = "GC02100100000001";
		calcolato = round(sePositivo(D("GN02100100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7092", d.getInf().CONFERMA);

		// 7093
		codiceCampo = "GC02100200000001";
		calcolato = round(sePositivo(D("GN02100200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7093", d.getInf().CONFERMA);

		// 7094
		codiceCampo = "GC02100300000001";
		calcolato = round(sePositivo(D("GN02100300000001"))); // col3 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7094", d.getInf().CONFERMA);

		// 7095
		codiceCampo = "GC02100400000001";
		calcolato = round(sePositivo(D("GN02100400000001"))); // col4 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7095", d.getInf().CONFERMA);

		// 7096
		codiceCampo = "GC02100600000001";
		// 7096 checks row 21 column 6 against columns 1 plus 2 minus 3 plus 4 plus 5; for 100, 50,
		// 30, 20 and 10 the total is 150.
		calcolato = round(sePositivo(D("GC02100100000001") + D("GC02100200000001") - D("GC02100300000001")
				+ D("GC02100400000001") + D("GC02100500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7096", d.getInf().CONFERMA);

		// 7097
		calcolato = round(sePositivo(D("GN02100500000001"))); // col5 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7097", d.getInf().CONFERMA);

		// 7098
		codiceCampo = "GC02200100000001";
		calcolato = round(sePositivo(D("GN02200100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7098", d.getInf().CONFERMA);

		// 7099
		codiceCampo = "GC02200200000001";
		calcolato = round(sePositivo(D("GN02200200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7099", d.getInf().CONFERMA);

		// 7100
		codiceCampo = "GC02200300000001";
		calcolato = round(sePositivo(D("GN02200300000001"))); // col3 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7100", d.getInf().CONFERMA);

		// 7101
		codiceCampo = "GC02200400000001";
		calcolato = round(sePositivo(D("GN02200400000001"))); // col4 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7101", d.getInf().CONFERMA);

		// 7102
		codiceCampo = "GC02200500000001";
		calcolato = round(sePositivo(D("GN02200500000001"))); // col5 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7102", d.getInf().CONFERMA);

		// righi 27-29 e 30-34 su tutti i moduli

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);
			// In rows 27-29, columns 1 and 2 are required when the row has data, while 7103 bounds
			// column 4 by column 5 with no presence test, so it runs for empty rows too.
			for (rigaI = 27; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);

				codiceCampo = new StringBuilder("GC").append(riga).append("001").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = new StringBuilder("GC").append(riga).append("002").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = new StringBuilder("GC").append(riga).append("004").append(mod).toString();
				calcolato = round(sePositivo(D(new StringBuilder("GC").append(riga).append("005").append(mod).toString())));// col5
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7103", d.getInf().CONFERMA);

			}

			// Rows 30-34 use column 1 with type DA and column 2 with type N3, the reverse of the
			// column order used in rows 27-29.
			for (rigaI = 30; rigaI <= 34; rigaI++) {
				riga = getRiga(rigaI);

				codiceCampo = new StringBuilder("GC").append(riga).append("001").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

				// col2
				codiceCampo = new StringBuilder("GC").append(riga).append("002").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

				// col3
				codiceCampo = new StringBuilder("GC").append(riga).append("003").append(mod).toString();
				// Column 3 is required when the row has data and column 4 is absent, and column 4
				// when the row has data and column 3 is absent; a row with data and neither column
				// triggers both presence checks.
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod)
						&& checkAssente(D(new StringBuilder("GC").append(riga).append("004").append(mod).toString())))
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = new StringBuilder("GC").append(riga).append("003").append(mod).toString();
				// 7104 passes sommaCondizionata the numbers 3, 1 and 2, the GN row bounds GN30 and
				// GN34, and this row's column 1 and column 2 values; unlike 7080, no sePositivo is
				// applied before rounding.
				calcolato = round(sommaCondizionata(3, "GN30", "GN34", 1,
						L(new StringBuilder("GC").append(riga).append("001").append(mod).toString()), 2,
						D(new StringBuilder("GC").append(riga).append("002").append(mod).toString())));
				controllaMaggioreUguale(false, codiceCampo, "NU", calcolato, "7104", d.getInf().CONFERMA);

				// col4
				codiceCampo = new StringBuilder("GC").append(riga).append("004").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod)
						&& checkAssente(D(new StringBuilder("GC").append(riga).append("003").append(mod).toString())))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}
		}
		// 7105
		codiceCampo = "GC03500100000001";
		calcolato = round(sePositivo(D("GN03500100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7105", d.getInf().CONFERMA);

		// 7106
		codiceCampo = "GC03500200000001";
		calcolato = round(sePositivo(D("GN03500200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7106", d.getInf().CONFERMA);

		// 7107
		codiceCampo = "GC03600100000001";
		calcolato = round(sePositivo(D("GN03600100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7107", d.getInf().CONFERMA);

		// 7108
		codiceCampo = "GC03600200000001";
		calcolato = round(sePositivo(D("GN03600200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7108", d.getInf().CONFERMA);

		// 7109
		codiceCampo = "GC03600300000001";
		calcolato = round(sePositivo(D("GN03600300000001"))); // col3 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7109", d.getInf().CONFERMA);

		// 7110
		codiceCampo = "GC03700100000001";
		calcolato = round(sePositivo(D("GN03700100000001"))); // col1 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7110", d.getInf().CONFERMA);

		// 7111
		codiceCampo = "GC03700200000001";
		calcolato = round(sePositivo(D("GN03700200000001"))); // col2 di GN
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7111", d.getInf().CONFERMA);
		// righi 38-40 su tutti i moduli

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);
			for (rigaI = 38; rigaI <= 40; rigaI++) {
				riga = getRiga(rigaI);

				// col1
				codiceCampo = new StringBuilder("GC").append(riga).append("001").append(mod).toString();
				// In rows 38-40, column 1 is required when the row has data, and 7112 checks
				// column 2 with controllaCampoCompresoTra using S("B62") and S("B63") as its two
				// limits.
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = new StringBuilder("GC").append(riga).append("002").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("GC").append(riga).toString(), mod))
					controllaCampoCompresoTra(false, codiceCampo, "DT", "7112", d.getInf().BLOCCANTE_NO_BP,
							S("B62"), S("B63"));

			}
		}
		// Ends the run by calling postliquida() and then super.postliquida(); the method declared
		// below is spelled postLiquida with a capital L, which is a different name.
		postliquida();
		super.postliquida();
	}// liquidaComponente

	/**
	 * Resets the shared state through inizializzaVariabili; nothing in this class calls it.
	 */
	protected void postLiquida() {
		inizializzaVariabili();
	}// postLiquida

}// QuadroGC
