/*
 * Validates the representative section. The constructor reads the field codes from a resource file
 * and decides whether the section must be checked; if so, it requires the CF field and may attach
 * an AnagraficaPF child section. liquidaComponente later checks the codice carica, the foreign
 * address fields and the telephone. The check flag must be computed after CF and ultimo_campo are
 * set, because it parses both codes, each a one-character prefix followed by a number.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class Rappresentante extends Sezione {

	private String CF;
	private String ultimo_campo;
	private String CFSocDichiarante;
	private String codiceCarica;
	private String telefono;
	String codiceStatoEstero;
	String statoEstero;
	String localitaEstera;
	String indirizzoEstero;
	boolean residenzaAmmessa;
	private boolean rappresentanteDaControllare = false;	
	
	public Rappresentante(ContenutoDocumento doc, String quadro, int tipoFornitore,
						  String file, boolean rappresentanteObbligatorio) {
		// Defaults residenzaAmmessa to true, so foreign address fields are accepted and only
		// checked for completeness.
		this(doc, quadro, tipoFornitore, file, rappresentanteObbligatorio, true);
	}
	
	// versione con residenzaAmmessa; se false, un indirizzo estero 
	// compilato da' errore 4146 
	public Rappresentante(ContenutoDocumento doc, String quadro, int tipoFornitore,
			  			  String file, boolean rappresentanteObbligatorio, boolean residenzaAmmessa) {
		super(doc, quadro);
        
		inizializzaRisorse(file);
		CF=leggiRisorse("CF");		
		CFSocDichiarante=leggiRisorse("CFSocDichiarante");
		codiceCarica=leggiRisorse("codiceCarica");
		
		String cognome=leggiRisorse("cognome");
		String nome=leggiRisorse("nome");
		String comuneNascita=leggiRisorse("comuneNascita");
		String provinciaNascita=leggiRisorse("provinciaNascita");
		String dataNascita=leggiRisorse("dataNascita");
		String sesso=leggiRisorse("sesso");
		codiceStatoEstero=leggiRisorse("codiceStatoEstero");
		statoEstero=leggiRisorse("statoEstero");
		localitaEstera=leggiRisorse("localitaEstera");
		indirizzoEstero=leggiRisorse("indirizzoEstero");
		telefono=leggiRisorse("telefono");
		
		ultimo_campo=telefono;
		// ultimo_campo closes the range of fields whose presence makes the section count as filled
		// in: telefono normally, provinciaNascita when codiceStatoEstero is empty.
		if (codiceStatoEstero.equals("")) ultimo_campo=provinciaNascita;
		
		impostaRappresentanteDaControllare(rappresentanteObbligatorio);
		
		this.residenzaAmmessa=residenzaAmmessa;
		
		if (rappresentanteDaControllare){
			
			if (!doc.esisteCampo(CF)){
				// 1016
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+CF), "");
			}
		
			// The anagrafica child is always built with BLOCCANTE_NO_BP severity but is only
			// attached under the condition below.
			Sezione anagrafica= new AnagraficaPF(doc, quadro, tipoFornitore, file, Costanti.BLOCCANTE_NO_BP);
			
			// per caso del rappresentate presente al quadro D del modello INV (caso ordinario in UNICO) 
			// vale che se B2 e' compilato, l'anagrafica rappresentate non e' compilata a video
			// percio' gestisco l'oggetto Anagrafica solo se B2!=CF e almeno uno
			// dei campi dell'anagrafica corrente e' valorizzato
			
			if (!S(CF).equals(S("B2")) || 	
					doc.esisteCampo(cognome) || doc.esisteCampo(nome)  || 
					doc.esisteCampo(provinciaNascita) || doc.esisteCampo(comuneNascita)  ||
					doc.esisteCampo(dataNascita) || doc.esisteCampo(sesso)){
				aggiungi(anagrafica);
			}	
		
		}
	}

	// il codice carica si controlla solo se il rappresentante deve essere controllato
	protected void liquidaComponente(){
		
		if (rappresentanteDaControllare){
		
			String campoCodice=codiceCarica;
		
			if (L(campoCodice)==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
			}
		
		}
		
		// If any of the four foreign address fields exists, one of two things happens. When
		// residence is not admitted, a single 4146 is raised on codiceStatoEstero. Otherwise
		// codiceStatoEstero and indirizzoEstero become mandatory, while statoEstero and
		// localitaEstera are never required.
		if (doc.esisteCampo(codiceStatoEstero) || doc.esisteCampo(statoEstero)  || 
			doc.esisteCampo(localitaEstera) || doc.esisteCampo(indirizzoEstero)){
			
			if (!residenzaAmmessa){
				// 4146
				DIA(Costanti.BLOCCANTE_NO_BP, "4146", restituisciCodiceCampo("XX"+codiceStatoEstero), "");				
			}
			else{
			//campo codiceStatoEstero
				
				String campoCodice=codiceStatoEstero;
		
				if (!doc.esisteCampo(campoCodice)){
					// 1016
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
				}
																													
				// campo indirizzoEstero
				
				campoCodice=indirizzoEstero;
		
				if (!doc.esisteCampo(campoCodice)){
					// 1016
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
				}
		
			} 
				
		}
		
		String campoCodice=telefono;
		
		// An empty telephone passes; a filled one that Util.isNumericoAssoluto rejects gets 1011
		// with its value, at severity 16.
		if (S(campoCodice).length()>0 && !Util.isNumericoAssoluto(S(campoCodice))){
			// 1011
			DIA(16, "1011", restituisciCodiceCampo("XX"+campoCodice), S(campoCodice));
		}
	
	}

	
	private void impostaRappresentanteDaControllare(boolean rappresentanteObbligatorio){
		// Sets the flag when the section is mandatory or when Util.esisteAlmenoUnCampo finds a
		// field in doc.recB between the numbers parsed from CF and ultimo_campo. For example, B40
		// and B52 give 40 and 52. The flag is never cleared, and a code without only digits after
		// its first character throws NumberFormatException.
		if (rappresentanteObbligatorio || Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF.substring(1,CF.length())), Integer.parseInt(ultimo_campo.substring(1,ultimo_campo.length())))) rappresentanteDaControllare=true;
	}	
		
}
