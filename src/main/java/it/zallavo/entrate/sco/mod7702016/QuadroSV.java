package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.Hashtable;

/**
 * Classe: QuadroSV.java
 * 
 */
public class QuadroSV extends Quadri770 {

	/** Campi in input */
	private String tipo_modello;
	
	/** Campi di output */
	private Hashtable<String, String> versamentiSV = null;   //lista di versamenti

	/**
	 * Costruttore
	 * 
	 * @param codFiscDichiarante
	 *            codice fiscale dichiarante
	 * @param codGravDatiIncoerenti
	 *            codice errore per dati incoerenti
	 * @param dich
	 *            documento dichiarazione
	 * @param recordA
	 *            dati generali dichiarazione
	 * @param recordB
	 *            dati delle righe del modello
	 * @param codGravConferma
	 *            codice errore necessaria conferma
	 * @param d
	 *            riferimento alla classe per tracciare e gestire gli errori e gli alert riscontrati durante la
	 *            liquidazione
	 * @param assistenza
	 *            sistema assistenza
	 * @param controlli
	 *            sistema controlli
	 * @param codErrore
	 *            codice errore
	 * @param tipo_modello
	 *            tipo modello (770Semplificato 2016/770Ordinario2016)
	 *  @param versamentiSV
	 *            lista di versamenti dei quadri SV
	 */
	public QuadroSV(final String codFiscDichiarante, final int codGravDatiIncoerenti, final Dichiarazione dich,
			final RecordParser recordA, final RecordParser recordB, final int codGravConferma, final Trace d,
			boolean assistenza, boolean controlli, int codErrore, String tipo_modello, Hashtable<String, String> versamentiSV) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore);

		this.tipo_modello = tipo_modello;
		// This is replaced by a new table whenever caricaVersamentiSV runs. Otherwise the table
		// supplied by the caller is used directly and must not be null, because the duplicate
		// check reads and writes it.
		this.versamentiSV = versamentiSV;
	}

	/**
	 * *****************************************************************************************
	 * 
	 * @name: liquidaComponente
	 * @description: qudro SV
	 * @param String modulo, Globali varGlob , Hashtable<String, String> codiceComuneSX
	 * @return int rc
	 * ******************************************************************************************
	 */
	public int liquidaComponente(String modulo, Globali varGlob ,Hashtable<String, String> codiceComuneSX) {
		int rc = 0;
		String quadro = "SV";
		String riga = "";
		
		// carica i versamenti degli altri moduli per il controllo dei duplicati
		if (d.getInf().currentSystem == 6 || assistenza) caricaVersamentiSV(modulo);
		if (d.getInf().currentSystem == 6) caricaEnteSx(modulo,codiceComuneSX);
				
		int modCorrente = Integer.parseInt(modulo);

		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		// CONTROLLO ASSENZA DATI CODICE FISCALE DICHIARANTE QUADRO 002 CON ASSENZA QUADRO 001
		if (dich.esisteCampo(quadro + "001" + "002" + modulo) && !dich.esisteCampo(quadro + "001" + "001" + modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");

		// VARIABILI di RICERCA
		// presenti nel VETTORE dei VERSAMENTI
		String versamentoUnico = "", periodo="", ravvedimento="", note="", capitolo="", tesoreria="", data="";

		// sostituto che ha effettuato il versamento
		String CF_sost =  BS(2).trim();              // "001002";
		// The withholding agent's tax code comes from field 001 of row 001 when that is filled in.
		// Otherwise the declarant's value BS(2) is used, so that payments from different agents
		// are not matched against each other.
		if (dich.esisteCampo(quadro + "001" + "001" + modulo)) CF_sost =    S(quadro + "001" + "001" + modulo).trim();
		// QUADRO SV-RIGHE DA 2 A 13
		for (int indriga = 2; indriga <= 13; indriga++) {
			riga = Util.formNum(3, indriga);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				Riga r = new RigaVersamentiSostituti770(d, doc, "SV", indriga, modCorrente, 1, tipo_modello);
				r.liquida();
				
				// dati identificativi del versamento
				periodo    =    S(quadro + riga + "001" + modulo).trim();
				ravvedimento = S(quadro + riga + "009" + modulo).trim();
				note =         S(quadro + riga + "010" + modulo).trim();
				capitolo   =   S(quadro + riga + "011" + modulo).trim();
				tesoreria =    S(quadro + riga + "012" + modulo).trim();
				data =         S(quadro + riga + "014" + modulo).trim();				
				
				// The key joins the trimmed fields with no separator. This means different field
				// splits can give the same key; for example periodo "12" with ravvedimento "3"
				// gives the same key as "1" with "23".
				versamentoUnico = CF_sost + periodo + ravvedimento + note + capitolo + tesoreria+data;

				// A repeated key raises error 6152 and is not stored again. Rows within the
				// current module are checked against each other too, because each one is added as
				// it is read.
				if(versamentiSV.containsKey(versamentoUnico))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6152", quadro + riga + "002" + modulo, "","");
				else versamentiSV.put(versamentoUnico, versamentoUnico);
			}

		}


		// --------------------------------------------------------------------------------------
		// INPUT
		// -----------------------
		if (tipo_modello.equals("77S"))	{
			varGlob.scriviImporto("prospSV",1.0);
			varGlob.scriviImporto("prevModSV",modCorrente);
		}
		if (tipo_modello.equals("770"))	varGlob.scriviImporto("quadroSV",1.0);
		// --------------------------------------------------------------------------------------

		rc = Util.aggRc(rc, d.restituisciRC());
		return rc;
	}


	/**
	 * *****************************************************************************************
	 * 
	 * @name: caricaVersamentiSV
	 * @description: carica i versamenti dei quadri SV degli altri moduli
	 * @param String moduloCorrente
	 * @return void
	 * ******************************************************************************************
	 */
	public void caricaVersamentiSV(String moduloCorrente) {

		// The table is rebuilt from scratch on every call, so keys from earlier modules do not
		// carry over. The current module is skipped so that its own rows can be added during
		// liquidaComponente.
		versamentiSV =new Hashtable<String, String>();
		
		String modulo = "",riga="";

		int numMinMod =  dich.firstModulo();
		int numMaxMod =  dich.maxModuli();
		
		for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
			String periodo="",ravvedimento="",note="",capitolo="",tesoreria="",data="";
			String versamentoUnico="", CF_sost = "";			
			String quadro = "SV"; 

			// Module numbers are padded to 8 digits so that they match the caller's module string;
			// for example 3 becomes "00000003" (assuming formNum zero-pads).
			modulo = Util.formNum(8, indmod);

			if (!modulo.equals(moduloCorrente)&& dich.esisteQuadroModulo(quadro + modulo)) {
				CF_sost =  BS(2).trim();                                    // "001002";
				if (dich.esisteCampo(quadro + "001" + "001" + modulo))       // se quadro 001 compilato
					CF_sost =  S(quadro + "001" + "001" + modulo).trim(); 

				for (int r = 2; r <= 13; r++) {
					riga = Util.formNum(3, r);

					if (dich.esisteQuadroRigaModello(quadro + riga + modulo)){
						periodo    =    S(quadro + riga + "001" + modulo).trim();
						ravvedimento = S(quadro + riga + "009" + modulo).trim();
						note =         S(quadro + riga + "010" + modulo).trim();
						capitolo   =   S(quadro + riga + "011" + modulo).trim();
						tesoreria =    S(quadro + riga + "012" + modulo).trim();
						data =         S(quadro + riga + "014" + modulo).trim();

						// This must build the key in exactly the same way as liquidaComponente
						// does, or duplicates across modules will be missed.
						versamentoUnico = CF_sost + periodo + ravvedimento + note + capitolo + tesoreria+data;
						versamentiSV.put(versamentoUnico, versamentoUnico);
					}//fine if esisteRigaModulo
				}// fine for righe


			}//fine if esisteQuadro
		}// fine for moduli

	}
	
	
	
}
