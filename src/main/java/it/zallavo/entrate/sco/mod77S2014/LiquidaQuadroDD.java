/*
 * Checks the fields of one module of the section named by quadro (row 001) against presence,
 * length, lookup and amount rules, and calls DIA once for each failed rule with a numeric code,
 * the failing field's full code and cfPerc. liquidaComponente starts the work by calling
 * controlla, which first reads cfPerc from the DA section, then rewrites modulo through
 * Util.formNum, then runs every rule in a fixed order. The rules are built from small boolean
 * helpers (isPresente, the and/or presence combinators, length, cadastral lookup and greater-than
 * tests) and from restituisciLimitiTroncamento, which turns a computed amount into a tolerance
 * interval for a declared one. Two pieces of state are shared: the instance's modulo, which
 * controlla changes, and the static cfPerc, which every instance reads and writes.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAssistenza;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceConguagliAssistenza;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRettificheAssistenza;

/**
 * doc, quadro, d and the D, S and DIA methods are inherited, since none of them is declared here;
 * liquidaComponente is the only path shown that reaches the checks.
 */
public class LiquidaQuadroDD extends Sezione
{
	/**
	 * Module number appended to every field code. controlla replaces it with Util.formNum(8,
	 * modulo) before building codes, so the isPresente, codiceDIA and D lookups that follow all
	 * use the rewritten value.
	 */
	private String modulo;
	/**
	 * Mode strings compared with equals by erroreCampoObbligatorioSePresentiCampi and
	 * erroreSePresenteDevonoEsserePresenti; only the contents "and" and "or" select a branch in
	 * those helpers.
	 */
	static String AND = "and";
	static String OR = "or";
	/**
	 * Neither mode-based helper has a branch for this value, so passing it, or any other unknown
	 * mode, makes both of them return false.
	 */
	static String XOR = "xor";
	/**
	 * Static, so one value is shared by all instances. controlla overwrites it on each run with a
	 * DA field value and passes it as the last argument of every DIA call, so any instance sees
	 * whatever the latest controlla stored.
	 */
	static String cfPerc = "";
	
	
	
	/**
	 * Stores modulo exactly as given; the Util.formNum formatting happens only later in controlla,
	 * so any code built before that call uses the raw value.
	 */
	public LiquidaQuadroDD(Trace trace, ContenutoDocumento doc, String quadro, String modulo)
	{
		super(trace, doc, quadro);
		this.modulo = modulo;
	}
	
	/** verifica se il campo richiesto è compilato 
	 * @param campo */
	private boolean isPresente(String campo)
	{
		// Presence is decided by doc.dich.esisteCampo on quadro, row "001", the field and the
		// current modulo, so the answer depends on whether controlla has already rewritten modulo.
		return doc.dich.esisteCampo(quadro, "001", campo, modulo);
	}
	
	/** restituisce null se il dichiarato rientra nei limiti calcolati, altrimenti i limiti {inferiore, superiore} */
	private double[] restituisciLimitiTroncamento(double dichiarato,double calcolato,double numPiu,double numMeno){
		
		
		// The lower bound allows 0.10 per unit of numMeno below the computed amount, rounded to
		// two decimals and clamped at zero. For example, calcolato 100 with numMeno 2 gives 99.80,
		// while numMeno 0 makes the lower bound the computed amount itself.
		double limInf = Util.arrotondaDecimali((calcolato-(0.10d*numMeno)),2);
		if (limInf < 0)
			limInf = 0;
		double limSup = 0;

		/*
		 * Se il parametro numPiu e' 0, il limite del range calcolato da' il valore passato
		 * Cio' accade poiche' quando ab origine e' inserito 0, non si puo' sapere se e' vero
		 * zero oppure e' stato troncato.
		 */
		if (numPiu== 0)
			limSup = calcolato;
		else
			limSup = Util.arrotondaDecimali((calcolato+(0.10*(numPiu-1))),2);
		// With numPiu 2, which every caller here passes, the upper bound is calcolato + 0.10, so
		// 100 gives 100.10. It is clamped at zero like the lower bound, so a computed amount of
		// -0.10 or less collapses both bounds to 0.
		if (limSup < 0)
			limSup = 0;
		// Both bounds are inclusive. With calcolato 100, numPiu 2 and numMeno 0, a declared 100.10
		// returns null, while 100.11 or 99.99 return {100.0, 100.1}. Every caller treats null as a
		// pass.
		if((dichiarato>=limInf) && (dichiarato<=limSup))
			return null;
		else
			
			return new double[]{limInf,limSup};
	}
	
	
	
	/**
	 * Returns true only when the field is present, its value is non-null and non-empty, and
	 * ComuniProvincia.esisteCodCat rejects it. An absent or blank field is never an error here;
	 * absence is covered separately by the 6404 checks in controlla.
	 */
	private boolean erroreCodiceCatastale(String campo)
	{
		boolean res;
		if (isPresente(campo))
		{
			String codCat = doc.dich.prendiValoreCampo(codiceDIA(campo));
			if ((codCat!=null) && (!codCat.equals("")))
				res = !ComuniProvincia.esisteCodCat(codCat);
			else
				res = false;
		}
		else
		{
			res = false;
		}
		return res;
	}
	
	/**
	 * Compares the D values of the two fields' full codes with strict greater-than, so equal
	 * amounts pass: 120 against 100 is true, 100 against 100 is false. controlla always passes a
	 * CodiceRettificheAssistenza field as campoA and a CodiceAssistenza field as campoB.
	 */
	private boolean campoASuperioreCampoB(String campoA, String campoB)
	{
		if (D(codiceDIA(campoA)) > D(codiceDIA(campoB)))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the same quadro/"001"/campo/modulo combination that isPresente hands to esisteCampo,
	 * so a presence check and the code passed to DIA refer to the same field. modulo is read at
	 * call time, so codes built after controlla's rewrite use the formatted module.
	 */
	private String codiceDIA(String campo)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(quadro);
		sb.append("001");
		sb.append(campo);
		sb.append(modulo);
		return sb.toString();
	}
	
	
	/**
	 * An empty set yields true. Because res && isPresente(...) short-circuits, no further fields
	 * are looked up once one is found absent, although the loop still runs to the end.
	 */
	private boolean andCampiCompilati(String[] set)
	{
		int l = set.length;
		boolean res = true;
		for (int i=0;i<l;i++)
		{
			res = res && isPresente(set[i]);
		}
		return res;
		
	}
	
