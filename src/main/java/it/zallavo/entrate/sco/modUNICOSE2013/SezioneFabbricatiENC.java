/*
 * Settles the building rows of a section for the entity variant. It clears the taxable column
 * before settlement, flags expense cells for entities whose legal-nature code is outside a listed
 * set, and caps expenses at 15% of rent plus one. It then writes each building's taxable amount
 * across the rows and modules the building spans. liquidaFabbricato chooses between the rent and
 * no-rent paths from flagTipoCalcolo, using totals and last-row and last-module fields held by
 * SezioneFabbricati.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.SezioneFabbricati;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneFabbricatiENC extends SezioneFabbricati {
	
	
	/**
	 * Cell code of the legal-nature value; controlliParticolari reads it.
	 */
	private String s_Natura_Giuridica;
	/**
	 * Column code of the expense cell, used by the expense check and by the expense cap.
	 */
	private String s_Spese;
	
	public SezioneFabbricatiENC(Trace d,
			ContenutoDocumento doc,
			String quadro, 
			long numMaxMod, 
			int primaRiga, 
			int ultimaRiga,
			
			String s_Rendita, 
			String s_Utilizzo,
			String s_Giorni, 
			String s_Percentuale,
			String s_Canone,
			String s_Spese,
			String s_CasiPart,
			String s_Continuazione,
			String s_Imponibile,
			String s_Cod_Comune, 
			String s_IMU,
			String s_Natura_Giuridica) {

		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.s_Rendita = s_Rendita;
		this.s_Utilizzo = s_Utilizzo;
		this.s_Giorni = s_Giorni;
		this.s_Percentuale = s_Percentuale;
		this.s_Canone = s_Canone;
		this.s_Spese = s_Spese;

		this.s_CasiPart = s_CasiPart;
		this.s_Continuazione = s_Continuazione;
		this.s_Imponibile = s_Imponibile;
		this.s_Cod_Comune = s_Cod_Comune;
		this.s_IMU = s_IMU;
		this.s_Natura_Giuridica =s_Natura_Giuridica;
		
		/** Codici celle non utilizzati in questa sezione **/
		this.s_CedolareSecca="";
		this.s_ImmobiliNonLocati="";
	
		
	};

	
	/**
	 * Before settlement, removes the taxable cell of every row from primaRiga to ultimaRiga; the
	 * code is built without a module number.
	 */
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {


			/* Cancella Imponibile */
			String codice = this.quadroB + Util.formNum(3, indriga) + s_Imponibile;
			doc.dich.eliminaQuadroRigaColonna(codice);

		}		
	}
	
	/**
	 * Controlli Specifici sul singolo campo
	 * @param miaRiga
	 * @param mioModello
	 */
	protected void controlliParticolari(String miaRiga, String mioModello){
		boolean soggettiLetteraC = false;
		// Natura codes 7 to 21 inclusive, 51, 54 and 56 set the flag; any other value, including
		// 0, leaves it false.
		if(	(L(this.s_Natura_Giuridica) >= 7 && L(this.s_Natura_Giuridica) <= 21) || 
			L(this.s_Natura_Giuridica) == 51 || 
			L(this.s_Natura_Giuridica) == 54 || 
			L(this.s_Natura_Giuridica) == 56){
			soggettiLetteraC = true;
		}
		
		// A non-zero expense on this row and module raises diagnostic 5277 with CONFERMA, but only
		// when the entity is not in the listed set.
		if (D(this.quadro + miaRiga + this.s_Spese + mioModello) != 0 ){
			if(!soggettiLetteraC)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5277", this.quadro + miaRiga + this.s_Spese + mioModello, "");
		}
	}
	/**
	 * Calcola il limite di spesa che verra' successivamente paragonato con la spesa effettivamente sostenuta 
	 * @param miaRiga
	 * @param mioModello
	 * @return
	 */
	protected double calcolaLimiteSpesa(String miaRiga, String mioModello){
		//variabili di controllo
		double limiteSpesa = 0;
			
		// The cap reads RB cells whatever the section is. With rent 1000 the cap is round(150)+1 =
		// 151; expenses of 200 exceed it, so diagnostic 1027 is raised and 151 is returned, while
		// expenses of 100 return 100.
		limiteSpesa = Math.round(0.15 * D("RB"+miaRiga + this.s_Canone + mioModello)) + 1;
		if(D("RB"+miaRiga + this.s_Spese + mioModello)  >  limiteSpesa){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027", this.quadro + miaRiga + this.s_Spese + mioModello,S("RB"+miaRiga + this.s_Spese + mioModello),limiteSpesa);
		}

		limiteSpesa = Math.min(limiteSpesa, D("RB"+miaRiga + this.s_Spese + mioModello));
		
		return limiteSpesa;
	}
	
	/**
	 * Nuovo calcolo a partire dal modello corrente e dal primo modello interessato...
	 * @param primaRigaFabbricato
	 * @param primoModelloFabbricato
	 */
	protected void liquidaFabbricato(int primaRigaFabbricato,
			int primoModelloFabbricato) {
		// Flag 0 takes the no-rent path; any other value takes the rent path. The boolean both
		// paths return is discarded here.
		if (this.flagTipoCalcolo==0) {
			this.liquidaSenzaCanone(primaRigaFabbricato,primoModelloFabbricato,this.ultimaRigaFabbricato,this.ultimoModelloFabbricato);
		}
		else {
			this.liquidaCanone(this.TotaleRenditaTassazioneOrdinaria,this.TotaleCanoneTassazioneOrdinaria,this.TotaleRenditaTassazioneOrdinariaAgevolata,this.TotaleCanoneTassazioneOrdinariaAgevolata,this.flagTipoCalcolo,primaRigaFabbricato,primoModelloFabbricato,this.ultimaRigaFabbricato,this.ultimoModelloFabbricato);			
		}
	}

	/**
	 * Nuovo calcolo con canone.
	 * @param TotaleRendita
	 * @param TotaleCanone
	 * @param TotaleRenditaUtilizzo8
	 * @param TotaleCanoneUtilizzo8
	 * @param flagTipoCalcolo
	 * @param primaRigaFabbricato
	 * @param primoModelloFabbricato
	 * @param ultimaRigaFabbricato
	 * @param ultimoModelloFabbricato
	 * @return true se la tassazione avviene in base alla rendita
	 */
	private boolean liquidaCanone(double TotaleRendita,
			double TotaleCanone,
			double TotaleRenditaUtilizzo8,
			double TotaleCanoneUtilizzo8,
			int flagTipoCalcolo,
			int primaRigaFabbricato,
			int primoModelloFabbricato,
			int ultimaRigaFabbricato,
			int ultimoModelloFabbricato) 
	{
		String codice="";
		int tolleranza = 0; 
		double maggioreRenditaCanone=0;
		double imponibile=0;
		double calcolato=0;
		String modello="";
		String riga="";
		boolean tassazioneInBaseAllaRendita=false;
		
		// When rent is not above rendita, tax follows rendita, using the concessional rendita
		// total; otherwise flag 4 uses the concessional rent total and other flags use the full
		// rent total.
		if (TotaleRendita >= TotaleCanone) { //tassazione in base alla rendita
			tassazioneInBaseAllaRendita=true;
			maggioreRenditaCanone = TotaleRenditaUtilizzo8; 
		}
		else { // tassazione in base al canone
			if (flagTipoCalcolo == 4) {
				maggioreRenditaCanone = TotaleCanoneUtilizzo8; 
			}
			else {
				maggioreRenditaCanone = TotaleCanone; 
			}
		}
		
		// Flags 2, 3 and 4 take the larger-base value. Flag 1 with positive rent forces the rent
		// total and clears the rendita result; for example, rendita 800 and rent 1000 give taxable
		// income 1000 and a false return. Any other flag leaves the taxable amount at 0.
		if(flagTipoCalcolo==4) {
			imponibile=maggioreRenditaCanone;
			
		}
		if(flagTipoCalcolo==3) {
			imponibile=maggioreRenditaCanone;
			
		}
		if(flagTipoCalcolo==2) {
			imponibile=maggioreRenditaCanone;
			
		}
		if(flagTipoCalcolo==1) {
			//con canone presente l'imponibile e' il canone
			if (TotaleCanone>0) {
				imponibile=TotaleCanone;
				tassazioneInBaseAllaRendita=false;
			}
			else {
				imponibile=maggioreRenditaCanone;
			}
			
		}
		
		
		
		
		
		long tot_dichiarato=0;

		// The building sits in one module. Only its first row receives the rounded taxable amount,
		// with tolerance 3 for a one-row building and 5 otherwise; later rows receive 0 with
		// tolerance 0.
		if(primoModelloFabbricato == ultimoModelloFabbricato) {
			modello = Util.formNum(8,primoModelloFabbricato);
			
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
				riga= Util.formNum(3,indriga);
				
				if (primaRigaFabbricato==ultimaRigaFabbricato) {
					tolleranza=3;
				}
				else {
					tolleranza=5;
				}
				codice=this.quadroB+riga + s_Imponibile + modello;
				
				if (indriga==primaRigaFabbricato){ 
					calcolato = Math.round(imponibile);
				}
				else {
					calcolato = 0;
					tolleranza=0;
				}
				
				inserisciCampo(codice,calcolato);
				
				//Controllo totale imponibile
				if(TotaleCanone > 0 ) {
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
				}
				else
				{	
					tot_dichiarato = tot_dichiarato + L(codice);
				}
				
			}
			
		}//modulo
		
		else // più di un modulo
		{
			// The building spans modules. The first module is walked from the building's first row
			// to the section's last row, and the last module from the section's first row to the
			// building's last row.
			modello = Util.formNum(8,primoModelloFabbricato);

			for (int indriga = primaRigaFabbricato; indriga <= ultimaRiga; indriga++) {
				riga= Util.formNum(3,indriga);
				codice=this.quadroB+riga + s_Imponibile + modello;
				if (indriga==primaRigaFabbricato){
					calcolato = Math.round(imponibile);
					tolleranza=5;
				}
				else {
					calcolato = 0;
					tolleranza=0;
				}
				
				inserisciCampo(codice,calcolato);
				
				//Controllo totale imponibile
				if(TotaleCanone > 0 ) {
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
				}
				else
				{	
					tot_dichiarato = tot_dichiarato + L(codice);
				}			}
			
			modello = Util.formNum(8,ultimoModelloFabbricato);

			for (int indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3,indriga);
				codice=this.quadroB+riga + s_Imponibile + modello;
				calcolato = 0;
				tolleranza=0;
				
				inserisciCampo(codice,calcolato);
				
				//Controllo totale imponibile
				if(TotaleCanone > 0 ) {
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);
				}
				else
				{	
					tot_dichiarato = tot_dichiarato + L(codice);
				}			}
			
		}
		
		//Controllo totale di colonna
		if ( quadro.equals("RB")) {		
			codice=this.quadro+Util.formNum(3,primaRigaFabbricato) + s_Imponibile + Util.formNum(8,primoModelloFabbricato);
			calcolato = Math.round(imponibile);
			if(TotaleCanone == 0 && Math.abs(tot_dichiarato - calcolato) > 10){
				DIA(d.getInf().CONFERMA,"1018",codice ,Util.format(tot_dichiarato), calcolato);
			}
		} 
		else { 
			codice=this.quadro+Util.formNum(3,primaRigaFabbricato) + s_Imponibile + Util.formNum(8,primoModelloFabbricato);
			calcolato = Math.round(imponibile);
		}
		
		return tassazioneInBaseAllaRendita;
	}
	
	/**
	 * Nuovo calcolo a partire dal modello corrente e dal primo modello interessato... senza canone
	 * @param primaRigaFabbricato
	 * @param primoModelloFabbricato
	 * @param ultimaRigaFabbricato
	 * @param ultimoModelloFabbricato
	 * @return
	 */
	private boolean liquidaSenzaCanone(int primaRigaFabbricato, int primoModelloFabbricato, int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
		// Copies each row's taxable value from the matching ZB cell into the section cell and
		// checks it with tolerance 3. This path always returns true.
		String codice,modello,riga;
		double calcolato=0;
		int tolleranza = 3;
		modello="";
		riga="";
		codice="";
		
		if( primoModelloFabbricato == ultimoModelloFabbricato) { //caso 1
			modello= Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
				riga= Util.formNum(3, indriga);
				codice=this.quadroB+riga + s_Imponibile + modello;  	
				calcolato = D("ZB"+riga + s_Imponibile + modello);
				inserisciCampo(codice,calcolato);				
				controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);	
			} //riga fabbricati
			return true;
		}
		else //casi 2
		{
			// Each module from first to last is visited. For a building from module 1 row 5 to
			// module 3 row 2 with rows 1 to 10, the rows walked are 5 to 10, then 1 to 10, then 1
			// to 2.
			for(int m=primoModelloFabbricato;m<=ultimoModelloFabbricato;m++) {	
				modello = Util.formNum(8,m);
	
				int _primaRigaFabbricato = primaRigaFabbricato;
				int _ultimaRigaFabbricato = ultimaRiga; 
				if (m!=primoModelloFabbricato) {
					_primaRigaFabbricato=this.primaRiga;	
				}	
				
				if (m==ultimoModelloFabbricato) {
					_ultimaRigaFabbricato=ultimaRigaFabbricato;	
				}	
	
				for (int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
					riga= Util.formNum(3, indriga);
					codice=this.quadroB+riga + s_Imponibile + modello;  	
					calcolato = D("ZB"+riga + s_Imponibile + modello);
					inserisciCampo(codice,calcolato);				
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);	
				} //riga fabbricati
			} //m	 
			
			return true;
		}
		
		
	}

	


}
