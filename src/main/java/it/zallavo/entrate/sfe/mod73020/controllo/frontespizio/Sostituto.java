package it.zallavo.entrate.sfe.mod73020.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSostituto;

/**
 * Checks the frontispiece data of the withholding agent: tax code, names, office code and
 * domicile, recording each failure through DIA.
 */
public class Sostituto extends ControlloFrontespizio implements Costanti730, IndexCasella, IndexSostituto, IndexSoggettoAss {
	/**
	 * @param trace
	 * @param doc   Documento da liquidare
	 *              <p>
	 *              Crea un oggetto Sostituto a partire da un documento SFE caricato
	 */
	public Sostituto(Trace trace, ContenutoDocumento doc) {
		this(trace, new DatiFrontespizio(doc));
	}

	/**
	 * @param trace
	 * @param doc   Dati del frontespizio da liquidare
	 *              <p>
	 *              Crea un oggetto Sostituto a partire dai dati del frontespizio
	 */
	public Sostituto(Trace trace, DatiFrontespizio doc) {
		super(trace, doc);
	}

	@Override
	public void liquida() {
		int index = 0;
		String sede = "";
		// CONTROLLO DATI SOGGETTO SOSTITUTO QUANDO NON SONO ATTI DI INSIEME
		if (dati.I(147)==0 || !dati.S(146).equals("A")) {
		// codice fiscale del sostituto
		index=63;
        // The tax code is read first because isSostitutoPf, derived from it, decides which field
        // error 2861 points to.
        String cfSost = dati.S(index);
        boolean isSostitutoPf = false;
        if (Util.isNonValorizzato(cfSost))
            // ERRORE 1014 nel caso in cui il dato obbligatorio non sia valorizzato
        	DIA(d.getInf().BLOCCANTE_NO_BP, "1014", index, "", "");
        else {
            // verifico se il formato è corretto
            if (!Util.controlloCFlegacy(cfSost)) {
                // ERRORE 1013 nel caso in cui il formato del codice fiscale non sia corretto
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1013", index, "", "");
            }
            // verifico se si tratta di una persona fisica
            if (Util.isCFPFlegacy(cfSost))
            	isSostitutoPf = true;
        }
			// Field indexes of surname, first name and company name; all three are checked
			// together, so an empty triple gives only error 2861.
			int indexCognome=64;
			int indexNome=65;
			int indexDenom=66;
		
			int indexSede=78;
			
			boolean noCognome=Util.isNonValorizzato(dati.S(indexCognome));
			boolean noNome=Util.isNonValorizzato(dati.S(indexNome));
			boolean noDenominazione=Util.isNonValorizzato(dati.S(indexDenom));
			
			// Cognome e nome quando il codice fiscale si riferisce ad una persona fisica
			//controllo coerenza con il codice fiscale
			if (noCognome && noNome && noDenominazione){
				// ERRORE 2861 nel caso in cui non siano valorizzati cognome, nome e denominazione
				DIA (d.getInf().BLOCCANTE_NO_BP,"2861", (isSostitutoPf?indexCognome:indexDenom), "", "");
			}
			//controllo tra cognome e nome e denominazione
			if (!noCognome && !noDenominazione)
				// ERRORE  2854 se il campo denominazione e cognome sono entrambi riempiti
				DIA( d.getInf().BLOCCANTE_NO_BP, "2854", indexCognome, "", "");
			// Surname and first name are checked separately against the company name, so filling
			// all three raises both 2854 and 2855.
			if (!noNome && !noDenominazione)
				// ERRORE  2855 se il campo denominazione e nome sono entrambi riempiti
				DIA( d.getInf().BLOCCANTE_NO_BP, "2855", indexNome, "", "");
			// The pairing check applies only without a company name; with one, the 2854 and 2855
			// checks above already cover a filled surname or first name.
			if (noDenominazione)
			{
				// verifica che cognome e nome siano entrambi compilati
				if (noCognome && !noNome)
					// ERRORE 1016 nel caso in cui solo il cognome o solo il nome sia compilato
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", indexCognome, "", "");
				if (noNome && !noCognome)
					// ERRORE 1016 nel caso in cui solo il cognome o solo il nome sia compilato
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", indexNome, "", "");
			}
		
			sede = dati.S(indexSede);
			// Only the literal "0" and "000" count as zero; "00" passes this check and is then
			// accepted as numeric by the next one.
			if (sede.equals("0") || sede.equals("000"))
				// ERRORE 1012 - codice sede valorizzato a zero
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", indexSede, sede, "");
			// An empty office code skips the numeric check; only a non-empty, non-numeric value
			// raises the confirmation 1011.
			if ( sede.length()!=0 && !Util.isNumericoAssoluto(sede) )
				// ERRORE 1011 - codice sede non numerico
				DIA (d.getInf().CONFERMA, "1011", indexSede, sede, "");
			
			//controllo dati di domicilio se non sono attivita di insieme
			if (dati.I(171)!=5) {
				//indirizzo
				index=67;
				// Street, house number and municipality must each be present;
				// controllaPresenzaCampo reports the error for the given index.
				controllaPresenzaCampo(index);
				//numero
				index=68;
				controllaPresenzaCampo(index);
				// comune
				index=71;
				controllaPresenzaCampo( index);
				//cap
				index=73;
				// The postal code is read into sede, reusing the variable; the office code value
				// is not needed after this point.
				sede = dati.S(index);
				// "0" and "00000" are treated as zero; an empty postal code passes here and also
				// skips the numeric check below.
				if (sede.equals("0") || sede.equals("00000")) 
					// ERRORE 1012 - cap valorizzato a zero
					DIA (d.getInf().BLOCCANTE_NO_BP, "1012", index, sede, "");
				if ( sede.length()!=0 && !Util.isNumericoAssoluto(sede) )
					// ERRORE 1011 - cap non numerico
					DIA (d.getInf().CONFERMA, "1011", index, sede, "");				
			}
			else
			{
				// azzero dati di domicilio
				for (int i=67; i<indexSede; i++)
					inserisciValore(  "" , i);
			}
		}
	}	
}