	/**
	 * An empty set yields false. Once a present field is found, || skips the isPresente calls for
	 * the remaining entries.
	 */
	private boolean orCampiCompilati(String[] set)
	{
		int l = set.length;
		boolean res = false;
		for (int i=0;i<l;i++)
		{
			res = res || isPresente(set[i]);
		}
		return res;
		
	}
	
	
	/** verifica se il campo di cui è stato passato il codice è presente se in almeno uno dei campi 
	 * nella lista (or) o in tutti (and) è presente qualcosa.
	 * @param codice codice del campo obbligatorio
	 * @param codiciSe codici dei campi da verificare
	 * @param andOr switch per il tipo di verifica (and tra i campi di codiciSe o or)
	 */
	private boolean erroreCampoObbligatorioSePresentiCampi(String codice, String[] codiciSe, String andOr)
	{
		// andOr must be non-null because equals is called on it. In OR mode the result is an error
		// when any of codiciSe is present and codice is absent; in AND mode, only when all of them
		// are present and codice is absent. For example, with codiciSe {A, B}, only A filled and
		// codice empty, OR gives true and AND gives false.
		boolean res = false;
		if(andOr.equals(OR)){
			if (orCampiCompilati(codiciSe))
			{
				if (!isPresente(codice))
				{
					res = true;
				}
			}
		}
		else if(andOr.equals(AND)){
			res=andCampiCompilati(codiciSe) && !isPresente(codice);
		}
		return res;
	}
	

	
	/**
	 * Mutual-exclusion test: true when codice is present together with at least one of codici. An
	 * absent codice returns false without looking at codici, and an empty codici list never
	 * produces an error.
	 */
	private boolean erroreSePresenteNonDevonoEsserePresenti(String codice, String[] codici)
	{
		if (!isPresente(codice))
		{
			return false;
		}
		else if (orCampiCompilati(codici))
		{
			
			return true;
		}
		else
		{
			
			return false;
		}
	}
	
	
	
	/** verifica che, se il campo di cui è stato passato il codice è presente, sia presente qualcosa
	 * in almeno uno dei campi nella lista (or) o in tutti (and).
	 * @param codice codice del campo da verificare
	 * @param codici codici dei campi che devono essere presenti
	 * @param andOr switch per il tipo di verifica (and tra i campi di codici o or)
	 */
	private boolean erroreSePresenteDevonoEsserePresenti(String codice, String[] codici,String andOr)
	{
		// Nothing is checked while codice is absent. controlla passes AND with one-element lists
		// for the interessi checks, and with a single element AND and OR give the same result.
		boolean res = false;
		if(andOr.equals(OR)){
			if (isPresente(codice))
			{
				if (!orCampiCompilati(codici))
				{
					res = true;
				}
			}
		}
		else if(andOr.equals(AND)){
			if (isPresente(codice))
			{
				
				if (!andCampiCompilati(codici))
				{
					res= true;
				}
			}
		}
		return res;
	}
	
	
	/**
	 * Null, empty and "0" values count as unfilled and never produce an error; any other value is
	 * an error when its length falls outside lMin..lMax inclusive. controlla passes 4 and 4, so a
	 * value must be exactly four characters long: "ABCD" passes, while "ABC" and "ABCDE" return
	 * true.
	 */
	private boolean erroreLunghezzaCampo(String campo, int lMax, int lMin)
	{
		String val = doc.dich.prendiValoreCampo(codiceDIA(campo));
		if ((val==null) || (val.equals("")) || (val.equals("0")))
		{
			return false;
		}
		else if ((val.length()>lMax) || (val.length()<lMin))
		{
			return true;
		}
		return false;
	}
	
	/** controlla che il trattenuto rientri nei limiti di troncamento della somma
	 * tra l'imposta del dichiarante e quella del coniuge
	 *
	 *	@param trattenuto codice del trattenuto
	 *	@param imposta_dichiarante codice dell'imposta del dichiarante
	 *	@param imposta_coniuge codice dell'imposta del coniuge
	 */
	private void controllaImportoTrattenuto(String trattenuto,
													 String imposta_dichiarante,
													 String imposta_coniuge)
	{
		// Amounts are read under the fixed prefix "DD001"; the field code given to DIA comes from
		// codiceDIA, which uses quadro instead.
		String codice_campo = new StringBuilder("DD001").append(trattenuto).toString();
		double operazione = 0;
		
		
		
		// Expected amount: the imposta_dichiarante and imposta_coniuge values added together and
		// rounded to two decimals, for example 80.40 + 19.60 = 100.00.
		operazione = Util.arrotondaDecimali((D(new StringBuilder("DD001").append(imposta_dichiarante).append(modulo).toString()) + 
											 D(new StringBuilder("DD001").append(imposta_coniuge).append(modulo).toString())),2);
		// numPiu 2 and numMeno 0 accept a trattenuto from the sum up to 0.10 above it. With a sum
		// of 100.00 the accepted range is 100.00..100.10, so 99.95 returns {100.0, 100.1}.
		double[] limiti = restituisciLimitiTroncamento(D(new StringBuilder("DD001").append(trattenuto).append(modulo).toString()), operazione, 2d, 0d);
		
		
		// Only an out-of-range amount leads to a DIA call with code 1018. When the two limits
		// coincide, 0 takes the place of the upper limit; with these arguments that happens only
		// when both limits were clamped to zero.
		if (limiti!=null)
			if(limiti[0]==limiti[1]){
				DIA(d.getInf().CONFERMA,"1018",codiceDIA(trattenuto), S(new StringBuilder(codice_campo).append(modulo).toString()), limiti[0],0,cfPerc);
			}else{
				DIA(d.getInf().CONFERMA,"1018",codiceDIA(trattenuto), S(new StringBuilder(codice_campo).append(modulo).toString()), limiti[0],limiti[1],cfPerc);
			}
		
		
	}

	
	
