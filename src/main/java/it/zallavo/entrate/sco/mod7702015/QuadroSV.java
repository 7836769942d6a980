/*
 * Checks and settles one module of the SV section and flags payments repeated across SV rows.
 * Before the row loop, liquidaComponente may refill the versamentiSV table with keys from the
 * other SV modules. Then for each present row 002–013 it runs RigaVersamentiSostituti for section
 * 1 and builds a key from CF_sost and columns 001, 009, 010, 011, 012 and 014. It reports 6489
 * when the key is already in the table and otherwise adds it. The same prevModSV sequence check
 * and prospect flags as the ST section go to Globali.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.Hashtable;

public class QuadroSV extends Quadri770 {
	private String tipo_modello;
	/**
	 * Lookup table of payment keys, with each key also stored as its value; caricaVersamentiSV
	 * replaces it with a new table.
	 */
	private Hashtable<String, String> versamentiSV = null;

	public QuadroSV(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza,
			boolean controlli, int codErrore, String tipo_modello,
			Hashtable<String, String> versamentiSV) {

		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,
				codErrore);

		this.tipo_modello = tipo_modello;
		this.versamentiSV = versamentiSV;

	}

	public int liquidaComponente(String modulo, Globali varGlob, Hashtable<String, String> codiceComuneSX) {

		int rc = 0;
		String quadro = "SV";
		String riga = "";
		int modCorrente;

		// Carica i versamenti degli altri moduli SV
		if (d.getInf().currentSystem == 6 || assistenza) {
			caricaVersamentiSV(modulo);
								
				}
		
		if (d.getInf().currentSystem == 6) {
			caricaEnteSx(modulo, codiceComuneSX);
		}
							
		
		
		modCorrente = Integer.parseInt(modulo);

		//Controlli formali
		
		if (controlli==true) {
			
			if (tipo_modello.equals("77S")) {

				// Same consecutive-module check as the ST section: module 2 needs prevModSV = 1,
				// else 6349.
				if ((modCorrente - 1) != varGlob.ricavaImporto("prevModSV")) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6349", "SV      " + modulo, modulo, "");
				}
				
				char tipoOp = ((Dichiarazione77S15) dich).operazione;

				if ((BL(85) != 0 || BL(86) != 0)) {
					if (tipoOp == ' ') {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", "SV " + modulo, "", "");
					}
				}
				
				if ((BL(85) == 0 || BL(86) == 0)) {
					if (tipoOp != ' ') {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", "SV " + modulo, "", "");
					}
				}
				
			}
		
		}
		
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		// Campo 002 del rigo 001 presente senza il campo 001
		if (dich.esisteCampo(quadro + "001" + "002" + modulo) && !dich.esisteCampo(quadro + "001" + "001" + modulo)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
		}

		String versamentoUnico = "";
		String periodo = "";
		String ravvedimento = "";
		String note = "";
		String capitolo = "";
		String tesoreria = "";
		String data = "";
		// CF_sost defaults to BS(2) trimmed and is replaced by column 001 of row 001 when that
		// field exists; caricaVersamentiSV picks it the same way, so keys from both places match.
		String CF_sost = this.BS(2).trim();

		if (dich.esisteCampo(quadro + "001" + "001" + modulo)) {
			CF_sost = this.S(quadro + "001" + "001" + modulo).trim();
		}

		for (int indriga = 2; indriga <= 13; indriga++) {

			riga = Util.formNum(3, indriga);

			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				Riga r = new RigaVersamentiSostituti(d, doc, "SV", indriga, modCorrente, 1, tipo_modello);
				r.liquida();

				periodo = this.S(quadro + riga + "001" + modulo).trim();
				ravvedimento = this.S(quadro + riga + "009" + modulo).trim();
				note = this.S(quadro + riga + "010" + modulo).trim();
				capitolo = this.S(quadro + riga + "011" + modulo).trim();
				tesoreria = this.S(quadro + riga + "012" + modulo).trim();
				data = this.S(quadro + riga + "014" + modulo).trim();

				// Chiave del versamento per individuare i duplicati
				versamentoUnico = CF_sost + periodo + ravvedimento + note + capitolo + tesoreria + data;
				
				// Other modules were loaded first, so a row equal to one in another module is
				// flagged here and again when that module is checked. Within this module the first
				// copy is stored and later copies get 6489: identical rows 003 and 007 give one
				// 6489, on row 007.
				if (versamentiSV.containsKey(versamentoUnico)) {
					
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6489", quadro+riga+"002"+modulo, "","");
				} else {
					
					versamentiSV.put(versamentoUnico, versamentoUnico);
				}
				
			}

		}

		// Aggiorno flag Prospetti
		if (tipo_modello.equals("77S")) {
			varGlob.scriviImporto("prospSV", 1.0);
			varGlob.scriviImporto("prevModSV", modCorrente);
		}

		if (tipo_modello.equals("770")) {
			varGlob.scriviImporto("quadroSV", 1.0);
		}

		rc = Util.aggRc(rc, d.restituisciRC());

		return rc;

	}
	
	/**
	 * Fills versamentiSV from every SV module from dich.firstModulo() to dich.maxModuli() except
	 * moduloCorrente, with the same key as liquidaComponente; it reports nothing, and equal keys
	 * collapse to one entry.
	 */
	public void caricaVersamentiSV(String moduloCorrente) {
		
		versamentiSV = new Hashtable<String, String>();
		String modulo = "";
		String riga = "";
		
		int numMinMod = dich.firstModulo();
		int numMaxMod = dich.maxModuli();
				
		for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {	
		
			String periodo = "";
			String ravvedimento = "";
			String note = "";
			String capitolo = "";
			String tesoreria = "";
			String data = "";
			String versamentoUnico = "";
			String CF_sost = "";
			
			String quadro = "SV";
		
			modulo = Util.formNum(8, indmod);
				
			// moduloCorrente is compared as a string, so it is skipped only when it has the same
			// form as Util.formNum(8, indmod).
			if (!modulo.equals(moduloCorrente) && dich.esisteQuadroModulo(quadro+modulo)) {
				
				CF_sost = this.BS(2).trim();
				if (dich.esisteCampo(quadro+"001"+"001"+modulo)) {
					CF_sost = this.S(quadro+"001"+"001"+modulo).trim();
				}
				
				for (int r = 2; r <= 13; r++) {

					riga = Util.formNum(3, r);

					if (dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
						
						periodo = this.S(quadro+riga+"001"+modulo).trim();
						ravvedimento = this.S(quadro+riga+"009"+modulo).trim();
						note = this.S(quadro+riga+"010"+modulo).trim();
						capitolo = this.S(quadro+riga+"011"+modulo).trim();
						tesoreria = this.S(quadro+riga+"012"+modulo).trim();
						data = this.S(quadro+riga+"014"+modulo).trim();
						
						// Chiave del versamento per individuare i duplicati
						versamentoUnico = CF_sost + periodo + ravvedimento + note + capitolo + tesoreria + data;
						
						versamentiSV.put(versamentoUnico, versamentoUnico);
												
					}
				}		
			}

		}
	}
	

}
