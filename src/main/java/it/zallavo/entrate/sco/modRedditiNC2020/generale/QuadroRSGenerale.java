/*
 * Checks the RS schedule of the tax return and fills in its derived fields, working through
 * inherited helpers that read fields by code and record errors against the shared trace `d`. Field
 * codes are built by joining "RS", a three-digit row, a three-digit column and an eight-character
 * module suffix from Util.formNum, so many checks loop over every module up to getNumMaxMod().
 * liquidaComponente checks the per-module rows, then runs the operativity, CFC, credit, loss, RAI
 * licence-fee, balance-sheet, capital-loss and seismic sections in a fixed sequence. postliquida
 * and liquidaCalcolati recheck totals that depend on the RN and PN schedules. Most checks pass
 * their field code and expected value to the controlla helpers through the inherited codiceCampo
 * and calcolato fields, set just before each call.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneCFC;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2020.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.SezioneDatiDiBilancio;
import it.zallavo.entrate.sco.modRedditiNC2020.SezionePerditeSncSas;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRSGenerale extends LiquidazioneGenerale
{
	int rcAppo;
	
	@Override
	protected void liquidaComponente() 
	{

		String nMod="";
		String mod1="00000001";	
		String codice="";
		long comodo=0;
		double calcolato=0;
		isSoggettoOperativo();
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) 
		{
			nMod=Util.formNum(8,indmod);
			codice="RS045001" + nMod;
			// Two 1027 errors are raised, one when column 45 and one when column 46 of the module
			// is greater than column 44.
			if (L(codice)>L("RS044001" + nMod))
				DIA(((InfRedditi)d.getInf()).CONFERMA,"1027",codice, S(codice),S("RS044001" + nMod));
			
			codice="RS046001" + nMod;
			if (L(codice)>L("RS044001" + nMod))
				DIA(((InfRedditi)d.getInf()).CONFERMA,"1027",codice, S(codice),S("RS044001" + nMod));
			
			codice="RS047001" + nMod;
			// Column 47 is column 44 minus columns 45 and 46, floored at zero by sePositivo, which
			// the formula comments below write as MAX(0, ...); for example 1000 - 300 - 200 gives
			// 500, and 1000 - 300 - 800 gives 0.
			comodo=sePositivo(L("RS044001" + nMod)-L("RS045001" + nMod)-L("RS046001"+nMod));
			inserisciCampo(codice,comodo,d.getInf().CONFERMA);
			
			// The stored column 47 is compared with the computed value after the insertion, and a
			// mismatch raises 1018.
			if (L(codice)!=comodo)
				DIA(((InfRedditi)d.getInf()).CONFERMA,"1018",codice, S(codice),comodo);
			
			
			
			
		}
					
	
		boolean obbligo_operativita=false;
		// The operativity section is mandatory only if an RF or RG schedule exists and the value
		// of B65 is between 30 and 43 inclusive.
		if((doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) && (I("B65")>29 &&I("B65")<44))
			obbligo_operativita =true;
		Sezione sez = new SezioneOperativita(L("B72") == 1, d, doc, quadro, 48, obbligo_operativita, false);
		sez.liquida();
		
		/*
		 * CFC
		 */
		sez = new SezioneCFC(d, doc, getNumMaxMod(), 58, 59);
		sez.liquida();
		
		
		/*
		 * Questa parte controlla i campi obbligatori se presente almeno un campo del rigo.
		 * I campi obbligatori sono:
		 * RS060001
		 * RS060002
		 * RS060003
		 * RS060004
		 */
		String quadroRiga="RS060";
		// In each module, all four RS060 columns become mandatory as soon as any field of that row
		// holds data.
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			//Controllo se su tutti quelli obbligatori
			nMod = Util.formNum(8, indmod);
			codice = "RS060001";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice+nMod);
			
			codice = "RS060002";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice+nMod);
			
			codice = "RS060003";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice+nMod);
			
			codice = "RS060004";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice+nMod);
		
			
		}
		
		
		// These sections run in the order written, and each gets the same trace and document; the
		// numeric arguments are the rows each section handles.
		SezioneCreditoAbruzzo sca = new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 67);
		sca.liquida();
		SezionePerditeSncSas spss = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 70);
		spss.liquida();
		
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 81, 82, "B69", usaWarning);
		sez.liquida();
		
		controlloDeduzioneAce();
		
		Sezione sez1 = new SezioneDatiDiBilancio(d, doc, "RS");
		sez1.liquida();
		
		sez1 = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, quadro, 142);
		sez1.liquida();
		
		new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod(), 150).liquida();
	
		/*
		 * Veicoli elettrici
		 */
		controlloSpesaVeicoliElettriciRS("RS", "RS420001", "RS420002", "RS421001", "RS421002");

	}
	
	/**
	 * usaWarning is assigned only after the super constructor returns, so anything that runs
	 * inside that constructor still sees its default value.
	 */
	public QuadroRSGenerale( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning){
		super(d, doc, "RS",quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	private void warningEccStartupDaRiportare()
	{
		// Runs only when warnings are enabled: if any of the twelve startup fields is non-zero,
		// info 5346 is raised and azzeraRC is then called on the trace.
		if(usaWarning)
		{
			if(!(L("RS16400100000001") == 0 && L("RS16500200000001") == 0 && L("RS16500300000001") == 0 && L("RS16500400000001") == 0 &&
					L("RS16700100000001") == 0 && L("RS16700200000001") == 0 && L("RS16700300000001") == 0 && L("RS17100200000001") == 0 &&
					L("RS17200200000001") == 0 && L("RS17200300000001") == 0 && L("RS17200400000001") == 0 && L("RS29000100000001") == 0))
			{
				DIA(false, d.getInf().INFO, "5346", "", "", "");
				d.azzeraRC();
			}
		}
	}
	
	@Override
	public void postliquida() 
	{
		// The startup warning is issued only in ASSISTENZA mode.
		if(((InfRedditi)d.getInf()).ASSISTENZA)
		{
			warningEccStartupDaRiportare();
		}
		// The IRAP-converted ACE check (RS084005) has to run before the carry-forward check,
		// because that check subtracts RS084005.
		controlloDeduzioneAceTrasformataIrap();
		controlloEccedenzaRiportabileDeduzioneAce();
		controlloEccedenzaStartupDaRiportareSuccDic();
		controlloDetrazioneStartupDaRiportareSuccDic();
		String mod = null;
		// For each module, rows 180 to 183 are processed one at a time, and riga is set from rigaI
		// before the two ZFU checks that use it.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{	
			mod = Util.formNum(8, m);
			rigaI = 180;
			while(rigaI<=183)
			{
				riga = getRiga(rigaI);
				// The amount check on column 007 comes before the difference check because column
				// 009 is derived from it.
				controlloAmmontareAgevolazioneZFU(mod);
				controlloDifferenzaZFU(mod);
				rigaI++;
			}
		}
		controlloTotaleRedditoEsenteFruitoZFU();
		controlloTotaelAgevolazioneZFU();
		controlloCreditoAnnoPrecArtBonus();
		controlloCreditoResiduoArtBonus();
		controlloCreditoResiduoSchoolBonus();
		controlloCreditoPresenteDicSportBonus();
		controlloCreditoResiduoSportBonus();
		controlloCreditoUtilizzatoBonusBonificaAmbientale();
		
		controlloDeduzioneErogazioniLiberaliTerzoSettore();
		controlloDeduzioneResiduaErogazioniLibTerzoSett();
		
		//controllo aiuti di stato
		Sezione sez = new AiutiDiStato(d, doc, 401, d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
	}
	
	private void controlloEccedenzaRiportabileDeduzioneAce() 
	{
		codiceCampo = "RS08400600000001";
		// RS084006 is RS084004 minus the ACE already used in RN and PN and the IRAP-converted
		// part, floored at zero; for example 5000 - (1000 + 0 + 0 + 1500) gives 2500.
		calcolato = round(sePositivo(D("RS08400400000001") - (D("RN01300500000001") + 
				D("PN00100500000001") + D("PN01000100000001") + D("RS08400500000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

	}
	
	private void controlloDeduzioneAceTrasformataIrap() 
	{
		codiceCampo = "RS08400500000001";
		// When B17 equals 2, RS084005 must be absent. Otherwise it must not exceed the total from
		// getRendimentoTotAttribuitoCasaMadre for RS084002/RS084007, less the RN and PN usage that
		// goes beyond RS084003.
		if(D("B17") == 2)	
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		else
		{
			calcolato = round(sePositivo(getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007") - 
					sePositivo(D("RN01300500000001") + D("PN00100500000001") + D("PN01000100000001") - D("RS08400300000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
		}		
	}
	
	private void controlloDeduzioneResiduaErogazioniLibTerzoSett() 
	{
		// Each residual column from 2 to 5 of RS291 is its RS290 column less whatever RN015002 +
		// PN002002 still covers after the earlier columns. For example, with a total of 1000,
		// RS290001 = 400 and RS290002 = 800, the residual is 800 - (1000 - 400) = 200.
		codiceCampo = "RS29100200000001";
		// (RS290002-MAX(0,RN015002 + PN002002 - RS290001))
		calcolato = round(sePositivo(D("RS29000200000001") - 
				sePositivo(D("RN01500200000001") + D("PN00200200000001") - D("RS29000100000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS29100300000001";
		// (RS290003-MAX(0,RN015002 + PN002002 - RS290001 - RS290002))
		calcolato = round(sePositivo(D("RS29000300000001") - 
				sePositivo(D("RN01500200000001") + D("PN00200200000001") -  D("RS29000100000001") - D("RS29000200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS29100400000001";
		// (RS290004-MAX(0,RN015002 + PN002002 - RS290001 - RS290002 - RS290003))
		calcolato = round(sePositivo(D("RS29000400000001") - 
				sePositivo(D("RN01500200000001") + D("PN00200200000001") -  D("RS29000100000001") - D("RS29000200000001") - D("RS29000300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29100500000001";
		// (RS290005-MAX(0,RN015002 + PN002002 - RS290001 - RS290002 - RS290003 - RS290004))
		calcolato = round(sePositivo(D("RS29000500000001") - 
				sePositivo(D("RN01500200000001") + D("PN00200200000001") - D("RS29000100000001") - D("RS29000200000001")
						- D("RS29000300000001") - D("RS29000400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

	}
	
	private void controlloDeduzioneErogazioniLiberaliTerzoSettore() 
	{
		codiceCampo = "RS29000500000001";
		// The income base adds column 1 of RN rows 1 to 12 and four PN001 columns; a base of
		// 200000 allows at most 20000 in RS290005.
		double RED_COMP = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001")
				+ D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001")
				+ D("PN00100600000001") + D("PN00100300000001") + D("PN00100400000001") + D("PN00100500000001");
		// limite pari al 10% del reddito complessivo
		calcolato = round(sePositivo(RED_COMP*0.1));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	private void controlloCreditoUtilizzatoBonusBonificaAmbientale() 
	{
		codiceCampo = "RS25400200000001";
		// RS254002 must equal RN025005, with a negative value taken as zero.
		calcolato = round(sePositivo(D("RN02500500000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	private void controlloCreditoResiduoSportBonus() 
	{
		codiceCampo = "RS25300400000001";
		// The residual is column 1 plus one third of columns 2 and 3, minus the credit used in
		// RN025004; for example 90 + (30 + 60) / 3 - 50 gives 70.
		calcolato = round(sePositivo(D("RS25300100000001") + (D("RS25300200000001") + D("RS25300300000001")) * 1. / 3. - D("RN02500400000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP, true);		
	}
		
	private void controlloCreditoPresenteDicSportBonus() 
	{
		codiceCampo = "RS25300300000001";
		// RS253003 may be at most 20% of RN016001, for example 2000 when RN016001 is 10000.
		calcolato = round(sePositivo(D("RN01600100000001") * 0.2));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	
	private void controlloCreditoResiduoSchoolBonus() 
	{
		codiceCampo = "RS25200400000001";
		// Uses the same one-third rule as the sport bonus, with columns 2 and 3 of RS252 and the
		// credit used in RN025003.
		calcolato = round(sePositivo(D("RS25200100000001") + (D("RS25200200000001") + D("RS25200300000001")) * 1. / 3. - D("RN02500300000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP, true);		
	}
	
	private void controlloCreditoResiduoArtBonus() 
	{
		codiceCampo = "RS25100500000001";
		// For the art bonus, columns 2, 3 and 4 are summed before taking one third, and the credit
		// used is RN025002.
		calcolato = round(sePositivo(D("RS25100100000001") + (D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001")) * 1. / 3. - D("RN02500200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP, true);		
	}
	
	private void controlloCreditoAnnoPrecArtBonus() 
	{
		codiceCampo = "RS25100400000001";
		// RS251004 may be at most 15% of RN016001.
		calcolato = round(sePositivo(D("RN01600100000001") * 0.15));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	private void controlloDifferenzaZFU(String mod) 
	{
		codiceCampo = "RS" + riga + "009" + mod;
		// Column 009 of the current ZFU row is column 008 minus column 007, floored at zero;
		// errors here are never downgraded to warnings.
		calcolato = round(sePositivo(D("RS"+riga+"008"+mod) - D("RS"+riga+"007"+mod)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	private void controlloAmmontareAgevolazioneZFU(String mod)
	{
		codiceCampo = "RS" + riga + "007" + mod;
		
		// The rate is RN019001 / RN016001 when both RN018002 and RN016001 are present, and 0.24
		// otherwise. For example, 27900 / 100000 gives 0.279, so a column 005 of 10000 expects
		// 2790.
		if(checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")))
		{
			B = (D("RN01900100000001") / D("RN01600100000001"));
		}
		else
			B = 0.24;
		
		// B17 decides the check on column 007. Below 2 it must equal the computed amount, at 3 it
		// may be at most that amount, and at 2 it must be absent; any other value gets no check.
		if(D("B17") < 2)
		{
			calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		if(D("B17") == 3)
		{
			calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		if(D("B17") == 2)
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		
	}
	
	private void controlloDetrazioneStartupDaRiportareSuccDic() 
	{
		codiceCampo = "RS17300100000001";
		// (RS172003-MAX(0,RN020004 + RQ06201 - RS172002))
		calcolato = round(sePositivo(D("RS17200300000001") - 
				sePositivo(D("RN02000400000001") + D("RQ06201100000001") - D("RS17200200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS17300200000001";
		// (RS172004-MAX(0,RN020004 + RQ06201 - RS172002 - RS172003)
		calcolato = round(sePositivo(D("RS17200400000001") - 
				sePositivo(D("RN02000400000001") + D("RQ06201100000001") -  D("RS17200200000001") - D("RS17200300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS17300300000001";
		// (SOMMA(RS171002)-MAX(0,RN020004 + RQ06201 - RS172002 - RS172003 - RS172004))		
		A = sum("RS171002");
		sePositivo(A - sePositivo(D("RN02000400000001") + D("RQ06201100000001") -  D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001")));	
		calcolato = round(sePositivo(A - sePositivo(D("RN02000400000001") + D("RQ06201100000001") -  D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	private void controlloEccedenzaStartupDaRiportareSuccDic()
	{
		codiceCampo = "RS16600100000001";
		// (RS165003-MAX(0,RN013004 + PN001004 + PN010002 - RS165002))
		calcolato = round(sePositivo(D("RS16500300000001") - 
				sePositivo(D("RN01300400000001") + D("PN00100400000001") + D("PN01000200000001") - D("RS16500200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16600200000001";
		// (RS165004-MAX(0,RN013004 + PN001004 + PN010002 - RS165002 - RS165003)).
		calcolato = round(sePositivo(D("RS16500400000001") - 
				sePositivo(D("RN01300400000001") + D("PN00100400000001") + D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16600300000001";
		calcolato = round(sePositivo(D("RS16400100000001") - 
				sePositivo(D("RN01300400000001") + D("PN00100400000001") + D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	private void controlloDeduzioneAce() 
	{
		String mod = null;
		// Within each module, RS084001 and RS084002 must appear together: either one being present
		// makes the other mandatory.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			codiceCampo = "RS084001" + mod;
			if(checkPresente(D("RS084002" + mod)))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RS084002" + mod;
			if(checkPresente(S("RS084001" + mod)))				
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		}
		
		codiceCampo = "RS08400400000001";
		// RS084004 is the getRendimentoTotAttribuitoCasaMadre total plus RS084003.
		calcolato = round(sePositivo(getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007") + D("RS08400300000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS08500200000001";

		// When the taxpayer is operative and RS071001 + RS074001 is not positive, RS085002 only
		// has to lie between RS085001 and RS085001 plus the total. In every other case it must
		// equal that sum exactly.
		if (isSoggettoOperativo() && !(D("RS07100100000001") + D("RS07400100000001") > 0))
			controllaCampoCompresoTra(false, codiceCampo, "NP", null, d.getInf().BLOCCANTE_NO_BP, D("RS08500100000001"), D("RS08500100000001") + getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007"));
		else
		{
			calcolato = round(sePositivo(D("RS08500100000001") + getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS08500300000001";
		// RS085003 is RS085002 less RQ062007, floored at zero; RS085002 is checked just before, so
		// this reads the value already validated.
		calcolato = round(sePositivo(D("RS08500200000001") - D("RQ06200700000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}
	

	@Override
	protected void preliquidaComponente() 
	{
		// Output fields of every module are initialised before any check runs.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	protected void liquidaCalcolati() 
	{
		String mod = null;
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			riga = "121";
			codiceCampo = "RS" + riga + "002" + mod;
			// The allowed codes in column 002 depend on the year in column 001: 0, 2, 3 or 4 from
			// 2017 on, 0 or 1 for 2013, and no code for any other year.
			if (L("RS" + riga + "001"  + mod) >= 2017) 
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "5353", d.getInf().BLOCCANTE_NO_BP, new int[] {0, 2, 3, 4});
			else if (L("RS" + riga + "001"  + mod) == 2013) 
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "5354", d.getInf().BLOCCANTE_NO_BP, new int[] {0, 1});
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RS" + riga + "005" + mod;
			double SOGLIA = 100000;
			// The cap is 100000 scaled by column 004 over column 003. For example, 50000 / 200000
			// gives a cap of 25000, so 55% of 50000 (27500) is reduced to 25000.
			if (checkPresente(D("RS" + riga + "003"  + mod)))
				SOGLIA = 100000 * (D("RS" + riga + "004"  + mod) / D("RS" + riga + "003"  + mod));			
			
			// Before 2014 with no code, 55% applies, but only when the row has data. Before 2014
			// with code 1, or from 2014 on with no code, 65% applies. Codes 2 and 3 allow at most
			// 70% and 75%, with no cap.
			if (L("RS" + riga + "001"  + mod) < 2014
					&& checkAssente(D("RS" + riga + "002"  + mod)) && isPresenteDatoNelRigo("RS" + riga,mod))
			{
				calcolato = round(sePositivo(min(D("RS" + riga + "004"  + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
			}
			else 
				if (L("RS" + riga + "001"  + mod) < 2014
						&& D("RS" + riga + "002"  + mod) == 1)
				{
					calcolato = round(sePositivo(min(D("RS" + riga + "004"  + mod) * 0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
				}
				else 
					if (L("RS" + riga + "001"  + mod) >= 2014 && checkAssente(D("RS" + riga + "002"  + mod)))
					{
						calcolato = round(sePositivo(min(D("RS" + riga + "004"  + mod) * 0.65, SOGLIA)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
					}
					else 
						if (D("RS" + riga + "002"  + mod) == 2)
						{
							calcolato = round(sePositivo(D("RS" + riga + "004"  + mod) * 0.7));
							controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
						}
						else 
							if (D("RS" + riga + "002"  + mod) == 3)
							{
								calcolato = round(sePositivo(D("RS" + riga + "004"  + mod) * 0.75));
								controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
							}				
		}
		
		codiceCampo = "RS18400300000001";
		// Each RS184 column has to be absent when the schedule it refers to (RH, RG or RF) is
		// absent.
		if(checkQuadroAssente("RH"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS18400200000001";
		if(checkQuadroAssente("RG"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS18400100000001";
		if(checkQuadroAssente("RF"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		
		codiceCampo = "RS18400400000001";
		// With B17 at 3, RS184004 may not exceed RN016001 + PN003001 - RS174004; it is then also
		// required to equal the sum that sommaColonne returns for 5 over RS180 to RS183.
		if(D("B17") == 3)
		{
			calcolato = round(sePositivo(D("RN01600100000001") + D("PN00300100000001") - D("RS17400400000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
			
		}
		codiceCampo = "RS18400400000001";
		calcolato = round(sePositivo(sommaColonne(5, "RS180", "RS183")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS18400300000001";
		// RS184003 and RS184002 are each checked as the total less the other two columns, so the
		// total has to be settled first.
		calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400100000001") - D("RS18400200000001")));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS18400200000001";
		calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400100000001") - D("RS18400300000001")));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// liquidaCalcolati runs these two checks too, and postliquida runs them again after the
		// ZFU rows have been processed.
		controlloTotaleRedditoEsenteFruitoZFU();
		controlloTotaelAgevolazioneZFU();
	}
	
	private void controlloTotaelAgevolazioneZFU() 
	{
		codiceCampo = "RS18400500000001";
		
		// The rate is chosen exactly as in the per-row amount check, but it is applied to the
		// RS184004 total, with the same three B17 cases.
		if(checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")))
		{
			B = (D("RN01900100000001") / D("RN01600100000001"));
		}
		else
			B = 0.24;
		
		if(D("B17") < 2)
		{
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		if(D("B17") == 3)
		{
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		if(D("B17") == 2)
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		
	}
	
	private void controlloTotaleRedditoEsenteFruitoZFU() 
	{
		codiceCampo = "RS18400400000001";
		// The total has to equal the sum of columns 001 to 003 only when neither the RC nor the RD
		// schedule is present.
		if(checkQuadroAssente("RC") && checkQuadroAssente("RD"))
		{
			calcolato = round(sePositivo(D("RS18400100000001") + D("RS18400200000001") + D("RS18400300000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}		
		
	}
}