	/** controlla che il trattenuto rientri nei limiti di troncamento della somma
	 * tra l'imposta del dichiarante e quella del coniuge, oppure di tale somma
	 * al netto dei rimborsi
	 *
	 *	@param trattenuto codice del trattenuto
	 *	@param imposta_dichiarante codice dell'imposta del dichiarante
	 *	@param imposta_coniuge codice dell'imposta del coniuge
	 *	@param rimborso_dichiarante codice del rimborso del dichiarante
	 *	@param rimborso_coniuge codice del rimborso del coniuge
	 */
	public void controllaImportoTrattenutoAlternativo(String trattenuto,
													 String imposta_dichiarante,
													 String imposta_coniuge,
													 String rimborso_dichiarante,
													 String rimborso_coniuge)
	{
		
		// Same fixed "DD001" prefix for reading values as in controllaImportoTrattenuto; the field
		// code given to DIA is again built through codiceDIA.
		String codice_campo = "DD001"+trattenuto;
		double negativi =0;
		double operazione = 0;

		
		// negativi counts how many rimborso codes are non-empty strings, not whether those fields
		// hold a value. Each one lowers the net lower bound by 0.10, so two codes allow 0.20 below
		// the net amount.
		if(!rimborso_dichiarante.equals("")){
			negativi++;
		}
		if(!rimborso_coniuge.equals("")){
			negativi ++;
		}
		
		// Gross range, built exactly as in controllaImportoTrattenuto: the summed tax up to 0.10
		// above it.
		operazione = Util.arrotondaDecimali(D("DD001"+imposta_dichiarante+modulo) + 
											 D("DD001"+imposta_coniuge+modulo),2);
		double[] limiti = restituisciLimitiTroncamento(D("DD001"+trattenuto+modulo), operazione, 2d, 0d);
		
		
		// Net amount: both refunds are subtracted from the summed tax, the result is rounded, and
		// a negative difference becomes 0. For example, 100 + 50 - 30 - 0 = 120.
		double operazioneNetta = Math.max(Util.arrotondaDecimali(D("DD001"+imposta_dichiarante+modulo) + 
							 D("DD001"+imposta_coniuge+modulo) -
							 D("DD001"+rimborso_dichiarante+modulo) -
						     D("DD001"+rimborso_coniuge+modulo),2),0);
		// With numMeno = negativi, a net amount of 120 and two refund codes give the range
		// 119.80..120.10.
		double[] limitiNetti = restituisciLimitiTroncamento(D("DD001"+trattenuto+modulo), operazioneNetta, 2d, negativi);
		
		
		// DIA is called with 6500 only if the trattenuto fits neither range, and no limits are
		// passed, unlike the 1018 call. Example: taxes 100 and 50, refunds 30 and 0, trattenuto
		// 120.05 fails the gross range 150.00..150.10 but fits the net one, so no call is made; a
		// trattenuto of 140 fails both.
		if (limiti!=null)
			if(limitiNetti!=null){
				DIA(d.getInf().CONFERMA,"6500",codiceDIA(trattenuto), S(new StringBuilder(codice_campo).append(modulo).toString()), "", "", cfPerc);
			}
		
	}
	
	
	
	
	
	
	/**
	 * Each call reruns controlla from the start, so cfPerc is read again and modulo goes through
	 * Util.formNum once more, this time on the already rewritten value.
	 */
	protected void liquidaComponente()
	{
		controlla();
	}

	
	/** controlla, in assenza dei campi contributo di solidarietà integrativo/rettificativo,
	 * che i due campi non siano presenti insieme.
	 * @param dichiarato codice del campo da controllare
	 * @param controllo codice del campo di cui devo controllare la presenza
	 * @param codiceErrore codice informazione da emettere se presenti dichiarato e controllo
	 */
	private void controllo_rettiificativo_integrativo(String dichiarato, String controllo,String codiceErrore )
	{
		// Applies only when neither the rettificativo nor the integrativo field of
		// contributoSolidarietaCon is present; then dichiarato and controllo filled together lead
		// to a DIA call on dichiarato's code. controlla calls it in mirrored pairs, so one
		// conflict yields two calls, one per field, with different codes such as 6410 and 6411.
		if (!isPresente(CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()) && 
			!isPresente(CodiceAssistenza.contributoSolidarietaCon_integrativo.value()) &&
			isPresente(dichiarato) && isPresente(controllo))
		{
			DIA(d.getInf().CONFERMA,codiceErrore,codiceDIA(dichiarato), "", "", "", cfPerc);
		}
	}

	
	
