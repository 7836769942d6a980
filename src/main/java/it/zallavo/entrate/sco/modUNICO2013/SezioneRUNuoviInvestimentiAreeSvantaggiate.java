/*
 * Processes a six-column credit section whose rows are fixed offsets 0 to 12 from primaRiga. For
 * each column, liquidaSezione fills the received row from the RU section and recomputes the
 * carried-forward residual. It then runs consistency checks on costs, IRES use and transfers. The
 * solare flag decides whether row +4 counts toward the transfer and IRES balance limits, and
 * whether a value in row +4 is rejected. Most checks raise CONFERMA diagnostics, while the
 * computed fields use BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUNuoviInvestimentiAreeSvantaggiate extends SezioneRUConCodiceCredito {

	public SezioneRUNuoviInvestimentiAreeSvantaggiate(
			Hashtable<String, String> codiciRic,
			Hashtable<String, String> codiciSezioniPresenti, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String tipoMod,
			String codiceCredito, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod,
				primaRiga, ultimaRiga, tipoMod, codiceCredito);
		this.solare=solare;
		
	}

	/**
	 * When true, a value in row +4 raises diagnostic 4741, and row +4 is left out of the transfer
	 * and IRES balance limits.
	 */
	private boolean solare;

	@Override
	protected void liquidaComponente() {
		liquidaSezione();

	}
	
	private void liquidaSezione(){
		
		// calcolaCreditoRicevuto runs first, so row +6 is inserted before the residual, IRES and
		// transfer steps read it.
		for (int i=1; i<=6; i++){
			int colonna=i;
			calcolaCreditoRicevuto(colonna);
			
			calcolaCreditoResiduo(colonna);
			
			// The check on costs against credits due runs only for column 6.
			if (i==6){
				controllaPresenzaCreditoSpettante(colonna);
			}
			
			controllaPresenzaCostiAgevolabili(colonna);
			
			controllaCreditoSpettanteACavallo(colonna);
			
			controllaCreditoIres(colonna);
			
			controllaCreditoTrasferito(colonna);
			
		}
		
	}
	
	/**
	 * Row +11 may not exceed rows +2, +3, +5, +6 and +10 (plus +4 when not solare) minus row +9. A
	 * negative limit is raised to 0, so any nonzero transfer then fails the check.
	 */
	private void controllaCreditoTrasferito(int colonna){
		String codice=getCodiceCreditoTrasferito(colonna);
		
		long base=L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) +
				  L(getCodiceCreditoSpettanteAnnoPiuUno(colonna)) +
				  L(getCodiceCreditoResiduoPrecedentecDic(colonna)) +
				  L(getCodiceCreditoRicevuto(colonna)) +
				  L(getCodiceCreditoRiversato(colonna));
		
		if(!solare){
			base+=L(getCodiceCreditoSpettanteAnnoPiuDue(colonna));
		}
		
		long massimo=base-L(getCodiceCreditoCompensazione(colonna));
		
		if (massimo<0){
			massimo=0;
		}
		
		valoreDeveEssereInferioreRispettoAlControllo(L(codice), massimo, codice);
	}
	
	/**
	 * Row +12 is rows +2, +3, +4, +5, +6 and +10 minus rows +7, +8 and +9, minus row +11 for USC,
	 * ENC and USP models only. For example, 100+50+20-30-40-10 gives 90, and negative results
	 * become 0. Unlike the transfer limit, row +4 is always included here.
	 */
	private void calcolaCreditoResiduo(int colonna){
		
		long importo_trasferito=0;
		if(isModelloUSC()||isModelloENC()||isModelloUSP()){
			importo_trasferito=L(getCodiceCreditoTrasferito(colonna));	
		}		
		
		String codice=getCodiceCreditoResiduoDaRiportareSuccDic(colonna);    
		long calcolato=L(getCodiceCreditoSpettanteAnnoInCorso(colonna))+
		   L(getCodiceCreditoSpettanteAnnoPiuUno(colonna))+
		   L(getCodiceCreditoSpettanteAnnoPiuDue(colonna))+
		   L(getCodiceCreditoResiduoPrecedentecDic(colonna))+
		   L(getCodiceCreditoRicevuto(colonna))+
		   L(getCodiceCreditoRiversato(colonna))-
		   L(getCodiceCreditoIresAcconto(colonna))-
		   L(getCodiceCreditoIresSaldo(colonna))-
		   L(getCodiceCreditoCompensazione(colonna))-
		   importo_trasferito;
		
		calcolato=Math.max(0, calcolato);
		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
	}
	
	
	/**
	 * The RU lookup uses the credit code and the year 2006 plus the column, so each column draws
	 * on its own year.
	 */
	private void calcolaCreditoRicevuto(int colonna){
		String codice=getCodiceCreditoSpettanteAnnoInCorso(colonna);
		long importo_ricevuto=liquidaRUCreditiRicevuti(CODICE_CREDITO,Util.format(2006+colonna));
		
		String codiceCIRicevuto=getCodiceCreditoRicevuto(colonna);
		inserisciCampo(codiceCIRicevuto, importo_ricevuto);
		
		controllaUguaglianza(codiceCIRicevuto,importo_ricevuto,d.getInf().BLOCCANTE_NO_BP);		
		
		long valore_campo=L(codiceCIRicevuto);
				
		// A mismatch between row +6 and the RU amount is reported against row +2, not against row
		// +6.
		valoreUgualeRispettoAlControllo(valore_campo, importo_ricevuto, codice);
		
		
	}
	
	/**
	 * Only the presence of the field matters here, not its value; a present row +4 is blocked only
	 * for a solare period.
	 */
	private void controllaCreditoSpettanteACavallo(int colonna){
		String codice=getCodiceCreditoSpettanteAnnoPiuDue(colonna);
		if (doc.esisteCampo(codice)){
			if (solare){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codice, S(codice));
			}
		}
	}
	
	
	/**
	 * The loop adds rows +2 to +5. A zero row +0 with a nonzero loop total asks for confirmation
	 * with 4837. calcolato is row +2 plus that same loop total, so row +2 is counted in both
	 * terms.
	 */
	private void controllaPresenzaCreditoSpettante(int colonna){
		
		String codiceCostiComplessivi=getCodice(primaRiga, colonna);
		
		long totaleCostiComplessivi=0;
		
		for (int j=2; j<=5; j++){
		  int progressivoCreditiSpettanti=primaRiga+j;
		  totaleCostiComplessivi+=L(getCodice(progressivoCreditiSpettanti, colonna));
		  
		}
		
		if( (L(codiceCostiComplessivi)==0) && (totaleCostiComplessivi!=0)){
			DIA(d.getInf().CONFERMA, "4837", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
		
		
		String spettanteInCorso=getCodiceCreditoSpettanteAnnoInCorso(colonna);		
		String anno=Util.format(2006+colonna);
		
		
		
		long importo_ricevuto=liquidaRUCreditiRicevuti(CODICE_CREDITO,anno);
				
		long calcolato=L(spettanteInCorso)+totaleCostiComplessivi;
		
		if (calcolato<importo_ricevuto){
			DIA(d.getInf().BLOCCANTE_NO_BP, "4839", spettanteInCorso, Util.format(calcolato), importo_ricevuto);
		}
		
		// A nonzero row +2 with nothing received from RU is blocked only when row +5 is also
		// nonzero.
		if( (L(spettanteInCorso)!=0) && (importo_ricevuto==0)){
			if (L(getCodiceCreditoResiduoPrecedentecDic(colonna))!=0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4840", spettanteInCorso, S(spettanteInCorso));
			}
					
		}		
		
	}
	
	
	/**
	 * Row +1 must be nonzero when row +0 is nonzero (4838) and may not exceed row +0 (4851). Both
	 * are confirmations only.
	 */
	private void controllaPresenzaCostiAgevolabili(int colonna){
		String codice=getCodiceCostiAgevolabili(colonna);		

		long calcolato=L(getCodiceCostiComplessivi(colonna));
		
		if ((L(codice)==0) && (calcolato!=0)){
			DIA(d.getInf().CONFERMA, "4838", codice,S(codice));
		}
		
		if (L(codice)>calcolato){
			DIA(d.getInf().CONFERMA, "4851", codice, S(codice), calcolato);
		}
		
	}
	
	
	/**
	 * The advance cap is rows +2, +5 and +6. The balance cap is rows +2, +3, +5 and +6 (plus +4
	 * when not solare) minus the declared advance, floored at 0. For example, with 100, 0, 50 and
	 * 20 and an advance of 70, the balance may be at most 100.
	 */
	private void controllaCreditoIres(int colonna){
		
		//Controlli sui campi IRES
		String acconto=getCodiceCreditoIresAcconto(colonna);
		

		
		long calcolatoAcconto=L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) +
					   L(getCodiceCreditoResiduoPrecedentecDic(colonna)) +
					   L(getCodiceCreditoRicevuto(colonna));
		
		// For USP the one-year-ahead row is also added for a calendar period.
		if (!solare || isModelloUSP()){
		    calcolatoAcconto+=L(getCodiceCreditoSpettanteAnnoPiuUno(colonna));
		}
		
		if (L(acconto)>calcolatoAcconto){
			DIA(d.getInf().CONFERMA, "4841", acconto, S(acconto), calcolatoAcconto);
		}
		
		
		String saldo=getCodiceCreditoIresSaldo(colonna);
		
		long base=L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) + 
				  L(getCodiceCreditoSpettanteAnnoPiuUno(colonna))+
				  L(getCodiceCreditoResiduoPrecedentecDic(colonna)) + 
				  L(getCodiceCreditoRicevuto(colonna));

		
		
		if (!solare){
			base+=L(getCodiceCreditoSpettanteAnnoPiuDue(colonna));
		}
		long calcolatoSaldo=base - L(getCodiceCreditoIresAcconto(colonna));
		
		calcolatoSaldo=Math.max(0, calcolatoSaldo);
		
		if (L(saldo)>calcolatoSaldo){
			DIA(d.getInf().CONFERMA, "4842", saldo, S(saldo), calcolatoSaldo);
		}
		
	}
	
	
	/**
	 * Rows +0 and +1 hold the two cost fields. The getters below map the remaining offsets: +6
	 * received, +7 and +8 IRES advance and balance, +9 compensation, +10 paid back, +11
	 * transferred and +12 residual to carry forward.
	 */
	private String getCodiceCostiComplessivi(int colonna){
		return getCodice(primaRiga,colonna);
	}
	
	private String getCodiceCostiAgevolabili(int colonna){
		return getCodice(primaRiga+1,colonna);
	}
	
	/**
	 * Restituisce il codice relativo al rigo NI.xx 2
	 */
	private String getCodiceCreditoSpettanteAnnoInCorso(int colonna){
		return getCodice(primaRiga+2,colonna);
		
	}
	/**
	 * Restituisce il codice relativo al rigo NI.xx 3
	 */
	private String getCodiceCreditoSpettanteAnnoPiuUno(int colonna){
		return getCodice(primaRiga+3,colonna);		
	}
	/**
	 * Restituisce il codice relativo al rigo NI.xx4
	 */
	private String getCodiceCreditoSpettanteAnnoPiuDue(int colonna){
		return getCodice(primaRiga+4,colonna);
	}
	/**
	 * Restituisce il codice relativo al rigo NI.xx 5
	 */
	private String getCodiceCreditoResiduoPrecedentecDic(int colonna){
		return getCodice(primaRiga+5,colonna);
	}
	
	private String getCodiceCreditoRicevuto(int colonna){
		return getCodice(primaRiga+6,colonna);
	}
	
	private String getCodiceCreditoIresAcconto(int colonna){
		return getCodice(primaRiga+7,colonna);
	}
	
	private String getCodiceCreditoIresSaldo(int colonna){
		return getCodice(primaRiga+8,colonna);
	}
	
	private String getCodiceCreditoCompensazione(int colonna){
		return getCodice(primaRiga+9,colonna);
	}
	
	
	
	private String getCodiceCreditoRiversato(int colonna){
		return getCodice(primaRiga+10,colonna);		
	}
	
	private String getCodiceCreditoTrasferito(int colonna){
		return getCodice(primaRiga+11,colonna);
	}
	
	private String getCodiceCreditoResiduoDaRiportareSuccDic(int colonna){
		return getCodice(primaRiga+12,colonna);		
	}	
	

}
