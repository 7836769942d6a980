package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* 
 * Classe per liquidare il credito per mediazioni calcolato in modo automatico
 * come differenza tra la col.1 e la col.2 della riga CR013
 * 
 */
public class SezioneCreditoMediazioni extends Sezione{

	private	String credito;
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
	public SezioneCreditoMediazioni(		Trace d, ContenutoDocumento doc, String quadro,
						String credito, long credito_altro_quadro, int rc){
		this(d, doc, quadro, credito, credito_altro_quadro, 0, rc);
		
	}
	
	public SezioneCreditoMediazioni(	Trace d, ContenutoDocumento doc, String quadro,
						String credito,	long credito_altro_quadro, long tetto, int rc){
		super(d, doc, quadro);
		this.credito 	= credito;
		this.credito_altro_quadro	= credito_altro_quadro;
		this.tetto 	= tetto;
		this.rc		= rc;
	}

	/** Impostazione del limite di importo e del diagnostico da utilizzare */

	protected	void	liquidaComponente(){
		// Module 1 only: column 1 minus column 2, floored at zero before the other quadro is
		// subtracted.
		long creditoMediazioni = L("CR01300100000001")- L("CR01300200000001") ;
		if (creditoMediazioni < 0) creditoMediazioni = 0;
		String codice = credito;
		long calcolato = creditoMediazioni -credito_altro_quadro;
		if (calcolato<0) calcolato=0;
		if (quadro.equals("LM")){
			// The cap check uses the declared value before the computed amount is clamped to the
			// cap.
			if (!d.getInf().ASSISTENZA && D(codice)>tetto) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
			if (calcolato>tetto) calcolato=tetto;
		} 
		if (!quadro.equals("LM"))inserisciCampo(codice, calcolato);							// con quadro LM a video non aggiorno campo
		// This runs for every quadro; only an excess over the computed amount is flagged.
		if (L(codice)>calcolato) DIA(rc, "1027", codice.substring(0,8),S(codice),calcolato);
	}
}
