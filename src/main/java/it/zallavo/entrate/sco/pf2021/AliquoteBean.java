/*
 * Has the same layout and parsing as Aliquote, field for field, except that its two parse helpers
 * are package-private rather than private.
 */
package it.zallavo.entrate.sco.pf2021;

public class AliquoteBean {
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
	 * Unparsable or null text returns 0 without propagating the exception.
	 */
	double impostaCampoBean(String campo){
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
	 * This is an integer parse, so 7.5 or empty text yields 0.
	 */
	int impostaCampoIntBean(String campo){
		int campo_bean = 0;
		try {
		
			campo_bean = new Integer(campo);
		
		}
		catch(Exception e){
		
			campo_bean = 0;
		
		}
		return campo_bean;
	}
	
	/**
	 * A single element means no data: only saldo_tipologia changes, to -1, and cod_catastale stays
	 * empty.
	 */
	public AliquoteBean(String codcat, String[] line) {
		
		if (line.length == 1) {
		saldo_tipologia = -1;
		} else {
			cod_catastale = codcat;
			saldo_aliquota_unica = impostaCampoBean(line[0]);
			saldo_aliquota_fascia1 = impostaCampoBean(line[1]);
			saldo_aliquota_fascia2 = impostaCampoBean(line[2]);
			saldo_aliquota_fascia3 = impostaCampoBean(line[3]);
			saldo_aliquota_fascia4 = impostaCampoBean(line[4]);
			saldo_aliquota_fascia5 = impostaCampoBean(line[5]);
			saldo_esenzione = impostaCampoIntBean(line[6]);
			saldo_tipologia = impostaCampoIntBean(line[7]);
			saldo_casi_particolari = line[8];
		}
	}
	
}
