package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Controlli relativi ai dati degli intermediari
 */
public class BanchePoste extends Sezione
{
	/**
	 * Costruttore
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro da liquidare
	 * @param tipoFornitore tipo del fornitore di questa dichiarazione
	 * @param codice_fornitura codice della fornitura
	 * @param file nome file delle risorse
	 */
	public BanchePoste(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String codice_fornitura, String file) {
		// The resource file must be loaded before any of the leggiRisorse calls below, since they
		// read the field codes from it.
		super(d, doc, quadro);
		
		this.tipoFornitore = tipoFornitore; 
		inizializzaRisorse(file);
		
		protocollo = leggiRisorse("protocollo");
		prog_pacco = leggiRisorse("prog_pacco");
		seq_pacco = leggiRisorse("seq_pacco");
		cab_pacco = leggiRisorse("cab_pacco");
		codice_centro_operativo = leggiRisorse("codice_centro_operativo");
		
		// Fornitore types 7 and 8 are the only ones treated as banks or post offices; every other
		// type stops after the protocol check.
		if (tipoFornitore==7 || tipoFornitore==8)
			banchePoste = true;
	}
	
	/**
	 * Specifica i controlli da eseguire in questa sezione
	 */
	protected void liquidaComponente() {
		// Protocollo dell'invio a cui appartiene questa dichiarazione
		if (tipoFornitore==7)
			controlloProtocolloPoste();
		else
			if (S(protocollo).length()!=0)
				DIA(16, "1300", restituisciCodiceCampo("XX" + protocollo), S(protocollo), "");
		
		// i controlli seguenti valgono solo per banche e poste
		if (!banchePoste) return;
		
		// progressivo del pacco: obbligatorio; per il tipo 7 le prime due cifre devono essere tra 01 e 12
		if (L(prog_pacco)==0) 
			DIA(16, "1016", restituisciCodiceCampo("XX" + prog_pacco), S(prog_pacco), "");
		else if (tipoFornitore==7 && ((S(prog_pacco).length()<2 || !Util.isNumericoAssoluto(S(prog_pacco).substring(0,2)) || Integer.parseInt(S(prog_pacco).substring(0,2))==0 || (Integer.parseInt(S(prog_pacco).substring(0,2))>12))))
			DIA(16, "1020", restituisciCodiceCampo("XX" + prog_pacco), S(prog_pacco), "");
		// sequenza del pacco: obbligatoria e non superiore a 100
		if (L(seq_pacco)==0) DIA(16, "1016", restituisciCodiceCampo("XX" + seq_pacco), S(seq_pacco), "");
		// This check is not an else of the one above, so a value over 100 is still reported when
		// it is non-zero.
		if (L(seq_pacco)>100) DIA(16, "1020", restituisciCodiceCampo("XX" + seq_pacco), S(seq_pacco), "");
		// CAB obbligatorio per il tipo 8
		if (tipoFornitore==8 && L(cab_pacco)==0) DIA(16, "1016", restituisciCodiceCampo("XX" + cab_pacco), "", "");
		if (S(codice_centro_operativo).length()==0) DIA(16, "1016", restituisciCodiceCampo("XX" + codice_centro_operativo), "", "");
	}

	private String protocollo; // protocollo dell'invio a cui appartiene questa dichiarazione
	private String prog_pacco; // progressivo del pacco comunicato da banca o poste
	private String seq_pacco;  // sequenza del pacco
	private String cab_pacco;  // CAB dell'ufficio che riceve
	private String codice_centro_operativo; // codice del centro operativo
	
	// tipo fornitore
	private int tipoFornitore;
	
	// target della fornitura
	private boolean banchePoste = false;
	
	/**
	 * Controlla il protocollo delle poste: lunghezza 18, agenzia, progressivo e data
	 */
	private void controlloProtocolloPoste() {
		// <prot-poste> <agenzia>99999</agenzia> - non uguale a 00000
		//			   <prot>99999</prot> - numerico
		//			   <data>ddmmyyyy</data> - data valida, anno tra l'anno di riferimento -1 e +4
		// </prot-poste>
		boolean errore = false;
		
		// The protocol must be exactly 18 characters: 5 for the agency, 5 for the progressive and
		// 8 for the date in ddmmyyyy form.
		if (S(protocollo).length()!=18) 
			errore = true;
		else
		{
			String agenzia = S(protocollo).substring(0,5);
			String progr = S(protocollo).substring(5,10);
			String dataPoste = S(protocollo).substring(10,18);
		
	        // The agency must be numeric and not all zeros, so "00000" is rejected even though it
	        // is numeric.
	        if (!Util.isNumericoAssoluto(agenzia) || agenzia.equals("00000"))
	        	errore = true;
	        
	        
	        if (!Util.isNumericoAssoluto(progr))
	        	errore = true;
	        
	        // The zero date is rejected explicitly even when controlloData would accept it.
	        if (!Util.isNumericoAssoluto(dataPoste) || !Util.controlloData(dataPoste) || dataPoste.equals("00000000"))
	        	errore = true;
	        else
	        {
	        	// The year is read from characters 4 to 8 of ddmmyyyy and must fall between
	        	// ANNO_RIFERIMENTO-1 and ANNO_RIFERIMENTO+4. For example, with a reference year of
	        	// 2012 the accepted years are 2011 to 2016.
	        	if (
					Util.valoreDouble(dataPoste.substring(4,8))!=d.getInf().ANNO_RIFERIMENTO 
					&& Util.valoreDouble(dataPoste.substring(4,8))!=d.getInf().ANNO_RIFERIMENTO-1
					&& Util.valoreDouble(dataPoste.substring(4,8))!=d.getInf().ANNO_RIFERIMENTO+1
					&& Util.valoreDouble(dataPoste.substring(4,8))!=d.getInf().ANNO_RIFERIMENTO+2
					&& Util.valoreDouble(dataPoste.substring(4,8))!=d.getInf().ANNO_RIFERIMENTO+3
					&& Util.valoreDouble(dataPoste.substring(4,8))!=d.getInf().ANNO_RIFERIMENTO+4)
	        		errore = true;
	        }
		}
			   
		// All the protocol errors share one diagnostic, 1020, which is emitted at most once per
		// protocol.
		if (errore)
			DIA(16, "1020", restituisciCodiceCampo("XX" + protocollo), S(protocollo), "");
	}

}
