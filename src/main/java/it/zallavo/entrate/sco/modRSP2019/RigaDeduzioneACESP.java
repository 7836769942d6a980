/*
 * Liquidates and checks one ACE deduction row across its modules, with field codes built as quadro
 * + riga + three-digit column + eight-character module. For each module, liquidaComponente derives
 * columns 004, 006, 007, 011 and 013 from declared amounts, the tax-period dates B62/B63 and
 * totals from other quadri, then checks the declared values against them. The first module also
 * carries the excess ECC, computed from RS045011 minus the taxes of the RD, RF, RG, RH, RJ and RS
 * quadri. Later modules tie column 014 to foreign-state data in RF and RG. The statoEstero array,
 * shared across loop iterations, detects repeated 014 codes.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Arrays;

/**
 * Workflow di liquidazione della riga di deduzione ACE.
 *
 */ 
public class RigaDeduzioneACESP extends Riga {
	
	boolean liqRN = false;
	/**
	 * Severity used only for diagnostic 5279 on a repeated 014 code.
	 */
	int rc;
	/**
	 * Upper bound of the module loop; statoEstero is sized from it.
	 */
	long numMaxmod;
	
	public RigaDeduzioneACESP(Trace d, ContenutoDocumento doc, String quadro,int n_riga, long numMaxMod,boolean liqRN,int rc) {
		super(d, doc, quadro, n_riga,numMaxMod);
		
		this.liqRN = liqRN;
		this.rc=rc;
		this.numMaxmod=numMaxMod;
	}

	@Override
	protected void preliquidaComponente() {
		
		// Sets column 004 of the first module to 0.0.
		String codice = this.quadro + this.riga + "004" + "00000001";
		inserisciCampo(codice, 0.0);
		
	}

