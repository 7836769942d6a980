/*
 * Validates a representative section whose field keys are read from a resource file. The
 * constructor works out the last key of the section, decides whether the section must be checked,
 * and attaches an AnagraficaPF child for the personal data. liquidaComponente then checks the tax
 * code, the role code, the foreign residence and the phone number. The rappresentanteDaControllare
 * flag set in the constructor gates the child, the missing-CF check and the code and role checks.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class Rappresentante extends Sezione {
	private String CF;
	/**
	 * End of the key range scanned to decide whether the section is filled in; like CF it must be
	 * a letter followed by digits.
	 */
	private String ultimo_campo;
	private String codiceCarica;
	private String telefono;
	  String codiceStatoEstero;
	  String statoEstero;
	  String localitaEstera;
	  String indirizzoEstero;
	/**
	 * When false, any foreign-residence data gets 1838 instead of the field-by-field checks.
	 */
	boolean residenzaAmmessa;
	private boolean rappresentanteDaControllare = false;

	
	public Rappresentante(Trace trace,ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio){
		this(trace,doc,quadro,tipoFornitore,file,rappresentanteObbligatorio, true);
	}
	
	public Rappresentante(Trace trace,ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio, boolean residenzaAmmessa){
		this(trace,doc, quadro, tipoFornitore, file, rappresentanteObbligatorio, residenzaAmmessa, false);
	}
	
	public Rappresentante(Trace trace,ContenutoDocumento doc, String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio, boolean residenzaAmmessa, boolean rappresentanteEstero){
		super(trace,doc, quadro);
		inizializzaRisorse(file);
		this.CF = leggiRisorse("CF");
		this.codiceCarica = leggiRisorse("codiceCarica");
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
		
		this.telefono = leggiRisorse("telefono");
		// ultimo_campo falls back from telefono to indirizzoEstero when the phone key is empty. An
		// empty codiceStatoEstero key overrides both, so the range then ends at provinciaNascita.
		this.ultimo_campo = telefono;
		if (telefono.equals("")){
			this.ultimo_campo = indirizzoEstero;
		}
		
		if (codiceStatoEstero.equals("")){
			this.ultimo_campo = provinciaNascita;
		}
		// Must run after ultimo_campo is settled, because it parses that key.
		impostaRappresentanteDaControllare(rappresentanteObbligatorio);
		this.residenzaAmmessa = residenzaAmmessa;
		// A missing CF is reported with 1016 unless the representative is foreign.
		if (rappresentanteDaControllare){
			if (!doc.esisteCampo(CF)
			&& !rappresentanteEstero
			) 
			{
				DIA(trace.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + CF), "");
			}
			
			Sezione anagrafica = new AnagraficaPF(trace,doc, quadro, tipoFornitore, file, trace.getInf().BLOCCANTE_NO_BP, rappresentanteEstero);
			
			// The child is added only when CF's value differs from B2's or any personal-data field
			// exists.
			if(
					!S(CF).equals(S("B2"))
					|| doc.esisteCampo(cognome)
					|| doc.esisteCampo(nome)
					|| doc.esisteCampo(provinciaNascita)
					|| doc.esisteCampo(comuneNascita)
					||doc.esisteCampo(dataNascita)
					||doc.esisteCampo(sesso)
				)
				aggiungi(anagrafica);
			
		}
		
	}
		
	@Override
	protected void liquidaComponente() {
		if (rappresentanteDaControllare){			
			// The severity here is the literal 4; 1312 is reported when Util.isCFPFlegacy rejects
			// a present CF.
			if (doc.esisteCampo(CF) && !Util.isCFPFlegacy(S(CF))){
				DIA(4, "1312", restituisciCodiceCampo("XX" + CF), S(CF));
			}
			String codice = codiceCarica;
			if (L(codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
		}
		// With residence allowed, any foreign field makes both the state code and the foreign
		// address required.
		if (doc.esisteCampo(codiceStatoEstero) || doc.esisteCampo(statoEstero) || doc.esisteCampo(localitaEstera) || doc.esisteCampo(indirizzoEstero)){
			if(!residenzaAmmessa){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1838", restituisciCodiceCampo("XX" + codiceStatoEstero), "");	
			}else{
				String codice =  codiceStatoEstero;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
				}
				
				codice =  indirizzoEstero;
				if(!doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
				}
			}
		}
		
		
		String codice;
		
		// The phone is optional, but a non-empty value must pass Util.isNumericoAssoluto;
		// otherwise 1011 is reported at severity 16.
		codice = this.telefono;
		if (S(codice).length() > 0 && !Util.isNumericoAssoluto(S(codice)))
			DIA(16, "1011", restituisciCodiceCampo("XX" + codice), S(codice));
		
	}

	/**
	 * When the section is not mandatory, Util.esisteAlmenoUnCampo scans recB between the numbers
	 * in the CF and ultimo_campo keys; for example B3 and B12 give 3 and 12. Because of the
	 * short-circuit, the keys are only parsed when the section is not mandatory, and they must
	 * then be a letter plus digits or parsing throws.
	 */
	private void impostaRappresentanteDaControllare(boolean rappresentanteObbligatorio) {
		if (rappresentanteObbligatorio || 
				Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(this.CF.substring(1,this.CF.length())),  Integer.parseInt(this.ultimo_campo.substring(1,this.ultimo_campo.length()))))
			rappresentanteDaControllare = true;
	}

}
