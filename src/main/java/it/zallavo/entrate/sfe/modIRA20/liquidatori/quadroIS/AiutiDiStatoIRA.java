/*
 * Validates the IRAP state-aid rows of one section row, one module at a time, and reconciles a
 * summed aid amount. The constructor fixes the row string and the rate code, and takes four
 * region-keyed multimaps from ElaboraAliquote. liquidaComponente visits modules 1 to
 * doc.getMaxModulo(quadro) and, for each module whose row exists, calls DIA with a code and a
 * field key for every check that fails. The checks cover type, code and region coherence,
 * cross-checks against the IQ, IP, IC, IE, IK and IR sections, reference and location fields, and
 * costs. The private helpers do date ordering and the region and rate map lookups. After the loop
 * the summed amount is compared with the stored total, then written back into it.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIS;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends Sezione with the section name "IS" and relies on inherited members such as quadro, doc,
 * I, S, L, DIA, inserisciCampo and controllaEsistenzaDiAlmenoUnCampo.
 */
public class AiutiDiStatoIRA extends Sezione {
	
	HashMap<Integer, Integer[]> codiciAiuto = new HashMap<Integer, Integer[]>();
	HashMap<Integer, String[]> codiciAliquote = new HashMap<Integer, String[]>();
	
	Integer[] listaAiuti;
	
	/**
	 * Passed unchanged as the first DIA argument for the legal-form checks, whereas every other
	 * check passes d.getInf().BLOCCANTE_NO_BP or the ASSISTENZA-based value.
	 */
	int rc;
	/**
	 * Built by Util.formNum(3, nRiga) in the constructor and used as the middle part of every
	 * field key for this row.
	 */
	String riga;
	
	/**
	 * The four multimaps are keyed by a region string and hold entries that the lookups below
	 * match as "code=..." strings; controllaTipoAiuto receives them as arguments.
	 */
	Multimap<String, String> mappaAliquote;
	Multimap<String, String> mappaDeduzioni;
	Multimap<String, String> mappaDetrazioni;
	Multimap<String, String> mappaCreditiImposta;
	
	protected class Aiuto {
		
		boolean esisteUnSoloModulo;
		long totale;
		String primaRigaAiuto;
		String primoModuloAiuto;
		
		protected boolean getEsisteUnSoloModulo() {
			
			return esisteUnSoloModulo;
			
		}
		
	}
	
	/**
	 * Stores rc and the formatted row, then fetches the four maps once, so each later module check
	 * reuses the same map instances.
	 */
	public AiutiDiStatoIRA(Trace d, ContenutoDocumento doc, int rc, int nRiga) {
		
		super(d, doc, "IS", nRiga); //IScomponente
		riga=Util.formNum(3, nRiga);
		this.rc = rc;
		mappaAliquote=ElaboraAliquote.getMappaAliquote();
		mappaDeduzioni=ElaboraAliquote.getMappaDeduzioni();
		mappaDetrazioni=ElaboraAliquote.getMappaDetrazioni();
		mappaCreditiImposta=ElaboraAliquote.getMappaCrediti();
		
	}
	
