/*
 * Maps each field name of this section to a three-digit code string from "101" to "146", read back
 * through value(). No constant holds "118" or "119". Enum.valueOf works on constant names, so
 * finding a constant from a code means scanning values() and comparing value().
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceAltriDati {

	/**
	 * Altri dati
	 */
	imposta_lorda("101"),
	detrazioni_carichi_famiglia("102"),
	detrazioni_famiglie_numerose("103"),
	credito_famiglie_riconosciuto("104"),
	credito_famiglie_non_riconosciuto("105"),
	credito_famiglie_recuperato("106"),
	detrazioni_lavoro("107"),
	detrazioni_oneri("108"),
	detrazioni_canoni_locazione("109"),
	credtito_canoniLoc_riconosciuto("110"),
	credtito_canoniLoc_non_riconosciuto("111"),
	credtito_canoniLoc_recuperato("112"),
	tot_detrazioni("113"),
	creditoImp_imposte_estere("114"),
	anno_percezione_reddito_estero("115"),
	reddito_prodotto_estero("116"),
	imposta_estera_definitiva("117"),
	/**
	 * The sequence jumps from "117" to "120" here.
	 */
	contributi_previdenzaCompl_esclusi("120"),
	contributi_previdenzaCompl_non_esclusi("121"),
	contributi_previdenzaCompl_1occupazione_versatiAnno("122"),
	contributi_previdenzaCompl_1occupazione_esclusiRedditi1e2("123"),
	contributi_previdenzaCompl_1occupazione_tot("124"),
	differenziale("125"),
	anni_residui("126"),
	previdenza_complementare_familiariAcarico("127"),
	cf_familiareAcarico("128"),
	tot_oneri_sostenuti_esclusiRedditi1e2("129"),
	tot_oneri_sostenuti_nonEsclusiRedditi1e2("130"),
	tot_oneri_detrazione("131"),
	contributi_versati("132"),
	cf_enti_o_casse("133"),
	assicurazioni_sanitarie("134"),
	applicazione_maggiore_ritenuta("135"),
	casi_particolari("136"),
	contributo_solidarieta("137"),
	contributo_solidarieta_sospesa("138"),
	N_gg_marittimi("139"),
	altri_redditi("140"),
	abitazione_principale("141"),
	periodo_pensione("142"),
	cod_redditi_esenti("143"),
	ammontare_redditi_esenti("144"),
	anno_bonus_so("145"),
	eccedenza_bonus_so("146");
	

	/**
	 * Assigned only in the private constructor and never changed elsewhere in the enum, so each
	 * constant keeps its code.
	 */
	private String value;

	private CodiceAltriDati(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
