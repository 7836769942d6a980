/*
 * Checks the personal data of a natural person whose field codes come from a resource file. If the
 * CF is missing, liquidaCF reports it. The other personal fields are required except for supplier
 * types 7 and 8 with a valid CF. In context 0 the data is then checked against the CF. The
 * constructors chain down to the protected one, which reads the codes and then calls the
 * overridable impostaCFAssente, so subclasses can redefine what "absent CF" means.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class AnagraficaPF extends Sezione {

	protected int tipoFornitore;
	
	protected String  CF;
	protected String cognome;
	protected String nome;
	protected String comuneNascita;
	protected String provinciaNascita;
	protected String  dataNascita;
	protected String  sesso;
	
	/**
	 * DIA levels: rc is used for CF, birth place, date and sex; rcFinestra for surname and name.
	 * The shorter constructors set rcFinestra equal to rc.
	 */
	protected int rc;
	protected int rcFinestra;				
	
	protected boolean isCfAssente=false;
	protected boolean banchePoste=false;
	protected boolean isSoggettoEstero = false;

	public AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc)
	{
		this(trace,doc,quadro,tipoFornitore,file,rc,rc);
		
	}
	public AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, boolean soggetto_estero)
	{
		this(trace,doc,quadro,tipoFornitore,file,rc,rc,soggetto_estero);
		
	}
	
	public AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra) {
		this(trace,doc,quadro,tipoFornitore,file,rc,rcFinestra,false);
	}
	
	protected AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra, boolean soggetto_estero) {
		super(trace, doc, quadro);

		// Must run before the leggiRisorse calls, which read from the loaded resource.
		inizializzaRisorse(file);
		
		this.tipoFornitore=tipoFornitore;
		
		// These fields hold field codes, not values: S() and L() read the values, and
		// restituisciCodiceCampo receives "XX" plus the code.
		CF=leggiRisorse("CF");
		cognome=leggiRisorse("cognome");
		nome=leggiRisorse("nome");
		comuneNascita=leggiRisorse("comuneNascita");
		provinciaNascita=leggiRisorse("provinciaNascita");
		dataNascita=leggiRisorse("dataNascita");
		sesso=leggiRisorse("sesso");

		this.rc=rc;
		this.rcFinestra=rcFinestra;
		
		isSoggettoEstero = soggetto_estero;
		// fornitori banche o poste (tipo 7 e 8)
		if ((tipoFornitore==7)||(tipoFornitore==8)) this.banchePoste=true;  
		// Called last because it reads CF, which is set just above; AnagraficaPFContribuente
		// overrides it.
		impostaCFAssente();

	}
	
	protected void liquidaComponente() {

		// Computed before liquidaCF, on the same CF state.
		boolean controlloDaFare = controlloDaFare();
		
		liquidaCF();
		
		if (controlloDaFare) 
		{
			String codice;
			
			// Dati anagrafici obbligatori, salvo banche/poste con CF valido
			codice=cognome;
			if (S(codice).length()==0)  		DIA(rcFinestra, "1016",restituisciCodiceCampo("XX"+codice), "");
			codice=nome;
			if (S(codice).length()==0)  		DIA(rcFinestra, "1016",restituisciCodiceCampo("XX"+codice), "");
			codice=comuneNascita;
			if (S(codice).length()==0)  		DIA(rc, "1016",restituisciCodiceCampo("XX"+codice), "");
			codice=dataNascita;
			// The birth date is read numerically; 0 counts as not filled.
			if (L(codice)==0) 					DIA(rc, "1016",restituisciCodiceCampo("XX"+codice), "");
			codice=sesso;
			if (S(codice).length()==0)  		DIA(rc, "1016",restituisciCodiceCampo("XX"+codice), "");
			
			// The cross-check against the CF runs only when currentContext is 0.
			if (d.getInf().currentContext==0)
			{
				controllaCongruenzaCFDatiAnagrafici();
			}
			
		}
				
	}

	///////////////////////////// METODI AGGIUNTIVI RISPETTO ALL GENERICO //////////////////////////
	
	private boolean controlloDaFare() {
		// Returns false only for supplier types 7/8 whose CF is present and passes
		// controlloCFlegacy; every other case requires the full personal data.
		boolean errore=true;
		if (banchePoste)
		{
			if ( (isCfAssente) || (!Util.controlloCFlegacy(S(CF))) )
			{
				// CF non presente oppure non valido: il controllo va fatto
			}
			else {
				
				// CF valido: i dati anagrafici restano facoltativi
				errore=false;
			}
		}
		
		return errore;
	}

	
	protected void impostaCFAssente() {
		
		if (S(CF).length()==0) 	{ isCfAssente=true; }
	}
	
	protected void liquidaCF() {

		String codice=CF;
		
		boolean errore=true;
		
		// For types 7/8 a missing CF is tolerated when all five personal fields are filled.
		if (banchePoste){
			if (
					( S(cognome).length()>0 )
					&&
					( S(nome).length()>0 )
					&&
					( S(comuneNascita).length()>0 )
					&&
					( L(dataNascita)>0 )
					&&
					( S(sesso).length()>0 )
				)
			{
				errore=false;
			}
		}
		
		// se non ho cf e non posso costruirlo con i dati (fornitori banche/poste) segnala errore
		if (errore)
		{
			// A foreign subject is never reported for a missing CF.
			if (isCfAssente && !isSoggettoEstero)  	DIA(rc, "1016",restituisciCodiceCampo("XX"+codice), "");
		}
	}
	
	
	private void controllaCongruenzaCFDatiAnagrafici() {
		
		String appoggio="";
		
		// per i codici campo che iniziano con 'B' la diagnostica usa il prefisso XX
		if ((CF.charAt(0))=='B')
		{
			appoggio="XX";
		}
			
		String diagn_cognome    = appoggio+cognome;
		String diagn_nome     	= appoggio+nome;
		String diagn_data   	= appoggio+dataNascita;
		String diagn_sesso = appoggio+sesso;
		String diagn_comune    = appoggio+comuneNascita;
		String diagn_prov    = appoggio+provinciaNascita;

		// With no date, "00000000" is used so the substrings and parseInt below still work. For
		// example "15031980" gives "1980", 3 and 15 as the date arguments of CF.
		String data="00000000";
		if (L(dataNascita)!=0)
		{
			data=S(dataNascita);
		}
		CF c=new CF(S(CF),S(cognome),S(nome),data.substring(4,8), Integer.parseInt(data.substring(2, 4)), Integer.parseInt(data.substring(0, 2)) ,S(sesso),S(comuneNascita),S(provinciaNascita));	

		// Each return code maps to one diagnostic on one field; codes 7 and 8 both use 1384, on
		// the date and sex fields respectively.
		if (c.getCfCodiceRitorno()==5)
			DIA(d.getInf().WARNING_CONTROLLI, "1385", restituisciCodiceCampo(diagn_cognome), "", "");
		if (c.getCfCodiceRitorno()==6)
			DIA(d.getInf().WARNING_CONTROLLI, "1383", restituisciCodiceCampo(diagn_nome), "", "");
		if (c.getCfCodiceRitorno()==7)
			DIA(d.getInf().WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_data), "", "");
		if (c.getCfCodiceRitorno()==8)
			DIA(d.getInf().WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_sesso), "", "");

		
		// Codes 10 (birth place) and 11 (province) are reported only when ASSISTENZA is set.
		if (d.getInf().ASSISTENZA) 
		{
			if (c.getCfCodiceRitorno()==10)
				DIA(d.getInf().WARNING_CONTROLLI, "1386", restituisciCodiceCampo(diagn_comune), "", "");
			if (c.getCfCodiceRitorno()==11)
				DIA(d.getInf().WARNING_CONTROLLI, "1387", restituisciCodiceCampo(diagn_prov), "", "");
		}
		
		
	}

	
}