	/**
	 * Runs every per-module check and accumulates, in importoTotaleAiutoCalcolato and modArray,
	 * the modules whose aid matches module 1. The final comparison and write-back need the whole
	 * loop to have finished.
	 */
	protected void liquidaComponente() {
				
		long importoTotaleAiutoCalcolato = 0L; //totale degli importi degli aiuti 
		
		// Collects, in loop order, the module strings whose type, code and region equal those of
		// module 1. Its first element names the module whose total field is checked and
		// overwritten after the loop.
		ArrayList<String> modArray = new ArrayList<String>();

		// Modules are numbered from 1 and the bound is inclusive, so the last module
		// doc.getMaxModulo(quadro) is also visited.
		for(int indmodulo = 1; indmodulo <= doc.getMaxModulo(quadro);indmodulo++){
			
			String modulo = Util.formNum(8, indmodulo);
			
			// Modules without this row are skipped entirely, so they neither raise diagnostics nor
			// add to the total.
			if(doc.esisteQuadroRigaModello(quadro, riga, modulo)) {

				//**CONTROLLI SUI TIPI E SUI CODICI DI AIUTI

				//Verifica coerenza Tipo di Aiuto [21-20-0-1]
				
				String codTipoAiuto = quadro+riga+"000"+modulo;
				// Each field key is quadro + riga + a three-character column + the module string;
				// column "000" holds the aid type, "001" the aid code and "002" the region.
				int tipoAiuto = I(quadro+riga+"000"+modulo);

				// Type values outside 0 to 5 are reported but processing continues, so a bad type
				// can also fail later checks.
				if (tipoAiuto < 0 || tipoAiuto > 5 ) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+"000"+modulo, "");
					
				}

				//Verifica coerenza Codice di Aiuto [21-20-0-2]
				
				String codiceCodAiuto = quadro+riga+"001"+modulo;
				
				Integer codiceAiuto = I(quadro+riga+"001"+modulo);

				// The presence tests here and at the two checks further down use doc.esisteCampo
				// on the raw keys, independently of the numeric values taken from I.
				if (doc.esisteCampo(codTipoAiuto) && !doc.esisteCampo(codiceCodAiuto)) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "4896", codTipoAiuto, S(codTipoAiuto));
					
				}
				
				//Verifica coerenza Codice Regione [21-20-0-3]
				
				String codCodiceRegione = quadro+riga+"002"+modulo;
				int codiceRegione = I(quadro+riga+"002"+modulo);
				
				// Type 1 must come with region value 0, and every other type must come with a
				// non-zero region; these two checks are mutually exclusive on the type.
				if (tipoAiuto == 1 && codiceRegione != 0 ) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+"002"+modulo, String.valueOf(codiceRegione));
					
				}
			
				if (tipoAiuto != 1 && codiceRegione == 0) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+"002"+modulo, String.valueOf(codiceRegione));
					
				}
				
				// Code 999 skips all region and map lookups, because for that code the aid is
				// described by the reference fields checked further down instead.
				if (codiceAiuto != 999) {
					
					//Controllo se la regione ha aiuti nel file .BDF ---[21-20-1-3]
					
					if(doc.esisteCampo(codCodiceRegione)) {
						
						// Looks up the region field's value as a key of
						// ElaboraAliquote.getMappaRegioniAiuti().
						boolean regioneHaAiuti = controllaRegioneSeHaAiuti(codCodiceRegione);

						if(regioneHaAiuti == false) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4902", codCodiceRegione, S(codCodiceRegione));
							
						}
					
						//controllo se l'aliquota e' un aiuto---[21-20-1-4] 

						if (tipoAiuto == 5) {
							
							// Only type 5 is checked against the per-region list from
							// getMappaAiutiRegione, comparing the part before "=" of each entry
							// with the code's toString().
							boolean eAiuto = controllaAliquotaSeEAiuto(codCodiceRegione, codiceAiuto.toString());
							
							if (eAiuto == false) {
								
								DIA(d.getInf().BLOCCANTE_NO_BP, "4903", codiceCodAiuto, S(codiceCodAiuto));
								
							}
							
						}

					}
					
						// Called whenever the code is not 999, even when the region field is
						// absent. Its return value is not used; its effect is only the DIA calls
						// it makes.
						controllaTipoAiuto(codCodiceRegione, codTipoAiuto, codiceCodAiuto, mappaAliquote, mappaDeduzioni, mappaDetrazioni, mappaCreditiImposta);	
						//controllo tra i tipi di aiuto e codiceregione se corretto [21-20-1-x]
					
				}
				
				//controllo coerenza della presenza di Tipo o Codice di Aiuti [21-20-1-1]
				
				if (!doc.esisteCampo(quadro+riga+"000"+modulo) && doc.esisteCampo(codiceCodAiuto) ) {
					
					// These two checks make the type and the code fields required together: if
					// either field exists without the other, the missing one is reported.
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+"000"+modulo, "");
					
				}
				
				if (!doc.esisteCampo(codiceCodAiuto) && doc.esisteCampo(quadro+riga+"000"+modulo) ) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCodAiuto, "");
					
				}
				
				//**CONTROLLI TRA AIUTO E QUADRI DI RIFERIMENTO **//
				
				//Agevolazioni maggiorazione deduzione IRAP per componenti non detassati di eventi sismici [21-20-0-2] [21-20-1-5]
				
				String componentiDetassatiEventiSismici1IQ = "IQ01000100000001";
				// These fixed keys point at module 00000001 of other sections; they are the same
				// for every module of this row, so the cross-checks below repeat for each module.
				String componentiDetassatiEventiSismici1IP = "IP01000100000001";
				int codiceAltraVariazioneDiminuzioneIQ = I("IQ03700100000001");
				int codiceAltraVariazioneDiminuzioneIP = I("IP04300100000001");
				int codiceAltraVariazioneDiminuzioneIC = I("IC05700100000001");
				int codiceAltraVariazioneDiminuzioneIE = I("IE03000100000001");

				// Aid type 1 with code 1 pairs with the two IQ and IP fields above or a value of 1
				// in any of the four IQ, IP, IC, IE fields. Any module with another pair reports
				// 4872 while one of those markers is present. For example, if module 2 is (5, 7)
				// and IQ01000100000001 exists, module 2 reports 4872 even if module 1 is (1, 1).
				if (((tipoAiuto != 1 || codiceAiuto != 1)) && (doc.esisteCampo(componentiDetassatiEventiSismici1IQ) || 
						doc.esisteCampo(componentiDetassatiEventiSismici1IP) || codiceAltraVariazioneDiminuzioneIQ == 1 ||
						codiceAltraVariazioneDiminuzioneIP == 1 || codiceAltraVariazioneDiminuzioneIC == 1 || codiceAltraVariazioneDiminuzioneIE == 1 )) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "4872", codiceCodAiuto, "");
					
				}
				
				// The reverse direction: declaring type 1 with code 1 while none of the markers is
				// present also reports 4872, on the code field.
				if(tipoAiuto == 1 && codiceAiuto == 1) {
					
					if (!doc.esisteCampo(componentiDetassatiEventiSismici1IQ) && !doc.esisteCampo(componentiDetassatiEventiSismici1IP) && 
							codiceAltraVariazioneDiminuzioneIQ != 1 && codiceAltraVariazioneDiminuzioneIP != 1 &&
							codiceAltraVariazioneDiminuzioneIC != 1 && codiceAltraVariazioneDiminuzioneIE != 1) {
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4872", codiceCodAiuto, "");
						
					}
				}
				
				//Agevolazioni per le deduzioni relative alle assunzioni di personale altamente qualificato [21-20-0-2] [21-20-1-6]
				
				String deduzioneRedditiRicercatoriIQ = "IQ06500100000001";
				// Aid code 2 under type 1 pairs with the presence of any of these five fields, and
				// the two checks below apply the same two-way rule with code 4873.
				String deduzioneRedditiRicercatoriIP = "IP07100100000001";
				String deduzioneRedditiRicercatoriIC = "IC07000100000001";
				String deduzioneRedditiRicercatoriIE = "IE05800100000001";
				String deduzioneRedditiRicercatoriIK = "IK00400100000001";

				if (((tipoAiuto != 1 || codiceAiuto != 2)) && (doc.esisteCampo(deduzioneRedditiRicercatoriIQ) || 
						doc.esisteCampo(deduzioneRedditiRicercatoriIP) || doc.esisteCampo(deduzioneRedditiRicercatoriIC) ||
						doc.esisteCampo(deduzioneRedditiRicercatoriIE) || doc.esisteCampo(deduzioneRedditiRicercatoriIK)) ) {
				
					DIA(d.getInf().BLOCCANTE_NO_BP, "4873", codiceCodAiuto, "");
					
				}
				
				if(tipoAiuto == 1 && codiceAiuto == 2) {
					
					if (!doc.esisteCampo(deduzioneRedditiRicercatoriIQ) && !doc.esisteCampo(deduzioneRedditiRicercatoriIP) && !doc.esisteCampo(deduzioneRedditiRicercatoriIC) && !doc.esisteCampo(deduzioneRedditiRicercatoriIE) && !doc.esisteCampo(deduzioneRedditiRicercatoriIK)){
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4873", codiceCodAiuto, "");
						
					}
				}
				
				//Riduzione del 50% dell'IRAP sul valore della produzione netta [21-20-0-2] [21-20-1-7]
				
				if ((tipoAiuto != 1 || codiceAiuto != 3 ) && (codiceAltraVariazioneDiminuzioneIQ == 10 ||
						codiceAltraVariazioneDiminuzioneIP == 10 || codiceAltraVariazioneDiminuzioneIC == 10 ||
						codiceAltraVariazioneDiminuzioneIE == 10 )) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "4874", codiceCodAiuto, "");
					
				}
				
				
				if(tipoAiuto == 1 && codiceAiuto == 3) {
					
					if (codiceAltraVariazioneDiminuzioneIQ != 10 && codiceAltraVariazioneDiminuzioneIP != 10 &&
							codiceAltraVariazioneDiminuzioneIC != 10 && codiceAltraVariazioneDiminuzioneIE != 10) {
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4874", codiceCodAiuto, "");
						
					}
				}
				
				//Agevolazioni maggiorazione deduzione IRAP per componenti detassati di eventi sismici [21-20-0-2] [21-20-1-5]
				
				String componentiDetassatiEventiSismici2IQ =  "IQ01000200000001";
				String componentiDetassatiEventiSismici2IP =  "IP01000200000001";
				
				// Aid code 4 under type 1 pairs with the two IQ and IP fields just declared or a
				// value of 12 in one of the four fields.
				if ((tipoAiuto != 1 || codiceAiuto != 4) && (doc.esisteCampo(componentiDetassatiEventiSismici2IQ) || 
						doc.esisteCampo(componentiDetassatiEventiSismici2IP) || codiceAltraVariazioneDiminuzioneIQ == 12 ||
						codiceAltraVariazioneDiminuzioneIP == 12 || codiceAltraVariazioneDiminuzioneIC == 12 || codiceAltraVariazioneDiminuzioneIE == 12)) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "4875", codiceCodAiuto, "");
					
				}
				
				if(tipoAiuto == 1 && codiceAiuto == 4) {
					
					if (!doc.esisteCampo(componentiDetassatiEventiSismici2IQ) && !doc.esisteCampo(componentiDetassatiEventiSismici2IP) &&
						codiceAltraVariazioneDiminuzioneIQ != 12 && codiceAltraVariazioneDiminuzioneIP != 12 &&
						codiceAltraVariazioneDiminuzioneIC != 12 && codiceAltraVariazioneDiminuzioneIE != 12 ) {
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4875", codiceCodAiuto, "");
						
					}
				}
				
				//Agevolazioni per credito d'imposta su investimenti in beni strumentali nuovi [21-20-0-2] [21-20-1-9]
									
				if ((tipoAiuto != 1 || codiceAiuto != 6) && doc.esisteQuadroRiga(quadro, "210")) {
						
					// Aid code 6 is checked in one direction only: row "210" of the same section
					// existing with any other type or code reports 4876. The reverse case is not
					// checked here.
					DIA(d.getInf().BLOCCANTE_NO_BP, "4876", codiceCodAiuto, "");
					
				}

				//**CONTROLLI SUI CAMPI DI AIUTI**//
				
				//Controllo dei campi di riferimento da [21-20-0-3] a [21-20-0-13]

				//(riga di riferimento alla Tabella A)
				
				String quadroIS20_1003 = S(quadro+riga+"003"+modulo);
				// Columns "003" to "029" are read once per module. For each, both the value
				// (through I, S or L) and the key string are kept, because the checks need both
				// presence tests on the key and comparisons on the value.
				String codQuadroIS20_1003 = quadro+riga+"003"+modulo;
				
				//(Norma agevolativa)

				int tipoNorma = I(quadro+riga+"004"+modulo);
				String codTipoNorma = quadro+riga+"004"+modulo;
				
				@SuppressWarnings("unused")
				int anno = I(quadro+riga+"005"+modulo);
				String codAnno = quadro+riga+"005"+modulo;
				
				@SuppressWarnings("unused")
				int numeroNorma = I(quadro+riga+"006"+modulo);
				String codNumero = quadro+riga+"006"+modulo;
				
				@SuppressWarnings("unused")
				int articolo = I(quadro+riga+"007"+modulo);
				String codArticolo = quadro+riga+"007"+modulo;

				String estensione = S(quadro+riga+"008"+modulo);
				String codEstensione = quadro+riga+"008"+modulo;
				
				@SuppressWarnings("unused")
				int numeroComma = I(quadro+riga+"009"+modulo);
				String codCommaNumero = quadro+riga+"009"+modulo;
				
				String commaEstensione = S(quadro+riga+"010"+modulo);
				String codCommaEstensione = quadro+riga+"010"+modulo;
				
				@SuppressWarnings("unused")
				String letteraComma = S(quadro+riga+"011"+modulo);
				String codCommaLettera = quadro+riga+"011"+modulo;
				
				//Forma Giuridica
				
				@SuppressWarnings("unused")
				String formaGiuridica = S(quadro+riga+"012"+modulo);
				String codFormaGiuridica = quadro+riga+"012"+modulo;
				
				//Dimensione impresa
				
				@SuppressWarnings("unused")
				int dimensioneImpresa = I(quadro+riga+"013"+modulo);
				String codDimensioneImpresa = quadro+riga+"013"+modulo;
				
				//Codice dell'Attivita' Ateco dell'impresa
				
				String codiceAttivitaAteco = S(quadro+riga+"014"+modulo);
				String codCodiceAttivitaAteco = quadro+riga+"014"+modulo;

				int settore = I(quadro+riga+"015"+modulo);
				String codSettore = quadro+riga+"015"+modulo;
				
				@SuppressWarnings("unused")
				int tipoIntermediario = I(quadro+riga+"016"+modulo);
				String codTipoSieg = quadro+riga+"016"+modulo;
								
				@SuppressWarnings("unused")
				long importoTotaleAiuto = L(quadro+riga+"017"+modulo);
				String codImportoTotaleAiuto = quadro+riga+"017"+modulo;
				
				int dataInizio = I(quadro+riga+"018"+modulo);
				String codDataInizio = quadro+riga+"018"+modulo;
				
				int dataFine = I(quadro+riga+"019"+modulo);
				String codDataFine = quadro+riga+"019"+modulo;
				
				@SuppressWarnings("unused")
				int regioneProgetto = I(quadro+riga+"020"+modulo);
				String codCodRegioneProgetto = quadro+riga+"020"+modulo;
				
				@SuppressWarnings("unused")
				String codiceComune = S(quadro+riga+"021"+modulo);
				String codCodiceComune = quadro+riga+"021"+modulo;
				
				@SuppressWarnings("unused")
				String cap = S(quadro+riga+"022"+modulo);
				String codCap = quadro+riga+"022"+modulo;
				
				@SuppressWarnings("unused")
				String tipologia = S(quadro+riga+"023"+modulo);
				String codTipologia = quadro+riga+"023"+modulo;
				
				@SuppressWarnings("unused")
				String indirizzo = S(quadro+riga+"024"+modulo);
				String codIndirizzo = quadro+riga+"024"+modulo;

				@SuppressWarnings("unused")
				String numCivico = S(quadro+riga+"025"+modulo);
				String codNumCivico = quadro+riga+"025"+modulo;
				
				Integer tipologiaCosti = I(quadro+riga+"026"+modulo);
				String codTipologiaCosti = quadro+riga+"026"+modulo;
				
				@SuppressWarnings("unused")
				int costiAgevolabili = I(quadro+riga+"027"+modulo);
				String codCostiAgevolabili = quadro+riga+"027"+modulo;
								
				@SuppressWarnings("unused")
				int intensitaAiuto = I(quadro+riga+"028"+modulo);
				String codIntensitaAiuto = quadro+riga+"028"+modulo;
				
				int importoAiutoSpettante = I(quadro+riga+"029"+modulo);
				String codImportoAiutoSpettante = quadro+riga+"029"+modulo;
				
					
					//controlli sulla 201003 eventualita
				
					if(codiceAiuto == 999) {
						
						//Riferimento a Tabella A
						
						if (!doc.esisteCampo(codQuadroIS20_1003)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codQuadroIS20_1003, "");
							
						}
						
						// For code 999 the reference field must name one of these seven sections,
						// and that section must also exist in the document (4877).
						List<String> listaSezione = Arrays.asList("IQ", "IP", "IC", "IE", "IR", "IK", "IS");
						
						if (!listaSezione.contains(quadroIS20_1003)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codQuadroIS20_1003, "");
							
						}
						
						if (!doc.esisteQuadro(quadroIS20_1003)) {

							DIA(d.getInf().BLOCCANTE_NO_BP, "4877", codQuadroIS20_1003, "");
							
						}
						
						/**Norma agevolativa**/
						
						/*Tipo Norma*/
						
						if (!doc.esisteCampo(codTipoNorma)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codTipoNorma, "");
							
						}

						// Tipo norma must lie in 1 to 5; this range check runs even when the field
						// is absent, in which case 1016 is reported as well.
						if (tipoNorma < 1 || tipoNorma > 5) {

							DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codTipoNorma, "");

						}
						
						/*Anno*/
						
						if (!doc.esisteCampo(codAnno)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codAnno, "");
							
						}

						/*Numero*/
						
						if (!doc.esisteCampo(codNumero)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codNumero, "");
							
						}

						/*Articolo*/
						
						if (!doc.esisteCampo(codArticolo)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codArticolo, "");
							
						}
						
						/*Estensione*/
						
						if (doc.esisteCampo(codEstensione)) {

							// Allowed suffixes for the extension field; the check uses exact,
							// case-sensitive String.equals matching through List.contains, and
							// only runs when the field exists.
							List<String> listaOpzioni = Arrays.asList("BIS", "TER", "QUATER", "QUINQUIES", "SEXIES", "SEPTIES", "OCTIES", "NOVIES",
								"DECIES", "UNDECIES", "DUODECIES", "TERDECIES", "QUATERDECIES", "QUINQUIESDECIES", "SEXIESDECIES", "SEPTIESDECIES",
								"OCTIESDECIES", "NOVIESDECIES", "VICIES", "VICIESSEMEL", "VICIESBIS", "VICIESTER", "VICIESQUATER", "VICIESQUINQUIES",
								"VICIESSEXIES", "VICIESSEPTIES", "VICIESOCTIES", "VICIESNOVIES", "TRICIES", "TRICIESSEMEL", "ALTRO");
								
							if (!listaOpzioni.contains(estensione)) {
								
								DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codEstensione, "");
								
							}
							
						} 

						
						/*Numero Comma*/
						
						//SE e' presente Commaestensione
						
						if(doc.esisteCampo(codCommaEstensione) && !doc.esisteCampo(codCommaNumero)) {
							
							// A comma extension requires a comma number; the comma letter check
							// below reports on the same comma-number key.
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCommaNumero, "");
							
						}
						
						/*Comma Estensione*/
						
						//SE e' presente Commaestensione
						
						if (doc.esisteCampo(codCommaEstensione)) {
							
						// The same list as for the article extension, checked against the comma
						// extension value.
						List<String> listaOpzioni = Arrays.asList("BIS", "TER", "QUATER", "QUINQUIES", "SEXIES", "SEPTIES", "OCTIES", "NOVIES",
								"DECIES", "UNDECIES", "DUODECIES", "TERDECIES", "QUATERDECIES", "QUINQUIESDECIES", "SEXIESDECIES", "SEPTIESDECIES",
								"OCTIESDECIES", "NOVIESDECIES", "VICIES", "VICIESSEMEL", "VICIESBIS", "VICIESTER", "VICIESQUATER", "VICIESQUINQUIES",
								"VICIESSEXIES", "VICIESSEPTIES", "VICIESOCTIES", "VICIESNOVIES", "TRICIES", "TRICIESSEMEL", "ALTRO");
								
							if (!listaOpzioni.contains(commaEstensione)) {
								
								DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCommaEstensione, "");
								
							}
						} 
						
						/*Comma Lettera*/
						
						//SE e' presente Commalettera
						
						if (doc.esisteCampo(codCommaLettera) && !doc.esisteCampo(codCommaNumero)) {
							
							// Reported on the comma-number key, not on the letter key, so a module
							// with both an extension and a letter but no number gets two 1016
							// entries on that same key.
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCommaNumero, "");
						}
						
					} else {
						
						//[21-20-1-11]
						
						if(doc.esisteCampo(codQuadroIS20_1003)) {
							
							// For any code other than 999, each of the nine reference fields must
							// be absent, and each one present is reported separately with 4899.
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codQuadroIS20_1003, "");
							
						}

						if(doc.esisteCampo(codTipoNorma)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codTipoNorma, "");
							
						}
						
						if(doc.esisteCampo(codAnno)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codAnno, "");
							
						}
						
						if(doc.esisteCampo(codNumero)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codNumero, "");
							
						}
						
						if(doc.esisteCampo(codArticolo)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codArticolo, "");
							
						}
						
						if(doc.esisteCampo(codEstensione)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codEstensione, "");
							
						}
						
						if(doc.esisteCampo(codCommaNumero)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codCommaNumero, "");
							
						}
						
						if(doc.esisteCampo(codCommaEstensione)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codCommaEstensione, "");
							
						}
						
						if(doc.esisteCampo(codCommaLettera)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4899", codCommaLettera, "");
							
						}
						
					}
										
					/*Forma Giuridica*/
					
					if (doc.esisteCampo(codFormaGiuridica) && indmodulo != 1) {
						
						// Legal form belongs only to module 1: any later module that carries it
						// reports 4878.
						DIA(d.getInf().BLOCCANTE_NO_BP, "4878", codFormaGiuridica, "");
						
					}
					
					// On module 1 with this row present the legal form is required. The string
					// "00000001" here must equal what Util.formNum(8, 1) returns, so that this
					// check and the loop counter agree.
					if(modulo.equals("00000001")) {
						
						if (doc.esisteQuadroRiga(quadro, riga) && !doc.esisteCampo(codFormaGiuridica)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codFormaGiuridica, "");
						
						}
						
					}
					
					if(modulo.equals("00000001") && doc.esisteCampo(codFormaGiuridica)) {
					
						// The allowed legal-form codes depend on the value of L("B27"). Values 1
						// to 4 each select their own list, and any other value leaves the field
						// unchecked.
						if (L("B27") == 1) {
							
							if (!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "PA", "CE", "IF", "DI", "PF" } )) {
									
								DIA(rc, "4837", codFormaGiuridica, "");
									
							}
						} 
		
						if (L("B27") == 2) {
							
							if (!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "AC", "PA", "AI", "RC", "GE", "CN", "AE", "AN", "SF", "AS","SN", "SI", "SE", "SV" } )) {
									
								DIA(rc, "4837", codFormaGiuridica, "");
								
							}
						}
						
						if (L("B27") == 3) {
							
							if (!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "PA", "AT", "AM", "AP", "AR", "AZ", "LL", "AL", "CO", "CC", "CZ", "CF", "CR", "CM", "CS", "RC", "OO",
								"EN", "ES", "ED", "EE", "ER", "EI", "EM", "EL", "FO", "FI", "IC", "ID", "MA", "PC", "PS", "AU", "SR", "RR", "SU", "RS", "SA", "CN", "SL", "OS", "SO", "SC", "CI", "CL", "OC", "SG", 
								"SS", "SM", "SD", "SZ", "SP", "SV", "ST", "AA", "EC", "EP" } ))
								{
									
									DIA(rc, "4837", codFormaGiuridica, "");
									
								}
						}
						
						if (L("B27") == 4) {
							
							if (!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "AC", "AI", "PA", "AT", "AM", "AP", "AR", "AZ", "LL", "AL", "CE", "CO", "CC", "CZ", "CR", "CM", "CS", "RC",
								"EN", "ES", "ED", "EE", "ER", "EI", "EM", "EL", "FO", "FI", "IR", "ST" } ))
								{
									
									DIA(rc, "4837", codFormaGiuridica, "");
									
								}
						}
					
					}
				
					/*Dimensione*/
					
				if (doc.esisteCampo(codDimensioneImpresa) && indmodulo != 1) {
					
						DIA(d.getInf().BLOCCANTE_NO_BP, "4878", codDimensioneImpresa, "");
						
				}
						
				if(modulo.equals("00000001")) {
							
						if (doc.esisteQuadroRiga(quadro, riga) && !doc.esisteCampo(codDimensioneImpresa)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codDimensioneImpresa, "");
							
						}
				}

					/*Codice attivita' ATECO*/
					
					if(!doc.esisteCampo(codCodiceAttivitaAteco) && (doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") || doc.esisteQuadro("IC"))) {
			
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCodiceAttivitaAteco, "");
					}
					
					// With section IE present, the activity code is required only when at least
					// one of these IE fields of module 00000001 exists, as judged by the inherited
					// controllaEsistenzaDiAlmenoUnCampo.
					if(!doc.esisteCampo(codCodiceAttivitaAteco) && doc.esisteQuadro("IE") && controllaEsistenzaDiAlmenoUnCampo("00000001", "IE011001", "IE019001", "IE027001", "IE031001", "IE037001", "IE041001", "IE045001")) {
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCodiceAttivitaAteco, "");
						
					}
					
					// Util.esisteCodAtt validates the activity code value; an unknown code reports
					// 1012, which is separate from the presence checks above.
					if (doc.esisteCampo(codCodiceAttivitaAteco) && !Util.esisteCodAtt(codiceAttivitaAteco)) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCodiceAttivitaAteco, "");

					}

					/*Settore di Attivita'*/
				
					if(modulo.equals("00000001")) {
							// The sector is required only on module 1, but the SIEG type rule
							// below applies on every module.
							if (doc.esisteQuadroRiga(quadro, riga) && !doc.esisteCampo(codSettore)) {
								
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codSettore, "");
								
							}
					}
					
					/*Tipo SIEG*/
					
					if (!doc.esisteCampo(codTipoSieg) && settore == 3) {

						// Tipo SIEG is required exactly when the sector value is 3, and must be
						// absent otherwise; the two checks cover both directions.
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codTipoSieg, "");

					}
					
					if (doc.esisteCampo(codTipoSieg) && settore != 3) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codTipoSieg, "");
						
					}
					
					//calcolo il totale degli importi degli aiuti uguali a quello del modulo 1
					
					if(codiceAiuto == 999) { //non calcolo nulla
						
					} else {
						
					// The reference triple is read with the literal row "201" and module 00000001,
					// not with riga, so every module is compared against that fixed row.
					int tipoAiutoMod1 = I(quadro+"201000"+"00000001");
					
					int codiceAiutoMod1 = I(quadro+"201001"+"00000001");
					
					int codiceRegioneMod1 = I(quadro+"201002"+"00000001");
					
					//confronto gli aiuti di questa riga a quelli dell'aiuto 1 e qualora siano uguali, cumulo
					
					if (tipoAiuto == tipoAiutoMod1 && codiceAiuto == codiceAiutoMod1 && codiceRegione == codiceRegioneMod1) {
						
							// Amounts are added into a long, which keeps large sums from
							// overflowing int. For example, modules 1 and 3 with triple (1, 2, 0)
							// and amounts 500 and 300, and module 2 with (5, 7, 3), give a total
							// of 800 and modArray holding modules 1 and 3 in that order.
							importoTotaleAiutoCalcolato+= importoAiutoSpettante;
							modArray.add(modulo);
					}
				}
				
					
					/* controllo temporale delle date */
					
					/* se una delle due date e' presente devono esserci entrambe */
					if (dataInizio != 0 || dataFine != 0) {
						
						// The two date checks only run when at least one date value is non-zero,
						// and each missing side is reported with 1352.
						if(dataInizio == 0) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1352", codDataInizio, "", "");
														
						}
						
						if(dataFine == 0) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1352", codDataFine, "", "");
							
						}
					
					} 
					
					/* controllo di congruenza dei rapporti temporali */
					
					if(dataInizio != 0 && dataFine != 0) {		
						
						// Compares the S string values of the dates, reordered inside
						// isDateCongruenti, rather than the int values read above.
						if (!isDateCongruenti(S(codDataInizio), S(codDataFine))) {
								
								DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codDataInizio, "", "");
						
						}			
					}
					
					/* Localizzazione del progetto */
						
					if (!doc.esisteCampo(codCodRegioneProgetto) && doc.esisteCampo(codIndirizzo)) {
							
							// An address requires both the project region and the municipality
							// code. The municipality code, when present, must also pass
							// ComuniProvincia.esisteCodCat.
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCodRegioneProgetto, "");
							
					}
					
					if (!doc.esisteCampo(codCodiceComune) && doc.esisteCampo(codIndirizzo)) {
						
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCodiceComune, "");
							
					}
					
					if (doc.esisteCampo(codCodiceComune) && !ComuniProvincia.esisteCodCat(S(codCodiceComune))) {
						
							DIA(d.getInf().BLOCCANTE_NO_BP, "4881", codCodiceComune, "");
							
					}	
						
					// Postcode, street type and address form a group: any one present makes each
					// missing member of the group a 1016 report.
					if (!doc.esisteCampo(codCap) && (doc.esisteCampo(codIndirizzo) || doc.esisteCampo(codTipologia))) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCap, "");
							
					}	
						
					if (!doc.esisteCampo(codTipologia) && (doc.esisteCampo(codIndirizzo) || doc.esisteCampo(codCap))) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codTipologia, "");
							
					}	
					
					if (!doc.esisteCampo(codIndirizzo) && (doc.esisteCampo(codTipologia) || doc.esisteCampo(codCap))) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codIndirizzo, "");
							
					}	
					
					// A house number without an address is reported with its own code, 4880.
					if (doc.esisteCampo(codNumCivico) && !doc.esisteCampo(codIndirizzo)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4880", codNumCivico, "");
							
					}
										
					if (doc.esisteQuadroRiga(quadro, riga) && 	!doc.esisteCampo(codTipologiaCosti)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codTipologiaCosti, "");
						
					}
					
					// Cost types are valid in 1 to 31. A value outside that range is reported with
					// 1016, the same code used when the field is absent.
					if (doc.esisteCampo(codTipologiaCosti) && (tipologiaCosti < 1 || tipologiaCosti > 31)) { //range di scelte per tipo di costi
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codTipologiaCosti, "");
							
					}			
					
					// Cost type 20 is the one value that waives the eligible-costs field; this
					// check runs even when the row's cost type field is absent.
					if (tipologiaCosti != 20 && !doc.esisteCampo(codCostiAgevolabili)) {

							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codCostiAgevolabili, "");
					
					}	
					
					if (doc.esisteQuadroRiga(quadro, riga) && 	!doc.esisteCampo(codImportoAiutoSpettante)) {
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codImportoAiutoSpettante, "");
				
					}	
					
					// Controlli relativi alla coerenza tra Quadri Aiuti di Stato IRAP e Quadri del Periodo di Imposta
				
					//Controllo su codice aiuto 5 [21-I-1-19]
					
					if (tipoAiuto == 5) {
						
						boolean corrispondenzaAliquotaIRIS = false;
						
						// Scans IR modules 1 to doc.getMaxModulo("IR") and, in each, rows 1 to 8.
						// For type 5, a row matches when its column "006" equals the aid code and
						// its column "001" equals the region.
						for(int indmod = 1; indmod <= doc.getMaxModulo("IR"); indmod++) {
							
							String moduloIR = Util.formNum(8, indmod);
							
							for (int i=1; i < 9; i++) {
								
								String rigaIR = Util.formNum(3, i);
								
									if (I("IR"+rigaIR+"006"+moduloIR) == codiceAiuto && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
											
											corrispondenzaAliquotaIRIS=true;
											// break leaves only the row loop; later IR modules are
											// still scanned, but nothing resets the flag once it
											// is true.
											break;
											
									}	
							}
						}
						
						// The first DIA argument is 4 when d.getInf().ASSISTENZA is set, and the
						// usual blocking level otherwise; code 999 is exempt.
						if((corrispondenzaAliquotaIRIS == false) && (codiceAiuto != 999)) {
							
							// Controllare se mantenere un errore o segnalarlo come warning
							
							DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().BLOCCANTE_NO_BP, "4842", codiceCodAiuto, "");
							
						}
					}
					
					//Controllo su codice aiuto 2 [21-I-1-21]
					
					if(tipoAiuto == 2) {
						
						boolean corrispondenzaDeduzioneIRIS = false;
						
						for(int indmod = 1; indmod <= doc.getMaxModulo("IR"); indmod++) {
							
							String moduloIR = Util.formNum(8, indmod);
							
							for (int i=1; i < 9; i++) {
								
								String rigaIR = Util.formNum(3, i);
								
									// For type 2 the match needs column "004" to exist in an IR
									// row whose column "001" equals the region; the aid code is
									// not compared.
									if (doc.esisteCampo("IR"+rigaIR+"004"+moduloIR) && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
											
											corrispondenzaDeduzioneIRIS = true;
											break;
											
									}
							} 
						}
						if((corrispondenzaDeduzioneIRIS == false) && (codiceAiuto != 999)) {
							
							// Controllare se mantenere un errore o segnalarlo come warning
							
							DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().BLOCCANTE_NO_BP, "4904", codiceCodAiuto, "");
							
						}
					}
					
					//Controllo su codice aiuto 3 [21-I-1-22]
					
					if (tipoAiuto == 3) {
						
						boolean corrispondenzaDetrazioneIRIS = false;
						
						for(int indmod = 1; indmod <= doc.getMaxModulo("IR"); indmod++) {
							
							String moduloIR = Util.formNum(8, indmod);
							
							for (int i=1; i < 9; i++) {
								
								String rigaIR = Util.formNum(3, i);
								
									// Type 3 uses column "009" and type 4 below uses column "010",
									// each with the same region match and the same 4904 report.
									if (doc.esisteCampo("IR"+rigaIR+"009"+moduloIR) && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
											
											corrispondenzaDetrazioneIRIS = true;
											break;
											
									}
							}
							
						}
						if((corrispondenzaDetrazioneIRIS == false) && (codiceAiuto != 999)) {
							
							// Controllare se mantenere un errore o segnalarlo come warning
							
							DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().BLOCCANTE_NO_BP, "4904", codiceCodAiuto, "");
								
						}
					}
			
					//Controllo su codice aiuto 4 [21-I-1-23]
					
					if(tipoAiuto == 4) {
						
						boolean corrispondenzaCreditoIRIS = false;
						
						for(int indmod = 1; indmod <= doc.getMaxModulo("IR"); indmod++) {
							
							String moduloIR = Util.formNum(8, indmod);
							
							for (int i=1; i < 9; i++) {
								
								String rigaIR = Util.formNum(3, i);
								
									if (doc.esisteCampo("IR"+rigaIR+"010"+moduloIR) && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
											
											corrispondenzaCreditoIRIS = true;
											break;
											
									} 
								}
							}
						if((corrispondenzaCreditoIRIS == false) && (codiceAiuto != 999)) {
							
							// Controllare se mantenere un errore o segnalarlo come warning
							
							DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().BLOCCANTE_NO_BP, "4904", codiceCodAiuto, "");
						}
					}
					
			}
		
		}
		
		//si va a quadrare il totale aiuto con quello inserito nei codici di aiuto
		
		if (modArray.size() > 0) { //se ha trovato modulo
			
				// The total field is read from the first matching module, so the comparison and
				// the later write target the same key.
				long importoTotaleAiuto = L(quadro+"201017"+modArray.get(0));
				
				// The stored total is compared before the write below, because after
				// inserisciCampo it would hold the computed value and the comparison could no
				// longer differ.
				if (importoTotaleAiuto != importoTotaleAiutoCalcolato) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "4879", quadro+"201017"+modArray.get(0), S(quadro+"201017"+modArray.get(0)), String.valueOf(importoTotaleAiutoCalcolato));
					
				}
				
			// Overwrites the stored total with the sum even when it already matched or the
			// mismatch was just reported. Nothing is written when no module matched module 1.
			inserisciCampo(quadro+"201017"+modArray.get(0), importoTotaleAiutoCalcolato);
				
		}
	}
	
	/**
	 * Reorders each 8-character value from ddMMyyyy into a yyyyMMdd int so that a numeric
	 * comparison gives date order. For example, "31122020" becomes 20201231.
	 */
	private boolean isDateCongruenti(String data1, String data2) {
		
        int dataInizio = 0;
        int dataFine = 0;
        
        // A string of any other length stays 0, so an unreadable start date never fails the check.
        // A non-digit in an 8-character string makes Integer.parseInt throw NumberFormatException.
        if (data1.length() == 8) {
        	dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
        }
        
        if (data2.length() == 8) {
        	dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
        }
        
        // Equal dates count as congruent, because the comparison is >=.
        return dataFine >= dataInizio;
    }
	
	/**
	 * Returns whether the region field's string value is a key of the region-aid map; the mapped
	 * value is not examined.
	 */
	private boolean controllaRegioneSeHaAiuti(String codiceRegione) {

			String regioneKey = S(codiceRegione);
			
			Map<String, String> mappaRegioniAiuti = ElaboraAliquote.getMappaRegioniAiuti();
			
			if(mappaRegioniAiuti.containsKey(regioneKey)) {
				return true;
			} else {
				return false;
			}
	}
	
	/**
	 * Returns true only when some entry of the region's list contains "=" and the text before the
	 * first "=" equals codAli exactly. An empty list, or entries without "=", yield false.
	 */
	private boolean controllaAliquotaSeEAiuto(String codiceRegione, String codAli) {

		Multimap<String, String> mappaAiutiRegioni  = ElaboraAliquote.getMappaAiutiRegione();
		
		// Multimap.get returns a Collection, so this cast succeeds only when the map built by
		// ElaboraAliquote is list-backed.
		List<String> aliRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		
		for (String codUgualeAli : aliRegione) {
			
			if (codUgualeAli.contains("=")) {
			
			int indexOfEquals = codUgualeAli.indexOf("=");
			
			if(codUgualeAli.substring(0, indexOfEquals).equals(codAli)) {
				
				return true;
				
			} 
		}
	}
		return false;
	}
	
	/**
	 * Checks the aid code against the catalogue for its type and region, reporting through DIA. It
	 * returns true on every path, so callers learn nothing from the result.
	 */
	private boolean controllaTipoAiuto(String codiceRegione, String codiceTipoAiuto, String codCodiceAiuto, Multimap<String, String> mappaAliquote, Multimap<String, String> mappaDeduzioni, Multimap<String, String> mappaDetrazioni, Multimap<String, String> mappaCrediti) {
		
			int tipoAiuto = I(codiceTipoAiuto);
			String codiceAiuto = S(codCodiceAiuto);
			int regione = I(codiceRegione);
			
			if (regione !=0) { //se e' presente il campo Codice Regione

				List<String> aliRegione;
				List<String> deduRegione;
				List<String> detraRegione;
				List<String> credRegione;
				
				String keyRegione = S(codiceRegione);
				
				// Pads single-digit region keys to two characters: "7" becomes "07", while "07"
				// and "12" stay as they are. A key that does not parse as an int makes
				// Integer.parseInt throw here.
				if(Integer.parseInt(keyRegione) < 10){
					
					if (!keyRegione.startsWith("0")) {
						
						keyRegione = "0"+keyRegione;
						
					}
				}

					switch(tipoAiuto) {

					// Type 1 accepts only the exact strings "1", "2", "4", "6" and "999". "3" and
					// "5" trigger both 4900 and 1012, and a zero-padded "01" fails the list.
					case 1:
						
						if (Arrays.asList("3", "5").contains(codiceAiuto)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "4900", codCodiceAiuto, codiceAiuto);
						
						}
						
						if (!Arrays.asList("1", "2", "4", "6", "999").contains(codiceAiuto)) {
							
							DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCodiceAiuto, codiceAiuto);
							
						}
						
						break;
					
					case 5:
					
					 // Looks up the region's rate list with the padded key; an empty list reports
					 // 4887 on the type field and skips the code check.
					 aliRegione = (List<String>) mappaAliquote.get(keyRegione); //contiene le aliquote della mia regione
					
					if (aliRegione.size() == 0) { //se non ha aliquote
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceTipoAiuto, S(codiceTipoAiuto));
					
					} else {
						 
					  	boolean flag = false;
					  	
					  	String codiceAliquotaVal = codiceAiuto;
					  	
					  	// Numeric codes are normalised through Integer.parseInt and toString, so
					  	// "007" is matched as "7" against the map entries.
					  	if(Utility.isNumeric(codiceAiuto)) {
					  		
					  		Integer codAliquotaNumIntero = Integer.parseInt(codiceAiuto);
					  		
					  		codiceAliquotaVal = codAliquotaNumIntero.toString();
					  		
					  	}
					  		// A match requires the text before "=" to equal the normalised code.
					  		// An entry that starts with the code but has no "=" would make indexOf
					  		// return -1, and substring would then throw.
					  		for (String aliMappa : aliRegione) {
					  			
					  			// The list entries have the form "code=...". Entries that start
					  			// with the code are examined until one matches exactly. For
					  			// example, code "1" passes over an entry "12=..." and goes on to
					  			// "1=...".
					  			if (!aliMappa.startsWith(codiceAliquotaVal)) {
					  				
					  				continue;
					  				
					  			} else {
						  			
					  			int beginIndex = aliMappa.indexOf("=");
					  			
					  			if (codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
					  				
					  				flag = true;
					  				break;
						  			
					  			}
					  		}
					  	}
					  
					  		//La variabile serve ad accertare che l'aliquota che sto leggendo sia uguale al campo che sto andando a prendere
					  		
					  		if (flag == false) {
						        	
						        	//l'aliquota non appartiene al pacchetto delle aliquote disponibili
						        	
						        	DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCodiceAiuto, codiceAiuto);
						        
						 } 
					
					}
					
						break;
					
					case 2:
					
					// Deductions match only the exact entry code + "=DEDU" + code, so code "4"
					// needs the entry "4=DEDU4". No numeric normalisation is applied here, unlike
					// type 5.
					deduRegione= (List<String>) mappaDeduzioni.get(keyRegione); //contiene le Deduzioni della mia regione
					
					if (deduRegione.size() == 0) { //se non ha deduzioni
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4892", codiceTipoAiuto, S(codiceTipoAiuto));
						
					} else {
						
							if(!deduRegione.contains(codiceAiuto+"=DEDU"+codiceAiuto)) {
		  						
								DIA(d.getInf().BLOCCANTE_NO_BP, "4888", codCodiceAiuto, codiceAiuto);
								
		  					}
						
					  	}
					
					break;
					
					
					case 3:

						// Deductions use the literal "=DETR" in the same exact-entry pattern, for
						// example "4=DETR4". An empty list reports 4893 instead.
						detraRegione= (List<String>) mappaDetrazioni.get(keyRegione); //contiene le Detrazioni della mia regione
					
					if (detraRegione.size() == 0) { //se non ha detrazioni
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4893", codiceTipoAiuto, S(codiceTipoAiuto));

					} else {
					
							if(!detraRegione.contains(codiceAiuto+"=DETR"+codiceAiuto)) {
		  						
								DIA(d.getInf().BLOCCANTE_NO_BP, "4889", codCodiceAiuto, codiceAiuto);
								
		  					}
					
				  	}
					
					break;
					
					
					case 4:
					
					// Tax credits use the literal "=CRED" in the same pattern, for example
					// "4=CRED4". An empty list reports 4894.
					credRegione = (List<String>) mappaCrediti.get(keyRegione);
					
					if (credRegione.size() == 0) { //se non ha crediti di imposta
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "4894", codiceTipoAiuto, S(codiceTipoAiuto));
						
					} else {
					
							if(!credRegione.contains(codiceAiuto+"=CRED"+codiceAiuto)) {
		  						
								DIA(d.getInf().BLOCCANTE_NO_BP, "4891", codCodiceAiuto, codiceAiuto);
								
		  					}
					
				  	}
					
					break;
					
					// Any type outside 1 to 5 reaches here, including 0, and reports 1012 on the
					// type field. liquidaComponente may already have reported 1012 for the same
					// out-of-range value.
					default:
						
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceTipoAiuto, S(codiceTipoAiuto));
						
					} 

			}
			
			else if (tipoAiuto == 1) {
				
				// Without a non-zero region only type 1 is checked, with the same code lists as
				// case 1. Types 2 to 5 get no catalogue check in that situation.
				if (Arrays.asList("3", "5").contains(codiceAiuto)) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "4900", codCodiceAiuto, codiceAiuto);
				
				}
				
				if (!Arrays.asList("1", "2", "4", "6", "999").contains(codiceAiuto)) {
					
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCodiceAiuto, codiceAiuto);
					
				}
				
			}
			
			return true;
			
	}
	
}
