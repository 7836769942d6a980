package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* 
 * Classe per liquidare la riga del credito cultura
 * Contiene la legislazione specifica
 * 
 * 
 */
public class SezioneCreditoCultura extends Sezione{

	private	String codice_credito;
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
	public SezioneCreditoCultura(		Trace d, ContenutoDocumento doc, String quadro,
						String codice_credito, long credito_altro_quadro, int rc){
		this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
		
	}
	
	/** Costruttore completo */
	
	public SezioneCreditoCultura(	Trace d, ContenutoDocumento doc, String quadro,
						String codice_credito,	long credito_altro_quadro, long tetto, int rc){
		super(d, doc, quadro);
		this.codice_credito 	= codice_credito;
		this.credito_altro_quadro	= credito_altro_quadro;
		this.tetto 	= tetto;
		this.rc		= rc;
		
	}

	/** Calcolo del credito spettante e controllo del campo indicato */

	protected	void	liquidaComponente(){
		long calcolato = 0,
			totale_credito=0;

		
		if (quadro.equals("RN")||quadro.equals("XN")){
		    // One third of the smaller of 65% of CR014 column 1 and 15% of RN row 4, rounded.
		    // Example: 10000 and 30000 give min(6500, 4500) / 3, which rounds to 1500.
		    calcolato=Math.round(Math.min(D("CR01400100000001")*0.65,D("RN00400100000001")*0.15)/3);
		    String codice = this.quadro+"030001"+"00000001";
		    inserisciCampo(codice, calcolato);
		    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);	
		    // The value read back from the field is used, so the total reflects what remains
		    // stored in the field.
		    totale_credito=L(codice);
		}
		// Column 4 is divided by 3 before rounding; columns 2 and 3 are taken in full.
		totale_credito+=L("CR01400200000001")+L("CR01400300000001") 									// somma col.2 e col.3 di CR014
				      		+Math.round((D("CR01400400000001")/3));									// col.4 divisa per 3

		String	codice = codice_credito;
		calcolato =  totale_credito -credito_altro_quadro;
		if (calcolato<0) calcolato=0;
		if (quadro.equals("LM")){
			// With LM the amount is capped first and then the declared value is compared with it;
			// the field is not written.
			if (calcolato>tetto) calcolato=tetto;
			if (D(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
		} else  {
			inserisciCampo(codice, calcolato);
			 // For every quadro other than LM any difference is flagged, not only an excess.
			 if (L(codice)!=calcolato) DIA(rc, "1018", codice.substring(0,8),S(codice),calcolato);
												// con quadro LM a video non aggiorno campo
		}
	}
}
