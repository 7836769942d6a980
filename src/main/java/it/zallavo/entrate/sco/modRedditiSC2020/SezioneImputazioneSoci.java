/*
 * Checks and fills the rows of one quadro of the declaration held in doc.dich, reading values
 * through the inherited L, D and S accessors, writing computed values with inserisciCampo and
 * raising diagnostics through DIA. Each field is addressed by a code made by joining the quadro, a
 * row string, a three-character column such as 002 or 004, and a module string, so each check
 * works on one row of one module. liquidaComponente drives the run: it checks the first row, then
 * applies the per-row checks to every existing row between primaRiga and ultimaRiga in every
 * module, and only after that loop runs the check that sums column 002 over all rows. Many checks
 * depend on notCodice34, computed once by scanning odd columns of row 31 in quadro RF for the
 * value 34.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImputazioneSoci extends LiquidazioneGenerale {
	/**
	 * Severity passed as the first argument of DIA in several checks; it is also tested against 16
	 * in liquidaComponente and replaces the default level 4 in the percentage check when
	 * ASSISTENZA is set.
	 */
	int rc;

	@Override
	protected void liquidaComponente() {
		// Defaults to 5098; with ASSISTENZA it becomes 5411 plus diagnAssistenza, so rc 16 gives
		// 5416 and any other rc gives 5411.
		String diagnSoci = "5098";
		int diagnAssistenza = 0;
		if (((InfRedditi) d.getInf()).ASSISTENZA && rc == 16) {
			diagnAssistenza = 5;
		}
		if (((InfRedditi) d.getInf()).ASSISTENZA) {
			diagnSoci = Util.format(5411 + diagnAssistenza);
		}
		// Runs once before the row loop because it only looks at the first row of module 1.
		controllaTipoTrasparenza();
		// Computed once and passed to the per-row checks so the RF scan is not repeated per row;
		// true when none of the scanned RF fields holds 34.
		boolean notCodice34 = !esisteCodice("34", 31, 35);
		long tolleranza = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modello)) {
					// controllaRedditoPerdita and controllaRedditoMinimo may write columns 004 and
					// 005, while the three checks before them only read and report.
					controllaCodiceFiscale(riga, modello);
					controllaPartecipazioneUtili(riga, modello);
					controllaPartecipazionePerdite(riga, modello);
					controllaRedditoPerdita(riga, modello, notCodice34);
					controllaRedditoMinimo(riga, modello, notCodice34);
					controlloPerditeNonCompensate(riga, modello, notCodice34);
					tolleranza = tolleranza + 1;
				}
			}
		}
		// Runs after the loop because it needs column 002 summed across every row and module.
		controllaPercentualePartecipazioneSoci();
		getRedditoPerdita();
	}

	private void controllaTipoTrasparenza() {
		String codice = new StringBuilder(String.valueOf(this.quadro)).append(Util.formNum(3, this.primaRiga))
				.append("000").append("00000001").toString();
		// Both the first-row column 000 field and TN00000100000001 must equal 1 for the blocking
		// diagnostic 5489.
		if (L(codice) == 1L && L("TN00000100000001") == 1L)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5489", codice, S(codice));
	}

	private void controllaPercentualePartecipazioneSoci() {
		double partecipazione_utili = 0.00;
		int rcAppo;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modello)) {
					partecipazione_utili = partecipazione_utili
							+ D(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("002").append(modello)
									.toString());
				}
			}
		}
		// Severity is 4 unless ASSISTENZA is set, in which case rc is used.
		rcAppo = 4;
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			rcAppo = rc;
		// A field list of the form quadro030002<quadro031002,quadro032002,quadro033002, passed to
		// DIA in place of a single field code.
		String codiceSoci = new StringBuilder(String.valueOf(this.quadro)).append("030002").append("<")
				.append(this.quadro).append("031002").append(",").append(this.quadro).append("032002").append(",")
				.append(this.quadro).append("033002").toString();
		double redditoTN = D("TN00400600000001");
		// Only when TN00400600000001 is positive; the total may be off by up to 1, so 50 + 49.5 =
		// 99.5 passes while 50 + 48 = 98 is reported with the total.
		if (redditoTN > 0.00 && Math.abs(partecipazione_utili - 100.00) > 1.00) {
			DIA(rcAppo, "5417", codiceSoci, Util.format(partecipazione_utili));
		}
	}

	private void controllaRedditoImponibile(final String codice, final String diagnSoci, final int diagnAssistenza,
			final long redditi, final long tolleranza) {
		long calcSoci;
		String dichSoci;
		// && binds tighter than ||, so the check runs when no RF value is 34 and either both
		// TN00400100000001 and RS18400300000001 are absent or TN00200400000001 is absent.
		boolean eseguiVerifica = !esisteCodice("34", 31, 35) && (!doc.dich.esisteCampo("TN00400100000001")
				&& !doc.dich.esisteCampo("RS18400300000001") || !doc.dich.esisteCampo("TN00200400000001"));
		if (eseguiVerifica) {
			calcSoci = 0;
			String codiceSoci;
			String diagSoci;
			if (((InfRedditi) d.getInf()).ASSISTENZA) {
				diagSoci = Util.format(5409 + diagnAssistenza);
			} else {
				diagSoci = diagnSoci;
			}
			// Without ASSISTENZA the field's own value is reported against redditi; with
			// ASSISTENZA the roles swap and the report names the column 004 list.
			if (!((InfRedditi) d.getInf()).ASSISTENZA) {
				codiceSoci = codice;
				dichSoci = S(codiceSoci);
				calcSoci = redditi;
			} else {
				codiceSoci = new StringBuilder(String.valueOf(this.quadro)).append("030004").append("<")
						.append(this.quadro).append("031004").append(",").append(this.quadro).append("032004")
						.append(",").append(this.quadro).append("033004").toString();
				dichSoci = Util.format(redditi);
				calcSoci = L(codice);
			}
			// Negative redditi skip the check; redditi 1000, field 1003 and tolleranza 2 give a
			// difference of 3 and a diagnostic.
			if (redditi >= 0 && Math.abs(L(codice) - redditi) > tolleranza) {
				DIA(rc, diagSoci, codice, dichSoci, calcSoci);
			}

		}
	}

	private void controllaPerditaDaAttribuire(final String codice, final String diagnSoci, final boolean notCodice34,
			final long redditi, final long tolleranza) {
		String codiceSoci;
		long sottr;
		// The sign branches are exclusive: zero or positive TN00200300000001 bounds the field by
		// two sums, negative writes RS18400500000001 into it and checks equality.
		if (L("TN00200300000001") >= 0L) {
			double param1 = D("TN00200200000001") + D("RS18400500000001");
			double param2 = D("TN00200300000001") + D("RS18400500000001");
			controllaCampoNonSuperioreAlMinoreTra(codice, param1, param2, rc);
		}
		if (L("TN00200300000001") < 0L) {
			long calcolato = L("RS18400500000001");
			inserisciCampo(codice, calcolato, rc);
			controllaUguaglianza(codice, calcolato, rc);

		}
		if (!((InfRedditi) d.getInf()).ASSISTENZA)
			codiceSoci = codice;
		else {
			codiceSoci = new StringBuilder(String.valueOf(this.quadro)).append("030004").append("<").append(this.quadro)
					.append("031004").append(",").append(this.quadro).append("032004").append(",").append(this.quadro)
					.append("033004").toString();
		}
		// A is redditi when negative and 0 otherwise; B is the column 006 total over all rows.
		long A = Math.min(0, redditi);
		long B = getB();
		// Redditi -500, field 498 and tolleranza 5 give sottr -2, tested by Util.isInsideAbs
		// against the range string 0-5.
		if (L("TN00400100000001") == 0 && L("RS18400100000001") == 0 && A < 0) {
			sottr = L(codice) - Math.abs(A);
			if (!Util.isInsideAbs(sottr, new StringBuilder("0-").append(tolleranza).toString())) {
				DIA(rc, diagnSoci, codiceSoci, Util.format(A), L(codice));
			}
		} else if (notCodice34) {
			if (L("TN00400100000001") != 0 || L("RS18400100000001") != 0) {
				sottr = L(codice) - B;
				if (!Util.isInsideAbs(sottr, new StringBuilder("0-").append(tolleranza).toString())) {
					DIA(rc, diagnSoci, codiceSoci, Util.format(A), L(codice));
				}
			}
		}
	}

	/**
	 * Applies only when TN00200400000001 is positive and TN00400100000001 or RS18400300000001 is
	 * positive; column 006 must then be present and at most that value times the column 003
	 * percentage, so 2000 at 25 allows 500.
	 */
	private void controlloPerditeNonCompensate(final String riga, final String modello, final boolean notCodice34) {
		String codice;
		if (notCodice34) {
			codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append("006").append(modello)
					.toString();
			double calcolato = 0.00;
			if ((D("TN00400100000001") > 0.00 || D("RS18400300000001") > 0.00)
					&& D("TN00200400000001") > 0.00) {
				calcolato = (D("TN00200400000001") * D(new StringBuilder(String.valueOf(this.quadro)).append(riga)
						.append("003").append(modello).toString())) / 100;
				controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);
				controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}

	private void controllaRedditoMinimo(final String riga, final String modello, final boolean notCodice34) {
		String codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append("005").append(modello)
				.toString();
		if (notCodice34) {
			double A = 0.00;
			// A is the smaller of TN00400100000001 and TN00400600000001, except when
			// isSoggettoOperativo is false and RS12500100000001 reaches the smaller of
			// RF05800300000001 and sePositivo(RF06300100000001); then A is TN00400100000001 minus
			// three TN004 fields, floored at 0.
			if (!isSoggettoOperativo()) {
				if (L("RS12500100000001") >= min(L("RF05800300000001"),
						sePositivo(L("RF06300100000001")))) {

					A =  L("TN00400100000001") - L("TN00400300000001")
							- L("TN00400400000001") - L("TN00400500000001");
					if (A < 0.00)
						A = 0.00;
				} else {
					A = Math.min(L("TN00400100000001"), L("TN00400600000001"));
				}
			} else {
				A = Math.min(L("TN00400100000001"), L("TN00400600000001"));
			}
			// A of 10000 at a column 002 percentage of 33.33 gives 3333 after Math.round.
			double calcolato = Math
					.round(
							A * D(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("002")
									.append(modello).toString()) / 100.00);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		}
	}

	/**
	 * The else-if chain belongs to the inner if, so column 004 is left untouched whenever
	 * notCodice34 is false.
	 */
	private void controllaRedditoPerdita(final String riga, final String modello, final boolean notCodice34) {
		String codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append("004").append(modello)
				.toString();
		double calcolato = 0.00;
		if (notCodice34)
			if (L("TN00400600000001") > 0L) {
				// Positive TN00400600000001 is split by the column 002 percentage without
				// rounding, then written and checked at CONFERMA level.
				calcolato = D("TN00400600000001") * D(new StringBuilder(String.valueOf(this.quadro)).append(riga)
						.append("002").append(modello).toString()) / 100.00;
				inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
				controllaMoltiplicazione(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
			} else if (L("TN00200400000001") != 0 && L("TN00400100000001") == 0 && L("RS18400300000001") == 0) {
				// Long arithmetic truncating toward zero: TN00200400000001 of 1000 with column 003
				// at 30 gives -300, and a field above it, such as -200, raises 5462.
				calcolato = (L("TN00200400000001")
						* L(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("003").append(modello)
								.toString())
						* -1) / 100;
				if (L(codice) > calcolato)
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5462", codice, S(codice), String.valueOf(calcolato));
			} else if (L(codice) > 0) {
				inserisciCampo(codice, 0.00);
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5461", codice, S(codice));
			}
	}

	private void controllaPartecipazionePerdite(final String riga, final String modello) {
		String codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append("003").append(modello)
				.toString();
		// A zero column 003 is reported when column 004 is negative or column 006 is positive on
		// the same row.
		if (D(codice) == 0.00
				&& (L(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("004").append(modello)
						.toString()) < 0L
						|| L(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("006").append(modello)
								.toString()) > 0L))
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	}

	private void controllaPartecipazioneUtili(final String riga, final String modello) {
		String codice = new StringBuilder(String.valueOf(this.quadro)).append(riga).append("002").append(modello)
				.toString();
		if (!doc.dich.esisteCampo(codice))
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");

		else if (L("TN00000100000001") == 1L && D(codice) < 10.00)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5091", codice, S(codice));
	}
	
	private void controllaCodiceFiscale(final String riga, final String modello) {
		final String codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("001")
                .append(modello).toString();
		// The else-if chain reports at most one diagnostic per row: a missing field first, then
		// non-numeric values when TN00000100000001 is 1, then numeric values with a zero column
		// 007 when it is 2.
		if (!doc.dich.esisteCampo(codice) || S(codice).equals("00000000000")) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
		}
		else if (L("TN00000100000001") == 1 && !Util.isNumericoAssoluto(S(codice))) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5089", codice, S(codice));
        }
        else if (L("TN00000100000001") == 2 && L(new StringBuilder(String.valueOf(quadro)).append(riga)
                .append("007").append(modello).toString()) == 0 && Util.isNumericoAssoluto(S(codice))) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5090", codice, S(codice));
        }
	}

	/**
	 * Adds column 004 for every row in the range of every module, without checking that the row
	 * exists.
	 */
	private long getRedditoPerdita() {
		long a = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				a = a
						+ L(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("004").append(modello)
								.toString());
			}
		}

		return a;
	}

	/**
	 * Column 006 total over the same range, used as B in controllaPerditaDaAttribuire.
	 */
	private long getB() {
		long b = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				b = b
						+ L(new StringBuilder(String.valueOf(this.quadro)).append(riga).append("006").append(modello)
								.toString());
			}
		}

		return b;
	}

	/**
	 * Looks only at odd columns below nColonnaFinale of row nRiga in quadro RF, module 1; with 35
	 * that means columns 1, 3 up to 33, returning true at the first field equal to
	 * codice_variazione.
	 */
	protected boolean esisteCodice(String codice_variazione, int nRiga, int nColonnaFinale) {
        for (int i = 0; i < nColonnaFinale; i++) {
            if (i % 2 != 0) {
                final String codice = new StringBuilder("RF").append(Util.formNum(3, nRiga))
                        .append(Util.formNum(3, i)).append("00000001").toString();
                if (S(codice).equals(codice_variazione))
                    return true;
            }
        }
        return false;
	}

	public SezioneImputazioneSoci(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga,
			int ultimaRiga, int rc) {
		// quadro, numMaxmod and the row range go to the superclass; rc is kept as the severity for
		// the checks.
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.rc = rc;
	}

}
