/*
 * Has the same field layout and parsing as Aliquote: nine string cells become a single rate, five
 * band rates, two integer codes and a text. A one-element row only sets saldo_tipologia to -1.
 * Unlike in Aliquote, the parsing helpers here are package-private.
 */
package it.zallavo.entrate.sco.pf2017;

public class AliquoteBean {
	public String cod_catastale = "";
	public double saldo_aliquota_unica = 0d;
	public double saldo_aliquota_fascia1 = 0d;
	public double saldo_aliquota_fascia2 = 0d;
	public double saldo_aliquota_fascia3 = 0d;
	public double saldo_aliquota_fascia4 = 0d;
	public double saldo_aliquota_fascia5 = 0d;
	public int saldo_esenzione = 0;
	public int saldo_tipologia = 0;
	public String saldo_casi_particolari = "";
	
	double impostaCampoBean(String campo){
		double campo_bean = 0d;
		
		// Input that is null or not numeric falls back to 0 instead of throwing.
		try {
			campo_bean = new Double(campo);
		}
		catch (Exception e){
			campo_bean = 0d;
		}
		return campo_bean;
	}
	
	int impostaCampoIntBean(String campo){
		int campo_bean = 0;
		
		try {
			campo_bean = new Integer(campo);
		}
		catch (Exception e){
			campo_bean = 0;
		}
		return campo_bean;
	}
	
	public AliquoteBean(String cod_catastale,String[] line){
		
		// Lengths from two to eight fail on the index reads in the else branch.
		if (line.length == 1){
			this.saldo_tipologia = -1;
		}
		else{
			this.cod_catastale = cod_catastale;
			this.saldo_aliquota_unica = this.impostaCampoBean(line[0]);
			this.saldo_aliquota_fascia1 = this.impostaCampoBean(line[1]);
			this.saldo_aliquota_fascia2 = this.impostaCampoBean(line[2]);
			this.saldo_aliquota_fascia3 = this.impostaCampoBean(line[3]);
			this.saldo_aliquota_fascia4 = this.impostaCampoBean(line[4]);
			this.saldo_aliquota_fascia5 = this.impostaCampoBean(line[5]);
			this.saldo_esenzione = this.impostaCampoIntBean(line[6]);
			this.saldo_tipologia = this.impostaCampoIntBean(line[7]);
			this.saldo_casi_particolari = line[8];
		}
	}
}
