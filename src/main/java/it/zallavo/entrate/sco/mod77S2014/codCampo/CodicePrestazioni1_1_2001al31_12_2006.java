package it.zallavo.entrate.sco.mod77S2014.codCampo;

/**
 * The A83 and B83 years/months pair takes the place of numeric slot 483, and the numbers continue
 * from 484.
 */
public enum CodicePrestazioni1_1_2001al31_12_2006 {
	
	//Periodi di contribuzione utili per il diritto alla prestazione
	
	periodoCont_anni("A83"),
	
	periodoCont_mesi("B83"),
	
	//Sogetti ai quali è stato liquidata l'indennità di fine rapporto
	
	ammontare_erogato2013("484"),

	titolo("485"),
	
	erogato_anni_precedenti("486"),
	
	anno_ultima_erogazione("487"),
	
	redditi_assoggettati("488"),
	
	iscritti_fondi("489");

	private String value;

	private CodicePrestazioni1_1_2001al31_12_2006(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
