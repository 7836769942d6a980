/*
 * Computes the business-income block of a section starting at row primaRiga, using codes built
 * from quadro, a row offset of 0 to 6 and a column. It derives, in order, participation income and
 * losses, gross income, uncompensated losses and net income, checking each against the declared
 * value. With colonna_reddito "002" the columns are shifted: participation fields are read rather
 * than computed, and net income is reduced by the first column of the last row. Donation and
 * exempt-proceeds checks, and the net income itself, run only when liquida_erogazioni_liberali is
 * set.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class RedditoImpresa extends Sezione {
	boolean liquida_erogazioni_liberali;
	/**
	 * Column of row primaRiga+6 that receives the net income. The shorter constructors default it
	 * to "001" and liquida_erogazioni_liberali to true.
	 */
	String colonna_reddito = "001";
	
	public RedditoImpresa(ContenutoDocumento doc, String quadro, int primaRiga ) {
		this(doc,quadro,primaRiga,true);
	}
	public RedditoImpresa(ContenutoDocumento doc, String quadro, int primaRiga, String colonna_reddito) {
		this(doc,quadro,primaRiga,true,colonna_reddito);
	}
	public RedditoImpresa(ContenutoDocumento doc, String quadro, int primaRiga, boolean liquida_erogazioni_liberali) {
		this(doc,quadro,primaRiga,liquida_erogazioni_liberali,"001");
	}
	public RedditoImpresa(ContenutoDocumento doc, String quadro, int primaRiga, boolean liquida_erogazioni_liberali, String colonna_reddito) {
		super(doc, quadro, primaRiga);
		this.liquida_erogazioni_liberali = liquida_erogazioni_liberali;
		this.colonna_reddito = colonna_reddito;
	}
	protected void liquidaComponente() {
		String somma_algebrica, redditi_5_TUIR, redditi_116_TUIR, reddito_minimo, codice, 
		perdite_5_TUIR, perdite_116_TUIR, perdite_non_compensate, erogazioni_liberali, proventi_esenti, 
		reddito, reddito_lordo, redditi_partecipazione, perdite_partecipazione;
		long calcolato = 0;
		// Offsets are relative to primaRiga, e.g. primaRiga 50 makes rows 50 to 56 hold the block.
		somma_algebrica = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		redditi_5_TUIR = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		redditi_116_TUIR = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
		reddito_minimo = quadro + Util.formNum(3, primaRiga + 1) + "003" + "00000001";
		redditi_partecipazione = quadro + Util.formNum(3, primaRiga + 1) + "004" + "00000001";
		perdite_5_TUIR = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		perdite_116_TUIR = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
		perdite_partecipazione = quadro + Util.formNum(3, primaRiga + 2) + "003" + "00000001";
		perdite_non_compensate = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";
		reddito_lordo = quadro + Util.formNum(3, primaRiga + 3) + "002" + "00000001";
		//
		erogazioni_liberali = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
		proventi_esenti = quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001";
		//
		reddito = quadro + Util.formNum(3, primaRiga + 6) + colonna_reddito + "00000001";
		// In the "002" layout row primaRiga+1 has only minimum and participation income in columns
		// 1 and 2, and participation losses move to column 1 of the next row.
		if (colonna_reddito.equals("002")) {
			//con colonna_reddito "002" le colonne dei righi sono spostate all'indietro
			reddito_minimo = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
			redditi_partecipazione = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
			perdite_partecipazione = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		} else {
			// azzera i campi calcolati
			inserisciCampo(redditi_partecipazione, 0.0);
			inserisciCampo(perdite_partecipazione, 0.0);
		}
		// azzera i campi calcolati
		inserisciCampo(perdite_non_compensate, 0.0);
		inserisciCampo(reddito_lordo, 0.0);
		inserisciCampo(reddito, 0.0);
		
		
		// controllo reddito_minimo
		calcolato = 0;
		codice = "";
		codice = reddito_minimo;
		if (!colonna_reddito.equals("002")) {
			// Minimum income may not exceed columns 1 plus 2 of row primaRiga+1; this same sum is
			// stored next as participation income.
			calcolato = L(redditi_5_TUIR) + L(redditi_116_TUIR);
			if (L(codice) > calcolato){
				DIA(Costanti.CONFERMA,"4520",codice,S(codice));
			}
		} else {
			if (L(codice) > L(redditi_partecipazione))
				DIA(Costanti.CONFERMA, "1416", codice, S(codice));
		}
		if (!colonna_reddito.equals("002")) {
			// rigo redditi_partecipazione
			codice = redditi_partecipazione;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			// rigo perdite_partecipazione
			codice = perdite_partecipazione;
			calcolato = L(perdite_5_TUIR) + L(perdite_116_TUIR);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
		
		codice = reddito_lordo;
		// A positive minimum income acts as a floor, e.g. minimum 500 against sum + participation
		// - losses of 200 gives 500.
		if (L(reddito_minimo) > 0)
			calcolato = Math.max(L(reddito_minimo), L(somma_algebrica)+ L(redditi_partecipazione)- L(perdite_partecipazione));
		else
			calcolato = L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		codice = perdite_non_compensate;
		// Example: sum 100, participation income 0, losses 300 and minimum 50 give gross income
		// max(50, -200) = 50, so uncompensated losses are 300 - (100 - 50) = 250.
		calcolato = L(perdite_partecipazione) - (L(somma_algebrica) + L(redditi_partecipazione)- L(reddito_lordo));
		// perdita_partecipazione - (somma algebrica + red_part - reddito lordo)
		if (L(reddito_minimo) == 0)
			calcolato=0;//perdite non compensate non si valorizzano
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		// **************** inizio controlli erogazioni liberali
		if (liquida_erogazioni_liberali){
			// Donations are rejected with 4060 when gross income is not positive, and with 4061
			// when they exceed gross income minus minimum income.
			if ((L(reddito_lordo) <= 0) && ( L(erogazioni_liberali)>0)){
				DIA(Costanti.BLOCCANTE_NO_BP, "4060", erogazioni_liberali, S(erogazioni_liberali));
			}
			//inizio controllo 2
			if (  	      (L(reddito_lordo) > 0) && ( L(erogazioni_liberali) >
	             (L(reddito_lordo) - L(reddito_minimo)))){
				DIA(Costanti.BLOCCANTE_NO_BP, "4061", erogazioni_liberali, S(erogazioni_liberali));
			}
			//inizio controllo 3
			if (         (L(reddito_lordo) >=  0) && (L(proventi_esenti)>0)){
				DIA(Costanti.CONFERMA, "4062", proventi_esenti, S(proventi_esenti));
			}
			//inizio controllo 4
			if (         (L(reddito_lordo) <  0) 
					  && (L(proventi_esenti)> Math.abs(L(reddito_lordo)))){
				DIA(Costanti.CONFERMA, "4063", proventi_esenti, S(proventi_esenti));
				
			}
			// **************** fine controlli erogazioni liberali
			
			calcolato = L(reddito_lordo) - L(erogazioni_liberali) + L(proventi_esenti);
			// calcolato is gross income minus donations plus exempt proceeds, e.g. 1000 - 200 + 50
			// = 850. In the "002" layout, column 1 of row primaRiga+6 is checked against it and
			// then subtracted before the result goes into column 2.
			if (colonna_reddito.equals("002")) {
				codice = quadro + Util.formNum(3, (primaRiga + 6)) + "001"+ "00000001";
				if ((L(codice) > calcolato) && calcolato <= 0 && L(codice) > 0) {
					DIA(Costanti.BLOCCANTE_NO_BP, "4476", codice, S(codice), "");
				}
				if (calcolato > 0 && L(codice) > calcolato) {
					DIA(Costanti.BLOCCANTE_NO_BP, "4483", codice, S(codice),calcolato);
				}
				// al netto della prima colonna del rigo
				calcolato = L(reddito_lordo)
						- L(erogazioni_liberali) + L(proventi_esenti)
						- L(codice);
			}
			inserisciCampo(reddito, calcolato);
			if (L(reddito) != calcolato) {
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", reddito, S(reddito), calcolato);
			}
		}
	}
}
