package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * This section validates the representative's block. The checks run only when the representative
 * is mandatory or at least one of its fields, from CF through ultimo_campo, is filled.
 */
public class Rappresentante extends Sezione {
	private String CF;
	private String ultimo_campo;
	private String codiceCarica;
	private String telefono;
	
	String codiceStatoEstero;
	String statoEstero;
	String localitaEstera;
	String indirizzoEstero;
	boolean residenzaAmmessa;
	
	private boolean rappresentanteDaControllare=false;

	/**
	 * Controlli del Rappresentante. Dove si prevede la residenzaAmmessa e il valore di BP vale quello definito da BLOCCANTE_NO_BP.
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param tipoFornitore Tipo di fornitore
	 * @param file Nome del file di proprietà da cui si deve prendere il testo del campo
	 * @param rappresentanteObbligatorio true se il rappresentante è obbligatorio e false altrimenti
	 */
	public Rappresentante(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio){
		this(d, doc, quadro, tipoFornitore, file, rappresentanteObbligatorio, true);
	}

	/**
	 * Controlli del Rappresentante. Il valore di BP vale quello definito da BLOCCANTE_NO_BP.
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param tipoFornitore Tipo di fornitore
	 * @param file Nome del file di proprietà da cui si deve prendere il testo del campo
	 * @param rappresentanteObbligatorio true se il rappresentante è obbligatorio e false altrimenti
	 * @param residenzaAmmessa true se la residenza estera è ammessa e false altrimenti
	 */
	public Rappresentante(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio, boolean residenzaAmmessa){
		this(d, doc, quadro, tipoFornitore, file, rappresentanteObbligatorio, residenzaAmmessa, false);
	}

	/**
	 * Controlli del Rappresentante. Il valore di BP vale quello definito da BLOCCANTE_NO_BP.
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param tipoFornitore Tipo di fornitore
	 * @param file Nome del file di proprietà da cui si deve prendere il testo del campo
	 * @param rappresentanteObbligatorio true se il rappresentante è obbligatorio e false altrimenti
	 * @param residenzaAmmessa true se la residenza estera è ammessa e false altrimenti
	 * @param rappresentanteEstero true se il rappresentante è estero e false altrimenti
	 */
	public Rappresentante(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio, boolean residenzaAmmessa, boolean rappresentanteEstero){
		super(d,doc,quadro);
		inizializzaRisorse(file);
	  
		CF = leggiRisorse("CF");
		codiceCarica = leggiRisorse("codiceCarica");
		String cognome = leggiRisorse("cognome");
		String nome = leggiRisorse("nome");
		String comuneNascita = leggiRisorse("comuneNascita");
		String provinciaNascita = leggiRisorse("provinciaNascita");
		String dataNascita = leggiRisorse("dataNascita");
		String sesso = leggiRisorse("sesso");		
		codiceStatoEstero = leggiRisorse("codiceStatoEstero");
		statoEstero = leggiRisorse("statoEstero");
		localitaEstera = leggiRisorse("localitaEstera");
		indirizzoEstero = leggiRisorse("indirizzoEstero");
		telefono = leggiRisorse("telefono");
	  
		// ultimo_campo is the upper bound of the range tested for any filled field. It is the
		// telephone field, or the foreign address when no telephone key is configured, or the
		// birth province when no foreign state code is configured. The last check wins, so a
		// missing foreign state code overrides both earlier choices.
		ultimo_campo=telefono;
		if(telefono.equals("")) ultimo_campo = indirizzoEstero;
		if(codiceStatoEstero.equals("")) ultimo_campo = provinciaNascita;
	  
		// This must run after CF and ultimo_campo are set, because the range check reads both.
		impostaRappresentanteDaControllare(rappresentanteObbligatorio);
		this.residenzaAmmessa=residenzaAmmessa;
		
		if(rappresentanteDaControllare){
			// A missing fiscal code is reported only for a domestic representative. A foreign one
			// may lack it.
			if(!doc.esisteCampo(CF) && !rappresentanteEstero)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+CF),"");
      
			Sezione anagrafica = new AnagraficaPF(d, doc, quadro, tipoFornitore, file, d.getInf().BLOCCANTE_NO_BP, rappresentanteEstero);
			// The anagraphic section is skipped only when the CF key maps to "B2" and none of the
			// personal fields exists in the document. In every other case it is added to the
			// checks.
			if(!(S(CF).equals(S("B2"))&& !doc.esisteCampo(cognome) && !doc.esisteCampo(nome) && !doc.esisteCampo(provinciaNascita) && !doc.esisteCampo(comuneNascita) && !doc.esisteCampo(dataNascita) && !doc.esisteCampo(sesso)))
				aggiungi(anagrafica);
		}
	}

	@Override
	protected void liquidaComponente(){
		if(rappresentanteDaControllare){
			// An absent CF is not flagged here, because the constructor already reported it. Only
			// a value that is present but malformed is rejected, with level 4.
			if(doc.esisteCampo(CF) && !Util.isCFPF(S(CF)))
				DIA(4,"1312",restituisciCodiceCampo("XX"+CF),S(CF));
			
			String codice=codiceCarica;
			if(L(codice)==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
		}
		
		// Any foreign residence field triggers the checks. Either the foreign residence is refused
		// outright, or both the state code and the foreign address become required.
		if(doc.esisteCampo(codiceStatoEstero)||doc.esisteCampo(statoEstero)||doc.esisteCampo(localitaEstera)||doc.esisteCampo(indirizzoEstero)){
			if(!residenzaAmmessa)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1838",restituisciCodiceCampo("XX"+codiceStatoEstero),"");
			else{
				String codice = codiceStatoEstero;
				if(!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");

				codice = indirizzoEstero;
				if(!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
			}
		}
		
		String codice=telefono;
		// An empty telephone is allowed. A filled one must be numeric, otherwise it is reported
		// with level 16.
		if(S(codice).length()>0 && !Util.isNumericoAssoluto(S(codice)))
			DIA(16,"1011",restituisciCodiceCampo("XX"+codice),S(codice));
	}

	private void impostaRappresentanteDaControllare(boolean rappresentanteObbligatorio){
		// The resource keys are parsed as a letter followed by a field number: "B12" becomes 12. A
		// key without a numeric tail after its first character throws NumberFormatException, and
		// so does an empty key.
		if(rappresentanteObbligatorio||Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF.substring(1,CF.length())), Integer.parseInt(ultimo_campo.substring(1,ultimo_campo.length()))))
	    	rappresentanteDaControllare = true;
	}
}
