/*
 * Checks the supplier-identification fields of a declaration and reports each problem through DIA
 * with a level and a message code. The constructor first initialises the resource file, then reads
 * the protocol, package progressive, sequence, cab and operative-centre values from it, and
 * records whether the supplier type is 7 or 8. liquidaComponente always checks the protocol,
 * sending type 7 through controlloProtocolloPoste and reporting 1300 for any non-empty protocol
 * from other types. The package, cab and centre checks run only for types 7 and 8.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public  class BanchePoste extends Sezione {

	private int tipoFornitore;
	private String protocollo;
	private String prog_pacco;
	private String seq_pacco;
	private String cab_pacco;
	private String codice_centro_operativo;
	
	protected void liquidaComponente() {
		
		// Protocollo
		if (tipoFornitore == 7)
			controlloProtocolloPoste();
		else if (S(protocollo).length() != 0)
			DIA(16,"1300",restituisciCodiceCampo("XX"+protocollo),S(protocollo),"");

		 // banchePoste is true only for supplier types 7 and 8, so every other type stops here
		 // after the protocol check.
		 if (!banchePoste)
			 return;
		
		// Progressivo pacco
	 	 if (L(prog_pacco) == 0)
			DIA(16,"1016",restituisciCodiceCampo("XX"+prog_pacco),S(prog_pacco),"");
		else if (tipoFornitore == 7 && (S(prog_pacco).length() < 2 || !Util.isNumericoAssoluto(S(prog_pacco).substring(0,2)) || Integer.parseInt(S(prog_pacco).substring(0,2)) == 0 || Integer.parseInt(S(prog_pacco).substring(0,2)) > 12))
			 DIA(16,"1020",restituisciCodiceCampo("XX"+prog_pacco),S(prog_pacco),"");
		
		//   Controllo numero sequenziale
 		if (L(seq_pacco) == 0)
			DIA(16,"1016",restituisciCodiceCampo("XX"+seq_pacco),S(seq_pacco),"");
		// This is a separate if rather than an else, so the two cases are independent: 0 reports
		// only 1016, while 150 passes the first test and reports 1020.
		if (L(seq_pacco) > 100)
			 DIA(16,"1020",restituisciCodiceCampo("XX"+seq_pacco),S(seq_pacco),"");

		// Numero cab pacco - controllato solo per tipo fornitore 8
		if  (tipoFornitore == 8 && L(cab_pacco) == 0)
			DIA(16,"1016",restituisciCodiceCampo("XX"+cab_pacco),"","");

	   	//Codice centro operativo
		if (S(codice_centro_operativo).length() == 0)
			DIA(16,"1016",restituisciCodiceCampo("XX"+codice_centro_operativo),"","");
		
	}
	
	//----------------------------------------------------------------------------------
	// Campi aggiuntivi
	//----------------------------------------------------------------------------------
	private boolean banchePoste = false; // sezione presente per banche o poste
	
	/**
	 * Costruttore: Instanza una sezione BanchePoste. 
	 * @param trace		componente contenente le risorse necessarie per le funzionalità dell'oggetto.
	 * @param doc 		documento da liquidare.
	 * @param quadro 	nome del quadro associato alla sezione BanchePoste.
	 */
	public BanchePoste(Trace trace,ContenutoDocumento doc, String quadro, int tipoFornitore,String  codice_fornitura, String file) {
		// The parent must be built before the fields are filled.
		super(trace, doc, quadro);
		this.tipoFornitore = tipoFornitore;
		// Must run before the leggiRisorse calls below, which read from this resource file.
		inizializzaRisorse(file);
		this.protocollo = leggiRisorse("protocollo");
	    this.prog_pacco = leggiRisorse("prog_pacco");
	    this.seq_pacco = leggiRisorse("seq_pacco");
	    this.cab_pacco = leggiRisorse("cab_pacco"); 
	    this.codice_centro_operativo = leggiRisorse("codice_centro_operativo");
	// Sezione presente per banche o poste (tipo fornitore 7 o 8)
		if (tipoFornitore == 7 || tipoFornitore == 8)
			this.banchePoste = true;
		
	}

	/**
	 * Collects every failed sub-check into one flag, so a protocol with several faults still
	 * yields a single 1020 diagnostic.
	 */
	private void controlloProtocolloPoste() {
		String agenzia;
		String progr;
		String dataPoste;
		boolean errore = false;
		
		// The three substrings together cover exactly 18 characters: 5 for the agency, 5 for the
		// progressive and 8 for the date, so any other length fails.
		if (S(protocollo).length() !=18) 
			errore = true;
		else {
			agenzia =  S(protocollo).substring(0,5);	
			progr   =  S(protocollo).substring(5,10);	
			// The last four characters of the date are compared with the reference year; with
			// reference year N, only N-1 through N+4 are accepted.
			dataPoste =  S(protocollo).substring(10,18);
		    if (!Util.isNumericoAssoluto(agenzia) || agenzia.equals("00000")) 
				errore = true;
			if (!Util.isNumericoAssoluto(progr))
				errore = true;
	        if (!Util.isNumericoAssoluto(dataPoste) ||
	  		    !Util.controlloData(dataPoste) ||
			    dataPoste.equals("00000000")) 
				errore = true;
	        else
	        	if (Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento() 
	        	    && Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento() -1
	        	    && Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento() +1
	        	    && Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento() +2
	        	    && Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento() +3
	        	    && Util.valoreDouble(dataPoste.substring(4, 8)) != d.getInf().getAnnoRiferimento() +4) 
					errore = true;
	        	    
		}
		if (errore)
			DIA(16,"1020",restituisciCodiceCampo("XX"+protocollo),S(protocollo),"");
	}
} // finequadro
