package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Classe per riga credito riacquisto prima casa 
 * 
 * Dispone di due costruttori. Nel secondo è possibile indicare un tetto massimo.
 * 
 */
public class RigaCreditoRiacquistoPrimaCasa extends Riga {

	/**
	 * Full field code of the checked cell, for example quadro LM, row 12, column 1 gives
	 * "LM01200100000001", which is always module 1.
	 */
	private	String codice;
	private	long	credito_altro_quadro,
					tetto;
	private	int		rc;


	/* Costruttore che richiede come input l'istanza della Trace dove vengono eventualmente scritti gli errori,
	 * il documento contenente la dichiarazione,
	 * il codice del quadro da elaborare, il numero di riga,
	 * il numero di colonna della 1° colonna,
	 * l'eventuale credito utilizzato da altri quadri UNICO anche in compensazione,
	 * il riferimento al diagnostico bloccante con indirizzamento anche attraverso la brochure.
	 * Con questo costruttore il tetto non è definito
	*/
	public	RigaCreditoRiacquistoPrimaCasa(	Trace d, ContenutoDocumento doc, String quadro,
							int nRiga, int nColonna, long credito_altro_quadro, int rc){
		this(d, doc, quadro, nRiga, nColonna, credito_altro_quadro, rc, 0);
	}

	/* Costruttore che richiede come input l'istanza della Trace dove vengono eventualmente scritti gli errori,
	 * il documento contenente la dichiarazione,
	 * il codice del quadro da elaborare, il numero di riga,
	 * il numero di colonna,
	 * l'eventuale credito utilizzato da altri quadri UNICO anche in compensazione,
	 * il riferimento al diagnostico bloccante con indirizzamento anche attraverso la brochure,
	 * il riferimento al tetto.
	 */
	public	RigaCreditoRiacquistoPrimaCasa(	Trace d, ContenutoDocumento doc, String quadro,
							int nRiga, int nColonna, long credito_altro_quadro, int rc, long tetto){
		super(d, doc, quadro, nRiga);
		codice=quadro+Util.formNum(3, nRiga)+Util.formNum(3, nColonna)+"00000001";
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto = tetto;
		this.rc=rc;
	}

	/** Impostazione dei codici specifici per quadro del credito per riacquisto prima casa */

	protected	void	liquidaComponente(){
		// The blocking diagnostic code depends on the quadro: 4246 for LM, 4247 for every other
		// quadro.
		String diagn="4247";
		if (quadro.equals("LM")) diagn="4246";

		// Example: columns 1, 2 and 3 equal to 500, 200 and 100, with 150 used elsewhere, give
		// 450.
		long calcolato = L("CR00700100000001") + L("CR00700200000001") - L("CR00700300000001") - credito_altro_quadro;	// 	col.1 +	col.2 -	col.3-altro quadro
		if (calcolato < 0) calcolato = 0;
		if (quadro.equals("LM")){
			// With LM the declared value is compared with the cap before the computed amount is
			// clamped to it; outside assistance mode this is blocking.
			if (!d.getInf().ASSISTENZA && D(codice)>tetto) DIA(d.getInf().BLOCCANTE_NO_BP,"1027", codice.substring(0,8),S(codice),calcolato);
			if (calcolato > tetto) calcolato = tetto;
		} else inserisciCampo(codice, calcolato);													// con quadro LM a video non aggiorno campo
		// This runs for every quadro. With LM it compares the field the user entered against the
		// capped amount.
		if (D(codice)>calcolato) DIA(rc, diagn, codice.substring(0,8),S(codice),calcolato);
	}
}
