package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Classe per il credito Abruzzo per altri immobili e per abitazione principale
 */

public class SezioneCreditoAbruzzo_Reintegro extends Sezione{

	private	String 	creditoAbruzzoAltriImmob,
					creditoAbruzzoAbPrinc;
	private	long	creditoAltriImmob_altro_quadro,
					creditoAbPrinc_altro_quadro;
	private	long			tetto;		
	private	int				rc;

	
	/* Costruttore che richiede come input l'istanza del Trace, il documento contenente la dichiarazione,
	 * il codice del quadro da elaborare, il codice del credito per altri immobili, il codice del credito per abitazione principale,
	 * l'eventuale importo del credito di altro quadro usato anche per compensazione su altri quadri UNICO o F24,
	 * l'eventuale tetto, nel caso di elaborazione di un quadro LM
	 * il riferimento al diagnostico bloccante con indirizzamento anche attraverso la brochure.
	*/
	
 	public SezioneCreditoAbruzzo_Reintegro(Trace d, ContenutoDocumento doc, String quadro,
			String creditoAbruzzoAltriImmob,	String creditoAbruzzoAbPrinc,	long creditoAltriImmob_altro_quadro,	long creditoAbPrinc_altro_quadro, long tetto, int rc){
		super(d, doc, quadro);
		this.creditoAbruzzoAltriImmob = creditoAbruzzoAltriImmob;
		this.creditoAbruzzoAbPrinc = creditoAbruzzoAbPrinc;
		this.creditoAltriImmob_altro_quadro	= creditoAltriImmob_altro_quadro;
		this.creditoAbPrinc_altro_quadro	= creditoAbPrinc_altro_quadro; 
	
		this.tetto 	= tetto;
		this.rc		= rc;
	}
	
	/** Impostazione dei codici specifici per quadro del reintegro  per altri immobili e per prima casa*/

	protected	void	liquidaComponente(){
		String	codice;
		long    creditoAltriImmobili=0,
				creditoAbitazionePrincipale=0,
				creditoReintegroPensione=0,
				calcolato,
				tetto1,
				tetto2;

				// One unit of rounding tolerance is counted for each module with a positive column
				// 6 on CR011.
				int tolleranza=0,
				numMaxMod = doc.dich.maxModuliDaQuadro("CR");

		for(int indmod=1;indmod<=numMaxMod;indmod++) {
              String mioModello = Util.formNum(8, indmod);
              // Only positive values add to the total for other properties.
              if (L("CR011006"+mioModello)>0) {
            	  	creditoAltriImmobili+=L("CR011006"+mioModello);
            	  	tolleranza++;
            	  	}
              creditoAbitazionePrincipale+=L("CR010004"+mioModello)+L("CR010005"+mioModello) ;
              // This amount is summed over the modules but is not used afterwards.
              creditoReintegroPensione+=L("CR012004"+mioModello)-L("CR012005"+mioModello);
            }    
		// Col1=(CR011,col.6) se non =0 -altro quadro Abruzzo altri immobili
		codice = creditoAbruzzoAltriImmob;
		tetto1=creditoAltriImmobili - creditoAltriImmob_altro_quadro;
		// The 16000 ceiling is reduced by the credit already used in another quadro; the smaller
		// of the two limits wins.
		tetto2=16000	- creditoAltriImmob_altro_quadro;
		calcolato=Math.min(tetto1,tetto2);
		if (calcolato < 0) calcolato=0;
		// With the short cap of zero, any positive declared amount is blocking outside assistance
		// mode, and the computed amount is clamped to zero as well.
		if (!d.getInf().ASSISTENZA && D(codice)>tetto) DIA(d.getInf().BLOCCANTE_NO_BP,"1027", codice.substring(0,8),S(codice),calcolato);		// credito>tetto
		if (calcolato > tetto) calcolato = tetto;
		if (!quadro.equals("LM")) inserisciCampo(codice, calcolato);							// con quadro LM a video non aggiorno campo
		// Exceeding the 16000 ceiling takes precedence; otherwise a difference larger than the
		// tolerance raises 1018. Example: 2 modules give a tolerance of 2.
		if(L(codice)>tetto2) DIA(rc, "1027", codice.substring(0,8),S(codice),tetto2); 			// col1>16 mila
		else if(Math.abs(L(codice)-calcolato)>tolleranza) DIA(rc, "1018", codice.substring(0,8),S(codice),calcolato);
		
		// Col1=Col.1 - altri quadri abitaz.princip.
		codice = creditoAbruzzoAbPrinc;
		// Example: columns 4 and 5 of CR010 summing to 900, minus 300 used elsewhere, give 600.
		calcolato=creditoAbitazionePrincipale-creditoAbPrinc_altro_quadro;
		if(calcolato < 0) calcolato = 0;
		if (!quadro.equals("LM")) inserisciCampo(codice, calcolato);							// con quadro LM a video non aggiorno campo
		if(L(codice) > calcolato)   DIA(rc, "1027", codice.substring(0,8),S(codice),calcolato);		// col1>Col.1 - altri quadri abitazppal
	}
}
