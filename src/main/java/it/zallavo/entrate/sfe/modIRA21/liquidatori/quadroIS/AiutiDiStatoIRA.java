/*
 * Validates one row of the IS section across all its modules and recomputes the total amount
 * declared for each aid. The constructor fixes the row and loads the region multimaps from
 * ElaboraAliquote. liquidaComponente runs two passes. The first walks every module, checks the
 * row's columns against fields of the IQ, IP, IC, IE, IK and IR sections, and sums column 029 per
 * key built from columns 000, 001 and 002 of row 201. The second visits one module per key,
 * compares and writes column 017, and applies the percentage cap. The private helpers do the map
 * lookups and the date comparison, and esisteAltraVariazioneDiminuzione scans the other-decrease
 * code columns that several checks share.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIS;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIX;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds this section to quadro "IS" through the Sezione constructor. The fields hold the formatted
 * row, the value passed as first DIA argument for the legal-form checks, and the four multimaps
 * that controllaTipoAiuto consults by aid type.
 */
public class AiutiDiStatoIRA extends Sezione {
	HashMap<Integer,Integer[]> codiciAiuto=new HashMap<Integer, Integer[]>();
	HashMap<Integer,String[]> codiciAliquote=new HashMap<Integer, String[]>();
	Integer[] listaAiuti;
	/**
	 * Set from the constructor argument and used only as the first DIA argument of the 4837
	 * legal-form checks. Most other checks pass d.getInf().BLOCCANTE_NO_BP, or choose between it
	 * and 4 through QuadroIX.isCongruenza.
	 */
	int rc;
	/**
	 * Row part of every IS field code built in the first pass, produced by Util.formNum(3, nRiga).
	 * The second pass does not use it and writes the row literally as "201".
	 */
	String riga;

	/**
	 * Keyed by region text; each entry holds a code followed by '=' and further text.
	 * controllaTipoAiuto receives all four and uses the aliquote one for type 5, deduzioni for 2,
	 * detrazioni for 3 and crediti for 4.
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
	 * Passes quadro "IS" and the row number to Sezione, then formats the row once so every field
	 * code built later shares the same row text.
	 */
	public AiutiDiStatoIRA(Trace trace, ContenutoDocumento doc, int rc, int nRiga) {
		super(trace, doc, "IS", nRiga);

		this.riga = Util.formNum(3,nRiga);
		this.rc = rc;
		
		// Loaded before any check runs because liquidaComponente hands these references to
		// controllaTipoAiuto on each module.
		mappaAliquote = ElaboraAliquote.getMappaAliquote();
		mappaDeduzioni = ElaboraAliquote.getMappaDeduzioni();
		mappaDetrazioni = ElaboraAliquote.getMappaDetrazioni();
		mappaCreditiImposta = ElaboraAliquote.getMappaCrediti();

	}

