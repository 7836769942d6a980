/*
 * Cross-checks a start date, an end date and a status field for one frontispiece section. The
 * constructor stores the field names. liquidaComponente first runs a Date section over the two
 * dates. It then raises 4121 on the start date when a status is present without it. It raises 4122
 * on the status when a start date is present without it, and 4123 on any nonzero status in
 * assistance mode.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* 
 * Elaborazione della sezione Liquidazione in esame ultimo trimestre di applicazione del procedimento
 * di liquidazione volontaria
 */
public class LiquidazioneVolontaria extends Sezione {

	private String casella_liquidazione_volontaria;
	private String stato;
	private String data_inizio;
	private String data_fine;


	/*
	 *	Costruttore, matrice dei dati di input
	 */
	public LiquidazioneVolontaria(Trace d,
					 ContenutoDocumento doc,
					 String quadro,
					 String casella_liquidazione_volontaria,
					 String stato,
					 String data_inizio,
					 String data_fine,
					 String codice_carica) {
		super(d, doc, quadro);
		this.casella_liquidazione_volontaria = casella_liquidazione_volontaria;
		this.stato	  		  = stato;
		this.data_inizio	  = data_inizio;
		this.data_fine	  	  = data_fine;

	}

	/*
	 *	Inizio sezione
	 */

	protected void liquidaComponente()
	{
		
		String codice;

		
		codice = casella_liquidazione_volontaria;
		Sezione sez;
		sez = new Date(d,doc,"AN",data_inizio,data_fine);
		// The Date child is liquidated directly rather than added with aggiungi, so its date
		// checks run before the pairing checks below.
		sez.liquida();
		codice = data_inizio;
		if (L( codice ) == 0 && L( stato ) != 0 )
			DIA(16, "4121", restituisciCodiceCampo("XX" + codice),"");
		codice = stato;
		if (L( codice ) == 0 && L( data_inizio ) != 0 )
			DIA(16, "4122", restituisciCodiceCampo("XX" + codice),"");
		// codice now names the status field, so in assistance mode a nonzero status gets 4123 even
		// when the start date is filled.
		if ( d.getInf().ASSISTENZA && L( codice ) != 0 )
			DIA(16, "4123", restituisciCodiceCampo("XX" + codice),"");
		
		
	}

}
