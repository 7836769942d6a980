/*
 * Maps each fiscal data field name to a code from "001" to "039" with no gaps, read back through
 * value(). The same strings "001" to "039" also appear in CodiceAssistenza. Codes "015" to "038"
 * also overlap CodiceDatiINPDAP and CodiceDatiINAIL, so a code string alone does not pick out one
 * constant.
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceDatiFiscali {

	/**
	 * Dati fiscali
	 */
	redditiArt13_commi1234("001"),
	redditiArt13_commi5e5bis("002"),
	Ngiorni_commi1234_lavoro("003"),
	Ngiorni_commi1234_pensione("004"),
	ritenute_irpef_fiscali("005"),
	add_reg_irpef("006"),
	add_reg_2012tratt2013("007"),
	add_reg2013_rapporti_cessati("008"),
	add_com_irpef_saldo2012("009"),
	add_com_irpef_acconto2013("010"),
	add_com_irpef_saldo2013("011"),
	add_com_irpef_rapporti_cessati2013("012"),
	add_com_irpef_acconto2014("013"),
	ritenute_irpef_sospese_fiscali("014"),
	add_reg_irpef_sospesa("015"),
	add_reg_irpef_sospesa_trattenute2013("016"),
	add_com_irpef_sospesa_acconto2013("017"),
	add_com_irpef_sospesa_saldo2013("018"),
	add_com_irpef_sospesa_trattSaldo2013("019"),
	add_com_irpef_sospesa_trattAcconto2013("020"),
	primoAcconto_irpef("021"),
	secondoAcconto_irpef("022"),
	acconti_sospesi("023"),
	acconto_addCom_irpef("024"),
	acconto_addCom_irpef_sospesa("025"),
	primoAcconto_cedolare_secca("026"),
	secondoAcconto_cedolare_secca("027"),
	accontiSospesi_cedolare_secca("028"),
	/**
	 * The afs_ constants occupy "029" to "035" in one unbroken run.
	 */
	afs_saldo_irpef("029"),
	afs_add_reg_irpef("030"),
	afs_add_com_irpef("031"),
	afs_acconto_tassazione_separata("032"),
	afs_imposta_sostitutiva("033"),
	afs_cedolare_secca_locazioni("034"),
	afs_contributo_solidarieta_fiscali("035"),
	credito_irpef_nonRimborsato("036"),
	credito_addRegIrpef_nonRimborsato("037"),
	credito_addComIrpef_nonRimborsato("038"),
	credito_cedolare_nonRimborsato("039");
	

	/**
	 * Set once by the private constructor and not reassigned anywhere in the enum.
	 */
	private String value;

	private CodiceDatiFiscali(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