	/**
	 * The first pass runs for each module from 1 to doc.getMaxModulo(quadro). It runs the
	 * section-wide counters on every module, and the column checks and the column 029 sum only
	 * where doc.esisteQuadroRigaModello is true for the row. The second pass walks modArray to
	 * compare and write column 017, apply the 4924 cap and compute the aliquota 7 share.
	 */
	@Override
	protected void liquidaComponente() {
		// Holds the previous sum for the current key only while that key is updated. The lasting
		// totals are kept in totaleAiutoCalcolatoMap.
		long importoTotaleAiutoCalcolato = 0;

		// modArray and triplettaArray grow together, one element each for the first module showing
		// a new key, so modArray keeps one representative module per key in first-seen order.
		// Example: keys K1, K2, K1 on modules 1, 2 and 3 leave modules 1 and 2 in modArray.
		ArrayList<String> modArray = new ArrayList<String>();
		ArrayList<String> triplettaArray = new ArrayList<String>();
		// Maps each key built from columns 000, 001 and 002 to the running sum of column 029 over
		// all modules sharing it. Rows with aid code 999 never add to it.
		Map<String, Long> totaleAiutoCalcolatoMap = new HashMap<>();

		// Each counter rises at most once per module, and indmodulo never exceeds the module
		// count. So it can equal doc.getMaxModulo(quadro) only on the last module, and only when
		// every module failed that rule. Example: with three modules all failing 4872 the counter
		// reaches 3 on module 3. If module 2 passes, it stops at 2 and nothing is raised.
		int contErrore4872=0,contErrore4873=0, contErrore4874=0, contErrore4875=0,contErrore4876=0,contErrore4914=0,contErrore4916=0,contErrore4905=0;

		// The bound is evaluated again on each iteration, and the counter comparisons inside also
		// call doc.getMaxModulo(quadro) each time. A module count of 0 skips the whole first pass,
		// and with it the second, since modArray stays empty.
		for(int indmodulo=1;indmodulo<=doc.getMaxModulo(quadro);indmodulo++) {

			// Together with quadro, riga and a three-character column, the formatted module forms
			// codes of the same shape as the literals below. For example "IQ01000100000001" is
			// quadro IQ, row 010, column 001, module 00000001.
			String modulo = Util.formNum(8,indmodulo);
			
			// Column 000 holds the aid type and column 001 the aid code. The code strings are kept
			// for the doc.esisteCampo and DIA calls, and the values for the comparisons.
			String codTipoAiuto = quadro+riga+"000"+modulo;
			int tipoAiuto = I(quadro + riga + "000" + modulo);
			String codiceCodAiuto = quadro+riga+"001"+modulo;
			Integer codiceAiuto = I(quadro + riga + "001" + modulo);

			// Fixed codes in module 1 of IQ and IP, row 010, columns 001 and 002. The first pass
			// only tests their presence; the second pass reads the same fields, and the column 003
			// pair, by literal code when building the detaxed amount.
			String componentiDetassatiEventiSismici1IQ = "IQ01000100000001";
			String componentiDetassatiEventiSismici1IP = "IP01000100000001";
			String componentiDetassatiEventiSismici2IQ = "IQ01000200000001";
			String componentiDetassatiEventiSismici2IP = "IP01000200000001";
			String componentiDetassatiCovidIQ = "IQ01000300000001";
			String componentiDetassatiCovidIP = "IP01000300000001";
			
			//Controllo 4872, conta i moduli con codice aiuto differente da 1 in presenza dei componenti detassati 
			//IQ010001 o IP010001 oppure di un'altra variazione in diminuzione con codice 1
			if((tipoAiuto != 1 || codiceAiuto != 1) && (doc.esisteCampo(componentiDetassatiEventiSismici1IQ)||doc.esisteCampo(componentiDetassatiEventiSismici1IP)
					||esisteAltraVariazioneDiminuzione(1))) {
				contErrore4872++;
			}
			
			// Reached only on the last module when no module declares type 1 with code 1 while a
			// companion field exists. The DIA call names the aid-code field of that last module.
			if (contErrore4872 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4872, new Exception().getStackTrace()[0]);
				// QuadroIX.isCongruenza selects between d.getInf().BLOCCANTE_NO_BP and the literal
				// 4 as the first DIA argument. Every section-wide counter check and the IR
				// correspondence checks use this pattern.
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4872", codiceCodAiuto,"");
			}
			
			//Controllo 4874, conta i moduli con codice aiuto differente da 3 in presenza di un'altra variazione in diminuzione con codice 10
			if(!(tipoAiuto == 1 && codiceAiuto == 3) && esisteAltraVariazioneDiminuzione(10))  
			{
				// The existence test comes from esisteAltraVariazioneDiminuzione, which scans
				// module 1 of four other sections. So the result is the same for every module, and
				// only the type and code decide whether a module counts.
				contErrore4874++;
			}
			
			if (contErrore4874 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4874, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4874", codiceCodAiuto,"");
			}

			
			//Controllo 4875, conta i moduli con codice aiuto differente da 4 in presenza dei componenti detassati 
			//IQ010002 o IP010002 oppure di un'altra variazione in diminuzione con codice 12
			if((tipoAiuto != 1 || codiceAiuto != 4) && (doc.esisteCampo(componentiDetassatiEventiSismici2IQ)||doc.esisteCampo(componentiDetassatiEventiSismici2IP)
					||esisteAltraVariazioneDiminuzione(12))) 
			{
				// Either a fixed IQ or IP field in row 010 column 002 or an other-decrease coded
				// 12 makes a module that is not type 1 with code 4 count toward 4875.
				contErrore4875++;
			}
			
			if (contErrore4875 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4875, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4875", codiceCodAiuto,"");
			}

			//Controllo 4905, conta i moduli con codice aiuto differente da 5 in presenza di un'altra variazione in diminuzione con codice 13
			if(!(tipoAiuto == 1 && codiceAiuto == 5) && esisteAltraVariazioneDiminuzione(13))  
			{
				contErrore4905++;
			}
			
			if (contErrore4905 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4905, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4905", codiceCodAiuto,"");
			}

			//Se l'aiuto è di tipo 1=Agevolazione o regime fiscale con codice 1, 
			//devono esistere i componenti detassati IQ010001 o IP010001 oppure un'altra variazione in diminuzione con codice 1
			if(tipoAiuto == 1 && codiceAiuto == 1 && (!doc.esisteCampo(componentiDetassatiEventiSismici1IQ)
					&&!doc.esisteCampo(componentiDetassatiEventiSismici1IP)
					&&!esisteAltraVariazioneDiminuzione(1)))
			{
				// This is the converse of the 4872 counter. A module that declares type 1 with
				// code 1 but has none of the companion fields is flagged at once, on its own
				// aid-code field, without waiting for the last module.
				Utility.stampaErrore(4872, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4872", codiceCodAiuto,"");
			}

			//Controllo 4873, scarta tutti i contribuenti che hanno un codice aiuto differente da 2, che hanno compilato almeno un campo agevolazioni, deduzioni e detrazioni IQ, IP, IC, IE, IK
			String deduzioneRedditiRicercatoriIQ ="IQ06500100000001";
			// Column 001 of module 1 in IQ065, IP071, IC070, IE058 and IK004. The presence of any
			// one of them is what both 4873 rules test.
			String deduzioneRedditiRicercatoriIP ="IP07100100000001";
			String deduzioneRedditiRicercatoriIC ="IC07000100000001";
			String deduzioneRedditiRicercatoriIE ="IE05800100000001";
			String deduzioneRedditiRicercatoriIK ="IK00400100000001";
			if((tipoAiuto != 1 || codiceAiuto != 2) && (doc.esisteCampo(deduzioneRedditiRicercatoriIQ)||doc.esisteCampo(deduzioneRedditiRicercatoriIP)
					||doc.esisteCampo(deduzioneRedditiRicercatoriIC)||doc.esisteCampo(deduzioneRedditiRicercatoriIE)||doc.esisteCampo(deduzioneRedditiRicercatoriIK)))  {
				// Counts modules that are not type 1 with code 2 while at least one of the five
				// fields is present. The counter reaches the module count only when no module
				// declares that pair.
				contErrore4873++;
			}

			if (contErrore4873 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4873, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4873", codiceCodAiuto,"");
			}

			
			//Se l'aiuto è di tipo 1=Agevolazione o regime fiscale con codice 2, 
			//deve essere compilata la deduzione in almeno uno dei quadri IQ, IP, IC, IE, IK
			if(tipoAiuto == 1 && codiceAiuto == 2 && !doc.esisteCampo(deduzioneRedditiRicercatoriIQ)&&!doc.esisteCampo(deduzioneRedditiRicercatoriIP)
					&& !doc.esisteCampo(deduzioneRedditiRicercatoriIC)&&!doc.esisteCampo(deduzioneRedditiRicercatoriIE)&&!doc.esisteCampo(deduzioneRedditiRicercatoriIK) ){
				// A type 1, code 2 module with none of the five fields is flagged here right away,
				// in the same way as the converse 4872 rule.
				Utility.stampaErrore(4873, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4873", codiceCodAiuto,"");
			}
			
			//Se l'aiuto è di tipo 1=Agevolazione o regime fiscale con codice 3
			//deve esistere un'altra variazione in diminuzione con codice 10
			if(tipoAiuto == 1 && codiceAiuto == 3 && !esisteAltraVariazioneDiminuzione(10)){
				// Unlike codes 1 and 2, codes 3 and 5 have no fixed fields. Each depends only on
				// an other-decrease with code 10 or 13.
				Utility.stampaErrore(4874, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4874", codiceCodAiuto,"");
			}
			
			//Se l'aiuto è di tipo 1=Agevolazione o regime fiscale con codice 5
			//deve esistere un'altra variazione in diminuzione con codice 13
			if(tipoAiuto == 1 && codiceAiuto == 5 && !esisteAltraVariazioneDiminuzione(13)){
				Utility.stampaErrore(4905, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4905", codiceCodAiuto,"");
			}

			//Controllo 4876, scarta tutti i contribuenti che hanno un codice aiuto differente da 6, che hanno compilato il rigo 210
			if((tipoAiuto != 1 || codiceAiuto != 6) && doc.esisteQuadroRiga(quadro, "210")) {
				// Tests row 210 of the same quadro through doc.esisteQuadroRiga instead of a
				// single field code. Any module that is not type 1 with code 6 counts whenever
				// that row is reported.
				contErrore4876++;
			} 

			if (contErrore4876 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4876, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4876", codiceCodAiuto,"");
			}
			
			//Controllo 4914, scarta tutti i contribuenti che hanno un codice aiuto differente da 7, che hanno compilato il rigo 211
			if((tipoAiuto != 1 || codiceAiuto != 7) && doc.esisteQuadroRiga(quadro, "211")) {
				// Same pattern for row 211 and code 7. Columns 001 to 003 of row 211 are also
				// summed in the aliquota 7 computation of the second pass.
				contErrore4914++;
			} 

			if (contErrore4914 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4914, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4914", codiceCodAiuto,"");
			}

			//Controllo 4916, scarta tutti i contribuenti che hanno un codice aiuto differente da 10, che hanno compilato il campo IR025002
			String art25descreto34IR ="IR02500200000001";
			if((tipoAiuto != 1 || codiceAiuto != 10) && (doc.esisteCampo(art25descreto34IR)))  {
				contErrore4916++;
			}

			if (contErrore4916 == doc.getMaxModulo(quadro)) {
				//tutti i moduli sono errati
				Utility.stampaErrore(4916, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4916", codiceCodAiuto,"");
			}
			
			//Se l'aiuto è di tipo 1=Agevolazione o regime fiscale con codice 10
			//obbligatoriamente dovrà essere compilato il campo IR025002
			if(tipoAiuto == 1 && codiceAiuto == 10 && !doc.esisteCampo(art25descreto34IR)){
				// The converse rule. A type 1, code 10 module without IR025002 is flagged on its
				// own aid-code field.
				Utility.stampaErrore(4916, new Exception().getStackTrace()[0]);
				DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4916", codiceCodAiuto,"");
			}

			// Everything in this block runs only for modules where doc.esisteQuadroRigaModello is
			// true for the row. The counters before it run for every module regardless.
			if(doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
			
				// Accepts type values from 0 to 5 inclusive, so 0 is not rejected here. With
				// region 0 it meets the 1016 rule below. With a nonzero region and a code other
				// than 999, it reaches the default branch of controllaTipoAiuto.
				if(tipoAiuto<0 || tipoAiuto>5) {
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012", quadro+riga+"000"+modulo,"");
				}
				
				// Columns 000 and 001 must be present together, and each direction names the
				// missing field in its DIA call.
				if(!doc.esisteCampo(codTipoAiuto)&&doc.esisteCampo(codiceCodAiuto)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4896", codTipoAiuto,"");				
				}
				
				if(!doc.esisteCampo(codiceCodAiuto)&&doc.esisteCampo(codTipoAiuto)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4896", codiceCodAiuto,"");				
				}
				
				// The region code string is what the lookup helpers receive. They fetch the text
				// themselves, and controllaTipoAiuto pads it to two characters for its map keys.
				String codCodiceRegione = quadro + riga + "002" + modulo;
				int codiceRegione = I(quadro+riga+"002"+modulo);

				//Se l'aiuto è di tipo 1=Agevolazione o regime fiscale, 
				//deve risultare impostato nel campo Codice Regione il valore "0"
				if(tipoAiuto==1 && codiceRegione!=0) {
					// Type 1 requires region value 0, while any other type requires a nonzero one,
					// so every module with a type meets exactly one of these two rules.
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012", quadro+riga+"002"+modulo, String.valueOf(codiceRegione));				
				}

				//Se l'aiuto è diverso dal tipo 1=Agevolazione o regime fiscale,  
				//deve risultare impostato nel campo Codice Regione un valore reale
				if(tipoAiuto!=1 && codiceRegione==0) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", quadro+riga+"002"+modulo, String.valueOf(codiceRegione));				
				}

				// Code 999 skips every map lookup. These rows are validated by the norm-reference
				// block and are left out of the column 029 totals. For any other code,
				// controllaTipoAiuto runs whether or not column 002 is present, after the two
				// region checks inside.
				if (codiceAiuto != 999) {
					//se esiste il codice regione devo controllare la regione sulla mappa delle regioni con aliquote se ha aiuti
					if(doc.esisteCampo(codCodiceRegione)) {
						
						//Controllare che la Regione abbia uno o più aiuti di stato 
						boolean regioneHaAiuti = controllaRegioneSeHaAiuti(codCodiceRegione);
						// Only the presence of the region text as a key of
						// ElaboraAliquote.getMappaRegioniAiuti is tested; the aid code plays no
						// part here.
						if(!regioneHaAiuti) {
							Utility.stampaErrore(4902, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4902", codCodiceRegione, S(codCodiceRegione));
						}
						
						//se l'aiuto è di tipo 5 controllo che il codice aiuto sia tra gli aiuti della regione
						if(tipoAiuto==5) {
							// The comparison uses codiceAiuto.toString(), and an Integer prints
							// without leading zeros. So a code value of 7 matches an entry "7=..."
							// but not "07=...".
							boolean eAiuto = controllaAliquotaSeEAiuto(codCodiceRegione, codiceAiuto.toString());
							if(!eAiuto) {
								Utility.stampaErrore(4903, new Exception().getStackTrace()[0]);
								DIA(d.getInf().BLOCCANTE_NO_BP,"4903", codiceCodAiuto, S(codiceCodAiuto));
							}
						}
						
					}
					
					//controllo del codice aiuto in base al tipo aiuto e alla regione
					controllaTipoAiuto(codCodiceRegione,codTipoAiuto,codiceCodAiuto,mappaAliquote,mappaDeduzioni,mappaDetrazioni,mappaCreditiImposta);
				}


				// From here each column of the row gets its code string, and its value where a
				// later rule needs one. Columns 003 to 011 and A11 are the ones the 999 branch and
				// its else branch test together.
				String quadroIS201003 = S(quadro + riga + "003" + modulo);
				String codQuadroIS201003 = quadro + riga + "003" + modulo;

				int tipoNorma = I(quadro + riga + "004" + modulo);
				String codTipoNorma = quadro + riga + "004" + modulo;
				I(quadro+riga+"005"+modulo);
				String codAnno = quadro+riga+"005"+modulo;

				I(quadro+riga+"006"+modulo);
				String codNumero = quadro+riga+"006"+modulo;

				I(quadro + riga + "007" + modulo);
				String codArticolo = quadro + riga + "007" + modulo;

				// The text of column 008 is checked against the suffix list only when its field
				// exists and the code is 999.
				String estensione = S(quadro+riga+"008"+modulo);
				String codEstensione = quadro+riga+"008"+modulo;
				
				I(quadro+riga+"009"+modulo);
				String codCommaNumero = quadro+riga+"009"+modulo;
				
				String commaEstensione = S(quadro+riga+"010"+modulo);
				String codCommaEstensione = quadro+riga+"010"+modulo;

				S(quadro + riga + "011" + modulo);
				String codCommaLettera = quadro+riga+"011"+modulo;
				
				I(quadro + riga + "A11" + modulo);
				String codCodiceCar = quadro+riga+"A11"+modulo;

				S(quadro + riga + "012" + modulo);
				String codFormaGiuridica = quadro+riga+"012"+modulo;

				I(quadro + riga + "013" + modulo);
				String codDimensioneImpresa = quadro+riga+"013"+modulo;

				String codiceAttivitaAteco = S(quadro + riga + "014" + modulo);
				String codCodiceAttivitaAteco = quadro+riga+"014"+modulo;

				int settore = I(quadro + riga + "015" + modulo);
				String codSettore = quadro+riga+"015"+modulo;

				I(quadro + riga + "016" + modulo);
				String codTipoSieg = quadro+riga+"016"+modulo;

				L(quadro + riga + "017" + modulo);
				String codImportoTotaleAiuto = quadro+ riga +"017"+modulo;

				
				int dataInizio = I(quadro + riga + "018" + modulo);
				String codDataInizio = quadro+riga+"018"+modulo;

				int dataFine = I(quadro + riga + "019" + modulo);
				String codDataFine = quadro+riga+"019"+modulo;

				int codRegioneProgetto = I(quadro+riga+"020"+modulo);
				String codCodRegioneProgetto = quadro + riga + "020" + modulo;

				String codiceComune = S(quadro + riga + "021" + modulo);
				String codCodiceComune = quadro + riga + "021" + modulo;

				S(quadro + riga + "022" + modulo);
				String codCap = quadro + riga + "022" + modulo;

				S(quadro + riga + "023" + modulo);
				String codTipologia = quadro + riga + "023" + modulo;

				S(quadro + riga + "024" + modulo);
				String codIndirizzo = quadro + riga + "024" + modulo;

				S(quadro + riga + "025" + modulo);
				String codNumCivico = quadro + riga + "025" + modulo;

				
				
				// Held as Integer, so each comparison with an int literal below unboxes it and
				// compares values.
				Integer tipologiaCosti = I(quadro + riga + "026" + modulo);
				String codTipologiaCosti = quadro + riga + "026" + modulo;

				I(quadro+riga+"027" + modulo);
				String codCostiAgevolabili = quadro+riga+"027" + modulo;

				I(quadro+riga+"028"+modulo);
				String codIntensitaAiuto = quadro+riga+"028"+modulo;

				// The int value is added to a long running sum and stored as Long. Totals over
				// many modules therefore do not wrap at the int range.
				int importoAiutoSpettante=I(quadro+riga+"029"+modulo);
				String codImportoAiutoSpettante = quadro+riga+"029"+modulo;

				//se l'aiuto è 999=Aiuto: riferimento ad altro quadro 
				//obbligatoriamente la colonna 1=Quadro IR, IQ, IP, IC, IE, IK, IS deve essere compilata
				//gli altri campi possono essere compilati
				if(codiceAiuto==999) {
					
					// For code 999, column 003 must be present and hold one of the seven listed
					// section names. That section must also be reported by doc.esisteQuadro.
					if(!doc.esisteCampo(codQuadroIS201003)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codQuadroIS201003, "");				
					}
					
					// The list check runs even when the field is absent, so a missing column 003
					// is raised both as 1016 and as 1012.
					if(!Arrays.asList(new String[] {"IQ", "IP", "IC", "IE", "IR", "IK", "IS"}).contains(quadroIS201003)) {
						Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codQuadroIS201003, "");
					}
					
					// Here the text of column 003 is used as a section name, so a value such as
					// "IR" requires quadro IR to exist.
					if (!doc.esisteQuadro(quadroIS201003)) {
						Utility.stampaErrore(4877, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4877", codQuadroIS201003, "");
					}
					
					// Norm type, year, number and article each become optional once column A11 is
					// present. Without A11, each missing one is flagged on its own field.
					if(!doc.esisteCampo(codTipoNorma) && !doc.esisteCampo(codCodiceCar)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codTipoNorma, "");				
					}
					
					// The range 0 to 5 is checked whether or not column 004 is present.
					if(tipoNorma>5 || tipoNorma<0) {
						Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codTipoNorma, "");
					}
					
					if(!doc.esisteCampo(codAnno) && !doc.esisteCampo(codCodiceCar)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codAnno, "");				
					}
					
					if(!doc.esisteCampo(codNumero) && !doc.esisteCampo(codCodiceCar)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codNumero, "");				
					}
					
					if(!doc.esisteCampo(codArticolo) && !doc.esisteCampo(codCodiceCar)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codArticolo, "");				
					}
					
					// Columns 008 and 010 share one suffix list, and each is tested only when
					// present. The match is case-sensitive, so "bis" is flagged while "BIS"
					// passes.
					if(doc.esisteCampo(codEstensione) && !Arrays.asList(new String[] {"BIS","TER","QUATER","QUINQUIES",    
																		"SEXIES","SEPTIES","OCTIES","NOVIES",     
																		"DECIES","UNDECIES","DUODECIES",     
																		"TERDECIES","QUATERDECIES","QUINQUIESDECIES",    
																		"SEXIESDECIES","SEPTIESDECIES","OCTIESDECIES",
																		"NOVIESDECIES","VICIES","VICIESSEMEL","VICIESBIS",
																		"VICIESTER","VICIESQUATER","VICIESQUINQUIES",
																		"VICIESSEXIES","VICIESSEPTIES","VICIESOCTIES",
																		"VICIESNOVIES","TRICIES","TRICIESSEMEL","ALTRO"}).contains(estensione)) {
						Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codEstensione, "");
					}
					
					// Columns 010 and 011 both depend on column 009. Either one without it flags
					// column 009, so both present without it produce two entries.
					if(doc.esisteCampo(codCommaEstensione) && !doc.esisteCampo(codCommaNumero)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCommaNumero, "");
					}
					
