package it.zallavo.entrate.sco.mod77S2014.codCampo;

/**
 * Slot 475 is split into A75 and B75; the numeric codes carry on at 476 and 480 to 482.
 */
public enum CodicePrestazioni31_12_2000 {
	
	//Dati anagrafici dell’iscritto
	
	naturaIscritto("474"),
	
	//Periodi di contribuzione utili per il diritto alla prestazione
	
	periodoCont_anni("A75"),
	
	periodoCont_mesi("B75"),
	
	//Sogetti ai quali è stato liquidata l'indennità di fine rapporto
	
	ammontare_erogato2013("476"),

	titolo("477"),
	
	erogato_anni_precedenti("478"),
	
	anno_ultima_erogazione("479"),
	
	//Sogetti ai quali è dovuta l'indennità di fine rapporto
	
	cf_sostituto("480"),
	
	casella("481"),
	
	tfr_fondo("482");

	private String value;

	private CodicePrestazioni31_12_2000(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
