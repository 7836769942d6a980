/*
 * Validates the header fields of a supply: protocol, package progressive, package sequence,
 * package CAB and operating centre code. The constructor reads the field codes from a resource
 * file and sets the banchePoste flag for supplier types 7 and 8. liquidaComponente always checks
 * the protocol. It checks the other fields only when that flag is set. For type 7 the protocol
 * goes through a structural check in controlloProtocolloPoste, and the first two characters of the
 * progressive must be in 1..12.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/* Il quadro contiene i seguenti dati:
	Protocollo di telecomunicazione
	Progressivo pacco
	Sequenza pacco
	Cab pacco
	Codice centro operativo

per i campi che rappresentano date viene chiamata la funzione Util.controlloData*/
public class BanchePoste extends Sezione {
	private int tipoFornitore;
	private String protocollo;
	private String prog_pacco;
	private String seq_pacco;
	private String cab_pacco;
	private String codice_centro_operativo;


	@Override
	protected void liquidaComponente(){
		// Type 7 must carry a well-formed protocol. Any other type must leave it empty, or code
		// 1300 is raised.
		if (tipoFornitore==7){
			controlloProtocolloPoste();
		} else if (S(protocollo).length()!=0){
			DIA(16,"1300",restituisciCodiceCampo("XX"+protocollo),S(protocollo),"");
		}
		// banchePoste is set only in the constructor, so types other than 7 and 8 stop after the
		// protocol check.
		if (!banchePoste) return;
		if (L(prog_pacco)==0){
			DIA(16,"1016",restituisciCodiceCampo("XX"+prog_pacco),S(prog_pacco),"");		
		} else if (tipoFornitore==7 && (S(prog_pacco).length()<2 || !Util.isNumericoAssoluto(S(prog_pacco).substring(0,2)) || Integer.parseInt(S(prog_pacco).substring(0,2))==0 || Integer.parseInt(S(prog_pacco).substring(0,2))>12)){
			DIA(16,"1020",restituisciCodiceCampo("XX"+prog_pacco),S(prog_pacco),"");		
		}
		if (L(seq_pacco)==0){
			DIA(16,"1016",restituisciCodiceCampo("XX"+seq_pacco),S(seq_pacco),"");		
		}
		// This check is independent of the one above. A zero value raises only 1016, and 101
		// raises only 1020.
		if (L(seq_pacco)>100){
			DIA(16,"1020",restituisciCodiceCampo("XX"+seq_pacco),S(seq_pacco),"");		
		}			
		// The CAB is required only for supplier type 8.
		if (tipoFornitore==8 && L(cab_pacco)==0){
			DIA(16,"1016",restituisciCodiceCampo("XX"+cab_pacco),"","");		
		}
		if (S(codice_centro_operativo).length()==0){
			DIA(16,"1016",restituisciCodiceCampo("XX"+codice_centro_operativo),"","");		
		}

	}
	
	/**
	 * Set true by the constructor for supplier types 7 and 8, and false otherwise.
	 */
	private boolean banchePoste = false;
	
	public BanchePoste(ContenutoDocumento doc, String quadro, int tipoFornitore, String codice_fornitura, String file) {
		super(doc,quadro);
		this.tipoFornitore = tipoFornitore;
		inizializzaRisorse(file);
		protocollo = leggiRisorse("protocollo");
		prog_pacco = leggiRisorse("prog_pacco");
		seq_pacco = leggiRisorse("seq_pacco");
		cab_pacco = leggiRisorse("cab_pacco");
		codice_centro_operativo = leggiRisorse("codice_centro_operativo");
		if (tipoFornitore==8 || tipoFornitore==7) {
			banchePoste = true;
		}
	}
	
	/**
	 * The protocol must be 18 characters: five digits for the agency (not all zeros), five digits
	 * for the progressive, and eight digits that pass Util.controlloData and are not all zeros.
	 * The last four characters of those eight must equal ANNO_RIFERIMENTO-1 through
	 * ANNO_RIFERIMENTO+4. With reference year Y, a value ending in Y+5 fails.
	 */
	private void controlloProtocolloPoste() {
		boolean errore = false;
		// A wrong length skips the substring steps, so substring(10,18) never runs on a shorter
		// value.
		if (S(protocollo).length() != 18) {
			errore = true;
		}
		else {
			String agenzia = S(protocollo).substring(0,5);
			String progr = S(protocollo).substring(5, 10);
			String dataPoste = S(protocollo).substring(10, 18);
			if (!Util.isNumericoAssoluto(agenzia) || (agenzia.equals("00000"))) errore = true;
			if (!Util.isNumericoAssoluto(progr)) errore = true;
			if (!Util.isNumericoAssoluto(dataPoste) || !Util.controlloData(dataPoste) || dataPoste.equals("00000000"))  {
				errore = true;
			}  else {
				if ((Util.valoreDouble(dataPoste.substring(4))!=Costanti.ANNO_RIFERIMENTO)&&(Util.valoreDouble(dataPoste.substring(4))!=Costanti.ANNO_RIFERIMENTO-1)
						&&(Util.valoreDouble(dataPoste.substring(4))!=Costanti.ANNO_RIFERIMENTO+1)
						&&(Util.valoreDouble(dataPoste.substring(4))!=Costanti.ANNO_RIFERIMENTO+2)
						&&(Util.valoreDouble(dataPoste.substring(4))!=Costanti.ANNO_RIFERIMENTO+3)
						&&(Util.valoreDouble(dataPoste.substring(4))!=Costanti.ANNO_RIFERIMENTO+4)) errore = true;
			}
		}
		// Any number of failures produce a single 1020 on the protocol field.
		if (errore) DIA(16,"1020",restituisciCodiceCampo("XX"+protocollo),S(protocollo),"");
	}
	
}