					if(doc.esisteCampo(codCommaEstensione) && !Arrays.asList(new String[] {"BIS","TER","QUATER","QUINQUIES",    
							"SEXIES","SEPTIES","OCTIES","NOVIES",     
							"DECIES","UNDECIES","DUODECIES",     
							"TERDECIES","QUATERDECIES","QUINQUIESDECIES",    
							"SEXIESDECIES","SEPTIESDECIES","OCTIESDECIES",
							"NOVIESDECIES","VICIES","VICIESSEMEL","VICIESBIS",
							"VICIESTER","VICIESQUATER","VICIESQUINQUIES",
							"VICIESSEXIES","VICIESSEPTIES","VICIESOCTIES",
							"VICIESNOVIES","TRICIES","TRICIESSEMEL","ALTRO"}).contains(commaEstensione)) {
						Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codCommaEstensione, "");
					}
					
					if(doc.esisteCampo(codCommaLettera) && !doc.esisteCampo(codCommaNumero)) {
						Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCommaNumero, "");
					}
	
				}
				
				//se l'aiuto è diverso da 999=Aiuto: riferimento ad altro quadro 
				//non deve essere compilato nessuno dei campi di riferimento alla norma
				else {
					
					// For any code other than 999, none of the norm columns may be present. Each
					// one found is flagged 4899 on its own field, so one module can raise several.
					if(doc.esisteCampo(codQuadroIS201003)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codQuadroIS201003, "");					
					}
					
					if(doc.esisteCampo(codTipoNorma)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codTipoNorma, "");					
					}
					
					if(doc.esisteCampo(codAnno)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codAnno, "");					
					}
					
					if(doc.esisteCampo(codNumero)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codNumero, "");					
					}
					
					if(doc.esisteCampo(codArticolo)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codArticolo, "");					
					}
					
					if(doc.esisteCampo(codEstensione)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codEstensione, "");					
					}
					
					if(doc.esisteCampo(codCommaNumero)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codCommaNumero, "");					
					}
					
					if(doc.esisteCampo(codCommaEstensione)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codCommaEstensione, "");					
					}
					
					if(doc.esisteCampo(codCommaLettera)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codCommaLettera, "");					
					}	
					
					if(doc.esisteCampo(codCodiceCar)) {
						Utility.stampaErrore(4899, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4899", codCodiceCar, "");					
					}	
					
					
				}
				
				//se viene compilato IS{riga}A11{mod}, allora nessun dato di riferimento alla norma deve essere compilato per quel rigo IS
				if(doc.esisteCampo(codCodiceCar)) {
					// When A11 is present, columns 004 and 006 to 011 are excluded. Columns 003
					// and 005 are not tested in this block.
					if(doc.esisteCampo(codTipoNorma)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codTipoNorma, "");					
					}
					
					if(doc.esisteCampo(codNumero)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codNumero, "");					
					}
					
					if(doc.esisteCampo(codArticolo)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codArticolo, "");					
					}
					
					if(doc.esisteCampo(codEstensione)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codEstensione, "");					
					}
					
					if(doc.esisteCampo(codCommaNumero)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codCommaNumero, "");					
					}
					
					if(doc.esisteCampo(codCommaEstensione)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codCommaEstensione, "");					
					}
					
					if(doc.esisteCampo(codCommaLettera)) {
						Utility.stampaErrore(4913, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4913", codCommaLettera, "");					
					}	
				}
				
				//Se il quadro IS viene compilato su più moduli, allora il rigo 012 dovrà risultare 
				//compilato nel primo modulo e nullo negli altri moduli
				if(doc.esisteCampo(codFormaGiuridica) && indmodulo!=1) {
					// Column 012 may appear only in the first module. Any later module holding it
					// is flagged 4878, and the next rule requires it in the module that compares
					// equal to "00000001" when the row exists.
					Utility.stampaErrore(4878, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4878", codFormaGiuridica, "");
				}
				
				//Se compare l'aiuto, allora il primo modulo deve contenere obbligatoriamente il rigo 012
				if(modulo.equals("00000001") && doc.esisteQuadroRiga(quadro, riga) && !doc.esisteCampo(codFormaGiuridica)) {
					// Requires column 012 in the first module whenever doc.esisteQuadroRiga
					// reports the row.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codFormaGiuridica, "");
				}
				
				//Controllo se ho il rigo 012 in IS
				//Se il valore del B27=1, allora i codici B.12 amessi saranno:
				//AF, PA, CE, IF, DI, PF
				if(modulo.equals("00000001") && doc.esisteCampo(codFormaGiuridica)) {
					
					// The value of B27 chooses which list of legal-form codes column 012 must
					// match. For values outside 1 to 4 no list applies and any column 012 passes.
					// All four rules pass rc as the first DIA argument.
					if(L("B27")==1 &&
							!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "PA", "CE", "IF", "DI", "PF"})) {
						Utility.stampaErrore(4837, new Exception().getStackTrace()[0]);
						DIA(rc,"4837", codFormaGiuridica, "");					
					}
					
					if(L("B27")==2 &&
							!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "AC", "PA", "AI", "RC", "GE", "CN", "AE",
																			"AN", "SF", "AS", "SN", "SI", "SE", "SV" })) {
						Utility.stampaErrore(4837, new Exception().getStackTrace()[0]);
						DIA(rc,"4837", codFormaGiuridica, "");					
					}
					
					if(L("B27")==3 &&
							!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "PA", "AT", "AM", "AP","AR","AZ","LL","AL", 
																"CO","CC","CZ","CF","CR","CM","CS","RC","OO","EN","ES","ED",
																"EE","ER","EI","EM","EL","FO","FI","IC","ID","MA","PC","PS",
																"AU","SR","RR","SU","RS","SA","CN","SL","OS","SO","SC","CI",
																"CL","OC","SG","SS","SM","SD","SZ","SP","SV","ST","AA","EC","EP" })) {
						Utility.stampaErrore(4837, new Exception().getStackTrace()[0]);
						DIA(rc,"4837", codFormaGiuridica, "");					
					}
					if(L("B27")==4 &&
							!isCampoUgualeAUnoDeiValori(codFormaGiuridica, new String[] {"AF", "AC", "AI", "PA", "AT", "AM", "AP","AR","AZ","LL","AL", 
													"CE", "CO","CC","CZ","CR","CM","CS","RC","EN","ES","ED",
													"EE","ER","EI","EM","EL","FO","FI",
													"IR","ST" })) {
						Utility.stampaErrore(4837, new Exception().getStackTrace()[0]);
						DIA(rc,"4837", codFormaGiuridica, "");					
					}
				}
				
				//Se il quadro IS viene compilato su più moduli, allora il rigo 013 dovrà risultare 
				//compilato nel primo modulo e nullo negli altri moduli
				if(doc.esisteCampo(codDimensioneImpresa)&& indmodulo!=1) {
					// Column 013 follows the same first-module-only rule as column 012.
					Utility.stampaErrore(4878, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4878", codDimensioneImpresa, "");
				}
				
				//Se compare l'aiuto, allora il primo modulo deve contenere obbligatoriamente il rigo 013
				if(modulo.equals("00000001") && doc.esisteQuadroRiga(quadro, riga) && !doc.esisteCampo(codDimensioneImpresa)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codDimensioneImpresa, "");
				}
				
				//se esiste IQ oppure IP oppure IC
				//allora il rigo 014 diventa obbligatorio
				if(!doc.esisteCampo(codCodiceAttivitaAteco)&&(doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") || doc.esisteQuadro("IC"))) {
					// Column 014 becomes required as soon as IQ, IP or IC exists. The IE rule next
					// adds a narrower case that reports on the same field.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCodiceAttivitaAteco, "");										
				}
				//se esiste IE
				//allora il rigo 014 diventa obbligatorio solo se esiste anche 1 campo tra IE011, IE019, IE027, IE031, IE037, IE041, IE045. 
				if(!doc.esisteCampo(codCodiceAttivitaAteco)&&doc.esisteQuadro("IE") && 
						controllaEsistenzaDiAlmenoUnCampo("00000001","IE011001", "IE019001", "IE027001", "IE031001", "IE037001", "IE041001", "IE045001")) {
					
					// For IE, column 014 is required only when controllaEsistenzaDiAlmenoUnCampo,
					// given module "00000001" and the seven listed codes, returns true.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCodiceAttivitaAteco, "");										
				}
				
				
				//Il campo non è vuoto allora deve contenere un codice presente nella tabella
				if(doc.esisteCampo(codCodiceAttivitaAteco) && !Util.esisteCodAtt(codiceAttivitaAteco)) {
					// Only a present column 014 is looked up through Util.esisteCodAtt; an absent
					// one is left to the two rules before.
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codCodiceAttivitaAteco, "");										
				}
	
				//nel primo modulo il rigo 015 è obbligatorio
				if(modulo.equals("00000001") && doc.esisteQuadroRiga(quadro, riga) && !doc.esisteCampo(codSettore)) {
					// Column 015 is required in the first module only; later modules may leave it
					// out.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codSettore, "");				
				}
				
				//Se IS015=3, allora compare IS016
				if(!doc.esisteCampo(codTipoSieg) && settore==3) {
					// Together with the next rule, column 016 must be present exactly when column
					// 015 equals 3. Example: sector 2 with column 016 raises 1012, and sector 3
					// without it raises 1016.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codTipoSieg, "");	
				}
				
				//Se IS01500X<>3, allora non compare IS016
				if(doc.esisteCampo(codTipoSieg) && settore!=3) {
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codTipoSieg, "");
				}

				
				//somma degli importi spettanti (colonna 29) raggruppati per tipo aiuto, codice aiuto e codice regione
				if(codiceAiuto != 999) {
					// The key joins the text of columns 000, 001 and 002 of row 201 in that order;
					// texts "1", "2" and "0" give "120". Amounts on modules sharing the key add
					// up: 100 on module 1 and 50 on module 3 give 150 under "120".
					String tipoAiutoMod1Str = S(quadro+"201000"+modulo);
					String codiceAiutoMod1Str = S(quadro+"201001"+modulo);
					String codiceRegioneMod1Str = S(quadro+"201002"+modulo);
					String tripletta = tipoAiutoMod1Str.concat(codiceAiutoMod1Str).concat(codiceRegioneMod1Str);
					// A key not seen yet starts from 0, and the put below stores the amount
					// itself.
					importoTotaleAiutoCalcolato = totaleAiutoCalcolatoMap.containsKey(tripletta) ? totaleAiutoCalcolatoMap.get(tripletta): 0L;
					
					if (totaleAiutoCalcolatoMap.containsKey(tripletta)) {
						totaleAiutoCalcolatoMap.put(tripletta, importoTotaleAiutoCalcolato + importoAiutoSpettante);
					} else {
						totaleAiutoCalcolatoMap.put(tripletta, Long.valueOf(importoAiutoSpettante));
					}					
					
					
					// Only the first module carrying a key enters modArray, so the second pass
					// runs once per distinct key.
					if (!triplettaArray.contains(tripletta)) {
						modArray.add(modulo);
						triplettaArray.add(tripletta);
					}
				}


				
				// Columns 018 and 019 come as a pair. When either value is nonzero, a zero in the
				// other is flagged 1352 on that field.
				if(dataInizio != 0 || dataFine != 0) {
					if(dataInizio == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1352", codDataInizio, "", "");
					}
					if(dataFine == 0) {
						Utility.stampaErrore(1352, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1352", codDataFine, "", "");
					}
				}
		    
				//la data di fine non può precedere la data di inizio
				if(dataInizio != 0 && dataFine != 0 && !isDateCongruenti(S(codDataInizio),S(codDataFine))) {
					// isDateCongruenti receives the column texts and is reached only when both
					// values are nonzero.
					Utility.stampaErrore(1361, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1361", codDataInizio, "", "");
				}
				
				
				//se è compilato l'indirizzo deve essere compilato il campo 020
				if(!doc.esisteCampo(codCodRegioneProgetto)&&doc.esisteCampo(codIndirizzo)) {
					// An address in column 024 requires column 020 to be present.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCodRegioneProgetto, "");					
				}
				
				//se il tipo aiuto è diverso da 1 (regime fiscale), il campo 020 riporta la regione del campo 002
				if (tipoAiuto != 1 ) {
					// For every type other than 1, column 020 is overwritten with the column 002
					// region. codRegioneProgetto was read before this write, so the 4918
					// comparison still sees the declared value.
					doc.inserisciCampo(codCodRegioneProgetto, codiceRegione);
				}
				
				//se il modello ha tipo aiuto 2, 3, 4, 5 il IS020 deve avere un valore che deve essere la regione in IS002
				if(tipoAiuto!=1 && (codRegioneProgetto!= codiceRegione )) {
					// Flags a declared column 020 that differs from the column 002 region for
					// types other than 1. Type 1 rows may carry any column 020 value.
					Utility.stampaErrore(4918, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4918", codCodRegioneProgetto, "");							
				}

				//se è compilato l'indirizzo deve essere compilato il codice comune
				if(!doc.esisteCampo(codCodiceComune)&&doc.esisteCampo(codIndirizzo)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCodiceComune, "");					
				}

				//Se si è compilato il campo 021 bisogna verificare che il dato sia presente nella tabella
				if(doc.esisteCampo(codCodiceComune) && !ComuniProvincia.esisteCodCat(S(codCodiceComune))) {
					// ComuniProvincia.esisteCodCat checks the text of column 021 against its
					// table, and only when the field is present.
					Utility.stampaErrore(4881, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4881", codCodiceComune, "");										
				}
				
				
				//per il tipo aiuto 1 controllo della tipologia costi e del comune in base al codice aiuto
				if (tipoAiuto==1) {
					// Under type 1 each code brings its own cost-type and municipality rule, all
					// reported as 4919. Code 1 needs cost type 20 and a listed municipality; 2
					// accepts 11 or 20; 3, 5, 8, 10 and 11 need 20; 4 and then 6 and 7 follow
					// below. Codes 9 and 999 meet no rule here.
					if(codiceAiuto == 1 &&(tipologiaCosti != 20 || !Arrays.asList("A656", "B358","B569","B658","F595","G726",
							"B515",
							"C040",
							"C169",
							"C781",
							"C311",
							"D076",
							"D179",
							"D489",
							"E343",
							"F690",
							"G608",
							"H440",
							"L103",
							"L295",
							"L314",
							"L597",
							"D501",
							"B948",
							"C527",
							"F540",
							"F935",
							"G758",
							"H015",
							"I263",
							"I523",
							"I585",
							"I921",
							"L627",
							"A439",
							"D538",
							"F510",
							"G790",
							"C524",
							"D451",
							"A329",
							"A739",
							"A947",
							"B398",
							"B474",
							"B562",
							"C251",
							"C267",
							"C582",
							"C704",
							"C886",
							"D042",
							"D429",
							"D564",
							"D628",
							"D853",
							"E228",
							"E694",
							"E783",
							"F051",
							"F268",
							"F460",
							"F622",
							"F793",
							"G436",
							"G515",
							"G657",
							"G690",
							"D566",
							"F567",
							"H323",
							"H876",
							"I156",
							"I286",
							"I436",
							"I569",
							"I651",
							"I661",
							"L191",
							"L366",
							"L501",
							"L517",
							"M078",
							"M382",
							"A044",
							"A335",
							"A437",
							"A462",
							"C093",
							"C321",
							"C331",
							"C877",
							"C935",
							"D096",
							"D652",
							"D691",
							"E868",
							"F415",
							"F487",
							"F516",
							"F570",
							"G005",
							"G289",
							"H390",
							"H588",
							"L728",
							"A252",
							"A760",
							"D477",
							"F021",
							"F379",
							"F428",
							"F493",
							"F509",
							"F520",
							"F536",
							"F549",
							"F599",
							"F665",
							"G137",
							"I315",
							"C070",
							"I774",
							"A019",
							"A258",
							"A315",
							"A981",
							"A996",
							"B627",
							"C268",
							"C746",
							"C749",
							"E535",
							"F193",
							"G756",
							"G934",
							"H282",
							"H354").contains(codiceComune))) {
						Utility.stampaErrore(4919, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4919", codCodiceComune, "");
					}
					
					// Code 2 is flagged on the cost-type field when column 026 is neither 11 nor
					// 20, whatever the municipality.
					if(codiceAiuto == 2 &&(tipologiaCosti != 11 && tipologiaCosti != 20))
					{
						Utility.stampaErrore(4919, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4919", codTipologiaCosti, "");
					}
					
					if((codiceAiuto == 3 || codiceAiuto == 5 || codiceAiuto == 8 || codiceAiuto == 10 || codiceAiuto == 11) && (tipologiaCosti != 20))
					{
						Utility.stampaErrore(4919, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4919", codTipologiaCosti, "");
					}
					
					// Flagged only when both conditions fail. Example: cost type 11 with
					// municipality D969 passes, and cost type 11 with any other municipality is
					// flagged.
					if(codiceAiuto == 4 && tipologiaCosti != 20 &&  !codiceComune.equals("D969")){
						Utility.stampaErrore(4919, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4919", codCodiceComune, "");
					}
					
					// Codes 6 and 7 need both cost type 20 and municipality B513; failing either
					// flags the municipality field.
					if((codiceAiuto == 6 || codiceAiuto == 7 ) && (tipologiaCosti != 20 || !codiceComune.equals("B513")))
					{
						Utility.stampaErrore(4919, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4919", codCodiceComune, "");
					}
					
				}
				
				//se si compila almeno uno tra i campi 023, 024 deve essere compilato con un dato il campo 022
				if(!doc.esisteCampo(codCap)&&(doc.esisteCampo(codIndirizzo) || doc.esisteCampo(codTipologia))) {
					// Columns 022, 023 and 024 must all be present once any one of them is. Each
					// missing one is flagged, so an address alone yields two 1016 entries.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCap, "");		
				}
				//se si compila almeno uno tra i campi 022, 024 deve essere compilato con un dato il campo 023
				if(!doc.esisteCampo(codTipologia)&&(doc.esisteCampo(codIndirizzo) || doc.esisteCampo(codCap))) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codTipologia, "");					
				}
				//se si compila almeno uno tra i campi 022, 023 deve essere compilato con un dato il campo 024
				if(!doc.esisteCampo(codIndirizzo)&&(doc.esisteCampo(codTipologia) || doc.esisteCampo(codCap))) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codIndirizzo, "");					
				}
				
				//se non è stato compilato l'indirizzo il numero civico non può essere compilato
				if(doc.esisteCampo(codNumCivico)&&!doc.esisteCampo(codIndirizzo))
				{
					// A civic number in column 025 needs the address in column 024.
					Utility.stampaErrore(4880, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4880", codNumCivico, "");	
				}

				//gli altri sempre se la riga è compilata
				if(doc.esisteQuadroRiga(quadro,riga) && !doc.esisteCampo(codTipologiaCosti)) {
					// Columns 026 and 029 are required whenever doc.esisteQuadroRiga reports the
					// row, in every module, unlike 012, 013 and 015.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codTipologiaCosti, "");	
				}
				
				//controllo sul valore della tipologia costi
				if((doc.esisteCampo(codTipologiaCosti)) && (tipologiaCosti<1 || 
						tipologiaCosti>31))
				{
					// A present cost type must lie between 1 and 31 inclusive, so both 0 and 32
					// are flagged.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codTipologiaCosti, "");	
				}

				//se la tipologia costi è diversa da 20 il costo agevolabile è obbligatoriamente compilato
				if(tipologiaCosti!=20 && !doc.esisteCampo(codCostiAgevolabili))
				{
					// Column 027 is required for every cost-type value except 20.
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codCostiAgevolabili, "");	
				}
				
				
				// The amount in column 029 feeds the per-key sum, and here it is required whenever
				// the row is reported.
				if(doc.esisteQuadroRiga(quadro,riga) && !doc.esisteCampo(codImportoAiutoSpettante)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codImportoAiutoSpettante, "");	
				}
				
				
				//se l'aiuto è del modello 5 controllare che compaia nel quadro IR la riga con il codice aiuto
				if(tipoAiuto == 5) {
					
					// Scans rows 1 to 8 of every IR module for a row whose column 006 equals the
					// aid code and whose column 001 equals the region. break ends only the row
					// loop, but the flag stays true once set.
					boolean corrispondenzaAliquotaIRIS = false;
					
					for(int indmod=1;indmod<=doc.getMaxModulo("IR");indmod++) {
						
						String moduloIR = Util.formNum(8,indmod); 
						
						for(int i=1;i<9;i++) {
							
							String rigaIR = Util.formNum(3,i);
						
							if(I("IR"+rigaIR+"006"+moduloIR) == codiceAiuto && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
								corrispondenzaAliquotaIRIS = true;
								break;
							}
						}
						
					}
					
					// Code 999 never raises 4842, even when no IR row matches.
					if(!corrispondenzaAliquotaIRIS && codiceAiuto!=999) {
						Utility.stampaErrore(4842, new Exception().getStackTrace()[0]);
						DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4842", codiceCodAiuto,"");
					}
				}
				
				//se l'aiuto e del modello 2 controllare che compaia nel quadro IR una riga della regione con la deduzione
				if(tipoAiuto == 2) {
					
					// Types 2, 3 and 4 use the same scan. They only ask that column 004, 009 or
					// 010 respectively be present in an IR row of the same region, and all three
					// report 4904.
					boolean corrispondenzaDeduzioneIRIS = false;
					
					for(int indmod=1;indmod<=doc.getMaxModulo("IR");indmod++) {
						
						String moduloIR = Util.formNum(8,indmod); 
						
						for(int i=1;i<9;i++) {
							
							String rigaIR = Util.formNum(3,i);
						
							if(doc.esisteCampo("IR"+rigaIR+"004"+moduloIR) && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
								corrispondenzaDeduzioneIRIS = true;
								break;
							}
						}
						
					}
					
					if(!corrispondenzaDeduzioneIRIS && codiceAiuto!=999) {
						Utility.stampaErrore(4904, new Exception().getStackTrace()[0]);
						DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4904", codiceCodAiuto,"");
					}
				}
				
				//se l'aiuto e del modello 3 controllare che compaia nel quadro IR una riga della regione con la detrazione
				if(tipoAiuto == 3) {
					
					boolean corrispondenzaDetrazioneIRIS = false;
					
					for(int indmod=1;indmod<=doc.getMaxModulo("IR");indmod++) {
						
						String moduloIR = Util.formNum(8,indmod); 
						
						for(int i=1;i<9;i++) {
							
							String rigaIR = Util.formNum(3,i);
						
							if(doc.esisteCampo("IR"+rigaIR+"009"+moduloIR) && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
								corrispondenzaDetrazioneIRIS = true;
								break;
							}
						}
						
					}
					
					if(!corrispondenzaDetrazioneIRIS && codiceAiuto!=999) {
						Utility.stampaErrore(4904, new Exception().getStackTrace()[0]);
						DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4904", codiceCodAiuto,"");
					}
				}
				
				
				
				//se l'aiuto e del modello 4 controllare che compaia nel quadro IR una riga della regione con il credito
				if(tipoAiuto == 4) {
					
					boolean corrispondenzaCreditoIRIS = false;
					
					for(int indmod=1;indmod<=doc.getMaxModulo("IR");indmod++) {
						
						String moduloIR = Util.formNum(8,indmod); 
						
						for(int i=1;i<9;i++) {
							
							String rigaIR = Util.formNum(3,i);
						
							if(doc.esisteCampo("IR"+rigaIR+"010"+moduloIR) && I("IR"+rigaIR+"001"+moduloIR) == codiceRegione) {
								corrispondenzaCreditoIRIS = true;
								break;
							}
						}
						
					}
					
					if(!corrispondenzaCreditoIRIS && codiceAiuto!=999) {
						Utility.stampaErrore(4904, new Exception().getStackTrace()[0]);
						DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4904", codiceCodAiuto,"");
					}
				}
				
				
			}
		}
		
		
			// Each pass handles the head of modArray and removes it at the end. The loop therefore
			// runs once per distinct key and stops when the list is empty.
			while( modArray.size() > 0) {
				
				// Codes are rebuilt with literal row 201 and the stored module, the same way the
				// key was built in the first pass. So the rebuilt key finds its entry in
				// totaleAiutoCalcolatoMap.
				String codImportoTotaleAiuto = quadro + "201017" + modArray.get(0);

				String tipoAiutoMod1Str = S(quadro+"201000"+modArray.get(0));
				String codiceAiutoMod1Str = S(quadro+"201001"+modArray.get(0));
				String codiceRegioneMod1Str = S(quadro+"201002"+modArray.get(0));
				String tripletta = tipoAiutoMod1Str.concat(codiceAiutoMod1Str).concat(codiceRegioneMod1Str);
				
				// Column 017 is read back before the computed total is written. The comparison
				// that follows therefore reflects the declared value.
				
				long importoTotaleAiuto = L(quadro + "201017" + modArray.get(0));
				// Comparing the long with the stored Long unboxes it, so values are compared. On a
				// mismatch the DIA call gets the field code, its text and the computed total.
				if (importoTotaleAiuto != totaleAiutoCalcolatoMap.get(tripletta)) {
					Utility.stampaErrore(4879, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4879", quadro + "201017" + modArray.get(0), S(quadro + "201017" + modArray.get(0)), totaleAiutoCalcolatoMap.get(tripletta).longValue());					
				}
				
				// The computed total is written to column 017 of the representative module only.
				// Other modules sharing the key keep the value they declared.
				inserisciCampo(codImportoTotaleAiuto, totaleAiutoCalcolatoMap.get(tripletta).longValue());
				
				//leggere cod.aiuto in IS201000
				long tipoAiuto = L(quadro+"201000"+modArray.get(0));
				// Type and code are read as long here, so the Long list in the 4924 condition can
				// test the code with contains after autoboxing.
				long codiceAiuto = L(quadro+"201001"+modArray.get(0));
				L(quadro+"201015"+modArray.get(0));
				
				//controllo 4924: per tipo aiuto 1 e codici aiuto 1, 2, 3, 4, 5, 8 l'importo totale dell'aiuto 
				//non può superare l'8,5% dell'importo detassato
				if(tipoAiuto == 1l && Arrays.asList(new Long[] {1l,2l,3l,4l,5l,8l}).contains(codiceAiuto) ) {
					// Built per code: a fixed field, when present, is assigned, and then matching
					// other-decrease amounts from module 1 are added. Example for code 1 with only
					// IQ: IQ010001 of 1000 plus amounts of 200 and 300 coded 1 gives 1500. An
					// assignment in the IP block replaces anything gathered from IQ.
					long importoDetassato = 0l;

					if(codiceAiuto==1) {
						
						if(doc.esisteQuadro("IQ")) {
								
								if (doc.esisteCampo("IQ01000100000001")) {
									importoDetassato = L("IQ01000100000001");
								}
								
								// Walks odd columns 1, 3, up to 29 of row IQ037. Each odd column
								// holds a code, and the next column, obtained through
								// incrementaCodiceColonna, holds the amount added when the code
								// matches. Example: i = 5 pairs the code at column 5 with the
								// amount at column 6.
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									//lettura codice altra variazione in diminuzione
									int codiceAltraVariazioneDiminuzioneIQ = I("IQ037"+colonna+"00000001"); 
									
									// The amount is read for every column pair, whether or not the
									// code matches; only the sum depends on the match.
									long importoAltraVariazioneDiminuzioneIQ = L("IQ037"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIQ==1) {
										importoDetassato += importoAltraVariazioneDiminuzioneIQ;
									}
									
								}
							
						}
						
						if(doc.esisteQuadro("IP")) {
								
								if (doc.esisteCampo("IP01000100000001")) {
									// The IP fixed field is assigned, not added. With both IQ and
									// IP present, the IP value and the IP amounts are what remain.
									importoDetassato = L("IP01000100000001");
								}

								for (int i = 1; i < 30; i += 2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIP = I("IP043"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIP = L("IP043"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIP==1) {
										importoDetassato += importoAltraVariazioneDiminuzioneIP;
									}
								}
						}
						
						if(doc.esisteQuadro("IC")) {
								
								// IC and IE have no fixed field for code 1. Only their
								// other-decrease rows, IC057 and IE030, add amounts coded 1.
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIC = I("IC057"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIC = L("IC057"+incrementaCodiceColonna(colonna,1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIC==1) {
										importoDetassato += importoAltraVariazioneDiminuzioneIC;
									}
								}

						}
						
						if(doc.esisteQuadro("IE")) {
								
								// IE uses row 030 with the same odd and even column pairing.
								for(int i=1;i<30; i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIE = I("IE030"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIE = L("IE030"+incrementaCodiceColonna(colonna,1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIE == 1) {
										importoDetassato += importoAltraVariazioneDiminuzioneIE;
									}
								}

						}
					}
					
					if(codiceAiuto==2) {
						
						// For code 2 only the fixed fields count and nothing is summed. They are
						// tested in the order IQ, IP, IC, IE, IK, and each assignment replaces the
						// previous one, so the last present one sets the value.
						if(doc.esisteQuadro("IQ") && doc.esisteCampo("IQ06500100000001")) {
								importoDetassato = L("IQ06500100000001");	
						}
						
						if(doc.esisteQuadro("IP") && doc.esisteCampo("IP07100100000001")) {
								importoDetassato = L("IP07100100000001");
						}
						
						if(doc.esisteQuadro("IC") && doc.esisteCampo("IC07000100000001")) {							
								importoDetassato = L("IC07000100000001");
						}
						
						if(doc.esisteQuadro("IE") && doc.esisteCampo("IE05800100000001")) {
							importoDetassato = L("IE05800100000001");
						}

						if(doc.esisteQuadro("IK") && doc.esisteCampo("IK00400100000001")) {
							importoDetassato = L("IK00400100000001");
						}

					}
					
					if(codiceAiuto==3) {
						
						// Code 3 has no fixed field and sums only other-decrease amounts coded 10
						// across IQ037, IP043, IC057 and IE030.
						if(doc.esisteQuadro("IQ")) {
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									//lettura codice altra variazione in diminuzione
									int codiceAltraVariazioneDiminuzioneIQ = I("IQ037"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIQ = L("IQ037"+incrementaCodiceColonna(colonna,1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIQ==10) {
										importoDetassato += importoAltraVariazioneDiminuzioneIQ;
									}
									
								}
							
						}
						
						if(doc.esisteQuadro("IP")) {
								
								for (int i = 1; i < 30; i += 2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIP = I("IP043"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIP = L("IP043"+incrementaCodiceColonna(colonna,1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIP==10) {
										importoDetassato += importoAltraVariazioneDiminuzioneIP;
									}
								}
						}
						
						if(doc.esisteQuadro("IC")) {
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIC = I("IC057"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIC = L("IC057"+incrementaCodiceColonna(colonna,1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIC==10) {
										importoDetassato += importoAltraVariazioneDiminuzioneIC;
									}
								}

						}
						
						if(doc.esisteQuadro("IE")) {

								for(int i=1;i<30; i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIE = I("IE030"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIE = L("IE030"+incrementaCodiceColonna(colonna, 1)+"00000001");
									
									if(codiceAltraVariazioneDiminuzioneIE == 10) {
										importoDetassato += importoAltraVariazioneDiminuzioneIE;
									}
								}

						}
					}
					
					
					if(codiceAiuto==4) {
						
						// Code 4 uses the fixed row 010 column 002 fields of IQ and IP plus
						// other-decrease amounts coded 12.
						if(doc.esisteQuadro("IQ")) {
								
								if (doc.esisteCampo("IQ01000200000001")) {
									importoDetassato = L("IQ01000200000001");
								}
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									//lettura codice altra variazione in diminuzione
									int codiceAltraVariazioneDiminuzioneIQ = I("IQ037"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIQ = L("IQ037"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIQ==12) {
										importoDetassato += importoAltraVariazioneDiminuzioneIQ;
									}
									
								}							
						}
						
						if(doc.esisteQuadro("IP")) {
								
								if (doc.esisteCampo("IP01000200000001")) {
									importoDetassato = L("IP01000200000001");
								}
								
								for (int i = 1; i < 30; i += 2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIP = I("IP043"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIP = L("IP043"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIP==12) {
										importoDetassato += importoAltraVariazioneDiminuzioneIP;
									}
								}
						}
						
						if(doc.esisteQuadro("IC")) {
							for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIC = I("IC057"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIC = L("IC057"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIC==12) {
										importoDetassato += importoAltraVariazioneDiminuzioneIC;
									}
							}
						}
						
						if(doc.esisteQuadro("IE")) {
							
								for(int i=1;i<30; i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIE = I("IE030"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIE = L("IE030"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIE == 12) {
										importoDetassato += importoAltraVariazioneDiminuzioneIE;
									}
								}
						}
					}
					
					if(codiceAiuto==5) {
						
						// Code 5 sums only other-decrease amounts coded 13, matching the code that
						// the first-pass 4905 rules require.
						if(doc.esisteQuadro("IQ")) {
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									//lettura codice altra variazione in diminuzione
									int codiceAltraVariazioneDiminuzioneIQ = I("IQ037"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIQ = L("IQ037"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIQ==13) {
										importoDetassato += importoAltraVariazioneDiminuzioneIQ;
									}
									
								}
							
						}
						
						if(doc.esisteQuadro("IP")) {
								
								for (int i = 1; i < 30; i += 2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIP = I("IP043"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIP = L("IP043"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIP==13) {
										importoDetassato += importoAltraVariazioneDiminuzioneIP;
									}
								}
						}
						
						if(doc.esisteQuadro("IC")) {
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIC = I("IC057"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIC = L("IC057"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIC==13) {
										importoDetassato += importoAltraVariazioneDiminuzioneIC;
									}
								}

						}
						
						if(doc.esisteQuadro("IE")) {

								for(int i=1;i<30; i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIE = I("IE030"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIE = L("IE030"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIE == 13) {
										importoDetassato += importoAltraVariazioneDiminuzioneIE;
									}
								}
						}
					}
					
					if(codiceAiuto==8) {
						
						// Code 8 uses the fixed row 010 column 003 fields of IQ and IP plus
						// other-decrease amounts coded 16.
						if(doc.esisteQuadro("IQ")) {
								if (doc.esisteCampo("IQ01000300000001")) {
									importoDetassato = L("IQ01000300000001");
								}																
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									//lettura codice altra variazione in diminuzione
									int codiceAltraVariazioneDiminuzioneIQ = I("IQ037"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIQ = L("IQ037"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIQ==16) {
										importoDetassato += importoAltraVariazioneDiminuzioneIQ;
									}
									
								}
							
						}
						
						if(doc.esisteQuadro("IP")) {
								if (doc.esisteCampo("IP01000300000001")) {
									importoDetassato = L("IP01000300000001");
								}
								
								for (int i = 1; i < 30; i += 2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIP = I("IP043"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIP = L("IP043"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIP==16) {
										importoDetassato += importoAltraVariazioneDiminuzioneIP;
									}
								}
						}
						
						if(doc.esisteQuadro("IC")) {
								
								for(int i=1;i<30;i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIC = I("IC057"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIC = L("IC057"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIC==16) {
										importoDetassato += importoAltraVariazioneDiminuzioneIC;
									}
								}

						}
						
						if(doc.esisteQuadro("IE")) {

								for(int i=1;i<30; i+=2) {
									
									String colonna = Util.formNum(3,i);
									
									int codiceAltraVariazioneDiminuzioneIE = I("IE030"+colonna+"00000001"); 
									
									long importoAltraVariazioneDiminuzioneIE = L("IE030"+incrementaCodiceColonna(colonna, 1)+"00000001"); 
									
									if(codiceAltraVariazioneDiminuzioneIE == 16) {
										importoDetassato += importoAltraVariazioneDiminuzioneIE;
									}
								}

						}
					}
					
					// The cap is 8.5% of the detaxed amount as a double. With 10000 detaxed the
					// cap is 850.0, so a total of 851 is flagged and 850 is not. A detaxed amount
					// of 0 makes any positive total exceed the cap.
					Double importoDetassPerc = importoDetassato*0.085;
					if (importoTotaleAiuto > importoDetassPerc) {
						Utility.stampaErrore(4924, new Exception().getStackTrace()[0]);
						// "%.5g%n" prints the cap with five significant digits followed by a line
						// separator, so 850.0 becomes "850.00".
						DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4924", codImportoTotaleAiuto, S(codImportoTotaleAiuto), String.format("%.5g%n", importoDetassPerc));
					}					
				}
				
				//ricerca nel quadro IR della riga con codice aliquota 7
				String rigaCodAli7 = "";
				// Both variables keep their initial values when no IR row has column 006 equal to
				// 7.
				String modCodAli7 = "00000001";

				// Column 006 is tested for presence before its value is compared. break leaves
				// only the row loop, so a match in a later IR module replaces the row and module
				// found in an earlier one.
				for (int indmod=1;indmod<=doc.getMaxModulo("IR");indmod++) {
					
					String moduloIR = Util.formNum(8,indmod); 

					for(int i=1;i<9;i++) {
						
						String rigaIR = Util.formNum(3,i);
						if (doc.esisteCampo("IR"+rigaIR+"006"+moduloIR)) {
							if(I("IR"+rigaIR+"006"+moduloIR) == 7) {
								rigaCodAli7 = rigaIR;
								modCodAli7 = moduloIR;
								break;
							}
						}
					}
					
				}

				//per tipo aiuto 1 e codice aiuto 7 calcolo del 50% dell'imposta regionale netta riferita all'aliquota 7
				if (tipoAiuto == 1l && Arrays.asList(new Long[] {7l}).contains(codiceAiuto)) {
					
					// codiceAliquota is the field code of the matched IR column 006. It is
					// compared as text with column 001 of row IS211 in each module.
					String codiceAliquota = "IR" + rigaCodAli7 + "006" + modCodAli7;

					// Here the module count comes from doc.dich.maxModuliDaQuadro("IS") instead of
					// doc.getMaxModulo, and j runs from 1 to that count inclusive.
					int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");

					// Sums columns 002 and 003 of row IS211 of every module whose column 001 text
					// equals codiceAliquota.
					Double importoIS = 0d;
					for (int j=1;j<maxModuloIS+1;j++) {

						String modIS = Util.formNum(8,j); 

						if ( S("IS211001" + modIS).equals( codiceAliquota) ) {
							importoIS += D("IS211002" + modIS) ;
							importoIS += D("IS211003" + modIS) ;
						}
					}

					String codiceDeduzioneRegionaleIR = "IR" + rigaCodAli7 + "004" + modCodAli7;
					// Subtracts IR column 004 of the matched row and clamps the result at 0.
					// Example: 1000 summed and 200 deducted give a base of 800.
					Double baseIS = importoIS - D(codiceDeduzioneRegionaleIR);
					if (baseIS < 0d) {
						baseIS = 0d;
					}

					String codicebaseImponibileIR = "IR" + rigaCodAli7 + "005" + modCodAli7;
					// Divides by IR column 005 and caps the ratio at 1. Continuing the example, a
					// column 005 of 1600 gives 0.5, while 400 would give 2, capped to 1.
					Double rapportoAliquota = baseIS / D(codicebaseImponibileIR);
					if (rapportoAliquota > 1d) {
						rapportoAliquota = 1d;
					}

					String codiceImpostaLordaIR = "IR" + rigaCodAli7 + "008" + modCodAli7;
					String codiceDetrazioneRegionaleIR = "IR" + rigaCodAli7 + "009" + modCodAli7;
					String codiceCreditiImpostaRegionaliIR = "IR" + rigaCodAli7 + "010" + modCodAli7;

					// Net tax is IR column 008 minus column 009 minus column 010 of the matched
					// row.
					Double impostaNetta =   D(codiceImpostaLordaIR)
											- D(codiceDetrazioneRegionaleIR) 
											- D(codiceCreditiImpostaRegionaliIR);

					// Half the net tax, scaled by the ratio. With ratio 0.5 and net tax 400 this
					// gives 0.5 × 400 × 0.5 = 100.
					Double importoAgevolazione = rapportoAliquota*impostaNetta*0.50;

					if (importoTotaleAiuto > importoAgevolazione) {
					}
				}

				// Removing the head only after every step is what moves the loop on. All the
				// modArray.get(0) calls in this pass rely on the head staying in place until here.
				modArray.remove(0);
			}
	}

	/**
	 * An eight-character input is rearranged as its last four characters, then the middle two,
	 * then the first two, and parsed as one integer. Input of any other length counts as 0, so an
	 * invalid start always passes and an invalid end with a valid start fails. Non-digit
	 * characters make Integer.parseInt throw NumberFormatException.
	 */
	private boolean isDateCongruenti(String data1, String data2) {
		int dataInizio=0,dataFine=0;
		if(data1.length()==8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8)+data1.substring(2, 4)+data1.substring(0, 2));
		}
		if(data2.length()==8)
		{
			dataFine = Integer.parseInt(data2.substring(4, 8)+data2.substring(2, 4)+data2.substring(0, 2));
		}
		
		// Equal values pass, and an end value below the start value fails.
		return dataFine>=dataInizio?true:false;
	}

	/**
	 * The key is the column text as given, without the zero padding that controllaTipoAiuto
	 * applies, so "7" and "07" are different keys here.
	 */
	private boolean controllaRegioneSeHaAiuti(String codiceRegione) {
		String regioneKey = S(codiceRegione);
		Map<String, String> mappaRegioniAiuti = ElaboraAliquote.getMappaRegioniAiuti();
		
		if (mappaRegioniAiuti.containsKey(regioneKey)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when some region entry has exactly codAli before its first '='. "7" matches
	 * "7=..." but not "70=...", and entries without '=' are skipped.
	 */
	private boolean controllaAliquotaSeEAiuto(String codiceRegione, String codAli) {		
		Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiRegione();
		// Guava's Multimap.get returns an empty collection for an unknown key, so an unknown
		// region gives false. The cast needs the multimap to hand back List views.
		List<String> aliRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		for(String codUgualeAli : aliRegione) {
			// The indexOf call runs only after contains has confirmed an '=' is there, so the
			// substring bound is never -1.
			if (codUgualeAli.contains("=")) {
				int indexOfEquals = codUgualeAli.indexOf("=");
				if (codUgualeAli.substring(0,indexOfEquals).equals(codAli)) {
					return true;					
				}
			}
		}
		return false;
	}

	/**
	 * Applies one rule per aid type and reports through DIA; the return value is true on every
	 * path. A nonzero region selects a rule by type, and region 0 applies only the type 1 code
	 * lists.
	 */
	private boolean controllaTipoAiuto(String codiceRegione, String codiceTipoAiuto, String codCodiceAiuto, Multimap<String, String> mappaAliquote,
										Multimap<String, String> mappaDeduzioni, Multimap<String, String> mappaDetrazioni, Multimap<String, String> mappaCrediti) {

		// The type, code text and region value are read from the document with the given field
		// codes; the caller's own copies are not used.
		int tipoAiuto = I(codiceTipoAiuto);
		String codiceAiuto = S(codCodiceAiuto);
		int regione = I(codiceRegione);
		if ( regione != 0 ) {
			String keyRegione = S(codiceRegione);
			// Pads a single-digit region: "7" becomes "07", while "07" and "12" stay as they are.
			// Non-digit text makes Integer.parseInt throw NumberFormatException.
			if ( Integer.parseInt(keyRegione) < 10 && !keyRegione.startsWith("0") ) {
				keyRegione = "0"+keyRegione;
			}
			List<String> aliRegione;
			switch(tipoAiuto) {
				// Codes 3 and 5 raise 4900 and then also fail the allowed list. Either one
				// therefore triggers both 4900 and 1012.
				case 1: //=1 controllo sui codici aiuto ammessi
						if(Arrays.asList(new String[] {"3", "5"}).contains(codiceAiuto)) {
							Utility.stampaErrore(4900, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4900", codCodiceAiuto, codiceAiuto);
						}
						if(!Arrays.asList(new String[] {"1", "2", "4", "6", "7", "8", "9", "10", "999"}).contains(codiceAiuto)) {
							Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codCodiceAiuto, codiceAiuto);
						}
						break;
				case 2:	//=2 2-Controllo sul codice regione in base all’apposita lista
						// An empty list for the region raises 4892 on the type field. Otherwise
						// the exact entry code=DEDUcode must be present, so code "2" needs
						// "2=DEDU2".
						List<String> deduRegione  = (List<String>) mappaDeduzioni.get(keyRegione);
						if (deduRegione.size() == 0) {
							Utility.stampaErrore(4892, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4892", codiceTipoAiuto, S(codiceTipoAiuto));								
						} else {
							if (!deduRegione.contains(codiceAiuto+"=DEDU"+codiceAiuto)) {
								Utility.stampaErrore(4888, new Exception().getStackTrace()[0]);
								DIA(d.getInf().BLOCCANTE_NO_BP,"4888", codCodiceAiuto, codiceAiuto);
							}
						}
						break;
				case 3:	//=3 3-Controllo sul codice regione in base all’apposita lista
						// Type 3 follows the deduction pattern with the prefix DETR, raising 4893
						// when the region has no entries and 4889 when the code is missing.
						List<String> detraRegione  = (List<String>) mappaDetrazioni.get(keyRegione);
						if (detraRegione.size() == 0) {
							Utility.stampaErrore(4893, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4893", codiceTipoAiuto, S(codiceTipoAiuto));								
						} else {
							if (!detraRegione.contains(codiceAiuto+"=DETR"+codiceAiuto)) {
								Utility.stampaErrore(4889, new Exception().getStackTrace()[0]);
								DIA(d.getInf().BLOCCANTE_NO_BP,"4889", codCodiceAiuto, codiceAiuto);
							}
						}
						break;
				case 4:	//=4 4-Controllo sul codice regione in base all’apposita lista
						// Type 4 follows the same pattern with the prefix CRED, raising 4894 and
						// 4891.
						List<String> credRegione  = (List<String>) mappaCrediti.get(keyRegione);
						if (credRegione.size() == 0) {
							Utility.stampaErrore(4894, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4894", codiceTipoAiuto, S(codiceTipoAiuto));								
						} else {
							if (!credRegione.contains(codiceAiuto+"=CRED"+codiceAiuto)) {
								Utility.stampaErrore(4891, new Exception().getStackTrace()[0]);
								DIA(d.getInf().BLOCCANTE_NO_BP,"4891", codCodiceAiuto, codiceAiuto);
							}
						}
						break;
				case 5:	//=5 5-Controllo sul codice regione in base all’apposita lista
						// Type 5 matches only the part before '=', so any entry text after it is
						// accepted.
						aliRegione  = (List<String>) mappaAliquote.get(keyRegione);
						if (aliRegione.size() == 0) {
							Utility.stampaErrore(4887, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4887", codiceTipoAiuto, S(codiceTipoAiuto));								
						} else {
							boolean flag = false;
							int beginIndex;
							// A numeric code is normalised through Integer.parseInt, so "007" is
							// looked up as "7". Non-numeric codes are used as they are.
							String codiceAliquotaVal = codiceAiuto;
							if ( Utility.isNumeric( codiceAiuto ) ) {
								Integer codAliquotaNumIntero = Integer.parseInt(codiceAiuto);
								codiceAliquotaVal = codAliquotaNumIntero.toString();
							}
							for (String aliMappa : aliRegione) {
								// Entries that do not start with the code are skipped. The loop
								// breaks at the first entry whose code before '=' matches exactly.
								// For example, "7" passes over "70=..." and goes on.
								if ( ! aliMappa.startsWith( codiceAliquotaVal ) ) continue;
								beginIndex = aliMappa.indexOf("=");
								if (codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
									flag = true;
									break;
								}
							}
							// No entry with that exact code, including the case where none even
							// starts with it, raises 1012 on the code field.
							if (!flag) {
								Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
								DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codCodiceAiuto, codiceAiuto);
							}
						}
						break;
				// Reached for any type outside 1 to 5 when the region is nonzero, including type
				// 0.
				default: 
						Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codiceTipoAiuto, S(codiceTipoAiuto));
			}

		} else {
			//=1 1-Il codice regione risulti nullo
			if(tipoAiuto == 1 ) {
				// With region 0, only type 1 is tested, using the same two lists as case 1. Other
				// types get no diagnostic here.
				if(Arrays.asList(new String[] {"3", "5"}).contains(codiceAiuto)) {
					Utility.stampaErrore(4900, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"4900", codCodiceAiuto, codiceAiuto);
				}
				if(!Arrays.asList(new String[] {"1", "2", "4", "6", "7", "8", "9", "10", "999"}).contains(codiceAiuto)) {
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codCodiceAiuto, codiceAiuto);
				}
			}
		}
		
		return true;
	}

	/**
	 * Reads module 1 of rows IQ037, IP043, IC057 and IE030 at odd columns 1 to 29. Returns true at
	 * the first column where any of the four codes equals valore, and false when none does. Every
	 * call repeats the whole scan.
	 */
	public boolean esisteAltraVariazioneDiminuzione(int valore) {
		
		for(int i=1;i<30;i+=2) {
			
			String colonna = Util.formNum(3,i);
			
			int codiceAltraVariazioneDiminuzioneIQ = I("IQ037"+colonna+"00000001"); 
			
			int codiceAltraVariazioneDiminuzioneIP = I("IP043"+colonna+"00000001"); 
			
			int codiceAltraVariazioneDiminuzioneIC = I("IC057"+colonna+"00000001"); 
			
			int codiceAltraVariazioneDiminuzioneIE = I("IE030"+colonna+"00000001"); 
			
			// The four sections are compared in the same column position, so a match in any one of
			// them at column 5 ends the scan before column 7 is read.
			if(codiceAltraVariazioneDiminuzioneIQ==valore||
					codiceAltraVariazioneDiminuzioneIP==valore ||
					codiceAltraVariazioneDiminuzioneIC==valore ||
					codiceAltraVariazioneDiminuzioneIE==valore) {
				
				return true;
			}
		}
		return false;
	}

	/**
	 * Parses the column text, adds addendo and formats the result again with Util.formNum(3, …).
	 * Example: the text from formNum(3, 5) with addendo 1 gives formNum(3, 6). Non-digit input
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	public String incrementaCodiceColonna(String codiceColonna, int addendo) {
		int colonna = Integer.parseInt(codiceColonna);
		
		colonna += addendo;
		
		String colonnaResult=Util.formNum(3,colonna);
		
		return colonnaResult;
	}
}
