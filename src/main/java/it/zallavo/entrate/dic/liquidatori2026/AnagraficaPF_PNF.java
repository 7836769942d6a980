/*
 * Chooses between natural-person and non-person checks from the CF value. When the CF is not a
 * natural-person code per Util.isCFPFlegacy, any filled personal field gets 1316 and AnagraficaPNF
 * runs. Otherwise a filled name of entity gets 1316 and AnagraficaPF runs. The delegate is built
 * and run inside liquidaComponente, and subclasses swap it through liquidaPF and liquidaPNF.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class AnagraficaPF_PNF extends Sezione {
	
	protected int tipoFornitore;
	
	protected String  CF;
	/**
	 * Kept so that liquidaPF can pass the same resource to AnagraficaPF, which loads it again
	 * itself.
	 */
	protected String file;
	
	protected String denominazione;

	private String cognome;
	private String nome;
	private String comuneNascita;
	private String provinciaNascita;
	private String  dataNascita;
	private String  sesso;
	private int rc;
	private int rcFinestra;				
	
	public AnagraficaPF_PNF (Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) 
	{
		this(trace,doc,quadro,tipoFornitore,file,rc,rc);
	}
	
	protected AnagraficaPF_PNF (Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra) 
	{
		super(trace, doc, quadro);

		inizializzaRisorse(file);

		this.tipoFornitore=tipoFornitore;
		this.file=file;
		
		CF=leggiRisorse("CF");
		denominazione=leggiRisorse("denominazione");
		cognome=leggiRisorse("cognome");
		nome=leggiRisorse("nome");
		comuneNascita=leggiRisorse("comuneNascita"); 
		provinciaNascita=leggiRisorse("provinciaNascita");
		dataNascita=leggiRisorse("dataNascita");
		sesso=leggiRisorse("sesso");

		this.rc=rc;
		this.rcFinestra=rcFinestra;
		
	}
	
	protected void liquidaComponente() {
		
		// The CF value decides the branch. An empty or malformed CF goes to the non-person path
		// unless isCFPFlegacy accepts it.
		if (!Util.isCFPFlegacy(S(CF)))
		{
			String codice=cognome;
			if (S(codice).length()!=0)  			DIA(rcFinestra, "1316",restituisciCodiceCampo("XX"+codice), "");
			codice=nome;
			if (S(codice).length()!=0)  			DIA(rcFinestra, "1316",restituisciCodiceCampo("XX"+codice), "");
			codice=comuneNascita;
			if (S(codice).length()!=0)  			DIA(rc, "1316",restituisciCodiceCampo("XX"+codice), "");
			codice=dataNascita;
			if (L(codice)!=0) 						DIA(rc, "1316",restituisciCodiceCampo("XX"+codice), "");
			codice=sesso;
			if (S(codice).length()!=0)  			DIA(rc, "1316",restituisciCodiceCampo("XX"+codice), "");
			liquidaPNF();
			
		}
		else
		{
			
		String codice=denominazione;
		if (S(codice).length()!=0)  				DIA(rcFinestra, "1316",restituisciCodiceCampo("XX"+codice), "");
		
		
		liquidaPF();
		}
		
		
	}

	
	///////////////////////////// METODI AGGIUNTIVI RISPETTO ALL GENERICO //////////////////////////
	
	protected void liquidaPF() {
		// Passes rc once, so the delegate's rcFinestra equals rc, and soggetto_estero is false.
		Sezione sez=new AnagraficaPF(d, doc, quadro, tipoFornitore, file, rc);
		sez.liquida();
	}


	protected void liquidaPNF() {
		// Passes the field codes already read here, since AnagraficaPNF does not read resources
		// itself.
		Sezione sez=new AnagraficaPNF(d, doc, quadro, tipoFornitore, CF, denominazione, rc);
		sez.liquida();
	}

	

}