	@Override
	protected void liquidaComponente() {

		// Uses one extra slot so module numbers can index it directly; slot 0 is never written and
		// stays null.
		Integer[] statoEstero=new Integer[(int)numMaxmod+1];
		
		for (int indmod = 1; indmod <= numMaxmod; indmod++) {

			// Module 1 yields the same suffix as the literal "00000001" used for first-module
			// fields below.
			String modulo = Util.formNum(8, indmod);

			/**
			 * C.f. non compilare
			 */
			if (doc.esisteQuadro("RG")) {

				String codice = quadro + riga + "006" + modulo;

				inserisciCampo(codice, 0.0);

				codice = quadro + riga + "007" + modulo;

				inserisciCampo(codice, 0.0);

			}

			// With quadro RG present, any of columns 001–007 filled in this module raises 5255 on
			// column 001.
			if ((doc.dich.esisteCampo(this.quadro + this.riga + "001" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "002" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "003" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "004" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "005" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "006" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "007" + modulo)) && doc.esisteQuadro("RG")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5255", this.quadro + this.riga + "001" + modulo, "");
			}

			// From the second module on, filling any of columns 001–007 or 011–013 without column
			// 014 raises 5281.
			if ((doc.dich.esisteCampo(this.quadro + this.riga + "001" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "002" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "003" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "004" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "005" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "006" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "007" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "011" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "012" + modulo)
					|| doc.dich.esisteCampo(this.quadro + this.riga + "013" + modulo))
					&& !doc.esisteCampo(this.quadro + this.riga + "014" + modulo) && indmod != 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5281", this.quadro + this.riga + "001" + modulo, "");
			}
			
			
			
			

			/**
			 * B004 = B001 - B002 - B003 (non negativo)
			 */

			String codice = quadro + riga + "004" + modulo;
			// Floors the difference at zero, e.g. 1000 - 300 - 200 = 500, but 100 - 300 - 200
			// gives 0.
			long calcolato = Math.max(

					L(this.quadro + this.riga + "001" + modulo) - L(this.quadro + this.riga + "002" + modulo)
							- L(this.quadro + this.riga + "003" + modulo),

					0);

			inserisciCampo(codice, calcolato);

			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "3865", codice, S(codice), calcolato);

			codice = quadro + riga + "005" + modulo;

			// Column 005 without column 004 raises 1020.
			if (!doc.esisteCampo(quadro + riga + "004" + modulo) && doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1020", codice, S(codice), calcolato);

			/**
			 * Calcolo ACE
			 */

			String data_inizio_periodo_imposta = S("B62");

			String data_fine_periodo_imposta = S("B63");

			int numeroGiorni = Util.countDays(data_inizio_periodo_imposta, data_fine_periodo_imposta);

			// Removes one day when a 29 February lies in the period, then divides by 365; e.g. a
			// count of 366 with 29 February inside gives 365/365 = 1.
			double A = ((numeroGiorni - (is29FebbraioPresenteInIntervallo(data_inizio_periodo_imposta,
					data_fine_periodo_imposta) ? 1 : 0)) / 365d);

			codice = quadro + riga + "006" + modulo;

			// Takes the smaller of 004 and 005 and scales it by A, e.g. min(1000, 800) * 0.5
			// rounds to 400.
			calcolato = Math.round(Math.min(L(this.quadro + this.riga + "004" + modulo),
					L(this.quadro + this.riga + "005" + modulo))
					* A
			);

			inserisciCampo(codice, calcolato);

			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			/**
			 * B007 = B006 * rendimento
			 */

			codice = quadro + riga + "007" + modulo;

			/**
			 * Se la data di inizio del periodo d’imposta è successiva o uguale al
			 * 01.01.2018, l’ACE è determinata applicando un rendimento dell 1,5% (0,015)
			 * altrimenti applicare il rendimento dell’1,6% (0,016)
			 */

			if (Util.isData1MaggioreData2(data_inizio_periodo_imposta, "31122017"))

				calcolato = Math.max(0, Math.round(D(this.quadro + this.riga + "006" + modulo) * 0.015d));

			else
				calcolato = Math.max(0, Math.round(D(this.quadro + this.riga + "006" + modulo) * 0.016d));

			inserisciCampo(codice, calcolato);

			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			/**
			 * B008 obb se presente B009
			 */

			if (doc.esisteCampo(quadro + riga + "009" + modulo)) {

				codice = quadro + riga + "008" + modulo;

				// Columns 008 and 009 require each other; a missing partner raises 1016.
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			}

			/**
			 * B009 obb se presente B008
			 */

			if (doc.esisteCampo(quadro + riga + "008" + modulo)) {

				codice = quadro + riga + "009" + modulo;

				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			}

			/**
			 * B010 deve essere assente se B014 non e' valorizzato
			 */
			codice = quadro + riga + "010" + modulo;
			
			// Column 010 is checked for absence only when column 014 is empty.
			if (!doc.esisteCampo(this.quadro + this.riga + "014" + modulo)) {
				controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
			}
			
				
			/**
			 * B011 = B007+B009+B010
			 * 
			 * in B011 ci vanno i rendimenti già attribuiti + RV053002
			 */

			codice = quadro + riga + "011" + modulo;

			// Only the first module gets a computed 011: its own 007 plus the 009 amounts of
			// modules without 014, plus the RV053002 total. Later modules with 014 are only
			// checked for a declared 011 above 007 + 009 + 010 (5240), and nothing is inserted for
			// them.
			if (indmod == 1) {

				calcolato = L(quadro + riga + "007" + "00000001") + calcoloTotaleAttribuiti()
						+ calcoloRendimentiRV("RV053002");
				inserisciCampo(codice, calcolato);

				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			} else if (indmod > 1 && doc.esisteCampo(this.quadro + this.riga + "014" + modulo)) {

				calcolato = L(quadro + riga + "007" + modulo)

						+ L(quadro + riga + "009" + modulo)

						+ L(quadro + riga + "010" + modulo);

				if (L(codice) > calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "5240", codice, "");
			}
			
			
			/**
			 * B012 non supera imposte relative ai quadri dich. Se indmod==1 -> in B12 ci va
			 * l'utilizzo di ACE ECC (ECCedenza)
			 */
			long X = 0, //

					maxFJ_S = 0, //

					maxG_S = 0, //

					D = L("RD016001" + "00000001") + L("RD016002" + "00000001"),

					F = L("RF065001" + "00000001") + L("RF066001" + "00000001") - L("RS134001" + "00000001"),

					G = L("RG033001" + "00000001") + L("RG034001" + "00000001") - L("RS134002" + "00000001"),

					H = L("RH009002" + "00000001") - L("RH010004" + "00000001") - L("RH011001" + "00000001")
							+ L("RS134003" + "00000001"),

					J = L("RJ015001" + "00000001") + L("RJ015002" + "00000001"),

					S = L("RS019001" + "00000001") + L("RS020001" + "00000001") - L("RS134001" + "00000001")
							+ L("RS134002" + "00000001");

			// F, G, H, J and S are floored at zero before being combined; D is not floored.
			if (F < 0)
				F = 0;
			if (G < 0)
				G = 0;
			if (H < 0)
				H = 0;
			if (J < 0)
				J = 0;
			if (S < 0)
				S = 0;

			// With RJ but no RF, ECC is RS045011 minus the larger of J and S, e.g. 2000 - max(500,
			// 700) = 1300. Otherwise D, max(F+J, S) when RF exists, max(G, S) when RG exists, and
			// H are summed and subtracted, e.g. 100 + 300 + 0 + 50 = 450.
			long ECC = 0;

			/**
			 * Con RJ e senza RF si sottrae il maggiore tra J e S, altrimenti la somma
			 * dei valori dei quadri presenti
			 */
			if (doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF"))
				ECC = (L("RS045011" + "00000001") - Math.max(J, S));
			
			else {

				if (doc.esisteQuadro("RF"))
					maxFJ_S = Math.max(F + J, S);

				if (doc.esisteQuadro("RG"))
					maxG_S = Math.max(G, S);

				X = (D +
						maxFJ_S +
						
						maxG_S +
						H);

				ECC = L("RS045011" + "00000001") - X; // ECC = Eccedenza
			}
			
			if(ECC<0)ECC=0;

			// In the first module, 012 above 011 is blocking (5274), while 012 above ECC only asks
			// for confirmation (5276).
			if (indmod == 1) {
				codice = quadro + riga + "012" + "00000001";

				if (L(codice) > L(quadro + riga + "011" + "00000001"))

					DIA(d.getInf().BLOCCANTE_NO_BP, "5274", codice, "");

				if (L(codice) > ECC)
					DIA(d.getInf().CONFERMA, "5276", codice, S(codice), ECC);

			}

			/**
			 * B013 non supera B011-B012; nel primo modulo B013 = ECC - B012
			 */

			codice = quadro + riga + "013" + modulo;

			// Uses the declared 013, 011 and 012 before 013 is recomputed below.
			if (L(codice) > L(quadro + riga + "011" + modulo) - L(quadro + riga + "012" + modulo))
				
				DIA(d.getInf().BLOCCANTE_NO_BP, "5275", codice, "");

			if (indmod == 1) {

				// The result is not floored, so a 012 larger than ECC gives a negative 013.
				calcolato = ECC - L(quadro + riga + "012" + "00000001");
				inserisciCampo(codice, calcolato);

				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

			} else {

				// Stays 0 when column 014 is empty, so 013 is then set to 0.
				long ECC1 = 0;

				// eccedenza ridotta dei redditi RF e RG relativi allo stesso stato estero
				if (doc.esisteCampo(this.quadro + this.riga + "014" + modulo)) {

					// Takes the first RF module whose RF130002 and the first RG module whose
					// RG041002 match this state code. The -1 marker for no match becomes 0, e.g.
					// 5000 - 1200 - 0 = 3800.
					String codStatoEstero = S("RS045014" + modulo);
					long RF065001_trovato = -1;
					for (int rfMod = 1; rfMod <= doc.dich.maxModuliDaQuadro("RF"); rfMod++) {
						String rfModulo = Util.formNum(8, rfMod);
						String rfCodStatoEstero = S("RF130002" + rfModulo);
						if (codStatoEstero.equals(rfCodStatoEstero)) {
							RF065001_trovato = L("RF065001" + rfModulo);
							break;
						} 
					}
					long RG033001_trovato = -1;
					for (int rgMod = 1; rgMod <= doc.dich.maxModuliDaQuadro("RG"); rgMod++) {
						String rgModulo = Util.formNum(8, rgMod);
						String rgCodStatoEstero = S("RG041002" + rgModulo);
						if (codStatoEstero.equals(rgCodStatoEstero)) {
							RG033001_trovato = L("RG033001" + rgModulo);
							break;
						} 
					}
					if (RF065001_trovato == -1)
						RF065001_trovato = 0;
					if (RG033001_trovato == -1)
						RG033001_trovato = 0;

					ECC1 = L("RS045011" + "00000001") - RF065001_trovato - RG033001_trovato;

				}

				if (ECC1 < 0)
					ECC1 = 0;

				inserisciCampo(codice, ECC1);

				controllaUguaglianza(codice, ECC1, d.getInf().CONFERMA);

			}

			/**
			 * B014 non ammesso nel primo modulo
			 */

			codice = quadro + riga + "014" + modulo;

			if (I(codice)>0) {

				// A positive state code in the first module raises 5280.
				if (indmod == 1)

					DIA(d.getInf().BLOCCANTE_NO_BP, "5280", codice, "");
				/**
				 * Controllo che non sia presente lo stesso stato UE di un modulo precendente
				 */
				
				if( Arrays.asList(statoEstero).indexOf(new Integer(I(codice))) > 0)
						DIA(rc, "5279", codice, S(codice), "");
				
				// The match test above runs before this store, so the current module never matches
				// itself. Because slot 0 stays null, any match points to an earlier module and
				// raises 5279.
				statoEstero[indmod]=new Integer(I(codice));

			}

		}

	}
	
	/**
	 * Sums the field over every RV module. The compound += truncates each double partial sum
	 * toward zero when storing it in the long.
	 */
	private long calcoloRendimentiRV(String campo) {

		long rendimentoRV = 0;

		int numMaxMod = doc.dich.maxModuliDaQuadro("RV");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			String modulo = Util.formNum(8, indmod);

			rendimentoRV += D(campo + modulo);

		}

		return rendimentoRV;
	}

