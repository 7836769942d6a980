package it.zallavo.entrate.sco.mod77S2014.codCampo;

/**
 * A13 and B13 fill numeric slot 313, so the sequence goes 312, A13, B13, 314.
 */
public enum CodiceRedditiAss {
	
	//Redditi percepiti nell’anno d’imposta -  totali
	
	tot_redditi("301"),

	tot_ritenute_irpef("302"),
	
	tot_addizionale_reg_irpef("303"),
	
	tot_ritenute_irpef_sospese("304"),
	
	tot_addizionale_reg_irpef_sospesa("305"),
	
	//Redditi percepiti nel periodo di part-time
	
	causale("306"),
	
	redditi("307"),
	
	titolo("308"),
	
	ritenute_irpef("309"),
	
	addizionale_reg_irpef("310"),
	
	ritenute_irpef_sospese("311"),
	
	addizionale_reg_irpef_sospesa("312"),
	
	anni_periodo_part("A13"),
	
	mesi_periodo_part("B13"),
	
	aliquote("314"),
	
	//Sostituto cui sono state effettuate le richieste di reintegro
	
	anticipazioni_reintegrate("315"),
	
	cf_sostituto("316");

	private String value;

	private CodiceRedditiAss(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
