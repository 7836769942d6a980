package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Riporta nei campi PL16 gli importi dei righi PL09 e PL11 con i relativi
	 * totali, poi la regione e il codice catastale del comune, segnalando ogni
	 * differenza rispetto ai valori dichiarati.
	 * 
	 * @return il codice di gravità risultante
	 */
	@SuppressWarnings("unused")
	private int liquidaPL_ICI(int i) {
		// rc is handed to every d.DIA call and replaced by its result, so each check receives the
		// code gathered by the earlier ones.
		int rc = 0;
		String codice = "PL16100200000001";
		float comodo = F("PL09100300000001");
		int rcAppo = 16;
		// Each field is written and then read back; an exact float difference is reported with
		// severity 16 and code 1017.
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16200200000001";
		comodo = F("PL09200300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16300200000001";
		comodo = F("PL09300300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16400200000001";
		// The fourth slot takes row PL09 900, not 400, and line 65 does the same for PL11.
		comodo = F("PL09900300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16100400000001";
		comodo = F("PL11100300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16200400000001";
		comodo = F("PL11200300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16300400000001";
		comodo = F("PL11300300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16400400000001";
		comodo = F("PL11900300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		// The total is summed again from the PL09 sources rather than from the PL16 fields just
		// written, for example 100 + 200 + 0 + 50 = 350, and a difference is reported with code
		// 1018.
		comodo = F("PL09100300000001") + F("PL09200300000001") + F("PL09300300000001")
				+ F("PL09900300000001");
		codice = "PL16500200000001";
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);

		comodo = F("PL11100300000001") + F("PL11200300000001") + F("PL11300300000001")
				+ F("PL11900300000001");
		codice = "PL16500400000001";
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);

		// The regional code is preferred, the municipal one is the fallback, and when both are
		// blank the region stays "Non indicata".
		String cod_cat_regionale = BS(34), cod_cat_comunale = BS(30), regione = "Non indicata";
		if (cod_cat_regionale.trim().length() != 0)
			regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
		else if (cod_cat_comunale.trim().length() != 0)
			regione = ComuniProvincia.getRegDaCodCat(cod_cat_comunale);
		// The region is written only if the field already exists or its amount is nonzero.
		if (dich.esisteCampo("PL16200100000001") || F("PL16200200000001") != 0) {
			inserisciCampo("PL16200100000001", regione);
			if (!regione.equals(S("PL16200100000001")))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221", "PL16200100000001",
						S("PL16200100000001"), regione);
		}
		if (dich.esisteCampo("PL16300100000001") || F("PL16300200000001") != 0) {
			inserisciCampo("PL16300100000001", cod_cat_comunale);
			if (!cod_cat_comunale.equals(S("PL16300100000001")))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222", "PL16300100000001",
						S("PL16300100000001"), cod_cat_comunale);
		}
		cod_cat_regionale = BS(100);
		cod_cat_comunale = BS(96);
		// Unlike the first block, there is no municipal fallback here; if BS(100) has no value,
		// both fields are left untouched.
		if (!Util.isNonValorizzato(BS(100))) {
			regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
			if (dich.esisteCampo("PL16200300000001") || F("PL16200400000001") != 0) {
				inserisciCampo("PL16200300000001", regione);
				if (!regione.equals(S("PL16200300000001")))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221",
							"PL16200300000001", S("PL16200300000001"), regione);
			}
			if (dich.esisteCampo("PL16300300000001") || F("PL16300400000001") != 0) {
				inserisciCampo("PL16300300000001", cod_cat_comunale);
				if (!cod_cat_comunale.equals(S("PL16300300000001")))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222",
							"PL16300300000001", S("PL16300300000001"), cod_cat_comunale);
			}
		}
		return rc;
	}
}