	/**
	 * Loops over the RS module count but reads this row's 009 from modules whose 014 is empty.
	 */
	private long calcoloTotaleAttribuiti() {

		long totale_attribuiti = 0;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			String modulo = Util.formNum(8, indmod);

			if (!doc.esisteCampo(quadro + riga + "014" + modulo))
				totale_attribuiti += L(quadro + riga + "009" + modulo);

		}

		return totale_attribuiti;

	}

	/**
	 * Verifica che tra due estremi temporali sia presente il 29 Febbraio
	 */
	private boolean is29FebbraioPresenteInIntervallo(String dataInizio, String dataFine) {
		boolean result = false;
		// Dates are read as ddMMyyyy: the year is the text from position 4, and the candidate day
		// is built as "2902" + year.
		int annoInizioPeriodo = Integer.parseInt(dataInizio.substring(4));
		int annoFinePeriodo = Integer.parseInt(dataFine.substring(4));

		// Stops at the first leap year whose 29 February passes both comparisons, e.g. period
		// 01072019–30062020 skips 2019 and matches 2020.
		for (int anno = annoInizioPeriodo; anno <= annoFinePeriodo; anno++) {
			boolean isBistestile = (((anno % 400 == 0) || (anno % 4 == 0 && anno % 100 != 0)));
			if (isBistestile
					&& Util.isData1MaggioreData2("2902"+anno,dataInizio )
					&& Util.isData1MaggioreData2(dataFine, "2902"+anno)) {
				result = true;
				break;
			}
		}
		return result;
	}

}
