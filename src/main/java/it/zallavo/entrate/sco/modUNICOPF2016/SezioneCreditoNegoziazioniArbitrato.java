package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Classe per liquidare il credito per negoziazioni e arbitrato:
 * somma della col.1 di CR016 su tutti i moduli meno la col.2 di CR016,
 * al netto dell'eventuale credito utilizzato da altri quadri UNICO anche in compensazione.
 * Con quadro LM si controlla il credito rispetto al tetto e non si aggiorna il campo a video.
 * */

public class SezioneCreditoNegoziazioniArbitrato extends Sezione{

	private	String	credito;
	private	long	credito_altro_quadro,
					tetto;
	private	int		rc;

	/* Costruttore che richiede come input l'istanza del Trace dove vengono eventualmente scritti gli errori,
	 * il documento contenente la dichiarazione,
	 * il codice del quadro da elaborare,l'eventuale credito utilizzato da altri quadri UNICO anche in compensazione,
	 * il riferimento al diagnostico bloccante con indirizzamento anche attraverso la brochure.
	 * 
	 * Con questo costruttore il tetto non è definito
	*/
	public SezioneCreditoNegoziazioniArbitrato( Trace d, ContenutoDocumento doc, String quadro,
			String credito, long credito_altro_quadro, int rc) {
				this(d, doc,  quadro, credito, credito_altro_quadro, 0, rc );
	}
	

	public SezioneCreditoNegoziazioniArbitrato( Trace d, ContenutoDocumento doc, String quadro,
			String credito, long credito_altro_quadro, long tetto, int rc) {
				super(d, doc, quadro);
				this.credito = credito;
				this.credito_altro_quadro = credito_altro_quadro;
				this.tetto = tetto;
				this.rc = rc;
	}

	/** Impostazione del credito per negoziazioni e arbitrato */

	protected void liquidaComponente(){
		// Column 2 is taken from module 1 only, while column 1 is summed over every CR module.
		long creditoMediazioni = - L("CR01600200000001");
	
		int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
		for(int indmod=1;indmod<=numMaxMod;indmod++) {
              creditoMediazioni+=L("CR016001" + Util.formNum(8,indmod));              
        }
		
		// Flooring at zero happens before and after the other-quadro credit is subtracted, so a
		// large column 2 cannot make the amount negative.
		if (creditoMediazioni < 0) creditoMediazioni = 0;
		
		String codice = credito;
		long calcolato = creditoMediazioni -credito_altro_quadro;
		if (calcolato<0) calcolato=0;
		
		if (quadro.equals("LM")){
			// Outside assistance mode a declared value over the cap is blocking; with the short
			// constructor the cap is zero.
			if (!d.getInf().ASSISTENZA && D(codice)>tetto) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
			if (calcolato>tetto) calcolato=tetto;
		} else inserisciCampo(codice, calcolato);								// con quadro LM a video non aggiorno campo
		// With LM this compares the user's entry against the capped amount, since the field was
		// not overwritten.
		if (L(codice)>calcolato) DIA(rc, "1027", codice.substring(0,8),S(codice),calcolato);
	}
	
}
