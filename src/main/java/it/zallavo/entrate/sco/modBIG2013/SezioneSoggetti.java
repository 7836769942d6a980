/*
 * Checks section BG of a declaration, one module at a time, and raises a diagnostic through DIA
 * for each rule that fails, for example 1016 when a required field is missing. liquidaComponente
 * addresses each field by a key made of the section, the row, the field number and the module. It
 * checks the tax code, the BG002 type and the BG003 qualifier, then hands the personal data to
 * liquidaDatiAnagrafici. That method chooses between the person fields and the entity fields from
 * the tax code and from whether BG011 is present, and it may check the code against the personal
 * data through CF. liquidaCF raises its missing-code diagnostic only if impostaCFAssente has
 * already set isCfAssente.
 */
package it.zallavo.entrate.sco.modBIG2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe che effettua i controlli sulla sezione soggetti (quadro BG).
 */
public class SezioneSoggetti extends Sezione {

	/**
	 * In this class only cf is read, by impostaCFAssente; the same names in liquidaDatiAnagrafici
	 * are local variables holding field keys, not these fields.
	 */
	String cf;
    String cognome;
    String nome;
    String denominazione;
    String sesso;
    String dataNascita;
    String comuneNascita;
    String provinciaNascita;
    String comuneDomFiscale;
    String provinciaDomFiscale;

    /**
     * Indica se il codice fiscale risulta essere assente (vuoto)
     */
    protected boolean isCfAssente = false;

    public SezioneSoggetti(
        Trace trace,
        ContenutoDocumento doc,
        long numMaxMod,
        int primaRiga)
    {
		// "BG" is passed to Sezione as the section code; every field key built below begins with
		// quadro.
		super(trace, doc, "BG", numMaxMod, primaRiga);
    }
	
    /**
     * Validates every module of the section, from 1 to getNumMaxMod inclusive; with a maximum of
     * zero nothing is checked.
     */
    protected void liquidaComponente()
    {
		// The row is formatted once at width 3 and the module at width 8, and both take part in
		// every field key of the module.
		String riga = Util.formNum(3, primaRiga);
		String[] tipoSoggetto = null; 

		for (int numMod=1; numMod<=this.getNumMaxMod(); numMod++)
		{
			String modulo = Util.formNum(8, numMod);

			//BG001
			String codice = quadro + riga + "001" + modulo; 
			if (!doc.dich.esisteCampo(codice))
			{
				DIA(16, "1016", codice, "", "");
			}
			else if (S(codice).equals(S("B2"))) //Se il codice fiscale coincide con quello in B2
			{
				DIA(16, "5015", codice, "", "");
			}
			// BG002
			codice = quadro + riga + "002" + modulo;
			// With currentSystem 1 the entered BG002 is validated against B13; otherwise BG002 is
			// written from B13 (1 gives 2, while 2 or 3 gives 1), so the BG003 check below reads
			// the derived value, and any other B13 leaves BG002 untouched.
			if (BaseTelem.currentSystem == 1) {
				if (!doc.dich.esisteCampo(codice))
				{
					DIA(16, "1016", codice, "", "");
				}
				else
				{
					if ((I("B13")==1) && (I(codice)==1))
					{
						DIA(16, "5013", codice, S(codice), "");
					}
					if (((I("B13")==2) || (I("B13")==3)) && (I(codice)==2))
					{
						DIA(16, "5014", codice, S(codice), "");
					}		
				}
			} 
			else {
				// Se B13 e' uguale a 1 => BG002=2
				if(I("B13") == 1) {
					doc.dich.scriviValoreCampo(codice, "2");
				}
				// Se B13 e' uguale a 2 o 3 => BG002=1
				if(I("B13") == 2 || I("B13") == 3) {
					doc.dich.scriviValoreCampo(codice, "1");
				}
			}

			// BG003
			codice = quadro + riga + "003" + modulo;
			if (!doc.dich.esisteCampo(codice))
			{
				DIA(16, "1016", codice, "", "");
			}
			else
			{
				// Reset for each module so that the previous module's list is not reused; when
				// BG002 is neither 1 nor 2 the list stays null and BG003 is not checked at all.
				tipoSoggetto = null;
				if (I(quadro+riga+"002"+modulo) == 1)
				{
					tipoSoggetto = new String[]{"A","B","C","D"};
				} 
				
				if (I(quadro+riga+"002"+modulo) == 2)
				{ 
					tipoSoggetto = new String[]{"E","F","G","H","I","L"};
				}
				if (tipoSoggetto != null && !controlloQualificaTipo(S(codice), tipoSoggetto))
				{
					DIA(16, "1012", codice, S(codice), "");
				}
			}
			//BG001, BG004, BG005, BG006, BG007, BG008, BG009, BG011, BG012, BG013
			liquidaDatiAnagrafici(riga, modulo);
			
			//Se BG003 vale B oppure D => BG015 deve essere presente
			if (S(quadro+riga+"003"+modulo).equals("B") || S(quadro+riga+"003"+modulo).equals("D")) 
			{
				// Qualifier B or D requires BG015; the next block covers the reverse case, where
				// BG015 is filled with any other qualifier and gets 5046.
				if (!doc.esisteCampo(quadro+riga+"015"+modulo))
				{
					DIA(16, "1016", quadro+riga+"015"+modulo, "", "");
				}
			}
			//Se BG003 vale diverso da B oppure D => se BG015 valorizzato  => 5046
			if (doc.esisteCampo(quadro+riga+"015"+modulo))
			{
				if (!S(quadro+riga+"003"+modulo).equals("B") && !S(quadro+riga+"003"+modulo).equals("D"))
				{
					DIA(16, "5046", quadro+riga+"015"+modulo, "", "");
				}
			}
		}
    }//fine liquida
    
