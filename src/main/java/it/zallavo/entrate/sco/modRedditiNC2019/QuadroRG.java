/*
 * Liquidation of the RG section: the constructor hands its arguments to QuadroRGGenerale, and
 * liquidaComponente runs the calculated fields, the general pass and a variable reset before its
 * own checks. For each module it checks the RG021 total, the RG032 deductions against the net
 * income of the holding, the RG032004 total and the RG033001 result. It then checks the RG038 row
 * of the first module only. Every check sets codiceCampo and calcolato before calling a controlla
 * method, and postliquida closes the pass.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRGGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Prospetto di liquidazione per il Quadro <B>RG</B>
 *
 *
 */
public class QuadroRG extends QuadroRGGenerale {



	/**
	 * Constructor
	 * @param d Trace file di elaborazione
	 * @param doc Contenuto del documento xml
	 * @param quadroDaLiquidare Specifica per quale quadro liquidare
	 * @param usaWarning Utilizza Controlli
	 */
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// The general class receives the same four values; the warning flag is then stored again
		// on this instance.
		super(d, doc, quadroDaLiquidare, usaWarning);

		// impostare usare controlli
		this.usaWarning 	= usaWarning;
	}

	/**
	 * <P>
	 * Preliquidazione delegata alla classe generale
	 * </P>
	 */
	@Override
	protected void preliquidaComponente() {

		super.preliquidaComponente();

	}

	/**
	 * <P>
	 * Liquida i campi calcolati e reinizializza le variabili
	 * </P>
	 */
	@Override
	protected void liquidaCalcolati() {

		super.liquidaCalcolati();

		// Resets the working variables once the calculated fields are done.
		inizializzaVariabili();

	}

	@Override
	protected void liquidaComponente() {

		// The calculated fields run first, then the general liquidation, then a reset before the
		// module checks start.
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		String mod=null;

		for (int m = 1; m <= getNumMaxMod(); m++) {

			// mod is the module number formatted by Util.formNum(8, m) and appended to each row
			// code to form the key of that module's field.
			mod=Util.formNum(8, m);


			//RG021003
			codiceCampo         = "RG021003" + mod;			
			// RG021003 must equal RG021001 plus RG021002, floored at zero.
			calcolato			= round(sePositivo(D("RG021001"+mod)+D("RG021002"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6352", d.getInf().BLOCCANTE_NO_BP);

			// RG032001

			// 6353: l'importo indicato deve essere non superiore al 40% del reddito netto della partecipazione


			codiceCampo       	= "RG032001" + mod;
			// Net amount before deductions: RG031001 minus whatever RG032004 holds beyond RG032001
			// to RG032003, floored at zero. With RG031001 1000, RG032004 500 and the three items
			// summing to 300, it is 1000 - 200 = 800.
			double REDD_NETTO	= sePositivo((D("RG031001"+mod) - (D("RG032004"+mod)-D("RG032001"+mod)-D("RG032002"+mod)-D("RG032003"+mod))));
			
			double PERCENTUALE	= 0.4;
			
			// When B66 is 3 the cap is the whole net amount instead of 40%.
			if (D("B66")==3)
				PERCENTUALE	=1;
			
			// For module 1, non-operating subjects subtract the larger of RS05700100000001 and
			// RG026001. With net 1000 and RG026001 200, the cap is min(400, 800) = 400.
			if (isModulo1(mod) && REDD_NETTO>0) {

				if(isSoggettoOperativo())
				{
					calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,REDD_NETTO-D("RG026001"+mod))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
				}

				if(!isSoggettoOperativo())
				{
					calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-max (D("RS05700100000001"),D("RG026001"+mod))))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
				}
			} 
			else if (!isModulo1(mod)){
				calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,REDD_NETTO-D("RG026001"+mod))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);				
			}
			else if (REDD_NETTO<=0) {
				controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}



			// 6354: l'importo indicato deve essere non superiore all'80% del reddito netto della partecipazione

			codiceCampo       	= "RG032002" + mod;
			REDD_NETTO		= sePositivo(((D("RG031001"+mod) - (D("RG032004"+mod)-D("RG032001"+mod)-D("RG032002"+mod)-D("RG032003"+mod)))));
			PERCENTUALE	= 0.8;
			
			if (D("B66")==3)
				PERCENTUALE	=1;
			
			// RG032002 is capped at 80% of the net amount and at the room left after RG026001 and
			// RG032001. With net 1000, RG026001 200 and RG032001 400, the cap is min(800, 400) =
			// 400.
			if (isModulo1(mod) && (REDD_NETTO-D("RG032001"+mod))>0) {
				if(isSoggettoOperativo())
				{
					calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-D("RG026001"+mod) -D("RG032001"+mod)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
				}

				if(!isSoggettoOperativo())
				{
					calcolato			= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-max (D("RS05700100000001"),D("RG026001"+mod)) -D("RG032001"+mod)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
				}
			}
			else if (!isModulo1(mod) && (REDD_NETTO-D("RG032001"+mod))>0) {
				calcolato			= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-D("RG026001"+mod) -D("RG032001"+mod)))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
			}
			else if ((REDD_NETTO-D("RG032001"+mod))<=0) {
				controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			
			


			codiceCampo       	= "RG032003" + mod;
			REDD_NETTO		= sePositivo(((D("RG031001"+mod) - (D("RG032004"+mod)-D("RG032001"+mod)-D("RG032002"+mod)-D("RG032003"+mod)))));

			// 6355: l'importo indicato non dovrebbe superare il reddito netto della partecipazione, al netto di quanto riportato in RG032001, RG032002 e RG026001

			if (isModulo1(mod) && (REDD_NETTO - D("RG032001"+mod)-D("RG032002"+mod))>0) {
				if(isSoggettoOperativo())
				{
					calcolato	= round(sePositivo(REDD_NETTO-D("RG026001"+mod) -D("RG032001"+mod)-D("RG032002"+mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6355", d.getInf().CONFERMA);
				}

				if(!isSoggettoOperativo())
				{
					calcolato	= round(sePositivo(REDD_NETTO-max (D("RS05700100000001"),D("RG026001"+mod)) -D("RG032001"+mod)-D("RG032002"+mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6355", d.getInf().CONFERMA);
				}
			}
			
			else if (!isModulo1(mod) && (REDD_NETTO - D("RG032001"+mod)-D("RG032002"+mod))>0) {
				calcolato	= round(sePositivo(REDD_NETTO-D("RG026001"+mod) -D("RG032001"+mod)-D("RG032002"+mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6355", d.getInf().CONFERMA);
			}
			
			else if ((REDD_NETTO - D("RG032001"+mod)-D("RG032002"+mod))<=0) {
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			


			//RG032004
			codiceCampo       = "RG032004" + mod;

			// RG032004 must be at least the sum of its three items; failing this blocks.
			calcolato			= round(sePositivo(D("RG032001"+mod)+D("RG032002"+mod)+D("RG032003"+mod)));

			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6356", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo       = "RG032004" + mod;
			// It should also not exceed RG031001 when that value is positive.
			calcolato			= round(sePositivo(sePositivo(D("RG031001"+mod))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6357", d.getInf().CONFERMA);


			//RG033001
			codiceCampo       = "RG033001" + mod;
			// A negative RG031001 requires RG033001 to be absent; otherwise RG033001 must equal
			// RG031001 minus RG032004, floored at zero.
			if(D("RG031001"+mod)<0)
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else {
				calcolato= round(sePositivo(D("RG031001"+mod)-D("RG032004"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6358", d.getInf().BLOCCANTE_NO_BP);				
			}

		}

		
		codiceCampo = "RG03800100000001";
		// When RG00100100000001 is filled and RG038002 to RG038004 sum to zero, RG038001 must be
		// present.
		if (checkPresente(S("RG00100100000001")) && D("RG03800200000001")+D("RG03800300000001")+D("RG03800400000001")==0 )
			controllaPresenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RG03800200000001";
		// When RG038001 is 1, each of RG038002, RG038003 and RG038004 must be absent.
		if (L("RG03800100000001")==1 )
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RG03800300000001";
		if (L("RG03800100000001")==1)
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);		
		
		
		codiceCampo = "RG03800400000001";
		if (L("RG03800100000001")==1)
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);


		super.postliquida();

	}
}
