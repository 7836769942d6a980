/*
 * Checks one row of quadro DB in one module for agreement among its amounts, rates, deductions,
 * withholdings and offsets. The constructor passes the shared arguments to Quadri77S and keeps
 * five boolean flags that later gate some checks. liquidaComponente reads each field by a key
 * built as "DB" + riga + field code + modulo, and whenever a condition holds it calls d.DIA with a
 * code such as 6042 or 1018, the key and the values involved. The int rc starts at 0, goes into
 * each d.DIA call, is replaced by what that call returns, and its last value is returned.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltroTfr;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceIndennita;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodicePrestazioni1_1_2001al31_12_2006;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodicePrestazioni31_12_2000;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRappLavoro;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfr;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrAl31_12_2000;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrDal1_1_2001;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * 
 * Gestione sezioneDB
 * 
 * 
 */
public class SezioneDBtfrRiepilogativi extends Quadri77S {

	/**
	 * Set only by the constructor and read only in liquidaComponente; when true, a present
	 * reddito_riferimento or riduzioni field leads to code 6042.
	 */
	private boolean isTitoloGHL = false;
	/**
	 * This flag and the three below must all be true before a present compensazioni or
	 * compensazioni_ritenute field leads to code 6339 or 6340.
	 */
	private boolean isIndennita = false;
	private boolean isAltre = false;
	private boolean isTfrAl31_12_2000 = false;
	private boolean isTfrDal1_1_2001 = false;

