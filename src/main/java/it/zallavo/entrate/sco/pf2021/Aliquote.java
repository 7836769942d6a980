/*
 * Holds the saldo rates of one cod_catastale, parsed from a string array. A one-element array
 * marks missing data with tipologia -1 and leaves every other field at its default. Otherwise nine
 * elements are read: six rates, the exemption, the tipologia and the particular-cases string taken
 * as is.
 */
package it.zallavo.entrate.sco.pf2021;

public class Aliquote {
	public String cod_catastale = "";
	public double saldo_aliquota_unica = 0d;
	public double saldo_aliquota_fascia1 = 0d;
	public double saldo_aliquota_fascia2 = 0d;
	public double saldo_aliquota_fascia3 = 0d;
	public double saldo_aliquota_fascia4 = 0d;
	public double saldo_aliquota_fascia5 = 0d;
	public int saldo_esenzione = 0;
	public int saldo_tipologia = 0;// stiamo usando -1 per indicare assenza dati
	public String saldo_casi_particolari = "";
	
	/**
	 * Any parse failure, such as null or text like 1,5 with a comma, yields 0 instead of an
	 * exception.
	 */
	private double impostaCampoBean(String campo){
		double campo_bean = 0d;
		try {
			
			campo_bean = new Double(campo);
		
		}
		catch(Exception e) {
			
			campo_bean = 0d;
		
		}
		
		return campo_bean;
	
	}
	
	/**
	 * This falls back to 0 the same way; a decimal such as 1.0 also fails.
	 */
	private int impostaCampoIntBean(String campo){
		int campo_bean = 0;
		try {
		
			campo_bean = new Integer(campo);
		
		}
		catch(Exception e){
		
			campo_bean = 0;
		
		}
		return campo_bean;
	}
	

	public Aliquote(String codcat, String[] valori) {
      
		if (valori.length == 1) {
		saldo_tipologia = -1;
		} else {
			cod_catastale = codcat;
			saldo_aliquota_unica = impostaCampoBean(valori[0]);
			saldo_aliquota_fascia1 = impostaCampoBean(valori[1]);
			saldo_aliquota_fascia2 = impostaCampoBean(valori[2]);
			saldo_aliquota_fascia3 = impostaCampoBean(valori[3]);
			saldo_aliquota_fascia4 = impostaCampoBean(valori[4]);
			saldo_aliquota_fascia5 = impostaCampoBean(valori[5]);
			saldo_esenzione = impostaCampoIntBean(valori[6]);
			saldo_tipologia = impostaCampoIntBean(valori[7]);
			saldo_casi_particolari = valori[8];
		}
	}
}
