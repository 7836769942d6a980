/*
 * Validates the tax-credit section of quadro RU and fills in some of its computed values, across
 * modules 1 to getNumMaxMod(), where each module holds one credit code in row primaRiga, column 1.
 * liquidaComponente drives the work. It first gathers each module's code into an ordered map and
 * builds per-code totals over all modules, then runs the cross-module code checks, then runs the
 * row checks on each module in a fixed order. Most checks report through DIA with a severity and
 * an error code. The residual and description steps write values back with inserisciCampo. The
 * rules vary with the model type (USC, USP, UPF, ENC) and with the solare flag.
 */
package it.zallavo.entrate.sco.modRedditi2019.RU;

import it.zallavo.entrate.sco.modRedditi2020.RU.SezioneRU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class SezioneRUCreditiImpostaImprese extends SezioneRU
{

	/**
	 * Set only by the constructor. When true, the USC and ENC checks reject certain codes (error
	 * 3819) and require zero in certain fields (error 1012).
	 */
	boolean solare = false;

	/**
	 * Hands every argument except solare to SezioneRU unchanged, then keeps solare for this
	 * section's own checks.
	 */
	public SezioneRUCreditiImpostaImprese(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, boolean solare)
	{
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
		this.solare = solare;
	}

	/**
	 * A module's credit code sits in row primaRiga, column 1. Every per-module check calls this
	 * method first to find out which code the module carries.
	 */
	private String getCampoCodiceCredito(String mod)
	{
		return getCodice(quadro, primaRiga, 1, mod);
	}

	/**
	 * Overrides the base pre-pass with an empty body, so this section does all of its work in
	 * liquidaComponente.
	 */
	@Override
	protected void preliquidaComponente()
	{

	}

	/**
	 * Always reads row rigaTotaleCreditiCompensazione on module 00000001. The compensation limits
	 * are therefore the same whichever module is being checked.
	 */
	private String getCodiceTotaleCreditiCompensazione(int colonna)
	{
		return getCodice(quadro, rigaTotaleCreditiCompensazione, colonna, Util.formNum(8, 1));
	}

	/**
	 * Runs in this order: the inherited compensation totals, the map of codes, the cross-module
	 * totals and checks, then one pass per module. Within each module the residual check at +11
	 * comes last because its balance subtracts the fields that the earlier steps validate (+5, +6,
	 * +8, +9, +10).
	 */
	@Override
	protected void liquidaComponente()
	{
		liquidaTotaliDaUtilInCompensazione_SEZ_VI_C();
		
		// The map is keyed by the module suffix ("00000001", "00000002", and so on) and holds the
		// code text, including modules whose code is empty.
		LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();

		String[] arrayCodiciPresenti = valuesToArray(codiciPresenti);

		// The totals are computed once, before the loop, so every module sees the same per-code
		// sums.
		HashMap<String, Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(arrayCodiciPresenti);

		// Transfers sit nine rows below the code row. The same row number is used for both the
		// totals map and the per-module transfer checks.
		int rigaCreditiTrasferiti = primaRiga + 9;
		HashMap<String, Long> totaleTrasferitiSuPiuModuli = getTotaleTrasferitiMap(arrayCodiciPresenti, rigaCreditiTrasferiti);

		controllaCodiciSuPiuModuli(codiciPresenti);

		String codCreditoValue = null;

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String mod = Util.formNum(8, m);
			controllaCIRicevuto(mod, totaleRicevutiSuPiuModuli, codiciPresenti);

			liquidaCodiceCredito(mod);

			// Only code E4 may fill column 2 of the first row. For any other code that field must
			// be absent, and this is checked through its literal key.
			if (!S("RU001001" + mod).equalsIgnoreCase("E4"))
				controllaAssenza("RU001002" + mod, d.getInf().BLOCCANTE_NO_BP);

			liquidaCIresiduoPrecDic(mod);

			liquidaCreditoSpettante(mod);


			liquidaCreditoUtilizzatoDLGS24197(mod);

			liquidaCreditoUtilizzatoAiFiniRitenute(mod);

			liquidaCreditoUtilizzatoAiFiniIVA(mod);

			// The column 4 and 5 checks do not run for USP.
			if (!isModelloUSP())
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);

			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);

			if (isModelloUSC())
				liquidaCreditoUtilizzatoAiFiniIRAP(mod);

			liquidaCreditoRiversato(mod);

			liquidaCreditoCeduto(mod);

			if (isModelloUSC())
				liquidaCreditoCedutoCol2(mod);

			// USC and ENC check transfers on their own. USP checks ceded and transferred together
			// further below.
			if (isModelloUSC() || isModelloENC())
			{
				liquidaCreditoTrasferito(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
			}

			if (isModelloUSP())
				liquidaCreditoCedutoTrasferitoUSP(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);

			liquidaCreditoRichiestoRimborso(mod);

			liquidaCreditoResiduoDaRiportarareSuccDich(mod);
		}
	}

	/**
	 * Returns the values in the map's iteration order. For the LinkedHashMap built by
	 * getCodiciPresenti that is module order, and duplicates are kept.
	 */
	private String[] valuesToArray(HashMap<String, String> codiciPresenti)
	{
		int size = codiciPresenti.values().size();
		return codiciPresenti.values().toArray(new String[size]);
	}

	/**
	 * Runs the checks that need knowledge of other modules, once for each module in order. When a
	 * code is repeated, every module carrying it reports, and the focus field points at the last
	 * module with that code.
	 */
	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti)
	{
		Iterator<String> codici = codiciPresenti.keySet().iterator();
		while (codici.hasNext())
		{
			String mod = codici.next();
			String codiceCredito = codiciPresenti.get(mod);
			String campo = getCampoCodiceCredito(mod);

			// The list is rebuilt on each pass, and ENC swaps in its own set. getCodici appends
			// the int as plain text, so ["B1", …, "G3"] plus 78 ends with "78".
			String[] codiciCreditoAmmessi = getCodici(new String[] { "B1", "E5", "E6", "E8", "F1", "F6", "F9", "G1", "G2", "G3" }, 78);
			if (isModelloENC())
				codiciCreditoAmmessi = getCodici(new String[] { "E5", "E6", "E8", "E9", "F1", "F6", "F8", "F9", "G1" }, 78);

			
			// In a solare return, a USC or ENC module whose code is in that list raises 3819 on
			// row 1, column 1 of the last module with the same code.
			if ((isModelloENC() || isModelloUSC()) && solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciCreditoAmmessi))
			{
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "3819", campoFocus, "", "");
			}




			// Code B9 with a nonzero RU005003 needs at least one of the listed row-100 fields on
			// module 00000001. USC also accepts RU100007. The second call replaces the first
			// result rather than adding to it.
			if (S(campo).equalsIgnoreCase("B9") && L("RU005003" + mod) != 0)
			{
				if (!doc.esisteCampo(campo))
					DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");

				boolean esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005");

				if (isModelloUSC())
					esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005", "RU100007");

				if (!esiste)
					DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
			}

			// Code F7 with a nonzero RU005003 makes both row-110 fields on module 00000001
			// mandatory.
			if (S(campo).equalsIgnoreCase("F7") && L("RU005003" + mod) != 0)
			{
				controllaPresenza("RU11000100000001", d.getInf().BLOCCANTE_NO_BP);
				controllaPresenza("RU11000200000001", d.getInf().BLOCCANTE_NO_BP);
			}

			// isPresenteSoloSuUnModulo treats null, "0" and blank codes as unique, so empty
			// modules never raise 3820.
			if (!isPresenteSoloSuUnModulo(codiceCredito, codiciPresenti))
			{
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "3820", campoFocus, "", "");
			}
		}
	}

	/**
	 * Looks up the code of module mod, finds the last module in the map with the same code, and
	 * builds the field at the given row and column on that module. Example: E4 on 00000001 and
	 * 00000003 gives focus on 00000003.
	 */
	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici)
	{
		String campoOriginale = getCampoCodiceCredito(mod);
		String codiceCredito = S(campoOriginale);
		String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici, true);
		String campoFocus = getCodice(quadro, riga, colonna, moduloNuovo);
		return campoFocus;
	}

	/**
	 * Computes the residual A to carry forward into row +11, column 2. Column 1 of that row acts
	 * as a flag that decides whether A is written in or only used as a bound.
	 */
	private void liquidaCreditoResiduoDaRiportarareSuccDich(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String[] codiciNonAmmessi = new String[] { "06", "38" };

		if (isModelloUPF())
			codiciNonAmmessi = new String[] { "38" };

		if (isModelloUSP() || isModelloENC())
			codiciNonAmmessi = new String[] { "38" };

		String campoRU012001 = getCodice(quadro, primaRiga + 11, 1, mod);
		controllaNonAmmesso(codiciNonAmmessi, codice, campoRU012001);

		String campoRU012002 = getCodice(quadro, primaRiga + 11, 2, mod);
		// A = available credit + repaid credit − the DLgs 241/97 use − all uses in rows +6, +8, +9
		// and +10. Example: available 500 and repaid 0, minus uses totalling 320, gives A = 180.
		long A = getSommaSommaCrediti(mod, false) +
				L(getCodice(quadro, primaRiga + 7, 1, mod))
				- (L(getCodice(quadro, primaRiga + 5, 1, mod))
						+ L(getCodice(quadro, primaRiga + 6, 1, mod))
						+ L(getCodice(quadro, primaRiga + 6, 2, mod))
						+ L(getCodice(quadro, primaRiga + 6, 3, mod))
						+ L(getCodice(quadro, primaRiga + 6, 4, mod))
						+ L(getCodice(quadro, primaRiga + 6, 5, mod))
						+ L(getCodice(quadro, primaRiga + 6, 6, mod))
						+ L(getCodice(quadro, primaRiga + 6, 7, mod))
						+ L(getCodice(quadro, primaRiga + 8, 1, mod))
						+ L(getCodice(quadro, primaRiga + 8, 2, mod))
						+ L(getCodice(quadro, primaRiga + 9, 1, mod))
						+ L(getCodice(quadro, primaRiga + 9, 2, mod))
						+ L(getCodice(quadro, primaRiga + 10, 1, mod))
				);

		A = getValoreSePositivo(A);

		// For excluded codes the residual is forced to 0 and the flag field must be absent.
		if (esiste_almeno_un_codice(codiciNonAmmessi, codice))
		{
			A = 0;
			controllaAssenza(campoRU012001, d.getInf().BLOCCANTE_NO_BP);
		}

		controllaNonAmmesso(codiciNonAmmessi, codice, campoRU012002);

		if (A == 0)
			controllaAssenza(campoRU012001, d.getInf().BLOCCANTE_NO_BP);
		// When the flag is 0, A is written into column 2 and then checked for equality. When the
		// flag is 1 and A > 0, a declared value at or above A raises 1837. A negative A with flag
		// 0 reaches neither branch.
		if (A >= 0 && I(campoRU012001) == 0)
		{
			inserisciCampo(campoRU012002, A);
			controllaUguaglianza(campoRU012002, A, d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			if (A > 0 && I(campoRU012001) == 1 && D(campoRU012002) >= A)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1837", campoRU012002, S(campoRU012002), A);
		}

	}

	/**
	 * The refund in row +10 is allowed only for the model's codes, and it is bounded by spettante
	 * after the uses summed below. UPF subtracts no uses at all.
	 */
	private void liquidaCreditoRichiestoRimborso(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 10, 1, mod);

		String[] codiciAmmessi = new String[] { "01", "05", "80", "90" };

		if (isModelloUPF())
			codiciAmmessi = new String[] { "01", "05" };

		if (isModelloUSP())
			codiciAmmessi = new String[] { "01", "05" };

		if (isModelloENC())
			codiciAmmessi = new String[] { "01" };

		controllaAmmesso(codiciAmmessi, codice, campo);

		// Upper bound for the refund: available + repaid - the DLgs 241/97 use, then reduced by
		// the model-specific uses, which are summed in utilizzati.
		long spettante = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod));

		long utilizzati = 0l;
		// Example for ENC: a base of 1000 − 200 = 800 with ceded 100 and transferred 50 leaves a
		// refund limit of 650.
		if (isModelloENC())
			utilizzati += L(getCodice(quadro, primaRiga + 8, 1, mod)) + L(getCodice(quadro, primaRiga + 9, 1, mod));
		else if (isModelloUSP())
			utilizzati += L(getCodice(quadro, primaRiga + 9, 1, mod));
		else if (isModelloUSC())
			utilizzati = L(getCodice(quadro, primaRiga + 6, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 2, mod)) + L(getCodice(quadro, primaRiga + 6, 3, mod))
					+ L(getCodice(quadro, primaRiga + 6, 4, mod)) + L(getCodice(quadro, primaRiga + 6, 5, mod)) + L(getCodice(quadro, primaRiga + 6, 6, mod))
					+ L(getCodice(quadro, primaRiga + 6, 7, mod)) + L(getCodice(quadro, primaRiga + 8, 2, mod)) + L(getCodice(quadro, primaRiga + 9, 1, mod));

		spettante -= utilizzati;

		controllaMinoreUgualeNP(campo, spettante, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * The transferred amount must not exceed what is left after all uses other than the IRES
	 * columns. It must also equal the total that liquidaRUCreditiTrasferiti gives for this code,
	 * reported with the inherited codiceErroreTrasferiti.
	 */
	private void liquidaCreditoTrasferito(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti)
	{
		String codice = S(getCampoCodiceCredito(mod));

		String campo = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);

		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
		
		valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
	}

	/**
	 * Compares, for each code in the totals map, the sum of transfers over all modules with the
	 * liquidaRUCreditiTrasferiti total. The focus falls on the transfer field of the first module
	 * carrying that code, and stays "" if none carries it.
	 */
	private void liquidaCreditoTrasferitoSuTuttiModuli(String modCorrente, String[] codiciCreditoPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli,
			int rigaCreditiTrasferiti)
	{
		// A null or empty code list means no checks at all.
		if (codiciCreditoPresenti == null || codiciCreditoPresenti.length == 0)
			return;

		Iterator<String> codici = totaleTrasferitiSuPiuModuli.keySet().iterator();
		while (codici.hasNext())
		{
			String codice = codici.next();
			long totalePerCodice = totaleTrasferitiSuPiuModuli.get(codice);

			long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);

			String campoFocus = "";
			for (int m = 1; m <= getNumMaxMod(); m++)
			{
				String mod = Util.formNum(8, m);
				String codiceCampo = getCampoCodiceCredito(mod);
				String localCodice = S(codiceCampo);
				if (codice.equals(localCodice))
				{
					campoFocus = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
					break;
				}

			}
			valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, totalePerCodice, totaleTrasferiti, campoFocus, codiceErroreTrasferiti);
		}
	}

	/**
	 * Ceded credit (row +8, column 1) must not exceed what remains after every other use. For
	 * allowed codes it must also match the ceded total computed by getSommaCreditiCeduti.
	 */
	private void liquidaCreditoCeduto(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 1;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);

		String[] codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85", "88", "89", "A1", "A4", "C9",
				"D2", "D3", "D4", "D5", "D6", "D7", "D8", "E2", "G4" };

		if (isModelloUPF() || isModelloUSP())
			codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85", "A4", "D2", "D3", "D4", "D5", "D6",
					"D7", "D8" };

		if (isModelloENC())
			codiciAmmessi = new String[] { "28", "A4", "C6", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "E1", "F4" };

		controllaAmmesso(codiciAmmessi, codice, campo);

		String natura = null;

		String codErrore = "3823";
		String codErroreNonParametrico = "3824";

		long ceduti = 0;


		// USC counts only ceded credits of nature "01" and uses errors 3825/3826. The other models
		// use the plain total and errors 3823/3824.
		if (isModelloUSC())
		{
			natura = "01";
			codErrore = "3825";
			codErroreNonParametrico = "3826";
			ceduti = getSommaCreditiCeduti(codice, null, natura);
		}
		else
			ceduti = getSommaCreditiCeduti(codice);

		if (esiste_almeno_un_codice(codiciAmmessi, codice))
		{
			long controllo = getTotaleCreditoImpostaCeduto(mod);
			controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

			// For USP the comparison uses ceded plus row +9, column 1 together, because that model
			// records ceded and transferred credit against one shared total.
			if (isModelloUSP())
			{
				String campoRiga10 = getCodice(quadro, primaRiga + 9, colonna, mod);
				if ((L(campo) + L(campoRiga10)) != ceduti)
				{
					// The message arguments are the field, the transfer rows primaRigaTrasferitiRU
					// and primaRigaTrasferitiRU + 4 on module 00000001, and the code. USC also
					// passes the nature.
					String[] args = { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, Util.formNum(8, 1)), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, Util.formNum(8, 1)), codice };

					DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);
				}

			}
			else if (L(campo) != ceduti)
			{
				String[] args = { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, Util.formNum(8, 1)), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, Util.formNum(8, 1)), codice };

				if (isModelloUSC())
					args = new String[] { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, Util.formNum(8, 1)), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, Util.formNum(8, 1)),
							codice, natura };

				DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);
			}
		}

	}

	/**
	 * USC only. Column 2 of row +8 holds ceded credit of nature "02".
	 */
	private void liquidaCreditoCedutoCol2(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 2;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);

		String[] codiciAmmessi = new String[] { "80", "88", "89", "A1", "C9", "E2", "G4" };

		String natura = "02";

		controllaAmmesso(codiciAmmessi, codice, campo);

		// The limit is available + repaid − DLgs use − row +9 − row +10 − column 1 of row +8.
		// Example: 800 + 0 − 100 − 0 − 0 − 300 = 400.
		long controllo = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod))
				- L(getCodice(quadro, primaRiga + 9, 1, mod)) - L(getCodice(quadro, primaRiga + 10, 1, mod)) - L(getCodice(quadro, primaRiga + 8, 1, mod));
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		long ceduti = getSommaCreditiCeduti(codice, null, natura);

		if (L(campo) != ceduti)
		{
			String[] args = { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, Util.formNum(8, 1)), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, Util.formNum(8, 1)), codice, natura };
			DIA(confermaRC, "3825", campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, "3827");
		}
	}

	/**
	 * USP only. The ceded and transferred fields are checked together against a single ceded
	 * total.
	 */
	private void liquidaCreditoCedutoTrasferitoUSP(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti)
	{

		String codice = S(getCampoCodiceCredito(mod));

		String campoCeduto = getCodice(quadro, primaRiga + 8, 1, mod);
		String[] codiciCampoNonAmm = new String[] { "38" };

		controllaNonAmmesso(codiciCampoNonAmm, codice, campoCeduto);

		String campoTrasferito = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);


		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campoTrasferito, controllo, d.getInf().BLOCCANTE_NO_BP);

		long ceduti = getSommaCreditiCeduti(codice);
		long totale = L(campoCeduto) + L(campoTrasferito);
		// On a mismatch the focus goes on the ceded field, or on the transferred field when the
		// ceded field is absent, with error 3859.
		if (totale != ceduti)
		{
			String campoFocus = campoCeduto;
			if (!doc.esisteCampo(campoCeduto))
				campoFocus = campoTrasferito;
			DIA(d.getInf().BLOCCANTE_NO_BP, "3859", campoFocus, String.valueOf(totale), ceduti);
		}
	}

	/**
	 * Gives the amount left for transfer. It leaves out columns 4 and 5 of row +6, subtracts
	 * cessions and the refund, and counts no row +6 use at all for ENC. Example: 1000 − 100 − (50
	 * + 0 + 0 + 0 + 20) − 200 − 0 − 0 = 630.
	 */
	private long getTotaleCreditoImpostaSenzaIres(String mod)
	{
		long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 2, mod)) + L(getCodice(quadro, primaRiga + 6, 3, mod))
				+ L(getCodice(quadro, primaRiga + 6, 6, mod)) + L(getCodice(quadro, primaRiga + 6, 7, mod));

		if (isModelloENC())
			creditoUtilizzato = 0l;

		long controllo = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod)) - creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 8, 1, mod)) - L(getCodice(quadro, primaRiga + 8, 2, mod)) - L(getCodice(quadro, primaRiga + 10, 1, mod));
		return controllo;
	}

	/**
	 * Gives the amount left for column 1 of row +8. It subtracts all seven row +6 columns (none
	 * for ENC), transfers, the refund and column 2 of row +8, but never the field being bounded.
	 */
	private long getTotaleCreditoImpostaCeduto(String mod)
	{
		long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod)) + L(getCodice(quadro, primaRiga + 6, 2, mod)) + L(getCodice(quadro, primaRiga + 6, 3, mod))
				+ L(getCodice(quadro, primaRiga + 6, 4, mod)) + L(getCodice(quadro, primaRiga + 6, 5, mod)) + L(getCodice(quadro, primaRiga + 6, 6, mod))
				+ L(getCodice(quadro, primaRiga + 6, 7, mod));

		if (isModelloENC())
			creditoUtilizzato = 0l;

		
		long controllo = getSommaSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod)) - L(getCodice(quadro, primaRiga + 5, 1, mod)) - creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 9, 1, mod)) - L(getCodice(quadro, primaRiga + 10, 1, mod)) - L(getCodice(quadro, primaRiga + 8, 2, mod));
		return controllo;
	}

	/**
	 * Row +7, column 1 holds credit repaid. First the model's excluded codes are rejected. Then,
	 * in a solare return, USC and ENC require zero for the listed codes, reporting 1012 with "0"
	 * as the expected value.
	 */
	private void liquidaCreditoRiversato(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));

		String campo = getCodice(quadro, primaRiga + 7, 1, mod);

		String[] codiciNonAmmessi = new String[] { "90", "94", "B1", "E8", "F7", "G3" };

		if (isModelloENC())
			codiciNonAmmessi = new String[] { "E8", "F7" };

		if (isModelloUPF() || isModelloUSP())
			codiciNonAmmessi = new String[] { "96", "E3", "E4", "F3", "F7" };

		controllaNonAmmesso(codiciNonAmmessi, codice, campo);

		boolean condizioneCodice = false;

		if (isModelloUSC())
		{
			condizioneCodice = verificaCondizioneCodice(new String[] { "E3", "E4", "E5", "E6", "E7", "F2", "F3" }, codice);
		}
		else if (isModelloENC())
			condizioneCodice = verificaCondizioneCodice(new String[] { "96", "E3", "E5", "E6", "E7", "F2", "F4" }, codice);

		if ((isModelloUSC() || isModelloENC()) && condizioneCodice)
			if (solare && L(campo) != 0)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "0");
			}
	}

	/**
	 * Column 7 of row +6 applies to USC only. The method checks the model again on its own even
	 * though the caller already checks it. The bound is the available credit, with confermaRC as
	 * severity.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod)
	{
		if (isModelloUSC())
		{
			String codice = S(getCampoCodiceCredito(mod));
			String campo = getCodice(quadro, primaRiga + 6, 7, mod);
			String[] codiciAmmessi = new String[] { "90", "94", "B1" };

			controllaAmmesso(codiciAmmessi, codice, campo);

			long controllo = getSommaSommaCrediti(mod, false);
			controllaMinoreUguale(campo, controllo, confermaRC);

		}

	}

	/**
	 * Column 6 of row +6 must fit both the available credit and the module-1 compensation total.
	 * That total is read from column 2, or from column 1 for USP.
	 */
	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 6, mod);
		
		String[] codiciAmmessi = new String[] { "17", "20" };
		
		if(isModelloENC())
			codiciAmmessi = new String[] { "17" };
		
		controllaAmmesso(codiciAmmessi, codice, campo);
		
		
		long controllo = getSommaSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
		
		
		
		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(2));
		if (isModelloUSP())
			totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
					
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);

	}


	/**
	 * Columns 4 and 5 of row +6. USP is given an empty allowed list.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));

		int[] colonne = new int[] { 4, 5 };

		for (int i = 0; i < colonne.length; i++)
		{
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			String[] codiciAmmessi = new String[] { "17", "20", "62", "85", "90", "94", "B1", "G3" };

			if (isModelloUPF())
				codiciAmmessi = new String[] { "17", "20", "62", "85" };
			if (isModelloUSP())
				codiciAmmessi = new String[] { };
			if (isModelloENC())
				codiciAmmessi = new String[] { "17", "62" };

			controllaAmmesso(codiciAmmessi, codice, campo);

			// Column 5 is bounded by the available credit minus the literal RU007004 of the same
			// module, and also by column 1 of the compensation total. Column 4 is bounded by the
			// available credit alone.
			boolean acconti = (colonne[i] == 5);
			
			
			if(doc.dich.esisteCampo(campo))
			{
				
				long controllo = 0;
				if (acconti)
				{
					controllo = getSommaSommaCrediti(mod, false) - L("RU007004" + mod);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
					
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
					
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
				}
				else
				{
					controllo = getSommaSommaCrediti(mod, false);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
				}
			}

			

		}
	}

	/**
	 * Columns 2 and 3 of row +6 are checked with CONFERMA severity. When no model matches, the
	 * allowed list stays null.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));

		int[] colonne = new int[] { 2, 3 };

		for (int i = 0; i < colonne.length; i++)
		{
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);

			String[] codiciAmmessi = null;

			if (isModelloUSC())
				codiciAmmessi = new String[] { "02", "17", "20", "85", "94", "G3" };

			if (isModelloUPF() || isModelloUSP())
				codiciAmmessi = new String[] { "02", "17", "20", "85" };

			if (isModelloENC())
				codiciAmmessi = new String[] { "02", "17" };

			controllaAmmesso(codiciAmmessi, codice, campo);
			// For column 3, getSommaSommaCrediti subtracts column 2. Example: available 500 and
			// column 2 = 120 give a column 3 limit of 380.
			boolean ivaAcconti = (colonne[i] == 3);
			
			
			if(doc.dich.esisteCampo(campo))
			{
				long controllo = getSommaSommaCrediti(mod, ivaAcconti);
				controllaMinoreUguale(campo, controllo, d.getInf().CONFERMA);
			}

		}
	}

	/**
	 * Sums row +1, column 1, row +2, column 1 and row +4, column 3 of the module. Example: 100 +
	 * 50 + 30 = 180. With the flag set, it then subtracts row +6, column 2: with 20 there, 180
	 * becomes 160.
	 */
	private long getSommaSommaCrediti(String mod, boolean sottraiIVAAcconti)
	{
		String[] campi = new String[] { getCodice(quadro, primaRiga + 1, 1, mod), getCodice(quadro, primaRiga + 2, 1, mod), getCodice(quadro, primaRiga + 4, 3, mod) };
		long controllo = somma(campi);
		if (sottraiIVAAcconti)
			controllo -= L(getCodice(quadro, primaRiga + 6, 2, mod));
		return controllo;
	}

	/**
	 * Column 1 of row +6 is checked with CONFERMA severity against the same three-field sum that
	 * getSommaSommaCrediti returns without the flag. ENC allows no code here.
	 */
	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 1, mod);
		String[] codiciAmmessi = new String[] { "20", "85" };

		if (isModelloENC())
			codiciAmmessi = new String[] {};
		else if (isModelloUSC())
			codiciAmmessi = new String[] { "20", "85", "G3" };

		controllaAmmesso(codiciAmmessi, codice, campo);

		if(doc.dich.esisteCampo(campo))
		{
		
			String[] campi = new String[] { getCodice(quadro, primaRiga + 1, 1, mod), getCodice(quadro, primaRiga + 2, 1, mod), getCodice(quadro, primaRiga + 4, 3, mod) };
			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}

	}

	/**
	 * Row +5, column 1 holds the DLgs 241/97 use. Codes are excluded per model, and in a solare
	 * return USC and ENC require zero for the listed codes.
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 5, 1, mod);

		String[] codiciNonAmmessi = null;

		if (isModelloENC())
			codiciNonAmmessi = new String[] { "E8", "F7" };
		else if (isModelloUSC())
			codiciNonAmmessi = new String[] { "90", "94", "B1", "E8", "F7", "G3" };
		else
			codiciNonAmmessi = new String[] { "96", "E4", "E3", "F3", "F7" };

		controllaNonAmmesso(codiciNonAmmessi, codice, campo);

		boolean condizioneCodice = false;

		if (isModelloUSC())
		{
			condizioneCodice = verificaCondizioneCodice(new String[] { "96", "E3", "E4", "E5", "E6", "E7", "F2", "F3" }, codice);
		}
		else if (isModelloENC())
			condizioneCodice = verificaCondizioneCodice(new String[] { "96", "E3", "E4", "E5", "E6", "E7", "F2", "F4" }, codice);

		if ((isModelloUSC() || isModelloENC()) && condizioneCodice)
			if (solare && L(campo) != 0)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "0");
			}

	}

	/**
	 * Tests membership ignoring case. codice must be non-null.
	 */
	private boolean verificaCondizioneCodice(String[] codici, String codice)
	{
		boolean condizioneCodice = false;
		for (String cod : codici)
		{
			if (codice.equalsIgnoreCase(cod))
			{
				condizioneCodice = true;
				break;
			}
		}
		return condizioneCodice;
	}

	/**
	 * Columns 1 and 2 of row +4 are the "of which" parts of column 3, so column 3 must be at least
	 * their sum. Example: 30 + 20 means column 3 ≥ 50.
	 */
	private void liquidaCreditoSpettante(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String campoInvestimentiPubb = getCodice(quadro, primaRiga, 2, mod);
		String spettanteDiCui = getCodice(quadro, primaRiga + 4, 1, mod);
		String spettanteDiCuiBis = getCodice(quadro, primaRiga + 4, 2, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga + 4, 3, mod);

		String[] codiciAmmessi = null;
		if (isModelloUSC())
			codiciAmmessi = new String[] { "01", "80", "C4", "E3", "E4", "F2" };
		else if (isModelloENC())
			codiciAmmessi = new String[] { "01", "C4", "E3", "E4", "F2" };
		else if (isModelloUPF() || isModelloUSP())
			codiciAmmessi = new String[] { "01", "C4", "E4" };

		// Besides checking the code list, an E4 module with column 1 filled needs column 2 of the
		// first row to equal 1.
		controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, spettanteDiCui, campoInvestimentiPubb);

		if (isModelloUSC())
			codiciAmmessi = new String[] { "80", "C4", "E4" };
		else
			codiciAmmessi = new String[] { "C3", "E4" };
		controllaCreditoSpettanteAmmesso(codiciAmmessi, codice, spettanteDiCuiBis, campoInvestimentiPubb);

		long sommaDiCui = L(spettanteDiCui) + L(spettanteDiCuiBis);
		controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);


		// The excluded-code check on column 3 applies only when that field is present.
		if (doc.dich.esisteCampo(spettantePeriodo))
		{
			String[] codiciNonAmmessi = new String[] { "03", "09", "VS", "TS", "20", "41", "42", "43", "44", "45", "48", "49", "50", "51", "53", "54", "55", "57", "58", "59", "60",
					"62", "63", "69", "70", "71", "72", "73", "74", "75", "77", "81", "85", "86", "87", "89", "A1", "A4", "A5", "A7", "A8", "A9", "B2", "C1", "C3", "C8", "D1" };

			if (isModelloUSP())
				codiciNonAmmessi = new String[] { "03", "09", "VS", "TS", "20", "41", "42", "43", "44", "45", "48", "49", "50", "51", "53", "54", "55", "57", "58", "59", "60",
						"62", "63", "69", "70", "71", "72", "73", "74", "75", "77", "81", "85", "86", "87", "A4", "A5", "A7", "A8", "A9", "B2", "C3", "C8", "D1" };

			if (isModelloUPF())
				codiciNonAmmessi = new String[] { "03", "09", "VS", "TS", "20", "30", "41", "42", "43", "44", "45", "48", "49", "50", "51", "53", "54", "55", "57", "58", "59",
						"60", "62", "63", "69", "70", "71", "72", "73", "74", "75", "77", "81", "85", "86", "87", "A4", "A5", "A7", "A8", "A9", "B2", "C3", "C8", "D1" };

			if (isModelloENC())
				codiciNonAmmessi = new String[] { "03", "09", "TS", "48", "49", "51", "50", "53", "55", "62", "63", "74", "75", "77", "81", "A2", "A4", "86", "87", "A5", "A7", "A8",
						"A9", "B2", "B4", "C1", "C8", "D1", "E1" };

			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
		}
	}

	/**
	 * Cost rows +3, columns 1 and 2, are allowed for code 79 only. When the period credit exists,
	 * the subsidised amount is required. The subsidised amount also needs the total amount, and
	 * must not exceed it.
	 */
	private void liquidaAmmontareCostiSostenuti(String mod)
	{
		String codice = S(getCampoCodiceCredito(mod));
		String complessivo = getCodice(quadro, primaRiga + 3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		String[] codiciAmmessiComplessivo = new String[] { "79" };
		String agevolato = getCodice(quadro, primaRiga + 3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = new String[] { "79" };

		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);

		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || esiste_almeno_un_codice(codiciAmmessiAgevolato, codice))
		{


			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga + 4, 3, mod));

			if (esisteCreditoSpettanteNelPeriodo && !esisteAgevolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", agevolato, "", "");

			if (!codice.equals("83"))
			{
				if (!esisteComplessivo && esisteAgevolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", complessivo, "", "");

				if (esisteAgevolato && esiste_almeno_un_codice(codiciAmmessiComplessivo, codice))
					controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}

	/**
	 * Adds row +2, column 1 over every module whose code equals codice. Example: E4 on modules 1
	 * and 3 with 40 and 60 gives 100.
	 */
	private long getTotaleRicevutiSuPiuModuli(String codice)
	{
		long ricevuti = 0;
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice))
			{
				ricevuti += L(getCodice(quadro, primaRiga + 2, 1, mod));
			}
		}
		return ricevuti;
	}

	/**
	 * Runs only when the module has a code field. It passes this module's received amount to the
	 * inherited liquidaCIRicevuto with error 3828, focused on the last module with the same code.
	 */
	private void controllaCIRicevuto(String mod, HashMap<String, Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti)
	{
		String codiceCredito = S(getCampoCodiceCredito(mod));

		if (doc.esisteCampo(getCampoCodiceCredito(mod)))
		{

			int riga = primaRiga + 2;
			int colonna = 1;
			String campo = getCodice(quadro, riga, colonna, mod);

			String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);

			liquidaCIRicevuto(L(campo), campoFocus, "3828", codiceCredito);
		}
	}

	/**
	 * Row +1, column 1 holds the residual from the previous return, which must be absent for codes
	 * with no such residual. For USC the list also gets the texts "38" and "78".
	 */
	private void liquidaCIresiduoPrecDic(String mod)
	{
		String campo = getCampoCodiceCredito(mod);
		String codice = S(campo);

		String[] codiciCreditoNonDisponibili = null;

		if (isModelloUSC())
		{
			codiciCreditoNonDisponibili = getCodici(new String[] { "B1", "E5", "E6", "E8", "F1", "F5", "F6", "F7", "F9", "G1", "G2", "G3", "G4", "06" }, 38, 78);
		}

		if (isModelloUPF() || isModelloUSP())
			codiciCreditoNonDisponibili = new String[] { "38", "D7", "E3", "E4", "E9", "F3", "F7" };

		if (isModelloENC())
			codiciCreditoNonDisponibili = new String[] { "38", "78", "E5", "E6", "E8", "F1", "F4", "F6", "F7", "F8", "F9", "G1" };

		String ciResiduo = getCodice(quadro, primaRiga + 1, 1, mod);

		if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice) && doc.dich.esisteCampo(ciResiduo))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}

		// In a solare return, USC and ENC require that residual to be zero for their own subsets
		// of codes.
		String[] codiciSoloCavalli = new String[] { "E4", "E7", "E9", "F2", "F3" };
		boolean isCodCreditoUnoDeiCodiciSoloCavalli = Arrays.asList(codiciSoloCavalli).contains(codice);

		if (isModelloUSC() && solare && isCodCreditoUnoDeiCodiciSoloCavalli)
		{
			if (L(ciResiduo) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}

		codiciSoloCavalli = new String[] { "E4", "E9", "F2" };
		isCodCreditoUnoDeiCodiciSoloCavalli = Arrays.asList(codiciSoloCavalli).contains(codice);
		if (isModelloENC() && solare && isCodCreditoUnoDeiCodiciSoloCavalli)
		{
			if (L(ciResiduo) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}


	}

	/**
	 * Column 3 of the first row is required for code 79 and allowed only for it.
	 */
	private void liquidaAnnoPresentazione(String mod)
	{
		String codiceCampoCredito = getCampoCodiceCredito(mod);
		String codice = S(codiceCampoCredito);
		String anno = getCodice(quadro, primaRiga, 3, mod);
		if (codice.equals("79") && !doc.dich.esisteCampo(anno))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", anno, "", "");
		}
		controllaAmmesso(new String[] { "79" }, codice, anno);
	}

	/**
	 * Includes every module from 1 to getNumMaxMod(), even those without a code, keyed in module
	 * order.
	 */
	private LinkedHashMap<String, String> getCodiciPresenti()
	{
		LinkedHashMap<String, String> lista = new LinkedHashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String mod = Util.formNum(8, m);
			String codice = getCampoCodiceCredito(mod);
			lista.put(mod, S(codice));
		}
		return lista;
	}

	/**
	 * Requires the code field and the section's other fields (rows primaRiga + 1 to ultimaRiga) to
	 * appear together. Code without data raises 3829, and data without code raises 1016. The
	 * code's description is then written to MU001001 of the same module.
	 */
	private void liquidaCodiceCredito(String mod)
	{
		String codiceCampo = getCampoCodiceCredito(mod);
		
		
		boolean esisteCampo = doc.dich.esisteCampo(codiceCampo);
		boolean esisteSezione = esisteSezioneRU(primaRiga + 1, ultimaRiga, mod);

		if (esisteCampo && !esisteSezione)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "3829", codiceCampo, "", "");
		}

		if (!esisteCampo && esisteSezione)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "", "");
		}
		String valore = getDescrizioneCodice(codiceCampo, 26);

		inserisciCampo("MU001001" + mod, valore);
	}

	/**
	 * Looks the code up in the resource "R" + YY + "_codiciCreditiImposta". A missing entry
	 * becomes "". A maxLength of -1 turns off shortening, and any other limit shortens longer text
	 * with Util.accorciaFrase.
	 */
	private String getDescrizioneCodice(String codiceCampo, int maxLength)
	{
		String anno = getAnnoImpostaYY();
		UtilizzaRisorsa r = new UtilizzaRisorsa("R" + anno + "_codiciCreditiImposta");
		String desc = r.getDescrizione(S(codiceCampo));
		if (desc == null)
			desc = "";

		if (maxLength != -1 && desc.length() > maxLength)
		{
			desc = Util.accorciaFrase(desc, maxLength, 6);
		}
		return desc;
	}

	/**
	 * Produces the half-open range as unpadded text. Example: getCodici(5, 8) gives "5", "6", "7",
	 * so 6 becomes "6", not "06".
	 */
	private String[] getCodici(int codiceDa, int codiceA)
	{
		ArrayList<String> lista = new ArrayList<String>();
		for (int codice = codiceDa; codice < codiceA; codice++)
		{
			lista.add(String.valueOf(codice));
		}
		return lista.toArray(new String[lista.size()]);
	}

	/**
	 * Appends the ints as text after the strings. Example: (["B1"], 38, 78) gives ["B1", "38",
	 * "78"].
	 */
	private String[] getCodici(String[] codiciString, int... codice)
	{

		ArrayList<String> lista = new ArrayList<String>();

		for (int i = 0; i < codiciString.length; i++)
			lista.add(codiciString[i]);

		for (int i = 0; i < codice.length; i++)
		{
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);

	}

	private String[] getCodici(int... codice)
	{

		ArrayList<String> lista = new ArrayList<String>();

		for (int i = 0; i < codice.length; i++)
		{
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);

	}

	/**
	 * Exact, case-sensitive membership test.
	 */
	private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSolari)
	{
		for (int i = 0; i < codiciSolari.length; i++)
		{
			String codice = codiciSolari[i];
			if (codice.equals(codiceCredito))
				return true;
		}
		return false;
	}

	/**
	 * Gathers column 2 of the first row from the modules carrying the code. It returns true only
	 * when more than one module has that field and all of them hold the same value. Example: two
	 * modules with "05" give true, while "05" and "07" give false.
	 */
	private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito)
	{
		HashMap<String, String> map = new HashMap<String, String>();

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(codiceRegione))
			{
				map.put(mod, S(codiceRegione));
			}
		}

		Iterator<String> it = map.keySet().iterator();
		HashMap<String, String> regioni = new HashMap<String, String>();
		while (it.hasNext())
		{
			String key = it.next();
			String regione = map.get(key);
			regioni.put(regione, key);
		}

		if (map.size() > 1 && regioni.size() == 1)
			return true;
		else
			return false;
	}

	/**
	 * With filtering on, only entries whose value equals the code are kept. The last key in
	 * insertion order is returned, or "" when nothing matches.
	 */
	private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map, boolean filtraPerCodiceCredito)
	{
		Iterator<String> it = map.keySet().iterator();

		if (filtraPerCodiceCredito)
		{
			LinkedHashMap<String, String> newMap = new LinkedHashMap<String, String>();
			while (it.hasNext())
			{
				String modulo = it.next();
				String value = map.get(modulo);

				if (value.equals(codiceCredito))
				{
					newMap.put(modulo, value);
				}
			}
			map = newMap;
		}

		it = map.keySet().iterator();
		String modulo = "";
		while (it.hasNext())
			modulo = it.next();

		return modulo;
	}

	/**
	 * Works like stessoCodiceRegioneSuPiuModuli, but on column 3 of the first row. It returns true
	 * when that field appears on at least two modules with the code and all of them hold one
	 * value.
	 */
	private boolean esisteSuPiuAnni(String codiceCredito)
	{
		HashMap<String, String> map = new HashMap<String, String>();

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String anno = getCodice(quadro, primaRiga, 3, mod);
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(anno))
			{
				map.put(mod, S(anno));
			}
		}

		Iterator<String> it = map.keySet().iterator();
		HashMap<String, String> listaAnni = new HashMap<String, String>();
		while (it.hasNext())
		{
			String key = it.next();
			String anno = map.get(key);
			listaAnni.put(anno, key);
		}

		if (map.size() > 1 && listaAnni.size() == 1)
			return true;
		else
			return false;
	}

	private boolean isPresenteSoloSuUnModulo(String codiceCredito, LinkedHashMap<String, String> codiciPresenti)
	{
		if (codiceCredito == null || codiceCredito.trim().equals("0") || codiceCredito.trim().equals(""))
			return true;

		// The count is taken over every module's code. A code appearing twice or more returns
		// false.
		int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);
		if (codiceCount > 1)
			return false;

		return true;

	}

	private int count(String[] codiciPresenti, String codice)
	{
		int count = 0;
		for (int i = 0; i < codiciPresenti.length; i++)
		{
			if (codice.equals(codiciPresenti[i]))
				count++;
		}
		return count;
	}

	/**
	 * Raises 3830 when the field is present and the code is excluded. It passes 1012 as the last
	 * error argument, where the allowed-list checks pass 3830.
	 */
	private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo)
	{
		if (doc.dich.esisteCampo(campo) && esiste_almeno_un_codice(codiciNonAmmessi, codice))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "1012");
		}
	}

	private void controllaCreditoSpettanteAmmesso(String[] codiciAmmessi, String codice, String campo, String campoIvestimentiPubb)
	{

		// && binds tighter than ||. Each of the two conditions therefore needs the field to be
		// present: either the code is not allowed, or it is E4 while column 2 of the first row is
		// not 1.
		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)
				|| doc.dich.esisteCampo(campo) && codice.equalsIgnoreCase("E4") && I(campoIvestimentiPubb) != 1)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "3830");
		}
	}

	/**
	 * An absent field always passes, whatever the code.
	 */
	private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo)
	{
		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "3830");
		}
	}

	/**
	 * Keyed by code. A code repeated across modules is computed again and stored with the same
	 * total.
	 */
	private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti)
	{
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (int i = 0; i < codiciPresenti.length; i++)
		{
			String codice = codiciPresenti[i];
			long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
			map.put(codice, ricevuti);
		}
		return map;
	}

	/**
	 * Same as getTotaleRicevutiSuPiuModuli, but for column 1 of any absolute row.
	 */
	private long getTotaleCampoSuPiuModuli(String codice, int riga)
	{
		long ricevuti = 0;
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice))
			{
				ricevuti += L(getCodice(quadro, riga, 1, mod));
			}
		}
		return ricevuti;
	}

	/**
	 * Builds the per-code transfer totals that liquidaComponente prepares before the module loop.
	 */
	private HashMap<String, Long> getTotaleTrasferitiMap(String[] codiciPresenti, int rigaTrasferiti)
	{
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (int i = 0; i < codiciPresenti.length; i++)
		{
			String codice = codiciPresenti[i];
			long tot = getTotaleCampoSuPiuModuli(codice, rigaTrasferiti);
			map.put(codice, tot);
		}
		return map;
	}

}
