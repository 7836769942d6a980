package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidation and cross-checks for the RT section; each field code is built as section, row (3
 * digits), column (3 digits) and module number (8 digits).
 */
public class QuadroRT extends LiquidazioneGenerale {

	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RT", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	/**
	 * RT09300500000001 is set to 0.0 before liquidation, so it exists with a zero value even when
	 * no later step writes it.
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		inserisciCampo("RT09300500000001", 0.0);
	}

	/**
	 * Steps run in a fixed order because later rows read values checked or inserted by earlier
	 * ones, such as RT003 column 2 feeding RT005, RT006 and RT024.
	 */
	protected void liquidaComponente() {
		super.liquidaComponente();

		inizializzaVariabili();

		/* RT003 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00300100000001";
		// Column 1 of RT003 is checked as an alternative to column 2; the following block then
		// checks it against the difference between row 1 and row 2 column 3, when negative.
		calcolato = round(D("RT00300200000001"));
		controllaCampoAlternativo(false,codiceCampo, "NP", calcolato, "3725" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		/* inizio parametri controllo */
		calcolato = round(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001"))));
		// With row 2 column 1 absent, the value is inserted as an exact amount; otherwise it is
		// only checked as an upper bound.
		if (checkAssente(D("RT00200100000001")))
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3726", d.getInf().CONFERMA);
		else
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3727" ,d.getInf().CONFERMA );
		/* fine parametri controllo */

		codiceCampo = "RT00300200000001";
		if (checkAssente(D("RT00200100000001")))
		{
			// The positive part of row 1 minus row 2 column 3: 1000 - 300 gives 700, while 300 -
			// 1000 gives 0.
			calcolato = round(sePositivo(D("RT00100100000001")- D("RT00200300000001")));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3729", d.getInf().CONFERMA);
		}

		/* RT004 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00400200000001";
		calcolato = round(D("RT02300100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3750" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT005 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00400300000001";
		calcolato = round(D("RT00400100000001") + D("RT00400200000001"));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3730" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		/* inizio parametri controllo */
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00500200000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3731" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine parametri controllo */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00500100000001";
		calcolato = round(D("RT00500200000001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3752" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT006 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00600100000001";
		// Net taxable amount, floored at zero: 700 - 200 - 100 gives 400.
		calcolato = round(sePositivo(D("RT00300200000001")- D("RT00400300000001") - D("RT00500200000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3732" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT007 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00700100000001";
		// The 20% rate applies, so 400 gives 80; the extra true flag is passed only on the tax
		// rows.
		calcolato = round(D("RT00600100000001") * 0.2 );
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3733" ,d.getInf().BLOCCANTE_NO_BP, true );
		/* fine assegnazione variabili campo */
		
		/* RT008 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT00800100000001";
		// The limit is the lower of the tax and the remaining credit of RT103, column 1 minus
		// column 2.
		calcolato = round(min(D("RT00700100000001"),D("RT10300100000001") - D("RT10300200000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3753" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		
		/* RT010 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT01000100000001";
		calcolato = round(sePositivo(D("RT00700100000001")- D("RT00800100000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3754" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT011 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT01100100000001";
		// A value in this field without any amount in row 1 raises error 1812.
		if ((L(codiceCampo) != 0) && L("RT00100100000001") == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1812", codiceCampo, S(codiceCampo),"");
		/* fine assegnazione variabili campo */

		/* RT023 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02300100000001";
		calcolato = round(D("RT02300200000001"));
		controllaCampoAlternativo(false,codiceCampo, "NP", calcolato, "3755" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		/* inizio parametri controllo */
		calcolato = round(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001"))));
		// Unlike the RT003 block, this block tests presence with the long value L instead of D.
		if (checkAssente(L("RT02200100000001")))
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3756", d.getInf().CONFERMA);
		else
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3756" ,d.getInf().CONFERMA );
		/* fine parametri controllo */

		codiceCampo = "RT02300200000001";
		if (checkAssente(L("RT02200100000001")))
		{
			calcolato = round(sePositivo(D("RT02100100000001")- D("RT02200300000001")));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3756", d.getInf().CONFERMA);
		}

		/* RT024 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02400200000001";
		// Row 24 column 2 may not exceed RT003 column 1 times 0.7692, allowing a tolerance of 1.
		calcolato = round(D("RT00300100000001")*0.7692);
		controllaMinoreUgualeConToll(false,codiceCampo, "NP", calcolato, 1, "3760" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		/* RT024 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02400300000001";
		// This limit is the total of RT063 column 1 across all modules.
		calcolato = round(sum("RT063001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3743" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT024 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02400400000001";
		calcolato = round(D("RT02400100000001") + D("RT02400200000001")+D("RT02400300000001"));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3734" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		/* inizio parametri controllo */
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3735" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine parametri controllo */

		/* RT025 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02500100000001";
		calcolato = round(D("RT02500200000001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3762" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT026 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02600100000001";
		calcolato = round(sePositivo(D("RT02300200000001")- D("RT02400400000001") - D("RT02500200000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3736" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT027 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02700100000001";
		// The 26% rate applies, so 1000 gives 260.
		calcolato = round(D("RT02600100000001") * 0.26 );
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3737" ,d.getInf().BLOCCANTE_NO_BP, true );
		/* fine assegnazione variabili campo */

		/* RT028 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02800100000001";
		// Here the credit left over is also reduced by the amount already used in row 8, so rows 8
		// and 28 together cannot exceed the RT103 balance.
		calcolato = round(min(D("RT02700100000001"),D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001") ));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3763" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT029 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT02900100000001";
		calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3738" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT030 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT03000100000001";
		if ((L(codiceCampo) != 0) && L("RT02100100000001") == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1812", codiceCampo, S(codiceCampo),"");
		/* fine assegnazione variabili campo */
		String mod=null;
		// Each module, numbered from 1 to getNumMaxMod(), is checked separately, using an 8-digit
		// zero-padded suffix.
		for (int m=1;m<=getNumMaxMod();m++)
		{
			mod=Util.formNum(8, m);

			/* RT061 */
			/* inizio assegnazione variabili campo */
			codiceCampo = "RT061001"+ mod;
			// Error 1016 is raised when the type code is missing but an amount is present; models
			// whose name starts with "RSP" are exempt.
			if (L(codiceCampo) == 0 && L("RT061002"+ mod) != 0 && !d.getInf().getNomeModello().startsWith("RSP") )
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "");
			/* fine assegnazione variabili campo */
			
			/* RT063 */
			/* inizio assegnazione variabili campo */
			codiceCampo = "RT063001" + mod;

			calcolato = round(D("RT063002"+ mod));
			controllaCampoAlternativo(false,codiceCampo, "NP", calcolato, "3764" ,d.getInf().BLOCCANTE_NO_BP );
			/* fine assegnazione variabili campo */
			/* inizio parametri controllo */
			calcolato = round(abs(seNegativo(D("RT061002"+ mod) - D("RT062002"+ mod))));
			if (checkAssente(L("RT062001"+ mod)))
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3765", d.getInf().CONFERMA);
			else
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3766" ,d.getInf().CONFERMA );
			/* fine parametri controllo */

			codiceCampo = "RT063002" + mod;
			if (checkAssente(L("RT062001"+ mod)))
			{
				calcolato = round(sePositivo(D("RT061002"+ mod)- D("RT062002"+ mod)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3768", d.getInf().CONFERMA);
			}

			/* RT064 */
			/* inizio assegnazione variabili campo */
			codiceCampo = "RT064001" + mod;
			calcolato = round(D("RT063002"+ mod));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3769" ,d.getInf().BLOCCANTE_NO_BP );
			/* fine assegnazione variabili campo */

			/* RT065 */
			/* inizio assegnazione variabili campo */
			codiceCampo = "RT065001"+ mod;
			calcolato = round(sePositivo(D("RT063002"+ mod)-D("RT064001" + mod)));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3739" ,d.getInf().BLOCCANTE_NO_BP );
			/* fine assegnazione variabili campo */

			/* RT066 */
			/* inizio assegnazione variabili campo */
			codiceCampo = "RT066001"+ mod;
			// The rate depends on the type code in RT061: 1 uses 0.4, 3 uses 0.5814, and any other
			// value uses 0.4972. For example, 1000 gives 400, 581 or 497.
			if (L("RT061001"+ mod) == 1)
			{
				calcolato = round(D("RT065001"+ mod) * 0.4 );
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3741" ,d.getInf().BLOCCANTE_NO_BP, true );
			}
			else if (L("RT061001"+ mod) == 3)
			{
				calcolato = round(D("RT065001"+ mod) * 0.5814);
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3742" ,d.getInf().BLOCCANTE_NO_BP, true );
			}
			else
			{
				calcolato = round(D("RT065001"+ mod) * 0.4972);
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3740" ,d.getInf().BLOCCANTE_NO_BP, true );
			}
			/* fine assegnazione variabili campo */

			/* RT069 */
			/* inizio assegnazione variabili campo */
			codiceCampo = "RT069001"+ mod;
			if ((L(codiceCampo) != 0) && L("RT061002"+ mod) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1812", codiceCampo, S(codiceCampo),"");
		}



		/* RT058 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT08500100000001";
		calcolato = round(D("RT08500200000001"));
		controllaCampoAlternativo(false,codiceCampo, "NP", calcolato, "3770" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		/* inizio parametri controllo */
		calcolato = round(abs(seNegativo(D("RT08100100000001")+  D("RT08200100000001")- D("RT08300200000001")-D("RT08400100000001"))));
		if (checkAssente(L("RT08300100000001")))
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3771", d.getInf().CONFERMA);
		else
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3772" ,d.getInf().CONFERMA );
		/* fine parametri controllo */

		codiceCampo = "RT08500200000001";
		if (checkAssente(L("RT08300100000001")))
		{
			calcolato = round(sePositivo(D("RT08100100000001")+  D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001") ));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3774", d.getInf().CONFERMA);
		}

		/* RT059 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT08600100000001";
		calcolato = round(D("RT08500200000001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3775" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT060 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001")-  D("RT08600100000001") ));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3776" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT072 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT09200500000001";
		// RT024 column 2 is scaled back up by 1.3 before being subtracted from RT003 column 1.
		calcolato = round(sePositivo(D("RT00300100000001")-D("RT02400200000001")*1.3 )) ;
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3790" ,d.getInf().BLOCCANTE_NO_BP, true );
		/* fine assegnazione variabili campo */

		/* RT073 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT09300500000001";
		calcolato = round(sePositivo(D("RT02300100000001")-  D("RT00400200000001") ));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3778" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT074 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT09400500000001";
		// Rounds the module total of RT063 column 1 before subtracting RT024 column 3; the result
		// can be negative.
		calcolato = round(sum("RT063001")) - L("RT02400300000001");
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3779" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
		
		/* RT075 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT09500500000001";
		calcolato = round(D("RT08500100000001"));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3780" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT078 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT10300200000001";
		calcolato = round(D("RT10300100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "3781" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT079 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT10300300000001";
		// The credit left after RT103 column 2 and the amounts used in rows 8 and 28, floored at
		// zero.
		calcolato = round(sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3782" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */

		/* RT080 */
		/* inizio assegnazione variabili campo */
		codiceCampo = "RT10400100000001";
		// The total of RT067 column 1 across all modules, plus RT088.
		calcolato = round(sum("RT067001") + D("RT08800100000001"));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "3783" ,d.getInf().BLOCCANTE_NO_BP );
		/* fine assegnazione variabili campo */
	}
}
