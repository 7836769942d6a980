package it.zallavo.entrate.sco.mod77S2014.codCampo;

/**
 * Codes 454 to 456 come first, then A57 to B59 fill slots 457 to 459 as years/months pairs, and
 * the numbers resume at 460.
 */
public enum CodiceTfrDal1_1_2001 {
	
	//Datore di lavoro che ha effettuato l’operazione straordinaria
	
	datoreDiLavoro("454"),
	
	fondoTesoreria("455"),
	
	cf_datoreLavoro("456"),
	
	//Periodo di certificazione
	
	periodoComm_anni("A57"),
	
	periodoComm_mesi("B57"),
	
	periodoConv_anni("A58"),
	
	periodoConv_mesi("B58"),
	
	tempoParziale_anni("A59"),
	
	tempoParziale_mesi("B59"),
	
	//Sogetti ai quali è stato liquidata l'indennità di fine rapporto
	
	percentuale("460"),
	
	maturato("461"),

	erogato2013("462"),
	
	titolo("463"),
	
	rate_numero("464"),
	
	rate_modalita("465"),
	
	erogato_anni_precedenti("466"),
	
	anno_ultima_erogazione("467"),
	
	destinato_fondo("468"),
	
	altre_ammontare_erogato2013("469"),
	
	altre_titolo("470"),

	altre_erogato_anni_precedenti("471"),
	
	altre_anno_ultima_erogazione("472"),

	altre_cf_sostituto("473");

	private String value;

	private CodiceTfrDal1_1_2001(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
