/*
 * Extends the RB quadro with four extra column totals: cedolare secca at 21% and 10%, and main
 * dwelling with and without IMU. preliquidaComponente zeroes those totals in module 1 of the total
 * row. liquidaComponente lets the superclass walk the rows, and the overridden calcolaImponibile
 * adds each row's four columns into the running fields. Afterwards the totals are written and
 * checked, and row 11 derives the 21% and 10% taxes and their sum from row 10.
 */
package it.zallavo.entrate.sco.modRPF2021;


import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB extends it.zallavo.entrate.sco.modRedditi2020.QuadroRB {
	
	/**
	 * Column numbers are zero-padded to 3 digits; "000" turns off the four extra totals.
	 */
	String col_imponibile_cedolare_21, col_imponibile_cedolare_10, col_abitazione_principale_IMU, col_abitazione_principale_NO_IMU;
	/**
	 * These totals add up over every row and module through calcolaImponibile and are not reset
	 * between runs.
	 */
	double imponibile_cedolare_21=0, imponibile_cedolare_10=0, abitazione_principale_IMU=0, abitazione_principale_NO_IMU=0;
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, 
	int n_col_imponibile_ordinario, int n_col_imponibile_cedolare_21, 
	int n_col_imponibile_cedolare_10, 	int n_col_abitazione_principale_IMU, 
	int n_col_immobili_non_locati, int n_col_abitazione_principale_NO_IMU, 
	boolean controllo_tolleranza) {
	
		// Only the ordinary-income and unlet-property columns go to the superclass; the four extra
		// columns are kept and handled here.
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, 
		n_col_immobili_non_locati, controllo_tolleranza);
		
		// Each int becomes a 3-digit column code, e.g. 13 gives "013", ready to join quadro + row
		// + column + 8-digit module keys.
		this.col_imponibile_cedolare_21=Util.formNum(3, n_col_imponibile_cedolare_21);
		this.col_imponibile_cedolare_10=Util.formNum(3, n_col_imponibile_cedolare_10);
		this.col_abitazione_principale_IMU=Util.formNum(3, n_col_abitazione_principale_IMU);
		this.col_abitazione_principale_NO_IMU=Util.formNum(3, n_col_abitazione_principale_NO_IMU);
}
	
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		 
		// The four totals start at zero in module 1, so they exist even when no row contributes.
		inserisciCampo(quadro+rigo_tot+this.col_imponibile_cedolare_21+Util.formNum(8, 1), 0.0); 
		inserisciCampo(quadro+rigo_tot+this.col_imponibile_cedolare_10+Util.formNum(8, 1), 0.0); 
		inserisciCampo(quadro+rigo_tot+this.col_abitazione_principale_IMU+Util.formNum(8, 1), 0.0); 
		inserisciCampo(quadro+rigo_tot+this.col_abitazione_principale_NO_IMU+Util.formNum(8, 1), 0.0); 
	}
	
	protected void liquidaComponente() {
		// The superclass runs first because it calls calcolaImponibile, which fills the totals
		// written below.
		super.liquidaComponente();
		
		String codice;
		double calcolato;
		int tolleranza;
		int nRiga;
		
		// Only the 21% column is tested for "000", and the other three totals are written whenever
		// it differs from "000".
		if (!col_imponibile_cedolare_21.equals("000")) {
			codice=quadro+rigo_tot+col_imponibile_cedolare_21+Util.formNum(8, 1);
			calcolato=imponibile_cedolare_21;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			codice=quadro+rigo_tot+col_imponibile_cedolare_10+Util.formNum(8, 1);
			calcolato=imponibile_cedolare_10;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			codice=quadro+rigo_tot+col_abitazione_principale_IMU+Util.formNum(8, 1);
			calcolato=abitazione_principale_IMU;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			codice=quadro+rigo_tot+col_abitazione_principale_NO_IMU+Util.formNum(8, 1);
			calcolato=abitazione_principale_NO_IMU;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// The row number is fixed at 11 and it reads row nRiga-1, so it does not follow the
		// n_rigo_tot given to the constructor.
		nRiga=11;
		
		codice=quadro+Util.formNum(3, nRiga)+"001"+Util.formNum(8, 1);
		long calcolato2=0;
		tolleranza=0;
		// Row 11 col 1 is 21% of row 10 col 14 with tolerance 1; e.g. 1003 gives round(210.63) =
		// 211.
		calcolato2=Math.round(D(quadro+Util.formNum(3, nRiga-1)+"014"+Util.formNum(8, 1))*0.21);
		tolleranza=1;
		inserisciCampo(codice, calcolato2);
		controllaMoltiplicazione(codice, calcolato2, d.getInf().BLOCCANTE_NO_BP, tolleranza);
		
		codice=quadro+Util.formNum(3, nRiga)+"002"+Util.formNum(8, 1);
		// Col 2 is 10% of row 10 col 15, checked without tolerance.
		calcolato2=Math.round(D(quadro+Util.formNum(3, nRiga-1)+"015"+Util.formNum(8, 1))*0.1);
		inserisciCampo(codice, calcolato2);
		controllaMoltiplicazione(codice, calcolato2, d.getInf().BLOCCANTE_NO_BP);
		
		codice=quadro+Util.formNum(3, nRiga)+"003"+Util.formNum(8, 1);
		tolleranza=0;
		// Col 3 adds the declared cols 1 and 2, not the computed values.
		calcolato2=L(quadro+Util.formNum(3, nRiga)+"001"+Util.formNum(8, 1))+
						L(quadro+Util.formNum(3, nRiga)+"002"+Util.formNum(8, 1));
		inserisciCampo(codice, calcolato2);
		controllaMoltiplicazione(codice, calcolato2, d.getInf().BLOCCANTE_NO_BP, tolleranza);
		
	}
	
	/**
	 * Runs once for each row and module visited. The superclass work comes first, then the row's
	 * four extra columns are added, e.g. row 3 of module 2 reads keys ending in formNum(8, 2).
	 */
	protected void calcolaImponibile(int indriga, int indmod) {
		super.calcolaImponibile(indriga, indmod);
		imponibile_cedolare_21+=D(quadro+Util.formNum(3, indriga)+col_imponibile_cedolare_21+Util.formNum(8, indmod));
		imponibile_cedolare_10+=D(quadro+Util.formNum(3, indriga)+col_imponibile_cedolare_10+Util.formNum(8, indmod));
		abitazione_principale_IMU+=D(quadro+Util.formNum(3, indriga)+col_abitazione_principale_IMU+Util.formNum(8, indmod));
		abitazione_principale_NO_IMU+=D(quadro+Util.formNum(3, indriga)+col_abitazione_principale_NO_IMU+Util.formNum(8, indmod));

	}
	
	
}
