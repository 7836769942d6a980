/*
 * Validates the taxpayer's representative section of record B. The field keys come from a resource
 * file, and the constructor decides whether the section must be checked. That happens when the
 * representative is mandatory or any field between the tax code and the last field is filled. In
 * that case it also attaches a personal-data subsection, AnagraficaPF. liquidaComponente then
 * checks the tax code, the role code, the foreign-residence fields and the phone number.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

//  **********************************************************************************
//
//    Classe che definisce la sezione relativa al rappresentante del contribuente
//
//  **********************************************************************************
public class Rappresentante extends Sezione {

	private String CF;
	/**
	 * Key of the last field of the section, used as the upper bound when looking for any filled
	 * field.
	 */
	private String ultimo_campo;
	private String codiceCarica;
	private String telefono;
	String codiceStatoEstero;
	String statoEstero;
	String localitaEstera;
	String indirizzoEstero;
	boolean residenzaAmmessa;
	
	/**
	 * Set only by impostaRappresentanteDaControllare; it gates both the constructor checks and the
	 * first part of liquidaComponente.
	 */
	private boolean rappresentanteDaControllare = false;

	public Rappresentante(Trace trace, ContenutoDocumento doc,
			String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio) {

		// Foreign residence is allowed by default.
		this(trace, doc, quadro, tipoFornitore, file, rappresentanteObbligatorio, true);

	}
	
	public Rappresentante(Trace trace, ContenutoDocumento doc,
			String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio,
			boolean residenzaAmmessa) {

		// By default the representative is not foreign, so a missing tax code raises 1016.
		this(trace, doc, quadro, tipoFornitore, file, rappresentanteObbligatorio, residenzaAmmessa, false);

	}

	public Rappresentante(Trace trace, ContenutoDocumento doc,
			String quadro, int tipoFornitore, String file, boolean rappresentanteObbligatorio,
			boolean residenzaAmmessa, boolean rappresentanteEstero) {

		super(trace, doc, quadro);

		// The resources must be loaded before any leggiRisorse call reads a field key.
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
		
		// The last field falls back step by step. It is the phone key, or the foreign-address key
		// when no phone key is defined. When no foreign-state key is defined, it becomes the
		// birth-province key, which overrides both.
		ultimo_campo = telefono;

		if (telefono.equals(""))
			ultimo_campo = indirizzoEstero;

		if (codiceStatoEstero.equals(""))
			ultimo_campo = provinciaNascita;

		// This must follow the ultimo_campo choice, because the range scan reads it.
		impostaRappresentanteDaControllare(rappresentanteObbligatorio);
		
		this.residenzaAmmessa = residenzaAmmessa;
		
		if (rappresentanteDaControllare) {
			
			// A missing tax code blocks unless the representative is foreign.
			if ( !doc.esisteCampo(CF) && !rappresentanteEstero ) {
				DIA(trace.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+CF), "");
			}

			// anagrafica rappresentante
			Sezione anagrafica = new AnagraficaPF(trace, doc, quadro, tipoFornitore, file, trace.getInf().BLOCCANTE_NO_BP, rappresentanteEstero);

			// When the tax code differs from the value in B2, personal data are always checked.
			// When it matches, they are checked only if at least one of the personal fields is
			// filled.
			if (!S(CF).equals(S("B2"))) {

				aggiungi(anagrafica);

			} else {

				if (doc.esisteCampo(cognome)||doc.esisteCampo(nome)||
						doc.esisteCampo(provinciaNascita)||doc.esisteCampo(comuneNascita)||
						doc.esisteCampo(dataNascita)||doc.esisteCampo(sesso)) {
					aggiungi(anagrafica);
				}			
			} 
		}
	}

	@Override
	protected void liquidaComponente() {

		if (rappresentanteDaControllare) {
			if (	(doc.esisteCampo(CF))&&
					(!Util.isCFPFlegacy(S(CF)) ) ) {
				// A filled tax code that fails the natural-person format check raises 1312 with
				// level 4.
				DIA(4, "1312", restituisciCodiceCampo("XX"+CF), S(CF));
			}

			String codice = codiceCarica;

			// A missing role code is blocking.
			if (L(codice)==0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "");
			}
		}

		// controllo persona estera
		if (doc.esisteCampo(codiceStatoEstero)||doc.esisteCampo(statoEstero)||
			doc.esisteCampo(localitaEstera)||doc.esisteCampo(indirizzoEstero)) {
			if(!this.residenzaAmmessa) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1838", restituisciCodiceCampo("XX"+codiceStatoEstero), "");
			} else {
				String codice = codiceStatoEstero;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "");
				}
				codice = indirizzoEstero;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "");
				}
			}
		}

		String codice = telefono;
		// An empty phone is accepted; a filled one must be wholly numeric or it raises 1011 with
		// level 16.
		if (!(S(codice).length() <= 0)) {
			if (!Util.isNumericoAssoluto(S(codice))) {
				DIA(16, "1011", restituisciCodiceCampo("XX"+codice), S(codice));
			}
		}

	}

	private void impostaRappresentanteDaControllare(boolean rappresentanteObbligatorio) {

		// The numeric part of each key after its first character bounds the scan of recB, so "B30"
		// gives 30. Both keys must be a single letter followed by digits, or parseInt throws.
		if (rappresentanteObbligatorio || Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF.substring(1,CF.length())),Integer.parseInt(ultimo_campo.substring(1,ultimo_campo.length())))) {
			rappresentanteDaControllare=true;
		}

	}
}