	/**
	 * The first twelve arguments go unchanged to Quadri77S; the last five only set the gating
	 * flags of this class.
	 */
	protected SezioneDBtfrRiepilogativi(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace trace, boolean assistenza, boolean controlli, int codErrore,
			String cfDip, int numMaxRighi, boolean isTitoloGHL, boolean isIndennita, boolean isAltre, boolean isTfrAl31_12_2000,
			boolean isTfrDal1_1_2001) {

		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, trace, assistenza, controlli, codErrore, cfDip, numMaxRighi);
		this.isTitoloGHL = isTitoloGHL;
		this.isIndennita = isIndennita;
		this.isAltre = isAltre;
		this.isTfrAl31_12_2000 = isTfrAl31_12_2000;
		this.isTfrDal1_1_2001 = isTfrDal1_1_2001;

	} // fine costruttore

	/**
	 * Runs all checks of one row in a fixed order and returns rc. riga must parse as an int,
	 * because it is also used as the row range for the annotation lookup.
	 */
	protected int liquidaComponente(final String modulo, final String riga) {
		final String quadro = "DB";
		int rc = 0;
		int r;
		double diff;
		boolean isBEoBF;
		// Overwrites cfDip with the value at key DA001 + cfDipendente code + modulo, so every
		// d.DIA call below gets the code taken from the same module.
		cfDip = S("DA001" + CodiceLavoroDipendenteDA.cfDipendente.value() + modulo);
		if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.reddito_riferimento.value(), modulo)) {
			if (isTitoloGHL) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6042", quadro + riga + CodiceAltroTfr.reddito_riferimento.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.reddito_riferimento.value() + modulo), "", "", cfDip);
			}
		}
		// Unless naturaIscritto equals 1, aliquota2 and aliquota3 may not both be filled; if both
		// are, code 6390 is raised on aliquota2.
		if (!(L(quadro + riga + CodicePrestazioni31_12_2000.naturaIscritto.value() + modulo) == 1)) {
			if ((dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota2.value(), modulo))
					&& (dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota3.value(), modulo))) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6390", quadro + riga + CodiceAltroTfr.aliquota2.value() + modulo,
						"", "", "", cfDip);
			}
		}
		// Each clausola needs its matching aliquota: clausola2 needs aliquota2 and clausola3 needs
		// aliquota3, and a missing one raises 6391 on that clausola.
		if ((dich.esisteCampo(quadro, riga, CodiceAltroTfr.clausola2.value(), modulo))
				&& (!dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota2.value(), modulo))) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6391", quadro + riga + CodiceAltroTfr.clausola2.value() + modulo,
					S(quadro + riga + CodiceAltroTfr.clausola2.value() + modulo), "", "", cfDip);
		}
		if ((dich.esisteCampo(quadro, riga, CodiceAltroTfr.clausola3.value(), modulo))
				&& (!dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota3.value(), modulo))) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6391", quadro + riga + CodiceAltroTfr.clausola3.value() + modulo,
					S(quadro + riga + CodiceAltroTfr.clausola3.value() + modulo), "", "", cfDip);
		}
		// When casella and aliquota2 are both present, aliquota2 must be exactly 20; any other
		// value, for example 23, raises 6396 with codGravConferma.
		if (((dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(), modulo)))
				&& (dich.esisteCampo(quadro, riga, CodiceAltroTfr.aliquota2.value(), modulo))) {
			if (!(D(quadro + riga + CodiceAltroTfr.aliquota2.value() + modulo) == 20)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6396", quadro + riga + CodiceAltroTfr.clausola3.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.aliquota2.value() + modulo), "", "", cfDip);
			}
		}
		if (dich.esisteCampo(quadro, riga, CodiceAltroTfr.riduzioni.value(), modulo)) {
			if (isTitoloGHL) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6042", quadro + riga + CodiceAltroTfr.riduzioni.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.riduzioni.value() + modulo), "", "", cfDip);
			}
		}
		// The check only runs when totale_imponibile is filled.
		if (dich.esisteCampo(quadro + riga + CodiceAltroTfr.totale_imponibile.value() + modulo)) {
			double comodoA = 0;
			// comodoA adds the sixteen amounts paid in 2013 and in earlier years, then subtracts
			// riduzioni and the two taxation amounts, and is clamped at 0. Example: amounts of
			// 1000 and riduzioni of 200 give 800; riduzioni of 1200 would give 0, not -200.
			comodoA = Math
					.max(0,
							0
							+ D(quadro + riga + CodiceIndennita.ammontare_erogato2013.value() + modulo)
							+ D(quadro + riga + CodiceIndennita.erogato_anni_precedenti.value() + modulo)
							+ D(quadro + riga + CodiceIndennita.altre_ammontare_erogato2013.value() + modulo)
							+ D(quadro + riga + CodiceIndennita.altre_erogato_anni_precedenti.value() + modulo)
							+ D(quadro + riga + CodiceTfrAl31_12_2000.erogato2013.value() + modulo)
							+ D(quadro + riga + CodiceTfrAl31_12_2000.erogato_anni_precedenti.value() + modulo)
							+ D(quadro + riga + CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value() + modulo)
							+ D(quadro + riga + CodiceTfrAl31_12_2000.altre_erogato_precedenti.value() + modulo)
							+ D(quadro + riga + CodiceTfrDal1_1_2001.erogato2013.value() + modulo)
							+ D(quadro + riga + CodiceTfrDal1_1_2001.erogato_anni_precedenti.value() + modulo)
							+ D(quadro + riga + CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value() + modulo)
							+ D(quadro + riga + CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value() + modulo)
							+ D(quadro + riga + CodicePrestazioni31_12_2000.ammontare_erogato2013.value() + modulo)
							+ D(quadro + riga + CodicePrestazioni31_12_2000.erogato_anni_precedenti.value() + modulo)
							+ D(quadro + riga + CodicePrestazioni1_1_2001al31_12_2006.ammontare_erogato2013.value() + modulo)
							+ D(quadro + riga + CodicePrestazioni1_1_2001al31_12_2006.erogato_anni_precedenti.value() + modulo)
							- D(quadro + riga + CodiceAltroTfr.riduzioni.value() + modulo)
							- D(quadro + riga + CodiceAltroTfr.importo_tassazione_anno2013.value() + modulo)
							- D(quadro + riga + CodiceAltroTfr.importo_tassazione_anniPrec.value() + modulo));

			// 0.8 of tolerance is added to comodoA. With comodoA 800 the limit is
			// Util.arrotondaDecimali(800.8, 2), so a totale_imponibile of 801 raises 6369 and
			// 800.5 does not. The limit is also passed as the expected value.
			if (D(quadro + riga + CodiceAltroTfr.totale_imponibile.value() + modulo) > Util.arrotondaDecimali(comodoA + 0.8, 2)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6369", quadro + riga + CodiceAltroTfr.totale_imponibile.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.totale_imponibile.value() + modulo), Util.arrotondaDecimali(comodoA + 0.8, 2), "", cfDip);
			}
		}
		// The expected tax is checked only when casella is absent and naturaIscritto is not 1.
		if (!(dich.esisteCampo(quadro, riga, CodicePrestazioni31_12_2000.casella.value(), modulo))) {
			if (!(I(quadro + riga + CodicePrestazioni31_12_2000.naturaIscritto.value() + modulo) == 1)) {
				// imposta attesa applicando l'aliquota indicata al totale imponibile
				double appo = D(quadro + riga + CodiceAltroTfr.totale_imponibile.value() + modulo);
				// Both products are computed before knowing which rate is filled. Example: a
				// totale_imponibile of 10000 with aliquota2 at 23 gives oper1 =
				// Util.arrotondaDecimali(2300, 2).
				double oper1 = Util.arrotondaDecimali((appo * D(quadro + riga + CodiceAltroTfr.aliquota2.value() + modulo)) / 100, 2);
				double oper2 = Util.arrotondaDecimali((appo * D(quadro + riga + CodiceAltroTfr.aliquota3.value() + modulo)) / 100, 2);
				// aliquota2 takes priority, and aliquota3 is used only when aliquota2 is absent.
				// If neither is present, imposta_complessiva is not compared.
				if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.aliquota2.value() + modulo))) {
					// A gap of up to 1 is accepted: with oper1 at 2300, 2301 passes and 2301.5
					// raises 1018 with oper1 as the expected value.
					if (!(Math.abs(D(quadro + riga + CodiceAltroTfr.imposta_complessiva.value() + modulo) - oper1) <= 1)) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", quadro + riga + CodiceAltroTfr.imposta_complessiva.value()
								+ modulo, S(quadro + riga + CodiceAltroTfr.imposta_complessiva.value() + modulo), oper1, "", cfDip);
					}
				}
				else if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.aliquota3.value() + modulo))) {
					// The empty branch means a gap of up to 1 passes; only a larger gap reaches
					// the else branch and raises 1018 with oper2.
					if (Math.abs(D(quadro + riga + CodiceAltroTfr.imposta_complessiva.value() + modulo) - oper2) <= 1) {
					}
					else {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", quadro + riga + CodiceAltroTfr.imposta_complessiva.value()
								+ modulo, S(quadro + riga + CodiceAltroTfr.imposta_complessiva.value() + modulo), oper2, "", cfDip);
					}
				}
			}
		}
		// detrazioni_imposta may be filled only when erogato2013 or erogato_anni_precedenti of
		// CodiceTfrDal1_1_2001 is present and titolo is not "A". Example: with an amount present
		// and titolo "B" there is no 6085; with titolo "A", or with neither amount, a filled
		// detrazioni_imposta raises 6085.
		if (!((dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
				CodiceTfrDal1_1_2001.erogato2013.value(), CodiceTfrDal1_1_2001.erogato_anni_precedenti.value()
		}, modulo) && !(S(quadro + riga + CodiceTfrDal1_1_2001.titolo.value() + modulo).equals("A")))))
		{
			if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.detrazioni_imposta.value() + modulo))) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6085", quadro + riga + CodiceAltroTfr.detrazioni_imposta.value()
						+ modulo, S(quadro + riga + CodiceAltroTfr.detrazioni_imposta.value() + modulo), "", "", cfDip);
			}
		}

		// A filled detrazioni_imposta also needs tempo_determinato filled in the same row,
		// otherwise 6086 is raised with codGravConferma.
		if (dich.esisteCampo(quadro + riga + CodiceAltroTfr.detrazioni_imposta.value() + modulo)) {
			if (!(dich.esisteCampo(quadro + riga + CodiceRappLavoro.tempo_determinato.value() + modulo))) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6086", quadro + riga + CodiceAltroTfr.detrazioni_imposta.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.detrazioni_imposta.value() + modulo), "", "", cfDip);
			}
		}
		// The two deduction amounts are compared as exact doubles, with no tolerance, and both
		// numbers are passed to d.DIA for 6482.
		if (D(quadro + riga + CodiceAltroTfr.detrazioni_dec200308.value() + modulo) != D(quadro + riga + CodiceTfr.detrazione.value() + modulo)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6482", quadro + riga + CodiceAltroTfr.detrazioni_dec200308.value() + modulo,
					D(quadro + riga + CodiceAltroTfr.detrazioni_dec200308.value() + modulo), D(quadro + riga + CodiceTfr.detrazione.value() + modulo), "", cfDip);
		}
		// Suspended withholdings of earlier years may not exceed those withheld in earlier years;
		// for example 300 against 200 raises 6091.
		if (D(quadro + riga + CodiceAltroTfr.ritenute_sospese_prec.value() + modulo) > D(quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value()
				+ modulo)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6091", quadro + riga + CodiceAltroTfr.ritenute_sospese_prec.value() + modulo,
					S(quadro + riga + CodiceAltroTfr.ritenute_sospese_prec.value() + modulo), "", "", cfDip);
		}
		// r is used only as both ends of the row range in the BE and BF annotation lookup. A riga
		// such as "003" gives 3, while a non-numeric riga throws NumberFormatException and stops
		// the method before the remaining checks.
		r = Integer.parseInt(riga);
		// The next two checks apply only when both cf_avente_diritto and quota_indennita_erogate
		// are absent.
		if ((!(dich.esisteCampo(quadro + riga + CodiceAltroTfr.cf_avente_diritto.value() + modulo)))
				&& (!(dich.esisteCampo(quadro + riga + CodiceAltroTfr.quota_indennita_erogate.value() + modulo)))) {
			// Withholdings of earlier years need acconti_precedenti to be filled, otherwise 6483
			// is raised.
			if ((!(dich.esisteCampo(quadro + riga + CodiceTfr.acconti_precedenti.value() + modulo)))) {
				if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo))) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6483", quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo,
							S(quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo), "", "", cfDip);
				}
			}
			// Likewise, 2013 withholdings need indennita_acconti_anticipazioni to be filled,
			// otherwise 6088 is raised.
			if ((!(dich.esisteCampo(quadro + riga + CodiceTfr.indennita_acconti_anticipazioni.value() + modulo)))) {
				if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.ritenute_operate2013.value() + modulo))) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6088", quadro + riga + CodiceAltroTfr.ritenute_operate2013.value() + modulo,
							S(quadro + riga + CodiceAltroTfr.ritenute_operate2013.value() + modulo), "", "", cfDip);
				}
			}
		}
		// This is the same rule as 6091 applied to the 2013 amounts, and it runs whether or not
		// the previous block did.
		if (D(quadro + riga + CodiceAltroTfr.ritenute_sospese2013.value() + modulo) > D(quadro + riga + CodiceAltroTfr.ritenute_operate2013.value()
				+ modulo)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6092", quadro + riga + CodiceAltroTfr.ritenute_sospese2013.value() + modulo,
					S(quadro + riga + CodiceAltroTfr.ritenute_sospese2013.value() + modulo), "", "", cfDip);
		}
		if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo))) {
			// All four flags must be true together; if any one is false, neither 6339 nor 6340 is
			// raised.
			if (isIndennita && isAltre && isTfrAl31_12_2000 && isTfrDal1_1_2001) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6339", quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo), "", "", cfDip);
			}
		}
		if ((dich.esisteCampo(quadro + riga + CodiceAltroTfr.compensazioni_ritenute.value() + modulo))) {
			if (isIndennita && isAltre && isTfrAl31_12_2000 && isTfrDal1_1_2001) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6340", quadro + riga + CodiceAltroTfr.compensazioni_ritenute.value() + modulo,
						S(quadro + riga + CodiceAltroTfr.compensazioni_ritenute.value() + modulo), "", "", cfDip);
			}
		}// fine if
		// An offset is allowed only when annotation BE or BF exists for row r in this module.
		isBEoBF = (isAnnotazionePresente("BE", r, r, modulo) || isAnnotazionePresente("BF", r, r, modulo)) ? true : false;
		if (dich.esisteCampo(quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo)) {
			if (!isBEoBF) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6099", quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo, S(quadro
						+ riga + CodiceAltroTfr.compensazioni.value() + modulo), "", "", cfDip);
			}
		}
		// diff is the withholding left after the total tax, clamped at 0. Example: 500 + 300
		// withheld against a tax of 600 gives 200, while withholdings below the tax give 0.
		diff = Math.max(0, 0 + D(quadro + riga + CodiceAltroTfr.ritenute_operate_prec.value() + modulo)
				+ D(quadro + riga + CodiceAltroTfr.ritenute_operate2013.value() + modulo)
				- D(quadro + riga + CodiceAltroTfr.imposta_complessiva.value() + modulo));
		double campoCompensazioni = D(quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo);
		// One unit of tolerance applies: with diff at 200, compensazioni of 201 passes and 201.5
		// raises 6084. When diff is 0, anything above 1 raises it.
		if (campoCompensazioni > (diff + 1)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6084", quadro + riga + CodiceAltroTfr.compensazioni.value() + modulo,
					campoCompensazioni, diff, "", cfDip);
		}
		// rc holds whatever the last d.DIA call returned, or 0 if no check fired.
		return rc;
	}

	// FINE SEZIONE DB
}
