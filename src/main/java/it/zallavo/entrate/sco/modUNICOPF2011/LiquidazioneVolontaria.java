/*
 * Checks the voluntary liquidation block. The start and end dates go through a Date check on
 * quadro AN, and the state field and start date must be either both filled or both empty. Each
 * mismatch raises a level-16 diagnostic. In assistance mode, any non-zero state raises a further
 * diagnostic.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Date;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class LiquidazioneVolontaria  extends Sezione {

	private String casella_liquidazione_volontaria;
	private String stato;
	private String data_inizio;
	private String data_fine;
	private String codice_carica;
	
	public LiquidazioneVolontaria (ContenutoDocumento doc, String quadro, String casella_liquidazione_volontaria,
			String stato, String data_inizio, String data_fine, String codice_carica) {
		super(doc, quadro);
		this.casella_liquidazione_volontaria=casella_liquidazione_volontaria;
		this.stato=stato;
		this.data_inizio=data_inizio;
		this.data_fine=data_fine;
		this.codice_carica=codice_carica;
		
	}

	/**
	 * Each check feeds the current value of codice into the field code passed to DIA, so the
	 * diagnostic points at the field being checked.
	 */
	protected void liquidaComponente()
	{
		String codice;
		Sezione sez;

		codice = casella_liquidazione_volontaria;
		
		// Liquidated immediately, so the date checks run before the state and start-date pairing
		// below.
		sez =new Date (doc, "AN", data_inizio, data_fine );
		sez.liquida();
		
		codice = data_inizio;
		// State is set but the start date is empty, which gives 4144 on the start-date field.
		if (L(codice)==0 && L(stato)!=0)
			DIA(16, "4144", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
	
		codice = stato;
		// Start date is set but the state is empty, which gives 4145 on the state field.
		if  (L(codice)==0 && L(data_inizio)!=0)
			DIA(16, "4145", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		
		// Here codice still holds stato, so any non-zero state raises 4085 even when it is paired
		// correctly with a start date.
		if (Costanti.ASSISTENZA)
		{	if  (L(codice)!=0) //codice stato non ammesso in assistenza
			DIA(16, "4085", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "") ;
		}
	}
	}
