/*
 * Checks the representative block of a return, with field codes read by key from a resource file.
 * The constructor resolves the codes, decides whether the block must be checked (mandatory, or at
 * least one field from the CF code to the last field is filled) and, if so, flags a missing CF and
 * attaches an AnagraficaPF subsection. liquidaComponente then checks the office code, the
 * foreign-residence fields and the phone number.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class Rappresentante extends Sezione {
	private String CF;
	/**
	 * Field code closing the range scanned for filled fields: the phone code, or the
	 * birth-province code when the resource gives no foreign-state code.
	 */
	private String ultimo_campo;
    private String CFSocDichiarante;
    private String codiceCarica;
    private String telefono;
    String codiceStatoEstero;
    String statoEstero;
    String localitaEstera;
    String indirizzoEstero;
    boolean residenzaAmmessa;
	private boolean rappresentanteDaControllare=false;
    
    public Rappresentante(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio) {
    	this(d,doc,quadro, tipoFornitore, file,rappresentanteObbligatorio,true);
    }
    
    public Rappresentante(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio,boolean residenzaAmmessa) {
        super(d,doc,quadro);
        String cognome, nome, comuneNascita, provinciaNascita, dataNascita, sesso;
        Sezione sezione;
        inizializzaRisorse(file);
        CF = leggiRisorse("CF");
        CFSocDichiarante = leggiRisorse("CFSocDichiarante");
        codiceCarica = leggiRisorse("codiceCarica");
        cognome = leggiRisorse("cognome");;
        nome = leggiRisorse("nome");;
        comuneNascita = leggiRisorse("comuneNascita");;
        provinciaNascita = leggiRisorse("provinciaNascita");;
        dataNascita = leggiRisorse("dataNascita");;
        sesso = leggiRisorse("sesso");;
        codiceStatoEstero = leggiRisorse("codiceStatoEstero");;
        statoEstero = leggiRisorse("statoEstero");;
        localitaEstera = leggiRisorse("localitaEstera");;
        indirizzoEstero = leggiRisorse("indirizzoEstero");;
        telefono = leggiRisorse("telefono");;
        this.ultimo_campo = telefono;
        // The test is on the code string from the resource, not on a field value.
        if (codiceStatoEstero.equals("")) 
        	this.ultimo_campo = provinciaNascita;
        // Must follow the ultimo_campo assignment, since the end of the scanned range is read from
        // it.
        impostaRappresentanteDaControllare(rappresentanteObbligatorio);
        this.residenzaAmmessa = residenzaAmmessa;
        
        if(rappresentanteDaControllare){
        	if (!doc.esisteCampo(CF)) {
        		DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+CF), "");
        	}        
        	sezione = new AnagraficaPF(d,doc,quadro, tipoFornitore, file,d.getInf().BLOCCANTE_NO_BP);
        	// The personal-data subsection is attached when the representative CF differs from the
        	// value in B2 or when any name, birth or sex field is filled.
        	if (!S(CF).equals(S("B2")) || doc.esisteCampo(cognome)|| doc.esisteCampo(nome)|| doc.esisteCampo(provinciaNascita)|| doc.esisteCampo(comuneNascita)|| doc.esisteCampo(dataNascita)|| doc.esisteCampo(sesso))
        		aggiungi(sezione);        
        }
        
    }
    
    protected void liquidaComponente() {
    	if (rappresentanteDaControllare){
	        String codice = codiceCarica;
	        // Only for a block under check: a missing office code raises 1016.
	        if (L(codice) == 0) {
	            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "");
	        }        
  
    	}
    	
    	
        // The foreign-residence check runs whether or not the block is under check: if any of the
        // four fields is filled, 4146 when residence abroad is not admitted, otherwise 1016 for a
        // missing state code or a missing foreign address.
        if ((doc.esisteCampo(codiceStatoEstero) ||  doc.esisteCampo(statoEstero) ||  doc.esisteCampo(localitaEstera)
        		       || doc.esisteCampo(indirizzoEstero))) {
        	if (!this.residenzaAmmessa) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4146", restituisciCodiceCampo("XX"+codiceStatoEstero), "");
        	}
        	else {
        		String codice;
	            codice = codiceStatoEstero;
	            if (!doc.esisteCampo(codice))
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "");
	            codice = indirizzoEstero;
	            if (!doc.esisteCampo(codice))
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "");		            
        	}
        }
            
        String codice = telefono;        
        // A non-empty phone value that fails the numeric test raises 1011 at level 16; an empty
        // one passes.
        if (S(codice).length() > 0 && !Util.isNumericoAssoluto(S(codice))) {
            DIA(16, "1011", restituisciCodiceCampo("XX"+codice), S(codice));
        }
        
    }

    private void impostaRappresentanteDaControllare(
			boolean rappresentanteObbligatorio) {
		
    	// The range is the numeric part of both codes after the first character, e.g. "B45" and
    	// "B58" scan 45 to 58 in doc.recB; a code whose suffix is not an integer makes parseInt
    	// throw NumberFormatException.
    	if(rappresentanteObbligatorio || Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF.substring(1, CF.length())  ), Integer.parseInt(ultimo_campo.substring(1, ultimo_campo.length())  )))
    		rappresentanteDaControllare = true;
		
        
	}
    
    
}
