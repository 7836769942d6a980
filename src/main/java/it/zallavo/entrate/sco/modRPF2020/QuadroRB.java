/*
 * Extends the generic RB computation with flat-tax totals. calcolaImponibile adds four more
 * columns per row and module into instance accumulators, which build up totals as it is invoked
 * for each row and module. liquidaComponente first runs the parent logic, then writes those
 * accumulators into the total row. It then computes row 11: 21% of row 10 column 14, 10% of row 10
 * column 15, and their sum. preliquidaComponente zeroes the four extra total fields.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB extends it.zallavo.entrate.sco.modRedditi2020.QuadroRB {
	
	// aggiunte specifiche per la cedolare secca
	String col_imponibile_cedolare_21;
	String col_imponibile_cedolare_10;
	String col_abitazione_principale_IMU;
	String col_abitazione_principale_NO_IMU;
	
	double imponibile_cedolare_21 = 0;
	double imponibile_cedolare_10 = 0;
	double abitazione_principale_IMU = 0;
	double abitazione_principale_NO_IMU = 0;

	/**
	 * The four flat-tax and main-home column numbers are kept as three-digit column codes. The
	 * ordinary and unlet columns go to the parent.
	 */
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_imponibile_cedolare_21, int n_col_imponibile_cedolare_10, int n_col_abitazione_principale_IMU, int n_col_immobili_non_locati, int n_col_abitazione_principale_NO_IMU, boolean controllo_tolleranza) {		
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
		
		col_imponibile_cedolare_21 = Util.formNum(3, n_col_imponibile_cedolare_21);
		col_imponibile_cedolare_10 = Util.formNum(3, n_col_imponibile_cedolare_10);
		col_abitazione_principale_IMU = Util.formNum(3, n_col_abitazione_principale_IMU);
		col_abitazione_principale_NO_IMU = Util.formNum(3, n_col_abitazione_principale_NO_IMU);
	}
	
	
	protected void preliquidaComponente() {
		super.preliquidaComponente();

		inserisciCampo(quadro+rigo_tot+col_imponibile_cedolare_21+"00000001", 0.0);
		inserisciCampo(quadro+rigo_tot+col_imponibile_cedolare_10+"00000001", 0.0);
		inserisciCampo(quadro+rigo_tot+col_abitazione_principale_IMU+"00000001", 0.0);
		inserisciCampo(quadro+rigo_tot+col_abitazione_principale_NO_IMU+"00000001", 0.0);
	}
	
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		// A 21% column number of 0 yields "000" and skips writing all four accumulated totals, not
		// just the 21% one.
		if(!col_imponibile_cedolare_21.equals("000")) {
			
			String codice = quadro+rigo_tot+col_imponibile_cedolare_21+"00000001";
			double calcolato = imponibile_cedolare_21;
			
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			
			codice = quadro+rigo_tot+col_imponibile_cedolare_10+"00000001";
			calcolato = imponibile_cedolare_10;
			
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			
			codice = quadro+rigo_tot+col_abitazione_principale_IMU+"00000001";
			calcolato = abitazione_principale_IMU;
			
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			
			codice = quadro+rigo_tot+col_abitazione_principale_NO_IMU+"00000001";
			calcolato = abitazione_principale_NO_IMU;
			
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
		}
		
		// imposta cedolare secca al 21% e al 10% e relativo totale
		
		int nRiga = 11;
		
		// Row 11 reads row 10 (nRiga − 1) directly, not rigo_tot. It matches the total row only
		// when the constructor receives 10, as LiquidatoreRPFBase passes.
		String codice = quadro+Util.formNum(3, nRiga)+"001"+"00000001";
		long calcolato = 0;
		int tolleranza = 0;
		
		// Column 1 is 21% of the 21% taxable base, allowing a tolerance of 1. For example, 10000
		// gives 2100.
		calcolato = Math.round(D(quadro+Util.formNum(3, nRiga-1)+"014"+"00000001")*0.21);
		tolleranza = 1;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);
		
		codice = quadro+Util.formNum(3, nRiga)+"002"+"00000001";
		// Column 2 is 10% of the 10% taxable base, checked without a tolerance argument. For
		// example, 5000 gives 500.
		calcolato = Math.round(D(quadro+Util.formNum(3, nRiga-1)+"015"+"00000001")*0.1);

		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+Util.formNum(3, nRiga)+"003"+"00000001";
		tolleranza = 0;
		// Column 3 is the sum of columns 1 and 2 with zero tolerance. The examples above give
		// 2600.
		calcolato = L(quadro+Util.formNum(3, nRiga)+"001"+"00000001")+L(quadro+Util.formNum(3, nRiga)+"002"+"00000001");
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);
	}
	
	@Override
	protected void calcolaImponibile(int indriga, int indmod) {
		super.calcolaImponibile(indriga, indmod);
		
		// Each call adds this row and module's value for the four extra columns. The field key is
		// section + three-digit row + column + eight-digit module.
		imponibile_cedolare_21 += D(quadro+Util.formNum(3, indriga)+col_imponibile_cedolare_21+Util.formNum(8, indmod));
		imponibile_cedolare_10 += D(quadro+Util.formNum(3, indriga)+col_imponibile_cedolare_10+Util.formNum(8, indmod));
		abitazione_principale_IMU += D(quadro+Util.formNum(3, indriga)+col_abitazione_principale_IMU+Util.formNum(8, indmod));
		abitazione_principale_NO_IMU += D(quadro+Util.formNum(3, indriga)+col_abitazione_principale_NO_IMU+Util.formNum(8, indmod));
	}
}
