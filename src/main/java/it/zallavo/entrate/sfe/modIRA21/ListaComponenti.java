/*
 * Sums a block of consecutive rows of a section (quadro), writes the result into the field that
 * holds the list total, then checks the stored value against the computed sum. The constructor
 * picks the total field's code from the section, the last row and the module. liquidaComponente
 * runs the parent's step, adds up the rows above the total and writes the sum with inserisciCampo;
 * error 1018 follows if the field then differs. getValore reads that same field.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

public class ListaComponenti extends ComponenteProduzione{

	/**
	 * Code of the list-total field: section, then the row formatted by Util.formNum(3, …), then a
	 * three-digit column, then the module. For IP ending at row 10, liquidaComponente replaces it,
	 * so getValore reads a different field before and after that call.
	 */
	protected String codiceTotaleLista;
	/**
	 * When true, the IP sum (unless the last row is 10) and the sum for other sections also take
	 * in column 001 of the last row.
	 */
	protected boolean presenzaQuote;
	
	public ListaComponenti (Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo,
			String modulo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, positivo, modulo);
		this.presenzaQuote = presenzaQuote;
		this.d = d;
		// The total column is 002 for IQ ending at row 4 and 005 for IQ ending at row 10, because
		// liquidaComponente adds column 001 of row 4, or columns 001 to 004 of row 10, into the
		// total.
		String colonna = "001";

		if (quadro.equals("IQ")) {
			if (ultimaRiga == 4){
				colonna = "002";
			}
			if (ultimaRiga == 10){
				colonna = "005";
			}			
			codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + colonna + modulo;
			
		} else if (quadro.equals("IP") && ultimaRiga == 10) {
			codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + "002" + modulo;
		} else {			
			codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;			
		}
	}
	
	public ListaComponenti (Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo) {
		// Falls back to module "00000001".
		this(d, doc, quadro, primaRiga, ultimaRiga, presenzaQuote, positivo, "00000001");		
	}
	
	/**
	 * Calcola il totale della lista e lo inserisce nel campo totale
	 */
	@Override
	protected void liquidaComponente() {
		// The parent's liquidation step runs before the sum is built.
		super.liquidaComponente();
		long totaleListaCalcolato = 0;
		
		if (quadro.equals("IQ")) {
			// Example: IQ with rows 1 to 4 adds column 001 of rows 1, 2, 3 and 4 and writes the
			// result into row 4, column 002.
			if (ultimaRiga == 4){
				//ELASTICO	
				for (int i = primaRiga; i < 4; i++) {
					totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
				}
				// TOTALE LISTA
				totaleListaCalcolato += L(quadro + Util.formNum(3, ultimaRiga) + "001" + modulo);
			}else if (ultimaRiga == 10){
				// ELASTICO	
				for (int i = primaRiga; i < 10; i++) {
					totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
				}
				// TOTALE LISTA	
				totaleListaCalcolato += L(quadro + Util.formNum(3, ultimaRiga) + "001" + modulo) +		
										L(quadro + Util.formNum(3, ultimaRiga) + "002" + modulo) + 
										L(quadro + Util.formNum(3, ultimaRiga) + "003" + modulo) +
										L(quadro + Util.formNum(3, ultimaRiga) + "004" + modulo);
			}else{
				// ELASTICO	
				for(int i = primaRiga; i < ultimaRiga; i++) {
					totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
				}
			}

		}else if (quadro.equals("IP")){
			//ELASTICO
			for(int i = primaRiga; i < (presenzaQuote && ultimaRiga != 10 ? ultimaRiga + 1 : ultimaRiga); i++) {
				// The bound is ultimaRiga + 1 when presenzaQuote is set and the last row is not
				// 10, so column 001 of the last row is summed as well.
				totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
			}
			// TOTALE LISTA
			if (ultimaRiga == 10){
				totaleListaCalcolato += L(quadro + "010" + "001" + modulo);
				totaleListaCalcolato += L(quadro + "010" + "002" + modulo);
				totaleListaCalcolato += L(quadro + "010" + "003" + modulo);
				// The total moves to column 004 of row 10, with the module fixed at "00000001", so
				// columns 001 to 003 of that row can feed it.
				codiceTotaleLista = "IP" + "010" + "004" + "00000001";
			}else{
				codiceTotaleLista = "IP" + Util.formNum(3, ultimaRiga) + "001" + modulo;
			}
			
		}else{
			//ELASTICO
			for(int i = primaRiga; i < (presenzaQuote ? ultimaRiga + 1 : ultimaRiga); i++) {
				// Example: rows 5 to 8 sum column 001 of rows 5 to 8 with presenzaQuote, and rows
				// 5 to 7 without it.
				totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
			}
		}
		
		// Imposta il totale nel campo lista
		inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
		// Verifica che il totale esposto sia effettivamente la somma degli elastici
		if (L(codiceTotaleLista) != totaleListaCalcolato) {
			// A stored total that differs from the computed one after the write raises blocking
			// error 1018.
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
		}
		
	}
	
	@Override
	public long getValore() {
		// Returns whatever the total field holds, whether or not liquidaComponente has run.
		return L(codiceTotaleLista);
	}

}
