/*
 * Derives a business-income block that starts at row primaRiga of any quadro. It works through
 * seven consecutive rows. The block first checks the minimum income, then fills the participation
 * income and loss totals, the gross income and the uncompensated losses. When
 * liquida_erogazioni_liberali is set, it also checks donations and exempt proceeds and derives the
 * final income in colonna_reddito. With colonna_reddito "002", the row layout shifts and the final
 * income subtracts the column-001 amount of the same row.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/** 
 * Classe RedditoImpresa.
 */
public class RedditoImpresa extends Sezione {
	
	/**
	 * When false, the donation and exempt-proceeds checks and the final income derivation are all
	 * skipped.
	 */
	boolean liquida_erogazioni_liberali;
	/**
	 * Column of the final income row. The value "002" also switches the layout of rows primaRiga+1
	 * and primaRiga+2.
	 */
	String colonna_reddito = "001";
	
	/**
	 * The shorter constructors default to true for the donation flag and "001" for the income
	 * column.
	 */
	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		this(d, doc, quadro, primaRiga, true);
	}
	
	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,String colonna_reddito) {
		this(d, doc, quadro, primaRiga, true, colonna_reddito);
	}

	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,boolean liquida_erogazioni_liberali) {
		this(d, doc, quadro, primaRiga, liquida_erogazioni_liberali,"001");
	}

	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,boolean liquida_erogazioni_liberali, String colonna_reddito) {
		super(d, doc, quadro, primaRiga);
		this.liquida_erogazioni_liberali = liquida_erogazioni_liberali;
		this.colonna_reddito = colonna_reddito;
	}
		
	protected void liquidaComponente() {
		// Field codes are the quadro, a three-digit row, a three-digit column and "00000001". For
		// example, quadro "RF" with primaRiga 60 gives "RF06000100000001".
		String somma_algebrica = quadro+ Util.formNum(3, primaRiga) + "001" + "00000001";
		String redditi_5_TUIR = quadro+ Util.formNum(3, primaRiga+1) + "001" + "00000001";
		String redditi_116_TUIR = quadro+ Util.formNum(3, primaRiga+1) + "002" + "00000001";		
		String reddito_minimo = quadro+ Util.formNum(3, primaRiga+1) + "003" + "00000001";
		String redditi_partecipazione = quadro+ Util.formNum(3, primaRiga+1) + "004" + "00000001";
		String perdite_5_TUIR =  quadro+ Util.formNum(3, primaRiga+2) + "001" + "00000001";
		String perdite_116_TUIR = quadro+ Util.formNum(3, primaRiga+2) + "002" + "00000001";
		String perdite_partecipazione = quadro+ Util.formNum(3, primaRiga+2) + "003" + "00000001";
		String perdite_non_compensate = quadro+ Util.formNum(3, primaRiga+3) + "001" + "00000001";
		String reddito_lordo = quadro+ Util.formNum(3, primaRiga+3) + "002" + "00000001";
		String erogazioni_liberali = quadro+ Util.formNum(3, primaRiga+4) + "001" + "00000001";
		String proventi_esenti = quadro+ Util.formNum(3, primaRiga+5) + "001" + "00000001";
		String reddito = quadro+ Util.formNum(3, primaRiga+6) + colonna_reddito + "00000001";
		
		// In column-002 mode, the minimum, participation income and participation loss map to
		// columns 001, 002 and 001. The participation totals are then read as entered rather than
		// derived.
		if (colonna_reddito.equals("002")) {
			reddito_minimo = quadro+ Util.formNum(3, primaRiga+1) + "001" + "00000001";
			redditi_partecipazione = quadro+ Util.formNum(3, primaRiga+1) + "002" + "00000001";		
			perdite_partecipazione = quadro+ Util.formNum(3, primaRiga+2) + "001" + "00000001";
		} else {
			inserisciCampo(redditi_partecipazione, 0.0);
			inserisciCampo(perdite_partecipazione, 0.0);
		}		
		
		// perdite non compensate
		inserisciCampo(perdite_non_compensate, 0.0);
		// reddito lordo
		inserisciCampo(reddito_lordo, 0.0);
		// These fields are zeroed before their inputs are read, so a field that is never computed
		// later still holds 0.
		inserisciCampo(reddito, 0.0);
		
		long calcolato = 0;
		// controllo perdite e reddito complessivo 
		// da partecipazione
		String codice = "";
		codice = reddito_minimo;
		// In the default layout the minimum must not exceed the sum of the two income columns. In
		// column-002 mode it must not exceed the participation income.
		if (!colonna_reddito.equals("002")) {
			calcolato = L(redditi_5_TUIR) + L(redditi_116_TUIR);
			if(L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4520", codice, S(codice));
		} else
			if(L(codice) > L(redditi_partecipazione))
				DIA(d.getInf().CONFERMA, "1416", codice, S(codice));
		
		if (!colonna_reddito.equals("002")) {
			// redditi partecipazione
			codice = redditi_partecipazione;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			// perdite partecipazione
			codice = perdite_partecipazione;
			calcolato = L(perdite_5_TUIR) + L(perdite_116_TUIR);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// reddito lordo
		codice = reddito_lordo;
		// A positive minimum acts as a floor. For example, with minimum 500, algebraic sum 100,
		// participation income 200 and losses 50, the net is 250 and the gross income becomes 500.
		if (L(reddito_minimo) > 0) {
			calcolato = Math.max(L(reddito_minimo),L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione));
		} else {
			calcolato = L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione) ;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// perdite non compensate
		codice = perdite_non_compensate;
		// With the numbers above: 50 - (100 + 200 - 500) = 250.
		calcolato = L(perdite_partecipazione) - (L(somma_algebrica) + L(redditi_partecipazione) - L(reddito_lordo));
		// With no minimum income, the uncompensated losses are forced to 0 whatever the formula
		// gave.
		if (L(reddito_minimo)==0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		if (liquida_erogazioni_liberali){
			// controllo erogazioni liberali
			if(L(reddito_lordo) <= 0 && L(erogazioni_liberali) > 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4060", erogazioni_liberali, S(erogazioni_liberali));			
			// Donations may not exceed the gross income above the minimum. For example, with gross
			// 500 and minimum 300, anything over 200 is flagged.
			if (L(reddito_lordo)>0 && L(erogazioni_liberali) > (L(reddito_lordo) - L(reddito_minimo))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4061", erogazioni_liberali, S(erogazioni_liberali));
			}
			
			// controllo proventi esenti
			if(L(reddito_lordo) >= 0 && L(proventi_esenti) > 0)
				DIA(d.getInf().CONFERMA, "4062", proventi_esenti, S(proventi_esenti));			
			
			// Only applies to a loss. For example, with gross -100, exempt proceeds of 150 are
			// flagged.
			if(L(reddito_lordo) < 0 && L(proventi_esenti) > Math.abs(L(reddito_lordo)))
				DIA(d.getInf().CONFERMA, "4063", proventi_esenti, S(proventi_esenti));
	
			// calcolato reddito
			calcolato = L(reddito_lordo) - L(erogazioni_liberali) + L(proventi_esenti);
			// Column 001 of the income row may not exceed a positive computed income, and must be
			// 0 when the computed income is not positive. It is then subtracted to give column
			// 002.
			if (colonna_reddito.equals("002")) {
				codice = quadro+ Util.formNum(3, primaRiga+6) + "001" + "00000001";				
				if (L(codice)>calcolato && calcolato<=0 && L(codice)>0) DIA(d.getInf().BLOCCANTE_NO_BP, "4476", codice, S(codice),"");
				if(calcolato>0 && L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "4483", codice, S(codice), calcolato);
				
				// reddito = reddito lordo - erogazioni liberali + proventi esenti - reddito della colonna 1
				calcolato = L(reddito_lordo) - L(erogazioni_liberali) + L(proventi_esenti) - L(codice);
			}
			
			inserisciCampo(reddito, calcolato);
			// Reads the field back after storing it and reports code 1018 when the stored value
			// differs from the computed one.
			if(L(reddito)!=calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018",	reddito, S(reddito), calcolato);
				
		}
	}

}