	private void controlla()
	{
		// cfPerc is read before the next line rewrites modulo, so this DA lookup uses the module
		// exactly as passed to the constructor; every later code in this method uses the formatted
		// one.
		cfPerc = doc.dich.prendiValoreCampo(S("DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo));//codice fiscale da iscrivere in messaggio
		// modulo is an instance field, so the rewritten value also applies to any later helper
		// call on this instance.
		modulo = Util.formNum(8, modulo);
		
		// Prefix used only for the three totals near the end; like the amount checks, it is fixed
		// to "DD001" rather than built from quadro.
		String quadroRiga = "DD001";
		
		// Read once so that both the "D" test below and the "B"/"C" test near the end compare the
		// same value; the equals calls on it need a non-null value.
		String tipoCongiaglio = doc.dich.prendiValoreCampo(quadro+"001"+CodiceAssistenza.contributoSolidarietaCon_tipoConguaglio.value()+modulo);
		
		// 95 field codes built from i + 2 for i = 0..94, that is, the numbers 2 through 96, each
		// passed through Util.formNum(3, ...).
		String[] codiciCampo2a96= new String[95];
		for(int i=0;i<codiciCampo2a96.length;i++){
			codiciCampo2a96[i]=Util.formNum(3, (i+2));
		}
		// saldoIrpefDich_mese must be present if any of those 95 fields is; when all of them are
		// empty, this rule makes no DIA call.
		if(erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.saldoIrpefDich_mese.value(),codiciCampo2a96, OR)){
			DIA(d.getInf().CONFERMA,"6437",codiceDIA(CodiceAssistenza.saldoIrpefDich_mese.value()),"","","",cfPerc);
		}
		// A second route to the same code 6437: a tipo conguaglio of "D" requires
		// saldoIrpefDich_mese even when fields 2..96 are empty. If both routes hold, two calls are
		// made for the same field.
		if (isPresente(CodiceAssistenza.contributoSolidarietaCon_tipoConguaglio.value())){
			if (tipoCongiaglio.equals("D") && (!isPresente(CodiceAssistenza.saldoIrpefDich_mese.value())))
			{
				
				DIA(d.getInf().CONFERMA,"6437",codiceDIA(CodiceAssistenza.saldoIrpefDich_mese.value()),"","","",cfPerc);
			}
		}
		
		
		
		// Each pair runs twice with the roles swapped, so a rimborsato and a trattenuto filled
		// together give one DIA call per field. The codes are 6410/6411 for the saldoIrpef pairs
		// and 6408/6409 for the addizionaleReg and saldoAddCom pairs, for Dich and Con alike.
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoIrpefDich_importoRimborsato.value(),
						  					 CodiceAssistenza.saldoIrpefDich_impostaTrattenuta.value(),
						  					 "6410");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoIrpefDich_impostaTrattenuta.value(),
				 							 CodiceAssistenza.saldoIrpefDich_importoRimborsato.value(),
				 							 "6411");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoIrpefCon_importoRimborsato.value(),
											 CodiceAssistenza.saldoIrpefCon_impostaTrattenuta.value(),
											 "6410");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoIrpefCon_impostaTrattenuta.value(),
											 CodiceAssistenza.saldoIrpefCon_importoRimborsato.value(),
											 "6411");
		controllo_rettiificativo_integrativo(CodiceAssistenza.addizionaleRegDich_importoRimborsato.value(),
											 CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value(),
											 "6408");
		controllo_rettiificativo_integrativo(CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value(),
											 CodiceAssistenza.addizionaleRegDich_importoRimborsato.value(),
											 "6409");
		controllo_rettiificativo_integrativo(CodiceAssistenza.addizionaleRegCon_importoRimborsato.value(),
				 							 CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value(),
				 							 "6408");
		controllo_rettiificativo_integrativo(CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value(),
											 CodiceAssistenza.addizionaleRegCon_importoRimborsato.value(),
											 "6409");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoAddComDich_importoRimborsato.value(),
				 							 CodiceAssistenza.saldoAddComDich_importoTrattenuto.value(),
				 							 "6408");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoAddComDich_importoTrattenuto.value(),
											 CodiceAssistenza.saldoAddComDich_importoRimborsato.value(),
											 "6409");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoAddComCon_importoRimborsato.value(),
				 							 CodiceAssistenza.saldoAddComCon_importoTrattenuto.value(),
				 							 "6408");
		controllo_rettiificativo_integrativo(CodiceAssistenza.saldoAddComCon_importoTrattenuto.value(),
											 CodiceAssistenza.saldoAddComCon_importoRimborsato.value(),
											 "6409");
		
		
		
		// From here, each interessi field requires its impostaTrattenuta or importoTrattenuto
		// partner. The two saldoIrpef checks use CONFERMA and the remaining interessi checks in
		// this run use BLOCCANTE_NO_BP. The code is 6413 when the partner is an impostaTrattenuta
		// and 6412 when it is an importoTrattenuto.
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.saldoIrpefDich_interessi.value(),
												new String[]{CodiceAssistenza.saldoIrpefDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA(CodiceAssistenza.saldoIrpefDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.saldoIrpefCon_interessi.value(),
												new String[]{CodiceAssistenza.saldoIrpefCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA(CodiceAssistenza.saldoIrpefCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primaRataAccontoIrpefDich_interessi.value(),
												new String[]{CodiceAssistenza.primaRataAccontoIrpefDich_impostaTrattenuta.value()},AND)){																
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.primaRataAccontoIrpefDich_interessi.value()),"","","",cfPerc);
		}
		// An importoRimborsato here is accepted only alongside the rettificativo or the
		// integrativo field (OR list). The primaRataAccontoIrpef refunds use 6493 with
		// BLOCCANTE_NO_BP; the accontoTassSeparata, primoAccontoCedolareSecca and
		// contributoSolidarieta refunds further down use 6416 with CONFERMA.
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primaRataAccontoIrpefDich_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
															 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6493",codiceDIA(CodiceAssistenza.primaRataAccontoIrpefDich_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primaRataAccontoIrpefCon_interessi.value(),
												new String[]{CodiceAssistenza.primaRataAccontoIrpefCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.primaRataAccontoIrpefCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primaRataAccontoIrpefCon_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
															 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6493",codiceDIA(CodiceAssistenza.primaRataAccontoIrpefCon_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.addizionaleRegDich_interessi.value(),
												new String[]{CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.addizionaleRegDich_interessi.value()),"","","",cfPerc);
		}
		// codRegione becomes required once either the rimborsato or the trattenuto field of the
		// same block is filled, code 6404; each codComune below follows the same rule.
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.addizionaleRegDich_codRegione.value(),
												new String[]{CodiceAssistenza.addizionaleRegDich_importoRimborsato.value(),
															 CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6404",codiceDIA(CodiceAssistenza.addizionaleRegDich_codRegione.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.addizionaleRegCon_interessi.value(),
												new String[]{CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.addizionaleRegCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.addizionaleRegCon_codRegione.value(),
												new String[]{CodiceAssistenza.addizionaleRegCon_importoRimborsato.value(),
															 CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6404",codiceDIA(CodiceAssistenza.addizionaleRegCon_codRegione.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.saldoAddComDich_interessi.value(),
												new String[]{CodiceAssistenza.saldoAddComDich_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.saldoAddComDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.saldoAddComDich_codComune.value(),
												new String[]{CodiceAssistenza.saldoAddComDich_importoRimborsato.value(),
															 CodiceAssistenza.saldoAddComDich_importoTrattenuto.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6404",codiceDIA(CodiceAssistenza.saldoAddComDich_codComune.value()),"","","",cfPerc);
		}
		// The codComune checks run in three steps: required (6404), exactly four characters
		// (6407), and known to ComuniProvincia (6406). A value of the wrong length is still looked
		// up, so one value can get both 6407 and 6406.
		if (erroreLunghezzaCampo(CodiceAssistenza.saldoAddComDich_codComune.value(), 4, 4))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA(CodiceAssistenza.saldoAddComDich_codComune.value()),"","","",cfPerc);
		}
		if (erroreCodiceCatastale(CodiceAssistenza.saldoAddComDich_codComune.value()))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA(CodiceAssistenza.saldoAddComDich_codComune.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.saldoAddComCon_interessi.value(),
												new String[]{CodiceAssistenza.saldoAddComCon_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.saldoAddComCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.saldoAddComCon_codComune.value(),
												new String[]{CodiceAssistenza.saldoAddComCon_importoRimborsato.value(),
															 CodiceAssistenza.saldoAddComCon_importoTrattenuto.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6404",codiceDIA(CodiceAssistenza.saldoAddComCon_codComune.value()),"","","",cfPerc);
		}
		if (erroreLunghezzaCampo(CodiceAssistenza.saldoAddComCon_codComune.value(), 4, 4))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA(CodiceAssistenza.saldoAddComCon_codComune.value()),"","","",cfPerc);
		}
		if (erroreCodiceCatastale(CodiceAssistenza.saldoAddComCon_codComune.value()))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA(CodiceAssistenza.saldoAddComCon_codComune.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.accontoAddComDich_interessi.value(),
												new String[]{CodiceAssistenza.accontoAddComDich_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.accontoAddComDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.accontoAddComDich_codComune.value(),
												new String[]{CodiceAssistenza.accontoAddComDich_importoRimborsato.value(),
															 CodiceAssistenza.accontoAddComDich_importoTrattenuto.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6404",codiceDIA(CodiceAssistenza.accontoAddComDich_codComune.value()),"","","",cfPerc);
		}
		// Same three codComune checks for the accontoAddCom block, Dich first, then Con.
		if (erroreLunghezzaCampo(CodiceAssistenza.accontoAddComDich_codComune.value(), 4, 4))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA(CodiceAssistenza.accontoAddComDich_codComune.value()),"","","",cfPerc);
		}
		if (erroreCodiceCatastale(CodiceAssistenza.accontoAddComDich_codComune.value()))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA(CodiceAssistenza.accontoAddComDich_codComune.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.accontoAddComCon_interessi.value(),
												new String[]{CodiceAssistenza.accontoAddComCon_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.accontoAddComCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.accontoAddComCon_codComune.value(),
												new String[]{CodiceAssistenza.accontoAddComCon_importoRimborsato.value(),
															 CodiceAssistenza.accontoAddComCon_importoTrattenuto.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6404",codiceDIA(CodiceAssistenza.accontoAddComCon_codComune.value()),"","","",cfPerc);
		}
		if (erroreLunghezzaCampo(CodiceAssistenza.accontoAddComCon_codComune.value(), 4, 4))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA(CodiceAssistenza.accontoAddComCon_codComune.value()),"","","",cfPerc);
		}
		if (erroreCodiceCatastale(CodiceAssistenza.accontoAddComCon_codComune.value()))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA(CodiceAssistenza.accontoAddComCon_codComune.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.accontoTassSeparataDich_interessi.value(),
												new String[]{CodiceAssistenza.accontoTassSeparataDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.accontoTassSeparataDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.accontoTassSeparataDich_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
															 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6416",codiceDIA(CodiceAssistenza.accontoTassSeparataDich_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.accontoTassSeparataCon_interessi.value(),
												new String[]{CodiceAssistenza.accontoTassSeparataCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.accontoTassSeparataCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.accontoTassSeparataCon_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
															 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR))
		{
			DIA(d.getInf().CONFERMA,"6416",codiceDIA(CodiceAssistenza.accontoTassSeparataCon_importoRimborsato.value()),"","","",cfPerc);
		}
		// The impostaPremiProd and cedolareSecca blocks get only the interessi rule here; their
		// importoRimborsato fields have no rettificativo/integrativo requirement in this list.
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.impostaPremiProdDich_interessi.value(),
												new String[]{CodiceAssistenza.impostaPremiProdDich_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.impostaPremiProdDich_interessi.value()),"","","",cfPerc);
		}
		
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.impostaPremiProdCon_interessi.value(),
												new String[]{CodiceAssistenza.impostaPremiProdCon_importoTrattenuto.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA(CodiceAssistenza.impostaPremiProdCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.cedolareSeccaDich_interessi.value(),
												new String[]{CodiceAssistenza.cedolareSeccaDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.cedolareSeccaDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.cedolareSeccaCon_interessi.value(),
												new String[]{CodiceAssistenza.cedolareSeccaCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.cedolareSeccaCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primoAccontoCedolareSeccaDich_interessi.value(),
												new String[]{CodiceAssistenza.primoAccontoCedolareSeccaDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.primoAccontoCedolareSeccaDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primoAccontoCedolareSeccaDich_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
													 		 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA(CodiceAssistenza.primoAccontoCedolareSeccaDich_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primoAccontoCedolareSeccaCon_interessi.value(),
													new String[]{CodiceAssistenza.primoAccontoCedolareSeccaCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.primoAccontoCedolareSeccaCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.primoAccontoCedolareSeccaCon_importoRimborsato.value(),
													new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
														 		 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA(CodiceAssistenza.primoAccontoCedolareSeccaCon_importoRimborsato.value()),"","","",cfPerc);
		}
		// The contributoSolidarieta refund rules refer to the contributoSolidarietaCon
		// rettificativo and integrativo fields, the same pair every other refund rule uses.
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.contributoSolidarietaDich_interessi.value(),
													new String[]{CodiceAssistenza.contributoSolidarietaDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.contributoSolidarietaDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.contributoSolidarietaDich_importoRimborsato.value(),
													new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
														 		 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA(CodiceAssistenza.contributoSolidarietaDich_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.contributoSolidarietaCon_interessi.value(),
													new String[]{CodiceAssistenza.contributoSolidarietaCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA(CodiceAssistenza.contributoSolidarietaCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.contributoSolidarietaCon_importoRimborsato.value(),
													new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value(),
														 		 CodiceAssistenza.contributoSolidarietaCon_integrativo.value()},OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA(CodiceAssistenza.contributoSolidarietaCon_importoRimborsato.value()),"","","",cfPerc);
		}
		
		//informazioni
		if (erroreCampoObbligatorioSePresentiCampi(CodiceAssistenza.secondaRataAccontoIrpefDich_mese.value(),
													new String[]{CodiceAssistenza.secondaRataAccontoIrpefDich_impostaTrattenuta.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefDich_interessi.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefDich_importoRimborsato.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefDich_importoEffettTrattenuto.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefCon_impostaTrattenuta.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefCon_interessi.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefCon_importoRimborsato.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_impostaTrattenuta.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_interessi.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoRimborsato.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoEffettTrattenuto.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaCon_impostaTrattenuta.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaCon_interessi.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaCon_importoRimborsato.value()}, OR))
		{
			// Reached when any of the 14 listed secondaRataAccontoIrpef or
			// secondoAccontoCedolareSecca fields, Dich or Con, is filled while
			// secondaRataAccontoIrpefDich_mese is absent.
			DIA(d.getInf().CONFERMA,"6419",codiceDIA(CodiceAssistenza.secondaRataAccontoIrpefDich_mese.value()),"","","",cfPerc);
		}
		// The converse rule: unless one of the four minorAcconto fields is present, a filled
		// secondaRataAccontoIrpefDich_mese with none of the same 14 fields gets code 6421.
		// Together with 6419, the mese field and those fields must then appear together.
		if (!isPresente(CodiceAssistenza.secondaRataAccontoIrpefDich_minorAcconto.value()) 
				&& (!isPresente(CodiceAssistenza.secondaRataAccontoIrpefCon_minorAcconto.value()))
				&& (!isPresente(CodiceAssistenza.secondoAccontoCedolareSeccaDich_minorAcconto.value()))
				&& (!isPresente(CodiceAssistenza.secondoAccontoCedolareSeccaCon_minorAcconto.value()))){
			if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondaRataAccontoIrpefDich_mese.value(),
													new String[]{CodiceAssistenza.secondaRataAccontoIrpefDich_impostaTrattenuta.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefDich_interessi.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefDich_importoRimborsato.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefDich_importoEffettTrattenuto.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefCon_impostaTrattenuta.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefCon_interessi.value(),
																 CodiceAssistenza.secondaRataAccontoIrpefCon_importoRimborsato.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_impostaTrattenuta.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_interessi.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoRimborsato.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoEffettTrattenuto.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaCon_impostaTrattenuta.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaCon_interessi.value(),
																 CodiceAssistenza.secondoAccontoCedolareSeccaCon_importoRimborsato.value()},OR))
			{
				DIA(d.getInf().CONFERMA,"6421",codiceDIA(CodiceAssistenza.secondaRataAccontoIrpefDich_mese.value()),"","","",cfPerc);
			}
		}
		
		// The secondaRata and secondoAcconto blocks repeat the interessi rule, now with CONFERMA.
		// Their importoRimborsato fields require only the rettificativo field (6417) rather than
		// rettificativo or integrativo.
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondaRataAccontoIrpefDich_interessi.value(),
												new String[]{CodiceAssistenza.secondaRataAccontoIrpefDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA(CodiceAssistenza.secondaRataAccontoIrpefDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondaRataAccontoIrpefDich_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()},AND)){
			DIA(d.getInf().CONFERMA,"6417",codiceDIA(CodiceAssistenza.secondaRataAccontoIrpefDich_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondaRataAccontoIrpefCon_interessi.value(),
												new String[]{CodiceAssistenza.secondaRataAccontoIrpefCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA(CodiceAssistenza.secondaRataAccontoIrpefCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondaRataAccontoIrpefCon_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()},AND)){
			DIA(d.getInf().CONFERMA,"6417",codiceDIA(CodiceAssistenza.secondaRataAccontoIrpefCon_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondoAccontoCedolareSeccaDich_interessi.value(),
												new String[]{CodiceAssistenza.secondoAccontoCedolareSeccaDich_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA(CodiceAssistenza.secondoAccontoCedolareSeccaDich_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()},AND)){
			DIA(d.getInf().CONFERMA,"6417",codiceDIA(CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoRimborsato.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondoAccontoCedolareSeccaCon_interessi.value(),
												new String[]{CodiceAssistenza.secondoAccontoCedolareSeccaCon_impostaTrattenuta.value()},AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA(CodiceAssistenza.secondoAccontoCedolareSeccaCon_interessi.value()),"","","",cfPerc);
		}
		if (erroreSePresenteDevonoEsserePresenti(CodiceAssistenza.secondoAccontoCedolareSeccaCon_importoRimborsato.value(),
												new String[]{CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()},AND)){
			DIA(d.getInf().CONFERMA,"6417",codiceDIA(CodiceAssistenza.secondoAccontoCedolareSeccaCon_importoRimborsato.value()),"","","",cfPerc);
		}
		// mese1 is required once any of the 20 listed rettifica amounts is filled (6422); each of
		// those amounts is then compared below with its matching CodiceAssistenza amount.
		if (erroreCampoObbligatorioSePresentiCampi(CodiceRettificheAssistenza.mese1.value(),
													new String[]{CodiceRettificheAssistenza.impostaTrattenuta_SaldoIRPEFDich.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_SaldoIRPEFCon.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_primaRataIRPEFDich.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_primaRataIRPEFCon.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_addRegionaleDich.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_addRegionaleCon.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_saldoAddComunDich.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_saldoAddComunCon.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_accontoAddComunDich.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_accontoAddComunCon.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_tassSeparataDich.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_tassSeparataCon.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_premiProdDich.value(),
																 CodiceRettificheAssistenza.importoTrattenuto_premiProdCon.value(),
																 CodiceRettificheAssistenza.cedolareSeccaDich.value(),
																 CodiceRettificheAssistenza.cedolareSeccaCon.value(),
																 CodiceRettificheAssistenza.primaRata_cedolareSeccaDich.value(),
																 CodiceRettificheAssistenza.primaRata_cedolareSeccaCon.value(),
																 CodiceRettificheAssistenza.contributoSolidarietaDich.value(),
																 CodiceRettificheAssistenza.contributoSolidarietaCon.value()},OR)){
			DIA(d.getInf().CONFERMA,"6422",codiceDIA(CodiceRettificheAssistenza.mese1.value()),"","","",cfPerc);
		}
		// Each rettifica amount may equal its counterpart but not exceed it, so 120 against 100 is
		// flagged and 100 against 100 is not. Every pair has its own code.
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_SaldoIRPEFDich.value(),
										CodiceAssistenza.saldoIrpefDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6423",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_SaldoIRPEFDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_SaldoIRPEFCon.value(),
									CodiceAssistenza.saldoIrpefCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6463",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_SaldoIRPEFCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_primaRataIRPEFDich.value(),
									CodiceAssistenza.primaRataAccontoIrpefDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6425",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_primaRataIRPEFDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_primaRataIRPEFCon.value(),
									CodiceAssistenza.primaRataAccontoIrpefCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6426",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_primaRataIRPEFCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_addRegionaleDich.value(),
									CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6428",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_addRegionaleDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_addRegionaleCon.value(),
									CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6429",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_addRegionaleCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_saldoAddComunDich.value(),
									CodiceAssistenza.saldoAddComDich_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6430",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_saldoAddComunDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_saldoAddComunCon.value(),
									CodiceAssistenza.saldoAddComCon_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6431",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_saldoAddComunCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_accontoAddComunDich.value(),
				CodiceAssistenza.accontoAddComDich_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6432",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_accontoAddComunDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_accontoAddComunCon.value(),
				CodiceAssistenza.accontoAddComCon_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6464",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_accontoAddComunCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_tassSeparataDich.value(),
				CodiceAssistenza.accontoTassSeparataDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6465",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_tassSeparataDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_tassSeparataCon.value(),
				CodiceAssistenza.accontoTassSeparataCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6466",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_tassSeparataCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_premiProdDich.value(),
				CodiceAssistenza.impostaPremiProdDich_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6534",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_premiProdDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.importoTrattenuto_premiProdCon.value(),
				CodiceAssistenza.impostaPremiProdCon_importoTrattenuto.value())){
			DIA(d.getInf().CONFERMA,"6535",codiceDIA(CodiceRettificheAssistenza.importoTrattenuto_premiProdCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.cedolareSeccaDich.value(),
				CodiceAssistenza.cedolareSeccaDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6539",codiceDIA(CodiceRettificheAssistenza.cedolareSeccaDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.cedolareSeccaCon.value(),
				CodiceAssistenza.cedolareSeccaCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6540",codiceDIA(CodiceRettificheAssistenza.cedolareSeccaCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.primaRata_cedolareSeccaDich.value(),
				CodiceAssistenza.primoAccontoCedolareSeccaDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6541",codiceDIA(CodiceRettificheAssistenza.primaRata_cedolareSeccaDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.primaRata_cedolareSeccaCon.value(),
				CodiceAssistenza.primoAccontoCedolareSeccaCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6542",codiceDIA(CodiceRettificheAssistenza.primaRata_cedolareSeccaCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.contributoSolidarietaDich.value(),
				CodiceAssistenza.contributoSolidarietaDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6543",codiceDIA(CodiceRettificheAssistenza.contributoSolidarietaDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.contributoSolidarietaCon.value(),
				CodiceAssistenza.contributoSolidarietaCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6544",codiceDIA(CodiceRettificheAssistenza.contributoSolidarietaCon.value()),"","","",cfPerc);
		}
		// mese2 plays the same role for the four secondaRata/secondoAcconto rettifiche (6433);
		// their four comparisons follow.
		if (erroreCampoObbligatorioSePresentiCampi(CodiceRettificheAssistenza.mese2.value(),
													new String[]{CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_accontoIRPEFDich.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_accontoIRPEFCon.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_cedolareSeccaDich.value(),
																 CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_cedolareSeccaCon.value()},OR)){
			DIA(d.getInf().CONFERMA,"6433",codiceDIA(CodiceRettificheAssistenza.mese2.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_accontoIRPEFDich.value(),
									CodiceAssistenza.secondaRataAccontoIrpefDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6434",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_accontoIRPEFDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_accontoIRPEFCon.value(),
									CodiceAssistenza.secondaRataAccontoIrpefCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6467",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_accontoIRPEFCon.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_cedolareSeccaDich.value(),
									CodiceAssistenza.secondoAccontoCedolareSeccaDich_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6474",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_cedolareSeccaDich.value()),"","","",cfPerc);
		}
		if (campoASuperioreCampoB(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_cedolareSeccaCon.value(),
									CodiceAssistenza.secondoAccontoCedolareSeccaCon_impostaTrattenuta.value())){
			DIA(d.getInf().CONFERMA,"6475",codiceDIA(CodiceRettificheAssistenza.impostaTrattenuta_SecondaRata_cedolareSeccaCon.value()),"","","",cfPerc);
		}
		// The amount-tolerance checks and the interest totals run only when neither the
		// rettificativo nor the integrativo field is present.
		if (!isPresente(CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()) && 
				!isPresente(CodiceAssistenza.contributoSolidarietaCon_integrativo.value()))
		{
			// Six blocks, each with two refund fields passed, go through the net-tolerant variant
			// (6500); the other four, which are passed no refunds, use the gross-only check
			// (1018).
			controllaImportoTrattenutoAlternativo(CodiceAssistenza.saldoIrpefDich_importoEffettTrattenuto.value(), CodiceAssistenza.saldoIrpefDich_impostaTrattenuta.value(), CodiceAssistenza.saldoIrpefCon_impostaTrattenuta.value(), CodiceAssistenza.saldoIrpefDich_importoRimborsato.value(),  CodiceAssistenza.saldoIrpefCon_importoRimborsato.value());
			controllaImportoTrattenuto(CodiceAssistenza.primaRataAccontoIrpefDich_importoEffettTrattenuto.value(), CodiceAssistenza.primaRataAccontoIrpefDich_impostaTrattenuta.value(), CodiceAssistenza.primaRataAccontoIrpefCon_impostaTrattenuta.value());		
			controllaImportoTrattenutoAlternativo(CodiceAssistenza.addizionaleRegDich_importoEffettTrattenuto.value(), CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value(), CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value(), CodiceAssistenza.addizionaleRegDich_importoRimborsato.value(),  CodiceAssistenza.addizionaleRegCon_importoRimborsato.value());
			controllaImportoTrattenutoAlternativo(CodiceAssistenza.saldoAddComDich_importoEffettTrattenuto.value(), CodiceAssistenza.saldoAddComDich_importoTrattenuto.value(), CodiceAssistenza.saldoAddComCon_importoTrattenuto.value(), CodiceAssistenza.saldoAddComDich_importoRimborsato.value(),  CodiceAssistenza.saldoAddComCon_importoRimborsato.value());
			controllaImportoTrattenutoAlternativo(CodiceAssistenza.accontoAddComDich_importoEffettTrattenuto.value(), CodiceAssistenza.accontoAddComDich_importoTrattenuto.value(), CodiceAssistenza.accontoAddComCon_importoTrattenuto.value(), CodiceAssistenza.accontoAddComDich_importoRimborsato.value(),  CodiceAssistenza.accontoAddComCon_importoRimborsato.value());
			controllaImportoTrattenuto(CodiceAssistenza.accontoTassSeparataDich_importoEffettTrattenuto.value(), CodiceAssistenza.accontoTassSeparataDich_impostaTrattenuta.value(), CodiceAssistenza.accontoTassSeparataCon_impostaTrattenuta.value());		
			controllaImportoTrattenutoAlternativo(CodiceAssistenza.impostaPremiProdDich_importoEffettTrattenuto.value(), CodiceAssistenza.impostaPremiProdDich_importoTrattenuto.value(), CodiceAssistenza.impostaPremiProdCon_importoTrattenuto.value(), CodiceAssistenza.impostaPremiProdDich_importoRimborsato.value(),  CodiceAssistenza.impostaPremiProdCon_importoRimborsato.value());
			controllaImportoTrattenutoAlternativo(CodiceAssistenza.cedolareSeccaDich_importoEffettTrattenuto.value(), CodiceAssistenza.cedolareSeccaDich_impostaTrattenuta.value(), CodiceAssistenza.cedolareSeccaCon_impostaTrattenuta.value(), CodiceAssistenza.cedolareSeccaDich_importoRimborsato.value(),  CodiceAssistenza.cedolareSeccaCon_importoRimborsato.value());
			controllaImportoTrattenuto(CodiceAssistenza.primoAccontoCedolareSeccaDich_importoEffettTrattenuto.value(), CodiceAssistenza.primoAccontoCedolareSeccaDich_impostaTrattenuta.value(), CodiceAssistenza.primoAccontoCedolareSeccaCon_impostaTrattenuta.value());		
			controllaImportoTrattenuto(CodiceAssistenza.contributoSolidarietaDich_importoEffettTrattenuto.value(), CodiceAssistenza.contributoSolidarietaDich_impostaTrattenuta.value(), CodiceAssistenza.contributoSolidarietaCon_impostaTrattenuta.value());
			
			// Sum of all 20 interessi fields, Dich and Con, rounded to two decimals.
			double interessi = Util.arrotondaDecimali((D(quadroRiga+CodiceAssistenza.saldoIrpefDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.saldoIrpefCon_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primaRataAccontoIrpefDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primaRataAccontoIrpefCon_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.addizionaleRegDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.addizionaleRegCon_interessi.value()+modulo)	
												 +D(quadroRiga+CodiceAssistenza.saldoAddComDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.saldoAddComCon_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoAddComDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoAddComCon_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoTassSeparataDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoTassSeparataCon_interessi.value()+modulo)	
												 +D(quadroRiga+CodiceAssistenza.impostaPremiProdDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.impostaPremiProdCon_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.cedolareSeccaDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.cedolareSeccaCon_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primoAccontoCedolareSeccaDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primoAccontoCedolareSeccaCon_interessi.value()+modulo)	
												 +D(quadroRiga+CodiceAssistenza.contributoSolidarietaDich_interessi.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.contributoSolidarietaCon_interessi.value()+modulo)),2);	
			// Sum of the 20 impostaTrattenuta/importoTrattenuto fields from the same blocks as the
			// interessi total.
			double trattenuto =Util.arrotondaDecimali( (D(quadroRiga+CodiceAssistenza.saldoIrpefDich_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.saldoIrpefCon_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primaRataAccontoIrpefDich_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primaRataAccontoIrpefCon_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.addizionaleRegDich_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.addizionaleRegCon_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.saldoAddComDich_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.saldoAddComCon_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoAddComDich_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoAddComCon_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoTassSeparataDich_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.accontoTassSeparataCon_impostaTrattenuta.value()+modulo)		
												 +D(quadroRiga+CodiceAssistenza.impostaPremiProdDich_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.impostaPremiProdCon_importoTrattenuto.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.cedolareSeccaDich_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.cedolareSeccaCon_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primoAccontoCedolareSeccaDich_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.primoAccontoCedolareSeccaCon_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.contributoSolidarietaDich_impostaTrattenuta.value()+modulo)
												 +D(quadroRiga+CodiceAssistenza.contributoSolidarietaCon_impostaTrattenuta.value()+modulo)),2);
			// Only 12 refund fields are added; the primaRataAccontoIrpef, accontoTassSeparata,
			// primoAccontoCedolareSecca and contributoSolidarieta refunds are left out of this
			// total.
			double rimborsato = Util.arrotondaDecimali((D(quadroRiga+CodiceAssistenza.saldoIrpefDich_importoRimborsato.value()+modulo)
			 									+D(quadroRiga+CodiceAssistenza.saldoIrpefCon_importoRimborsato.value()+modulo)
			 									+D(quadroRiga+CodiceAssistenza.addizionaleRegDich_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.addizionaleRegCon_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.saldoAddComDich_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.saldoAddComCon_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.accontoAddComDich_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.accontoAddComCon_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.impostaPremiProdDich_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.impostaPremiProdCon_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.cedolareSeccaDich_importoRimborsato.value()+modulo)
												+D(quadroRiga+CodiceAssistenza.cedolareSeccaCon_importoRimborsato.value()+modulo)),2);
			
			// Interest together with a retained total no larger than the refunded total leads to
			// 6468, always on the saldoIrpefDich_importoRimborsato code whichever block caused it.
			// For example, trattenuto 0, rimborsato 50 and interessi 1.20 qualify; with interessi
			// 0, no call is made.
			if (trattenuto <= rimborsato && interessi > 0.00)
			{
				DIA(d.getInf().CONFERMA,"6468",codiceDIA(CodiceAssistenza.saldoIrpefDich_importoRimborsato.value()),"","","",cfPerc);
			}
		}
		
		// Two routes lead to 6418: a data iscrizione field filled without cf_CAF, or cf_CAF and
		// assistenzaSostituto both absent. Both routes need cf_CAF to be absent, so a filled
		// cf_CAF never leads here, and a single call is made even when both routes hold.
		if (erroreCampoObbligatorioSePresentiCampi(CodiceConguagliAssistenza.cf_CAF.value(),
													new String[]{CodiceConguagliAssistenza.dataIscrizione730_4.value(),
															     CodiceConguagliAssistenza.dataIscrizione730_4rettifica.value()},OR) ||
											(!isPresente(CodiceConguagliAssistenza.cf_CAF.value()) &&
											!isPresente(CodiceConguagliAssistenza.assistenzaSostituto.value())))
		{
			DIA(d.getInf().CONFERMA,"6418",codiceDIA(CodiceConguagliAssistenza.cf_CAF.value()),"","","",cfPerc);
		}
		// The values "D" and "E" trigger both of the checks that follow, while "C" triggers only
		// the second.
		String valoreRettificativo = doc.dich.prendiValoreCampo(quadro+"001"+CodiceAssistenza.contributoSolidarietaCon_rettificativo.value()+modulo);
		// 6435 is shared by this rule and the next one; only the field code passed to DIA tells
		// them apart.
		if ((tipoCongiaglio.equals("B") || tipoCongiaglio.equals("C")) && (!isPresente(CodiceConguagliAssistenza.dataIscrizione730_4.value())))
		{
			DIA(d.getInf().CONFERMA,"6435",codiceDIA(CodiceConguagliAssistenza.dataIscrizione730_4.value()),"","","",cfPerc);
		}
		if ((valoreRettificativo.equals("D") || valoreRettificativo.equals("E")) && (!isPresente(CodiceConguagliAssistenza.importoNonRimborsato_primaRataIRPEFCon.value())))
		{	
			DIA(d.getInf().CONFERMA,"6435",codiceDIA(CodiceConguagliAssistenza.importoNonRimborsato_primaRataIRPEFCon.value()),"","","",cfPerc);
		}
		// C, D or E require dataIscrizione730_4rettifica. With D or E, a declaration missing both
		// fields gets 6435 from the rule above and 6436 here.
		if ((valoreRettificativo.equals("C") || valoreRettificativo.equals("D") || valoreRettificativo.equals("E")) && (!isPresente(CodiceConguagliAssistenza.dataIscrizione730_4rettifica.value())))
		{
			DIA(d.getInf().CONFERMA,"6436",codiceDIA(CodiceConguagliAssistenza.dataIscrizione730_4rettifica.value()),"","","",cfPerc);
		}
	}
	
}
