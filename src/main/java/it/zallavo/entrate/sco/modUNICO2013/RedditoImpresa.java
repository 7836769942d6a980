/*
 * Liquidates a block of business-income rows starting at primaRiga in any quadro, so one class
 * serves several sections. Field codes join the quadro, a three-digit row, a three-digit column
 * and module 00000001, like the literal codes elsewhere. It derives gross income and unoffset
 * losses from the algebraic sum, income, losses and the minimum income. When
 * liquida_erogazioni_liberali is set it then checks donations and exempt proceeds and computes the
 * final reddito. colonna_reddito "005" selects a second layout with fewer input columns and extra
 * loss and ACE fields handled through PerditePregresseU50.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICOSP2013.PerditePregresseU50;

public class RedditoImpresa extends Sezione{	
	
	/**
	 * When false, the donation and exempt-proceeds checks and the final reddito are skipped, so
	 * reddito keeps the zero inserted at the start.
	 */
	boolean liquida_erogazioni_liberali;
	/**
	 * Column of row primaRiga + 6 that receives the final reddito; "005" also switches the row
	 * layout.
	 */
	String colonna_reddito = "001";
	
	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga){
		this(d, doc, quadro, primaRiga, true);	
	}
	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, String colonna_reddito){
		this(d, doc, quadro, primaRiga, true, colonna_reddito);
	}
	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, boolean liquida_erogazioni_liberali){
		this(d, doc, quadro, primaRiga, liquida_erogazioni_liberali, "001");
	}
	
	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, boolean liquida_erogazioni_liberali, String colonna_reddito){		
		super(d, doc, quadro, primaRiga);
		this.liquida_erogazioni_liberali = liquida_erogazioni_liberali;
		this.colonna_reddito = colonna_reddito;
	}

	@Override
	protected void liquidaComponente() {	
		
		// With primaRiga 63 the rows run from 63 to 69: algebraic sum, income columns, loss
		// columns, unoffset losses and gross income, donations, exempt proceeds, result.
		String somma_algebrica = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";

		String redditi_5_TUIR = quadro + Util.formNum(3, primaRiga +1) + "001" + "00000001";

		String redditi_116_TUIR = quadro + Util.formNum(3, primaRiga +1) + "002" + "00000001";

		String reddito_minimo = quadro + Util.formNum(3, primaRiga +1) + "003" + "00000001";

		String redditi_partecipazione = quadro + Util.formNum(3, primaRiga +1) + "004" + "00000001";
	
		String perdite_5_TUIR = quadro + Util.formNum(3, primaRiga +2) + "001" + "00000001";

		String perdite_116_TUIR = quadro + Util.formNum(3, primaRiga +2) + "002" + "00000001";

		String perdite_partecipazione = quadro + Util.formNum(3, primaRiga +2) + "003" + "00000001";

		String perdite_non_compensate = quadro + Util.formNum(3, primaRiga +3) + "001" + "00000001";
		
		String reddito_lordo = quadro + Util.formNum(3, primaRiga +3) + "002" + "00000001";
		
		String erogazioni_liberali = quadro + Util.formNum(3, primaRiga +4) + "001" + "00000001";
		
		String proventi_esenti = quadro + Util.formNum(3, primaRiga +5) + "001" + "00000001";
		
		String reddito = quadro + Util.formNum(3, primaRiga +6) + colonna_reddito + "00000001";
		
		// Here minimum income, participation income and participation losses share codes with
		// redditi_5_TUIR, redditi_116_TUIR and perdite_5_TUIR and stay inputs. In the default
		// layout the participation fields are computed below, so they are zeroed first.
		if (colonna_reddito.equals("005")){
			reddito_minimo = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001"; 
			redditi_partecipazione = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001"; 
			perdite_partecipazione = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001"; 
		}
		else{
			inserisciCampo(redditi_partecipazione, 0d);
			inserisciCampo(perdite_partecipazione, 0d);
		}
		inserisciCampo(perdite_non_compensate, 0d);
		inserisciCampo(reddito_lordo, 0d);
		inserisciCampo(reddito, 0d);
	
			
		long calcolato = 0;
		String codice = "";
		
		codice = reddito_minimo;
		// Default layout: the minimum may not exceed income columns 1 and 2 together, and that sum
		// stays in calcolato for the next step.
		if (!colonna_reddito.equals("005")){
			// controllo reddito minimo
			calcolato = L(redditi_5_TUIR) + L(redditi_116_TUIR);
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4520", codice, S(codice));
		}
		else{
			if (L(codice) > L(redditi_partecipazione))
				DIA(d.getInf().CONFERMA, "1416", codice, S(codice));
		}
		
		if (!colonna_reddito.equals("005")){
			codice = redditi_partecipazione;
			// Relies on calcolato still holding the income sum from the minimum check.
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			codice = perdite_partecipazione;
			calcolato = L(perdite_5_TUIR) + L(perdite_116_TUIR);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		codice = reddito_lordo;
		
		// reddito come differenza di redditi e perdite, riallineato se necessario al reddito minimo
		if( L(reddito_minimo) > 0  ) {
			// A positive minimum sets a floor: algebraic sum -500, participation income 2000,
			// participation losses 300 and minimum 1500 give 1200, raised to 1500.
			calcolato = Math.max(L(reddito_minimo), L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione));
		} else{
			calcolato = L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione);
		}
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	

		codice = perdite_non_compensate;
		// calcolo come differenza tra perdite e margine dei redditi rispetto al reddito lordo
		calcolato = L(perdite_partecipazione) - (L(somma_algebrica) + L(redditi_partecipazione) - L(reddito_lordo));
		// se reddito minimo = 0 le perdite non compensate sono 0
		if (L(reddito_minimo) == 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
			
		if (liquida_erogazioni_liberali){
			
			// controllo erogazioni liberali
			if (L(reddito_lordo) <= 0 && L(erogazioni_liberali) > 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4060", erogazioni_liberali, S(erogazioni_liberali));
			
			// Donations may not exceed the part of gross income above the minimum.
			if (L(reddito_lordo) > 0 && L(erogazioni_liberali) > (L(reddito_lordo) - L(reddito_minimo)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4061", erogazioni_liberali, S(erogazioni_liberali));
	
			// controllo proventi esenti
			if (L(reddito_lordo) >= 0 && L(proventi_esenti) > 0)
				DIA(d.getInf().CONFERMA, "4062", proventi_esenti, S(proventi_esenti));
			
			if (L(reddito_lordo) < 0 && L(proventi_esenti) > Math.abs(L(reddito_lordo)))
				DIA(d.getInf().CONFERMA, "4063", proventi_esenti, S(proventi_esenti));
			
			// Default result: gross income less donations plus exempt proceeds.
			calcolato = L(reddito_lordo) - L(erogazioni_liberali) + L(proventi_esenti);
	
			if (colonna_reddito.equals("005")){
				String perdite_limitate = quadro + Util.formNum(3, primaRiga + 6) + "001" + "00000001";
				String perdite_piene =quadro + Util.formNum(3, primaRiga + 6) + "002" + "00000001";
				String differenza =quadro + Util.formNum(3, primaRiga + 6) + "003" + "00000001";
				String ACE =quadro + Util.formNum(3, primaRiga + 6) + "004" + "00000001";
				
				// In the "005" layout the base passed to the loss checks leaves out exempt
				// proceeds.
				calcolato = L(reddito_lordo) - L(erogazioni_liberali); 
				
				// controllo perdite pregresse
				PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
				sez.controllaPerditePregresse(perdite_limitate, perdite_piene, calcolato, L(reddito_minimo));
				
				// differenza tra reddito e perdite: non attesa con reddito lordo non positivo
				if (L(reddito_lordo) <= 0 && L(differenza) > 0)
					DIA(d.getInf().CONFERMA, "5874", differenza, S(differenza));
				
				// Zero when gross income is not positive, otherwise gross income less donations
				// and both kinds of prior losses.
				if (L(reddito_lordo) <= 0)
					calcolato = 0;
				else
					calcolato = L(reddito_lordo) - L(erogazioni_liberali) - L(perdite_limitate) - L(perdite_piene);
				inserisciCampo(differenza, calcolato);
				controllaUguaglianza(differenza, calcolato, d.getInf().BLOCCANTE_NO_BP);
				
				// controllo ACE
				calcolato = L(differenza);
				sez.controllaACE(calcolato, ACE);
				if (L(reddito_lordo) > 0)
					calcolato = L(differenza) - L(ACE);
				if (L(reddito_lordo) < 0)
					calcolato = L(reddito_lordo) + L(proventi_esenti);
				
			}
	
			inserisciCampo(reddito, calcolato);
			// Compares the value read back, and 1018 reports the computed figure.
			if (L(reddito) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito, S(reddito), calcolato);
		}
	}
}