    //BG001, BG004, BG005, BG006, BG007, BG008, BG009, BG011, BG012, BG013
    private void liquidaDatiAnagrafici(String riga, String modulo) {

	    // Each local holds the key of a field, not its value; the value is read later through S, L
	    // or esisteCampo.
	    String cf               = quadro + riga + "001" + modulo;
	    String cognome          = quadro + riga + "004" + modulo;
	    String nome             = quadro + riga + "005" + modulo;
	    String denominazione    = quadro + riga + "011" + modulo;
	    String sesso            = quadro + riga + "006" + modulo;
	    String dataNascita      = quadro + riga + "007" + modulo;
	    String comuneNascita    = quadro + riga + "008" + modulo;
	    String provinciaNascita = quadro + riga + "009" + modulo;
	    String comuneDomFiscale     = quadro + riga + "012" + modulo;
	    String provinciaDomFiscale  = quadro + riga + "013" + modulo;

        // Runs before the branches below, so the missing-code check applies whichever kind of
        // subject is found.
        liquidaCF(cf, cognome, nome, comuneNascita, dataNascita, sesso);
        
	    boolean controlliDaFare = false;
        // A code that passes isNumericoAssoluto together with a present BG011 marks an entity, and
        // every filled person field gets 1316 with its value; in every other case, including such
        // a code without BG011, the filled entity fields get 1316 and the person checks follow.
        if (Util.isNumericoAssoluto(S(cf)) && doc.esisteCampo(denominazione))
        {
        	
        	String codice = cognome;
        	if (doc.esisteCampo(codice)) 
			{
				DIA(16, "1316", codice, S(codice), "");
			}
        	codice = nome;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, S(codice), "");
			}
        	codice = provinciaNascita;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, S(codice), "");
			}
        	codice = comuneNascita;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, S(codice), "");
			}
        	codice = dataNascita;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, S(codice), "");
			}
        	codice = sesso;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, S(codice), "");
			}
        	
        } else {
        	
        	String codice = denominazione;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, "", "");
			}
        	codice = comuneDomFiscale;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, "", "");
			}
        	codice = provinciaDomFiscale;
        	if (doc.esisteCampo(codice)) 
        	{
				DIA(16, "1316", codice, "", "");
			}

			// Set only in this branch, so the required person fields and the congruence check
			// apply only to subjects not taken as entities.
			controlliDaFare = true;
        }
        
		if (controlliDaFare) {
			if (!doc.dich.esisteCampo(cognome))
			{
				DIA(16, "1016", cognome, "");
			}
			if (!doc.dich.esisteCampo(nome)) 
			{
				DIA(16, "1016", nome, "");
			}
			if (!doc.dich.esisteCampo(provinciaNascita)) 
			{
				DIA(16, "1016", provinciaNascita, "");
			}

			// The birth town is required only when a province is given and it is not EE; a missing
			// province has already been reported just above.
			if (doc.dich.esisteCampo(provinciaNascita)
			        && !"EE".equals(S(provinciaNascita)) 	// Se provinciaNascita e' valorizzata e diversa da EE
				&& !doc.dich.esisteCampo(comuneNascita)) 	  { // Se comuneNascita non e' valorizzato
				DIA(16, "1016", comuneNascita, "");
			}

			if (!doc.dich.esisteCampo(dataNascita)) 
			{
				DIA(16, "1016", dataNascita, "");
			}
			if (!doc.dich.esisteCampo(sesso)) 
			{
				DIA(16, "1016", sesso, "");
			}
			// Only a 16-character code is compared with the personal data; shorter codes skip the
			// CF check.
			if (16 == S(cf).length()) {
				// Controllo congruenza CF con dati anagrafici
				controllaCongruenzaCFDatiAnagrafici(cf, cognome, nome, 
						provinciaNascita, comuneNascita, dataNascita, sesso);
			}

		} else {
			// An entity needs its name and both domicile fields; each missing one is reported
			// separately.
			if (!doc.dich.esisteCampo(denominazione)) 
			{
				DIA(16, "1016", denominazione, "");
			}
			if (!doc.dich.esisteCampo(comuneDomFiscale)) 
			{
				DIA(16, "1016", comuneDomFiscale, "");
			}
			if (!doc.dich.esisteCampo(provinciaDomFiscale))
			{
				DIA(16, "1016", provinciaDomFiscale, "");
			}
		}
    }

	/**
	 * Segnala il codice fiscale assente quando i dati anagrafici
	 * (cognome, nome, comune di nascita, data di nascita e sesso)
	 * non sono tutti valorizzati.
	 *
	 * @param cf
	 * @param cognome
	 * @param nome
	 * @param comuneNascita
	 * @param dataNascita
	 * @param sesso
	 */
    protected void liquidaCF(String cf, String cognome, String nome, 
    		String comuneNascita, String dataNascita, String sesso) {
    	// Stays true unless surname, name, birth town, a positive birth date and sex are all
    	// filled.
    	boolean errore = true;

    	String codice = S(cf);
	    
	    if (S(cognome).length() > 0 &&
				S(nome).length() > 0 &&
				S(comuneNascita).length() > 0 &&
				L(dataNascita)>0 &&
				S(sesso).length() > 0
				) errore = false;
	    
		// The code is reported missing only when the personal data are incomplete and isCfAssente
		// was set beforehand.
		if (errore && isCfAssente) {
  			DIA(16, "1016", codice, "");
		}
	}

	// Segna il codice fiscale come assente se risulta vuoto.
	protected void impostaCFAssente() {
		// Reads the instance field cf, not a field key; the flag is only ever set here, never
		// cleared.
		if (S(cf).length() == 0) isCfAssente = true;
	}

	
	private void controllaCongruenzaCFDatiAnagrafici(String cf, String cognome, String nome, 
			String provinciaNascita, String comuneNascita, String dataNascita, String sesso) {

		// The date is split as DDMMYYYY, so "15031980" gives day 15, month 3 and year "1980"; an
		// absent date becomes "00000000", while a value shorter than 8 characters or with
		// non-digits in the day or month throws.
		String data = "00000000";
		if (L(dataNascita)!=0) data = S(dataNascita);

		CF c = new CF(S(cf), S(cognome),
				S(nome), data.substring(4,8),
				Integer.parseInt(data.substring(2,4)),
				Integer.parseInt(data.substring(0,2)),
				S(sesso), S(comuneNascita), S(provinciaNascita));
	
		// Return codes 5 to 8 each give a warning on a single field, and codes 10 and 11 are
		// reported only when ASSISTENZA is on.
		if (c.getCfCodiceRitorno() == 5) {
			DIA(d.getInf().WARNING_CONTROLLI, "1385", cognome, "", "");
		}
		
		if (c.getCfCodiceRitorno() == 6) {
			DIA(d.getInf().WARNING_CONTROLLI, "1383", nome, "", "");
		}

		if (c.getCfCodiceRitorno() == 7) {
			DIA(d.getInf().WARNING_CONTROLLI, "1384", data, "", "");
		}
		
		if (c.getCfCodiceRitorno() == 8) {
			DIA(d.getInf().WARNING_CONTROLLI, "1384", sesso, "", "");
		}
		if (d.getInf().ASSISTENZA) {
			if (c.getCfCodiceRitorno() == 10) {
				DIA(d.getInf().WARNING_CONTROLLI, "1386", comuneNascita, "", "");	
			}
			if (c.getCfCodiceRitorno() == 11) {
				DIA(d.getInf().WARNING_CONTROLLI, "1387", provinciaNascita, "", "");	
			}
		}
	}

	/**
	 * Linear search with exact, case-sensitive equality; an empty list always returns false.
	 */
	private boolean controlloQualificaTipo(String tipo, String[] tipoSoggetto) {
		
		for (int i = 0; i<tipoSoggetto.length; i++)
		{
			if (tipo.equals(tipoSoggetto[i])) return true;
		}
		return false;
	}
}
