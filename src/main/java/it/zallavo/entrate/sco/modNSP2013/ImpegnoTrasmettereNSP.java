/*
 * Checks the intermediary's commitment to transmit. Its field codes are read from a resource file
 * when the section is built. The checks run whenever the supplier has type 10 and is neither the
 * taxpayer nor a qualifying representative. Otherwise they run only when the section has at least
 * one field filled in. The intermediary code, the commitment box and the date are required, and
 * the date must lie between the given first day and the current date.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ImpegnoTrasmettereNSP extends Sezione
{
	private int tipoFornitore;
	private String CF;
	private String CF_fornitore;
	private String CF_rappresentante;
	private String CF_intermediario;
	private String codice_carica;
	private String casella_impegno;
	private String data_impegno;
	private String primo_giorno_impegno;
	
	/**
	 * The error code is built from the field number: 150 gives "XXX50", 205 gives "XXY05" and 42
	 * gives "XXB42". A well-formed numeric date outside the range gets 1012, and a malformed one
	 * gets 1015. The method returns 0.
	 */
	private int verificaData(int codiceCampo, String dataInizio, String dataFine)
	    {
		// verifica di formato e di correttezza della data
		int rc=0;
		String data = S("B" + codiceCampo);
		String codiceErrore = "";

		if( codiceCampo > 99 && codiceCampo <= 199)
		codiceErrore = "XXX" + Util.formNum(2, codiceCampo - 100);
		else
		    {
			if( codiceCampo > 199)
			codiceErrore = "XXY" + Util.formNum(2, codiceCampo - 200);
			else
			codiceErrore = "XXB" + Util.formNum(2, codiceCampo);
		    }
		
		if (data.length() != 0 && !Util.controlloData(data))
		    DIA(16, "1015", codiceErrore, data);
		else 
		{	
        	    if (data.length() != 0 && Util.isNumericoAssoluto(data) && Util.controlloData(data) && !Util.isData1compresatraData2eData3(data, dataInizio, dataFine))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceErrore, data);
        	}
		
		return rc;
	    }
	
    /**
     * Each resource value is a field code made of one leading character and a number.
     * liquidaComponente relies on this when it parses substring(1) as an int.
     */
    public ImpegnoTrasmettereNSP(Trace d, ContenutoDocumento doc, String quadro,
	    String file,int tipoFornitore,String CF_fornitore, String primo_giorno_impegno) {
	super(d, doc, quadro);
	inizializzaRisorse(file);
	this.tipoFornitore=tipoFornitore;
	this.CF_fornitore=CF_fornitore.trim();
	CF = this.leggiRisorse("CF");
	CF_rappresentante=leggiRisorse("CF_rappresentante");
	CF_intermediario=this.leggiRisorse("CF_intermediario");
	codice_carica=this.leggiRisorse("codice_carica");
	casella_impegno=this.leggiRisorse("casella_impegno");
	data_impegno=this.leggiRisorse("data_impegno");
	this.primo_giorno_impegno=primo_giorno_impegno;
    }

    protected void liquidaComponente() {
	// Only the role codes 2, 3, 4, 5, 7 and 11 let a matching representative count as the
	// supplier.
	boolean rappresentantePersonale=L(codice_carica)==2
			|| L(codice_carica)==3
			|| L(codice_carica)==4
			|| L(codice_carica)==5
			|| L(codice_carica)==7
			|| L(codice_carica)==11;
	
	boolean personale=CF_fornitore.equals(S(CF)) || (CF_fornitore.equals(S(CF_rappresentante)) && rappresentantePersonale);
	// This is true when record B has at least one field between the intermediary-code field number
	// and the date field number.
	boolean esisteSezione=Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)),Integer.parseInt(data_impegno.substring(1)));
	
	// For example, when the supplier type is 1 and the section is empty, nothing is checked. When
	// the type is 10 and the supplier is a third party, the checks run even on an empty section.
	if(tipoFornitore!=10 || personale)
	    if(!esisteSezione)
		return;
	
	String codice;

	    codice = CF_intermediario;
	    if (S(codice).length() == 0)
		DIA(16, "1014", restituisciCodiceCampo("XX" + codice), "");

	    codice = casella_impegno;
	    if (!codice.equals("") && L(codice) == 0)
		DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
		
	    codice = data_impegno;
	    if (L(codice) == 0) {
		DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
	    } else {
		// The range check is skipped when no first day is given.
		if(primo_giorno_impegno.length()!=0)
		this.verificaData(Integer.parseInt(data_impegno.substring(1)), primo_giorno_impegno, Util.getDataCorrente());
		
	    }
    }
}
